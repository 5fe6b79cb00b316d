/*
 * A FrameLayout that carries its own QkHelper for setting a solid or gradient background.
 */
package com.elvolio.mylibrary.baseView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class QkFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val helper: QkHelper? = QkHelper(this)
}
