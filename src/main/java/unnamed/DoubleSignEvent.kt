/*
 * Carries the outcome of a double sign-in reward request.
 */
package unnamed

/** The double sign-in reward was asked for; [isSuccess] whether it was received. */
class DoubleSignEvent(private val success: Boolean) {
    fun isSuccess(): Boolean = success
}
