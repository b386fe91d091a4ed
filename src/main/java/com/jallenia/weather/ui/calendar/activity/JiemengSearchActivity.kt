/*
 * Sends the text typed in the search bar to the view model when the search button is tapped, and
 * lists the keywords it publishes back. An empty result shows the empty-state text instead of a
 * blank list. Tapping a result opens its detail page with the keyword's id under "jiemengId".
 */
package com.jallenia.weather.ui.calendar.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.data.model.JiemengKeyword
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityJiemengSearchBinding
import com.jallenia.weather.ui.calendar.adapter.JiemengSearchKeywordAdapter
import com.jallenia.weather.ui.calendar.viewmodel.JiemengSearchViewModel
import com.frkjwys.fulltimeweather.R

/** Searches the dream keywords for the typed text. */
class JiemengSearchActivity : AdBaseActivity<JiemengSearchViewModel, ActivityJiemengSearchBinding>() {
    private val resultAdapter = JiemengSearchKeywordAdapter(ArrayList())

    override fun getLayoutId() = R.layout.activity_jiemeng_search

    override fun initDataObserver() {
        mViewModel.keywordResults.observe(this) {
            resultAdapter.setList(it)
            // This runs for each new result, so the notice hides again once a later search finds
            // something.
            mDataBinding.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.rvResult.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvResult.adapter = resultAdapter
        resultAdapter.setOnKeywordClickListener(object : JiemengSearchKeywordAdapter.JiemengSearchKeywordClickListener {
            override fun onKeywordClick(keyword: JiemengKeyword) {
                startActivity(Intent(this@JiemengSearchActivity, JiemengDetailActivity::class.java).putExtra("jiemengId", keyword.id))
            }
        })
        mDataBinding.includeSearch.tvSearch.setOnClickListener {
            // Trimmed text that was only spaces is sent as an empty string; nothing here stops
            // that search.
            mViewModel.searchKeyword(mDataBinding.includeSearch.etSearch.text.toString().trim())
        }
    }
}
