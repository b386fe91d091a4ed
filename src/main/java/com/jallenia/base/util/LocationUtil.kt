/*
 * Checks whether the device can get a location and sends the user to the system page that switches
 * it on.
 */
package com.jallenia.base.util

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

object LocationUtil {
    /** whether GPS or network location is switched on */
    fun isLocationEnabled(): Boolean {
        val lm = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider is enough; with both off the result is false.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** opens the system location settings */
    fun openGpsSettings(context: Context) {
        // The new-task flag lets the application context start the page.
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
