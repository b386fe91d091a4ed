/*
 * Shows the weather for one address as a pull-to-refresh list of nine fixed rows and can read a
 * spoken forecast aloud. The address arrives through the fragment arguments or setAddress and is
 * handed to NewWeatherViewModel. Its weather LiveData fills weatherHomeBean and rebinds chosen
 * rows. toggleAudio builds a speech text from that bean and asks the view model for audio, which
 * comes back Base64 through the audio-text observer, is written to a file and played by
 * prepareAudio alongside background music in a SoundPool. EventBus events show or hide ad rows,
 * scrolling can complete a daily task and open a gold dialog, and weatherHomeBean must be loaded
 * before toggleAudio runs.
 */
package com.jallenia.weather.ui.weather.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jallenia.base.data.bean.HomeWeatherItemData
import com.jallenia.base.data.bean.MyAddressBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.bean.WeatherHomeBean
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.FileUtil
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.UserTimeUtil
import com.jallenia.base.util.Utils
import com.jallenia.weather.base.AdBaseFragment
import com.jallenia.weather.databinding.FragmentNewWeatherBinding
import com.jallenia.weather.ui.weather.adapter.HomeWeatherAdapter
import com.jallenia.weather.ui.weather.viewmodel.NewWeatherViewModel
import com.frkjwys.fulltimeweather.R
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppDialogs
import unnamed.AdManager2
import android.util.Base64
import unnamed.ClickTracker
import unnamed.CityStore
import unnamed.MembershipEvent
import unnamed.SelectedAreaEvent
import unnamed.DoubleSignEvent
import unnamed.WeatherIconUtils
import unnamed.WeatherSummaryEvent

class NewWeatherFragment : AdBaseFragment<NewWeatherViewModel, FragmentNewWeatherBinding>() {

    /**
     * Set by loadData from the arguments or by setAddress; loadData, refresh and the swipe
     * listener unwrap it with !!, so one of those setters must have run first.
     */
    private var address: MyAddressBean.ItemAddressBean? = null

    // --- 音频播放相关 ---
    private var audioView: LottieAnimationView? = null
    /**
     * One fixed file is overwritten by each decoded forecast and read back by both SoundPool and
     * MediaPlayer in prepareAudio.
     */
    private val audioFilePath: String =
        "${Utils.getApp().getExternalFilesDir("/Download/")?.path}/audio/weatherforecast.mp3"
    /**
     * Stream ids returned by SoundPool.play; toggleAudio stops them, and they stay null until
     * playback has started once.
     */
    private var voiceStreamId: Int? = null
    private var bgStreamId: Int? = null
    private var soundPool: SoundPool? = null
    /**
     * Main-looper handler that only ever holds stopAudioRunnable, which is why toggleAudio can
     * clear every callback on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var guideDialog: Dialog? = null
    private var rewardDialog: Dialog? = null

    private val gsonLazy: Gson by lazy { Gson() }
    /**
     * Assigned only by the weather observer; notifyWeatherUpdate checks isInitialized, but
     * toggleAudio reads it directly and needs a result to have arrived.
     */
    private lateinit var weatherHomeBean: WeatherHomeBean

    private var adapter: HomeWeatherAdapter? = null
    /**
     * Placeholder rows whose position field identifies each row to the adapter; the same list is
     * handed to the adapter once and never grows.
     */
    private val dailyItems = ArrayList<HomeWeatherItemData>()


