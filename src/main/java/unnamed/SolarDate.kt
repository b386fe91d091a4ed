/*
 * Reads the current date from a new Calendar on every call.
 */
package unnamed

import java.util.Calendar

/** Today's solar (Gregorian) date. */
object SolarDate {
    fun year(): Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar counts months from 0, so 1 is added to give 1..12.
     */
    fun month(): Int = Calendar.getInstance().get(Calendar.MONTH) + 1
    fun day(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
}
