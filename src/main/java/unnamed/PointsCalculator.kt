/*
 * Multiplies the winners by 100 and by the whole days left until the draw.
 */
package unnamed

/** Lottery tickets given out for a draw: each prize gets 100 tickets per day until the draw, at least one day's. */
object PointsCalculator {
    fun calculatePoints(winnerNumber: Int, lotteryTime: Long): Long {
        // Integer division drops part days, and a draw today or in the past counts as 1. For
        // example, 3 winners and 2.5 days left give 3 × 100 × 2 = 600.
        val days = ((lotteryTime - System.currentTimeMillis()) / 86_400_000L).coerceAtLeast(1)
        return winnerNumber * 100L * days
    }
}
