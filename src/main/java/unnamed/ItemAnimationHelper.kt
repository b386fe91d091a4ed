/*
 * Starts looping property animators on views and records each one in a shared list, so release can
 * cancel them all at once. Float, pulse and blink go through start, which makes them infinite and
 * reversing; the light rotation is set up by hand.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/** Endless attention animations of list items and dialogs; release() stops all of them. */
object ItemAnimationHelper {
    private val running = mutableListOf<Animator>()

    private fun start(animator: ObjectAnimator, duration: Long): Animator {
        animator.duration = duration
        animator.repeatCount = ValueAnimator.INFINITE
        // REVERSE plays each cycle back, so the float and the pulse return smoothly to their
        // start.
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
        running.add(animator)
        return animator
    }

    /** floats up and down (labels, entries) */
    fun animate(view: View, duration: Long = 1000) {
        // The view rises 8 px and sinks back.
        start(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -8f), duration)
    }

    /** pulses the red-packet "open" button */
    fun startOpenPulse(view: View) {
        start(ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.12f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.12f)), 600)
    }

    /** turns the light behind the gold coins */
    fun startLightRotation(view: View) {
        // Built without start so it keeps the default restart mode and keeps turning in one
        // direction.
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f)
        animator.duration = 4000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
        running.add(animator)
    }

    /** blinks the "double" button */
    fun startDoubleBlink(view: View) {
        start(ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.5f), 500)
    }

    fun release() {
        running.forEach { it.cancel() }
        // Clearing drops the references, so the cancelled animators and their views are no longer
        // held.
        running.clear()
    }
}
