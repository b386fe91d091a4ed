/*
 * Loads a group's classes through the repository, marks one as selected by a stored index, then
 * loads that class's keywords, publishing both lists through LiveData. Control runs
 * loadClassesByGroupId, then updateSelection, then loadKeywordsByClassId. setSelectedIndex only
 * stores the index, so updateSelection must run afterwards to apply it.
 */
package com.jallenia.weather.ui.calendar.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.model.JiemengClass
import com.jallenia.base.data.model.JiemengKeyword
import unnamed.JiemengRepository

class JiemengGroupViewModel : BaseViewModel<JiemengRepository>() {
    /**
     * A negative value skips both selection and the keyword load.
     */
    private var selectedIndex = 0 // 当前选中的类别索引，默认0

    val classes = MutableLiveData<List<JiemengClass>>()
    val keywords = MutableLiveData<List<JiemengKeyword>>()

    fun loadClassesByGroupId(groupId: Int) {
        launch(
            {
                mRepository.getClassesByGroupId(groupId)
            },
            { list ->
                classes.value = list
                updateSelection() // 更新选中状态并触发查询
            }
        )
    }

    fun updateSelection() {
        classes.value?.let {
            if (selectedIndex >= 0) {
                var selectedId = 0

                // With selectedIndex 2 and four classes, only the third class gets select true. An
                // index past the end flags none and leaves selectedId at 0, so no keywords load.
                it.forEachIndexed { index, jiemengClass ->
                    if (index == selectedIndex) {
                        it[index].select = true
                        selectedId = jiemengClass.id
                    } else {
                        it[index].select = false
                    }
                }
                // The list was changed in place, so assigning it again notifies observers of the
                // new flags.
                classes.value = it

                // 当找到选中的id时，调用查询函数
                if (selectedId != 0) {
                    loadKeywordsByClassId(selectedId)
                }
            }
        }
    }

    fun loadKeywordsByClassId(classId: Int) {
        launch(
            {
                mRepository.getKeywordsByClassId(classId)
            },
            { list ->
                keywords.value = list
            }
        )
    }

    // 提供设置选中索引的方法
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }
}
