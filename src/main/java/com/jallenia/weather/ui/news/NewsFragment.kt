/*
 * Hosts a content widget's fragment inside a lazily loaded page. initVar takes the widget from
 * DPSdkHelper and keeps its fragment, lazyLoadData adds that fragment to the news container, and
 * the lifecycle overrides forward pause, stop, destroy, hidden and visibility-hint changes to it.
 * The first onResume of each instance also calls loadAdIfAllowed.
 */
package com.jallenia.weather.ui.news

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.IDPWidget
import com.jallenia.base.base.BaseViewModel
import com.jallenia.weather.base.AdBaseLazyFragment
import com.jallenia.weather.databinding.ItemWeatherNewsBinding
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdConfig2
import unnamed.AdManager
import unnamed.DPSdkHelper

class NewsFragment : AdBaseLazyFragment<BaseViewModel<*>, ItemWeatherNewsBinding>() {
    companion object {
    }


    /**
     * Null until initVar runs; both uses go through ?., so a missing widget leaves the page empty
     * instead of failing.
     */
    private var dpWidget:IDPWidget? = null
    private var childFragment: Fragment? = null
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(mDataBinding.titleBar)
            .init()
    }

    override fun initDataObserver() = Unit

    override fun initVar() {
        dpWidget = DPSdkHelper.getDpWidget()
        childFragment = dpWidget?.fragment
    }

    override fun lazyLoadData() {
        // Does nothing when childFragment is null; commitAllowingStateLoss lets the add go through
        // even after the fragment's state has been saved.
        childFragment?.let { childFragmentManager.beginTransaction().add(R.id.news, it).commitAllowingStateLoss() }
    }

    override fun getLayoutId(): Int = R.layout.item_weather_news

    override fun onPause() {
        super.onPause()
        childFragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            hasLoaded = true
            loadAdIfAllowed()
        }
    }

    override fun onStop() {
        super.onStop()
        childFragment?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The child fragment is destroyed before the widget that produced it.
        childFragment?.onDestroy()
        dpWidget?.destroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        childFragment?.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        childFragment?.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Set on the first onResume and never cleared, so loadAdIfAllowed runs at most once per
     * fragment instance.
     */
    private var hasLoaded = false // 仅首次资讯广告

    fun loadAdIfAllowed() {
        // A callback is registered only when AdConfig2 reports the first ad as shown.
        // requireActivity throws when detached, so this relies on being called while attached, as
        // from onResume.
        if (AdConfig2.isFirstAdShown()) {
            val act = requireActivity()
            AdManager.getInstance().registerCallback(act, object : AdManager.Callback {
                override fun onSuccess() {
                }

                override fun onError(error: String) {
                }
            })
        }
    }
}
