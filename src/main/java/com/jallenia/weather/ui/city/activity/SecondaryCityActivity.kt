/*
 * Shows the child places of the province or city passed in the intent as a four-column grid, and
 * lets the user either go one level deeper or add the tapped place as a city. Taps go to the view
 * model, which answers through LiveData. A placeSelected update opens another instance of this
 * page with the chosen place and the same city list. An addCityResult of true runs addCity, which
 * posts a LocationEvent, then starts MainActivity and posts FinishCityPageEvent so every open
 * instance of this page finishes.
 */
package com.jallenia.weather.ui.city.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.jallenia.base.constants.Constants
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.model.Place
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.ToastUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivitySecondaryCityBinding
import com.jallenia.weather.ui.city.adapter.SelectHotPlaceAdapter
import com.jallenia.weather.ui.city.viewmodel.SecondaryCityViewModel
import com.jallenia.weather.ui.main.MainActivity
import com.jallenia.weather.view.decoration.GridSpacingItemDecoration
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CityChangeState
import unnamed.LocationEvent
import unnamed.FinishCityPageEvent

/**
 * 二级城市
 */
class SecondaryCityActivity : AdBaseActivity<SecondaryCityViewModel, ActivitySecondaryCityBinding>() {
    /**
     * City list from the caller, passed unchanged to the view model and to each deeper instance of
     * this page.
     */
    private var cityList: ArrayList<MyAddressBean.ItemAddressBean>? = null
    /**
     * Parent place whose children are listed; when it is null, initVar finishes the page.
     */
    private var place: Place? =null
    private lateinit var placeAdapter: SelectHotPlaceAdapter //热门城市adapter
    companion object Site
    override fun getLayoutId(): Int = R.layout.activity_secondary_city
    override fun initDataObserver() {
        // Only true shows the dialog; it is closed in addCity's delayed block.
        mViewModel.loading.observe(this){
            if(it){
                LoadingUtils.showLoadingDialog(this, "加载中")
            }
        }
        mViewModel.addCityResult.observe(this){
            if (it){
                //添加城市
                addCity()
            }else{
                ToastUtil.showShort("无法重复添加")
            }
        }
        // Each selection stacks a new instance of this activity one level deeper, so the back
        // stack holds one page per level until FinishCityPageEvent closes them all.
        mViewModel.placeSelected.observe(this){
            val secIntent = Intent(this,SecondaryCityActivity::class.java)
            secIntent.putExtra("place",it)
            secIntent.putExtra("listBean",cityList)
            startActivity(secIntent)
        }
        mViewModel.placeList.observe(this){
            placeAdapter.setList(it)
        }
    }

    override fun initVar() {
        cityList = intent.getSerializableExtra("listBean") as ArrayList<MyAddressBean.ItemAddressBean>?
        place = intent?.getParcelableExtra("place")
        // With no parent place there is nothing to list, so the page closes; loadData still checks
        // place for null before using it.
        if(place == null){
            finish()
        }
    }


    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).titleBar(findViewById<View>(com.jallenia.base.R.id.clTitleBar)).init()
        findViewById<TextView>(com.jallenia.base.R.id.tvTitle).text = "添加"
        placeAdapter = SelectHotPlaceAdapter(mutableListOf())
        // The column count of 4 must match the span count given to GridSpacingItemDecoration
        // below, or the spacing is computed for the wrong columns.
        mDataBinding.recyclerCity.layoutManager = GridLayoutManager(this,4)
        val spacing = resources.getDimensionPixelSize(R.dimen.dp12)
        mDataBinding.recyclerCity.addItemDecoration(GridSpacingItemDecoration(4,spacing))
        mDataBinding.recyclerCity.adapter = placeAdapter

        findViewById<ImageView>(com.jallenia.base.R.id.ivBack).setOnClickListener {
            finish()
        }

        placeAdapter.setOnItemClickListener { adapter, _, position ->
            //直辖市或特殊地区处理 直接添加
            val selectedPlace = placeAdapter.data[position]
            // Names listed in Constants.MUNICIPALITY_ARR have no further level to open, so they
            // are added at once.
            if(Constants.MUNICIPALITY_ARR.contains(selectedPlace.name)){
                mViewModel.addPlace(position)
            }else{
                val province =  intent?.getParcelableExtra<Place>("place")!!
                //根据一级城市判断 如果一级城市是香港和台湾 则addCity 否则继续跳转
                if(selectedPlace.level=="3" || province.name=="香港" || province.name=="台湾省"){
                    mViewModel.addPlace(position)
                }else{
                    mViewModel.selectPlace(position)
                }
            }
        }
    }

    override fun loadData() {
        //把selectCityBean list 传递过来
        if (cityList!=null){
            // Gives the view model the cities already saved before any add request arrives from a
            // tap.
            mViewModel.setCityList(cityList!!)
        }
        if(place!=null){
            mDataBinding.tvCity.text = place!!.name
            //按地区名称搜索二级城市
            mViewModel.loadPlace(place!!)
        }
    }


    private fun addCity(){
        val eventCityMessage = LocationEvent(currentState = CityChangeState.ADD)
        EventBus.getDefault().post(eventCityMessage)
        // Closing the dialog, starting MainActivity and posting the finish event run 200 ms after
        // the LocationEvent, on the main thread through the decor view's handler.
        window.decorView.postDelayed({
            LoadingUtils.closeDialog()
            val intent = Intent(this,MainActivity::class.java)
            startActivity(intent)
            // Posted after MainActivity starts, so this instance and any parent instances
            // subscribed to it finish and MainActivity is left on top.
            EventBus.getDefault().post(FinishCityPageEvent())
        }, 200)

    }


    /**
     * Opts in to event registration, which onEventMainThread needs to receive FinishCityPageEvent.
     */
    override fun regEvent(): Boolean = true

    /**
     * Main-thread delivery lets finish be called directly from the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FinishCityPageEvent){
        finish()
    }
}
