/*
 * Searches keywords through the repository and publishes the matching list to keywordResults for
 * observers.
 */
package com.jallenia.weather.ui.calendar.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.model.JiemengKeyword
import unnamed.JiemengRepository

class JiemengSearchViewModel : BaseViewModel<JiemengRepository>() {
    val keywordResults = MutableLiveData<List<JiemengKeyword>>()
    fun searchKeyword(keyword: String) {
        // An empty query publishes an empty list, which clears earlier results, and makes no
        // repository call.
        if (keyword.isNotEmpty().not()) {
            keywordResults.value = ArrayList()
            return
        }
        launch(
            {
                mRepository.searchKeywords(keyword)
            },
            {
                keywordResults.value = it
            }
        )
    }
}
