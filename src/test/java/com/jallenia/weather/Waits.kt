/*
 * Provides polling helpers for tests. The condition is checked before each round, so a condition
 * that already holds returns without running the looper.
 */
package com.jallenia.weather

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper while the screen's requests go to the server stand-in, until [cond] holds (at most a
 * minute). With a [step], the looper's clock moves on by it each round, so that delayed posts run too.
 */
fun waitFor(what: String, step: Duration? = null, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!cond()) {
        // Fails with an IllegalStateException that names what was awaited.
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
        // idle() runs only the tasks already due, while idleFor also moves the clock on.
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
    }
}

/** The next value of this LiveData other than [after], once a view model's fetch has set it. */
fun <T> LiveData<T>.next(after: T? = null): T {
    // The comparison is by identity, so a new object equal to after still counts.
    waitFor("a value") { value != null && value !== after }
    return value!!
}
