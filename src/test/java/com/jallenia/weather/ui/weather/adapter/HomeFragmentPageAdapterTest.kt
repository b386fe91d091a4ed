/*
 * Drives HomeFragmentPageAdapter inside a real ViewPager2 on a Robolectric FragmentActivity. The
 * first test replaces, appends, inserts and removes fragments, then checks the item count, the
 * item ids and which fragment each position creates. The second test checks that fragments given
 * to the constructor are kept and that clearFragments sends one general change notification. The
 * main looper is idled after changes so that posted pager and fragment work runs before the
 * checks.
 */
package com.jallenia.weather.ui.weather.adapter

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home screen's city pages: fragments added, inserted and removed in a ViewPager2. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFragmentPageAdapterTest {

    @Test
    fun pagesFollowTheFragmentList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val first = Fragment()
        val second = Fragment()
        val adapter = HomeFragmentPageAdapter(activity.supportFragmentManager, activity.lifecycle, mutableListOf())
        val pager = ViewPager2(activity).apply { this.adapter = adapter }
        activity.setContentView(pager)
        adapter.setFragments(mutableListOf(first))
        adapter.addFragment(second)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, adapter.itemCount)
        // FragmentStateAdapter consults containsItem for every id that getItemId hands out, so an
        // id it does not recognise would make the page's fragment count as gone.
        assertTrue(adapter.containsItem(adapter.getItemId(1)))

        val third = Fragment()
        adapter.insertFragment(third, 1)
        // Inserting at 1 shifts the later pages: the fragment that was at position 1 is now
        // created for position 2.
        assertSame(third, adapter.createFragment(1))
        assertSame(second, adapter.createFragment(2))

        adapter.removeFragment(second)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, adapter.itemCount)
        // The checks use each fragment's hashCode as its item id, so after the removal second's id
        // is gone while first's stays.
        assertFalse(adapter.containsItem(second.hashCode().toLong()))
        assertTrue(adapter.containsItem(first.hashCode().toLong()))
    }

    @Test
    fun pagesGivenAtTheStartStayAndAClearReachesThePager() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = HomeFragmentPageAdapter(activity.supportFragmentManager, activity.lifecycle, mutableListOf(Fragment()))
        activity.setContentView(ViewPager2(activity).apply { this.adapter = adapter })
        adapter.addFragment(Fragment())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(adapter.containsItem(adapter.getItemId(0)))

        var changes = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
        })
        adapter.clearFragments()
        // The observer counts only onChanged, so clearFragments must send one whole-data
        // notification; a range-removal notification would leave the count at 0.
        assertEquals(1, changes)
    }
}
