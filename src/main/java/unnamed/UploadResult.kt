/*
 * Holds the tag and request id that a finished upload returns, read-only.
 */
package unnamed

/** A finished upload: the stored object's tag and the storage's request id. */
class UploadResult(private val eTag: String, private val requestId: String) {
    fun getETag(): String = eTag

    fun getRequestId(): String = requestId
}
