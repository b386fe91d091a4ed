/*
 * Registers the callback on the application from Utils.getApp(), so the callback hears about every
 * activity.
 */
package unnamed

import com.jallenia.base.util.Utils

object CallbackRegistry {
    fun register(cb: AppCallback) {
        Utils.getApp().registerActivityLifecycleCallbacks(cb)
    }
}
