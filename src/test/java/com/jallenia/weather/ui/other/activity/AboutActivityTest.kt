/*
 * Starts the about activity through its full lifecycle, checks that its content container holds an
 * AboutFragment, then taps the back icon and expects the activity to be finishing, with
 * clearAppInstance run after the test.
 */
package com.jallenia.weather.ui.other.activity

import com.frkjwys.fulltimeweather.R
import com.jallenia.weather.ui.tool.activity.AboutFragment
import org.junit.After
import com.jallenia.weather.clearAppInstance
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The about screen hosts the about page and closes from its back icon. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @After
    fun clearApp() = clearAppInstance()

    @Test
    fun showsTheAboutPageAndGoesBack() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertTrue(about.supportFragmentManager.findFragmentById(R.id.fl_content) is AboutFragment)
        // performClick runs the click listener synchronously, so isFinishing can be checked
        // straight after without idling the main looper.
        about.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(about.isFinishing)
    }
}
