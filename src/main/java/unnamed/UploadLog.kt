/*
 * Sends upload messages to LogUtil under the tag "upload" only after enable() has run. Nothing
 * turns logging off again.
 */
package unnamed

import com.jallenia.base.util.LogUtil

/** Logging of the upload chain (StorageClient); off until enable(). */
object UploadLog {
    var enabled = false
        private set

    fun enable() {
        enabled = true
    }

    fun log(msg: String) {
        if (enabled) LogUtil.d("upload", msg)
    }
}
