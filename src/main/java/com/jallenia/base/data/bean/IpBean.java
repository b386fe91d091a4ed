/*
 * Holds the address text from the external-IP reply; it is empty until set.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** reply of the external-IP service. */
public class IpBean implements java.io.Serializable {
    private String origin = "";
    public String getOrigin() { return origin; }
    public void setOrigin(String origin) { this.origin = origin; }
}
