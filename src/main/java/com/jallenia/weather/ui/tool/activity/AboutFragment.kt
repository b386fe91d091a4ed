/*
 * Shows the about screen: version and channel labels, links to the policy, agreement and feedback
 * pages, a customer group entry and account cancellation buttons. initView fills the labels from
 * AppInfo and AdConfig2, wires the click handlers, then shows or hides the account buttons from
 * LoginManager.userInfo. The only data path back in is AboutViewModel's loggedOut value, which
 * initDataObserver subscribes to; a true value posts a LoginEvent and closes the host activity.
 * Each handler logs its click with ClickTracker before acting.
 */
package com.jallenia.weather.ui.tool.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.jallenia.base.config.AppInfo
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.ToastUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.base.AdBaseFragment
import com.jallenia.weather.databinding.FragmentAboutBinding
import com.jallenia.weather.ui.tool.viewmodel.AboutViewModel
import com.jallenia.weather.ui.web.WebViewActivity
import com.didichuxing.doraemonkit.util.ClipboardUtils
import com.frkjwys.fulltimeweather.R
import unnamed.AdConfig2
import unnamed.AppDialogs
import unnamed.AppModeChecker
import unnamed.ClickTracker
import unnamed.LoginEvent
import org.greenrobot.eventbus.EventBus

class AboutFragment : AdBaseFragment<AboutViewModel, FragmentAboutBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_about

    override fun initDataObserver() {
        // Passing the fragment as owner ties this subscription to the fragment's lifecycle rather
        // than to the view model's.
        mViewModel.loggedOut.observe(this) { loggedOut ->
            onLogoutResult(loggedOut)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mDataBinding.versionText.text = "版本号${AppInfo.version}"
        mDataBinding.versionAgainText.text = ("V" + AppInfo.version)
        // The channel label joins AppInfo.channel and AdConfig2.platformId with a hyphen, so
        // channel "a1" with platform 3 reads "渠道号：a1-3".
        mDataBinding.channelCodeText.text =
            "渠道号：${AppInfo.channel}-${AdConfig2.platformId}"

        initClickListeners()

        // valid值为0的情况下，账号注销和取消注销都不展示
        if (LoginManager.userInfo?.valid == 0) {
            mDataBinding.cancelText.visibility = View.GONE
            mDataBinding.logoutText.visibility = View.GONE
        } else {
            mDataBinding.cancelText.visibility = View.VISIBLE
            mDataBinding.logoutText.visibility = View.VISIBLE
        }
    }

    /**
     * Every handler reports the click to ClickTracker before doing its own work.
     */
    private fun initClickListeners() {
        mDataBinding.backImage.setOnClickListener { view: View? -> onBackClick(view) }
        // 隐私政策跳转
        mDataBinding.policyLayout.setOnClickListener { view: View? -> openPrivacyPolicy(view) }
        // 用户服务 跳转
        mDataBinding.serviceLayout.setOnClickListener { view: View? -> openUserAgreement(view) }

        // 意见反馈
        mDataBinding.callBackLayout.setOnClickListener { view: View? ->
            openFeedback(
                view
            )
        }


        mDataBinding.qqLayout.setOnClickListener { view: View? -> onQqGroupClick(view) }
        //默认点击取消注销
        mDataBinding.cancelText.setOnClickListener { view: View? -> onPlaceholderClick(view) }
        //默认点击注销
        mDataBinding.logoutText.setOnClickListener { view: View? -> onLogoutClick(view) }

    }

    //跳转qq群
    private fun onQqGroupClick(view: View?) {
        ClickTracker.trackClick(view)
        // The four mode checks are separate ifs, not else-ifs, so when several modes are on, each
        // matching action runs in turn. The host activity must be an AdBaseActivity, or the cast
        // throws.
        if (AppModeChecker.isQqDialogMode()) { //跳转qq群
            AppDialogs.showCustomerQqDialog(activity as AdBaseActivity<*, *>)
        }
        if (AppModeChecker.isCopyQqMode()) { //复制qq群号到粘贴板
            // The group number is copied as a fixed string, and the toast confirms the copy
            // regardless of mode.
            ClipboardUtils.copyText("100000000")
            ToastUtil.showShort("复制成功")
        }

        if (AppModeChecker.isQqNewDialogMode()) {
            AppDialogs.showCustomerQqNewDialog(activity as AdBaseActivity<*, *>)
        }

        if (AppModeChecker.isQqSafeDialogMode()) {
            AppDialogs.showCustomerQqSafeDialog(activity as AdBaseActivity<*, *>)
        }
    }

    private fun openFeedback(view: View?) {
        ClickTracker.trackClick(view)
        startActivity(Intent(this.activity, NewFeedBackActivity::class.java))
    }

    private fun onLogoutClick(view: View?) {
        ClickTracker.trackClick(view)
    }

    private fun onPlaceholderClick(view: View?) {
        ClickTracker.trackClick(view)
    }

    /**
     * A true loggedOut value posts LoginEvent(-1) before finishing the host activity; false does
     * nothing.
     */
    private fun onLogoutResult(loggedOut: Boolean) {
        if (loggedOut) {
            EventBus.getDefault().post(LoginEvent(-1))
            requireActivity().finish()
        }
    }

    private fun onBackClick(view: View?) {
        ClickTracker.trackClick(view)
        requireActivity().finish()
    }


    private fun openUserAgreement(view: View?) {
        ClickTracker.trackClick(view)
        // Both web pages open through WebViewActivity with the address under the "url" extra key;
        // only the page path differs between the agreement and the policy.
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.weather-app.example/server.html?id=YOUR_APP_ID")
        startActivity(intent)
    }

    private fun openPrivacyPolicy(view: View?) {
        ClickTracker.trackClick(view)
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.weather-app.example/policy.html?id=YOUR_APP_ID")
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
