/*
 * Shows a centered dialog with a prize wheel built from the given lottery items. The actual draw
 * is fetched from LotteryApi when the wheel is about to rotate. onRotateBefore stores the drawn
 * LotteryBean in the lottery field and turns its position into a wheel index. onRotateEnd reads
 * that field, passes it to the callback and, if it carries a message, opens a TaskTipDialog two
 * seconds later. Every dismissal shows the challenge status dialog. loadAndShow fetches the list
 * and skips empty results. Its callback saves challenge and withdrawal values before the caller's
 * callback runs.
 */
package dialog

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import api.LotteryApi
import base.BaseDialog
import eventbus.EventBus
import com.elvolio.aiquba.R
import com.elvolio.mylibrary.views.wheelsruflibrary.view.WheelSurfView
import com.elvolio.xianying.bean.LotteryBean
import com.elvolio.xianying.bean.LotteryItemBean
import com.elvolio.xianying.databinding.DialogLotteryBinding
import com.elvolio.xianying.view.HomeFloatView
import event.WalletChangedEvent
import account.UserManager
import util.ClickUtil
import util.DisplayUtil
import util.MainThread
import wheel.WheelRotateListener

class LotteryDialog(
    val mContext: Context,
    val lotteryList: List<LotteryItemBean>,
    val callback: (LotteryBean) -> Unit
) : BaseDialog(mContext) {

    private val binding = DialogLotteryBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds the result of the latest draw. It stays null until drawLottery returns a bean, and
     * onRotateEnd reads it.
     */
    private var lottery: LotteryBean? = null

    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        initViews()
        window?.apply {
            val params = attributes
            params.width = DisplayUtil.getScreenWidth(context)
            attributes = params
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    fun initViews() {
        setContentView(binding.root)
        // Touches outside the dialog are ignored, so closing goes through the close button, which
        // also runs the dismiss override below.
        setCanceledOnTouchOutside(false)

        binding.dialogBtnClose.setOnClickListener { onCancelClick(it) }

        initWheel()
    }

    fun initWheel() {
        // The config is built in list order, so the color, text and icon at index i all describe
        // lotteryList[i]. Each title is spaced out character by character, for example "ABC"
        // becomes "A B C".
        binding.wheelSurfView2.setConfig(
            WheelSurfView.Builder()
                .setColors(lotteryList.mapIndexed { index, item ->
                    when {
                        // Each item gets one color: index 0 has its own shade, other even indices
                        // the second shade and odd indices the third. For four items the pattern
                        // is first, third, second, third.
                        index == 0 -> Color.parseColor("#fef9f7")
                        index % 2 == 0 -> Color.parseColor("#ffdecc")
                        else -> Color.parseColor("#fbc6a9")
                    }
                }.toTypedArray())
                .setTexts(lotteryList.map { it.title.toList().joinToString(" ") }.toTypedArray())
                .setIcons(
                    WheelSurfView.rotateBitmaps(
                        mutableListOf<Bitmap?>().apply {
                            lotteryList.indices.forEach { index ->
                                val lotteryBean = lotteryList[index]
                                // Items whose withdrawal_amount is 0 get a null icon slot, which
                                // keeps the icon list the same length as the item list.
                                if (lotteryBean.withdrawal_amount == 0)
                                    add(null)
                                else
                                    add(BitmapFactory.decodeResource(mContext.resources, R.mipmap.icon_lottery_caishen))
                            }
                        }
                    )
                )
                .setType(1)
                .setTextColor(Color.parseColor("#FF6F00"))
                .setCount(lotteryList.size)
                .build()
        )
        binding.wheelSurfView2.setRotateListener(object : WheelRotateListener {
            override fun onRotateEnd(position: Int, des: String) {
                // The follow-up dialog opens 2000 ms after the wheel stops, and only when the draw
                // carried a lottery_message. The callback below runs regardless of that message.
                if (!TextUtils.isEmpty(lottery?.lottery_message)) {
                    MainThread.getHandler().postDelayed({ showResultDialog(this@LotteryDialog) }, 2000)
                }
                if (lottery != null) {
                    callback(lottery!!)
                }
            }

            override fun onRotateBefore(goImg: ImageView) {
                // A loading dialog covers the network draw. It is dismissed in the response
                // whether or not a bean came back.
                val loadingDialog = LoadingDialog(mContext)
                loadingDialog.show()
                LotteryApi.drawLottery { bean ->
                    loadingDialog.dismiss()
                    // A null bean leaves lottery unchanged and starts nothing. A bean whose id
                    // matches no item is still stored, but the wheel is not rotated.
                    if (bean != null) {
                        lottery = bean
                        val item = lotteryList.firstOrNull { it.id == bean.id }
                        item?.let {
                            var index = lotteryList.indexOf(it)
                            // Converts the list position into the wheel index: position 0 maps to
                            // 1 and any other position p maps to 1 + size - p. For example, with 8
                            // items position 2 gives 7 and position 7 gives 2.
                            if (index != 0)
                                index = 1 + (lotteryList.size - index)
                            else
                                index = 1
                            binding.wheelSurfView2.startRotate(index)
                        }
                    }
                }
            }

            override fun onRotating(valueAnimator: ValueAnimator) {

            }

            // Reads the stored draw through the dialog reference and opens the tip dialog with
            // type 9. An empty button text is used when the draw gave none.
            private fun showResultDialog(dialog: LotteryDialog) {
                TaskTipDialog(
                    dialog.mContext,
                    dialog.lottery?.lottery_message!!,
                    buttonText = dialog.lottery?.button_text ?: "",
                    type = 9,
                    lotteryBean = dialog.lottery
                ).show()
            }
        })
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * After every dismissal, including the one from the close button, the challenge status dialog
     * is shown. Its callback saves the returned challenge and posts WalletChangedEvent.
     */
    override fun dismiss() {
        super.dismiss()
        HomeFloatView.showStatusDialog(mContext, UserManager.getChallenge(), 0) { challenge ->
            UserManager.saveChallenge(challenge)
            EventBus.get().post(WalletChangedEvent())
        }
    }

    override fun show() {
        super.show()
    }

    companion object {
        fun loadAndShow(context: Context, callback: ((LotteryBean) -> Unit)?) {
            // Rapid repeated taps are ignored before any network request is made.
            if (ClickUtil.isFastClick()) return
            LotteryApi.getLotteryList { list ->
                if (!list.isNullOrEmpty()) {
                    LotteryDialog(context, list) {
                        // Each draw result updates the stored challenge and withdrawal values
                        // before the optional caller callback receives it.
                        UserManager.saveChallenge(it.user_challenge)
                        UserManager.saveWithdrawal(it.user_withdrawal)
                        callback?.invoke(it)
                    }.show()
                }
            }
        }
    }
}
