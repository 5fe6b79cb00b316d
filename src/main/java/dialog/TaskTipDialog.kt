/*
 * Shows a task tip popup whose visible buttons, texts and click behaviour are chosen by the type
 * code, while lockMode can leave the action buttons as the only way out. The constructor inflates
 * the binding, attaches click handlers and fills texts through setupViews and bindData, and then
 * sizes the window. Clicks may dismiss the popup, open the status or login dialog, open
 * LotteryDialog with the caller's onLotteryResult, or start a web share behind a LoadingDialog.
 * For type 5 the title can show the challenge time still left, derived from its countdown and
 * WaitTimer.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import base.Logger
import login.LoginManager
import com.elvolio.aiquba.R
import com.elvolio.xianying.bean.LotteryBean
import com.elvolio.xianying.databinding.DialogTaskTipBinding
import com.elvolio.xianying.view.HomeFloatView
import app.AppRuntime
import login.ShareCallback
import eventbus.EventBus
import event.WalletChangedEvent
import util.CountdownFormatter
import util.DisplayUtil
import base.BaseDialog
import api.WithdrawApi
import timer.WaitTimer
import account.UserManager

class TaskTipDialog(
    mContext: Context,
    private val title: String,
    private val subTitle: String = "",
    private val buttonText: String = "",
    private val inviteButtonText: String = "邀 请",
    private val lotteryButtonText: String = "抽 奖",
    private val flag: Int = 0,
    /**
         *      type:
         *      7 表示抽奖
         *      8 表示抽奖
         *
         */
    val type: Int,
    private val lockMode: Int = 0,
    private val lotteryBean: LotteryBean? = null,
    private val onLotteryResult: ((LotteryBean) -> Unit)? = null,
) : BaseDialog(mContext) {

    private lateinit var binding: DialogTaskTipBinding
    private var context: Context? = null

    init {
        binding = DialogTaskTipBinding.inflate(LayoutInflater.from(getContext()))
        context = mContext

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setupViews()

        window?.let {
            val layoutParams = it.attributes
            val screenWidth = DisplayUtil.getScreenWidth(getContext())
            layoutParams.width = screenWidth * 4 / 5
            it.attributes = layoutParams
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * 关闭 任务弹窗
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onPrimaryClick(view: View) {
        // Type 4 always dismisses first. A logged-in user then gets the status dialog for the
        // current challenge, whose result is stored and broadcast as a WalletChangedEvent; a
        // logged-out user gets LoginDialog instead.
        if (type == 4) {
            dismiss()
            context?.let {
                if (LoginManager.getInstance().isLoggedIn()) {
                    HomeFloatView.showStatusDialog(
                        it,
                        UserManager.getChallenge(),
                        0
                    ) { c ->
                        UserManager.saveChallenge(c)
                        EventBus.get().post(WalletChangedEvent())
                    }
                } else {
                    LoginDialog(it, 2).show()
                }
            }
        } else {
            // Type 9 with a lotteryBean marked is_share == 1 shares the bean's page and returns
            // without dismissing, so the tip stays open. A missing share title or description
            // becomes an empty string, while image and URL are passed on as they are, possibly
            // null.
            if (type == 9 && lotteryBean?.is_share == 1) {
                // 分享
                val c = context as? Activity ?: return
                val loadingDialog = LoadingDialog(c)
                loadingDialog.show()
                val title = lotteryBean?.share_title ?: ""
                val desc = lotteryBean?.share_desc ?: ""
                val img = lotteryBean?.share_img
                val shareUrl = lotteryBean?.share_url
                LoginManager.getInstance().shareWeb(
                    c,
                    0,
                    title,
                    desc,
                    img,
                    shareUrl,
                    object : ShareCallback {
                        override fun onShareSuccess() {
                            loadingDialog.dismiss()
                        }

                        override fun onShareCancel() {
                            loadingDialog.dismiss()
                        }
                    })
                return
            }
            // Every other type, including 9 without a shareable lotteryBean, just closes the
            // popup.
            dismiss()
        }
    }

    private fun onInviteClick(view: View) {
        // The popup closes for any type, but only type 8 goes on to load LotteryDialog with the
        // caller's onLotteryResult.
        dismiss()
        if (type == 8) {
            // 打开 抽奖活动
            context?.let {
                LotteryDialog.loadAndShow(it, onLotteryResult)
            }
        }
    }

    private fun onAwardClick(view: View) {
        // Same pattern as the invite button, keyed to type 7, the type for which bindData shows
        // the award button.
        dismiss()
        if (type == 7) {
            // 打开 抽奖活动
            context?.let {
                LotteryDialog.loadAndShow(it, onLotteryResult)
            }
        }
    }

    private fun onLotteryClick(view: View) {
        // Unlike the other buttons this one never dismisses the popup, so the tip stays behind the
        // lottery dialog or the share.
        val c = context ?: return
        if (type == 8) {
            // 打开 抽奖活动
            LotteryDialog.loadAndShow(c, onLotteryResult)
        } else {
            // 分享
            val loadingDialog = LoadingDialog(c)
            loadingDialog.show()
            WithdrawApi.fetchShareBean { result ->
                val activity = context as? Activity
                // The Activity check runs inside the callback, after the fetch. A null result or a
                // non-Activity context closes the loading dialog and drops the share.
                if (result == null || activity == null) {
                    loadingDialog.dismiss()
                    return@fetchShareBean
                }
                LoginManager.getInstance().shareWeb(
                    activity,
                    0,
                    result.title,
                    result.desc,
                    result.image,
                    result.url,
                    object : ShareCallback {
                        override fun onShareSuccess() {
                            loadingDialog.dismiss()
                        }

                        override fun onShareCancel() {
                            loadingDialog.dismiss()
                        }
                    })
            }
        }
    }

    private fun setupViews() {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        // With lockMode 1 the back key is consumed. Together with the disabled outside-touch
        // cancel and the close button that bindData hides, the popup can then be left only through
        // its action buttons.
        if (lockMode == 1) {
            setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 拦截返回键事件
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
        binding.close.setOnClickListener(::onCloseClick)
        binding.primary.setOnClickListener(::onPrimaryClick)
        binding.invite.setOnClickListener(::onInviteClick)
        binding.award.setOnClickListener(::onAwardClick)
        binding.lottery.setOnClickListener(::onLotteryClick)

        bindData()
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun bindData() {
        if (lockMode == 1) {
            binding.close.visibility = View.GONE
        } else {
            binding.close.visibility = View.VISIBLE
        }
        // Only type 5 uses a countdown; for every other type taskNeedTime is 0 and the plain title
        // is shown.
        val taskNeedTime = if (type == 5) {
            UserManager.getChallenge()?.countdown ?: 0
        } else 0
        val remainingTime = taskNeedTime - WaitTimer.elapsedSeconds()
        Logger.debug("TaskTipDialog", "taskNeedTime=$taskNeedTime,hasWaitTime=${WaitTimer.elapsedSeconds()},remainingTime=$remainingTime")
        // The countdown title needs a positive countdown, a timer that has counted at least one
        // second, and time still left. For example, a countdown of 300 with 120 elapsed seconds
        // leaves 180, which CountdownFormatter turns into text that replaces {countdown} in
        // countdown_tips. At 300 or more elapsed seconds the plain title returns.
        if (taskNeedTime > 0 && WaitTimer.elapsedSeconds() > 0 && remainingTime > 0) {
            if (!TextUtils.isEmpty(UserManager.getChallenge()?.countdown_tips)) {
                val format = CountdownFormatter.format(taskNeedTime - WaitTimer.elapsedSeconds())
                binding.title.text = Html.fromHtml(
                    UserManager.getChallenge()?.countdown_tips?.replace("{countdown}", format)
                )
            } else {
                binding.title.text = Html.fromHtml(title)
            }
        } else {
            binding.title.text = Html.fromHtml(title)
        }
        binding.subTitle.text = Html.fromHtml(subTitle)
        // With no subtitle, the title size is set from DisplayUtil.sp2px(16f) as raw pixels,
        // and the subtitle is hidden.
        if (TextUtils.isEmpty(subTitle)) {
            binding.title.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                DisplayUtil.sp2px(AppRuntime.getInstance().getContext(), 16f)
            )
            binding.subTitle.visibility = View.GONE
        } else {
            binding.subTitle.visibility = View.VISIBLE
        }
        // Types 2 and 8 swap the primary button for the lottery button, labelled with
        // lotteryButtonText for type 8 and inviteButtonText for type 2.
        if (type == 2 || type == 8) {
            binding.lottery.visibility = View.VISIBLE
            binding.primary.visibility = View.GONE
            if (type == 8) {
                binding.lotteryText.text = lotteryButtonText
            } else {
                binding.lotteryText.text = inviteButtonText
            }
        } else {
            binding.lottery.visibility = View.GONE
            binding.primary.visibility = View.VISIBLE
        }
        // Type 7 runs after the block above has hidden the lottery button and turns it back on
        // next to the award button. Award carries lotteryButtonText, the lottery button carries
        // inviteButtonText, and invite is hidden.
        if (type == 7) {
            binding.lottery.visibility = View.VISIBLE
            binding.primary.visibility = View.GONE
            binding.award.visibility = View.VISIBLE
            binding.invite.visibility = View.GONE
            binding.award.text = lotteryButtonText
            binding.lotteryText.text = inviteButtonText
        }
        // Type 3 only recolours the title and subtitle; its buttons follow the default primary
        // layout set above.
        if (type == 3) {
            context?.let {
                binding.title.setTextColor(ContextCompat.getColor(it, R.color.button_color_FF6F00))
                binding.subTitle.setTextColor(ContextCompat.getColor(it, R.color.text_color_deep_black))
            }
        }
        // Type 4 sets the title again from title and labels the primary button with buttonText, or
        // with a fixed default label when buttonText is empty.
        if (type == 4) {
            binding.title.text = Html.fromHtml(title)
            if (TextUtils.isEmpty(buttonText)) {
                binding.primary.text = "知道了"
            } else {
                binding.primary.text = buttonText
            }
        }
        // For type 9 the primary button keeps the layout's label unless buttonText is non-empty.
        if (type == 9 && !TextUtils.isEmpty(buttonText)) {
            binding.primary.text = buttonText
        }
    }

    override fun show() {
        super.show()
    }
}
