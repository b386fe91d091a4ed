/*
 * Drives the city screens through Robolectric activities and fragments: adding a city from hot
 * cities and search, and picking province, city and district. It also covers managing saved cities
 * (reorder, push city, delete, re-add, the located city), the my-cities tab inside MainActivity,
 * and home-pager updates posted on EventBus. All state under test lives in CityStore, and each UI
 * action is checked by reading CityStore back. The helpers find rows by their visible name after
 * forcing a layout. Every wait passes clock, so the looper's time moves on.
 */
package com.jallenia.weather.ui.city

import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.model.Place
import com.jallenia.base.util.CacheUtil
import com.jallenia.weather.AppSetup
import com.jallenia.weather.Screens
import com.jallenia.weather.ui.city.activity.AddCityActivity
import com.jallenia.weather.ui.city.activity.EditCityActivity
import com.jallenia.weather.ui.city.activity.SecondaryCityActivity
import com.jallenia.weather.ui.city.adapter.SelectWeatherAdapter
import com.jallenia.weather.ui.city.viewmodel.EditCityViewModel
import com.jallenia.weather.ui.earn.activity.CityCenterFragment
import com.jallenia.weather.ui.main.MainActivity
import com.jallenia.weather.waitFor
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.CityChangeState
import unnamed.CityRepository
import unnamed.CityStore
import unnamed.LocationEvent
import java.time.Duration

