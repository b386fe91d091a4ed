/*
 * Fills a span builder with a "view full version" line that links to the service and privacy
 * agreements. Both titles are coloured with colorPrimary. Tapping either one stores a flag under
 * its own key through MMKVUtil and opens WebViewActivity, passing the page address in the "url"
 * extra. Text appears in the order of the append calls.
 */
package unnamed

import android.content.Intent
import com.jallenia.base.util.MMKVUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.ui.web.WebViewActivity

internal class ServiceAgreementSpan(private val activity: AdBaseActivity<*, *>) : (ClickableTextBuilder.SpanBuilder) -> Unit {
    override fun invoke(span: ClickableTextBuilder.SpanBuilder) {
        // The plain lead-in comes first and takes no taps.
        ClickableTextBuilder.appendPlain(span, "查看完整版")
        ClickableTextBuilder.appendClickable(span, "《服务协议》") {
            it.setColor(
                activity.resources.getColor(com.jallenia.base.R.color.colorPrimary)
            )
            it.onClick {
                // The flag is written before the activity starts, so it records only the tap.
                MMKVUtil.save(serveUrlKey, true)
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://www.agreements.example/server.html?id=YOUR_APP_ID"
                )
                activity.startActivity(intent)
            }
        }
        // The plain joiner sits between the two links.
        ClickableTextBuilder.appendPlain(span, "和")
        ClickableTextBuilder.appendClickable(span, "《隐私协议》") {
            it.setColor(
                activity.resources.getColor(com.jallenia.base.R.color.colorPrimary)
            )
            it.onClick {
                // This is the privacy-side flag, kept apart from the service key.
                MMKVUtil.save(privacyUrlKey, true)
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://www.agreements.example/policy.html?id=YOUR_APP_ID"
                )
                activity.startActivity(intent)
            }
        }
    }
}
