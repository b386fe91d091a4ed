/*
 * Checks two rules under the earn games. A wrong idiom answer must fail without using up an
 * attempt. A lottery draw under a day away must count down as hours, minutes and seconds. The
 * idiom test drives IdiomViewModel's LiveData directly, and the lottery test binds one
 * LotteryAdapter row in a bare activity.
 */
package com.jallenia.weather.ui.earn

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.data.bean.LotteryData
import com.jallenia.weather.AppSetup
import com.jallenia.weather.ui.earn.adapter.LotteryAdapter
import com.jallenia.weather.ui.earn.viewmodel.IdiomViewModel
import com.jallenia.weather.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.IdiomChanceStore

/** Rules the earn games rest on: idiom answers and the lottery countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EarnRulesTest {

    @get:Rule
    val setup = AppSetup()

    @Test
    fun aWrongAnswerDoesNotCount() {
        val vm = IdiomViewModel()
        vm.loadGuessDetail()
        waitFor("question") { vm.guessDetail.value != null }
        val q = vm.guessDetail.value!!
        // The attempt count is read before the answer, so the check below compares against it.
        val attempts = IdiomChanceStore.attemptCount("")
        // The chosen option differs from the character at idiomOneAnswerPosition in idiomOne, so
        // it is a wrong answer.
        vm.submitAnswer(q.option.first { it != q.idiomOne[q.idiomOneAnswerPosition].toString() })
        waitFor("answer") { vm.submitResult.value != null }
        assertEquals(0, vm.submitResult.value!!.success)
        assertEquals(attempts, IdiomChanceStore.attemptCount(""))
    }

    @Test
    fun aDrawLessThanADayAwayCountsDownHoursMinutesSeconds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val item = LotteryData.LotteryItem().apply {
            type = 0
            // 2 h 5 min 30 s is 7530 s, or 7,530,000 ms; the extra 500 ms keeps the shown seconds
            // from dropping below 30 before binding.
            lotteryTime = System.currentTimeMillis() + (2 * 3600 + 5 * 60 + 30) * 1000L + 500
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = LotteryAdapter(R.layout.item_welfare, mutableListOf(item))
        activity.setContentView(list)
        // The list is measured and laid out by hand, so row 0 is bound without a real window.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        // 2 h 5 min 30 s away, less what the binding took
        val shown = list.getChildAt(0).findViewById<TextView>(R.id.tv_count_down).text.toString()
        // Minutes may read 00 to 05 to allow for time passing. The shown text is the failure
        // message.
        assertTrue(shown, Regex("02:0[0-5]:[0-5]\\d").matches(shown))
    }
}
