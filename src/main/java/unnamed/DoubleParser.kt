/*
 * Parses trimmed text, so surrounding spaces such as " 3.5 " still parse.
 */
package unnamed

object DoubleParser {
    /** The number in [text], or null when it is not one. */
    fun parse(text: String): Double? = text.trim().toDoubleOrNull()
}
