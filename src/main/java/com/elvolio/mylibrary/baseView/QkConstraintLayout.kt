/*
 * A ConstraintLayout that builds a QkHelper for itself, so callers can set a solid or gradient
 * background and commit it.
 */
package com.elvolio.mylibrary.baseView

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class QkConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val helper: QkHelper? = QkHelper(this)
}
