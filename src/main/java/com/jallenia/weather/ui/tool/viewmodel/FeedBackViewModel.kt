/*
 * Holds the feedback form state: the suggestion list from SuggestionCache, the selected index,
 * that item's quick descriptions, and OSS configuration fetched through getApi. loadSuggestions
 * publishes the cached list and, when it has items, selects the first one through updateSelection,
 * which changes isSelect on the shared beans in place and publishes them again.
 */
package com.jallenia.weather.ui.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.OSSBean
import com.jallenia.base.data.bean.SuggestionBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import unnamed.SuggestionCache

class FeedBackViewModel : BaseViewModel<BaseRepository<*>>() {
    val loading = MutableLiveData<Boolean>()
    val suggestions = MutableLiveData<List<SuggestionBean>>()
    val quickDescs = MutableLiveData<List<String>>()
    val imageUrl = MutableLiveData<String>()
    val ossConfig = MutableLiveData<OSSBean>()
    /**
     * -1 means nothing is selected, and updateSelection does nothing while the index is negative.
     */
    var selectedIndex: Int = -1
    var feedbackContent: String = ""
    var contact: String = ""

    fun updateQuickDescs(bean: SuggestionBean) {
        // A null or empty quickDesc leaves the descriptions already on show unchanged.
        bean.quickDesc?.takeIf { it.isNotEmpty() }?.let {
            quickDescs.value = bean.quickDesc
        }
    }

    fun loadSuggestions() {
        val data = SuggestionCache.instance.suggestions()
        suggestions.value = data
        if (!data.isNullOrEmpty()) {
            selectedIndex = 0
            updateSelection()
        }
    }

    fun loadOssConfig() {
        launch(
            {
                execute {
                    getApi().getOSSParam(hashMapOf())
                }
            },
            { result ->
                if (result is Result.Success) {
                    // Results other than success leave ossConfig unchanged.
                    ossConfig.value = result.data!!
                }
            }
        )
    }

    // Marks only the item at selectedIndex as selected and shows its quick descriptions
    fun updateSelection() {
        val data = suggestions.value
        if (data != null && selectedIndex >= 0) {
            data.forEachIndexed { index, item ->
                if (index == selectedIndex) {
                    data[index].isSelect = true
                    updateQuickDescs(data[index])
                } else {
                    data[index].isSelect = false
                }
            }
            // Assigning the same list again notifies observers, because the items changed in place
            // while the list reference stayed the same.
            suggestions.value = data
        }
    }
}
