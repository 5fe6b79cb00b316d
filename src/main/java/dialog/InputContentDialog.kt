/*
 * Shows a full-width dialog anchored to the bottom of the screen for editing a nickname. The given
 * text is prefilled and focused, and the keyboard is raised shortly afterwards. Confirming sends
 * the trimmed value to AccountRepository.updateNickname. The dialog closes before the request is
 * sent, and a LoadingDialog covers the wait. The caller's callback receives the new name only when
 * the response code is 0.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.elvolio.xianying.databinding.DialogChangeInputContentBinding
import http.HttpCallback
import account.AccountRepository
import util.DisplayUtil
import util.KeyboardUtil
import util.MainThread
import util.ToastUtil

class InputContentDialog(
    context: Context,
    private val content: String,
    val callback: (String) -> Unit
) : Dialog(context) {

    private val binding = DialogChangeInputContentBinding.inflate(LayoutInflater.from(context))

    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setupViews()
        window?.apply {
            val params = attributes
            // The width is set to the full screen width, so together with bottom gravity the
            // dialog spans edge to edge along the bottom.
            params.width = DisplayUtil.getScreenWidth(context)
            attributes = params
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    fun setupViews() {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }

        fillContent()
    }

    private fun onConfirmClick(view: View) {
        // The text is trimmed, so input made only of spaces counts as empty; it is rejected with a
        // toast and the dialog stays open.
        val name = binding.etContent.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入昵称")
            return
        }
        // The editor closes before the request starts, so from here on feedback comes only from
        // the loading dialog and the toast of the server message.
        dismiss()
        val loadingDialog = LoadingDialog(context)
        loadingDialog.show()
        AccountRepository.updateNickname(name, object : HttpCallback<String>() {
            override fun onResult(code: Int, msg: String, detailMsg: String?, data: String?) {
                // The base callback handling runs first, then the loading dialog is closed and msg
                // is toasted whatever the code.
                super.onResult(code, msg, detailMsg, data)
                loadingDialog.dismiss()
                ToastUtil.show(msg)
                // With any nonzero code the caller's callback is not invoked, so the old name
                // stays in place on its side.
                if (code == 0) {
                    callback(name)
                }
            }
        })
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun fillContent() {
        binding.etContent.setText(content)
        binding.etContent.requestFocus()
        // The keyboard request is deferred by 200 ms through the main-thread handler, so it runs
        // after the constructor has returned rather than inside it.
        MainThread.getHandler().postDelayed({ requestInputFocus(this) }, 200)
    }

    private fun requestInputFocus(dialog: InputContentDialog) {
        KeyboardUtil.showSoftInput(dialog.binding.etContent)
    }

    override fun show() {
        super.show()
    }
}
