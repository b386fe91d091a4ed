/*
 * Orders two doubles by Kotlin's total order, so NaN sorts after every other value.
 */
package unnamed

object DoubleCompare {
    fun compare(a: Double, b: Double): Int = a.compareTo(b)
}
