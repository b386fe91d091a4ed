/*
 * Opens this app's details page in system settings through the package: URI; the new-task flag
 * lets a context that is not an activity start it.
 */
package com.jallenia.base.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppUtil {
    /** opens the system settings page of this app */
    fun toSelfSettingActivity(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
