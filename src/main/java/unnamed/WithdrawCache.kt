/*
 * Reads the bundled default withdraw list from assets, and stores a given list as Gson JSON in
 * MMKV under one key.
 */
package unnamed

import com.google.gson.Gson
import com.jallenia.base.data.bean.WithDrawItem
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils

/** The withdraw amounts offered: the server's list, or the bundled default one. */
object WithdrawCache {
    private const val KEY = "withdraw_items"

    fun loadDefaultJson(): String =
        Utils.getApp().assets.open("withdraw_default.json").bufferedReader().use { it.readText() }

    fun saveList(list: List<WithDrawItem>) = MMKVUtil.save(KEY, Gson().toJson(list))
}
