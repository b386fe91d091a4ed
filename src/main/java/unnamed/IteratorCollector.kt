/*
 * Emits every element of a traversable by passing its iterator to emitAll.
 */
package unnamed

abstract class IteratorCollector<T : Any?>() {
    abstract suspend fun emit(value: T)
    abstract suspend fun emitAll(iterator: Iterator<T>)
    suspend fun collect(traversable: Traversable<out T>) {
        emitAll(traversable.iterator())
    }
}
