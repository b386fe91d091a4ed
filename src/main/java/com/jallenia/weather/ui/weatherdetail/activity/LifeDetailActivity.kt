/*
 * Shows one life-index detail for a place. The screen reads the place and the index type from the
 * launching intent, asks LifeDetailViewModel for the data, and redraws every view each time
 * todayWeather emits. initVar must fill the intent fields before loadData runs, because the fetch
 * and the toolbar wording both read them. A banner ad is loaded into adContentLayout in initView.
 * On the first resume, an interstitial callback is registered when AdConfig2 allows it. Back
 * closes the screen, and share opens ShareActivity.
 */
package com.jallenia.weather.ui.weatherdetail.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.data.bean.LifeIndexDetailBean
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityLifeDetailBinding
import com.jallenia.weather.ui.share.ShareActivity
import com.jallenia.weather.ui.weatherdetail.adapter.LifeItemAdapter
import com.jallenia.weather.ui.weatherdetail.viewmodel.LifeDetailViewModel
import com.frkjwys.fulltimeweather.R
import unnamed.AdConfig2
import unnamed.AdManager
import unnamed.AdManager2
import unnamed.AppModeChecker
import unnamed.AppRestarter
import unnamed.CalendarUtil
import unnamed.ClickAspect
import unnamed.ClickTracker
import unnamed.WeatherIconUtils

class LifeDetailActivity : AdBaseActivity<LifeDetailViewModel, ActivityLifeDetailBinding>() {

    /**
     * Read from the intent. When it is not empty, it is used in the toolbar title instead of the
     * bean's cityName.
     */
    private var areaName: String = ""
    private var code: String = ""
    private var lon: String = ""
    private var lat: String = ""
    private var temperature: String = ""
    /**
     * Holds the latest bean from todayWeather. updateViews does nothing while it is null.
     */
    private var detailBean: LifeIndexDetailBean? = null
    /**
     * Replaced with a new adapter on every update, built from the new index list.
     */
    private var adapter: LifeItemAdapter? = null
    
    // 标记是否已经请求过广告
    private var isAdRequested = false
    
    //布局
    override fun getLayoutId(): Int = R.layout.activity_life_detail

    override fun initVar() {
        // A missing extra gives null, and toString() turns that into the text "null" rather than
        // an empty string.
        areaName = intent.getStringExtra("areaName").toString()
        code = intent.getStringExtra("code").toString()
        lon = intent.getStringExtra("lon").toString()
        lat = intent.getStringExtra("lat").toString()
        lifeIndexType = intent.getStringExtra("lifeIndexType").toString()
        temperature = intent.getStringExtra("tem").toString()
    }

    /**
     * Read in initVar. It is passed to the fetch and picks the icon and the toolbar wording in
     * updateViews.
     */
    private var lifeIndexType: String = ""


    override fun initDataObserver() {
        // Each emission replaces detailBean and rebuilds all views, including a new adapter and a
        // new layout manager.
        mViewModel.todayWeather.observe(this) {
            detailBean = it
            updateViews()
        }
    }


    override fun initView() {
        //banner广告
        mDataBinding.adContentLayout.visibility = View.VISIBLE
        // The banner goes into adContentLayout, which was made visible on the line before.
        AdManager2.loadAd(
            activity = this,
            container = mDataBinding.adContentLayout
        )
        
        // 设置分享按钮可见性
        mDataBinding.shareIcon.visibility = View.VISIBLE

        //返回
        mDataBinding.backIcon.setOnClickListener {
            ClickTracker.trackClick(it)
            onBackClick()
        }
        //分享
        mDataBinding.shareIcon.setOnClickListener {
            ClickTracker.trackClick(it)
            onShareClick()
        }


    }

    override fun loadData() {
        // Uses the fields set in initVar. The result arrives through todayWeather, which
        // initDataObserver observes.
        mViewModel.fetchTodayWeather(code, lon, lat, lifeIndexType)
    }

    /**
     * Whether an interstitial shows on entry follows AppModeChecker.
     */
    override fun enterLoadInterstitialAd(): Boolean  = AppModeChecker.isInterstitialEnabled()

    /**
     * No interstitial is requested when leaving this screen.
     */
    override fun outLoadInterstitialAd(): Boolean  = false

    private fun onBackClick() {
        finish()
    }

    private fun onShareClick(){
        // 启动分享页面前隐藏banner广告
        mDataBinding.adContentLayout.visibility = View.INVISIBLE
        
        AppRestarter.capture(this)
        startActivity(Intent(this@LifeDetailActivity, ShareActivity::class.java))
        
        // 恢复 banner 广告显示
        mDataBinding.adContentLayout.visibility = View.VISIBLE
    }

