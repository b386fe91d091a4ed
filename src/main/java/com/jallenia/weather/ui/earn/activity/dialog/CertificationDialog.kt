/*
 * Shows a certification form that collects name, mobile number and ID card number, or a success
 * screen, depending on the layout id given to the constructor. `loading` binds the views of
 * whichever layout was chosen. It reads the status and withdraw-log providers at that moment, so
 * they must be set before the view is built. Submission is handed to a debounced
 * `ButtonSubmitCoroutine`, which receives the form views and this dialog. Each network action
 * starts a new IO coroutine scope that is not tied to the dialog.
 */
package com.jallenia.weather.ui.earn.activity.dialog

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.base.data.model.WithdrawLogBean
import com.frkjwys.fulltimeweather.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.clickable
import unnamed.debounce
import unnamed.span

/**
 * Besides the constructors, its state is configured only through the setter methods at the end of
 * the class.
 */
class CertificationDialog : QQClearDialog {

    // 认证状态，为 4 时需要勾选协议
    private var statusProvider: (() -> Int)? = null

    internal var onCompleted: (() -> Unit)? = null

    internal var textProvider: (() -> String?)? = null

    // 提现记录，用于重试时回填信息
    private var withdrawLogProvider: (() -> WithdrawLogBean)? = null

    private var extraTextProvider: (() -> String?)? = null

    /**
     * Stays -1 with the no-argument constructor, so no branch in `loading` matches and only the
     * superclass loading runs.
     */
    private var layoutId: Int = -1

    private var activity: AppCompatActivity? = null

    /**
     * Empty unless the retry prefill copies the withdraw log id here. It is internal, so the
     * submit block, which gets this dialog, can read it.
     */
    internal var withdrawId: String = ""

    constructor() : super()

    /**
     * Both values are needed: `loading` does nothing of its own when `activity` is null, and
     * `layoutId` selects which view set to bind.
     */
    constructor (mActivity: AppCompatActivity, layoutId: Int) : super(layoutId) {
        this.activity = mActivity
        this.layoutId = layoutId
    }

    companion object {

        /**
         * Each call creates a fresh `CoroutineScope` on `Dispatchers.IO`, so the work is not
         * cancelled when the dialog closes. The callback is passed straight to the coroutine
         * block.
         */
        fun fetchStatus(back: (Boolean, String, Int) -> Unit) {
            CoroutineScope(Dispatchers.IO).launch(block = FetchStatusCoroutine(back))
        }

        fun fetchWithdrawLog(back: (Boolean, String, WithdrawLogBean?) -> Unit) {
            CoroutineScope(Dispatchers.IO).launch(block = FetchWithdrawLogCoroutine(back))
        }
    }

    internal fun withdrawOne(
        userName: String,
        mobile: String,
        idCard: String,
        id: String,
        back: (Boolean, String) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch(block = WithdrawOneCoroutine(userName, mobile, idCard, id, back))
    }

    internal fun submitCertification(
        userName: String,
        mobile: String,
        idCard: String,
        id: String,
        back: (Boolean, String) -> Unit
    ) {
        // The block takes the arguments in a different order from `withdrawOne` (mobile, idCard,
        // id, userName), so keep this order when editing.
        CoroutineScope(Dispatchers.IO).launch(block = SubmitCertificationCoroutine(mobile, idCard, id, userName, back))
    }

    private fun fetchToken(back: (Boolean, String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = FetchTokenCoroutine(back))
    }

    // ====================
    // UI相关
    // ====================

