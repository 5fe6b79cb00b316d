/*
 * Shows a small loading box whose text cycles through four variants while it is visible, and which
 * a touch outside does not close. The constructor inflates the layout and sizes the window. show()
 * starts a repeating animator that drives the text, and dismiss() cancels it, so the animator
 * exists only between those two calls.
 */
package dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.elvolio.xianying.databinding.DialogNetLoadBinding
import util.DisplayUtil

class LoadingDialog (context: Context) : Dialog(context) {
    var binding: DialogNetLoadBinding? = null
    var loadingTexts: Array<String>? = null
    var animator: ValueAnimator? = null

        init {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            initContent(context)
            window?.let {
                val params = it.attributes
                // The window is a fixed 80 dp wide, centred, on a transparent background.
                params.width = DisplayUtil.dp2px(context, 80f)
                window?.attributes = params
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }

    override fun show() {
        super.show()
        startAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        cancelAnimation()
    }

    fun initContent(context: Context) {
        binding = DialogNetLoadBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)

        loadingTexts = arrayOf(
            "加载中",
            "加载中.",
            "加载中..",
            "加载中..."
        )
        setCanceledOnTouchOutside(false)
    }

    fun startAnimation() {
        // Cancelling first means a second show() replaces the running animator instead of leaving
        // two animators writing the same label.
        cancelAnimation()
        // Runs 0 to 4 in one second per cycle. updateLoadingText maps the end value 4 back to
        // index 0, so each cycle walks through all four texts.
        animator = ValueAnimator.ofInt(0, 4).apply {
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { updateLoadingText(it) }
            duration = 1000
            start()
        }
    }

    fun cancelAnimation() {
        animator?.apply {
            cancel()
            animator = null
        }
    }

    private fun updateLoadingText(animation: ValueAnimator) {
        val pos = animation.animatedValue as Int
        binding?.tvLoading?.text = loadingTexts!![pos % 4]
    }
}
