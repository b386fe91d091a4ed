/*
 * Backs a city-picking screen by keeping LiveData lists of places from the local cache, a name
 * search and a level or parent lookup, and marking the ones already chosen. Picking an unselected
 * place from any list adds a request bean to selectedAddresses and uploads it through
 * addPlaceByNet, which persists it to CityStore and posts true to selectedState when the upload
 * succeeds. setSelectedAddresses should run before the lists load, because markSelected compares
 * each place with that list. getLocalPlaceByLocation separately turns a coordinate into a stored
 * current place, using nearestPlace when the repository finds nearby candidates.
 */
package com.jallenia.weather.ui.city.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.model.Place
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.AppModeChecker
import unnamed.CityRepository
import unnamed.CityStore
import unnamed.DoubleCompare
import unnamed.DoubleParser
import unnamed.EmptyPlaceholder
import org.greenrobot.eventbus.EventBus
import unnamed.PlaceCache

class AddCityViewModel : BaseViewModel<CityRepository>() {
    /**
     * Comes from PlaceCache and is marked through markSelected.
     */
    private val localPlaces = MutableLiveData<List<Place>>()
    private val placesByName = MutableLiveData<List<Place>>()
    /**
     * Filled by findPlaceByLevel without markSelected, so isSelect here is whatever the repository
     * returned.
     */
    private val cityPlaces = MutableLiveData<List<Place>>()
    /**
     * Guards addPlaceByNet so that only one upload runs at a time.
     */
    private var isAdding = false
    private val selectedState = MutableLiveData<Boolean>()
    private val addingState = MutableLiveData<Boolean>()
    private val selectedPlaceState = MutableLiveData<Place>()
    private val toastState = MutableLiveData<Boolean>()
    /**
     * Replaced as a whole by setSelectedAddresses, then changed in place by the select methods and
     * by failed uploads.
     */
    private var selectedAddresses: MutableList<MyAddressBean.RequestAddressBean> = ArrayList()
    private var currentPlace = Place()
    private val gsonLazy = lazy { Gson() }

    /**
     * Sets isSelect on every place whose id equals some selected areaId, changing the Place
     * objects themselves, and never clears the flag. The result keeps the input order, and an
     * empty input gives an empty list.
     */
    private fun markSelected(selections: List<Place>): List<Place> {
        val result = ArrayList<Place>()
        selections.forEach { place ->
            selectedAddresses.forEach { selected ->
                if (place.id == selected.areaId) {
                    place.isSelect = true
                }
            }
            result.add(place)
        }
        return result
    }

    private fun getGson(): Gson = gsonLazy.value

    /**
     * Returns the live list itself, so later adds and removes show through any reference a caller
     * keeps.
     */
    fun getSelectedAddresses(): List<MyAddressBean.RequestAddressBean> = selectedAddresses

    /**
     * A null bean gives id 0 and empty strings, but isSelect is still set to true.
     */
    fun updateCurrentPlace(bean: MyAddressBean.ItemAddressBean?) {
        currentPlace.isSelect = true
        currentPlace.id = bean?.areaId ?: 0
        currentPlace.name = bean?.areaName ?: ""
        currentPlace.lat = bean?.lat ?: ""
        currentPlace.lon = bean?.lon ?: ""
    }

    /**
     * Copies each item into a new request bean, so later changes to areas do not reach the stored
     * selection.
     */
    fun setSelectedAddresses(areas: List<MyAddressBean.ItemAddressBean>) {
        val mutableList = ArrayList<MyAddressBean.RequestAddressBean>()
        areas.forEach { item ->
            val request = MyAddressBean.RequestAddressBean()
            request.areaId = item.areaId
            request.areaName = item.areaName
            request.areaLevel = item.areaLevel
            request.lat = item.lat
            request.lon = item.lon
            request.defaultPush = item.defaultPush
            mutableList.add(request)
        }
        this.selectedAddresses = mutableList
    }

