/*
 * The three outcomes of one API call; Failure and Error carry no data, so they fit any Result<T>.
 */
package com.jallenia.base.data.net

/** Outcome of [execute]: the data, a refusal by the server (its code and message), or a failed request. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val errorCode: Int, val errorMsg: String?) : Result<Nothing>()
    data class Error(val exception: Throwable) : Result<Nothing>()
}
