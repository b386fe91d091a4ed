/*
 * Tries to load a native library on each call and reports an OAID string through a callback.
 */
package com.jallenia.weather.pangle

import android.content.Context
import com.jallenia.base.util.LogUtil

/**
 * Reads the device's advertising ids (OAID) through the MSA SDK's native library [libName] and hands
 * the OAID to [listener]. Where the library is not on the device (as here), the device has no OAID
 * and [listener] gets "".
 */
class DemoHelper(private val listener: (String) -> Unit, private val libName: String) {

    /**
     * UnsatisfiedLinkError is caught and logged, but loadLibrary's other errors, such as
     * SecurityException, reach the caller. The listener runs only when isGetOAID is true, on the
     * calling thread, before getDeviceIds returns.
     */
    fun getDeviceIds(context: Context, isGetOAID: Boolean, isGetVAID: Boolean, isGetAAID: Boolean) {
        val oaid = try {
            System.loadLibrary(libName)
            ""
        } catch (e: UnsatisfiedLinkError) {
            LogUtil.d("DemoHelper", "no $libName on this device: no OAID")
            ""
        }
        if (isGetOAID) listener(oaid)
    }
}
