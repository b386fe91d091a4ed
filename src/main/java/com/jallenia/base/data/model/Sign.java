/*
 * Maps one row of the Sign table: an int id as primary key and eight text fields that start as
 * empty strings and are only stored and returned here.
 */
package com.jallenia.base.data.model;

import java.util.*;
import androidx.room.*;

/** Room entity of database/huangdaxian.db: one of the 100 lots (table Sign). */
@Entity
public class Sign implements java.io.Serializable {
    @PrimaryKey private int id;
    /**
     * Room uses each field name as its column name, so renaming a field changes the column Room
     * expects in the table.
     */
    private String biaoti = "";
    private String jieshuoBiaoti = "";
    private String jixiong = "";
    private String xianji = "";
    private String jieqianshi = "";
    private String jieshuo = "";
    private String qianshi = "";
    private String shiyi = "";
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getBiaoti() { return biaoti; }
    public void setBiaoti(String biaoti) { this.biaoti = biaoti; }
    public String getJieshuoBiaoti() { return jieshuoBiaoti; }
    public void setJieshuoBiaoti(String jieshuoBiaoti) { this.jieshuoBiaoti = jieshuoBiaoti; }
    public String getJixiong() { return jixiong; }
    public void setJixiong(String jixiong) { this.jixiong = jixiong; }
    public String getXianji() { return xianji; }
    public void setXianji(String xianji) { this.xianji = xianji; }
    public String getJieqianshi() { return jieqianshi; }
    public void setJieqianshi(String jieqianshi) { this.jieqianshi = jieqianshi; }
    public String getJieshuo() { return jieshuo; }
    public void setJieshuo(String jieshuo) { this.jieshuo = jieshuo; }
    public String getQianshi() { return qianshi; }
    public void setQianshi(String qianshi) { this.qianshi = qianshi; }
    public String getShiyi() { return shiyi; }
    public void setShiyi(String shiyi) { this.shiyi = shiyi; }
}
