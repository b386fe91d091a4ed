package com.jallenia.weather.util.adapter

import androidx.annotation.DrawableRes

/** One permission explanation of the agreement dialogs. */
data class AgreementModel(@DrawableRes val iconRes: Int, val text: String)
