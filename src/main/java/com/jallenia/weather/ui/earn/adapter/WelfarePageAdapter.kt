/*
 * Pages a list of lottery item lists. Each ViewPager page inflates a RecyclerView backed by its
 * own LotteryAdapter. Tapping a row opens PrizeDetailActivity with that item's id. Every adapter
 * created is kept so that cancelAllCountdowns can stop all of their timers.
 */
package com.jallenia.weather.ui.earn.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.jallenia.base.data.bean.LotteryData
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.ui.earn.activity.PrizeDetailActivity
import com.frkjwys.fulltimeweather.R

class WelfarePageAdapter : PagerAdapter() {
    private var pages = arrayListOf<ArrayList<LotteryData.LotteryItem>>()
    private val adapters = mutableListOf<LotteryAdapter>()

    fun setData(dataList: ArrayList<ArrayList<LotteryData.LotteryItem>>) {
        // Stores the list as given; getCount and instantiateItem read it directly.
        pages = dataList
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount() = pages.size

    /**
     * Must be called when countdowns should stop; otherwise the timers keep running.
     */
    fun cancelAllCountdowns() {
        for (i in adapters.indices) {
            adapters[i].cancelAllTimers()
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.page_welfare, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(container.context)
        // The adapter shares this page's list, so countdown changes to items show up in pages.
        val adapter = LotteryAdapter(R.layout.item_welfare, pages[position])
        adapter.setOnItemClickListener { _, _, itemPosition ->
            val id = pages[position][itemPosition].id ?: ""
            Intent(
                container.context,
                PrizeDetailActivity::class.java
            ).apply {
                // The pager's context must be an AdBaseActivity, or the cast throws.
                putExtra("id", id)
                (container.context as AdBaseActivity<*, *>).startActivity(this)
            }
        }
        recyclerView.adapter = adapter
        container.addView(view)
        // Adapters are not removed in destroyItem, so cancelAllCountdowns also reaches pages that
        // have already been destroyed.
        adapters.add(adapter)
        return view
    }

    /**
     * instantiateItem returns the page view itself as the key, so identity comparison is enough
     * here.
     */
    override fun isViewFromObject(view: View, item: Any) = view == item
}
