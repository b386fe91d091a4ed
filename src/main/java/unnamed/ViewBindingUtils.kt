/*
 * Rounds a view's corners by giving it an outline provider and clipping the view to that outline.
 */
package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object ViewBindingUtils {
    /** Clips [view] to a rounded rectangle of [radius] dp. */
    fun setCornerRadius(view: View, radius: Int) {
        // Converts dp to px: 8 dp at density 3 gives 24 px.
        val px = radius * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) = outline.setRoundRect(0, 0, v.width, v.height, px)
        }
        view.clipToOutline = true
    }
}
