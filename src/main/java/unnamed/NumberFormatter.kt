/*
 * Spells numbers in Chinese numerals by tens and units.
 */
package unnamed

/** Chinese numerals of 1..100 ("一" .. "九十九", "一百"), as the lots are counted. */
object NumberFormatter {
    private val DIGITS = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /**
     * For example, 7 gives 七, 15 gives 十五 (no leading 一), 30 gives 三十 (no trailing zero) and 47
     * gives 四十七.
     */
    fun toChinese(n: Int): String = when {
        n == 100 -> "一百"
        n < 10 -> DIGITS[n]
        else -> (if (n / 10 == 1) "" else DIGITS[n / 10]) + "十" + (if (n % 10 == 0) "" else DIGITS[n % 10])
    }
}