    /**
     * Fills the texts, the yesterday/tomorrow block, the index grid and the toolbar from
     * detailBean. It is a no-op when detailBean is null.
     */
    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        detailBean?.let {
            mDataBinding.run {
                // 更新指数说明和详细信息
                desText.text = it.brief
                detailText.text = it.detail
                titleText.text = it.title
                desTitleText.text = it.tips
                temText.text = temperature
                
                // 更新昨天和明天的天气信息
                if (it.showYtWeather == 1) {
                    // Only the value 1 shows this block. Any other value hides it with GONE, so it
                    // takes no space.
                    yesterdayWeatherLayout.visibility = View.VISIBLE
                    yesterdayWeatherDesText.text = it.ySkyconDesc
                    yesterdayWeatherText.text = it.yTemp
                    tomorrowWeatherDesText.text = it.tSkyconDesc
                    tomorrowWeatherText.text = it.tTemp
                    WeatherIconUtils.setSkyconIcon(ivYDes, it.ySkycon)
                    WeatherIconUtils.setSkyconIcon(ivTDes, it.tSkycon)
                } else {
                    yesterdayWeatherLayout.visibility = View.GONE
                }
                
                // 更新列表数据
                adapter = LifeItemAdapter(R.layout.item_life, it.indexList)
                
                // 根据列表大小设置不同的布局管理器
                if (it.indexList.size == 4) {
                    // Column count depends on list size. 4 items give a 2×2 grid and 1 item gets a
                    // single column. Any other count uses 3 columns, so 6 items make two rows of
                    // three, and 0 items also gets 3 columns.
                    recyclerView.layoutManager = GridLayoutManager(this@LifeDetailActivity, 2)  // 2列布局
                } else if (it.indexList.size == 1) {
                    recyclerView.layoutManager = GridLayoutManager(this@LifeDetailActivity, 1)  // 1列布局
                } else {
                    recyclerView.layoutManager = GridLayoutManager(this@LifeDetailActivity, 3)  // 3列布局
                }
                
                recyclerView.adapter = adapter
                // Picks the icon and the Chinese index name from lifeIndexType. An unknown type
                // leaves desIcon unchanged and gives an empty name.
                val title = when (lifeIndexType) {
                    "airing" -> {
                        desIcon.setImageResource(R.drawable.icon_life_airing)
                        "晾晒"
                    }
                    "umbrella" -> {
                        desIcon.setImageResource(R.drawable.icon_life_umbrella)
                        "带伞"
                    }
                    "travel" -> {
                        desIcon.setImageResource(R.drawable.icon_life_travel)
                        "旅游"
                    }
                    "fishing" -> {
                        desIcon.setImageResource(R.drawable.icon_life_fishing)
                        "钓鱼"
                    }
                    "dressing" -> {
                        desIcon.setImageResource(R.drawable.icon_life_dressing)
                        // Only this case also sets the same drawable as the background.
                        desIcon.setBackgroundResource(R.drawable.icon_life_dressing)
                        "穿衣"
                    }
                    "uv" -> {
                        desIcon.setImageResource(R.drawable.icon_life_uv)
                        "紫外线"
                    }
                    "flu" -> {
                        desIcon.setImageResource(R.drawable.icon_life_flu)
                        "感冒"
                    }
                    "morningSport" -> {
                        desIcon.setImageResource(R.drawable.icon_life_morning_sport)
                        "晨练"
                    }
                    else -> {
                        ""
                    }
                }
                // For example, areaName "X" with type airing gives "X今天晾晒指数". With an empty
                // areaName, the bean's cityName is used instead.
                val cityName = if(areaName.isNotEmpty()){
                    areaName
                }else{
                    it.cityName  // 城市名称
                }
                toolbarTitleText.text = cityName + "今天"+title+"指数"
            }
        }
    }
    
    /**
     * 展示插屏广告
     */
    fun showInterstitialAd() {
        // Registers an AdManager callback only while AdConfig2.isFirstAdShown() is true. The
        // callback ignores both outcomes.
        if(AdConfig2.isFirstAdShown()){
            AdManager.getInstance().registerCallback(this, LifeDetailAdCallback())
        }
    }

    override fun onResume() {
        super.onResume()

        // isAdRequested limits this to one interstitial per instance, asked on the first resume
        // while AdConfig2 allows it.
        if(!isAdRequested && AdConfig2.isFirstAdShown()){
            isAdRequested = true
            showInterstitialAd()
        }

        // During a re-splash, the resume date is not recorded.
        if(ReSplashHelper.isReSplash()){
            return
        }

        // Stores today's date through the base class on every resume that is not a re-splash.
        setLastResumeDate(CalendarUtil.currentDate())
    }
}
