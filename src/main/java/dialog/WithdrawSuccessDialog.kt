/*
 * Shows a full-height success dialog with a message. When given an anchor view, it also animates
 * eight red-packet images flying into that anchor, pulses the anchor and counts a label up to a
 * new amount. The constructor inflates the layout, picks the background from type and sets the
 * tips. show() posts animationAction, which runs playAnimations. dismiss() removes that pending
 * action and clears the anchor's and the packets' animations. The amount counter sits in the
 * companion object and can run without a dialog.
 */
package dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import base.Logger
import com.elvolio.xianying.databinding.DialogWithdrawSuccessBinding
import java.math.BigDecimal
import util.DisplayUtil
import util.MainThread

/**
 * anchorView, amountView, amount and rewardAmount are optional. Without anchorView no animation
 * runs, and amountView is only animated together with the packets.
 */
class WithdrawSuccessDialog(
    context: Context,
    val type: Int,
    var tips: String,
    var anchorView: View? = null,
    var amountView: TextView? = null,
    var amount: Double = 0.0,
    var rewardAmount: Double = 0.0,
) : Dialog(context) {
    var binding: DialogWithdrawSuccessBinding
    var shown = false
    /**
     * Starts the fly-in animations. It is posted 200 ms after show() and
     * removed in dismiss() so it cannot fire after dismissal.
     */
    val animationAction = Runnable { playAnimations() }
    /**
     * Filled with the eight packet views in initRedPackets. Their order in the list sets each
     * packet's flight delay.
     */
    var imageViews: MutableList<ImageView>? = null

    init {
        binding = DialogWithdrawSuccessBinding.inflate(LayoutInflater.from(context))
        initViews()
        window?.let {
            val params = it.attributes
            params.width = DisplayUtil.getScreenWidth(context) * 4 /5
            // Height is the screen height minus the status bar. The context is cast to Activity
            // for this, so it must be an Activity or null.
            params.height = DisplayUtil.getScreenHeight(context) - DisplayUtil.getStatusBarHeight(context as Activity?)
            window?.attributes = params
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    fun initViews() {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
        initRedPackets()
    }

    override fun show() {
        super.show()
        shown = true
        MainThread.getHandler().postDelayed(animationAction, 200)
    }

    override fun dismiss() {
        super.dismiss()
        MainThread.getHandler().removeCallbacks(animationAction)
        anchorView?.clearAnimation()
        imageViews?.forEach {
            it.clearAnimation()
        }
    }

    fun playAnimations() {
        // Runs only with an anchor and a non-empty packet list. The return exits playAnimations
        // itself, so it skips the pulse and the amount count too.
        anchorView?.let { anchor ->
            imageViews?.run {
                if (this.isEmpty()) {
                    return
                }
                for (i in 0 until this.size) {
                    // Packets start 150 ms apart. With eight packets, the last starts at 1050 ms
                    // and, lasting 500 ms, lands at 1550 ms.
                    flyToAnchor(this[i], anchor, i*150)
                }
                // The anchor pulse starts 500 ms in, as the first packet arrives, and runs for
                // 1200 ms.
                playScaleAnimation(anchor)
                // Counts from amount to rewardAmount over 1400 ms. A null amountView still runs
                // the animator, but no text is written.
                animateAmount(amountView, amount, rewardAmount)
            }
        }
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }


    private fun onConfirmClick(view: View?) {
        dismiss()
    }

    fun flyToAnchor(view: ImageView?, anchor: View, delay: Int) {
        if (view == null) return
        val anchorLocation = IntArray(2)
        // Translation that moves the packet's centre onto the anchor's centre, both in screen
        // coordinates, as the anchor may sit in another window. E.g. an anchor at (100,200) sized
        // 40x40 has its centre at (120,220). A 60x60 packet at (300,500) then gives
        // cx = 120-300-30 = -210 and cy = 220-500-30 = -310.
        anchor.getLocationOnScreen(anchorLocation)
        val x2 = anchorLocation[0] + anchor.width / 2
        val y2 = anchorLocation[1] + anchor.height / 2
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x1 = location[0]
        val y1 = location[1]
        val cx = (x2 - x1 - view.width / 2).toFloat()
        val cy = (y2 - y1 - view.height / 2).toFloat()
        // The target offset is computed once at call time, from the current positions, not when
        // the delayed start begins.
        val objectAnimatorX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, cx)
        val objectAnimatorY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, cy)
        // Shrinks to 30% during the flight, so the packet arrives small over the anchor.
        val objectAnimatorScaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.3F)
        val objectAnimatorScaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.3F)
        val animatorSet = AnimatorSet()
        animatorSet.play(objectAnimatorX)
            .with(objectAnimatorY)
            .with(objectAnimatorScaleX)
            .with(objectAnimatorScaleY)
        animatorSet.duration = 500
        // The packet is visible for the flight and set to GONE afterwards, so it vanishes at the
        // anchor instead of staying on top of it.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.visibility = View.GONE
            }
        })
        animatorSet.startDelay = delay.toLong()
        animatorSet.start()
    }

    fun playScaleAnimation(view: View) {
        val animatorSet = AnimatorSet()
        // Seven keyframes over 1200 ms give three pulses down to 60% and back, ending at normal
        // size.
        animatorSet.play(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.6F, 1.0f, 0.6F, 1.0f, 0.6F, 1.0f))
            .with(ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.6F, 1.0f, 0.6F, 1.0f, 0.6F, 1.0f))
        animatorSet.duration = 1200
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        animatorSet.startDelay = 500
        animatorSet.start()
    }

    fun initRedPackets() {
        imageViews = ArrayList<ImageView>()
        imageViews!!.add(binding.imgVRed1)
        imageViews!!.add(binding.imgVRed2)
        imageViews!!.add(binding.imgVRed3)
        imageViews!!.add(binding.imgVRed4)
        imageViews!!.add(binding.imgVRed5)
        imageViews!!.add(binding.imgVRed6)
        imageViews!!.add(binding.imgVRed7)
        imageViews!!.add(binding.imgVRed8)
        // type 1 gets one background image, and every other value gets the other.
        if (type == 1) {
            setImageRes(binding.imageBg, com.elvolio.aiquba.R.mipmap.icon_home_login_bg)
        } else {
            setImageRes(binding.imageBg, com.elvolio.aiquba.R.mipmap.icon_withdarw_dialog_title)
        }
        binding.tvTips.setText(tips)
    }

    fun setImageRes(view: ImageView, resource: Int) {
        view.setImageResource(resource)
    }

    companion object {
        fun animateAmount(label: TextView?, from: Double, to: Double) {
            val animator = ValueAnimator.ofFloat(from.toFloat(), to.toFloat())
            animator.setDuration(1400)
            // The number of decimals shown while counting comes from the target's string form. For
            // example, 12.5 becomes "12.5" with scale 1, so frames use "%.1f", and 3.0 also gives
            // scale 1.
            val bigDecimal = BigDecimal(to.toString())
            val scale = bigDecimal.scale()
            Logger.debug("WithdrawSuccessDialog", "scale=$scale")
            animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                updateAmountText(label, scale, animation)
            })
            animator.addListener(object : AnimatorListenerAdapter() {
                // At the end the label gets exactly to.toString(), so the final text does not
                // depend on the float rounding of the last frame.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    label?.apply {
                        label.setText(to.toString() + "元")
                    }
                }
            })
            animator.start()
        }

        private fun updateAmountText(label: TextView?, scale: Int, animation: ValueAnimator) {
            // The animator was built with ofFloat, so the value is a Float, and both ends were
            // narrowed from Double.
            val value = animation.getAnimatedValue() as Float
            label?.apply {
                val format = "%." + scale + "f"
                val formattedValue = String.format(format, value)
                label.setText(formattedValue + "元")
            }
        }
    }
}
