/*
 * Keeps the weather home screen's list of addresses and the matching page fragments, and runs the
 * sign-in and double-point reward requests. init or loadCurrentLocation fill addressItems,
 * normally with the located city first, then set listReady from false to true so observers can
 * call createFragments. requestLocation, addAmapLocation and addLocationWhenNoAddress turn
 * coordinates into an address through the repository's nearby-place query, put it at the front,
 * and flip their own LiveData flag when done. The reward methods post through the base launch
 * helper and, on success, store secrets, times or point totals.
 */
package com.jallenia.weather.ui.weather.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.model.Place
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.util.MMKVUtil
import com.jallenia.weather.ui.weather.fragment.NewWeatherFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.UmengTracker
import unnamed.CityStore
import unnamed.WeatherRepository

class HomeContainerViewModel : BaseViewModel<WeatherRepository>() {

    private val gson by lazy { Gson() }

    /** 当前切换到的页码 */
    var pageIndex = 0

    /** 获取当前Fragment */
    fun getCurrentFragment(): Fragment? {
            // With three fragments, pageIndex 2 gives the third one; before createFragments runs,
            // the list is empty, so any index of 0 or more gives null.
            return if (pageIndex <= fragments.size - 1) {
                fragments[pageIndex]
            } else {
                null
            }
    }

    /** 地区列表，通过接口和缓存获取 */
    var addressItems: MutableList<MyAddressBean.ItemAddressBean> = mutableListOf()

    //地区列表加载完成状态
    val listReady = MutableLiveData<Boolean>()

    /** 地区列表对应的Fragment列表 */
    val fragments = mutableListOf<Fragment>()

    //添加定位城市完成状态
    val addLocationState = MutableLiveData<Boolean>()

    //刷新定位城市完成状态
    val requestLocationState = MutableLiveData<Boolean>()

    //默认添加定位城市完成状态
    val noAddressState = MutableLiveData<Boolean>()

    /**
     * 根据当前地址集合创建要显示的天气详情Fragment
     */
    fun createFragments(): MutableList<Fragment> {
        // Rebuilds the list, one page per address, so a second call adds no duplicates.
        fragments.clear()
        for (i in addressItems.indices) {
            val fragment = NewWeatherFragment.newInstance(addressItems[i])
            fragments.add(fragment)
        }
        return fragments
    }

    fun loadCurrentLocation() {
        // Reset first so observers see a fresh true once the list is rebuilt.
        listReady.value = false
        val currentLocation = CityStore.getLocationCity()
        var lon = "116.405285"
        var lat = "39.904989"
        var place = "北京市"
        var areaId = 110100
        // An areaId of 0 means no located city is cached, so the default coordinates, place name
        // and area id above are used.
        if (currentLocation.areaId != 0) {
            lon = currentLocation.lon
            lat = currentLocation.lat
            place = currentLocation.areaName
            areaId = currentLocation.areaId
        }
        loadAddressList(lon, lat, place, areaId)
    }
    /**
     * 重新加载地区列表
     */
    fun loadAddressList(lon: String, lat: String, placeName: String, areaId: Int) {
        viewModelScope.launch {
            // The event is logged on every reload, before the fetch starts.
            UmengTracker.logEvent("weather_home_all_user");
            getAddressList(lon, lat, placeName, areaId)
        }

    }

    /**
     * 重新刷新定位城市
     */
    fun requestLocation(lon: String, lat: String, placeName: String, areaId: Int = 0) {
        requestLocationState.value = false
        // Read before the lookup, so the entry with the old located city's areaId can be found and
        // removed.
        val oldLocation = CityStore.getLocationCity()
        viewModelScope.launch {
            val newLocation = getLocalPlaceByLocation(lon, lat, placeName, areaId)
            // Only the first match is removed; if none matches, the new location is just prepended
            // and the list grows by one.
            for (item in addressItems) {//更新
                if (item.areaId == oldLocation.areaId) {
                    addressItems.remove(item)
                    break
                }
            }
            addressItems.add(0, newLocation)
            requestLocationState.value = true
        }
    }

