/*
 * Lists the four start-up steps the splash host performs when the privacy and ad code ask for
 * them.
 */
package unnamed

/** The splash screen's side of the start-up: PrivacyPolicyHelper and AdManager2 call back through it. */
interface AdActivityListener {
    fun initSdk()
    fun onSplashAdLoaded()
    fun showAgreement()
    fun trackLaunch()
}
