/*
 * Declaring iterator as an operator lets implementers be used directly in for loops.
 */
package unnamed

interface Traversable<T> {
    operator fun iterator(): Iterator<T>
}
