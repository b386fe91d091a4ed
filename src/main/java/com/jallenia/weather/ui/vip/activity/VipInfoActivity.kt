/*
 * Shows the VIP membership screen: it lists price packages, lets the user choose between WeChat
 * payment and ad-based unlocking, and starts payment for the chosen package. Click handlers write
 * to VipInfoViewModel, and the LiveData observers set up in initDataObserver update the views. The
 * payWechatLiveData observer hands the returned order fields to the WeChat SDK. EventBus is
 * registered in initView and unregistered in onDestroy; in between, a PaySuccessEvent of type 3
 * opens the success dialog, and a LoginEvent resumes an order left pending before login. Each
 * onResume fetches member info again and redraws the user header.
 */
package com.jallenia.weather.ui.vip.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.LoadingUtils
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityVipInfoBinding
import com.jallenia.weather.ui.login.activity.LoginActivity
import com.jallenia.weather.ui.vip.adapter.VipPackageAdapter
import com.jallenia.weather.ui.vip.viewmodel.VipInfoViewModel
import com.jallenia.weather.ui.web.WebViewActivity
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager2
import unnamed.AppDialogs
import unnamed.CalendarUtil
import unnamed.ClickTracker
import unnamed.LoginEvent
import unnamed.PaySuccessEvent
import unnamed.WechatPayHelper

class VipInfoActivity : AdBaseActivity<VipInfoViewModel, ActivityVipInfoBinding>() {

    /**
     * Created in initRecyclerView, which initView runs before initListener attaches the item click
     * handler; the infoLiveData observer fills it with priceList.
     */
    private lateinit var mVipAdapter: VipPackageAdapter


    override fun getLayoutId() = R.layout.activity_vip_info

