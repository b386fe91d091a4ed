/*
 * Holds the last task centre data in memory only, so after the process restarts it is null until
 * set again.
 */
package unnamed

import com.jallenia.base.data.bean.TaskCenterData

/** The task centre's data as last loaded, so other pages can count their daily task in it. */
object TaskCenterCache {
    private var taskCenterData: TaskCenterData? = null

    fun getTaskCenterData(): TaskCenterData? = taskCenterData

    /**
     * Passing null clears the data.
     */
    fun setTaskCenterData(data: TaskCenterData?) {
        taskCenterData = data
    }
}
