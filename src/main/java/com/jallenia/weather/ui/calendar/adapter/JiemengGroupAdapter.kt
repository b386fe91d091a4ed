/*
 * Multi-type adapter for the dream-category page, where itemType 1 rows show one group and
 * itemType 2 rows show every group. A type-1 row has a heading icon, an optional ad slot on the
 * first row, a "more" link and a nested keyword grid. A type-2 row shows a four-column grid built
 * from dataList by JiemengGroup2Adapter. Keyword and group clicks from both nested adapters funnel
 * into the single GroupClickListener. setDataList must run before the type-2 row is bound, or that
 * grid is empty.
 */
package com.jallenia.weather.ui.calendar.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.model.JiemengGroup
import com.jallenia.base.data.model.JiemengKeyword
import com.jallenia.base.util.ViewUtil
import com.frkjwys.fulltimeweather.R
import unnamed.ClickTracker

/**
 * 解梦分类
 */
class JiemengGroupAdapter(list: MutableList<JiemengGroup>?) :
    BaseMultiItemQuickAdapter<JiemengGroup, BaseViewHolder>(list) {

    /**
     * When non-null, this view is moved into the ad container of the row at position 0.
     */
    private var adView: View? = null
    /**
     * Source list for the type-2 grid; it stays empty until setDataList is called.
     */
    private var dataList: MutableList<JiemengGroup> = ArrayList()

    /**
     * The itemType of each JiemengGroup selects one of these two layouts.
     */
    init {
        addItemType(1, R.layout.item_jiemeng_group)
        addItemType(2, R.layout.item_jiemeng_all_group)
    }

    override fun convert(holder: BaseViewHolder, item: JiemengGroup) {
        // Items of any other type have no binding branch, so nothing is set on their views.
        when (item.itemType) {
            1 -> {
                bindGroupItem(holder, item)
            }

            2 -> {
                bindAllGroupItem(holder)
            }
        }
    }

    /**
     * Keeps the passed list itself rather than a copy; the grid picks it up only when the type-2
     * row is next bound.
     */
    fun setDataList(dataList: MutableList<JiemengGroup>){
        this.dataList=dataList;
    }

    /**
     * Only drops the reference. Row 0's container keeps any view it already holds, because the
     * position-0 branch does nothing while adView is null.
     */
    fun clearAdView() {
        this.adView = null
    }

    fun bindGroupItem(holder: BaseViewHolder, item: JiemengGroup) {
        holder.setText(com.jallenia.ad.R.id.tv_name, item.name)

        val adContainer = holder.getView<LinearLayout>(R.id.ll_ad_content)
        // Only position 0 hosts the ad; other rows hide the container so a recycled row-0 holder
        // does not show it elsewhere.
        if (holder.bindingAdapterPosition == 0) {
            adView?.let {
                adContainer.removeAllViews()
                // A View can have only one parent and addView on an attached view throws
                // IllegalStateException, so it is detached first.
                ViewUtil.removeFromParent(it)
                adContainer.addView(it)
                ViewUtil.show(adContainer)
            }
        }else{
            adContainer.visibility= View.GONE
        }
        // "热门解梦" is the one group without a "more" link.
        if (item.name=="热门解梦"){
            holder.getView<TextView>(R.id.tv_more).visibility=View.GONE
        }else{
            holder.getView<TextView>(R.id.tv_more).visibility=View.VISIBLE
        }

        when (item.name) {
            "人物" -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_renwu)
            }

            "动物" -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_dongwu)
            }

            "植物" -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_zhiwu)
            }

            "物品" -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_wupin)
            }

            "自然" -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_ziran)
            }

            "生活" -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_shenghuo)
            }

            "活动" -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_huodong)
            }

            "建筑" -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_jianzhu)
            }

            "孕妇解梦" -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_yunfu)
            }

            "鬼神" -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_guishen)
            }

            "梦的百科" -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_baike)
            }

            "其他" -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_qita)
            }

            "热门解梦" -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_hot)
            }

            else -> {
                holder.setImageResource(com.jallenia.ad.R.id.iv_icon, R.drawable.icon_jiemeng_hot)
            }
        }

        // A new keyword adapter is created on every bind; keyword taps are relayed to
        // clickListener as it stands at tap time.
        val adapter = JiemengKeywordAdapter(item.keywordList)
        adapter.setOnKeywordClickListener(object : JiemengKeywordAdapter.JiemengKeywordClickListener {
            override fun onKeywordClick(item: JiemengKeyword) {
                clickListener?.onKeywordClick(item)
            }

        })

        holder.getView<TextView>(R.id.tv_more).setOnClickListener { view ->
            ClickTracker.trackClick(view)
            clickListener?.onGroupClick(item)
        }

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_jiemeng_keyword)
        // "孕妇解梦" and "梦的百科" use two columns; every other group uses three.
        if (item.name=="孕妇解梦"||item.name=="梦的百科"){
            recyclerView.layoutManager = GridLayoutManager(context, 2)
        }else {
            recyclerView.layoutManager = GridLayoutManager(context, 3)
        }
        recyclerView.adapter = adapter
    }

    fun bindAllGroupItem(holder: BaseViewHolder) {
        // The nested adapter is built from dataList at bind time, so a later setDataList shows
        // only after this row is rebound.
        val adapter = JiemengGroup2Adapter(dataList)
        adapter.setClickListener(object :JiemengGroup2Adapter.Group2ClickListener{
            override fun onGroupClick(item: JiemengGroup) {
                clickListener?.onGroupClick(item)
            }

        })

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_item)
        val layoutManager =
            GridLayoutManager(context, 4)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    /**
     * Shared by both row types and both nested adapters; while it is null, taps are tracked but
     * dropped.
     */
    private var clickListener: GroupClickListener? = null

    fun setClickListener(clickListener: GroupClickListener) {
        this.clickListener = clickListener
    }


    /**
     * Parameters are nullable, though every call in this file passes a non-null item.
     */
    interface GroupClickListener {
        fun onGroupClick(item: JiemengGroup?)


        fun onKeywordClick(item: JiemengKeyword?)
    }

}
