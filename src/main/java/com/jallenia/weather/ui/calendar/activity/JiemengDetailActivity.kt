/*
 * Shows one dream reading: it looks up the keyword by the id from the launching intent and fills
 * in the title and content.
 */
package com.jallenia.weather.ui.calendar.activity

import androidx.lifecycle.lifecycleScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityJiemengDetailBinding
import com.frkjwys.fulltimeweather.R
import kotlinx.coroutines.launch
import unnamed.JiemengRepository

/** The reading of one dream keyword (extra "jiemengId"). */
class JiemengDetailActivity : AdBaseActivity<BaseViewModel<*>, ActivityJiemengDetailBinding>() {

    override fun getLayoutId() = R.layout.activity_jiemeng_detail

    override fun initDataObserver() {}

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        lifecycleScope.launch {
            // A missing extra reads as 0. When getKeyword returns null, the title and content keep
            // whatever the layout shows.
            JiemengRepository().getKeyword(intent.getIntExtra("jiemengId", 0))?.let {
                mDataBinding.tvTitle.text = it.keyword
                mDataBinding.tvContent.text = it.content
            }
        }
    }
}
