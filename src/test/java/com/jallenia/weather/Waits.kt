package com.jallenia.weather

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper while the screen's requests go to the server stand-in, until [cond] holds (at most a minute). */
fun waitFor(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
