// Stand-in for the ad module's ReSplashHelper (com.jallenia.ad.util): tells whether the current
// resume is the return from a hot-start splash ad. The stand-in shows no splash ad, so never.
package com.jallenia.ad.util

object ReSplashHelper {
    @JvmStatic
    fun isReSplash(): Boolean = false
}
