/*
 * A linked-list node whose getOfferResult reports success by default, leaving completeResumeSend
 * to subclasses.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class AbstractSendChannel<E>: LockFreeLinkedListNode(), OfferReceiver<E> {
    open fun onSendAttempt(receive: E): Function1<Throwable, Unit>? = null

    abstract fun completeResumeSend(receiver: Receiver<*>)
   override fun getOfferResult(): Symbol = OfferResult.OFFER_SUCCESS
}
