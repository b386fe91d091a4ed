/*
 * Maps one row of the JiemengClass table; groupId ties each class to the id of a JiemengGroup.
 */
package com.jallenia.base.data.model;

import java.util.*;
import androidx.room.*;

/** Room entity of database/jiemeng.db: a class of dream keywords within a group (table JiemengClass). */
@Entity
public class JiemengClass implements java.io.Serializable {
    @PrimaryKey private int id;
    private int groupId;
    private String name = "";
    @Ignore private boolean isSelect;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean isSelect) { this.isSelect = isSelect; }
    public boolean getSelect() { return isSelect; }
}
