/*
 * Prompts for an invite code and binds it to the account through AccountRepository.bindInviteCode.
 * When AppConfig.isForceBind() is true, the back key is consumed and the close button hidden,
 * leaving no user-facing way out but a successful bind. On confirm, an empty code only shows a
 * toast; otherwise a LoadingDialog covers the request. Result code 0 closes this dialog, saves any
 * returned user and runs onConfirm. Any other code toasts the server message and leaves the dialog
 * open for another try.
 */
package dialog

import account.AccountRepository
import account.UserManager
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.elvolio.mylibrary.web.WebActivity
import com.elvolio.xianying.bean.User
import com.elvolio.xianying.databinding.DialogHomeBindBinding
import config.AppConfig
import http.HttpCallback
import util.DisplayUtil
import util.ToastUtil

/**
 * 首页绑定弹窗
 */
class HomeBindDialog : Dialog {
    private val binding: DialogHomeBindBinding
    private val context: Context
    /**
     * Runs only after a bind returns code 0; null means nothing extra happens on success.
     */
    protected var onConfirm: (() -> Unit)? = null

    constructor(mContext: Context, onConfirm: (() -> Unit)?) : super(mContext) {

        this.context = mContext
        this.onConfirm = onConfirm
        binding = DialogHomeBindBinding.inflate(LayoutInflater.from(mContext))
        window?.setBackgroundDrawableResource(android.R.color.transparent) // 设置内容背景为透明
        initViews()


        window?.let {
            val params = it.attributes
            params.width = DisplayUtil.getScreenWidth(context) * 4 / 5
            it.attributes = params
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(android.R.color.transparent) // 设置内容背景为透明
        }
    }

    private fun initViews() {

        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // The force-bind flag is read once here, so a later change does not affect an already
        // built dialog.
        if (AppConfig.isForceBind()) {
            // 禁止默认返回键关闭, 消费掉回退键
            setOnKeyListener { dialog, keyCode, event ->
                // 返回 true 表示消费了此按键事件
                // 这样 Android 系统便不会去处理它（即不会执行退出Dialog的默认行为）
                keyCode == KeyEvent.KEYCODE_BACK
            }
            // GONE also removes the button's layout space, not just its visibility.
            binding.closeButton.visibility = View.GONE
        }

        bindListeners()
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun bindListeners() {
        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }

        binding.helpButton.setOnClickListener {
            onHelpClick(it)
        }

        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
    }

    protected fun onConfirmClick(view: View) {

        // Trimming makes whitespace-only input count as empty: "  " becomes "" and triggers the
        // prompt toast.
        val token = binding.codeInput.text.toString().trim()
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show("请输入口令")
            return
        }


        // 显示加载动画
        val loadingDialog = LoadingDialog(context)
        // A new loading dialog is made per tap; onResult dismisses it first, whatever the result
        // code.
        loadingDialog.show()

        // 请求数据
        AccountRepository.bindInviteCode(token, object : HttpCallback<User?>() {
            override fun onResult(code: Int, msg: String, detailMsg: String?, data: User?) {
                super.onResult(code, msg, detailMsg, data)
                loadingDialog.dismiss()
                if (code == 0) {

                    // This dialog is closed before the user is saved and onConfirm runs, so the
                    // callback sees it already dismissed.
                    dismiss()

                    // If the server returns code 0 with no user, nothing is saved, but the success
                    // toast and onConfirm still run.
                    data?.let { UserManager.saveUser(it) }
                    ToastUtil.show("绑定成功")
                    onConfirm?.invoke()

                } else {
                    // The dialog stays open with the typed code, so the user can correct it and
                    // confirm again.
                    ToastUtil.show(msg)
                }
            }
        })
    }

    override fun show() {
        super.show()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    protected fun onHelpClick(view: View) {

        WebActivity.start(
            getContext(),
            AppConfig.getHelpUrl()
        )
    }
}
