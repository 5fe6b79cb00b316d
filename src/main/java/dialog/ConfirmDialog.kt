/*
 * Wraps a two-button AlertDialog that reports the user's choice to an optional Listener.
 */
package dialog

import android.app.AlertDialog
import android.content.Context

/** Asks to confirm [message]; the listener hears the answer. */
class ConfirmDialog(context: Context, title: String, message: String, listener: Listener? = null) {
    /**
     * Not cancelable, so back or an outside tap cannot close it; only the two buttons end it, and
     * with no listener they just close it.
     */
    private val dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton("取消") { _, _ -> listener?.onCancel() }
        .setPositiveButton("确定") { _, _ -> listener?.onConfirm() }
        .create()

    fun show() = dialog.show()

    interface Listener {
        fun onConfirm()

        fun onCancel()
    }
}
