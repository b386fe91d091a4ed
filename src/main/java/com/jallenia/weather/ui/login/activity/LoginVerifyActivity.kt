package com.jallenia.weather.ui.login.activity

import android.os.CountDownTimer
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.util.ToastUtil
import com.jallenia.weather.databinding.ActivityLoginVerifyBinding
import com.jallenia.weather.ui.login.viewmodel.LoginVerifyViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.LoginEvent

/** Phone-code login: send a code (then 60 s before the next one), log in with it. */
class LoginVerifyActivity : BaseActivity<LoginVerifyViewModel, ActivityLoginVerifyBinding>() {
    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_login_verify

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.tvSendCode.setOnClickListener {
            if (timer != null) return@setOnClickListener
            val mobile = mDataBinding.etPhone.text.toString()
            if (mobile.length == 11) mViewModel.sendMobileCode(mobile) else ToastUtil.showShort("请填写正确的手机号")
        }
        mDataBinding.tvLogin.setOnClickListener {
            val mobile = mDataBinding.etPhone.text.toString()
            val code = mDataBinding.etCode.text.toString()
            if (mobile.length != 11 || code.isEmpty()) {
                ToastUtil.showShort("请填写手机号和验证码")
                return@setOnClickListener
            }
            mViewModel.loginByMobile(mobile, code)
        }
    }

    override fun initDataObserver() {
        mViewModel.codeSent.observe(this) { sent ->
            if (sent) {
                ToastUtil.showShort("发送验证码成功")
                startCountdown()
            } else {
                ToastUtil.showShort("发送验证码失败")
            }
        }
        mViewModel.errorMessage.observe(this) { ToastUtil.showShort(it) }
        mViewModel.loginResult.observe(this) { success ->
            if (success) {
                EventBus.getDefault().post(LoginEvent(1))
                ToastUtil.showShort("登录成功")
                finish()
            }
        }
    }

    private fun startCountdown() {
        timer = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mDataBinding.tvSendCode.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                timer = null
                mDataBinding.tvSendCode.text = "发送"
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}
