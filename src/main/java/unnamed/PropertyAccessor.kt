/*
 * Reads and writes a property value V on a given receiver T.
 */
package unnamed

interface PropertyAccessor<T, V> {
    fun get(receiver: T, property: CallableReference<*>): V

    fun set(receiver: T, property: CallableReference<*>, value: V)
}