    fun getLocalPlaceByLocation(
        lon: String,
        lat: String,
        placeName: String,
        areaId: Int,
        callBack: () -> Unit
    ) {
        viewModelScope.launch {
            val places = mRepository.getNearbyPlaces(lon.toDouble(), lat.toDouble(), 0.1)
            val item = MyAddressBean.ItemAddressBean()
            if (places.isEmpty()) {
                // No known place nearby: store the raw location as given
                item.setAreaId(areaId)
                item.setLon(lon)
                item.setLat(lat)
                item.setAreaName(placeName)
                item.setLocation(true)
                CityStore.saveName(placeName)
                CityStore.currentPlace = item
                // CityStore.selectedId is set only in this branch, not when a nearby place is
                // matched.
                CityStore.selectedId = areaId
                callBack()
            } else {
                // The list is non-empty here, so the list[0] access in nearestPlace has an
                // element.
                val place = nearestPlace(lon, lat, placeName, places)
                item.setAreaId(place.id)
                item.setAreaName(place.name)
                // level, lon and lat must be non-null on a matched place, and level must be an
                // integer string, or these lines throw.
                item.setAreaLevel(place.level!!.toInt())
                item.setLon(place.lon!!)
                item.setLat(place.lat!!)
                item.setParentName(place.parentName ?: "")
                item.setLocation(true)
                CityStore.saveName(item.areaName)
                CityStore.currentPlace = item
                callBack()
            }
        }
    }

    fun getAddingState(): MutableLiveData<Boolean> {
        return addingState
    }

    fun getPlacesByName(): MutableLiveData<List<Place>> {
        return placesByName
    }

    fun getSelectedPlaceState(): MutableLiveData<Place> {
        return selectedPlaceState
    }

    fun selectFromSearch(index: Int) {
        // An out-of-range index throws, while a list that is not loaded yet just returns.
        val place = placesByName.value?.get(index) ?: return
        // Picking an already chosen place posts false and starts no upload.
        if (place.isSelect) {
            selectedState.value = false
            return
        }
        val req = MyAddressBean.RequestAddressBean()
        req.areaId = place.id
        req.areaName = place.name
        req.areaLevel = place.level?.toInt() ?: 0
        req.lat = place.lat
        req.lon = place.lon
        req.defaultPush = 0
        // The bean is added before the upload so that the dataList JSON built in addPlaceByNet
        // already includes it.
        selectedAddresses.add(req)
        addPlaceByNet(req)
    }

    fun findPlaceByName(name: String) {
        launch({ mRepository.searchPlacesByName(name) }, { result ->
            placesByName.value = markSelected(result)
        })
    }

    fun findPlaceByLevel(level: String) {
        launch({ mRepository.findPlacesByLevel(level) }, { result ->
            cityPlaces.value = result
        })
    }

    fun selectCityPlace(index: Int) {
        val place = cityPlaces.value?.get(index) ?: return
        if (place.isSelect) {
            selectedState.value = false
            return
        }
        // For names outside MUNICIPALITY_ARR the place itself is posted at once. For every name,
        // the first child from the parent lookup is then posted when it arrives.
        if (!Constants.MUNICIPALITY_ARR.contains(place.name)) {
            selectedPlaceState.value = place
        }
        launch({ mRepository.findPlacesByParent(place.id.toString()) }, { result ->
            selectedPlaceState.value = result[0]
        })
    }

    fun loadLocalPlaces() {
        val results = markSelected(PlaceCache.allPlaces())
        localPlaces.value = results
    }

