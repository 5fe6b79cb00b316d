/*
 * Builds the title bar in code from two parts. A start-aligned back label sends its taps to the
 * listener, and a one-line centred title is read from android:text in the layout. Sizes are
 * converted from dp to pixels through dp(), and text sizes are in sp.
 */
package com.elvolio.mylibrary.views.titltbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A screen's title bar: a back control ("返回") on the left that reports to the listener, and a
 * centred title taken from the layout's android:text (or set through [title]).
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: TitleBarListener? = null

    val leftView = TextView(context).apply {
        text = "返回"
        setTextColor(Color.BLACK)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        gravity = Gravity.CENTER_VERTICAL
        val pad = dp(15)
        setPadding(pad, 0, pad, 0)
        setOnClickListener { listener?.onLeftClick(this@TitleBar) }
    }

    val titleView = TextView(context).apply {
        setTextColor(Color.BLACK)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        gravity = Gravity.CENTER
        maxLines = 1
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) { titleView.text = value }

    /**
     * This block runs after leftView and titleView exist, because Kotlin runs initialisers and
     * init blocks in declaration order. Placed above them, it would pass null to addView.
     */
    init {
        minimumHeight = dp(48)
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // With no attrs, or no android:text in them, the title becomes null and shows empty; the
        // array is recycled once it has been read.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        title = a.getText(0)
        a.recycle()
    }

    fun setOnTitleBarListener(listener: TitleBarListener?) {
        this.listener = listener
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, dp(15) is 41.25 + 0.5, truncated to 41.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density + 0.5f).toInt()
}
