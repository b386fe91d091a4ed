package com.jallenia.weather.ui.city.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.model.Place
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import unnamed.CityRepository
import unnamed.CityStore

/**
 * One level of the add-city pick: the places below a province or city, the saved ones marked;
 * a place of the last level is added on the server, any other opens the next level.
 */
class SecondaryCityViewModel : BaseViewModel<CityRepository>() {
    val loading = MutableLiveData<Boolean>()
    val addCityResult = MutableLiveData<Boolean>()
    val placeSelected = MutableLiveData<Place>()
    val placeList = MutableLiveData<List<Place>>()
    private var selectedAddresses: MutableList<MyAddressBean.RequestAddressBean> = ArrayList()

    /** The cities already saved: the whole list goes to the server with each addition. */
    fun setCityList(list: ArrayList<MyAddressBean.ItemAddressBean>) {
        selectedAddresses = list.mapTo(ArrayList()) { item ->
            MyAddressBean.RequestAddressBean().apply {
                areaId = item.areaId
                areaName = item.areaName
                areaLevel = item.areaLevel
                lat = item.lat
                lon = item.lon
                defaultPush = item.defaultPush
            }
        }
    }

    fun loadPlace(place: Place) {
        launch({ mRepository.findPlacesByParent(place.id.toString()) }, { result ->
            result.forEach { p -> if (selectedAddresses.any { it.areaId == p.id }) p.isSelect = true }
            placeList.value = result
        })
    }

    fun selectPlace(position: Int) {
        placeSelected.value = placeList.value?.get(position) ?: return
    }

    /** Adds the place at [position]; an already saved one gives false and is not sent. */
    fun addPlace(position: Int) {
        val place = placeList.value?.get(position) ?: return
        if (place.isSelect) {
            addCityResult.value = false
            return
        }
        val req = MyAddressBean.RequestAddressBean().apply {
            areaId = place.id
            areaName = place.name
            areaLevel = place.level?.toIntOrNull() ?: 0
            lat = place.lat
            lon = place.lon
            defaultPush = 0
        }
        selectedAddresses.add(req)
        loading.value = true
        launch({
            val map = hashMapOf(
                "dataList" to Gson().toJson(selectedAddresses),
                "handleType" to "1",
                "handleData" to Gson().toJson(listOf(req))
            )
            execute { getApi().addAddressData(map) }
        }, { result ->
            if (result is Result.Success) {
                CityStore.selectedId = req.areaId
                CityStore.saveRequest(req)
                addCityResult.value = true
            }
        })
    }
}