    companion object {
        /**
         * 创建新实例
         */
        fun newInstance(address: MyAddressBean.ItemAddressBean): NewWeatherFragment {
            // The address is stored as a Serializable under "address" so it survives fragment
            // recreation; loadData reads it back with the same key.
            return NewWeatherFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("address", address)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_weather

    private fun initRecyclerView() {
        // --------------------------------------- 构造 9 条基础数据 ---------------------------------------
        for (i in 0..8) {
            val data = HomeWeatherItemData().apply {
                position = i
            }
            dailyItems.add(data)
        }
        //初始化RecyclerView
        val linearLayoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
            isSmoothScrollbarEnabled = true
        }
        mDataBinding.recyclerView.layoutManager = linearLayoutManager
        // --------------------------------------- Adapter 初始化 ---------------------------------------
        adapter = HomeWeatherAdapter(childFragmentManager).apply {
            setNewData(dailyItems)
        }
        mDataBinding.recyclerView.adapter = adapter

        (mDataBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // A cache of 20 exceeds the nine rows, so scrolled-off rows are kept built instead of
        // rebound.
        mDataBinding.recyclerView.setItemViewCacheSize(20)
    mDataBinding.recyclerView.setHasFixedSize(true)
        // 点击天气预报按钮监听
        adapter?.setRainNoticeListener(object : HomeWeatherAdapter.RainNoticeListener {
            override fun onRainNoticeClick() {
                toggleAudio()
            }
        })
        adapter?.setFortyWeatherListener(object : HomeWeatherAdapter.FortyWeatherListener {

        })
    }

    override fun loadData() {
        // The cast accepts a missing argument as null, but the next line then requires a non-null
        // address.
        address = arguments?.get("address") as MyAddressBean.ItemAddressBean?
        mViewModel.initData(address!!)
        // Runs on every loadData, so each call can post another expiry callback.
        scheduleMemberExpiryCheck()
    }

    override fun initDataObserver() {

        // 1) 监听天气数据，刷新顶部背景与列表
        mViewModel.getWeatherData().observe(this) {
            // Ends the spinner started in initView or by a swipe.
            mDataBinding.swipeRefreshLayout.isRefreshing = false
            weatherHomeBean = it.weatherHomeBean
            mDataBinding.ivBgTopImg.setImageResource(R.drawable.weather_top_bg)
            address?.let { it1 -> EventBus.getDefault().post(SelectedAreaEvent(it1.areaId)) }
            // Only rows 0, 2, 3, 5 and 6 are rebound with the new data; the other rows keep their
            // current views.
            adapter?.setWeatherData(it)
            adapter?.notifyItemChanged(0)
            adapter?.notifyItemChanged(2)
            adapter?.notifyItemChanged(3)
            adapter?.notifyItemChanged(5)
            adapter?.notifyItemChanged(6)

        }

        mViewModel.getAudioText().observe(this) { text ->
            var fos: FileOutputStream? = null
            // Looked up again on every result because the view can be recreated between requests.
            audioView = view?.findViewById(R.id.ivAudio)
            audioView?.apply {
                cancelAnimation()
                setAnimation("json/weather_play_icon.json")
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
            // If the file cannot be created, nothing is written, and prepareAudio still runs
            // against whatever file already exists.
            if (FileUtil.createOrExistsFile(audioFilePath)) {
                fos = FileOutputStream(audioFilePath)
            } else {
                LogUtil.e("create $audioFilePath failed!")
            }
            // The text is Base64-encoded audio. The decoded bytes go into audioFilePath, which
            // prepareAudio then loads; the file is closed first, also when decoding fails.
            fos?.use {
                val audio = Base64.decode(text, Base64.DEFAULT)
                it.write(audio)
            }
            prepareAudio()
        }
    }


    fun scrollToTop() {
        // Jumps straight to the first row without a smooth scroll.
        mDataBinding.recyclerView.scrollToPosition(0)
    }

    override fun initView() {
        mDataBinding.swipeRefreshLayout.setColorSchemeResources(com.jallenia.base.R.color.colorPrimary)
        // The spinner shows until the first weather result arrives.
        mDataBinding.swipeRefreshLayout.isRefreshing = true
        initRecyclerView()
        bindListeners()
    }

    fun hideAdItems() {
        adapter?.hideAdViews()
    }

    private fun bindListeners() {
        mDataBinding.swipeRefreshLayout.setOnRefreshListener {
            // The second argument forces a reload; the delayed post below hides the spinner after
            // 3000 ms even when no result arrives.
            mViewModel.initData(address!!, true)
            mDataBinding.swipeRefreshLayout.postDelayed({
                mDataBinding.swipeRefreshLayout.isRefreshing = false
            }, 3000)
        }
        // 点击顶部动画，跳转天气详情
        mDataBinding.topAnimation.setOnClickListener {
            ClickTracker.trackClick(it)
            // Forwards the host activity so the view model can open the detail page from it.
            mViewModel.navigateToDetail(requireActivity())
        }

        // 滚动停止且第 5 项已可见时完成每日任务并展示获取金币弹窗
        mDataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Safe to cast because initRecyclerView always installs a LinearLayoutManager.
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val lastPosition = manager.findLastVisibleItemPosition()
                    // This fires only when scrolling stops with row index 5 or later visible and
                    // taskOpen is set. With taskGuided set by showTaskGuide, the guided task is
                    // completed. Otherwise only earn users complete it, with the task type forced
                    // to 5.
                    if (lastPosition>=5&&mViewModel.isTaskOpen()){
                        if (mViewModel.taskGuided){
                            mViewModel.completeDayTask(mViewModel.getDailyTask()) { showGoldDialog(it) }
                        }else{
                            if (UserTimeUtil.isEarnUser()){
                                // Changes the task object held by the view model itself, so the
                                // type 5 stays for later reads.
                                mViewModel.getDailyTask().type =5
                                mViewModel.completeDayTask(mViewModel.getDailyTask()) { showGoldDialog(it) }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 展示获取金币的弹窗
     */
    private fun showGoldDialog(data: ReceiveGoldData) {
        // Each result, including a doubled one, opens a new gold dialog; the button shows a
        // rewarded ad, and when its callback runs the dialog is closed and doublePoint is called
        // with the secret from this reward, whose result re-enters this method.
        rewardDialog = AppDialogs.showGetGoldDialog(
            getAdActivity(),
            data,
            "查看生活指数",
        { dialog ->
            AdManager2.showRewardAd(
                getAdActivity(), false, {
                    dialog.dismiss()
                    mViewModel.doublePoint(data.doublePointSecret){showGoldDialog(it)}
                }
            )
        })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A non-null bundle means the view was restored, so a loading dialog left from before is
        // closed.
        if (savedInstanceState != null) {
            // 如果有 bundle 保存的状态，则关闭弹窗
            LoadingUtils.closeDialog()
        }
    }

    /**
     * 若开启会员权益体验，则 2 小时后取消会员状态
     */
    private fun scheduleMemberExpiryCheck() {
        if (LoginManager.isTemporaryMember()) {
            // Example: experience started at time T, so expiry is T + 7,200,000 ms; if 30 minutes
            // have passed, the delay is 5,400,000 ms, and if expiry has already passed, nothing is
            // scheduled.
            val triggerTime = LoginManager.getMemberExperienceTime() + 7200000L
            val delay = triggerTime - System.currentTimeMillis()
            if (delay > 0) {
                mDataBinding.rootLayout.postDelayed({
                    ToastUtil.showShort("您的会员体验已经到期")
                    // Clearing the time ends the temporary membership, and MembershipEvent(true)
                    // makes onAdSwitchEvent show the ad rows again.
                    LoginManager.setMemberExperienceTime(0L)
                    EventBus.getDefault().post(MembershipEvent(true))
                }, delay)
            }
        }
    }

    fun setAddress(address: MyAddressBean.ItemAddressBean) {
        this.address = address
        // Loads without the force flag, unlike refresh and the swipe listener.
        mViewModel.initData(address)

    }

    /**
     * 重新请求当前城市的天气
     */
    fun refresh() {
        mViewModel.initData(address!!, true)
    }

    fun getAddress(): MyAddressBean.ItemAddressBean? {
        return address
    }

    /**
     * 通知天气更新
     */
    fun notifyWeatherUpdate(isIntent: Boolean, callBack: () -> Unit) {
        // Returns without doing anything unless data has loaded and there are at least two daily
        // entries, because index 1 is read below.
        if (::weatherHomeBean.isInitialized) {
            if (weatherHomeBean.weatherDailyList != null) {
                if (weatherHomeBean.weatherDailyList.size >= 2) {
                    // The place comes from the latest LiveData value, not from weatherHomeBean.
                    CityStore.saveSelectPlace((mViewModel.getWeatherData().value?.selectPlace)!!)
                    CityStore.saveRealtime(weatherHomeBean.realtimeData)
                    // With isIntent, the callback runs first and the summary is posted 3000 ms
                    // later; without it, the summary is posted at once and the callback is never
                    // called.
                    if (isIntent) {
                        callBack.invoke()
                        mDataBinding.swipeRefreshLayout.postDelayed({
                            EventBus.getDefault().post(
                                WeatherSummaryEvent(
                                    weatherHomeBean.realtimeData,
                                    weatherHomeBean.weatherDailyList[1]
                                )
                            )
                        }, 3000)
                    } else {
                        EventBus.getDefault().post(
                            WeatherSummaryEvent(
                                weatherHomeBean.realtimeData,
                                weatherHomeBean.weatherDailyList[1]
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 广告开关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSwitchEvent(event: MembershipEvent) {
        // true shows the ad rows and false hides them.
        if (event.isShow()) {
            showAdItems()
        } else {
            hideAdItems()
        }
    }


    private fun prepareAudio() {
        // 播放动画
        audioView = view?.findViewById(R.id.ivAudio)
        audioView?.apply {
            cancelAnimation()
            setAnimation("json/weather_play_icon.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        // Two streams allow the background music and the voice to play at the same time. The pool
        // of an earlier playback is released first.
        soundPool?.release()
        soundPool = SoundPool.Builder().setMaxStreams(2).build()

        // Both loads are asynchronous; the listener below learns when each one finishes.
        val bgId = soundPool?.load(requireContext(), R.raw.weatherbeijingmusic, 1)
        val inputId = soundPool?.load(audioFilePath, 1)

        // 获取音频长度
        if (!File(audioFilePath).exists()) {
            return
        }
        // MediaPlayer is used only to read the voice length in milliseconds, which sets when
        // stopAudioRunnable fires.
        val mp = MediaPlayer()
        mp.setDataSource(audioFilePath)
        mp.prepare()
        val timeLength = mp.duration.toLong()
        mp.release()

        // Counts successful loads; playback starts only when both the music and the voice have
        // reported status 0, which SoundPool uses for success.
        var loadCount = 0
        soundPool?.setOnLoadCompleteListener { soundPool, _, status ->
            LoadingUtils.closeDialog()
            if (status == 0) {
                loadCount++
                if (loadCount == 2) {
                    // 全部加载完，播放
                    bgId?.let { bgStreamId = soundPool.play(it, 0.6f, 0.6f, 1, 0, 1f) }
                    inputId?.let {
                        voiceStreamId = soundPool.play(it, 1f, 1f, 1, 0, 1f)
                        // Only the voice length is scheduled, so the stop runnable fires when
                        // speech ends.
                        handler.postDelayed(stopAudioRunnable, timeLength)
                    }
                }
            } else {
                ToastUtil.showShort("播放失败，请重试")
            }
        }

    }


    fun toggleAudio() {
        // Records that the forecast button has been used.
        MMKVUtil.save("isClickWeatherAudio", "1")
        // 天气预报按钮
        val isLoading = mViewModel.loadingState.value == true
        if (isLoading) {
            mViewModel.loadingState.value = false
            // 播放中，点击停止
            bgStreamId?.let { soundPool?.stop(it) }
            voiceStreamId?.let { soundPool?.stop(it) }


            // Clears the pending stopAudioRunnable along with anything else queued on this
            // handler.
            handler.removeCallbacksAndMessages(null)
            audioView = view?.findViewById(R.id.ivAudio)
            audioView?.cancelAnimation()
            // Leaves the icon parked on its last frame.
            audioView?.setProgress(1f)
        } else {
            // 开始播放
            mViewModel.loadingState.value = true

            val list = weatherHomeBean.weatherDailyList

            val realtimeData = weatherHomeBean.realtimeData
            // Indices 1 and 2 are spoken as today and tomorrow, so at least three entries are
            // needed; with fewer, loadingState is set but no audio is requested.
            if (list.size > 2) {
                // 获取列表中第二天和第三天的天气数据
                val todayData = list[1]
                val tomorrowData = list[2]

                // 构建温度范围文本
                val todayTempText = if (todayData.minTemperature == todayData.maxTemperature) {
                    "${todayData.maxTemperature}度"
                } else {
                    "${todayData.minTemperature}到${todayData.maxTemperature}度"
                }

                val tomorrowTempText = if (tomorrowData.minTemperature == tomorrowData.maxTemperature) {
                    "${tomorrowData.maxTemperature}度"
                } else {
                    "${tomorrowData.minTemperature}到${tomorrowData.maxTemperature}度"
                }

                // 构建天气状况文本（考虑早晚天气差异）
                val tomorrowMorningWeather = WeatherIconUtils.getSkyconText(tomorrowData.morningSkyconNum)
                val tomorrowAfternoonWeather = WeatherIconUtils.getSkyconText(tomorrowData.afternoonSkyconNum)
                // Equal morning and afternoon texts are spoken once; different ones are joined as
                // "morning转afternoon".
                val tomorrowWeatherText = if (tomorrowMorningWeather == tomorrowAfternoonWeather) {
                    tomorrowMorningWeather
                } else {
                    "${tomorrowMorningWeather}转${tomorrowAfternoonWeather}"
                }
                val speechText = "${resources.getString(R.string.app_name)}，为您播报，今天天气${WeatherIconUtils.getSkyconText(realtimeData.skycon)}，温度$todayTempText，空气质量${
                    WeatherIconUtils.getAqiText(todayData.airQuality)
                }，明天天气，$tomorrowWeatherText，温度$tomorrowTempText，空气质量${WeatherIconUtils.getAqiText(tomorrowData.airQuality)}"
                // The last spoken text acts as a cache key: the same text replays the saved file,
                // and new text shows the loading dialog and requests fresh audio, which the
                // audio-text observer writes and plays.
                if (mViewModel.getWeatherKey() == speechText){
                    prepareAudio()
                }else{
                    mViewModel.setWeatherKey(speechText)
                    LoadingUtils.showAudioLoadingDialog(requireContext())
                    mViewModel.text2audio(speechText)
                }
            }
        }
    }

    fun refreshAdItems() {
        adapter?.refreshAds()

    }
    /**
     * 双倍签到回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doubleSignSuccessEvent(event: DoubleSignEvent) {
        // A double sign-in only rebinds row 0.
        adapter?.notifyItemChanged(0)
    }

    @SuppressLint("Range")
    private val stopAudioRunnable = Runnable {
        audioView = view?.findViewById(R.id.ivAudio)
        audioView?.apply {
            cancelAnimation()
            setProgress(3f)
        }
        mViewModel.loadingState.value = false
    }

    override fun onDestroy() {
        // A pending stop and the sound pool go with the page.
        handler.removeCallbacks(stopAudioRunnable)
        // Releasing the pool frees both loaded sounds and ends any stream still playing.
        soundPool?.release()
        super.onDestroy()
    }

    /**
     * 展示列表中的广告
     */
    fun showAdItems() {
        adapter?.showAdViews()
    }

    override fun regEvent(): Boolean = true

    /**
     * 展示任务指引弹窗
     */
    fun showTaskGuide(task: TaskCenterData.PointDailyTask) {
        // These values are what the scroll listener reads to decide whether reaching row five
        // completes the guided task.
        mViewModel.setTaskOpen(true)
        mViewModel.taskGuided = true
        mViewModel.setDailyTask(task)
       // taskOpen was set true just above, so the guide dialog is always shown here.
       if (mViewModel.isTaskOpen()){
           guideDialog = AppDialogs.showNoticeDialog(requireActivity(), "上滑查看“生活指数”\n即可获得金币")
       }
    }
}
