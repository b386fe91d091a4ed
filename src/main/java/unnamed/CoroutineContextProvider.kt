/*
 * Exposes one coroutine context for implementers to share.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface CoroutineContextProvider {
    public val coroutineContext: CoroutineContext
}
