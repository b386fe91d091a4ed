/*
 * Binds weather warning rows: an icon and background chosen from the warning code, a title built
 * from the code's type and level plus "预警", and the description text. The first bind also starts a
 * feed ad load into that row's ad container, which HolderAdListener reveals when the ad renders.
 */
package com.jallenia.weather.ui.weatherdetail.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.data.bean.WeatherWarningBean
import com.jallenia.weather.AdBaseActivity
import com.frkjwys.fulltimeweather.R
import unnamed.AdManager2
import unnamed.WeatherIconUtils

class WeatherWarningAdapter (layoutResId: Int, data: MutableList<WeatherWarningBean.ItemWeatherWarning>?) :
    BaseQuickAdapter<WeatherWarningBean.ItemWeatherWarning, BaseViewHolder>(layoutResId, data) {

    // 广告只在第一次绑定时加载
    private var bindCount = 0

    override fun convert(holder: BaseViewHolder, item: WeatherWarningBean.ItemWeatherWarning) {
        // bindCount counts binds across all rows and is never reset, so only the very first bind
        // of this adapter loads an ad.
        if(bindCount == 0){
            AdManager2.loadFeedAd(
                context as AdBaseActivity<*, *>,
                holder.getView<LinearLayout>(R.id.ll_ad_content),
                HolderAdListener(holder),
                null,
                true,
                false,
                20,
                null
            )
        }

        holder.setImageResource(R.id.iv_status, WeatherIconUtils.getWarningIcon(item.code))
        holder.setBackgroundResource(R.id.iv_status, WeatherIconUtils.getWarningBackground(item.code))
        holder.setText(
            R.id.tv_title,
            WeatherIconUtils.getWarningType(item.code) + WeatherIconUtils.getWarningLevel(item.code) + "预警"
        )
        holder.setText(R.id.tv_desc, item.description)
        bindCount++
    }
}
