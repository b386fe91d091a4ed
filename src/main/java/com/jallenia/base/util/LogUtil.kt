/*
 * Writes debug and error lines to Logcat under the fixed tag LogUtil, unless a tag is given.
 */
package com.jallenia.base.util

import android.util.Log

object LogUtil {
    private const val TAG = "LogUtil"

    fun d(msg: String) = d(TAG, msg)

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(e: Throwable) {
        Log.e(TAG, e.message, e)
    }
}
