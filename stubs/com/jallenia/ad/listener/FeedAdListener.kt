// Stand-in for the ad module's FeedAdListener (com.jallenia.ad.listener): hears that a feed ad
// rendered. The stand-in ad module shows no ad, so it never calls it.
package com.jallenia.ad.listener

import android.view.View

interface FeedAdListener {
    fun onRenderSuccess(adView: View) {}
}
