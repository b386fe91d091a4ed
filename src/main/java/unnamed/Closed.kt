/*
 * Marks a closed channel in the send and receive queues. It acts as both a pending sender and a
 * receiver: every resume attempt succeeds with RESUME_TOKEN, and every outcome returns this same
 * object. Senders and receivers get the stored cause, or a default closed-channel exception when
 * the cause is null.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

class Closed<in E>(
    @JvmField val cause: Throwable?
) : PendingSend(), ElementReceiver<E> {
    fun getSendException(): Throwable = cause ?: SendClosedException("Channel was closed")
    fun getReceiveException(): Throwable = cause ?: ReceiveClosedException("Channel was closed")
    override fun completeSenderResume() {}
    override fun offerOutcome(): Closed<E> = this
    override fun completeReceiverResume(element: E) {}
    override fun pollOutcome(): Closed<E> = this
    override fun tryResumeSender(op: LockFreeLinkedListNode.PrepareOp?): Symbol = RESUME_TOKEN
    override fun tryResumeReceiver(element: E, op: LockFreeLinkedListNode.PrepareOp?): Symbol = RESUME_TOKEN
    override fun onSendClosed(closed: Closed<*>) {}
    override fun toString(): String = "Closed@${DebugStrings.hexAddress(this)}[$cause]"
}
