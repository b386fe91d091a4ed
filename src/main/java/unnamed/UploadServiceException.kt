/*
 * Carries the storage's error details as read-only fields; the exception's message is the raw
 * reply text, so getMessage and getRawMessage return the same text.
 */
package unnamed

/** The storage's refusal of an upload: its status code, request id, host and reply text. */
class UploadServiceException(
    private val errorCode: String,
    private val requestId: String,
    private val hostId: String,
    private val rawMessage: String
) : Exception(rawMessage) {
    fun getErrorCode(): String = errorCode

    fun getRequestId(): String = requestId

    fun getHostId(): String = hostId

    fun getRawMessage(): String = rawMessage
}
