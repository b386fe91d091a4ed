/*
 * Carries a WeChat reply's type and code, plus a flag one receiver sets so the others can skip the
 * event.
 */
package unnamed

/** A WeChat answer: [type] 1 sign-in with its [code], 3 payment. */
class PaySuccessEvent(val type: Int, val code: String = "") {
    /** Set by the screen that handled the answer (the VIP centre, for a payment). */
    var consumed = false
        /**
         * Only consume() sets it, and nothing resets it.
         */
        private set

    fun consume() {
        consumed = true
    }
}