    /**
     * 添加定位
     */
    fun addAmapLocation(lon: String, lat: String, placeName: String) {
        addLocationState.value = false
        viewModelScope.launch {
            val location = CityStore.getLocationCity()
            // areaId defaults to 0 here, so if no nearby place is found, the new entry carries
            // areaId 0.
            val locationAddress = getLocalPlaceByLocation(lon, lat, placeName)
            for (i in addressItems.indices) {
                if (location.areaId == addressItems[i].areaId) {
                    addressItems.removeAt(i)
                    break
                }
            }
            addressItems.add(0, locationAddress)
            addLocationState.value = true
        }
    }


    /**
     * 获取地址列表
     */
    private suspend fun getAddressList(lon: String, lat: String, place: String, areaId: Int) {
        // Resolved before the list is cleared, so the located city always ends up at index 0 and
        // server addresses follow it.
        val locationAddress = getLocation(lon, lat, place, areaId)
        addressItems.clear()
        addressItems.add(locationAddress)

        // A failed request yields no list: nothing is appended and the cache is kept.
        val list = withContext(Dispatchers.IO) {
            val result = execute {  getApi().getMyAddressList(HashMap<String, String>()) }
            // On any non-success result the block yields null.
            if (result is Result.Success) {
                result.data.list
            } else
                null
        }

        addressItems.addAll(list.orEmpty())
        listReady.value = true
        // The cache is overwritten only with a list that actually arrived, after observers have
        // been told the list is ready.
        list?.let { CityStore.saveAddressList(it) }
    }

    /**
     * 获取定位地址，优先使用缓存的定位城市
     */
    private suspend fun getLocation(
        lon: String,
        lat: String,
        place: String,
        areaId: Int
    ): MyAddressBean.ItemAddressBean {
        // A cached located city wins, and the passed coordinates are then ignored.
        if (CityStore.getLocationCity().areaId != 0) {//不是0就说明是缓存的定位城市
            return CityStore.getLocationCity()
        }
        return withContext(Dispatchers.IO) {
            getLocalPlaceByLocation(lon, lat, place, areaId)
        }
    }

    /**
     * 根据经纬度获取地址，查询不到就用传入的参数封装一个地址
     */
    suspend fun getLocalPlaceByLocation(
        lon: String,
        lat: String,
        place: String,
        areaId: Int = 0
    ): MyAddressBean.ItemAddressBean {
        val placesResult = mRepository.queryNearbyPlaces(lon.toDouble(), lat.toDouble(), 0.1)

        val locationItemAddressBean = MyAddressBean.ItemAddressBean()

        // No place nearby: the entry is built from the arguments, and the place code is set to the
        // passed areaId.
        if (placesResult.isEmpty()) {//查询不到
            locationItemAddressBean.areaId = areaId
            locationItemAddressBean.lon = lon
            locationItemAddressBean.lat = lat
            locationItemAddressBean.areaName = place
            locationItemAddressBean.isLocation = true

            CityStore.saveName(place)
            CityStore.currentPlace = locationItemAddressBean
            CityStore.currentPlaceCode = areaId.toString()

            return locationItemAddressBean

        } else {
            // In this branch currentPlaceCode is not updated. level, lon and lat must be non-null,
            // or the !! operators throw.
            val bestMatchPlace = findNearestPlace(lon, lat, place, placesResult)
            locationItemAddressBean.areaId = bestMatchPlace.id
            locationItemAddressBean.areaName = bestMatchPlace.name
            locationItemAddressBean.areaLevel = bestMatchPlace.level!!.toInt()
            locationItemAddressBean.lon = bestMatchPlace.lon!!
            locationItemAddressBean.lat = bestMatchPlace.lat!!
            locationItemAddressBean.parentName = bestMatchPlace.parentName ?: ""
            locationItemAddressBean.isLocation = true

            CityStore.saveName(locationItemAddressBean.areaName)
            CityStore.currentPlace = locationItemAddressBean
            return locationItemAddressBean
        }
    }

