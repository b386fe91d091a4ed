/*
 * Persists the user's cities in MMKV as Gson JSON and decides which city the home page shows. Each
 * read of addressList or currentPlace parses the stored JSON afresh, so edits go to a copy and
 * must be written back with saveAddressList, as saveRequest and removePlace do. The currentPlace
 * getter never returns null; with nothing stored it gives a new empty ItemAddressBean.
 * requestLocation starts a new LocationHelper on every call.
 */
package unnamed

import android.content.Context
import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.base.data.bean.MyAddressBean.ItemAddressBean
import com.jallenia.base.data.bean.MyAddressBean.RequestAddressBean
import com.jallenia.base.data.bean.WeatherHomeBean
import com.jallenia.base.data.model.LunarDate
import com.jallenia.base.util.MMKVUtil

/**
 * The user's cities, kept in MMKV: the saved list (in the order the user gave it), the located city
 * (shown first, apart from the list), the id of the selected city (the one the home pager shows) and
 * of the push-reminder city. requestLocation is a one-shot AMap fix through LocationHelper.
 */
object CityStore {
    /**
     * Keys of the saved list and of the located city; the other keys are written inline.
     */
    private const val KEY_LIST = "city_address_list"
    private const val KEY_CURRENT = "city_current_place"
    private val gson = Gson()

    /** A fresh copy of the saved cities on each read. */
    val addressList: MutableList<ItemAddressBean>
        get() = gson.fromJson<MutableList<ItemAddressBean>>(
            MMKVUtil[KEY_LIST, ""] as String, object : TypeToken<MutableList<ItemAddressBean>>() {}.type
        ) ?: mutableListOf()

    /** The located city; an empty one (areaId 0, the "立即定位" header) when there is none. Set null to clear it. */
    var currentPlace: ItemAddressBean?
        get() = gson.fromJson(MMKVUtil[KEY_CURRENT, ""] as String, ItemAddressBean::class.java) ?: ItemAddressBean()
        set(value) = MMKVUtil.save(KEY_CURRENT, value?.let { gson.toJson(it) })

    var currentPlaceCode: String
        get() = MMKVUtil["city_current_code", ""] as String
        set(value) = MMKVUtil.save("city_current_code", value)

    /** True once the user deleted the located city, false again after a new fix. */
    var isLocationCleared: Boolean
        get() = MMKVUtil["city_location_cleared", false] as Boolean
        set(value) = MMKVUtil.save("city_location_cleared", value)

    /**
     * 0 selects no saved city. Example for currentAddress: selectedId 12 with a saved areaId 12
     * returns that city, while no match, or 0, returns the located city.
     */
    var selectedId: Int
        get() = MMKVUtil["city_selected_id", 0] as Int
        set(value) = MMKVUtil.save("city_selected_id", value)

    /** The city the home page shows: the selected saved city, else (selected id 0) the located one. */
    fun currentAddress(): ItemAddressBean =
        addressList.firstOrNull { selectedId != 0 && it.areaId == selectedId } ?: currentPlace ?: ItemAddressBean()

    var defaultPushId: Int
        get() = MMKVUtil["city_default_push_id", 0] as Int
        set(value) = MMKVUtil.save("city_default_push_id", value)

    /**
     * requestLocation sets locating. These flags live in memory only and restart at their initial
     * values in each process.
     */
    private var locating = false
    private var retryCount = 0
    private var needsLocation = true

    fun setLocating(value: Boolean) { locating = value }
    fun setRetryCount(value: Int) { retryCount = value }
    fun setNeedsLocation(value: Boolean) { needsLocation = value }

    /** The name of the located city. */
    fun saveName(name: String) = MMKVUtil.save("city_location_name", name)

    /** Appends a newly added city to the saved list (once per areaId). */
    fun saveRequest(request: RequestAddressBean) {
        // The new entry is added to a copy, so it reaches storage only through saveAddressList at
        // the end.
        val list = addressList
        // An areaId already in the list leaves storage untouched.
        if (list.any { it.areaId == request.areaId }) return
        // Only these six fields are copied from the request; the others keep the ItemAddressBean
        // defaults.
        list.add(ItemAddressBean().apply {
            areaId = request.areaId
            areaName = request.areaName
            areaLevel = request.areaLevel
            lat = request.lat
            lon = request.lon
            defaultPush = request.defaultPush
        })
        saveAddressList(list)
    }

    /**
     * Rewrites the whole list without that areaId. If selectedId pointed at it, currentAddress
     * then falls back to the located city.
     */
    fun removePlace(areaId: Int) = saveAddressList(addressList.filter { it.areaId != areaId })

    /**
     * Replaces the whole stored list with the list given, keeping its order.
     */
    fun saveAddressList(list: List<ItemAddressBean>) = MMKVUtil.save(KEY_LIST, gson.toJson(list))

    /** The located city, or an empty one (areaId 0) when there is none. */
    fun getLocationCity(): ItemAddressBean = currentPlace ?: ItemAddressBean()

    /** The city the home pager shows, with its realtime weather and today's lunar date. */
    fun saveSelectPlace(place: ItemAddressBean) = MMKVUtil.save("city_select_place", gson.toJson(place))

    /**
     * Like saveSelectPlace and saveLunarDate, this writes a JSON snapshot under its own key and
     * replaces it on each call.
     */
    fun saveRealtime(realtime: WeatherHomeBean.RealTimeBean) = MMKVUtil.save("city_select_realtime", gson.toJson(realtime))

    fun saveLunarDate(lunarDate: LunarDate) = MMKVUtil.save("city_select_lunar", gson.toJson(lunarDate))

    fun requestLocation(context: Context, callback: (AMapLocation) -> Unit) {
        // Cleared only through setLocating; the arrival of a fix does not reset it.
        locating = true
        LocationHelper().apply {
            // The application context is passed, so the client keeps no reference to the calling
            // activity.
            initLocationClient(context.applicationContext)
            // Each fix the listener delivers is passed on unchanged, error codes included.
            setLocationListener { callback(it) }
            startLocating()
        }
    }
}
