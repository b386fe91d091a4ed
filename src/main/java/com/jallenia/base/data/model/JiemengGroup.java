/*
 * Maps one row of the JiemengGroup table and also serves as an item in the adapter library's
 * multi-type lists through MultiItemEntity, whose getItemType decides which row layout is used.
 */
package com.jallenia.base.data.model;

import java.util.*;
import androidx.room.*;

/** Room entity of database/jiemeng.db: a group of dream classes (table JiemengGroup); itemType (1 group with keywords, 2 all-groups grid) and keywordList are set by the screen. */
@Entity
public class JiemengGroup implements java.io.Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
    @PrimaryKey private int id;
    private String name = "";
    @Ignore private int itemType;
    @Ignore private List<JiemengKeyword> keywordList = new ArrayList<>();
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
    public List<JiemengKeyword> getKeywordList() { return keywordList; }
    public void setKeywordList(List<JiemengKeyword> keywordList) { this.keywordList = keywordList; }
}
