/*
 * Wraps ClickableTextBuilder's build and appendClickable calls in a lambda-with-receiver form.
 */
package unnamed

/** A text of clickable parts, built on ClickableTextBuilder: span { clickable("...", action) }. */
fun span(block: ClickableTextBuilder.SpanBuilder.() -> Unit): CharSequence = ClickableTextBuilder.build { it.block() }

/**
 * Appends the text and registers onClick through the part's onClick builder.
 */
fun ClickableTextBuilder.SpanBuilder.clickable(text: String, onClick: () -> Unit) =
    ClickableTextBuilder.appendClickable(this, text) { it.onClick(onClick) }
