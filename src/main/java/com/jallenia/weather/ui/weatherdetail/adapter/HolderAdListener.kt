/*
 * Shows the feed-ad container held by one list row once the ad has rendered; it overrides only the
 * render-success callback.
 */
package com.jallenia.weather.ui.weatherdetail.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.listener.FeedAdListener
import com.frkjwys.fulltimeweather.R

class HolderAdListener(private val holder: BaseViewHolder) : FeedAdListener {
    override fun onRenderSuccess(adView: View) {
        holder.setVisible(R.id.ll_ad_content, true)
    }
}
