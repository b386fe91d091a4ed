/*
 * Drives a phone-binding screen: the user enters an 11-digit phone number, requests a verification
 * code, types a 4-digit code and submits both to LoginBindViewModel. Text watchers copy the field
 * contents into the view model's mobileText and codeText. Click handlers read the values back from
 * there, not from the views. Results come back through three observed view-model values, which
 * trigger toasts, the resend countdown or, after a successful bind, an EventBus post and finish().
 * A Timer ticks once per second on titleText, sharing countdown and canSendCode with
 * onSendCodeClick.
 */
package com.jallenia.weather.ui.login.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.util.ToastUtil
import com.jallenia.weather.databinding.ActivityLoginBindBinding
import com.jallenia.weather.ui.login.viewmodel.LoginBindViewModel
import com.jallenia.weather.ui.web.WebViewActivity
import com.frkjwys.fulltimeweather.R
import java.util.Timer
import java.util.TimerTask
import unnamed.ClickTracker
import org.greenrobot.eventbus.EventBus
import unnamed.LoginEvent

class LoginBindActivity : BaseActivity<LoginBindViewModel, ActivityLoginBindBinding>() {
    /**
     * Set to false by each positive countdown tick and back to true when the countdown ends, so
     * code requests are ignored while it runs.
     */
    private var canSendCode = true
    /**
     * Seconds shown on the next tick; tick decrements it after each run and resets it to 60 when
     * finished, so every countdown shows 59 first.
     */
    private var countdown: Long = 59
    private var countdownTask: CountdownTask = CountdownTask()
    private var timer: Timer = Timer()

    override fun getLayoutId(): Int {
        return R.layout.activity_login_bind
    }

    override fun initView() {
        initListener()
    }

    override fun loadData() {
        mViewModel.acceptPrivacy()
    }

    /**
     * Each observer maps one view-model result to one handler: sent-code result, bind result and
     * agreement state.
     */
    override fun initDataObserver() {
        mViewModel.sendCodeResult.observe(this) { passed: Boolean ->
            this.onSendCodeResult(passed)
        }
        mViewModel.loginResult.observe(this) { success: Boolean ->
            this.onBindResult(
                success
            )
        }
        mViewModel.privacyAcceptedData.observe(this) { accepted: Boolean ->
            this.onAgreeStateChanged(
                accepted
            )
        }
    }

