/*
 * Assembles styled text through builder lambdas. build hands a fresh SpanBuilder to the block,
 * which calls appendPlain and appendClickable on it in order, and build then returns the
 * accumulated text. Each clickable part gets its own ClickableSpan, which reads the ClickSpec
 * filled in by that part's config lambda.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** Builds a text of plain and clickable parts (coloured, not underlined); the TextView needs LinkMovementMethod. */
object ClickableTextBuilder {
    class SpanBuilder {
        internal val text = SpannableStringBuilder()
    }

    class ClickSpec {
        internal var color: Int? = null
        internal var action: () -> Unit = {}

        fun setColor(color: Int) {
            this.color = color
        }

        fun onClick(action: () -> Unit) {
            this.action = action
        }
    }

    fun build(block: (SpanBuilder) -> Unit): CharSequence = SpanBuilder().also(block).text

    fun appendPlain(span: SpanBuilder, text: String) {
        span.text.append(text)
    }

    fun appendClickable(span: SpanBuilder, text: String, config: (ClickSpec) -> Unit) {
        val spec = ClickSpec().also(config)
        // The start is taken before appending so the span covers exactly the new text; e.g. after
        // "Read " (5 chars), a "terms" part spans 5..10.
        val start = span.text.length
        span.text.append(text)
        span.text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = spec.action()

            override fun updateDrawState(ds: TextPaint) {
                // With no colour set, the paint keeps the colour it already has.
                spec.color?.let { ds.color = it }
                ds.isUnderlineText = false
            }
        }, start, span.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
