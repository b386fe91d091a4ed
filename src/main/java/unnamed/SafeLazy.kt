/*
 * Computes a value lazily on its first read. Several threads may race to run the initializer, but
 * only the first result is published, through an atomic compare-and-set on _value. Threads that
 * lose the race discard their own result and return the winner's. UninitializedValue marks the
 * empty state, and serialization writes out the computed value instead of the initializer.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class SafeLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UninitializedValue
    // final field for safe publication of the instance
    private val initialValue: Any = UninitializedValue

    override val value: T
        get() {
            val value = _value
            if (value !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }

            val initializerValue = initializer
            if (initializerValue != null) {
                val newValue = initializerValue()
                // Only the thread whose compare-and-set moves _value off the sentinel clears the
                // initializer and returns its own result.
                if (valueUpdater.compareAndSet(this, UninitializedValue, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            // A thread reaches this line after losing the race, or after another thread has
            // already cleared the initializer.
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = SerializedLazy(value)

    companion object {
        // The updater finds the field by its name string, so renaming _value breaks it when the
        // class loads.
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SafeLazy::class.java,
            Any::class.java,
            "_value")
    }
}
