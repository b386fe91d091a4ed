/*
 * A process-wide flag, not persisted, so it resets when the process restarts.
 */
package unnamed

/** Set when a page is left (back/finish): the page returned to shows an interstitial once. */
object InterstitialPendingState {
    var isPending: Boolean = false
}
