/*
 * Reads ANDROID_ID into an in-memory field and keeps a copy in MMKV once the device has logged in,
 * so the current id and the saved id can be compared.
 */
package unnamed

import android.provider.Settings
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils

/** The device id: the one of this device, and the one last registered with the server. */
object DeviceHelper {
    private const val SAVED_ID_KEY = "saved_device_id"
    private var current = ""

    fun initIds() {
        // A null result becomes empty, so the field is never null.
        current = Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun currentId(): String = current

    fun getDeviceId(): String {
        // Reads the id lazily on first use if initIds has not run.
        if (current.isEmpty()) initIds()
        return current
    }

    fun savedId(): String = MMKVUtil.get(SAVED_ID_KEY, "") as String

    /** The server now knows this device under the current id. */
    fun onLoggedIn() = MMKVUtil.save(SAVED_ID_KEY, getDeviceId())
}
