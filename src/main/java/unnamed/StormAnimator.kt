/*
 * Keeps at most one running animator per view in a map. Starting a new one cancels the old, resets
 * the view's offset and scale, and then loops the new one back and forth forever. stopAll cancels
 * them all and forgets them.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/** The red-packet stages' endless animations: opened/later stages float, the current one pulses; stopAll() ends them. */
object StormAnimator {
    /**
     * Views stay referenced here until stopAll clears the map.
     */
    private val running = HashMap<View, ObjectAnimator>()

    private fun start(view: View, animator: ObjectAnimator, duration: Long) {
        running.remove(view)?.cancel()
        // cancel() leaves properties where they stopped, and a float never touches scale. Without
        // this reset, a view switched from pulse to float could stay enlarged.
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        animator.duration = duration
        animator.repeatCount = ValueAnimator.INFINITE
        // REVERSE plays 0 to end and back, so one full float cycle takes 2400 ms.
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
        running[view] = animator
    }

    /**
     * Moves the view up to 10 pixels above its place.
     */
    fun startFloat(view: View) = start(view, ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -10f), 1200)

    /**
     * Grows the view to 110% on both axes and back, every 600 ms each way.
     */
    fun startPulse(view: View) = start(view, ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f)), 600)

    fun stopAll() {
        running.values.forEach { it.cancel() }
        running.clear()
    }
}
