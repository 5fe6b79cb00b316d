package span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Builds styled text; each style applies to the text appended last. */
class SpanBuilder private constructor() {
    private val text = SpannableStringBuilder()
    private var start = 0

    fun append(part: CharSequence): SpanBuilder {
        start = text.length
        text.append(part)
        return this
    }

    fun setForegroundColor(color: Int) = style(ForegroundColorSpan(color))

    /** Size in sp. */
    fun setSize(size: Int) = style(AbsoluteSizeSpan(size, true))

    /** Makes the last part clickable; the view gets the movement method that delivers taps. */
    fun setClickSpan(view: TextView?, span: ColorClickSpan): SpanBuilder {
        view?.movementMethod = LinkMovementMethod.getInstance()
        return style(span)
    }

    fun build(): CharSequence = text

    private fun style(span: Any): SpanBuilder {
        text.setSpan(span, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    companion object {
        fun create() = SpanBuilder()
    }
}
