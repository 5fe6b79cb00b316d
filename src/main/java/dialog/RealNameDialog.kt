/*
 * A centered real-name verification form that collects a phone number, SMS code, name and ID card
 * number. The send button calls AccountRepository.sendSmsCode. On success, SendCodeCallback stores
 * the phone and send time in PrefsUtil and starts SendCodeCountDownTimer. That stored time lets a
 * reopened dialog resume the remaining countdown. Submit calls authRealName; on success it saves
 * the returned user data, calls callback(true) and dismisses. Two text watchers keep the submit
 * button enabled only while the phone has at least 11 characters and the code at least 4.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.elvolio.aiquba.R
import com.elvolio.xianying.bean.AuthRealNameBean
import com.elvolio.xianying.databinding.DialogRealNameBinding
import store.PrefsUtil
import http.HttpCallback
import common.StringUtil
import util.DisplayUtil
import util.ToastUtil
import span.SpanBuilder
import account.AccountRepository
import account.UserManager

/**
 * The callback is only ever called with true, after a successful verification; closing or failing
 * does not call it.
 */
class RealNameDialog(context: Context, val callback: (Boolean) -> Unit) : Dialog(context) {

    private val binding: DialogRealNameBinding =
        DialogRealNameBinding.inflate(LayoutInflater.from(context))
    /**
     * At most one countdown runs, because launchCountdown cancels the old timer before replacing
     * it.
     */
    private var timer: CountDownTimer? = null

