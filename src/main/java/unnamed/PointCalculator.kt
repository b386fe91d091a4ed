/*
 * Clamps a value into a range by taking the minimum with max, then the maximum with min.
 */
package unnamed

/** A point value kept within [min, max], e.g. (6000, 0, 18888) gives 6000, (25000, 0, 18888) gives 18888. */
object PointCalculator {
    /**
     * If min is above max, min wins.
     */
    fun calculate(value: Long, min: Int, max: Long): Long = maxOf(min.toLong(), minOf(value, max))

    fun calculate(value: Int, min: Int, max: Int): Int = maxOf(min, minOf(value, max))
}
