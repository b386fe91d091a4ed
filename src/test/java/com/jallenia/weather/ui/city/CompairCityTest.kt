/*
 * Tests the two-city comparison screen: the left panel is filled from the intent's area, and a
 * chain of picker dialogs (province, city, district) fills the right panel. The share button must
 * then start ShareActivity. picker polls for the showing AlertDialog, choose turns its
 * NumberPicker and confirms, and find locates that wheel in the dialog's view tree.
 * homeTemperatures fetches the same daily weather the home page uses, so the panels are compared
 * with that API's numbers rather than fixed text.
 */
package com.jallenia.weather.ui.city

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.data.net.getApi
import com.jallenia.weather.AppSetup
import com.jallenia.weather.Screens
import com.jallenia.weather.ui.city.activity.CompairCityActivity
import com.jallenia.weather.ui.city.dao.PlaceRepository
import com.jallenia.weather.ui.share.ShareActivity
import com.jallenia.weather.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Comparing two cities on the server stand-in: the local panel, the province/city/district picker, the second panel, share. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompairCityTest {
    private val clock = Duration.ofMillis(50) // the waits move the looper's clock on, for the screens' delayed posts
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val setup = AppSetup()

    @Test
    fun compareTwoCities() {
        // areaName and areaCode select the place shown in the left panel.
        val intent = Intent(app, CompairCityActivity::class.java).putExtra("areaName", "朝阳区").putExtra("areaCode", "110105")
        val activity = Robolectric.buildActivity(CompairCityActivity::class.java, intent).setup().get()
        val left = activity.findViewById<TextView>(R.id.tvTemplineLocal)
        waitFor("left panel", clock) { left.text.isNotEmpty() }
        assertEquals("朝阳区", activity.findViewById<TextView>(R.id.tvNameLocal).text)
        assertEquals(homeTemperatures(110105), left.text)
        activity.findViewById<View>(R.id.llOther).performClick()
        // Each choose confirms a step, and picker waits for the next dialog, so the three names
        // are picked in order.
        for (name in listOf("浙江省", "杭州市", "西湖区")) choose(picker(), name)
        waitFor("right panel", clock) { activity.findViewById<TextView>(R.id.tvTemplineOther).text.isNotEmpty() }
        assertEquals("西湖区", activity.findViewById<TextView>(R.id.tvTitleOther).text)
        assertEquals("西湖区", activity.findViewById<TextView>(R.id.tvNameOther).text)
        assertEquals(homeTemperatures(330106), activity.findViewById<TextView>(R.id.tvTemplineOther).text)
        activity.findViewById<View>(R.id.ivRight).performClick()
        waitFor("share", clock) { shadowOf(activity).nextStartedActivity?.component?.className == ShareActivity::class.java.name }
    }

    @Test
    fun pickerStartsAgainAfterCancelAndOffersTheMunicipality() {
        val intent = Intent(app, CompairCityActivity::class.java).putExtra("areaName", "朝阳区").putExtra("areaCode", "110105")
        val activity = Robolectric.buildActivity(CompairCityActivity::class.java, intent).setup().get()
        waitFor("left panel", clock) { activity.findViewById<TextView>(R.id.tvTemplineLocal).text.isNotEmpty() }
        activity.findViewById<View>(R.id.llOther).performClick()
        choose(picker(), "浙江省")
        // Cancelling at the city step must throw away the province already chosen.
        picker().getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // the city step cancelled
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.llOther).performClick()
        val again = picker()
        // The reopened picker starts from the province step again, titled "选择省份".
        assertTrue(Screens.texts(again.window!!.decorView).contains("选择省份"))
        choose(again, "北京市")
        choose(picker(), "北京市")
        val districts = picker() // a municipality's districts come after the city itself
        // For a municipality, the district wheel lists the city itself first; choosing it gives
        // the panel code 110100.
        assertEquals("北京市", find(districts.window!!.decorView, NumberPicker::class.java)!!.displayedValues[0])
        choose(districts, "北京市")
        waitFor("right panel", clock) { activity.findViewById<TextView>(R.id.tvTemplineOther).text.isNotEmpty() }
        assertEquals(homeTemperatures(110100), activity.findViewById<TextView>(R.id.tvTemplineOther).text)
    }

    /** The picker dialog showing now. */
    private fun picker(): AlertDialog {
        var dialog: AlertDialog? = null
        // takeIf isShowing skips a dialog that was already dismissed, so a confirmed step is never
        // returned again.
        waitFor("a picker", clock) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.also { dialog = it } != null }
        return dialog!!
    }

    /** Turns [dialog]'s wheel to [name] and confirms. */
    private fun choose(dialog: AlertDialog, name: String) {
        val wheel = find(dialog.window!!.decorView, NumberPicker::class.java)!!
        // The wheel's value is set to the name's index in displayedValues.
        wheel.value = wheel.displayedValues.indexOf(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the looper after confirming lets the screen show the next dialog before picker
        // polls.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Today's "min ~ max" of the place [id] as its home page gets it (by its id and centre). */
    private fun homeTemperatures(id: Int) = runBlocking {
        // single throws unless exactly one place has this code, and the place's lon and lat must
        // be non-null.
        val place = PlaceRepository.findPlacesByCode("$id").single()
        // Index 1 of weatherDailyList is the entry used as today.
        val today = getApi().getHomeWeatherInfo(mapOf("cityId" to "$id", "lon" to place.lon!!, "lat" to place.lat!!)).data.weatherDailyList[1]
        "${today.minTemperature} ~ ${today.maxTemperature}"
    }

    /**
     * Depth-first search, with v itself checked first, that returns the first view of cls in child
     * order, or null.
     */
    private fun <T> find(v: View, cls: Class<T>): T? {
        if (cls.isInstance(v)) return cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), cls)?.let { return it }
        return null
    }
}
