// Stand-in for the ad module's SQAdManager (com.jallenia.ad): it shows no ad, so the app never comes
// back from the background to an ad. Its show/load calls join with the app's ad helpers that call them.
package com.jallenia.ad

object SQAdManager {
    /** Whether the app has just come back from the background with an ad to show: never here. */
    @JvmStatic
    fun isFromBack(): Boolean = false
}
