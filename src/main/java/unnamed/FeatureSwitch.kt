/*
 * Build switches are hard-coded; the accurate-location icon stays off.
 */
package unnamed

/** Features that are switched per build; the accurate-location icon is off in this one. */
object FeatureSwitch {
    fun isAccurateIconEnabled(): Boolean = false
}
