/*
 * Passes the text, null included, to TimeAvoidRepository.joinText unchanged.
 */
package unnamed

/** The home page's name for showing the date table's yi/ji text. */
object AlmanacUtil {
    fun formatList(text: String?) = TimeAvoidRepository.joinText(text)
}
