/*
 * Shows the user's current daily challenge as a floating badge and turns taps on it into a
 * status-driven chain of dialogs, reward ads and task submissions. At creation the view binds the
 * challenge cached in UserManager. It rebinds that cached challenge on wallet-changed events and
 * type-2 refresh events that arrive through EventBus while it is attached. A tap from a logged-in
 * user passes the last bound challenge to the companion's showStatusDialog. Challenges returned by
 * the server come back through callbacks into bindChallenge with isFromNet set, which caches them
 * and posts a type-1 refresh.
 */
package com.elvolio.xianying.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.animation.ObjectAnimator
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import com.elvolio.mylibrary.baseView.QkConstraintLayout
import com.elvolio.xianying.bean.UserChallenge
import com.elvolio.xianying.databinding.ViewFloatTaskBinding
import com.elvolio.xianying.user.PrivacySettingActivity
import dialog.LoadingDialog
import dialog.LoginDialog
import dialog.TaskTipDialog
import app.AppRuntime
import config.AppConfig
import eventbus.Event
import eventbus.EventBus
import eventbus.EventSubscriber
import event.RefreshEvent
import event.WalletChangedEvent
import util.DisplayUtil
import util.ToastUtil
import ad.AdManager
import ad.RewardAdListener
import base.Logger
import login.LoginManager
import repository.TaskRepository
import report.ChallengeReporter
import account.UserManager

