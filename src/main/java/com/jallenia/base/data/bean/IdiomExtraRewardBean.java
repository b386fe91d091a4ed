/*
 * Holds the claim state as one string; for example, "10" means the first tier is claimed and the
 * second is not.
 */
package com.jallenia.base.data.bean;

import java.util.*;

/** claimed tiers of the idiom extra reward, one char per tier ("1" = claimed). */
public class IdiomExtraRewardBean implements java.io.Serializable {
    private String idiomExtraRewardStatus = "";
    public String getIdiomExtraRewardStatus() { return idiomExtraRewardStatus; }
    public void setIdiomExtraRewardStatus(String idiomExtraRewardStatus) { this.idiomExtraRewardStatus = idiomExtraRewardStatus; }
}
