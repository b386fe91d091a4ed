/*
 * Runs a two-tab lottery screen whose ViewPager pages come from WelfarePageAdapter. loadData
 * builds a scrolling winner banner as HTML and asks WelfareViewModel for lottery data. The
 * observed LiveData feeds showLotteryData, which tags each item with a state, splits the items
 * into the two pages and sets the banner text. onResume reloads both once the stored date differs
 * from today, and onDestroy stops the adapter's countdowns and drops the adapter.
 */
package com.jallenia.weather.ui.earn.activity

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.data.bean.LotteryData
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityWelfareCenterBinding
import com.jallenia.weather.ui.earn.adapter.WelfarePageAdapter
import com.jallenia.weather.ui.earn.viewmodel.WelfareViewModel
import com.frkjwys.fulltimeweather.R
import com.google.android.material.tabs.TabLayout

import java.util.Random

import unnamed.ClickTracker
import unnamed.UserNameHelper
import unnamed.CalendarUtil

class WelfareActivity : AdBaseActivity<WelfareViewModel, ActivityWelfareCenterBinding>() {
    /**
     * The index of each title is also its tab and page position, and index 0 gets its own
     * background.
     */
    private val tabTitles = arrayOf("抽奖进行中", "近期结果")
    /**
     * Nullable because onDestroy clears it; the later ?. calls then do nothing.
     */
    private var welfareAdapter: WelfarePageAdapter? = WelfarePageAdapter()
    /**
     * Built by buildWinnerBanner and only shown when showLotteryData runs, so a new banner appears
     * after the next data load.
     */
    private var bannerHtml: String = ""

    override fun getLayoutId(): Int = R.layout.activity_welfare_center

    override fun initDataObserver() {
        mViewModel.getWelfareData().observe(this) { showLotteryData(it) }
    }

    override fun initView() {
        setupTabs()
        initListener()
    }

    override fun loadData() {
        buildWinnerBanner()
        mViewModel.loadWelfareData()
    }

    private fun buildWinnerBanner() {
        val stringBuffer = StringBuffer()
        // 0..20 is inclusive, so the banner holds 21 messages joined by 20 runs of twelve
        // non-breaking spaces.
        for (i in 0..20) {
            stringBuffer.append(buildWinnerText())
            if (i != 20) {
                stringBuffer.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;")
            }
        }
        bannerHtml = stringBuffer.toString()
    }

    private fun buildWinnerText(): String {
        // nextInt(8) returns 0 to 7; the odd values 1, 3, 5 and 7 pick the first message, so each
        // message has about half the chance.
        val random = Random().nextInt(8)
        return if (arrayOf(1, 3, 5, 7).contains(random)) {
            "恭喜用户${UserNameHelper.getNickName()}获得<font color='#FFEA14'>华为P40</font>一台"
        } else {
            "恭喜${UserNameHelper.getNickName()}获得<font color='#FFEA14'>100元</font>话费"
        }
    }

    private fun setupTabs() {
        for (i in tabTitles.indices) {
            val mTab = mDataBinding.tab.newTab()
            val view = LayoutInflater.from(this).inflate(R.layout.tab_welfare, null)
            // Only the first tab uses the left-hand background, and only its title starts
            // selected, which matches the pager's initial page 0.
            if (i == 0) {
                view.setBackgroundDrawable(resources.getDrawable(R.drawable.select_welfare_tab))
            } else {
                view.setBackgroundDrawable(resources.getDrawable(R.drawable.select_welfare_right_tab))
            }
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mTab.customView = view
            var tvDes = view.findViewById<TextView>(R.id.tv_des)
            tvDes.text = tabTitles[i]
            tvDes.isSelected = i == 0
            mDataBinding.tab.addTab(mTab)
        }

        //加载viewPager到tab
        mDataBinding.viewPager.adapter = welfareAdapter
        mDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // If the tab is already selected, select goes to onTabReselected, which does nothing,
            // so the pager and tab listeners don't keep triggering each other.
            override fun onPageSelected(position: Int) {
                val tab = mDataBinding.tab.getTabAt(position)
                tab?.select()
                TabLayout.TabLayoutOnPageChangeListener(mDataBinding.tab)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        mDataBinding.tab.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // Marks both the custom view and its title as selected so their selector drawables
            // change, then moves the pager to the same position.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                tab.customView?.findViewById<TextView>(R.id.tv_des)?.isSelected = true
                tab.customView?.isSelected = true
                mDataBinding.viewPager.currentItem = position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.isSelected = false
                tab.customView?.findViewById<TextView>(R.id.tv_des)?.isSelected = false
            }
        })
    }

    private fun initListener() {
        mDataBinding.tvTopRight.setOnClickListener {
            ClickTracker.trackClick(it)
        }
        mDataBinding.ivBack.setOnClickListener {
            ClickTracker.trackClick(it)
            finish()
        }
    }

    /**
     * Page 0 lists ongoing items (type 1) and then not-started items (type 0); page 1 lists ended
     * items (type 2). With 2 ongoing, 3 not started and 4 ended items, the pages hold 5 and 4
     * items.
     */
    private fun showLotteryData(data: LotteryData) {
        val mList = ArrayList<ArrayList<LotteryData.LotteryItem>>()
        //进行中
        val currentList = ArrayList<LotteryData.LotteryItem>()
        data.ongoingLotteryVoList.forEach {
            it.setType(1)
        }
        data.notStartLotteryVoList.forEach {
            it.setType(0)
        }
        currentList.addAll(data.ongoingLotteryVoList)
        currentList.addAll(data.notStartLotteryVoList)
        mList.add(currentList)
        //结束的
        data.endLotteryVoList.forEach {
            it.setType(2)
        }

        mList.add(data.endLotteryVoList)
        welfareAdapter?.setData(mList)
        welfareAdapter?.notifyDataSetChanged()
        mDataBinding.tvNameList.text = Html.fromHtml(bannerHtml)
    }

    override fun onResume() {
        super.onResume()
        // Returns early, so the stored date is not updated on this resume.
        if (ReSplashHelper.isReSplash()) return

        val lastResumeDate = this.getLastResumeDate()
        // A different stored date means a new day since the last resume, so the banner and the
        // lottery data are rebuilt.
        if (lastResumeDate != CalendarUtil.currentDate()) {
            buildWinnerBanner()
            mViewModel.loadWelfareData()
        }

        this.setLastResumeDate(CalendarUtil.currentDate())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Countdowns are cancelled before the reference is cleared; after this, the adapter can't
        // be reached from this activity.
        welfareAdapter?.cancelAllCountdowns()
        welfareAdapter = null
    }
}
