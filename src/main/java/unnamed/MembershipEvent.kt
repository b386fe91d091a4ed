/*
 * Carries one flag telling listeners whether ads should show again.
 */
package unnamed

/** Posted when a member trial starts (show = false: ads hide) or ends (show = true: ads show again). */
class MembershipEvent(private val show: Boolean) {
    fun isShow(): Boolean = show
}