    override fun initView() {
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.rlTitle)).init()
        // The two @Subscribe handlers receive events only between this call and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        initRecyclerView()
        initListener()
    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        // true shows the pay row and hides the ad unlock row, and false does the reverse, so only
        // one action button is visible at a time.
        mViewModel.wechatPaySelected.observe(this) {
            if (it) {
                //微信支付
                mDataBinding.ivSelectWechat.setBackgroundResource(R.drawable.icon_pay_select)
                mDataBinding.ivSelectVideo.setBackgroundResource(R.drawable.icon_pay_unselect)
                mDataBinding.rlAdUnlock.visibility = View.GONE
                mDataBinding.rlPay.visibility = View.VISIBLE
            } else {
                //视频解锁
                mDataBinding.ivSelectWechat.setBackgroundResource(R.drawable.icon_pay_unselect)
                mDataBinding.ivSelectVideo.setBackgroundResource(R.drawable.icon_pay_select)
                mDataBinding.rlAdUnlock.visibility = View.VISIBLE
                mDataBinding.rlPay.visibility = View.GONE
            }
        }
        mViewModel.infoLiveData.observe(this) { infoBean ->
            mDataBinding.llVipNone.visibility = View.VISIBLE
            if (infoBean.memberExceedTime != null) {
                // memberExceedTime goes through its string form and is parsed as a Long, so
                // parseLong succeeds only when that text is a plain integer;
                // CalendarUtil.formatDate then formats the number.
                val memberTime = CalendarUtil.formatDate(
                    java.lang.Long.parseLong(
                        java.lang.String.valueOf(
                            infoBean.memberExceedTime
                        )
                    )
                )
                mDataBinding.tvDate.text = "${memberTime}到期"
            } else {
                mDataBinding.tvDate.text = "开通会员享多项VIP特权"
            }
            // Replaces the adapter's whole list on every info update.
            mVipAdapter.setList(infoBean.priceList)
        }

        // Each value emitted after getPayWechatConfig launches one payment request.
        mViewModel.payWechatLiveData.observe(this) {
            startWechatPay(
                it.appId,
                it.nonceStr,
                it.packageValue,
                it.partnerId,
                it.prepayId,
                it.sign,
                it.timeStamp
            )
        }

        mViewModel.selectedPackageLiveData.observe(this) {
            // Appends the currency suffix to the raw price, so a price of 30 shows as 30元.
            mDataBinding.tvPrice.text = "${it.price}元"
            // Types "3" and "4" both show 终身; any other type leaves the previous text in place.
            // showPaySuccessDialog later reads this text.
            when (it.type) {
                "1" -> {
                    mDataBinding.tvTotalDay.text = "包月"
                }

                "2" -> {
                    mDataBinding.tvTotalDay.text = "包年"
                }

                "3" -> {
                    mDataBinding.tvTotalDay.text = "终身"
                }

                "4" -> {
                    mDataBinding.tvTotalDay.text = "终身"
                }
            }
        }
    }

    override fun loadData() {
        // Sets the initial payment choice through the view model before any tap.
        mViewModel.selectWechatPay()
    }

    private fun updateUserInfo() {
        val isBindPhone = LoginManager.isBindMobile()
        val isBindWechat = LoginManager.isBindWeChat()
        val infoBean = LoginManager.userInfo
        // Only the unbound state below sets the login taps again, so a bound resume drops them.
        mDataBinding.ivAvatar.setOnClickListener(null)
        mDataBinding.tvName.setOnClickListener(null)

        // Both bound and WeChat-only users see the nickname; phone-only users see a masked number
        // instead.
        if (isBindPhone && isBindWechat) {
            if (infoBean != null) {
                if (infoBean.headimgurl != null) {
                    Glide.with(this).load(infoBean.headimgurl).into(mDataBinding.ivAvatar)
                }
                mDataBinding.tvName.text = infoBean.nickname
            }
        } else if (isBindPhone && !isBindWechat) {
            if (infoBean != null) {
                if (infoBean.headimgurl != null) {
                    Glide.with(this).load(infoBean.headimgurl).into(mDataBinding.ivAvatar)
                }
                var mobile = infoBean.mobile
                var name = ""
                // Masking keeps the first three and last four digits: 13812345678 becomes
                // 138***5678. A number of any other length leaves name empty, so the label is
                // cleared.
                if (!mobile.isNullOrEmpty() && mobile.length == 11) {
                    val start: CharSequence = mobile.substring(0, 3)
                    val end: CharSequence = mobile.substring(7, mobile.length)
                    mobile = "$start***$end"
                    name = mobile

                }
                mDataBinding.tvName.text = name
            }
        } else if (isBindWechat && !isBindPhone) {

            if (infoBean != null) {
                if (infoBean.headimgurl != null) {
                    Glide.with(this).load(infoBean.headimgurl).into(mDataBinding.ivAvatar)
                }
                mDataBinding.tvName.text = infoBean.nickname
            }

        } else {
            // With neither account bound, the header shows the default avatar and a login prompt,
            // and both views get taps that open LoginActivity.
            Glide.with(this).load(R.drawable.icon_vip_avatar).into(mDataBinding.ivAvatar)
            mDataBinding.tvName.text = "点击登录"
            mDataBinding.ivAvatar.setOnClickListener { onAvatarClick(it) }
            mDataBinding.tvName.setOnClickListener { onNicknameClick(it) }
        }
    }

    private fun navigateToLogin() {

        startActivity(Intent(this, LoginActivity::class.java))

    }

    private fun initRecyclerView() {
        mDataBinding.recycleVip.layoutManager = GridLayoutManager(this, 2)
        // Starts with no data until the first infoLiveData update.
        mVipAdapter = VipPackageAdapter(R.layout.item_vip_package, null)
        mDataBinding.recycleVip.adapter = mVipAdapter
    }

    private fun initListener() {
        mDataBinding.ivBack.setOnClickListener { onCloseClick(it) }
        mVipAdapter.setOnItemClickListener { _, _, position ->
            mViewModel.selectedIndex = position
            mViewModel.updatePriceSelection()
        }
        mDataBinding.rlWechat.setOnClickListener { selectPayTypeOne(it) }
        mDataBinding.rlVideo.setOnClickListener { selectPayTypeTwo(it) }
        mDataBinding.rlAdUnlock.setOnClickListener { onAdUnlockClick(it) }
        mDataBinding.rlPay.setOnClickListener { onPayClick(it) }
        mDataBinding.rlRule.setOnClickListener { onMemberWebClick(it) }
    }

    private fun onCloseClick(view: View) {
        ClickTracker.trackClick(view)
        finish()
    }

    private fun selectPayTypeOne(view: View) {
        ClickTracker.trackClick(view)
        mViewModel.wechatPaySelected.value = true
    }

    private fun selectPayTypeTwo(view: View) {
        ClickTracker.trackClick(view)
        mViewModel.wechatPaySelected.value = false
    }

    private fun onAdUnlockClick(view: View) {
        ClickTracker.trackClick(view)
        // The first ad uses isFirst true; when it closes, the confirm dialog opens.
        showAdDialog(true) {
            showConfirmDialog()
        }
    }

    private fun onMemberWebClick(view: View) {
        ClickTracker.trackClick(view)
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("url", "https://dashboard.vendor.example/member?appId=65")
        }
        startActivity(intent)
    }

    /**
     * 显示广告对话框
     */
    private fun showAdDialog(isFirst: Boolean, onAdFinished: () -> Unit) {
        AdManager2.showAd(
            activity = this,
            isFirst = isFirst,
            onAdClosed = {
                mDataBinding.ivBack.post {
                    onAdFinished()
                }
            }
        )
    }


    /**
     * 显示确认对话框
     */
    private fun showConfirmDialog() {
        // onOK plays another ad with isFirst false and then shows this dialog again, so the loop
        // repeats until the user cancels, which does nothing.
        AppDialogs.showVipFailDialog(
            activity = this,
            onCancel = {},
            onOK = {
                showAdDialog(false) {
                    showConfirmDialog()
                }
            }
        )
    }

    private fun onPayClick(view: View) {
        ClickTracker.trackClick(view)
        // Users with WeChat bound pay at once; everyone else sees the warning dialog first.
        if (LoginManager.isBindWeChat()){
            submitOrder()
        }else{

            // onCancel sets autoRenew and opens login, so the LoginEvent handler submits the order
            // after login; onOK dismisses the dialog and submits right away.
            AppDialogs.showCommonDialog(this, des = "当前您未绑定微信，存在会员丢失的风险，建议您先绑定微信", leftString = "微信登录", rightString = "任性支付", onCancel = {
                mViewModel.autoRenew = true
                navigateToLogin()
            }, onOK = {

                it.dismiss()
                submitOrder()
            })

        }

    }

    private fun onAvatarClick(view: View) {
        ClickTracker.trackClick(view)
        navigateToLogin()

    }

    private fun onNicknameClick(view: View) {
        ClickTracker.trackClick(view)
        navigateToLogin()
    }

    private fun submitOrder() {
        // No order is requested when no package is selected or its type is null; the package type
        // is the only value passed.
        mViewModel.selectedPackageLiveData.value?.type?.let { mViewModel.getPayWechatConfig(it) }
    }

    private fun startWechatPay(
        appId: String?,
        nonceStr: String?,
        packageValue: String?,
        partnerId: String?,
        prepayId: String?,
        sign: String?,
        timeStamp: String?
    ) {
        // Copies the fields returned with the order into a PayReq for the WeChat SDK without
        // changing them.
        val payReq = PayReq()
        payReq.appId = appId
        payReq.nonceStr = nonceStr
        payReq.packageValue = packageValue
        payReq.partnerId = partnerId
        payReq.prepayId = prepayId
        payReq.sign = sign
        payReq.timeStamp = timeStamp
        WechatPayHelper(this).pay(payReq)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PaySuccessEvent) {
        // Only type 3 is handled here, and consume() is called on the event before the dialog
        // shows.
        if (event.type == 3) {
            event.consume()
            showPaySuccessDialog()
        }
    }

    private fun showPaySuccessDialog() {
        // Reads the label last set by the selectedPackageLiveData observer, so a type 2 package
        // passes 包年 as typeDesc.
        val totalDay = mDataBinding.tvTotalDay.text.toString()
        AppDialogs.showVipSuccessDialog(
            activity = this,
            typeDesc = totalDay,
            onCancel = {

            },
            onOK = {

            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginEvent) {
        // In this file autoRenew is set only by the onPayClick dialog; clearing it before
        // submitting means one login leads to at most one order.
        if (mViewModel.autoRenew){
            mViewModel.autoRenew = false
            submitOrder()
        }
    }

    override fun onResume() {
        super.onResume()
        // The loading dialog opens before getMemberInfo starts the fetch whose result arrives on
        // infoLiveData.
        LoadingUtils.showLoadingDialog(this)
        mViewModel.getMemberInfo()
        // Runs on every resume, so returning from LoginActivity shows the new binding state.
        updateUserInfo()

        // setLastResumeDate is skipped while ReSplashHelper reports a re-splash.
        if (!ReSplashHelper.isReSplash()) {
            setLastResumeDate(CalendarUtil.currentDate())
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // After this call, pay and login events no longer reach this finished activity.
        EventBus.getDefault().unregister(this)
    }
}
