/*
 * An operation descriptor whose outcome is settled once: the first decision to win the
 * compare-and-set on _consensus is kept, and every later call sees it. tryResume prepares a
 * decision only if none exists yet.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class Consensus<T> : OperationDescriptor() {
    override val node get() = this

    /**
     * Volatile, so the fast-path reads in decide and tryResume see a decision made on another
     * thread.
     */
    @Volatile
    private var _consensus: Any? = Symbols.NO_DECISION

    open val delay: Long
        get() = 0

    abstract fun prepare(value: T): Any?

    fun decide(decision: Any?): Any? {
        if (_consensus !== Symbols.NO_DECISION) return _consensus
        // If the compare-and-set loses, another thread decided first, and its value is returned
        // instead.
        return consensusUpdater.compareAndSet(this, Symbols.NO_DECISION, decision).let { success ->
            if (success) decision else _consensus
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun tryResume(value: Any?): Any? {
        val decision = _consensus.let { consensus ->
            if (consensus === Symbols.NO_DECISION) decide(prepare(value as T)) else consensus
        }

        // Runs on every tryResume call, not only the winning one, always with the agreed decision.
        complete(value as T, decision)
        return decision
    }

    abstract fun complete(value: T, decision: Any?)

    private companion object {
        // The field is looked up by name, so the string must match the property above
        val consensusUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Consensus::class.java, Any::class.java, "_consensus")
    }
}
