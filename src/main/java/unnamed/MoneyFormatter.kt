package unnamed

import java.text.DecimalFormat

/** Money in yuan with up to 4 decimals and no trailing zeros: 0.6, 1.8888, 0.0001. */
object MoneyFormatter {
    fun format(value: Float): String = DecimalFormat("0.####").format(value.toDouble())
}
