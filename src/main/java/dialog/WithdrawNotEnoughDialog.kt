/*
 * Shows a centered notice that the user's red packet balance falls short of a withdrawal item's
 * amount. It displays the item amount, the user's nickname and the missing sum. The constructor
 * inflates the binding, attaches handlers and fills the texts through setupViews and bindData,
 * then sizes the window to four fifths of the screen width. Both the close button and the
 * shortfall text simply dismiss the popup.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.elvolio.xianying.bean.DialogWithdrawListItem
import com.elvolio.xianying.databinding.DialogWithdrawNotEnoughBinding
import java.math.BigDecimal
import util.DisplayUtil
import account.UserManager

class WithdrawNotEnoughDialog(
    context: Context,
    private val item: DialogWithdrawListItem
) : Dialog(context) {

    private lateinit var binding: DialogWithdrawNotEnoughBinding

    init {
        binding = DialogWithdrawNotEnoughBinding.inflate(LayoutInflater.from(context))
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setupViews()

        window?.let {
            val layoutParams = it.attributes
            val screenWidth = DisplayUtil.getScreenWidth(context)
            layoutParams.width = screenWidth * 4 / 5
            it.attributes = layoutParams
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * 关闭弹窗
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun setupViews() {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        binding.close.setOnClickListener(::onCloseClick)
        binding.shortfall.setOnClickListener(::onDismissClick)

        bindData()
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun bindData() {
        binding.amount.text = "${item.red_packet_amount }"
        binding.nickname.text = "${UserManager.getUser()?.nickname}"
        // Without a stored user the balance counts as 0.0, so the shortfall equals the full item
        // amount.
        val redCount = UserManager.getUser()?.red_packet_amount ?: 0.0
        // The shortfall uses as many decimals as the longer of balance and amount prints with:
        // 12.5 and 20.0 have scale 1, so 20.0 minus 12.5 shows 还差7.5元.
        val scale = maxOf(BigDecimal(redCount.toString()).scale(), BigDecimal(item.red_packet_amount.toString()).scale())
        // The difference is not clamped, so a balance above the amount prints with a minus sign.
        // String.format also uses the default locale's decimal separator.
        binding.shortfall.text =
            "还差${String.format("%." + scale + "f", item.red_packet_amount - redCount)}元"
    }

    override fun show() {
        super.show()
    }
}
