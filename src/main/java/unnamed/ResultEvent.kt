/*
 * Carries one mutable tab code, which is zero until set.
 */
package unnamed

/** Asks the main screen to show the tab [code]. */
class ResultEvent {
    var code: Int = 0
}
