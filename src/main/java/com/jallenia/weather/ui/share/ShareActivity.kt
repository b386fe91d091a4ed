/*
 * Share screen. loadData asks ShareViewModel for the stored bitmap, and the observer shows it when
 * it arrives. The two share buttons pass rlBottom to the view model, which stacks a capture of
 * that view under the image before sharing. onDestroy clears AppRestarter.
 */
package com.jallenia.weather.ui.share

import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityShareBinding
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.AppRestarter

class ShareActivity : AdBaseActivity<ShareViewModel, ActivityShareBinding>() {
    override fun getLayoutId() = R.layout.activity_share

    override fun initDataObserver() {
        mViewModel.shareData.observe(this){
            // Null or recycled bitmaps are skipped, because drawing a recycled bitmap throws.
            if (it != null && !it.isRecycled){
                mDataBinding.ivShareImg.setImageBitmap(it)
            }
        }
    }

    /**
     * The let block runs after the status bar is set up, and its Unit result matches initView's
     * return.
     */
    override fun initView() = ImmersionBar.with(this).statusBarDarkFont(true).init().let {
        mDataBinding.llShareWeixin.setOnClickListener {
            mViewModel.shareWeChat(this, mDataBinding.rlBottom)
        }
        mDataBinding.llShareFriendsCircle.setOnClickListener {
            mViewModel.shareFriendsCircle(this, mDataBinding.rlBottom)
        }
        mDataBinding.tvCancel.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
        mViewModel.getShareBitmap()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppRestarter.clear()
    }
}