    /**
     * Distance is the squared difference in degrees, with no square root, because only the order
     * matters. From (116.0, 39.0), a place at (116.3, 39.4) scores 0.09 + 0.16 = 0.25. A place
     * whose coordinates fail to parse keeps its earlier distance value. The caller's list is
     * sorted in place and must not be empty.
     */
    fun findNearestPlace(lon: String, lat: String, placeName: String, list: MutableList<Place>): Place {
        val locLon: Double = lon.toDouble()//经度
        val locLat: Double = lat.toDouble()//纬度
        for (place in list) {
            val placeLon = place.lon?.toDoubleOrNull()
            val placeLat = place.lat?.toDoubleOrNull()
            if (placeLon != null && placeLat != null) {
                place.distance = (placeLat - locLat) * (placeLat - locLat) + (placeLon - locLon) * (placeLon - locLon)
            }
        }
        //按距离升序排序
        if(list.size > 1) {
            list.sortBy { it.distance }
        }
        // The nearest place takes the caller's placeName, so the returned name replaces the
        // server's name.
        list[0].name = placeName
        return list[0]
    }

    /**
     * 移除不显示的地址
     */
    fun removeAddress(address: MyAddressBean.ItemAddressBean) {
        // Matching uses the bean's equals, and only the first equal item is removed.
        if (addressItems.contains(address)) {
            addressItems.remove(address)
        }
    }

    fun addLocationWhenNoAddress(
        lon: String,
        lat: String,
        placeName: String,
        areaId: Int = 0
    ) {
        viewModelScope.launch {
            val locationAddress = getLocation(lon, lat, placeName, areaId)
            // The list must already hold at least one entry, because index 0 is replaced, not
            // inserted. The pager then goes back to the first page.
            addressItems[0] = locationAddress
            pageIndex = 0
            noAddressState.value = true
        }
    }


    fun doublePoint(doublePointSecret: String, onSuccess: (ReceiveGoldData) -> Unit) {
        // The first block runs the request and the second handles its Result; non-success results
        // are ignored, so onSuccess runs only when the claim succeeds.
        launch(
            {
                val map = HashMap<String, String>()
                map["doublePointSecret"] = doublePointSecret
                execute {  getApi().receiveDoublePoint(map) }
            },
            {
                when (it) {
                    is Result.Success -> {
                        onSuccess(it.data)
                    }

                    else -> {

                    }
                }
            }
        )
    }


    /**
     * 领取双倍签到金币
     */

    fun receiveDoubleSignPoint(doublePointSecret: String, onSuccess: (ReceiveGoldData) -> Unit) {
        launch(
            {
                val map = HashMap<String, String>()
                map["doublePointSecret"] = doublePointSecret
                execute {  getApi().receiveDoubleSignPoint(map) }
            },
            {
                // The sign-in time is stored whether or not the claim succeeded.
                MMKVUtil.save("last_sign_in_time", System.currentTimeMillis())
                when (it) {
                    is Result.Success -> {
                        onSuccess(it.data)
                        // Money and point are replaced by the server's totals, while todayPoint is
                        // increased by this claim's receivePoint.
                        PointInfoHelper.pointInfo.money = it.data.money
                        PointInfoHelper.pointInfo.point = it.data.point
                        PointInfoHelper.pointInfo.todayPoint += it.data.receivePoint
                    }

                    else -> {

                    }
                }
            }
        )
    }

    fun doSign(onSuccess: (ReceiveGoldData) -> Unit = {}) {
        launch(
            {
                execute {  getApi().doSign(HashMap<String, String>()) }
            },
            {
                when (it) {
                    is Result.Success -> {
                        onSuccess(it.data)
                        val data = it.data
                        // The secret and the ordinary sign-in time are stored only after a
                        // successful sign-in.
                        MMKVUtil.save("double_point_secret", data.doublePointSecret)
                        MMKVUtil.save("ordinary_sign_in_time", System.currentTimeMillis())
                    }

                    else -> {
                    }
                }
            }
        )
    }

    fun init(
        lon: String = "116.405285",
        lat: String = "39.904989",
        placeName: String = "北京市",
        areaId: Int = 110100
    ) {
        listReady.value = false

        val items = CityStore.addressList

        val location = CityStore.getLocationCity()
        // The cached located city is put in front of the cached address list.
        if (location.areaId != 0) {//不是0就说明location是缓存的定位城市
            items.add(0, location)
        }

        // If nothing is cached, the list is loaded from the network using the given or default
        // location.
        if (items.isNotEmpty()) {
            viewModelScope.launch {
                // The assignment and the flag are set in the same coroutine, so observers never
                // see listReady true with the old list.
                addressItems = items
                listReady.value = true
            }
        } else {
            loadAddressList(lon, lat, placeName, areaId)
        }
    }
}