class HomeFloatView(
    context: Context,
    attributeSet: AttributeSet?
) : QkConstraintLayout(context, attributeSet), EventSubscriber {

    /**
     * Set to the constructor context in init; the click handler opens the status dialog only while
     * it is non-null.
     */
    var mContext: Context? = null
    /**
     * Starts as the cached challenge, which may be null, and afterwards is replaced only by
     * non-null challenges passed to bindChallenge.
     */
    private var challenge: UserChallenge? = null
    var mBinding: ViewFloatTaskBinding
    /**
     * Read at each tap for the no-report time; it is cleared on detach, after which taps pass 0.
     */
    private var noReportTimeCallback: (() -> Int)? = null
    /**
     * Holds only the most recent rotation animator, which is the one cancelled on detach.
     */
    private var animator: ObjectAnimator? = null

    init {
        mBinding = ViewFloatTaskBinding.inflate(LayoutInflater.from(context), this, true)
        mContext = context
        challenge = UserManager.getChallenge()
        // Logged-out users get the login dialog instead. The no-report time is read at the moment
        // of the tap and defaults to 0 when no callback is set.
        mBinding.layoutContainer.setOnClickListener {
            if (!LoginManager.getInstance().isLoggedIn()) {
                LoginDialog(context, 2).show()
                return@setOnClickListener
            }
            mContext?.let { ctx ->
                TaskDialogs.showStatusDialog(
                    ctx,
                    challenge,
                    noReportTimeCallback?.invoke() ?: 0,
                    ::onChallengeChanged
                )
            }
        }
        // Binds without isFromNet, so the cached challenge is neither saved again nor announced
        // with a refresh event.
        bindChallenge(challenge)
        EventBus.get().register(this)
    }

    override fun onEvent(event: Event?) {
        // Parsed as WalletChangedEvent || (RefreshEvent && type == 2). Any wallet change rebinds,
        // but a refresh rebinds only with type 2, so the RefreshEvent(1) posted by bindChallenge
        // does not loop back here. A null cached challenge leaves the view as it was.
        if (event is WalletChangedEvent || event is RefreshEvent && event.type == 2) {
            UserManager.getChallenge()?.let {
                bindChallenge(it)
            }
        }
    }

    /**
     * Does nothing for a null challenge. Otherwise it stores the challenge, renders daily_text as
     * HTML (null as empty), and starts ChallengeReporter for status 20 or resets it for any other
     * status. With isFromNet the challenge is also saved in UserManager and a RefreshEvent(1) is
     * posted.
     */
    fun bindChallenge(_challenge: UserChallenge?, isFromNet: Boolean = false) {
        _challenge?.let {
            challenge = it
            val content = Html.fromHtml(it.daily_text ?: "")
            mBinding.textContent.text = content
            if (isFromNet) {
                UserManager.saveChallenge(it)
                EventBus.get().post(RefreshEvent(1))
            }
            if (it.daily_status == 20) {
                ChallengeReporter.report(it) { }
            } else {
                ChallengeReporter.reset()
            }

            // Longer texts get a narrower horizontal padding
            if (content.length >= 5) {
                // The length counts parsed text, not markup: "<b>Go now</b>" has length 6 and gets
                // 6dp on each side, while "Hi" has length 2 and gets 10dp.
                val padding: Int =
                    DisplayUtil.dp2px(AppRuntime.getInstance().getContext(), 6f)
                mBinding.textContent.setPadding(padding, 0, padding, 0)
            } else {
                val padding: Int =
                    DisplayUtil.dp2px(AppRuntime.getInstance().getContext(), 10f)
                mBinding.textContent.setPadding(padding, 0, padding, 0)
            }
        }
    }

    /**
     * Swings the icon from 0 to -10 to 10 to 0 degrees in 500 ms; repeatCount 2 adds two repeats,
     * so one call animates for about 1.5 s. Each call builds a new animator and overwrites the
     * field.
     */
    fun startRotationAnimation() {
        animator = ObjectAnimator.ofFloat(
            mBinding.imageIcon,
            "rotation", 0f,
            -10f, 10f, 0f
        )
        animator?.duration = 500
        animator?.repeatCount = 2
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.get().register(this)
        // Visibility is refreshed through PrivacySettingActivity on every attach.
        PrivacySettingActivity.updateViewVisibility(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops event delivery while off-screen; dropping the callback releases whatever it
        // captured, and cancel stops a running rotation.
        EventBus.get().unregister(this)
        noReportTimeCallback = null
        animator?.cancel()
    }

    fun setNoReportTimeCallback(noReportValidTimeCallback: () -> Int) {
        noReportTimeCallback = noReportValidTimeCallback
    }

    private fun onChallengeChanged(challenge: UserChallenge?) {
        bindChallenge(challenge, isFromNet = true)
    }

    /**
     * Stateless flow keyed on daily_status. Result paths push each new challenge through
     * updatePageCallback before deciding whether to show another dialog.
     */
    companion object TaskDialogs {
        /**
         * Picks one action per status. Statuses 20, 25, 30, 33 and 35 show a tip dialog directly,
         * 10 and 15 first play a reward ad, and 40 submits the task. A null challenge or any other
         * status does nothing. The lottery dialogs for 33 and 35 pass the challenge carried in
         * each lottery result to updatePageCallback.
         */
        fun showStatusDialog(
            context: Context,
            challenge: UserChallenge?,
            noReportTime: Int,
            updatePageCallback: (UserChallenge?) -> Unit
        ) {
            if (challenge != null && challenge.daily_status == 20) {
                TaskTipDialog(
                    context,
                    title = challenge.daily_tips ?: "",
                    type = 5
                ).show()
            } else if (challenge != null && challenge.daily_status == 25) {

                TaskTipDialog(
                    context,
                    challenge.daily_tips ?: "",
                    type = 1,
                ).show()
            } else if (challenge != null && challenge.daily_status == 30) {
                TaskTipDialog(
                    context,
                    title = challenge.daily_tips ?: "",
                    inviteButtonText = challenge.inviteButtonText(),
                    type = 2
                ).show()
            } else if (challenge != null && challenge.daily_status == 33) {
                TaskTipDialog(
                    context,
                    challenge.daily_tips,
                    lotteryButtonText = challenge.lotteryButtonText(),
                    type = 8,
                    onLotteryResult = { updatePageCallback(it.user_challenge) },
                ).show()
            } else if (challenge != null && challenge.daily_status == 35) {
                TaskTipDialog(
                    context,
                    challenge.daily_tips,
                    inviteButtonText = challenge.inviteButtonText(),
                    lotteryButtonText = challenge.lotteryButtonText(),
                    type = 7,
                    onLotteryResult = { updatePageCallback(it.user_challenge) },
                ).show()
            } else if (challenge?.daily_status == 10
                || challenge?.daily_status == 15
            ) {
                // These statuses need a reward ad to be watched first
                loadRewardAd(context) { ecpm ->
                    TaskRepository.showAdVideo(ecpm) { c ->
                        c?.let {
                            Logger.debug("HomeFloatView", "adVideoComplete4ChallengeTask")
                            // The challenge returned after the ad video is pushed to the page
                            // first, and a dialog for its new status takes precedence. Only status
                            // 40, for which showChallengeDialog returns false, goes on to submit
                            // the task. A null result ends the flow with nothing shown.
                            updatePageCallback(it)
                            if (showChallengeDialog(context, it, noReportTime, updatePageCallback)) return@let
                            if (it.daily_status == 40) {
                                TaskRepository.submitChallengeTask {
                                    it?.let {
                                        UserManager.saveWithdrawal(it.user_withdrawal)
                                        updatePageCallback(it.next_challenge)
                                        // This return@let leaves the inner let, so the message
                                        // dialog appears only when the next challenge has no
                                        // dialog of its own.
                                        if (showChallengeDialog(context, it.next_challenge, noReportTime, updatePageCallback)) return@let
                                        TaskTipDialog(context, it.message ?: "", type = 1).show()
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (challenge != null && challenge.daily_status == 40) {
                // The loading dialog is dismissed before the null check, so it closes even when
                // the submission yields no response.
                val loadingDialog = LoadingDialog(context)
                loadingDialog.show()
                TaskRepository.submitChallengeTask { rewardResponse ->
                    loadingDialog.dismiss()
                    rewardResponse?.let {
                        // For example, a response whose next_challenge has status 30 saves the
                        // withdrawal and rebinds the page, then shows the invite dialog instead of
                        // the message dialog.
                        UserManager.saveWithdrawal(it.user_withdrawal)
                        updatePageCallback(it.next_challenge)
                        if (showChallengeDialog(context, it.next_challenge, noReportTime, updatePageCallback)) return@let
                        TaskTipDialog(context, it.message ?: "", type = 1).show()
                    }
                }
            }
        }

        // Returns true if a dialog was shown for the challenge's status
        fun showChallengeDialog(
            context: Context,
            challenge: UserChallenge?,
            noReportTime: Int,
            updatePageCallback: (UserChallenge?) -> Unit = {}
        ): Boolean {
            // Statuses 10, 15, 20, 25, 30, 33 and 35 return true. Null, 40 and any other status
            // return false, which lets callers fall through to task submission or to their own
            // message dialog.
            if (challenge == null) return false
            if (challenge.daily_status == 10
                || challenge.daily_status == 25
            ) {
                if (challenge.daily_status == 10) {
                    TaskTipDialog(
                        context,
                        title = challenge.daily_tips,
                        buttonText = challenge.ad_tips_text,
                        type = 4,
                    ).show()
                } else {
                    TaskTipDialog(
                        context,
                        challenge.daily_tips ?: "",
                        type = 1,
                    ).show()
                }
                return true
            } else if (challenge.daily_status == 20) {
                TaskTipDialog(
                    context,
                    challenge.daily_tips ?: "",
                    type = 5
                ).show()
                return true
            } else if (challenge.daily_status == 15) {
                // Status 15 shows the same type-4 dialog as status 10, but it also passes is_force
                // as lockMode.
                TaskTipDialog(
                    context, title = challenge.daily_tips ?: "",
                    type = 4,
                    buttonText = challenge.ad_tips_text,
                    lockMode = challenge.is_force
                ).show()
                return true
            } else if (challenge.daily_status == 30) {
                TaskTipDialog(
                    context,
                    title = challenge.daily_tips ?: "",
                    inviteButtonText = challenge.inviteButtonText(),
                    type = 2
                ).show()
                return true
            } else if (challenge.daily_status == 33) {
                TaskTipDialog(
                    context,
                    challenge.daily_tips ?: "",
                    lotteryButtonText = challenge.lotteryButtonText(),
                    type = 8,
                    onLotteryResult = { updatePageCallback(it.user_challenge) },
                ).show()

                return true
            } else if (challenge.daily_status == 35) {
                TaskTipDialog(
                    context,
                    challenge.daily_tips ?: "",
                    inviteButtonText = challenge.inviteButtonText(),
                    lotteryButtonText = challenge.lotteryButtonText(),
                    type = 7,
                    onLotteryResult = { updatePageCallback(it.user_challenge) },
                ).show()
                return true
            }

            return false
        }

        /**
         * Shows a loading dialog while the reward ad loads, then hands the ecpm from onAdShow to
         * onRewarded once the ad closes. The context must be an Activity, because the cast throws
         * otherwise.
         */
        fun loadRewardAd(context: Context, onRewarded: (String) -> Unit) {
            // Keeps its initial value if the ad closes before onAdShow has fired.
            var rewardEcpm: String = ""
            val loadingDialog = LoadingDialog(context)
            loadingDialog.show()
            AdManager.loadRewardAd(
                context as Activity,
                AppConfig.rewardAdId(),
                2,
                object : RewardAdListener() {
                    override fun onAdShow(ecpm: String) {
                        super.onAdShow(ecpm)
                        rewardEcpm = ecpm
                        loadingDialog.dismiss()
                        // Reports the ecpm through TaskRepository without waiting on its result.
                        TaskRepository.reportEcpm(ecpm) { }
                    }

                    override fun onAdError(code: Int, message: String?) {
                        super.onAdError(code, message)
                        // This override shows a toast and closes the loading dialog but does not
                        // call onRewarded, so the ad-gated flow stops here.
                        ToastUtil.show("暂无广告请稍后再来")
                        loadingDialog.dismiss()
                    }

                    override fun onAdClose(preload: Boolean, configId: Int, payload: Bundle?) {
                        super.onAdClose(preload, configId, payload)
                        // Because this runs on close rather than on show, the ad video step starts
                        // only after the user leaves the ad.
                        onRewarded(rewardEcpm)
                    }

                })
        }
    }
}