    private fun initListener() {
        mDataBinding.clearUsernameIcon.setOnClickListener { v: View -> onBackClick(v) }
        mDataBinding.protocolText.setOnClickListener { v: View -> onCloseClick(v) }

        mDataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val phone = editable.toString()
                // mobileText holds the current phone text, which the send and bind handlers read.
                mViewModel.mobileText.value = phone
                this@LoginBindActivity.updateState()
            }
        })
        mDataBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val code = editable.toString()
                // codeText holds the current code text, which onBindSubmitClick reads.
                mViewModel.codeText.value = code
                this@LoginBindActivity.updateState()
            }
        })
        mDataBinding.clearPasswordIcon.setOnClickListener { v: View -> clearPhone(v) }
        mDataBinding.titleText.setOnClickListener { v: View -> onSendCodeClick(v) }
        mDataBinding.passwordToggleIcon.setOnClickListener { v: View -> onAgreeToggle(v) }
        mDataBinding.forgetPasswordText.setOnClickListener { v: View -> onAgreeTextClick(v) }
        mDataBinding.tipText.setOnClickListener { v: View -> onServiceClick(v) }
        mDataBinding.sendCodeText.setOnClickListener { v: View -> onPolicyClick(v) }
        mDataBinding.loginButton.setOnClickListener { v: View -> onBindSubmitClick(v) }
    }

    // 点击发送验证码
    private fun onSendCodeClick(v: View) {
        ClickTracker.trackClick(v)
        if (!canSendCode) return
        //判断手机号是否存在
        val mobile = mViewModel.mobileText.value ?: ""
        // For example, "1380013800" has length 10 and only shows the toast, while an 11-character
        // value is sent as is. Digits are not checked here.
        if (mobile.isNotEmpty() && mobile.length == 11) {
            mViewModel.sendMobileCode(mobile)
        } else {
            ToastUtil.showShort("请填写正确的手机号")
        }
    }

    private fun onSendCodeResult(passed: Boolean) {
        if (passed) {
            ToastUtil.showShort("发送验证码成功")
            mViewModel.setPrivacyAccepted(true)
            startTimer()
        } else {
            ToastUtil.showShort("发送验证码失败")
        }
    }

    private fun onAgreeToggle(view: View) {
        ClickTracker.trackClick(view)
        mViewModel.togglePrivacyAccepted()
    }

    private fun onBindSubmitClick(view: View) {
        ClickTracker.trackClick(view)
        val mobile = mViewModel.mobileText.value ?: ""
        val code = mViewModel.codeText.value ?: ""
        val agreed = mViewModel.privacyAcceptedData.value ?: false
        // Checks run in order: bad lengths return silently, then the isPrivacyAccepted() check,
        // then the agreement flag. Only input that passes all three reaches loginByMobile.
        if (mobile.isEmpty() || mobile.length != 11 || code.isEmpty() || code.length != 4) return
        if (!mViewModel.isPrivacyAccepted()) {
            ToastUtil.showShort("请输入正确的验证码")
            return
        }
        if (!agreed) {
            ToastUtil.showShort("请先同意以下协议")
            return
        }
        mViewModel.loginByMobile(mobile, code)
    }

    private fun onAgreeTextClick(view: View) {
        ClickTracker.trackClick(view)
        mViewModel.togglePrivacyAccepted()
    }

    private fun onBindResult(success: Boolean) {
        if (success) {
            // Other EventBus subscribers are notified before the screen closes.
            EventBus.getDefault().post(LoginEvent(1))
            ToastUtil.showShort("绑定手机号成功")
            finish()
        } else {
            ToastUtil.showShort("请输入正确的验证码")
        }
    }

    private fun onAgreeStateChanged(accepted: Boolean) {
        // The toggle icon's selected state mirrors the view model's agreement value, whichever of
        // the two agreement views changed it.
        mDataBinding.passwordToggleIcon.isSelected = accepted
        this.refreshState()
    }

    private fun refreshState() {

    }

    private fun updateState() {
        refreshState()
    }

    private fun startTimer() {
        // A cancelled Timer cannot take new tasks, and a TimerTask cannot be scheduled twice, so a
        // new Timer and task are made for each countdown.
        timer = Timer()
        countdownTask = CountdownTask()
        // A delay of 0 makes the first tick run at once, so the 59s label appears as soon as the
        // code is sent.
        timer.schedule(countdownTask, 0, 1000)
    }

    inner class CountdownTask : TimerTask() {
        override fun run() {
            // Timer runs tasks on its own background thread. Posting to the UI thread lets tick
            // touch views and keeps all reads and writes of countdown and canSendCode on the main
            // thread.
            runOnUiThread { this@CountdownTask.tick() }
        }

        // Shows the remaining seconds; when it runs out, stops the timer and re-enables sending
        private fun tick() {
            when {
                countdown > 0 -> {
                    canSendCode = false
                    // countdown never exceeds 60 when this branch runs, so the modulo keeps its
                    // value. For example, 7 becomes "7", is padded to "07" and shows as "07s".
                    val rem = countdown % 60
                    var time = rem.toString()
                    if (time.length == 1) {
                        time = "0$time"
                    }
                    mDataBinding.titleText.text = time + "s"
                }

                else -> {
                    canSendCode = true
                    this.cancel()
                    timer.cancel()
                    mDataBinding.titleText.text = "发送"
                    // The decrement below turns 60 into 59, the same start value as a new screen.
                    countdown = 60
                }
            }
            countdown--
        }
    }

    private fun onPolicyClick(view: View) {
        ClickTracker.trackClick(view)
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.app-site.example/policy.html?id=1893912790542409729")
        startActivity(intent)
    }

    private fun onServiceClick(view: View) {
        ClickTracker.trackClick(view)
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.app-site.example/server.html?id=1893912790542409729")
        startActivity(intent)
    }

    private fun onBackClick(view: View) {
        ClickTracker.trackClick(view)
        finish()
    }

    private fun onCloseClick(view: View) {
        ClickTracker.trackClick(view)
        finish()
    }

    private fun clearPhone(v: View) {
        ClickTracker.trackClick(v)
        // Setting empty text fires afterTextChanged, so mobileText is cleared as well.
        mDataBinding.etPhone.setText("")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both stops any pending tick from reaching views after the activity is
        // destroyed.
        timer.cancel()
        countdownTask.cancel()
    }
}