    init {
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        initLayout()
        if (window != null) {
            val params: WindowManager.LayoutParams = window!!.attributes
            params.width = DisplayUtil.getScreenWidth(context) * 4 / 5
            window?.attributes = params
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }


    private fun initLayout() {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.btnClose.setOnClickListener(::onCloseClick)
        setupViews()
    }

    private fun setupViews() {
        binding.tvTip.text = SpanBuilder
            .create()
            .append("根据相关法规要求，个人获得现金奖励，需要申报个人所得税(")
            .append("所涉及的个人所得税，将由我方替您缴纳,无需您个人支付，也不会从提现金额中扣减")
            .setForegroundColor(ContextCompat.getColor(context, R.color.button_color_FF6F00))
            .append(")。基于上述目的，我们需要收集您的个人身份证信息进行实名认证(")
            .append("与微信实名信息保持一致")
            .setForegroundColor(ContextCompat.getColor(context, R.color.button_color_FF6F00))
            .append(" )。若未实名认证,您将无法继续提现但不会影响您使用其他功能或服务。")
            .build()

        // This runs before the watchers are attached, so filling the field here does not trigger
        // them; the field then becomes read-only.
        if (!TextUtils.isEmpty(UserManager.getUserInfo()?.mobile)) {
            binding.etPhone.setText(UserManager.getUserInfo()?.mobile)
            binding.etPhone.isEnabled = false
        }

        binding.tvSendCode.setOnClickListener(::onSendCodeClick)
        binding.tvSubmit.setOnClickListener(::onSubmitClick)

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The send button's colour only reflects whether the phone has 11 or more characters;
            // its enabled state is left to the countdown timer. For example, 10 characters give
            // the translucent colour and a disabled submit button.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.toString()?.length
                if (length != null) {
                    if (length >= 11) {
                        binding.tvSendCode.helper?.setBackgroundColor(Color.parseColor("#FF6F00"))?.commit()
                    } else {
                        binding.tvSendCode.helper?.setBackgroundColor(Color.parseColor("#4DFF6F00"))?.commit()
                    }

                    if (length >= 11 && binding.etCode.text.toString().length >= 4) {
                        binding.tvSubmit.helper?.setBackgroundColor(Color.parseColor("#FF6F00"))
                        binding.tvSubmit.isEnabled = true
                    } else {
                        binding.tvSubmit.helper?.setBackgroundColor(Color.parseColor("#4DFF6F00"))
                        binding.tvSubmit.isEnabled = false
                    }
                }

            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val length = s?.toString()?.length ?: 0
                if (length >= 4 && binding.etPhone.text.toString().length >= 11) {
                    binding.tvSubmit.helper?.setBackgroundColor(Color.parseColor("#FF6F00"))
                    binding.tvSubmit.isEnabled = true
                } else {
                    binding.tvSubmit.helper?.setBackgroundColor(Color.parseColor("#4DFF6F00"))
                    binding.tvSubmit.isEnabled = false
                }
            }
        })

        // 判断计时器是否在运行
        val currTime = System.currentTimeMillis()
        // A stored send time of 0 means no countdown is pending, because onFinish writes 0. For
        // example, with a 60000 ms countdown and a last send 20000 ms ago, the countdown resumes
        // at 40000 ms.
        val timerConfig = SmsConfig.timerConfig
        val lastTime = PrefsUtil.getLong(timerConfig.sendTimeKey())
        if (lastTime > 0) {
            val lastInterval = currTime - lastTime
            if (lastInterval < timerConfig.countdownMillis()) {
                launchCountdown(timerConfig.countdownMillis() - lastInterval)
            }
        }

        // 恢复最后发送验证码的手机号
        val lastSendPhone = PrefsUtil.getString(timerConfig.phoneKey(), "")
        // This runs after the account-mobile prefill, so a stored number replaces it in the field.
        // The phone watcher is attached by now and fires on this setText.
        if (!StringUtil.isEmpty(lastSendPhone)) {
            binding.etPhone.setText(lastSendPhone)
            binding.tvSendCode.helper?.setBackgroundColor(Color.parseColor("#FF6F00"))
        } else {
            binding.tvSendCode.helper?.setBackgroundColor(Color.parseColor("#4DFF6F00"))
        }
        // Submit is forced off last, after the restored setText above may have run the watcher,
        // because the code field is still empty.
        binding.tvSubmit.helper?.setBackgroundColor(Color.parseColor("#4DFF6F00"))
        binding.tvSubmit.isEnabled = false
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * A negative remaining time is ignored. The previous timer is cancelled so two timers never
     * write the send button text at once.
     */
    private fun launchCountdown(leftTime: Long) {
        if (leftTime < 0) {
            return
        }
        timer?.cancel()
        timer = SendCodeCountDownTimer(leftTime, this)
        timer?.start()
    }

    override fun dismiss() {
        // Cancelling skips onFinish, so the stored send time survives and the next dialog resumes
        // the countdown from it.
        super.dismiss()
        timer?.cancel()
    }

    override fun show() {
        super.show()
    }

    fun onSendCodeClick(view: View) {
        sendVerificationCode()
    }

    fun onSubmitClick(view: View) {
        submitRealName()
    }

    private fun sendVerificationCode() {
        // The number is captured when the request is sent, so the stored phone is the one the code
        // went to even if the field is edited meanwhile.
        val phone = binding.etPhone.text.toString()
        AccountRepository.sendSmsCode(
            phone,
            SendCodeCallback(
                phone,
                this
            )
        )
    }

    private fun submitRealName() {
        val phone = binding.etPhone.text.toString()
        val code = binding.etCode.text.toString()
        val name = binding.etName.text.toString()
        val cardNo = binding.etIdCard.text.toString()
        // On error the dialog stays open with the server message as a toast; the callback is not
        // called.
        AccountRepository.authRealName(phone,
            code,
            name,
            cardNo,
            object : HttpCallback<AuthRealNameBean>() {
                override fun onSuccess(result: AuthRealNameBean) {
                    UserManager.saveUser(result.user)
                    UserManager.saveUserInfo(result.user_info)
                    ToastUtil.show("实名认证成功")
                    callback(true)
                    dismiss()
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    ToastUtil.show(message)
                }
            })
    }

    private class SendCodeCallback (private val phone: String, private val dialog: RealNameDialog) : HttpCallback<String?>() {

        override fun onSuccess(result: String?) {
            ToastUtil.show("发送成功")
            val timerConfig = SmsConfig.timerConfig
            // The phone and time are saved before the countdown starts, so a dialog reopened
            // during the countdown can restore both.
            PrefsUtil.putString(timerConfig.phoneKey(), phone)
            PrefsUtil.putLong(
                timerConfig.sendTimeKey(),
                System.currentTimeMillis()
            )
            dialog.launchCountdown(timerConfig.countdownMillis())
        }



        override fun onError(code: Int, message: String?) {
            super.onError(code, message)
            ToastUtil.show(message)
        }
    }

    private class SendCodeCountDownTimer(millisInFuture: Long, private val dialog: RealNameDialog) : CountDownTimer(millisInFuture,
        1000L
    ) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 40500 ms remaining shows as 40s. Each tick also keeps
            // the send button disabled.
            val second = (millisUntilFinished / 1000L).toString()
            dialog.binding.tvSendCode.text = "${second}s后重试"
            dialog.binding.tvSendCode.isEnabled = false
        }

        override fun onFinish() {
            dialog.binding.tvSendCode.text = "重新发送"
            dialog.binding.tvSendCode.isEnabled = true
            // Writing 0 marks the countdown as finished, so the next dialog does not try to resume
            // it.
            PrefsUtil.putLong(
                SmsConfig.timerConfig.sendTimeKey(),
                0L
            )
        }
    }


}
