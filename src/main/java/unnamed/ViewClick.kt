/*
 * Each call keeps its own last-tap time, so every view debounces on its own.
 */
package unnamed

import android.view.View

/** Click listener that ignores a second tap within 500 ms. */
fun View.setOnClick(action: () -> Unit) {
    // Starting at -500 lets the very first tap through.
    var last = -500L
    setOnClickListener {
        val now = android.os.SystemClock.uptimeMillis()
        if (now - last >= 500) {
            last = now
            action()
        }
    }
}
