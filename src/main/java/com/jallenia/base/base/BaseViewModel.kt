/*
 * Runs background work for screens: block runs on the IO dispatcher inside viewModelScope, and its
 * result or error is handled back on the main thread.
 */
package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallenia.base.ext.getClazz
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of a screen. [mRepository] is made on first use from the type argument [R] (a class
 * with a no-arg constructor); `BaseViewModel<*>` itself serves screens that need no view model.
 */
open class BaseViewModel<R> : ViewModel() {

    protected val mRepository: R by lazy { getClazz<R>(this).newInstance() }

    /** Runs [block] off the main thread, then hands its result to [onSuccess] on the main thread. */
    fun <T> launch(block: suspend () -> T, onSuccess: suspend (T) -> Unit) = launch(block, onSuccess) {}

    /** As above; a failure of [block] goes to [error] instead of [onSuccess]. */
    fun <T> launch(block: suspend () -> T, onSuccess: suspend (T) -> Unit, error: suspend (Throwable) -> Unit) {
        // viewModelScope is cancelled when the view model is cleared, which stops pending work and
        // its callbacks.
        viewModelScope.launch {
            val result = try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                error(e)
                // Returning here skips onSuccess. With the two-argument launch the error lambda is
                // empty, so a failure is simply dropped.
                return@launch
            }
            onSuccess(result)
        }
    }
}
