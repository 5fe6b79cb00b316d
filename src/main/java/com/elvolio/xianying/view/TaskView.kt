package com.elvolio.xianying.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The task feed entry that pure mode hides. */
class TaskView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
