package com.jallenia.base.extension

import java.math.BigDecimal

/** This text as a number; text that is no number counts as 0. */
fun String.safeToBigDecimal(): BigDecimal = toBigDecimalOrNull() ?: BigDecimal.ZERO

/** Plain text without trailing zeros: 6.00 -> "6", 0.50 -> "0.5". */
fun BigDecimal.stripZeros(): String = stripTrailingZeros().toPlainString()
