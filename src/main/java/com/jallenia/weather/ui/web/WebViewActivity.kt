package com.jallenia.weather.ui.web

import android.webkit.WebView
import android.webkit.WebViewClient
import com.frkjwys.fulltimeweather.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.weather.databinding.ActivityWebviewBinding

/** Shows the page of the "url" extra (agreements, policies, the member rules, the web tiles). */
class WebViewActivity : BaseActivity<BaseViewModel<Any>, ActivityWebviewBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.webView.settings.javaScriptEnabled = true
        mDataBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                mDataBinding.tvTitle.text = view.title
            }
        }
        mDataBinding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun initDataObserver() {}
}
