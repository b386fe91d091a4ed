package unnamed

/**
 * A generic value collector, a receiver of value emissions.
 *
 * @param T the type of received values.
 */
public fun interface ValueCollector<in T> {
    /**
     * As a fun interface, a suspending lambda can implement emit directly.
     */
    public suspend fun emit(value: T)
}