/** The city screens on the server stand-in: add, pick by level, manage, the my-cities tab, and a change reaching the home pager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityScreensTest {
    private val clock = Duration.ofMillis(50) // the waits move the looper's clock on, for the screens' delayed posts
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val setup = AppSetup()

    @Before
    fun setUp() {
        // The GPS provider is switched on in the shadow LocationManager before each test, so
        // screens that ask whether it is enabled get true.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** The row view of the item named [name] in [list]. */
    private fun row(root: View, list: RecyclerView, name: String): View {
        // A 4000-pixel layout pass first makes the RecyclerView bind enough rows for the name to
        // be found.
        Screens.layOut(root, 4000)
        for (i in 0 until list.childCount) {
            val v = list.getChildAt(i)
            // Matching on either tv_position or tv_city lets the same helper serve both the list
            // items and the header layout.
            if (v.findViewById<TextView>(R.id.tv_position)?.text == name || v.findViewById<TextView>(R.id.tv_city)?.text == name) return v
        }
        // error throws IllegalStateException; manageScreen relies on this and wraps calls in
        // runCatching while the list is still empty.
        error("$name not shown")
    }

    /**
     * Rows with no tv_position, such as headers, are dropped by mapNotNull.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_position)?.text?.toString() }

    /** Opens the add-city screen with [intent] (a new user's, by default), for a tap on a hot city. */
    private fun addCity(intent: Intent = Intent(app, AddCityActivity::class.java)
        .putExtra("listBean", ArrayList<MyAddressBean.ItemAddressBean>()).putExtra("positionBean", MyAddressBean.ItemAddressBean())
    ) = Robolectric.buildActivity(AddCityActivity::class.java, intent).setup().get()

    /** Taps the hot city [name] on [activity] and waits for the home screen it opens. */
    private fun tapHotCity(activity: AddCityActivity, name: String) {
        row(activity.window.decorView, activity.findViewById(R.id.rvHotPlace), name).performClick()
        var next: Intent? = null
        // Reading nextStartedActivity removes the intent, so the first non-null value is stored in
        // next rather than read a second time.
        waitFor("home", clock) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun addCityFromHotCitiesAndSearch() {
        val activity = addCity()
        val root = activity.window.decorView
        val provinces = activity.findViewById<RecyclerView>(R.id.rvPlace)
        // The province list is ready when it holds the same 34 entries the repository returns at
        // level 1.
        waitFor("provinces", clock) { provinces.adapter!!.itemCount == 34 }
        activity.findViewById<EditText>(R.id.etPlace).setText("广州")
        val search = activity.findViewById<RecyclerView>(R.id.rvSearchPlace)
        // The layout runs inside the predicate, so rows bound after each filter pass become
        // visible to names.
        waitFor("search results", clock) { Screens.layOut(root, 4000); names(search).contains("广州市") }
        // While search text is set, the hot-city list is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvHotPlace).visibility)
        // The text is cleared before tapping, since the hot list was hidden while searching.
        activity.findViewById<EditText>(R.id.etPlace).setText("")
        tapHotCity(activity, "广州市")
        // One tap both saves Guangzhou as the only city and makes it the selected one.
        assertEquals(listOf(440100), CityStore.addressList.map { it.areaId })
        assertEquals(440100, CityStore.selectedId)
    }

    @Test
    fun pickProvinceCityDistrict() {
        val jiangsu = runBlocking { CityRepository().findPlacesByLevel("1") }.first { it.name == "江苏省" }
        // Each level reuses this screen, opened with the place to expand and an empty listBean.
        fun open(place: Place) = Robolectric.buildActivity(SecondaryCityActivity::class.java,
            Intent(app, SecondaryCityActivity::class.java).putExtra("place", place)
                .putExtra("listBean", ArrayList<MyAddressBean.ItemAddressBean>())).setup().get()
        val first = open(jiangsu)
        assertEquals("江苏省", first.findViewById<TextView>(R.id.tvCity).text)
        val cities = first.findViewById<RecyclerView>(R.id.recyclerCity)
        waitFor("cities", clock) { cities.adapter!!.itemCount > 0 }
        row(first.window.decorView, cities, "苏州市").performClick()
        // The city tap starts another SecondaryCityActivity with the chosen city as "place"; it is
        // read back and opened by hand below.
        val toDistricts = shadowOf(first).nextStartedActivity
        assertEquals(SecondaryCityActivity::class.java.name, toDistricts.component!!.className)
        val second = open(toDistricts.getParcelableExtra<Place>("place")!!)
        val districts = second.findViewById<RecyclerView>(R.id.recyclerCity)
        waitFor("districts", clock) { districts.adapter!!.itemCount > 0 }
        row(second.window.decorView, districts, "吴中区").performClick()
        waitFor("home", clock) { shadowOf(second).nextStartedActivity != null }
        assertEquals(listOf(320506), CityStore.addressList.map { it.areaId })
        // Choosing a district stores it and finishes both level screens.
        assertTrue(first.isFinishing && second.isFinishing)
    }

    /** The manage screen, once [name]'s row shows the weather its own fetch gave (none is cached), so no fetch is left running. */
    private fun manageScreen(name: String): ActivityController<EditCityActivity> {
        // Clearing the "address_weather" cache forces every row to fetch its own weather.
        CacheUtil.updateSharedPreferences("address_weather", "")
        val screen = Robolectric.buildActivity(EditCityActivity::class.java).setup()
        val root = screen.get().window.decorView
        waitFor("weather of $name", clock) {
            // runCatching turns the not-shown error into false while rows are missing. A row
            // counts as loaded once its temperature is no longer "0°~0°".
            runCatching { row(root, screen.get().findViewById(R.id.recyclePlace), name).findViewById<TextView>(R.id.tv_temperature).text != "0°~0°" }.getOrDefault(false)
        }
        return screen
    }

    @Test
    fun manageCities() {
        tapHotCity(addCity(), "上海市") // picked by hand, nothing located
        tapHotCity(addCity(), "广州市")
        val first = manageScreen("上海市")
        var activity = first.get()
        var root = activity.window.decorView
        val list = activity.findViewById<RecyclerView>(R.id.recyclePlace)
        // With no located city, the header row 0 offers "立即定位".
        assertEquals("立即定位", list.getChildAt(0).findViewById<TextView>(R.id.tv_city).text)
        val edit = activity.findViewById<TextView>(com.jallenia.base.R.id.tvRight)
        // tvRight toggles edit mode, and its label switches to "完成".
        edit.performClick()
        assertEquals("完成", edit.text)
        val drag = (list.adapter as SelectWeatherAdapter).draggableModule // the header is row 0
        Screens.layOut(root, 4000)
        // With the header at 0, Shanghai sits at 1 and Guangzhou at 2.
        val (shanghai, guangzhou) = list.findViewHolderForAdapterPosition(1)!! to list.findViewHolderForAdapterPosition(2)!!
        // Start, move and end are called on the draggable module directly, dropping Guangzhou on
        // Shanghai. This must swap them in CityStore.
        drag.onItemDragStart(guangzhou)
        drag.onItemDragMoving(guangzhou, shanghai)
        drag.onItemDragEnd(guangzhou)
        waitFor("new order", clock) { CityStore.addressList.map { it.areaId } == listOf(440100, 310100) }
        // The notice icon on a row makes that city the push city.
        row(root, list, "广州市").findViewById<View>(R.id.tv_notice).performClick()
        waitFor("push city", clock) { CityStore.defaultPushId == 440100 }
        first.pause().stop().destroy() // ends the weather fetches that each change started

        activity = manageScreen("广州市").get()
        root = activity.window.decorView
        activity.findViewById<View>(com.jallenia.base.R.id.tvRight).performClick()
        row(root, activity.findViewById(R.id.recyclePlace), "上海市").findViewById<View>(R.id.iv_del_city).performClick()
        waitFor("deleted", clock) { CityStore.addressList.map { it.areaId } == listOf(440100) }
        activity.findViewById<View>(R.id.tvRightAdd).performClick()
        // Started intents are popped until the add screen's one appears. generateSequence stops at
        // the first null, and first then throws if none matched.
        val toAdd = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == AddCityActivity::class.java.name }
        tapHotCity(addCity(toAdd), "上海市") // a deleted city can be added again
        assertEquals(listOf(440100, 310100), CityStore.addressList.map { it.areaId })

        // Setting currentPlace makes Dongcheng the located city, which the manage screen then
        // lists.
        CityStore.currentPlace = MyAddressBean.ItemAddressBean().apply {
            areaId = 110101; areaName = "东城区"; areaLevel = 3; lon = "116.418757"; lat = "39.917544"
        }
        activity = manageScreen("东城区").get()
        activity.findViewById<View>(com.jallenia.base.R.id.tvRight).performClick()
        row(activity.window.decorView, activity.findViewById(R.id.recyclePlace), "东城区").findViewById<View>(R.id.iv_del_city).performClick()
        // After deletion, getLocationCity returns an entry with areaId 0.
        waitFor("located city deleted", clock) { CityStore.getLocationCity().areaId == 0 }
        // The manage screen must still open and load after the located city is gone.
        manageScreen("上海市")
    }

    /**
     * Seeds Dongcheng as the located city, then saves each given city at level 2 with the same
     * coordinates.
     */
    private fun seedCities(vararg cities: Pair<Int, String>) {
        CityStore.currentPlace = MyAddressBean.ItemAddressBean().apply {
            areaId = 110101; areaName = "东城区"; areaLevel = 3; lon = "116.418757"; lat = "39.917544"
        }
        cities.forEach { (id, name) ->
            CityStore.saveRequest(MyAddressBean.RequestAddressBean().apply { areaId = id; areaName = name; areaLevel = 2; lon = "113.28"; lat = "23.12" })
        }
    }

    @Test
    fun myCitiesTab() {
        seedCities(310100 to "上海市", 440100 to "广州市", 440300 to "深圳市")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = CityCenterFragment.newInstance()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val root = tab.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recycleList)
        // The tab is ready once the located city's row shows fetched weather.
        waitFor("the located city", clock) { Screens.layOut(root, 4000); row(root, list, "东城区").findViewById<TextView>(R.id.tv_temperature).text != "0°~0°" }
        assertEquals("展开", root.findViewById<TextView>(R.id.expandText).text)
        assertEquals(3, list.adapter!!.itemCount) // header + the first two
        root.findViewById<View>(R.id.switchContainer).performClick()
        assertEquals("收起", root.findViewById<TextView>(R.id.expandText).text)
        // Expanding shows all three saved cities, four items counting the header.
        assertEquals(4, list.adapter!!.itemCount)
        root.findViewById<View>(R.id.editCityButton).performClick()
        assertEquals("完成", root.findViewById<TextView>(R.id.editCityButton).text)
        row(root, list, "深圳市").findViewById<View>(R.id.tv_notice).performClick()
        waitFor("reminder city", clock) { CityStore.defaultPushId == 440300 }
        row(root, list, "上海市").findViewById<View>(R.id.iv_del_city).performClick()
        // Deleting Shanghai keeps the remaining two in their saved order.
        waitFor("deleted", clock) { CityStore.addressList.map { it.areaId } == listOf(440100, 440300) }
        // Edit mode is left first, so the row tap below selects the city instead of acting on it.
        root.findViewById<View>(R.id.editCityButton).performClick()
        row(root, list, "广州市").performClick()
        assertEquals(440100, CityStore.selectedId)
    }

    @Test
    fun cityChangeReachesHomePager() {
        seedCities(310100 to "上海市")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.homeViewPager)
        // Two pages are expected: the located city plus one saved city.
        waitFor("home pages", clock) { (pager.adapter?.itemCount ?: 0) == 2 }
        CityStore.saveRequest(MyAddressBean.RequestAddressBean().apply { areaId = 440100; areaName = "广州市"; areaLevel = 2; lon = "113.28"; lat = "23.12" })
        CityStore.selectedId = 440100
        // The new city is saved and selected before the ADD event is posted, so the pager grows to
        // three pages when it reacts.
        EventBus.getDefault().post(LocationEvent(currentState = CityChangeState.ADD))
        waitFor("added page", clock) { pager.adapter!!.itemCount == 3 }
        EditCityViewModel().removePlaceById(310100) // before the edit screen has cached the list's weather
        waitFor("removed page", clock) { pager.adapter!!.itemCount == 2 }
    }
}
