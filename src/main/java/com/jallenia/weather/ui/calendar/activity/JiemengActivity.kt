/*
 * Builds the home list of dream readings inside a lifecycle coroutine. The rows are the
 * hot-keyword row, one row per repository group with its keywords, and a closing all-groups row,
 * all handed to JiemengGroupAdapter. Clicks lead to three screens: the search entry opens
 * JiemengSearchActivity, a group opens JiemengGroupActivity, and a keyword opens
 * JiemengDetailActivity with its id.
 */
package com.jallenia.weather.ui.calendar.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.model.JiemengGroup
import com.jallenia.base.data.model.JiemengKeyword
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityJiemengBinding
import com.jallenia.weather.ui.calendar.adapter.JiemengGroupAdapter
import com.frkjwys.fulltimeweather.R
import kotlinx.coroutines.launch
import unnamed.JiemengRepository

/** 周公解梦: the hot keywords, each group with its first keywords, and a grid of all groups. */
class JiemengActivity : AdBaseActivity<BaseViewModel<*>, ActivityJiemengBinding>() {
    private val repository = JiemengRepository()

    override fun getLayoutId() = R.layout.activity_jiemeng

    override fun initDataObserver() {}

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.tvSearchEntry.setOnClickListener { startActivity(Intent(this, JiemengSearchActivity::class.java)) }
        mDataBinding.rvGroup.layoutManager = LinearLayoutManager(this)
        // The adapter is attached only after loading finishes, so the list stays empty until then;
        // lifecycleScope cancels the work if the activity is destroyed.
        lifecycleScope.launch {
            val groups = repository.getGroups()
            val rows = ArrayList<JiemengGroup>()
            // The first row's keywords come from the companion's getKeywords and are cut by take
            // to at most KEYWORDS; if only 4 exist, the row shows 4.
            rows.add(JiemengGroup().apply { name = "热门解梦"; setItemType(1); keywordList = JiemengRepository.getKeywords().take(KEYWORDS) })
            for (group in groups) {
                group.setItemType(1)
                // Passes KEYWORDS as the second argument, the same cap that take applies to the
                // first row.
                group.keywordList = repository.getKeywordsByGroupId(group.id, KEYWORDS)
                rows.add(group)
            }
            // With three groups the list has five rows: the hot row, the three groups, then this
            // type-2 row, which carries no keywordList.
            rows.add(JiemengGroup().apply { name = "全部分类"; setItemType(2) })
            val adapter = JiemengGroupAdapter(rows)
            // The data list gets only the repository groups, without the two added rows.
            adapter.setDataList(groups.toMutableList())
            adapter.setClickListener(object : JiemengGroupAdapter.GroupClickListener {
                override fun onGroupClick(item: JiemengGroup?) {
                    item ?: return
                    startActivity(Intent(this@JiemengActivity, JiemengGroupActivity::class.java)
                        .putExtra("groupId", item.id).putExtra("groupName", item.name))
                }

                override fun onKeywordClick(item: JiemengKeyword?) {
                    item ?: return
                    // This extra key must match the "jiemengId" key that JiemengDetailActivity
                    // reads.
                    startActivity(Intent(this@JiemengActivity, JiemengDetailActivity::class.java).putExtra("jiemengId", item.id))
                }
            })
            mDataBinding.rvGroup.adapter = adapter
        }
    }

    companion object {
        private const val KEYWORDS = 9
    }
}
