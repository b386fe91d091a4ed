/*
 * Saves and reads one count in MMKV under a fixed key.
 */
package unnamed

import com.jallenia.base.util.MMKVUtil

/** The phone fragments collected (of 100), as the server last reported them. */
object ShardStore {
    private const val KEY = "phone_fragment_count"

    fun saveProgress(count: Int) = MMKVUtil.save(KEY, count)

    /**
     * Defaults to 0. The cast throws if something other than an Int was stored under the key.
     */
    fun getProgress(): Int = MMKVUtil.get(KEY, 0) as Int
}
