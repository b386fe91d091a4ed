/*
 * Builds a Calendar from the current time and overrides only the parts that parse as numbers; the
 * time of day is kept.
 */
package unnamed

import java.util.Calendar

/** Turns the table's year/month/day texts ("2024", "03", "05") into a Calendar; a missing part keeps today's. */
object LunarConverter {
    fun toCalendar(year: String?, month: String?, day: String?): Calendar = Calendar.getInstance().apply {
        year?.toIntOrNull()?.let { set(Calendar.YEAR, it) }
        // The text month is 1-based and Calendar's is 0-based: "03" sets 2.
        month?.toIntOrNull()?.let { set(Calendar.MONTH, it - 1) }
        day?.toIntOrNull()?.let { set(Calendar.DAY_OF_MONTH, it) }
    }
}
