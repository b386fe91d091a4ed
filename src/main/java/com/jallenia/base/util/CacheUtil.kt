/*
 * Reads and writes single typed values in one private preferences file named cache_util, fetched
 * from the application on each access.
 */
package com.jallenia.base.util

import android.content.Context
import android.content.SharedPreferences

/** Small values kept in SharedPreferences; a missing key reads as null, 0, 0L or the given default. */
object CacheUtil {
    private val sp: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("cache_util", Context.MODE_PRIVATE)

    fun getSharedPreferences(key: String): String? = sp.getString(key, null)

    /**
     * apply writes to disk in the background; a read right after it still sees the new value
     * through the in-memory copy.
     */
    fun updateSharedPreferences(key: String, value: String) = sp.edit().putString(key, value).apply()

    /**
     * Reading a key with a different type from the one it was written with throws
     * ClassCastException.
     */
    fun getSharedPreferencesInt(key: String, default: Int = 0): Int = sp.getInt(key, default)

    fun updateSharedPreferencesInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getSharedPreferencesLong(key: String): Long = sp.getLong(key, 0L)

    fun updateSharedPreferencesLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun getSharedPreferencesBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    fun updateSharedPreferencesBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}
