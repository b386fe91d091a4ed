/*
 * Fills a span builder with the agreement line of a strict-mode dialog. The lead-in phrase toggles
 * the binding's checkbox, so tapping the text works like tapping the box. Each bracketed title is
 * coloured with colorPrimary, records a flag through MMKVUtil under its own key and opens
 * WebViewActivity with a "url" extra. Pieces appear in the order of the append calls.
 */
package unnamed

import android.content.Intent
import com.jallenia.base.util.MMKVUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.DialogAgreementStrictModeBinding
import com.jallenia.weather.ui.web.WebViewActivity

internal class AgreementCheckboxSpan(
    private val binding: DialogAgreementStrictModeBinding,
    private val activity: AdBaseActivity<*, *> ) : (ClickableTextBuilder.SpanBuilder) -> Unit {
    override fun invoke(span: ClickableTextBuilder.SpanBuilder) {
        ClickableTextBuilder.appendClickable(span, "阅读并同意") {
            // Toggles the checkbox with animation
            it.onClick {
                val box = binding.checkBox
                box.setChecked(!box.isChecked, true)
            }
        }
        ClickableTextBuilder.appendClickable(span, "《服务协议》") {
            it.setColor(activity.resources.getColor(com.jallenia.base.R.color.colorPrimary))
            it.onClick {
                // The flag is saved on tap, before the page opens, so it marks that the link was
                // tapped, not that the page was read.
                MMKVUtil.save(serveUrlKey, true)
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "https://www.agreements.example/server.html?id=YOUR_APP_ID")
                activity.startActivity(intent)
            }
        }
        // The joining word is plain text with no click handler.
        ClickableTextBuilder.appendPlain(span, "和")
        ClickableTextBuilder.appendClickable(span, "《隐私协议》") {
            it.setColor(activity.resources.getColor(com.jallenia.base.R.color.colorPrimary))
            it.onClick {
                // This uses a separate key from the service link, so each agreement's tap is
                // tracked on its own.
                MMKVUtil.save(privacyUrlKey, true)
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", "https://www.agreements.example/policy.html?id=YOUR_APP_ID")
                activity.startActivity(intent)
            }
        }
    }
}
