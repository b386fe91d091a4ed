/*
 * Same forwarding as AdBaseFragment, but built on BaseLazyFragment. Each AdLoader call goes
 * unchanged to this fragment's own AdBridgeDelegate. The host activity is attached to the delegate
 * in onActivityCreated, so the host must be an AdBaseActivity, and earlier ad calls find no
 * activity attached.
 */
package com.jallenia.weather.base

import android.os.Bundle
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.weather.AdBaseActivity

import unnamed.AdBridgeDelegate
import unnamed.AdLoader

abstract class AdBaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> :
    BaseLazyFragment<VM, DB>(), AdLoader {
    private val adDelegate = AdBridgeDelegate()

    /**
     * Overrides must call super, or the delegate never receives the activity.
     */
    open fun attachActivity(activity: AdBaseActivity<*, *>) {
        adDelegate.attachActivity(activity)
    }

    /**
     * Open so subclasses can replace the feed call; an override that skips super never reaches the
     * delegate.
     */
    open override fun adStartFeed(
        adRoot: ViewGroup?,
        listener: FeedAdListener?,
        from: String,
        delayTime: Boolean,
        isOnlyAd: Boolean
    ) {
        adDelegate.adStartFeed(adRoot, listener, from, delayTime, isOnlyAd)
    }

    /**
     * Throws IllegalStateException when detached and ClassCastException when the host is not an
     * AdBaseActivity.
     */
    fun getAdActivity() = requireActivity() as AdBaseActivity<*, *>


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        attachActivity(requireActivity() as AdBaseActivity<*, *>)
    }

    override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit) {
        adDelegate.adStartInterstitial(onShow, onClose, onLoaded)
    }

    override fun startRewardVideoAD(
        useTime: Boolean,
        onReward: () -> Unit,
        inValid: () -> Unit,
        always: () -> Unit
    ) {
        adDelegate.startRewardVideoAD(useTime, onReward, inValid, always)
    }

    override fun startColdLaunchSplash(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit,
        onClose: (() -> Unit)?,
    ) {
        adDelegate.startColdLaunchSplash(activity, adContainer, onShow, onClose)
    }
}
