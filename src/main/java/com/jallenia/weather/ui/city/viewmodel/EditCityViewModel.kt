/*
 * Manages a user's saved places and the located current place, taking both from CityStore and
 * publishing them through LiveData. getAddressList is the entry point: it marks which place
 * receives pushes and which is selected, rebuilds requestAddressList, then fills in each place's
 * sky icon and temperatures. The weather comes first from the JSON cache under "address_weather"
 * and then from one todaySkycon request per place. Deleting, reordering and choosing the push
 * place each call the server first, and only a success Result updates CityStore and the caches or
 * reloads through getAddressList. requestAddressList is the shared snapshot sent as dataList, so
 * it holds whatever the last getAddressList or updateRequestList call built.
 */
package com.jallenia.weather.ui.city.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.bean.MyAddressBean.ItemAddressBean
import com.jallenia.base.data.bean.MyAddressBean.RequestAddressBean
import com.jallenia.base.data.bean.WeatherShortBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.util.CacheUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CityRepository
import unnamed.CityStore
import org.greenrobot.eventbus.EventBus
import unnamed.CityChangeState
import unnamed.LocationEvent
import unnamed.WeatherIconUtils

class EditCityViewModel : BaseViewModel<CityRepository>() {

    /**
     * Request-shaped copy of the saved list, serialized as dataList by delPlaceByNet and
     * editPlaceByNet; it stays empty until getAddressList finds saved places or updateRequestList
     * is called.
     */
    private var requestAddressList: MutableList<RequestAddressBean> = mutableListOf()

    //存储返回的地址数据
    private val addressListLiveData = MutableLiveData<MutableList<ItemAddressBean>>()
    /**
     * Holds the located place apart from the saved list; after delCurrentPlace it holds a blank
     * ItemAddressBean rather than null.
     */
    private val currentPlaceLiveData = MutableLiveData<ItemAddressBean?>()
    private val isEditMode = MutableLiveData<Boolean>()

    // 数据加载完成标志
    private val _dataLoaded = MutableLiveData<Boolean>()
    val dataLoaded: MutableLiveData<Boolean> get() = _dataLoaded

    /**
     * Created only on the first getGson call, then reused for every request serialization.
     */
    private val gsonLazy = lazy { Gson() }

    /**
     * Sends a push-place request only for a current place that exists and has a positive areaId.
     */
    fun pushCurrentPlace() {
        val place = currentPlaceLiveData.value
        if (place != null && place.areaId > 0) {
            setPushPlace(place)
        }
    }

    /**
     * 获取地址列表
     */
    fun getAddressList() {
        val placeList = CityStore.addressList
        val currentPlace = CityStore.currentPlace
        // With no saved places there is nothing to mark, so the store values are published
        // directly and the loaded flag is raised before any weather arrives; currentPlace may be
        // null here, and loopGetWeather handles that.
        if (placeList.isEmpty()) {
            currentPlaceLiveData.value = currentPlace
            addressListLiveData.value = placeList
            _dataLoaded.value = true // 标记数据已加载
            viewModelScope.launch {
                loopGetWeather(placeList, currentPlace)
            }
        } else {
            // 先处理本地逻辑
            viewModelScope.launch {
                // This branch needs CityStore.currentPlace set, because !! throws on null;
                // selection runs before updateRequestList so each request entry copies the
                // corrected defaultPush value.
                updateDefaultSelection(placeList, currentPlace!!)
                updateRequestList(placeList)

                // 再获取天气数据
                loopGetWeather(placeList, currentPlace)
            }
        }
    }

