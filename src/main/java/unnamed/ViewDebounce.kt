/*
 * Provides three click listeners that drop repeats: a plain one, one that launches a coroutine,
 * and a 500 ms shorthand. All three keep one timestamp per listener, through
 * setDebounceClickListener.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Clicks that ignore a repeat within [intervalMs]. */
fun View.setDebounceClickListener(intervalMs: Long, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.uptimeMillis()
        // A value of 0 marks that no click has been accepted yet, so the first click always
        // passes.
        if (last == 0L || now - last >= intervalMs) {
            last = now
            action(it)
        }
    }
}

/** As setDebounceClickListener, running [block] as a coroutine on the main thread. */
fun View.debounce(intervalMs: Long = 500L, block: suspend CoroutineScope.() -> Unit) {
    // Each accepted click launches in a new MainScope; Main.immediate starts block at once when
    // the click is already on the main thread.
    setDebounceClickListener(intervalMs) { MainScope().launch(Dispatchers.Main.immediate, block = block) }
}

fun View.click(action: (View) -> Unit) = setDebounceClickListener(500L, action)
