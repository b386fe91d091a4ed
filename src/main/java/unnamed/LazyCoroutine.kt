/*
 * Builds the block's continuation up front, with this coroutine as receiver and completion, but
 * starts inactive so the body runs only when onStart fires.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

private class LazyCoroutine<T>(
    parentContext: CoroutineContext,
    block: suspend CoroutineContextProvider.() -> T
) : ResultCoroutine<T>(parentContext, active = false) {
    private val body: Continuation<Unit> = block.createCoroutineUnintercepted(receiver = this, completion = this)

    override fun onStart() {
        body.startCoroutineCancellable(this)
    }
}
