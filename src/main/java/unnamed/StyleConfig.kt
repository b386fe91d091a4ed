/*
 * A mutable holder of visual and layout settings with no behavior of its own; callers read and set
 * its fields directly.
 */
package unnamed

import android.graphics.Color

class StyleConfig {
    var alpha: Float = 0f
    var rotation: Int = 0
    var translationX: Float = 0f
    var translationY: Float = 0f
    /**
     * scaleX and scaleY start at 0, not 1.
     */
    var scaleX: Float = 0f
    var scaleY: Float = 0f
    var padding: Float = 0f
    /**
     * fillColor defaults to Color.GRAY, while tintColor defaults to 0.
     */
    var fillColor: Int = Color.GRAY
    var tintColor: Int = 0
    var strokeWidth: Float = 0f
    var gravity: Int = 0
    var maxLines: Int = 0
    var minWidth: Int = 0
    var marginStart: Float = 0f
    var marginEnd: Float = 0f
    var marginTop: Float = 0f
    var textSize: Float = 0f
    var shadowRadius: Float = 0f
    var elevation: Float = 0f
    var blurRadius: Float = 0f
    var dimAmount: Float = 0f
    /**
     * Index-like fields start at -1, outside any 0-based position.
     */
    var index: Int = -1
    var orientation: Int = -1
    var spanCount: Int = -1
    var width: Float = 0f
    var height: Float = 0f
    var columnIndex: Int = -1
    var rowIndex: Int = -1
    /**
     * opacity is the only float here with a nonzero default, 0.2.
     */
    var opacity: Float = 0.2f
    var cornerRadius: Float = 0f
    var startIndex: Int = -1
    var endIndex: Int = -1
    var anchor: Int = -1
    var enabled: Boolean = false
    var visible: Boolean = false
    var clickable: Boolean = false
    var state: Int = -1
    var offset: Int = -1
}
