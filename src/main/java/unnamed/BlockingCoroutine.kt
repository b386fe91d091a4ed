/*
 * Runs a coroutine to completion by parking the calling thread and draining an optional event loop
 * between parks. Completion on another thread unparks it, and joinBlocking then returns the result
 * or rethrows the failure cause.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

internal class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    private val blockingThread: Thread,
    private val eventLoop: EventLoop?
) : AbstractCoroutine<T>(parentContext, true, true) {
    override val isBlockingAllowed: Boolean
        get() = true

    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        timeSource()
        try {
           eventLoop?.incrementUseCount()
            try {
                while (true) {
                    @Suppress("DEPRECATION")
                    if (Thread.interrupted()) throw InterruptedException().also { cancelCoroutine(it) }
                    // With no event loop the thread parks for Long.MAX_VALUE and relies on
                    // onCompletionUnpark to wake it.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (isCompleted) break
                    timeSource()
                    LockSupport.parkNanos(this, parkNanos)
                }
            } finally { 
                // Runs in finally, so the use count is released even when an interrupt throws.
                eventLoop?.decrementUseCount()
            }
        } finally { 
            timeSource()
        }
        val state = this.state.unboxState()
        (state as? CompletedExceptionally)?.let { throw it.cause }
        return state as T
    }

    override fun onCompletionUnpark(mode: Any?) {
        // Completion on the blocking thread itself needs no unpark, because that thread is running
        // and not parked.
        if (Thread.currentThread() != blockingThread) {
            timeSource()
            LockSupport.unpark(blockingThread)
        }
    }
}
