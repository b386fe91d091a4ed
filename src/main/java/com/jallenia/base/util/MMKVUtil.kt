/*
 * Stores any value in the default MMKV according to its runtime type and reads it back according
 * to the type of the given default.
 */
package com.jallenia.base.util

import com.tencent.mmkv.MMKV

/**
 * Values in the default MMKV. [get] returns the stored value in the type of its default
 * (Boolean, Int, Long, Float, Double, String), so callers cast it: `MMKVUtil.get(key, 0L) as Long`.
 */
object MMKVUtil {
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    /** Stores [value] under [key]; null removes the key, other types are stored as their text. */
    fun save(key: String, value: Any?) {
        // Example: save(k, 3) stores an Int, while save(k, listOf(1, 2)) stores the text "[1, 2]".
        when (value) {
            null -> mmkv.removeValueForKey(key)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value.toString())
        }
    }

    /**
     * The default picks the decoder, so a value must be read with the type it was saved with. A
     * default of any other type falls back to the stored text and ignores the default.
     */
    operator fun <T> get(key: String, default: T): Any = when (default) {
        is Boolean -> mmkv.decodeBool(key, default)
        is Int -> mmkv.decodeInt(key, default)
        is Long -> mmkv.decodeLong(key, default)
        is Float -> mmkv.decodeFloat(key, default)
        is Double -> mmkv.decodeDouble(key, default)
        is String -> mmkv.decodeString(key, default) ?: default
        else -> get(key)
    }

    /** The value stored as text under [key], "" when there is none. */
    fun get(key: String): Any = mmkv.decodeString(key) ?: ""
}
