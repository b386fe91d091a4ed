/*
 * Builds a fixed list of feedback types with their quick tags once, lazily, and serves it through
 * a single shared instance.
 */
package unnamed

import com.jallenia.base.data.bean.SuggestionBean

/** The feedback types the feedback screen offers, each with its quick tags (kept in the app). */
class SuggestionCache private constructor() {
    /**
     * Built on first use; Kotlin's lazy guards this with a lock by default.
     */
    private val list: List<SuggestionBean> by lazy {
        listOf(
            "功能建议" to listOf("希望增加新功能", "操作不方便"),
            "天气不准" to listOf("温度不准", "降雨预报不准", "定位城市不对"),
            "广告问题" to listOf("广告太多", "广告无法关闭"),
            "金币提现" to listOf("金币没到账", "无法提现"),
            "其他问题" to emptyList()
        ).map { (type, tags) -> SuggestionBean().apply { this.type = type; quickDesc = tags } }
    }

    /**
     * Never returns null despite the nullable type, and every call returns the same list and
     * beans.
     */
    fun suggestions(): List<SuggestionBean>? = list

    companion object {
        val instance = SuggestionCache()
    }
}
