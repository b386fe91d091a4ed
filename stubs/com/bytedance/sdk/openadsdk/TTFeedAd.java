// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTFeedAd: a loaded feed ad, used by the app
// only as a type. The stand-in ad module never loads one (feed ads report no fill).
package com.bytedance.sdk.openadsdk;

/**
 * Declares nothing, unlike the real feed ad interface.
 */
public interface TTFeedAd {
}
