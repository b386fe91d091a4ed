/*
 * Builds the pre-login agreement line: a plain prompt followed by two clickable titles joined by
 * plain text. Each title opens WebViewActivity with its page in the "url" extra. Unlike the other
 * agreement spans, it saves no MMKVUtil flag and accepts any Activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import com.jallenia.weather.ui.web.WebViewActivity

internal class UserAgreementSpan(private val activity: Activity) : (ClickableTextBuilder.SpanBuilder) -> Unit {
   override fun invoke(span: ClickableTextBuilder.SpanBuilder) {
      ClickableTextBuilder.appendPlain(span, "登录前请您先阅读并同意")
      ClickableTextBuilder.appendClickable(span, "《用户协议》") {
         // In dark mode a fixed hex colour replaces colorPrimary so the link stays visible on dark
         // backgrounds.
         it.setColor(if (AppModeChecker.isDarkMode()) Color.parseColor("#2EBFFF") else activity.resources.getColor(com.jallenia.base.R.color.colorPrimary))
         it.onClick {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", "https://www.agreements.example/server.html?id=YOUR_APP_ID")
            activity.startActivity(intent)
         }
      }
      ClickableTextBuilder.appendPlain(span, "和")
      ClickableTextBuilder.appendClickable(span, "《隐私政策》") {
         // The same colour choice as the first link keeps both titles matching.
         it.setColor(if (AppModeChecker.isDarkMode()) Color.parseColor("#2EBFFF") else activity.resources.getColor(com.jallenia.base.R.color.colorPrimary))
         it.onClick {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", "https://www.agreements.example/policy.html?id=YOUR_APP_ID")
            activity.startActivity(intent)
         }
      }
   }

}
