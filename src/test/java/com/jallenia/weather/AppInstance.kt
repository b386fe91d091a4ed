/*
 * Resets App's kept instance by reflection after a test that ran the real App.
 */
package com.jallenia.weather

import com.jallenia.base.util.LoadingUtils

/**
 * App.instance is write-once for the life of the process, while Robolectric makes a new App for every
 * test in one JVM: a test that ran the real App clears it afterwards, as a new process would, with the
 * loading dialog that its screens may have left open.
 */
fun clearAppInstance() {
    LoadingUtils.closeDialog()
    // delegateProvider is static, hence get(null); its holder keeps the instance in a field named
    // value.
    val holder = App::class.java.getDeclaredField("delegateProvider").apply { isAccessible = true }.get(null)
    holder.javaClass.getDeclaredField("value").apply { isAccessible = true }.set(holder, null)
}
