/*
 * Records the first start time once in MMKV and measures the server-given earning period from it.
 */
package com.jallenia.base.util

import com.tencent.mmkv.MMKV

/**
 * How long the user has had the app. From the install (first start) on, after the server's
 * "earn customer" seconds the user is an earning user and may make the first withdrawal.
 */
object UserTimeUtil {
    private const val KEY_INSTALL_TIME = "user_install_time"
    private const val KEY_EARN_SECONDS = "earn_customer_seconds"
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    /** called at each start: the first one is the install time */
    fun startUse() = setInstallTime()

    /** keeps the first start's time; later calls leave it */
    fun setInstallTime() {
        if (!mmkv.containsKey(KEY_INSTALL_TIME)) mmkv.encode(KEY_INSTALL_TIME, System.currentTimeMillis())
    }

    fun setEarnCustomerSeconds(seconds: Int) {
        mmkv.encode(KEY_EARN_SECONDS, seconds)
    }

    /**
     * Uses the same test as canWithDraw: both turn true when the remaining time reaches 0.
     */
    fun isEarnUser(): Boolean = getLeftTime() <= 0

    fun canWithDraw(): Boolean = getLeftTime() <= 0

    /** milliseconds until the earning time is reached, 0 once it is */
    fun getLeftTime(): Long {
        // Before any start is recorded, the install counts as now, so the full period remains.
        val install = mmkv.decodeLong(KEY_INSTALL_TIME, System.currentTimeMillis())
        val end = install + mmkv.decodeInt(KEY_EARN_SECONDS, 0) * 1000L
        // Example: installed at 10:00 with 600 seconds, at 10:04 this gives 360000; from 10:10 on
        // it gives 0.
        return maxOf(0L, end - System.currentTimeMillis())
    }
}