    /**
     * Rewrites defaultPush and select on every saved place and on the current place from the
     * stored ids, falling back to the first saved place when nothing matches. Example: saved ids
     * [101, 202], current 303, defaultPushId 999, selectedId 202; no default matches, so 101
     * becomes defaultPushId and is sent through setPushPlace, while 202 stays selected.
     */
    private fun updateDefaultSelection(
        placeList: MutableList<ItemAddressBean>,
        currentPlace: ItemAddressBean
    ) {
        val defaultPushId = CityStore.defaultPushId
        var isHasDefault = false
        var isHasSelect = false
        val selectedId = CityStore.selectedId

        // 没有就是第一个  并且push才算上是第一个 如果都没有 默认当前位置选中并展示

        placeList.forEachIndexed { index, item ->
            if (item.areaId == defaultPushId) {
                item.defaultPush = 1 // 设置选中
                isHasDefault = true
            } else {
                item.defaultPush = 0
            }

            if (item.areaId == selectedId) {
                isHasSelect = true
            }
            item.select = item.areaId == selectedId
        }

        // The current place counts as a match too, so when it holds the push id the first saved
        // place is not forced to become the default.
        if (currentPlace.areaId == defaultPushId) {
            currentPlace.defaultPush = 1
            isHasDefault = true
        } else {
            currentPlace.defaultPush = 0
        }

        if (currentPlace.areaId == selectedId) {
            isHasSelect = true
        }
        currentPlace.select = currentPlace.areaId == selectedId

        // defaultPushId is stored before setPushPlace runs, so the getAddressList reload on its
        // success finds a match and does not send another request.
        if (!isHasDefault && placeList.size > 0) {
            CityStore.defaultPushId = placeList[0].areaId
            placeList[0].defaultPush = 1
            setPushPlace(placeList[0])
        }

        if (!isHasSelect && placeList.size > 0) {
            CityStore.selectedId = placeList[0].areaId
            placeList[0].select = true
        }
        // Selects the current place when there are no saved places.
        if (placeList.size <= 0) {
            currentPlace.select = true
            CityStore.selectedId = currentPlace.areaId
        }

        // Published only after all flags are set, so observers never see a half-marked list.
        currentPlaceLiveData.value = currentPlace
        addressListLiveData.value = placeList
        _dataLoaded.value = true // 标记数据已加载
    }

    private suspend fun loopGetWeather(
        placeList: MutableList<ItemAddressBean>,
        currentPlace: ItemAddressBean?
    ) {

        // Cached values are applied first so the list shows the last known weather before the
        // network requests finish; the cache is a JSON array of ItemAddressBean written at the end
        // of this method.
        val cacheAddress = CacheUtil.getSharedPreferences("address_weather")
        if (cacheAddress != null) {
            // 使用 Gson 解析 JSON 字符串
            val beanList: List<ItemAddressBean>? =
                Gson().fromJson(cacheAddress, object : TypeToken<List<ItemAddressBean>>() {}.type)

            if (!beanList.isNullOrEmpty()) {
                beanList.forEach { bean ->
                    if (currentPlace != null && bean.areaId == currentPlace.areaId) {
                        // 天气图标
                        currentPlace.skycon = bean.skycon
                        currentPlace.maxTemp = bean.maxTemp
                        currentPlace.minTemp = bean.minTemp
                        currentPlaceLiveData.value = currentPlace
                    }

                    // Only the first saved place with the same areaId takes the cached values.
                    for (index in placeList.indices) {
                        val itemAddressBean = placeList[index]
                        if (itemAddressBean.areaId == bean.areaId) {
                            // 天气图标
                            itemAddressBean.skycon = bean.skycon
                            itemAddressBean.maxTemp = bean.maxTemp
                            itemAddressBean.minTemp = bean.minTemp
                            // Update the modified object back into the list
                            placeList[index] = itemAddressBean
                            break
                        }
                    }
                }
                addressListLiveData.value = placeList
            }
        }

        if (currentPlace != null) {
            val params = HashMap<String, String>()
            params["cityId"] = currentPlace.areaId.toString()
            params["lon"] = currentPlace.lon
            params["lat"] = currentPlace.lat
            // Each request runs on IO and resumes on viewModelScope's main dispatcher, so the
            // LiveData writes after it stay on the main thread; the requests run one after
            // another, not in parallel.
            val todaySkyconResult = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
                execute { getApi().todaySkycon(params) }
            }
            if (todaySkyconResult is Result.Success<WeatherShortBean>) {
                // 天气图标
                currentPlace.skycon = WeatherIconUtils.toSkycon(todaySkyconResult.data.skyconNum)
                currentPlace.maxTemp = todaySkyconResult.data.maxTemperature.toInt()
                currentPlace.minTemp = todaySkyconResult.data.minTemperature.toInt()
                currentPlaceLiveData.value = currentPlace
            }
        }

