/*
 * Holds four upload parameters as strings: the host in cname and three credential values, each
 * with a plain getter and setter. Every field starts empty and nothing here validates them, so any
 * check that they are set lies with the caller.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** upload parameters (cname is the upload host). */
public class OSSBean implements java.io.Serializable {
    private String cname = "";
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    public String getCname() { return cname; }
    public void setCname(String cname) { this.cname = cname; }
    public String getAccessKeyId() { return accessKeyId; }
    public void setAccessKeyId(String accessKeyId) { this.accessKeyId = accessKeyId; }
    public String getAccessKeySecret() { return accessKeySecret; }
    public void setAccessKeySecret(String accessKeySecret) { this.accessKeySecret = accessKeySecret; }
    public String getSecurityToken() { return securityToken; }
    public void setSecurityToken(String securityToken) { this.securityToken = securityToken; }
}
