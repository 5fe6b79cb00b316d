/*
 * Binds each CsjPayItem to a pay-option card showing its name, amount and original price. The card
 * whose isChecked flag is set is highlighted by painting its root and top sections in accent
 * colors.
 */
package com.elvolio.xianying.user.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvolio.aiquba.R
import com.elvolio.mylibrary.baseView.QkConstraintLayout
import com.elvolio.xianying.bean.CsjPayItem

class PayListAdapter : BaseQuickAdapter<CsjPayItem, BaseViewHolder>(R.layout.adapter_pay) {

    override fun convert(holder: BaseViewHolder, item: CsjPayItem) {
        holder.setText(R.id.text_title, item.combo_name)
        holder.setText(R.id.text_money, item.rmb_amount.toString())
        // The original price is placed inside a fixed Chinese label around the amount.
        holder.setText(R.id.text_price, "原价${item.rmb_original_amount}元")
        // Both branches set both colors because a recycled holder would otherwise keep the
        // previous item's highlight.
        if (item.isChecked) {
            (holder.getView(R.id.root_layout) as QkConstraintLayout?)?.helper?.setSolidColor(
                ContextCompat.getColor(context, R.color.color_F98501))?.commit()

            (holder.getView(R.id.layout_top) as QkConstraintLayout?)?.helper?.setSolidColor(
                ContextCompat.getColor(context, R.color.color_FBF9E8))?.commit()
        } else {
            (holder.getView(R.id.root_layout) as QkConstraintLayout?)?.helper?.setSolidColor(
                ContextCompat.getColor(context, R.color.white))?.commit()

            (holder.getView(R.id.layout_top) as QkConstraintLayout?)?.helper?.setSolidColor(
                ContextCompat.getColor(context, R.color.white))?.commit()
        }
    }

}
