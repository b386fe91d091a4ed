/*
 * Serialises the task centre data with Gson and writes it to MMKV under a fixed key.
 */
package unnamed

import com.google.gson.Gson
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.util.MMKVUtil

/** The task centre's data as last shown, kept in MMKV (as JSON). */
object TaskDataStore {
    private const val KEY = "task_center_data"

    /**
     * A new Gson is made for each save.
     */
    fun save(data: TaskCenterData) = MMKVUtil.save(KEY, Gson().toJson(data))
}