        // A failed request leaves the cached or earlier values in place rather than clearing them.
        placeList.forEachIndexed { index, itemAddressBean ->
            val params = HashMap<String, String>()
            params["cityId"] = itemAddressBean.areaId.toString()
            params["lon"] = itemAddressBean.lon
            params["lat"] = itemAddressBean.lat
            val todaySkyconResult = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
                execute { getApi().todaySkycon(params) }
            }
            if (todaySkyconResult is Result.Success<WeatherShortBean>) {
                // 天气图标
                itemAddressBean.skycon = WeatherIconUtils.toSkycon(todaySkyconResult.data.skyconNum)
                itemAddressBean.maxTemp = todaySkyconResult.data.maxTemperature.toInt()
                itemAddressBean.minTemp = todaySkyconResult.data.minTemperature.toInt()
            }
            // Update the modified object back into the list
            placeList[index] = itemAddressBean
        }

        addressListLiveData.value = placeList

        // The cache is rewritten with the current place first and then the saved places, each
        // carrying whatever weather it now holds.
        val beanList = mutableListOf<ItemAddressBean>()
        if (currentPlace != null) {
            beanList.add(currentPlace)
        }
        beanList.addAll(placeList)
        val jsonString = Gson().toJson(beanList)
        CacheUtil.updateSharedPreferences("address_weather", jsonString)
    }

    fun getAddressLiveData(): MutableLiveData<MutableList<ItemAddressBean>> {
        return addressListLiveData
    }

    fun getCurrentPlaceLiveData(): MutableLiveData<ItemAddressBean?> {
        return currentPlaceLiveData
    }

    private fun getGson(): Gson {
        return gsonLazy.value
    }

    /**
     * Requires CityStore.currentPlace to be set. The DELETE event carries its id and is posted
     * before the store fields are cleared. An empty ItemAddressBean is published instead of null,
     * so observers of the current place get a non-null value.
     */
    fun delCurrentPlace() {
        viewModelScope.launch {
            val place = CityStore.currentPlace!!
            val placeId = place.areaId
            EventBus.getDefault().post(
                LocationEvent(
                    deleteId = placeId,
                    currentState = CityChangeState.DELETE
                )
            )
            CityStore.currentPlace = null
            CityStore.currentPlaceCode = ""
            CityStore.isLocationCleared = true
            getCurrentPlaceLiveData().value = ItemAddressBean()
        }
    }

    fun setEditMode(isEditMode: Boolean) {
        this.isEditMode.value = isEditMode
    }

    fun setPushPlaceAt(position: Int) {
        // Does nothing when the list LiveData has no value, but get throws
        // IndexOutOfBoundsException for a position outside the list.
        val itemAddressBean = addressListLiveData.value?.get(position)
        itemAddressBean?.let {
            setPushPlace(it)
        }
    }

    /**
     * Sends the place as the push target, and only the name field matching areaLevel is filled.
     * Example: areaLevel 3 sends areaName as chooseAreaName with empty province, city and street
     * names; a level outside 1 to 4 sends all four empty.
     */
    fun setPushPlace(item: ItemAddressBean) {
        val areaId = item.areaId.toString()
        val areaLevel = item.areaLevel.toString()
        val lon = item.lon
        val lat = item.lat
        var provinceName = ""
        var cityName = ""
        var areaName = ""
        var streetName = ""
        when (item.areaLevel) {
            1 -> provinceName = item.areaName
            2 -> cityName = item.areaName
            3 -> areaName = item.areaName
            4 -> streetName = item.areaName
        }

        launch({
            val params = HashMap<String, String>()
            params["chooseCityId"] = areaId
            params["chooseCityLevel"] = areaLevel
            params["chooseProvinceName"] = provinceName
            params["chooseCityName"] = cityName
            params["chooseAreaName"] = areaName
            params["chooseStreetName"] = streetName
            params["chooseLon"] = lon
            params["chooseLat"] = lat
            execute { getApi().setChooseCity(params) }
        }) {
            // On success the id is stored, and getAddressList reruns selection and fetches weather
            // again for every place.
            if (it is Result.Success) {
                CityStore.defaultPushId = item.areaId
                getAddressList()
            }
        }
    }

    /**
     * Updates local state after a confirmed deletion: the LiveData list is edited in place, the
     * store and the per-area cache key are cleared, and the entry is dropped from the weather
     * cache.
     */
    fun removePlaceById(areaId: Int) {
        val currList = addressListLiveData.value
        currList?.let { list ->
            list.find { it.areaId == areaId }?.let { item ->
                list.remove(item)
            }
        }

        EventBus.getDefault().post(LocationEvent(deleteId = areaId, currentState = CityChangeState.DELETE))
        CityStore.removePlace(areaId)
        CacheUtil.updateSharedPreferences(areaId.toString(), "")   //清除缓存

        // The same list instance is assigned back so observers are notified of the removal.
        addressListLiveData.value = currList

        val cacheAddress = CacheUtil.getSharedPreferences("address_weather")
        if (cacheAddress != null) {
            // 使用 Gson 解析 JSON 字符串 得到城市对应的天气只是等数据
            val beanList: List<ItemAddressBean> =
                Gson().fromJson(cacheAddress, object : TypeToken<List<ItemAddressBean>>() {}.type)

            val localAddressList = beanList.toMutableList()

            // An empty cached list is left as it is, and nothing is written.
            if (localAddressList.isNullOrEmpty()) return

            for (bean in localAddressList) {
                if (areaId == bean.areaId) {
                    localAddressList.remove(bean)
                    // Stopping right after remove avoids a ConcurrentModificationException from
                    // continuing the for-each over the list being changed.
                    break
                }
            }
            val jsonString = Gson().toJson(localAddressList)
            CacheUtil.updateSharedPreferences("address_weather", jsonString)
        }

    }

    /**
     * 执行删除地址网络请求
     */
    fun removePlace(place: ItemAddressBean) {
        val deleteAddress = RequestAddressBean()
        deleteAddress.areaId = place.areaId
        deleteAddress.areaName = place.areaName
        deleteAddress.areaLevel = place.areaLevel
        deleteAddress.lat = place.lat
        deleteAddress.lon = place.lon
        // The deleted place is always sent with defaultPush 0.
        deleteAddress.defaultPush = 0
        delPlaceByNet(deleteAddress)
    }

    /**
     * 执行删除地址网络请求
     */
    fun delPlaceByNet(addressBean: MyAddressBean.RequestAddressBean) {
        val deleteDataList = mutableListOf<MyAddressBean.RequestAddressBean>()
        deleteDataList.add(addressBean)

        // Both lists are serialized before the request starts, so later changes to
        // requestAddressList do not affect this call; dataList carries the whole list and
        // handleData only the place being deleted.
        val dataList = getGson().toJson(requestAddressList)
        val handleData = getGson().toJson(deleteDataList)

        launch({
            val params = HashMap<String, String>()
            //这个数据表示请求默认全量的数据
            params["dataList"] = dataList
            params["handleType"] = "3"
            params["handleData"] = handleData
            execute { getApi().addAddressData(params) }
        }) {
            // Local removal happens only after the server confirms; on any other Result the list
            // and caches stay unchanged.
            if (it is Result.Success) {
                val areaId = addressBean.areaId
                removePlaceById(areaId)
            }
        }
    }

    /**
     * 执行编辑地址网络请求
     */
    fun editPlaceByNet() {
        // Sends the order requestAddressList holds at call time, with empty handleData, so no
        // single place is named as the one being handled.
        val dataList = getGson().toJson(requestAddressList)

        launch({
            val params = HashMap<String, String>()
            //这个数据表示请求默认全量的数据
            params["dataList"] = dataList
            params["handleType"] = "3"
            params["handleData"] = ""
            execute { getApi().addAddressData(params) }
        }) {
            // Example of the reorder: requestAddressList ids [202, 101] and stored ids [101, 303,
            // 202] give [202, 101, 303], because 303 is absent and ranks at Int.MAX_VALUE;
            // sortedBy is stable, so several absent places keep their relative order.
            if (it is Result.Success) {
                // The saved list takes the new order (places not sent keep theirs, after them).
                CityStore.saveAddressList(CityStore.addressList.sortedBy { item ->
                    requestAddressList.indexOfFirst { r -> r.areaId == item.areaId }.let { i -> if (i < 0) Int.MAX_VALUE else i }
                })
                getAddressList()
            }
        }
    }

    fun getIsEditMode(): MutableLiveData<Boolean> {
        return isEditMode
    }

    /**
     * 将原有的收藏列表item 数据转化为请求的收藏列表数据
     */
    fun updateRequestList(list: MutableList<ItemAddressBean>) {

        // Copies six fields per place into a new list and swaps the field to it; an empty input
        // leaves requestAddressList empty, and that empty list is then sent as dataList.
        val dataList = mutableListOf<RequestAddressBean>()
        list.forEach { itemAddressBean ->
            val requestAddressBean = RequestAddressBean()
            requestAddressBean.areaId = itemAddressBean.areaId
            requestAddressBean.areaName = itemAddressBean.areaName
            requestAddressBean.areaLevel = itemAddressBean.areaLevel
            requestAddressBean.lat = itemAddressBean.lat
            requestAddressBean.lon = itemAddressBean.lon
            requestAddressBean.defaultPush = itemAddressBean.defaultPush
            dataList.add(requestAddressBean)
        }
        requestAddressList = dataList
    }
}
