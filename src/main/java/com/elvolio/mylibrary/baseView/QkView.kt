/*
 * A plain View that carries its own QkHelper for solid or gradient backgrounds.
 */
package com.elvolio.mylibrary.baseView

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class QkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    val helper: QkHelper? = QkHelper(this)
}
