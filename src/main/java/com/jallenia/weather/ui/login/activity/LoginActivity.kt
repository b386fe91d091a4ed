package com.jallenia.weather.ui.login.activity

import android.content.Intent
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.weather.databinding.ActivityLoginWxBinding
import com.jallenia.weather.ui.login.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LoginEvent
import unnamed.PaySuccessEvent

/**
 * Login: WeChat (the sign-in answer comes back through wxapi.WXEntryActivity as a type 1
 * PaySuccessEvent carrying the code), or the phone-code login screen.
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginWxBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_login_wx

    override fun initView() {
        EventBus.getDefault().register(this)
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.tvWechatLogin.setOnClickListener {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "login"
            WXAPIFactory.createWXAPI(this, null).sendReq(req)
        }
        mDataBinding.tvPhoneLogin.setOnClickListener {
            startActivity(Intent(this, LoginVerifyActivity::class.java))
            finish()
        }
    }

    override fun initDataObserver() {
        mViewModel.loginSuccess.observe(this) {
            EventBus.getDefault().post(LoginEvent(0))
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PaySuccessEvent) {
        if (event.type == 1) mViewModel.loginByWeChat(event.code)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
