/*
 * Lists withdrawal tiers as a vertical timeline and lets the user withdraw a tier once the stored
 * user's red_packet balance reaches that tier's red_packet cost. convert draws the connector lines
 * from the row position, then picks one of three looks: an active gradient button for affordable
 * tiers, a progress bar for the first unaffordable tier bound, and a grey button for the rest.
 * Tapping the button or the progress area calls WithdrawApi and stores the returned user. On a
 * positive withdrawal it also notifies withdrawCallback and rebinds all rows so their looks follow
 * the new balance.
 */
package com.elvolio.xianying.user.adapter

import android.view.View
import androidx.core.content.ContextCompat
import api.WithdrawApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvolio.aiquba.R
import com.elvolio.mylibrary.baseView.QkTextView
import com.elvolio.mylibrary.baseView.QkView
import com.elvolio.xianying.bean.DialogWithdrawListItem
import dialog.LoadingDialog
import dialog.WithdrawNotEnoughDialog
import dialog.WithdrawSuccessDialog
import account.UserManager
import util.DisplayUtil

class WithdrawAdapter(data: MutableList<DialogWithdrawListItem>, var withdrawCallback: () -> Unit) : BaseQuickAdapter<DialogWithdrawListItem, BaseViewHolder>(R.layout.item_withdraw_adapter, data) {

    // Only the first unaffordable item shows the progress bar
    var progressPending = true

    override fun convert(holder: BaseViewHolder, item: DialogWithdrawListItem) {
        holder.setText(R.id.text_money, item.showAmount.toString())
        holder.setGone(R.id.view_line_bottom, false)
        // The first row hides its upper connector, and the last row hides its lower connector and
        // bottom divider; a one-row list matches only the first-row case.
        if (holder.adapterPosition == 0) {
            holder.setGone(R.id.view_left_line_top, true)
            holder.setGone(R.id.view_left_line_bottom, false)
        } else if (holder.adapterPosition == data.size - 1) {
            holder.setGone(R.id.view_left_line_bottom, true)
            holder.setGone(R.id.view_left_line_top, false)
            holder.setGone(R.id.view_line_bottom, true)
        } else {
            holder.setGone(R.id.view_left_line_top, false)
            holder.setGone(R.id.view_left_line_bottom, false)
        }
        val redPacket = UserManager.getUser()?.red_packet ?: 0
        if (redPacket >= item.red_packet) {
            holder.setGone(R.id.layout_progress, true)
            holder.setGone(R.id.text_button, false)
            (holder.getView(R.id.text_button) as QkTextView?)?.helper?.setGradientColors(
                    ContextCompat.getColor(context, R.color.color_FF5201),
                    ContextCompat.getColor(context, R.color.color_F98501))?.commit()
        } else {
            // The flag is cleared at the first unaffordable row bound, so unaffordable rows bound
            // after it show the grey button; which row gets the bar depends on binding order, not
            // position.
            if (progressPending) {
                progressPending = false
                holder.setGone(R.id.layout_progress, false)
                holder.setGone(R.id.text_button, true)

                val progressView = holder.getView(R.id.text_button_progress) as QkView?
                val layoutParams = progressView?.layoutParams
                // The bar fills 80dp in proportion to the balance: a balance of 30 against a tier
                // cost of 100 gives 30% of 80dp, which is 24dp.
                layoutParams?.width = (DisplayUtil.dp2px(context, 80f) * redPacket / item.red_packet).toInt()
                progressView?.layoutParams = layoutParams
            } else {
                (holder.getView(R.id.text_button) as QkTextView?)?.helper?.setSolidColor(ContextCompat.getColor(context, R.color.color_E5E5E5))?.commit()
                holder.setGone(R.id.layout_progress, true)
                holder.setGone(R.id.text_button, false)
            }
        }
        // The balance is read again at click time because it may have changed since the row was
        // bound; a zero balance always opens the not-enough dialog.
        val onClick: (View) -> Unit = {
            val currentRedPacket = UserManager.getUser()?.red_packet ?: 0
            if (currentRedPacket != 0 && currentRedPacket >= item.red_packet) {
                val loadingDialog = LoadingDialog(context)
                loadingDialog.show()
                WithdrawApi.withdraw(item.red_packet.toLong()) {
                    loadingDialog.dismiss()
                    // A null result only closes the loading dialog and leaves the rows unchanged.
                    if (it != null) {
                        UserManager.saveUser(it.user)
                        if (it.withdrawal_amount > 0) {
                            withdrawCallback.invoke()
                            // The flag is re-armed before the full rebind so the first tier still
                            // out of reach after the withdrawal gets the progress bar.
                            progressPending = true
                            this.notifyDataSetChanged()
                            WithdrawSuccessDialog(context, 2, "恭喜您，成功提现${it.withdrawal_rmb_amount}元").show()
                        }
                    }
                }
            } else {
                WithdrawNotEnoughDialog(context, item).show()
            }
        }
        // Both views share one handler so the progress area is also tappable.
        holder.getView<View>(R.id.layout_progress)?.setOnClickListener(onClick)
        holder.getView<View>(R.id.text_button)?.setOnClickListener(onClick)
    }
}
