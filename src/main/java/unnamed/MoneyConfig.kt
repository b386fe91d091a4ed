/*
 * Reads and writes reward settings in the default MMKV store. Lists are saved as Gson JSON strings
 * and parsed back through an array type. A few figures are fixed in code rather than stored.
 */
package unnamed

import com.jallenia.base.data.bean.AppConfigBean
import com.tencent.mmkv.MMKV

/** Reward figures from the server's app config (saved at the splash), kept in MMKV. */
object MoneyConfig {
    /**
     * Looked up on every access rather than held, so MMKV must be initialised before the first
     * call.
     */
    private val mmkv: MMKV get() = MMKV.defaultMMKV()
    private val gson = com.google.gson.Gson()

    /** the new user's red packet in yuan, e.g. "5.88" */
    fun getCashAmount(): String = mmkv.decodeString("new_gift_money", "5.88") ?: "5.88"
    fun setNewGiftMoney(money: String) { mmkv.encode("new_gift_money", money) }

    /**
     * A null list is stored as an empty JSON array, so the getter then returns an empty list
     * rather than null.
     */
    fun setIdiomExtraRewardParams(list: List<AppConfigBean.IdiomExtraRewardParam>?) {
        mmkv.encode("idiom_extra_reward_params", gson.toJson(list ?: emptyList<AppConfigBean.IdiomExtraRewardParam>()))
    }

    /**
     * Returns null only when the key was never written. Parsing into an array class lets Gson keep
     * the element type, which a generic List would lose.
     */
    fun getIdiomExtraRewardParams(): List<AppConfigBean.IdiomExtraRewardParam>? =
        mmkv.decodeString("idiom_extra_reward_params")?.let {
            gson.fromJson(it, Array<AppConfigBean.IdiomExtraRewardParam>::class.java).toList()
        }

    fun setIdiomDailyLimit(limit: Int) { mmkv.encode("idiom_daily_limit", limit) }

    /** idiom answers per round; a reward video opens the next round */
    fun roundSize(): Int = 10

    /** answers a reward video gives when a round is used up */
    fun getExtraRewardCount(): Int = 1
    fun setNextInsertDelaySeconds(seconds: Int) { mmkv.encode("next_insert_delay_seconds", seconds) }
    fun setIdiomIntervalSeconds(seconds: Int) { mmkv.encode("idiom_interval_seconds", seconds) }
    fun setNextInfoDelaySeconds(seconds: Int) { mmkv.encode("next_info_delay_seconds", seconds) }
}
