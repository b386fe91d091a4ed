/*
 * A growable pool of slots guarded by the pool's monitor. acquire scans round-robin from nextIndex
 * for a slot whose tryAcquire succeeds, creating slots lazily. release frees a slot and resumes
 * its waiters outside the lock.
 */
package unnamed

import kotlin.coroutines.resume

public abstract class ObjectPool<S : Slot<*>> {
    protected var slots: Array<S?>? = null
        private set
    protected var allocatedCount = 0
        private set
    private var nextIndex = 0

    protected abstract fun allocateArray(size: Int): Array<S?>
    protected abstract fun allocate(): S

    protected fun acquire(): S = synchronized(this) {
        var slots = this.slots
        if (slots == null) {
            slots = allocateArray(2).also { this.slots = it }
        } else if (allocatedCount >= slots.size) {
            slots = slots.copyOf(2 * slots.size).also { this.slots = it }
        }
        var index = nextIndex
        var slot: S
        while (true) { 
            slot = slots[index] ?: allocate().also { slots[index] = it }
            if (++index >= slots.size) index = 0
            if (slot.tryAcquire(this)) break
        }
        nextIndex = index
        allocatedCount++
        slot
    }

    protected fun release(slot: S) {
        val waiters = synchronized(this) {
            --allocatedCount
            // When the pool empties, the next scan restarts from index zero.
            if (allocatedCount == 0) nextIndex = 0
            slot.freeAndGetWaiters(this)
        }
        // Waiters resume after the lock is released, so no resumed code runs while holding the
        // monitor.
        waiters.forEach { it?.resume(Unit) }
    }
}
