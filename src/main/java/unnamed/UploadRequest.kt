/*
 * Describes one upload of a local file to a bucket and key, with an optional progress callback
 * that stays null until it is set.
 */
package unnamed

/** An upload: the local file [uploadFilePath] goes to the storage as [objectKey] in [bucketName]. */
class UploadRequest(val bucketName: String, val objectKey: String, val uploadFilePath: String?) {
    var progressCallback: ((UploadRequest, Long, Long) -> Unit)? = null
        private set

    fun setProgressCallback(callback: (request: UploadRequest, currentSize: Long, totalSize: Long) -> Unit) {
        progressCallback = callback
    }
}
