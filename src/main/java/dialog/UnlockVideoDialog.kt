/*
 * Shows a centered dialog, four fifths of the screen wide, that offers to unlock episodes through
 * an ad; AppConfig.isRewardHidden() chooses between two wordings. A three-second countdown on the
 * main-thread handler updates the unlock label each second. When the countdown reaches zero, the
 * dialog dismisses itself and reports 1 to the callback. Tapping unlock also reports 1 and stops
 * the countdown, while the close icon reports 2. The callback may be null, in which case nothing
 * is reported.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.elvolio.xianying.databinding.DialogUnlockInciteVideoBinding
import config.AppConfig
import util.DisplayUtil
import util.MainThread

class UnlockVideoDialog(
    context: Context,
    private val episodeCount: Int,
    private val tipRewardMoney: String,
    val callback: ((Int) -> Unit)?
) : Dialog(context) {

    private val binding = DialogUnlockInciteVideoBinding.inflate(LayoutInflater.from(context))

    // Seconds left before the unlock happens on its own
    private var countdown = 3

    /**
     * The runnable is first posted from setupViews. After 1 s countdown is 2 and the label shows
     * 2s; after 2 s it shows 1s. After 3 s it reaches 0, so the dialog dismisses and reports 1
     * without scheduling itself again.
     */
    private val runnable = object : Runnable {
        override fun run() {
            countdown--
            if (countdown == 0) {
                dismiss()
                callback?.invoke(1)
                return
            }
            if (AppConfig.isRewardHidden()) {
                binding.tvUnlock.text = "解锁短剧 ${countdown}s"
            } else {
                binding.tvUnlock.text = "解锁并领取奖励 ${countdown}s"
            }
            MainThread.getHandler().postDelayed(this, 1000)
        }
    }

    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setupViews()
        window?.apply {
            val params = attributes
            // Integer math is used here: a 1080-pixel-wide screen gives 1080 * 4 / 5 = 864.
            params.width = (DisplayUtil.getScreenWidth(context) * 4 / 5)
            attributes = params
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Removing the runnable here stops the countdown on any dismissal, so it cannot fire the
        // callback after the dialog is gone.
        MainThread.getHandler().removeCallbacks(runnable)
    }

    fun setupViews() {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        binding.ivClose.setOnClickListener { onCloseClick(it) }
        if (AppConfig.isRewardHidden()) {
            binding.tvTitle.text = "解锁短剧"
            binding.tvUnlock.text = "解锁短剧 ${countdown}s"
            binding.tvTip.text = ""
            binding.tvSubTip.text = "看广告可解锁【${episodeCount}】集"
        } else {
            binding.tvTitle.text = "解锁并领取奖励"
            binding.tvUnlock.text = "解锁并领取奖励 ${countdown}s"
            binding.tvTip.text = "看广告可解锁【${episodeCount}】集"
            binding.tvSubTip.text = "并获得最高${tipRewardMoney}元奖励"
        }
        // The countdown starts from the constructor, not from show(), so its three seconds are
        // counted from construction.
        MainThread.getHandler().postDelayed(runnable, 1000)

        binding.tvUnlock.setOnClickListener { onUnlockClick(it) }

        afterSetup()
    }
    
    override fun show() {
        super.show()
    }

    fun afterSetup() {}

    private fun onCloseClick(view: View) {
        MainThread.getHandler().removeCallbacks(runnable)
        // The order is: stop the countdown, report 2, then dismiss. The removeCallbacks inside
        // dismiss then finds nothing to remove.
        callback?.invoke(2)
        dismiss()
    }

    private fun onUnlockClick(view: View) {
        MainThread.getHandler().removeCallbacks(runnable)
        // The countdown is stopped and 1 is reported, but this handler leaves the dialog showing.
        callback?.invoke(1)
    }
}
