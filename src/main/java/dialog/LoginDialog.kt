/*
 * A centered login prompt that starts login only after the user ticks the agreement checkbox. The
 * constructor inflates the binding, applies the content and window sizing, registers the dialog as
 * a LoginListener and fills in the text. The wording depends on loginType and the user amounts in
 * UserManager. dismiss runs the optional callback and unregisters the listener, so each show and
 * dismiss pair is matched by one registration and one removal.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.elvolio.aiquba.R
import login.ListenerRegistry
import login.LoginListener
import com.elvolio.mylibrary.web.WebActivity
import com.elvolio.xianying.databinding.DialogHomeLoginBinding
import app.AppRuntime
import login.LoginManager
import api.ApiUrls
import config.AppConfig
import util.DisplayUtil
import util.ToastUtil
import span.ColorClickSpan
import span.SpanBuilder
import android.text.method.LinkMovementMethod
import base.BaseDialog
import account.UserManager

/**
 * A loginType of 2 selects the withdrawal wording in updateContent, and any other value selects
 * the new-user reward wording.
 */
class LoginDialog(
    context: Context,
    private val loginType: Int,
    var onDismissCallback: (() -> Unit)? = null
) : BaseDialog(context), LoginListener {

    private val binding: DialogHomeLoginBinding =
        DialogHomeLoginBinding.inflate(LayoutInflater.from(context))

    init {
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        initViews()

        if (window != null) {
            val params = window!!.attributes
            // The width is four fifths of the screen, for example 864 px on a 1080 px wide screen;
            // the multiplication happens first so integer division loses nothing.
            params.width = DisplayUtil.getScreenWidth(context) * 4 / 5
            window?.attributes = params
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }


    private fun initViews() {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // When login is forced, the back key is swallowed and updateContent hides the close
        // button, so only dismiss or onDismissRequested can close the dialog.
        if (AppConfig.isForceLogin()) {
            setOnKeyListener(BackKeyListener())
        }
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.tvLogin.setOnClickListener(::onActionClick)
        // The dialog is registered here and unregistered in dismiss, so it only receives
        // LoginListener calls while it is in use.
        ListenerRegistry.register(this)
        updateContent()
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing the callback after it runs means a second dismiss does not invoke it again.
        onDismissCallback?.invoke()
        onDismissCallback = null
        ListenerRegistry.unregister(this)
    }

    private fun updateContent() {
        if (AppConfig.isForceLogin()) {
            binding.ivClose.visibility = View.GONE
        } else {
            binding.ivClose.visibility = View.VISIBLE
        }

        if (loginType == 2) {
            binding.tvLogin.text = "登录提现"
            binding.tvTitle.text = "立即登录 提现${UserManager.getChallenge()?.amount ?: 0}元"
            binding.tvAmount.visibility = View.GONE
            binding.ivTitle.setImageResource(R.mipmap.icon_home_login_bg)
        } else {
            binding.tvLogin.text = "登录领取"
            binding.tvTitle.text = "登录领取 新人红包"
            val amount = UserManager.getUser()?.amount ?: 0
            val amountVal = amount.toString()
            if (amountVal.toDouble() > 0) {
                binding.tvAmount.visibility = View.VISIBLE
                binding.tvAmount.text = "${amountVal}元"
            }
            binding.ivTitle.setImageResource(R.mipmap.icon_withdarw_dialog_title)
        }

        val agreement = AppConfig.getLoginTip()
        if (!TextUtils.isEmpty(agreement)) {
            binding.tvTip.text = Html.fromHtml(agreement)
        } else {
            binding.tvTip.text = ""
        }

        val builder = SpanBuilder.create()
            .append("您已阅读并同意")
            .append("用户协议").setClickSpan(binding.tvAgreement, ColorClickSpan(
                Color.parseColor("#0099FF")
            ) {
                WebActivity.start(
                    context, ApiUrls.getUserAgreementUrl()
                )
            })
            .append("和")
            .append("隐私政策").setClickSpan(binding.tvAgreement, ColorClickSpan(
                Color.parseColor("#0099FF")
            ) {
                WebActivity.start(
                    context, ApiUrls.getPrivacyPolicyUrl()
                )
            })
            .build()
        // LinkMovementMethod routes taps to the click spans; without it the two links would show
        // in blue but do nothing.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = builder
        binding.llAgreement.setOnClickListener(::onAgreementToggle)
    }

    fun onAgreementToggle(view: View) {
        // The selected state of llAgreement is the only record of consent, and the unchecked icon
        // is hidden while it is selected.
        binding.llAgreement.isSelected = !binding.llAgreement.isSelected
        binding.ivUnchecked.visibility = if (binding.llAgreement.isSelected) View.INVISIBLE else View.VISIBLE

    }

    fun onActionClick(view: View) {
        // Login is refused with a toast until the agreement is ticked. Starting login does not
        // close the dialog; that happens through onDismissRequested or dismiss.
        if (!binding.llAgreement.isSelected) {
            ToastUtil.show(AppRuntime.getInstance().getContext().getString(R.string.str_withdraw_protocol_tip))
            return
        }
        LoginManager.getInstance().login()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    fun getType(): Int {
        return loginType
    }

    override fun onLogin() {
    }

    override fun onDismissRequested() {
        dismiss()
    }

    override fun show() {
        super.show()
    }

    // Consumes the back key so the dialog cannot be closed with it
    private class BackKeyListener : DialogInterface.OnKeyListener {
        /**
         * Any other key returns false and gets its normal handling.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }


}
