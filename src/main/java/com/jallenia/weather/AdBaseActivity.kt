/*
 * An abstract base activity that sets up data binding, the view model, optional EventBus
 * registration and a transparent status bar, and forwards every ad call to one AdBridgeDelegate.
 * onCreate runs init (initVar, then initView), an optional entry interstitial, then
 * initDataObserver and loadData, in that order. An interstitial is also shown on the next onResume
 * when a closing page left the shared pending flag set, or when the app returns from the
 * background for a non-VIP user. Each interstitial shown raises a daily count in shared
 * preferences, and the 6th and 12th open a dialog offering a reward video or the VIP page.
 */
package com.jallenia.weather

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.ext.getClazz
import com.jallenia.base.util.AppUtil
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.weather.ui.vip.activity.VipInfoActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import unnamed.AdBridgeDelegate
import unnamed.AdLoader
import unnamed.AppDialogs
import unnamed.InterstitialPendingState
import unnamed.PermissionRequester
import unnamed.VipExperienceManager
import unnamed.VipStatusChecker

/**
 * VM is the view model type and DB the binding type. Coroutines launched on this scope run on the
 * main thread and are cancelled in onDestroy.
 */
@SuppressLint("Registered")
abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope by MainScope(), AdLoader {
    /**
     * 事件监听
     */
    open fun regEvent() = false

    /**
     * The last target started through startActivitySelfCheck and its uptime in milliseconds, used
     * to drop repeated starts.
     */
    private var mStartActivityTag: String? = null
    private var mStartActivityTime: Long = 0

    /**
     * ad
     */
    private var autoAdSkip: Boolean = false
    /**
     * The interstitial count for today. onCreate loads it from preferences on the same day, and
     * showRechargeVipDialog rewrites it.
     */
    private var interstitialCount: Int = 0
    /**
     * Taken once, when the activity object is built.
     */
    private var lastResumeDate: String = TimeUtil.getCurrDayString()
    fun setAutoAdSkip(autoAdSkip: Boolean) {
        this.autoAdSkip = autoAdSkip
    }

    fun getInterstitialCount(): Int {
        return interstitialCount
    }

    fun setInterstitialCount(interstitialCount: Int) {
        this.interstitialCount = interstitialCount
    }

    fun getLastResumeDate(): String {
        return lastResumeDate
    }

    fun setLastResumeDate(lastResumeDate: String) {
        this.lastResumeDate = lastResumeDate
    }

    protected lateinit var mViewModel: VM
    protected lateinit var mDataBinding: DB

    /**
     * One delegate per activity instance. It must be attached with bindAdBridgeDelegate before any
     * ad method is called.
     */
    private val adBridge: AdBridgeDelegate = AdBridgeDelegate()

    /**
     * onCreate calls this before super.onCreate, so the ad calls made during setup already reach
     * an attached delegate.
     */
    fun bindAdBridgeDelegate(activity: AdBaseActivity<*, *>) {
        adBridge.attachActivity(activity)
    }

    override fun startColdLaunchSplash(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit,
        failed: (() -> Unit)?
    ) {
        adBridge.startColdLaunchSplash(activity, adContainer, onShow, failed)
    }

    /**
     * Open, unlike the cold-launch variant, so a subclass can replace the hot-launch splash.
     */
    open fun startHotLaunchSplash(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        onShow: () -> Unit,
        failed: (() -> Unit)?
    ) = adBridge.startHotLaunchSplash(activity, adContainer, onShow, failed)

    override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit) {
        adBridge.adStartInterstitial(onShow, onClose, onLoaded)
    }

    override fun adStartFeed(
        adContainer: ViewGroup?,
        closeCallback: FeedAdListener?,
        from: String,
        delayTime: Boolean,
        isOnlyAd: Boolean
    ) {
        adBridge.adStartFeed(adContainer, closeCallback, from, delayTime, isOnlyAd)
    }

    override fun startRewardVideoAD(
        useTime: Boolean,
        onReward: () -> Unit,
        inValid: () -> Unit,
        always: () -> Unit
    ) {
        adBridge.startRewardVideoAD(useTime, onReward, inValid, always)
    }

    /**
     * The value written to InterstitialPendingState when this page closes. With the default true,
     * the page that resumes next shows an interstitial.
     */
    open fun outLoadInterstitialAd(): Boolean {
        return true
    }

    /**
     * 是否需要加載插屏廣告，默認需要加載
     */
    open fun enterLoadInterstitialAd() = true

    /**
     * 是否可以從後台返回判斷
     */
    open fun callFromBack() = true


    /**
     * A hook run in onResume right after the back-from-background interstitial is requested.
     */
    open fun fromBack() {

    }


    /**
     * 在OnCreate 里加一些初始化
     */
    protected open fun initVar() {}

    /**
     * 初始化加载 ui相关
     */
    @CallSuper
    protected open fun init() {
        // initVar runs before initView, so views can use fields set there.
        initVar()
        initView()
    }

    protected abstract fun getLayoutId(): Int

    /**
     * 作用 刷新页面信息
     */
    protected abstract fun initDataObserver()

    /**
     * 初始化界面
     */
    protected abstract fun initView()

    /**
     * 初始化数据
     */
    protected open fun loadData() {}

    /**
     * The stored value is read as a Long timestamp with a default of 0, which is never today, so a
     * missing key gives false.
     */
    fun isTodayVideoChecked(key: String): Boolean {
        return TimeUtil.isToday(MMKVUtil.get(key, 0L) as Long)
    }

    /**
     * Pins fontScale to 1 so the system font size does not resize the layouts. For example, a
     * fontScale of 1.3 is reset to 1 and the resources are updated in place before they are
     * returned.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val newConfig = resources.configuration
        return if (newConfig.fontScale != 1f) // 非默认值
        {
            newConfig.fontScale = 1f
            resources.updateConfiguration(newConfig, resources.displayMetrics)
            resources
        } else {
            resources
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Subclasses that return true from regEvent are registered here and unregistered in
        // onDestroy. The isRegistered checks keep a second register or unregister from happening.
        val regEvent = regEvent()
        if (regEvent && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //绑定代理
        bindAdBridgeDelegate(this)

        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()


        // The layout is set through data binding. The binding gets this activity as its lifecycle
        // owner so LiveData bindings update.
        mDataBinding = DataBindingUtil.setContentView<DB>(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(getClazz(this))


        // Daily reset. When the stored time is not today, it is set to now and the saved count to
        // 0. Otherwise the field takes the saved count for today.
        val interstitialTime = CacheUtil.getSharedPreferencesLong("InterstitialTime")
        if (!TimeUtil.isToday(interstitialTime)) {
            CacheUtil.updateSharedPreferencesLong("InterstitialTime", System.currentTimeMillis())
            CacheUtil.updateSharedPreferencesInt("InterstitialCount", 0)
        } else {
            interstitialCount = CacheUtil.getSharedPreferencesInt("InterstitialCount")
        }

        init()

        // The onShow callback counts the shown interstitial and may open the close-ad dialog.
        if (enterLoadInterstitialAd()) {
            LogUtil.d("tbn", "加载插屏")
            adStartInterstitial(onShow = {
                showRechargeVipDialog()
            }, onClose = {}, onLoaded = {})
        }


        // Observers are attached after init, so the views they update already exist.
        initDataObserver()

        loadData()
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before the ad is requested, so one closed page triggers only one
        // interstitial.
        if (InterstitialPendingState.isPending) {
            InterstitialPendingState.isPending = false

            adStartInterstitial({
                showRechargeVipDialog()
            }, {}, {})
        }

        //插入广告
        if (SQAdManager.isFromBack() && !VipStatusChecker.getInstance().isVip() && callFromBack()) {
            adStartInterstitial({
                showRechargeVipDialog()
            }, {}, {})
            fromBack()
        }
    }

    override fun onBackPressed() {
        // 记录回到上一页时是否加载插屏
        InterstitialPendingState.isPending = outLoadInterstitialAd()

        super.onBackPressed()
    }

    override fun finish() {
        // 记录回到上一页时是否加载插屏
        InterstitialPendingState.isPending = outLoadInterstitialAd()
        super.finish()
    }

    override fun onDestroy() {
        val regEvent = regEvent()
        if (regEvent && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cancels the coroutines of the MainScope this activity delegates to.
        cancel()
        LoadingUtils.closeDialog()
        // 移除所有待执行的消息
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Starts through this overload go ahead only when startActivitySelfCheck lets them pass.
     */
    public override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    public override fun startActivity(intent: Intent) {
        super.startActivity(intent)
    }

    /**
     * The key is the component class name, or else the intent action. An intent with neither is
     * always allowed and not recorded. The tag and time are recorded even when a start is blocked,
     * so repeated taps keep extending the block. For example, A at 1000 ms and A again at 1300 ms
     * is blocked and stores 1300. A at 1700 ms is blocked too, because 1300 is not below 1200.
     */
    protected fun startActivitySelfCheck(intent: Intent): Boolean {
        val className: String? = if (intent.component != null) {
            intent.component!!.className
        } else if (intent.action != null) {
            intent.action
        } else {
            return true
        }

        val result = (
                className != mStartActivityTag ||
                        mStartActivityTime < SystemClock.uptimeMillis() - 500)

        mStartActivityTag = className
        mStartActivityTime = SystemClock.uptimeMillis()

        return result
    }

    fun requestLocPermission(
        autoJumpSetting: Boolean = false,
        callback: LocationPermissionCallback?
    ) {
        // The callback is invoked only on grant. The saved flag marks that the Wi-Fi list needs
        // refreshing after a grant.
        PermissionRequester.with(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .request { isGranted, _, _ ->
                if (isGranted) {
                    callback?.onAllGrant()
                    MMKVUtil.save("NEED_FRESH_WIFI_LIST_GRANTED", true)
                } else {
                    // After "don't ask again" the app's settings open when autoJumpSetting is set,
                    // and nothing more is asked otherwise, since the system would deny at once.
                    // Otherwise the permission is requested again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        if (autoJumpSetting) AppUtil.toSelfSettingActivity(baseContext)
                    } else {
                        requestLocPermission(autoJumpSetting, callback)
                    }
                }
            }
    }

    interface LocationPermissionCallback {
        fun onAllGrant()
    }


    /**
     * Hands the activity to the delegate for its video preparation.
     */
    open fun prepareVideo(activity: FragmentActivity) {
        adBridge.prepareVideo(activity)
    }

    /**
     * 显示关闭广告弹窗
     */
    fun showRechargeVipDialog() {
        // Runs on the UI thread, so the count and the dialog stay on the main thread whatever
        // thread the ad callback uses.
        runOnUiThread {
            // The count goes up once per interstitial shown, from the saved value that every page
            // writes, and is saved right away, so it carries across pages and restarts on the same
            // day.
            interstitialCount = CacheUtil.getSharedPreferencesInt("InterstitialCount") + 1
            CacheUtil.updateSharedPreferencesInt(
                "InterstitialCount",
                interstitialCount
            )
            LogUtil.d("hqm", "interstitialCount:" + interstitialCount)
            // The first action plays a reward video with useTime set to true and starts the member
            // experience on reward. The second action opens VipInfoActivity.
            if (interstitialCount == 6 || interstitialCount == 12) {
                //显示关闭广告弹窗
                AppDialogs.showCloseAdDialog(this, {
                    startRewardVideoAD(true, {
                        VipExperienceManager.startMemberExperience()
                    })
                },
                    {
                        startActivity(Intent(this@AdBaseActivity, VipInfoActivity::class.java))
                    })
            }
        }
    }

    /**
     * Bound to the main looper and created on first use.
     */
    protected val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 提示toast
     */
    fun showToast(text: String) {
        // Posting lets showToast be called from any thread.
        mHandler.post(Runnable { ToastUtil.showShort(text) })
    }
}
