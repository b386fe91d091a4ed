/*
 * Checks CityRepository's lookups and CityStore's saved-list rules without any screen. The first
 * test walks provinces, cities and districts by parent id, then nearby lookup and name search, all
 * inside runBlocking. The second saves and removes requests in CityStore and reads back
 * addressList after each step.
 */
package com.jallenia.weather.ui.city

import android.app.Application
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.weather.AppSetup
import com.jallenia.weather.ui.city.viewmodel.AddCityViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CityRepository
import unnamed.CityStore

/** The city database's paths (as Room opens the shipped asset) and the saved-city list's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityRulesTest {

    @get:Rule
    val setup = AppSetup(withServer = false)

    @Test
    fun cityDatabaseServesEveryPath() = runBlocking {
        val repo = CityRepository()
        val provinces = repo.findPlacesByLevel("1")
        // Level "1" is the top level, and 34 entries are expected there.
        assertEquals(34, provinces.size)
        // a municipality has one city, whose children are districts (the last level)
        assertEquals(listOf("北京市"), repo.findPlacesByParent("110000").map { it.name })
        assertTrue(repo.findPlacesByParent("110100").any { it.name == "东城区" && it.level == "3" })
        // province, city, district
        assertTrue(repo.findPlacesByParent("440000").any { it.name == "广州市" && it.level == "2" })
        assertTrue(repo.findPlacesByParent("440100").any { it.name == "天河区" })
        // Hong Kong and Taiwan list the places that are added at once
        assertEquals(18, repo.findPlacesByParent(provinces.first { it.name == "香港" }.id.toString()).size)
        assertTrue(repo.findPlacesByParent(provinces.first { it.name == "台湾省" }.id.toString()).isNotEmpty())
        // nearby: the closest place to the located point wins
        val nearby = repo.getNearbyPlaces(116.416357, 39.928353, 0.1)
        assertEquals(110101, AddCityViewModel().nearestPlace("116.416357", "39.928353", "", nearby).id)
        // search: names starting with the text first, then names containing it
        assertEquals("广东省", repo.searchPlacesByName("广").first().name)
        assertTrue(repo.searchPlacesByName("州市").any { it.name == "广州市" })
    }

    @Test
    fun savedCitiesKeepOneEntryPerPlace() {
        val shanghai = MyAddressBean.RequestAddressBean().apply { areaId = 310100; areaName = "上海市"; areaLevel = 2 }
        CityStore.saveRequest(shanghai)
        // The second save of the same areaId adds no row, and first-save order is kept. The
        // Guangzhou request has no areaLevel set.
        CityStore.saveRequest(shanghai)
        CityStore.saveRequest(MyAddressBean.RequestAddressBean().apply { areaId = 440100; areaName = "广州市" })
        assertEquals(listOf(310100, 440100), CityStore.addressList.map { it.areaId })
        // Removal goes by areaId and leaves the other entry's order untouched.
        CityStore.removePlace(310100)
        assertEquals(listOf("广州市"), CityStore.addressList.map { it.areaName })
    }
}
