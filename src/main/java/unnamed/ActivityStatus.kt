/*
 * Tells callers whether an activity is finishing or already destroyed, before they show a dialog
 * on it.
 */
package unnamed

import android.app.Activity

object ActivityStatus {
    /** finishing or destroyed: no dialog may be shown on it */
    fun isUnavailable(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
