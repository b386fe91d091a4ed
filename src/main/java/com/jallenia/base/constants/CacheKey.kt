package com.jallenia.base.constants

/** MMKV keys shared by several screens */
object CacheKey {
    /** Boolean: today's welfare (lottery) task is done */
    const val todayWelfareTaskStatus = "todayWelfareTaskStatus"

    /** Int: lotteries joined today */
    const val todayWelfareJoinNum = "todayWelfareJoinNum"
}
