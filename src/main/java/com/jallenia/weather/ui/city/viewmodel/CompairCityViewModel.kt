/*
 * Drives a two-city comparison screen. The screen pages down the place hierarchy: it loads level-1
 * places first, then the children of each place the user picks. It then fetches contrast data for
 * two area ids. Results are published through LiveData. currentPlace holds the last pick, which
 * buildPlaceList reads when the next child list arrives.
 */
package com.jallenia.weather.ui.city.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.bean.WeatherAreaBean
import com.jallenia.base.data.model.Place
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import unnamed.CityRepository

/**
 * 城市对比 ViewModel
 */
class CompairCityViewModel : BaseViewModel<CityRepository>() {
    val areaLiveData = MutableLiveData<WeatherAreaBean>()
    val secondAreaLiveData = MutableLiveData<WeatherAreaBean>()
    val placeListLiveData = MutableLiveData<List<Place>>()
    private val checkedLiveData = MutableLiveData<Boolean>()
    private val selectedPlaceLiveData = MutableLiveData<Place>()
    private var currentPlace = Place()
    private var selectedAddresses = mutableListOf<MyAddressBean.RequestAddressBean>()

    /**
     * Changes both the given list and its Place objects. It flags every place whose id equals the
     * areaId of an entry in selectedAddresses.
     */
    private fun buildPlaceList(places: MutableList<Place>): List<Place> {
        // A municipality that is not at level "1" is put back at index 0, so it can be picked as
        // well as its own children.
        if (currentPlace.level != "1" && Constants.MUNICIPALITY_ARR.contains(currentPlace.name)) {
            places.add(0, currentPlace)
        }
        val placeList = mutableListOf<Place>()
        places.forEach { place ->
            selectedAddresses.forEach {
                if (place.id == it.areaId) {
                    place.isSelect = true
                }
            }
            placeList.add(place)
        }
        return placeList
    }

    /**
     * 根据级别查询城市地区
     */
    fun findPlaceByLevel(level: String) {
        launch({ mRepository.findPlacesByLevel(level) }, {
            placeListLiveData.value = it
        })
    }

    /**
     * 获取对比数据
     */
    fun getRealCompairInfo(areaId: String, otherAreaId: String) {
        launch({
            val params = hashMapOf<String, String>()
            params["areaId"] = areaId
            params["areaIdTwo"] = otherAreaId
            execute { api.getAreaContrast(params) }
        }, { result ->
            if (result is Result.Success) {
                // Index 0 feeds areaLiveData and index 1 feeds secondAreaLiveData. A list of fewer
                // than two leaves both unchanged.
                val list = result.data
                if (list.size > 1) {
                    areaLiveData.value = list[0]
                    secondAreaLiveData.value = list[1]
                }
            }
        })
    }

    /**
     * 加载省份列表
     */
    fun loadProvinces() {
        // Level "1" is the same level that buildPlaceList treats as top level and never prepends.
        findPlaceByLevel("1")
    }

    /**
     * 选择需要对比的城市
     */
    fun selectCityPlace(position: Int) {
        placeListLiveData.value?.get(position)?.let { place ->
            if (place.isSelect) {
                checkedLiveData.value = false
                return
            }
            // Municipality names are never published as the selected place, but the method still
            // goes on to load their children.
            if (!Constants.MUNICIPALITY_ARR.contains(place.name))
                selectedPlaceLiveData.value = place
            // The picked place heads its child list when it is a municipality's city.
            currentPlace = place
            // The place's id is passed as a string to load its children, and the result goes
            // through buildPlaceList before it replaces the list.
            launch({ mRepository.findPlacesByParent(place.id.toString()) }, {
                placeListLiveData.value = buildPlaceList(it)
            })
        }
    }
}
