/*
 * Holds only a loggedOut LiveData flag for observers; nothing in this class sets it.
 */
package com.jallenia.weather.ui.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel

class AboutViewModel : BaseViewModel<BaseRepository<*>>() {
    val loggedOut = MutableLiveData<Boolean>()
}