    override fun loading(viewLayout: View) {
        // The superclass loading runs first, before any views of either layout are looked up.
        super.loading(viewLayout)
        activity?.let {
            when (layoutId) {
                R.layout.dialog_certification_layout -> {
                    viewLayout.let {
                        // 标题
                        val mTitleTv = it.findViewById<TextView>(R.id.tv_certification_title)
                        // 关闭
                        val mCloseIv = it.findViewById<View>(R.id.but_certification_close)
                        // 错误信息
                        val mErrorTv = it.findViewById<TextView>(R.id.tv_certification_error)
                        // 姓名
                        val mNameTv = it.findViewById<EditText>(R.id.edit_certification_name)
                        // 手机号
                        val mMobileTv = it.findViewById<EditText>(R.id.edit_certification_mobile)
                        // 身份证
                        val mCardTv = it.findViewById<EditText>(R.id.edit_certification_card)
                        // 提交
                        val mSubmitBut = it.findViewById<View>(R.id.but_submit_certification)
                        // 勾选代理协议
                        val mTipsTv = it.findViewById<TextView>(R.id.tv_tips)
                        val mCheckLl = it.findViewById<View>(R.id.ll_check)
                        val mCheckIv = it.findViewById<ImageView>(R.id.iv_selector)

                        // 是否展示勾选
                        if (statusProvider?.invoke() == 4) {
                            mCheckLl.visibility = View.VISIBLE
                            mTipsTv.text = span {
                                clickable("请先阅读并同意", ReadAgreementClick)
                                clickable("《灵活就业合作伙伴协议》", AgreementLinkClick(this@CertificationDialog))
                            }
                            // Without `LinkMovementMethod` the clickable spans would not receive
                            // taps.
                            mTipsTv.movementMethod = LinkMovementMethod.getInstance()
                        } else {
                            mCheckIv.isSelected = true
                        }

                        // 是否是重试状态
                        val withdrawLogBean = withdrawLogProvider?.invoke()
                        // Prefill only happens when both `withdrawStatus` and `retryStatus` are 2.
                        // For example, `withdrawStatus` 2 with `retryStatus` 1 leaves the form
                        // blank.
                        if (withdrawLogBean != null && withdrawLogBean.withdrawStatus == 2 && withdrawLogBean.retryStatus == 2) {
                            // `applyFailReason` takes precedence; `failReason` is used only when
                            // the first is empty.
                            var withdrawFailReasonStr = ""
                            // 体现失败
                            if (!TextUtils.isEmpty(withdrawLogBean.applyFailReason)) {
                                withdrawFailReasonStr = withdrawLogBean.applyFailReason
                            } else if (!TextUtils.isEmpty(withdrawLogBean.failReason)) {
                                withdrawFailReasonStr = withdrawLogBean.failReason
                            }
                            // 填写失败原因
                            if (!TextUtils.isEmpty(withdrawFailReasonStr)) {
                                mTitleTv.text = "认证失败"
                                mErrorTv.visibility = View.VISIBLE
                                mErrorTv.text = withdrawFailReasonStr
                                // Each field is appended only when the log has a non-empty value,
                                // so empty log fields leave the input untouched.
                                if (!TextUtils.isEmpty(withdrawLogBean.realName)) mNameTv.editableText.append(withdrawLogBean.realName)
                                if (!TextUtils.isEmpty(withdrawLogBean.mobile)) mMobileTv.editableText.append(withdrawLogBean.mobile)
                                if (!TextUtils.isEmpty(withdrawLogBean.idCardNo)) mCardTv.editableText.append(withdrawLogBean.idCardNo)
                                // Any id of 0 or more is accepted; for example, id 57 becomes
                                // "57".
                                if (withdrawLogBean.id > -1) withdrawId = withdrawLogBean.id.toString()  // 别忘记这个withdrawId !
                            }
                        }

                        // The selected state of this image is the agreement choice; each tap flips
                        // it.
                        mCheckIv.setOnClickListener { view ->
                            view.isSelected = !view.isSelected
                        }
                        mCloseIv.setOnClickListener { dismiss() }
                        // `debounce` wraps the submit action. The block gets the inputs, the check
                        // image and the error view so it can validate the form and report errors
                        // on this dialog.
                        mSubmitBut.debounce(block = ButtonSubmitCoroutine(mMobileTv, mNameTv, mCardTv, this@CertificationDialog, mCheckIv, mErrorTv))
                    }
                }

                // On the success layout, both the close button and the confirm button simply
                // dismiss the dialog.
                R.layout.dialog_certification_success_layout -> {
                    viewLayout.let {
                        val closeButton: View = it.findViewById(R.id.but_certification_close)
                        val okButton: View = it.findViewById(R.id.but_submit_certification)
                        closeButton.setOnClickListener { dismiss() }
                        okButton.setOnClickListener { dismiss() }
                    }
                }
            }
        }
    }

    /**
     * Each setter only stores its lambda. The lambda is invoked later, when `loading` or other
     * code reads the value, not at set time.
     */
    fun setTextProvider(provider: () -> String?) {
        textProvider = provider
    }

    fun setWithdrawLogProvider(provider: () -> WithdrawLogBean) {
        withdrawLogProvider = provider
    }

    fun setOnCompleted(callback: () -> Unit) {
        onCompleted = callback
    }

    fun setExtraTextProvider(provider: () -> String?) {
        extraTextProvider = provider
    }

    fun setStatusProvider(provider: () -> Int) {
        statusProvider = provider
    }
}
