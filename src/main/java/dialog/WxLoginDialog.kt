/*
 * Asks the user to accept the user agreement and privacy policy, then starts login through
 * LoginManager. The protocol line is built with SpanBuilder as two colored, tappable spans, each
 * opening its page in WebActivity. Agreement is held only in agreeLayout's selected state. Tapping
 * the layout flips that state and hides or shows agreeTip. Login is refused with a toast while the
 * layout is unselected. checkLoggedIn in the companion lets callers gate an action: it returns
 * true when logged in, and otherwise shows this dialog and returns false.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import api.ApiUrls
import app.AppRuntime
import com.elvolio.aiquba.R
import com.elvolio.mylibrary.web.WebActivity
import com.elvolio.xianying.databinding.DialogWxLoginBinding
import login.LoginManager
import span.ColorClickSpan
import span.SpanBuilder
import android.text.method.LinkMovementMethod
import util.DisplayUtil
import util.ToastUtil

/**
 * 微信登录弹窗
 */
class WxLoginDialog : Dialog {
    private val binding: DialogWxLoginBinding

    constructor(context: Context) : super(context) {
        binding = DialogWxLoginBinding.inflate(LayoutInflater.from(context))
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

        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }

        binding.loginButton.setOnClickListener {
            onLoginClick(it)
        }

        // Each setClickSpan call attaches its click span to the text appended just before it, so
        // only "用户协议" and "隐私政策" are tappable, not the joining words.
        val spanText = SpanBuilder.create()
            .append("您已阅读并同意")
            .append("用户协议").setClickSpan(
                binding.protocolText, ColorClickSpan(Color.parseColor("#0099FF")) {
                    WebActivity.start(context, ApiUrls.getUserAgreementUrl())
                }
            )
            .append("和").append("隐私政策").setClickSpan(
                binding.protocolText, ColorClickSpan(Color.parseColor("#0099FF")) {
                    WebActivity.start(context, ApiUrls.getPrivacyPolicyUrl())
                }
            ).build()
        // ClickableSpans in a TextView only get taps when a LinkMovementMethod is installed;
        // without this line neither link opens.
        binding.protocolText.movementMethod = LinkMovementMethod.getInstance()
        binding.protocolText.text = spanText


        binding.agreeLayout.setOnClickListener {
            onAgreeToggle(it)
        }
        // An empty hook run as the last step of view setup.
        onAfterInit()
    }

    private fun onAfterInit() {}

    override fun dismiss() {
        super.dismiss()
    }

    override fun show() {
        super.show()
    }

    private fun onAgreeToggle(view: View) {
        // The selected state starts false, so the first tap marks agreement and the next one
        // withdraws it.
        binding.agreeLayout.isSelected = !binding.agreeLayout.isSelected
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when
        // agreement toggles.
        binding.agreeTip.visibility = if (binding.agreeLayout.isSelected) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 登陆
     */
    private fun onLoginClick(view: View) {
        if (!binding.agreeLayout.isSelected) {
            // The tip string is read through the app-wide context from AppRuntime, not the
            // dialog's own context.
            ToastUtil.show(AppRuntime.getInstance().getContext().getString(R.string.str_withdraw_protocol_tip))
            return
        }
        // The dialog is closed before login starts, so it is gone whatever LoginManager.login()
        // then shows.
        dismiss()
        LoginManager.getInstance().login()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * 检查登录状态。未登录时显示登录弹窗。
         * @return true=已登录, false=未登录(已弹窗)
         */
        fun checkLoggedIn(context: Context?): Boolean {
            if (!LoginManager.getInstance().isLoggedIn()) {
                // A null context shows no dialog but still returns false, so the caller treats the
                // user as logged out.
                context?.let { WxLoginDialog(it).show() }
                return false
            }
            return true
        }
    }
}
