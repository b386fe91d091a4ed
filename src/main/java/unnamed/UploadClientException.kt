package unnamed

/** An upload that failed on this side (no file, no connection). */
class UploadClientException(message: String?, cause: Throwable? = null) : Exception(message, cause)
