/*
 * Holds the channel and version name for the whole app. Both read as empty strings until init
 * runs, and a missing versionName also stays empty.
 */
package com.jallenia.base.config

import android.app.Application
import com.jallenia.base.R

/** The app's channel (setting `app_channel`) and version name, read once at start-up by [init]. */
object AppInfo {
    var channel: String = ""
        private set
    var version: String = ""
        private set

    fun init(app: Application) {
        channel = app.getString(R.string.app_channel)
        version = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }
}
