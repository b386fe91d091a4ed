/*
 * Keeps one screenshot in memory between the screen that captures it and the screen that shows it.
 * Each capture draws into a new ARGB_8888 bitmap and replaces the one held before.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Holds the screenshot that ShareActivity shows and shares: a screen captures itself here right
 * before it starts ShareActivity, which clears it when it closes.
 */
object AppRestarter {
    private var lastBitmap: Bitmap? = null

    /** Captures the activity's whole window. */
    fun capture(activity: Activity) = capture(activity.window.decorView)

    /** Captures [view] as it is drawn now. */
    fun capture(view: View) {
        // Both sides are raised to at least 1, because createBitmap rejects zero sizes, for
        // example for a view that is not laid out yet.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        lastBitmap = bitmap
    }

    /**
     * Precondition: capture has run at least once; otherwise the !! throws.
     */
    fun getLastBitmap(): Bitmap = lastBitmap!!

    /** Frees the screenshot; a screen opened later without a new capture skips the recycled one. */
    fun clear() {
        lastBitmap?.recycle()
    }
}