    fun addPlaceByNet(obj: MyAddressBean.RequestAddressBean) {
        // addingState is set to true here and is never set back to false in this class.
        addingState.value = true
        val req = ArrayList<MyAddressBean.RequestAddressBean>().apply {
            add(obj)
        }
        // Only one upload at a time; a place picked meanwhile leaves the list again, so no later
        // upload carries it.
        if (isAdding) {
            selectedAddresses.remove(obj)
            return
        }
        // isAdding is cleared in both the result and the error callbacks, so a failed upload does
        // not block later ones. Only a Success result persists obj and posts true to
        // selectedState; a failed one takes obj out of the list again.
        launch({
            isAdding = true
            // Sends the whole selection as dataList and only the new bean as handleData, with
            // handleType "1".
            val json = getGson().toJson(getSelectedAddresses())
            val json2 = getGson().toJson(req)
            execute {
                val map = HashMap<String, String>()
                map["dataList"] = json
                map["handleType"] = "1"
                map["handleData"] = json2
                getApi().addAddressData(map)
            }
        }, { result ->
            if (result is Result.Success) {
                CityStore.selectedId = obj.areaId
                CityStore.saveRequest(obj)
                selectedState.value = true
                if (AppModeChecker.isFifteenDayMode()) {
                    EventBus.getDefault().post(EmptyPlaceholder())
                }
            } else selectedAddresses.remove(obj)
            isAdding = false
        }, {
            selectedAddresses.remove(obj)
            isAdding = false
        })
    }

    fun selectLocalPlace(index: Int) {
        val place = localPlaces.value?.get(index) ?: return
        if (place.isSelect) {
            selectedState.value = false
            return
        }
        val req = MyAddressBean.RequestAddressBean()
        req.areaId = place.id
        req.areaName = place.name
        // TextUtils.isEmpty also treats a null level as empty, so a missing level becomes 0 rather
        // than reaching toInt.
        req.areaLevel = if (!TextUtils.isEmpty(place.level)) place.level?.toInt() ?: 0 else 0
        req.lat = place.lat
        req.lon = place.lon
        req.defaultPush = 0
        selectedAddresses.add(req)
        addPlaceByNet(req)
    }

    fun getSelectedState(): MutableLiveData<Boolean> {
        return selectedState
    }

    fun getCityPlaces(): MutableLiveData<List<Place>> {
        return cityPlaces
    }

    fun findTopLevelPlaces() {
        findPlaceByLevel("1")
    }

    fun getLocalPlaces(): MutableLiveData<List<Place>> {
        return localPlaces
    }

    /**
     * Writes the squared coordinate distance into each place, sorts the list in place and returns
     * index 0. For a target of (120.0, 30.0), a place at (120.1, 30.0) gets 0.01 and one at
     * (120.0, 30.2) gets 0.04.
     */
    fun nearestPlace(
        lon: String,
        lat: String,
        placeName: String,
        list: MutableList<Place>
    ): Place {
        val lonValue = lon.toDouble()
        val latValue = lat.toDouble()
        for (place in list) {
            val placeLon = place.lon?.let { DoubleParser.parse(it) }
            val placeLat = place.lat?.let { DoubleParser.parse(it) }
            // A place whose coordinates give null keeps whatever distance it already had.
            if (placeLon != null && placeLat != null) {
                // Squared distance is enough for ordering
                place.distance = (placeLon - lonValue) * (placeLon - lonValue) + (placeLat - latValue) * (placeLat - latValue)
            }
        }
        if (list.size > 1) {
            list.sortWith(DistanceComparator())
        }
        // A non-empty placeName overwrites the name of the chosen Place object, which also changes
        // it inside the caller's list.
        if (placeName.isNotEmpty()) {
            list[0].name = placeName
        }
        return list[0]
    }

    /**
     * Reloads the local list right away and starts the asynchronous fetch of level "1" places.
     */
    fun refresh() {
        loadLocalPlaces()
        findTopLevelPlaces()
    }

    /**
     * Orders places by their distance field through DoubleCompare, and nearestPlace relies on
     * index 0 after sorting being the nearest.
     */
    private inner class DistanceComparator : Comparator<Place> {
        override fun compare(o1: Place, o2: Place): Int {
            return DoubleCompare.compare(o1.distance, o2.distance)
        }
    }
}
