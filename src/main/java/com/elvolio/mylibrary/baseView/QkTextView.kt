/*
 * An AppCompatTextView that uses the default text view style and has its own QkHelper for solid or
 * gradient backgrounds.
 */
package com.elvolio.mylibrary.baseView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class QkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    val helper: QkHelper? = QkHelper(this)
}
