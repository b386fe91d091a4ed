/*
 * Shows a two-tab screen of six activity categories, each with its own list of items, as grouped
 * lists in two RecyclerViews. initView sets up the status bar, then initAdapters builds both lists
 * from categoryNames and categoryItems, and then initListener wires the back button and the tab
 * switching. Both adapters get the same child lists and category names and differ only in their
 * icon set and in the int passed as their second argument. Tapping a tab bolds its label, shows
 * its RecyclerView and indicator view, and hides the other pair.
 */
package com.jallenia.weather.ui.calendar.activity

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.data.bean.ExpandGroupData
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityTabooBinding
import com.jallenia.weather.ui.calendar.adapter.TabooGroupAdapter
import com.jallenia.weather.ui.calendar.viewmodel.SmartLotModel
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.CalendarUtil
import unnamed.ClickTracker

class TabooActivity : AdBaseActivity<SmartLotModel, ActivityTabooBinding>() {

    /**
     * Group titles. Position i pairs with categoryItems[i] and with the i-th icon branch in
     * initAdapters, so reordering or adding an entry means changing all three together.
     */
    private var categoryNames = arrayOf("热门", "婚姻", "生活", "工商", "建筑", "祭祀")

    /**
     * Child entries per category. Every item in the first row also appears in one of the later
     * rows, so the same item can show under two groups.
     */
    private var categoryItems = arrayOf(
        arrayOf("嫁娶", "入宅", "会亲友", "开市", "出行", "订盟", "置产", "盖屋", "祈福"),
        arrayOf("嫁娶", "纳采", "纳婿", "安床", "问名", "合账"),
        arrayOf("会亲友", "出行", "扫舍", "入学", "理发", "习艺", "伐木", "栽种", "求医", "探病", "针灸", "移徙"),
        arrayOf("开市", "开仓", "出货财", "赴任", "订盟", "纳财", "立券", "交易", "置产"),
        arrayOf("入宅", "盖屋", "开渠", "动土", "作灶", "造仓", "作梁", "上梁", "掘井"),
        arrayOf("祭祀", "求嗣", "开光", "祈福", "入殓", "安葬", "安香", "修坟", "行丧")
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_taboo
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        // Makes the status bar transparent with dark icons and treats rlContainer as the title
        // bar, so ImmersionBar keeps it clear of the status bar.
        ImmersionBar.with(this).titleBar(mDataBinding.rlContainer).transparentStatusBar().statusBarDarkFont(true)
            .init()
        initAdapters()
        initListener()
    }

    private fun initListener() {
        mDataBinding.ivFirst.setOnClickListener {
            ClickTracker.trackClick(it)
            finish()
        }
        // Selects the tab backed by recycleSecond by bolding tvSecond, unbolding tvFirst and
        // swapping both the lists and the indicator views. The tvFirst listener below mirrors this
        // exactly, so any edit here must be repeated there.
        mDataBinding.tvSecond.setOnClickListener {
            ClickTracker.trackClick(it)
            mDataBinding.tvSecond.setTextColor(Color.parseColor("#FFFF1111"))
            mDataBinding.tvSecond.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

            mDataBinding.tvFirst.setTextColor(Color.parseColor("#FFFF1111"))
            mDataBinding.tvFirst.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

            mDataBinding.recycleSecond.visibility = View.VISIBLE
            mDataBinding.recycleFirst.visibility = View.GONE

            mDataBinding.viewSecond.visibility = View.VISIBLE
            // The hidden indicator uses INVISIBLE and keeps its space in the layout, while the
            // hidden list uses GONE and gives up its space.
            mDataBinding.viewFirst.visibility = View.INVISIBLE
        }

        mDataBinding.tvFirst.setOnClickListener {
            ClickTracker.trackClick(it)
            mDataBinding.tvSecond.setTextColor(Color.parseColor("#FFFF1111"))
            mDataBinding.tvSecond.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

            mDataBinding.tvFirst.setTextColor(Color.parseColor("#FFFF1111"))
            mDataBinding.tvFirst.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

            mDataBinding.recycleSecond.visibility = View.GONE
            mDataBinding.recycleFirst.visibility = View.VISIBLE

            mDataBinding.viewSecond.visibility = View.INVISIBLE
            mDataBinding.viewFirst.visibility = View.VISIBLE
        }
    }

