/*
 * Shows short toasts, by default with AppRuntime's context; a null or empty message returns before
 * any Toast is made.
 */
package util

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import app.AppRuntime

object ToastUtil {
    /** An empty message shows nothing. */
    fun show(msg: String?) {
        show(AppRuntime.getInstance().getContext(), msg)
    }

    fun show(context: Context, msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
