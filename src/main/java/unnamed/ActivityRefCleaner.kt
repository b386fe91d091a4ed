/*
 * release accepts any activity or null, and its body does nothing, so callers may invoke it at any
 * time.
 */
package unnamed

import android.app.Activity

/**
 * Drops what the content widgets keep of an activity when their fragment detaches. The content SDK
 * here is a stand-in that keeps no reference to the host activity, so there is nothing to drop.
 */
object ActivityRefCleaner {
    @JvmStatic
    fun release(activity: Activity?) {
    }
}