    /**
     * Builds two parallel group lists, one with plain icons and one with red icons, plus one child
     * list shared by both. For example, index 2 gives groups with icon_taboo_life and
     * icon_taboo_life_red.
     */
    fun initAdapters() {
        val customGroup0Datas: MutableList<ExpandGroupData> = ArrayList()
        val customGroup1Datas: MutableList<ExpandGroupData> = ArrayList()
        val childLists: MutableList<List<String>> = ArrayList()
        // The when only covers indices 0 to 5, matching the six names. A seventh name would fall
        // into else and get no group, leaving the group lists shorter than childLists.
        for (ii in categoryNames.indices) {
            when (ii) {
                0 -> {
                    customGroup0Datas.add(ExpandGroupData(categoryNames[ii], R.drawable.icon_taboo_hot))
                    customGroup1Datas.add(ExpandGroupData(categoryNames[ii], R.drawable.icon_taboo_hot_red))
                }

                1 -> {
                    customGroup0Datas.add(ExpandGroupData(categoryNames[ii], R.drawable.icon_taboo_heart))
                    customGroup1Datas.add(ExpandGroupData(categoryNames[ii], R.drawable.icon_taboo_heart_red))
                }

                2 -> {
                    customGroup0Datas.add(ExpandGroupData(categoryNames[ii], R.drawable.icon_taboo_life))
                    customGroup1Datas.add(ExpandGroupData(categoryNames[ii], R.drawable.icon_taboo_life_red))
                }

                3 -> {
                    customGroup0Datas.add(ExpandGroupData(categoryNames[ii], R.drawable.icon_taboo_business))
                    customGroup1Datas.add(ExpandGroupData(categoryNames[ii], R.drawable.icon_taboo_business_red))
                }

                4 -> {
                    customGroup0Datas.add(ExpandGroupData(categoryNames[ii], R.drawable.icon_taboo_architecture))
                    customGroup1Datas.add(ExpandGroupData(categoryNames[ii], R.drawable.icon_taboo_architecture_red))
                }

                5 -> {
                    customGroup0Datas.add(ExpandGroupData(categoryNames[ii], R.drawable.icon_taboo_burner))
                    customGroup1Datas.add(ExpandGroupData(categoryNames[ii], R.drawable.icon_taboo_burner_red))
                }

                else -> {}
            }
        }
        // Copies each inner array into a List, so childLists[i] holds the items for group i.
        for (ii in categoryItems.indices) {
            val childList: MutableList<String> = ArrayList()
            for (content in categoryItems[ii]) {
                childList.add(content)
            }
            childLists.add(childList)
        }
        mDataBinding.recycleSecond.layoutManager = LinearLayoutManager(this)
        // The names cross over between adapters and views. groupAdapter0 has the plain icons and
        // type 0 and goes to recycleSecond, while groupAdapter1 has the red icons and type 1 and
        // goes to recycleFirst. Both receive the same childLists instance.
        val groupAdapter0 = TabooGroupAdapter(R.layout.item_taboo_group_view, 0, customGroup0Datas, childLists)
        mDataBinding.recycleSecond.adapter = groupAdapter0

        mDataBinding.recycleFirst.layoutManager = LinearLayoutManager(this)
        val groupAdapter1 = TabooGroupAdapter(R.layout.item_taboo_group_view, 1, customGroup1Datas, childLists)
        mDataBinding.recycleFirst.adapter = groupAdapter1
    }

    override fun onResume() {
        super.onResume()
        // On a re-splash the method returns before recording the resume date.
        if (ReSplashHelper.isReSplash()) {
            return
        }
        setLastResumeDate(CalendarUtil.currentDate())
    }
}
