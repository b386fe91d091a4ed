package com.jallenia.weather.ui.earn.activity.dialog

import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.data.model.WithdrawLogBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.base.manager.LoginManager
import com.jallenia.weather.ui.web.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The certification dialog's server calls. Each runs on the caller's (IO) scope and answers on the main thread.

private fun message(result: Result<*>): String = when (result) {
    is Result.Failure -> result.errorMsg ?: "提交失败"
    is Result.Error -> "网络连接失败，请检查网络"
    else -> ""
}

private suspend fun onMain(block: () -> Unit) = withContext(Dispatchers.Main) { block() }

/** The withdraw provider's certification status (4: the partner agreement must be ticked). */
class FetchStatusCoroutine(private val back: (Boolean, String, Int) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = execute { api.certificationStatus(hashMapOf()) }
        onMain { if (result is Result.Success) back(true, "", result.data) else back(false, message(result), 0) }
    }
}

/** The latest withdrawal, if there is one. */
class FetchWithdrawLogCoroutine(private val back: (Boolean, String, WithdrawLogBean?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = execute { api.withdrawLog(hashMapOf()) }
        onMain { if (result is Result.Success) back(true, "", result.data) else back(false, message(result), null) }
    }
}

private suspend fun withdraw(params: HashMap<String, String>, back: (Boolean, String) -> Unit) {
    val result = execute { api.withdraw(params) }
    onMain { back(result is Result.Success, message(result)) }
}

/** Applies again for a failed withdrawal [id], with corrected real-name details. */
class WithdrawOneCoroutine(private val userName: String, private val mobile: String, private val idCard: String, private val id: String,
                           private val back: (Boolean, String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        withdraw(hashMapOf("withdrawId" to id, "realName" to userName, "mobile" to mobile, "idCard" to idCard), back)
}

/** Applies for the withdrawal tier [id] with the real-name details. */
class SubmitCertificationCoroutine(private val mobile: String, private val idCard: String, private val id: String, private val userName: String,
                                   private val back: (Boolean, String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        withdraw(hashMapOf("uniqueCode" to id, "realName" to userName, "mobile" to mobile, "idCard" to idCard), back)
}

/** The account's token, which the submission is made under. */
class FetchTokenCoroutine(private val back: (Boolean, String) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token = LoginManager.token
        onMain { back(token.isNotEmpty(), token) }
    }
}

/** Tapping the plain part of the agreement line does nothing. */
object ReadAgreementClick : () -> Unit {
    override fun invoke() {}
}

/** Opens the partner agreement. */
class AgreementLinkClick(private val dialog: CertificationDialog) : () -> Unit {
    override fun invoke() {
        val context = dialog.context ?: return
        context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", "https://weather-service.example/agreement/partner"))
    }
}

/**
 * Submit: name, an 11-digit mobile and an 18-character ID card are required and the agreement must be
 * ticked; errors show in [error]. Then a retry of the failed withdrawal (when the dialog holds one) or a
 * new application; on success the dialog closes and its caller hears of it, else the server's reason shows.
 */
class ButtonSubmitCoroutine(private val mobile: EditText, private val name: EditText, private val card: EditText,
                            private val dialog: CertificationDialog, private val check: ImageView,
                            private val error: TextView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userName = name.text.toString().trim()
        val phone = mobile.text.toString().trim()
        val idCard = card.text.toString().trim()
        val problem = when {
            TextUtils.isEmpty(userName) -> "请输入真实姓名"
            !phone.matches(Regex("1\\d{10}")) -> "请输入正确的手机号"
            !idCard.matches(Regex("\\d{17}[\\dXx]")) -> "请输入正确的身份证号"
            !check.isSelected -> "请先阅读并同意《灵活就业合作伙伴协议》"
            else -> null
        }
        if (problem != null) {
            error.visibility = android.view.View.VISIBLE
            error.text = problem
            return
        }
        val done: (Boolean, String) -> Unit = { ok, msg ->
            if (ok) {
                dialog.onCompleted?.invoke()
                dialog.dismiss()
            } else {
                error.visibility = android.view.View.VISIBLE
                error.text = msg
            }
        }
        if (dialog.withdrawId.isNotEmpty()) dialog.withdrawOne(userName, phone, idCard, dialog.withdrawId, done)
        else dialog.submitCertification(userName, phone, idCard, dialog.textProvider?.invoke() ?: "", done)
    }
}
