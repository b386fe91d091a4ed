/*
 * Shows a view by setting it VISIBLE, whatever its state was before.
 */
package unnamed

import android.view.View

fun View.makeVisible() {
    visibility = View.VISIBLE
}
