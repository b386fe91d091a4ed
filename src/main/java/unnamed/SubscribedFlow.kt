package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Runs [action] once on a safe wrapper of the downstream collector, then does the same
 * for the downstream collector when it is of this kind too.
 */
class SubscribedFlow<T>(private val action: suspend FlowCollector<T>.() -> Unit, private val upstream: FlowCollector<T>) :
    FlowCollector<T> by upstream {

    suspend fun collectSubscribed() {
        val safeCollector = SubscribedCollector(upstream, coroutineContext)
        // finally releases the wrapper even when action throws; the chained call below is then
        // skipped.
        try {
            action(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }

        // Walks nested SubscribedFlow collectors, running this action before the downstream one's.
        if (upstream is SubscribedFlow<*>) upstream.collectSubscribed()
    }
}
