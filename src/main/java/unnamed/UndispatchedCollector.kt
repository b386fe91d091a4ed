/*
 * Wraps a collector so each value is emitted inside one fixed context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Emits values to [collector] inside [context] without dispatching.
 */
private class UndispatchedCollector<T>(
    collector: ValueCollector<in T>,
    private val context: CoroutineContext
) : ValueCollector<T> {
    /**
     * The thread-context state and the emit lambda are both built once, so each emit reuses them.
     */
    private val contextState = threadContextState(context)
    private val collectBlock: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        withContext(context, value, contextState, collectBlock)
    }
}
