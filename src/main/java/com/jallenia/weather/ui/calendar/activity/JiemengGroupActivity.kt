/*
 * Fills a horizontal strip of classes and a three-column grid of keywords from two LiveData lists
 * of the view model. The adapters only show what the view model publishes. Tapping a class sends
 * its position to the view model and asks it to update the selection. Tapping a keyword opens its
 * detail page, passing the keyword's id under "jiemengId". initView ends by asking the view model
 * to load the group's classes.
 */
package com.jallenia.weather.ui.calendar.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.data.model.JiemengClass
import com.jallenia.base.data.model.JiemengKeyword
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityJiemengGroupBinding
import com.jallenia.weather.ui.calendar.adapter.JiemengClassAdapter
import com.jallenia.weather.ui.calendar.adapter.JiemengGroupKeywordAdapter
import com.jallenia.weather.ui.calendar.viewmodel.JiemengGroupViewModel
import com.frkjwys.fulltimeweather.R

/** One dream group (extras "groupId", "groupName"): its classes as tabs and the keywords of the selected class. */
class JiemengGroupActivity : AdBaseActivity<JiemengGroupViewModel, ActivityJiemengGroupBinding>() {
    /**
     * Both adapters start empty and are refilled only through setList in the observers, so the
     * RecyclerViews keep the same adapter instances.
     */
    private val classAdapter = JiemengClassAdapter(ArrayList())
    private val keywordAdapter = JiemengGroupKeywordAdapter(ArrayList())

    override fun getLayoutId() = R.layout.activity_jiemeng_group

    override fun initDataObserver() {
        mViewModel.classes.observe(this) { classAdapter.setList(it) }
        mViewModel.keywords.observe(this) { keywordAdapter.setList(it) }
    }

    override fun initView() {
        // A missing groupName extra leaves the title empty instead of null.
        mDataBinding.includeTitle.tvTitle.text = intent.getStringExtra("groupName") ?: ""
        mDataBinding.includeTitle.ivBack.setOnClickListener { finish() }
        mDataBinding.rvClass.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.rvClass.adapter = classAdapter
        // Three columns: nine keywords fill three rows, and a tenth starts a fourth row.
        mDataBinding.rvKeyword.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.rvKeyword.adapter = keywordAdapter
        classAdapter.setClickListener(object : JiemengClassAdapter.ClickListener {
            override fun onItemClick(item: JiemengClass, position: Int) {
                // updateSelection takes no argument, so the tapped position must be stored first
                // for the update to use it.
                mViewModel.setSelectedIndex(position)
                mViewModel.updateSelection()
            }
        })
        keywordAdapter.setOnKeywordClickListener(object : JiemengGroupKeywordAdapter.JiemengGroupKeywordClickListener {
            override fun onKeywordClick(keyword: JiemengKeyword) {
                startActivity(Intent(this@JiemengGroupActivity, JiemengDetailActivity::class.java).putExtra("jiemengId", keyword.id))
            }
        })
        // A missing groupId extra falls back to 0, and that value is still sent on as a group id.
        mViewModel.loadClassesByGroupId(intent.getIntExtra("groupId", 0))
    }
}
