/*
 * Binds each withdrawal record to one row of item_withdraw_log, showing its status, creation time
 * and RMB amount.
 */
package com.elvolio.xianying.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvolio.aiquba.R
import com.elvolio.xianying.bean.RewardItem

class WithdrawLogAdapter(list: MutableList<RewardItem>?) :
    BaseQuickAdapter<RewardItem, BaseViewHolder>(R.layout.item_withdraw_log, list) {

    override fun convert(holder: BaseViewHolder, item: RewardItem) {
        holder.setText(R.id.text_status, item.status)
        holder.setText(R.id.text_time, item.created_at)
        // The amount is shown exactly as its string form, followed by the 元 suffix.
        holder.setText(R.id.text_amount, "${item.withdrawal_rmb_amount}元")
    }

}
