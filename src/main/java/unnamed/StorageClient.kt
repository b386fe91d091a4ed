/*
 * Uploads a local file by reading it whole into memory and sending one HTTP PUT, with the
 * temporary credentials as headers. Each call runs on a new thread. Progress is reported only at 0
 * and at the full size. The callback hears success with the ETag and request id, or failure with a
 * client and a service exception, on that same thread.
 */
package unnamed

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Uploads files to the object storage at [endpoint] (the server's upload host): each object is PUT to
 * "<endpoint>/<objectKey>" with the temporary keys, on a thread of its own; the callback hears the answer there.
 */
class StorageClient(context: Context, private val endpoint: String, private val credentials: TokenCredentialProvider) {

    fun putObjectAsync(request: UploadRequest, callback: UploadCallback<UploadRequest, UploadResult>) {
        // A raw thread per upload. Callbacks run off the main thread, so any UI work in them must
        // be posted.
        Thread {
            val url = "$endpoint/${request.objectKey}"
            // The host is worked out before the try so that the failure path can report it; a
            // malformed URL gives an empty host.
            val host = try { URL(url).host } catch (e: Exception) { "" }
            try {
                // A null path becomes a client exception, which the catch below reports.
                val path = request.uploadFilePath ?: throw UploadClientException("no file to upload")
                // Reads the whole file into memory; its length is the size used for progress.
                val bytes = File(path).readBytes()
                request.progressCallback?.invoke(request, 0, bytes.size.toLong())
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.requestMethod = "PUT"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/octet-stream")
                conn.setRequestProperty("Authorization", "OSS " + (credentials.accessKeyId ?: ""))
                conn.setRequestProperty("x-oss-security-token", credentials.securityToken ?: "")
                // Writing the body sends the request, and use closes the stream.
                conn.outputStream.use { it.write(bytes) }
                // Blocks until the server answers.
                val code = conn.responseCode
                val requestId = conn.getHeaderField("x-oss-request-id") ?: ""
                // For any non-2xx code, the error body goes into the service exception, and the
                // thread ends without the final progress call.
                if (code !in 200..299) {
                    val raw = conn.errorStream?.bufferedReader()?.readText() ?: ""
                    UploadLog.log("upload $url refused: $code $raw")
                    callback.onFailure(request, UploadClientException("HTTP $code"), UploadServiceException(code.toString(), requestId, host, raw))
                    return@Thread
                }
                // Closes the response stream so the connection can be released.
                conn.inputStream.close()
                request.progressCallback?.invoke(request, bytes.size.toLong(), bytes.size.toLong())
                UploadLog.log("uploaded $url")
                // The ETag and request id fall back to empty strings when the headers are missing.
                callback.onSuccess(request, UploadResult(conn.getHeaderField("ETag") ?: "", requestId))
            } catch (e: Exception) {
                UploadLog.log("upload $url failed: $e")
                // UploadClientExceptions pass through as they are; any other exception is wrapped
                // with its message and cause.
                val client = e as? UploadClientException ?: UploadClientException(e.message, e)
                // The service exception here has an empty code and request id and carries only the
                // host and message.
                callback.onFailure(request, client, UploadServiceException("", "", host, e.message ?: ""))
            }
        }.start()
    }
}
