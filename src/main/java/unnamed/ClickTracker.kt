/*
 * Logs a click under the view's resource entry name, or under its class name when the view has no
 * id.
 */
package unnamed

import android.view.View
import com.jallenia.base.util.LogUtil

/** Records a click on a view (by its id name). */
object ClickTracker {
    fun trackClick(view: View?) {
        if (view == null) return
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
        LogUtil.d("click", name)
    }
}
