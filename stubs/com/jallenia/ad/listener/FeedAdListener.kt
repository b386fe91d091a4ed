// Stand-in for the ad module's FeedAdListener (com.jallenia.ad.listener): hears how a feed ad
// rendered. The stand-in ad module only ever reports onRenderFail (no fill).
package com.jallenia.ad.listener

import android.view.View

interface FeedAdListener {
    fun onRenderSuccess(adView: View) {}
    fun onRenderFail(error: String) {}
}
