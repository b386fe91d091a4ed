/*
 * Maps one row of the JiemengKeyword table: a keyword, the text of its reading, and classId, which
 * points at the id of the JiemengClass it belongs to.
 */
package com.jallenia.base.data.model;

import java.util.*;
import androidx.room.*;

/** Room entity of database/jiemeng.db: a dream keyword of a class, with its reading (table JiemengKeyword). */
@Entity
public class JiemengKeyword implements java.io.Serializable {
    /**
     * Because id is the primary key, two keywords with the same id can never exist as separate
     * rows.
     */
    @PrimaryKey private int id;
    private int classId;
    private String keyword = "";
    private String content = "";
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getClassId() { return classId; }
    public void setClassId(int classId) { this.classId = classId; }
    public String getKeyword() { return keyword; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
