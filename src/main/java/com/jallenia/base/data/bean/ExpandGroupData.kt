package com.jallenia.base.data.bean

/** A taboo category group: its name and icon drawable. */
class ExpandGroupData(val name: String? = null, val icon: Int? = null)
