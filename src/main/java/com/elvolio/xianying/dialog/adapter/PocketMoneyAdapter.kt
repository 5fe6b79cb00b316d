/*
 * Binds each withdrawal item's showAmount to a tile whose fill colour follows its isChecked flag.
 * The adapter owns a copy of the given list, and taps rewrite the flags in that copy.
 */
package com.elvolio.xianying.dialog.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvolio.aiquba.R
import com.elvolio.mylibrary.baseView.QkTextView
import com.elvolio.xianying.bean.DialogWithdrawListItem

/** The withdrawal amounts; a tap checks that item alone. */
class PocketMoneyAdapter(list: List<DialogWithdrawListItem>) :
    BaseQuickAdapter<DialogWithdrawListItem, BaseViewHolder>(R.layout.item_pocket_money, list.toMutableList()) {

    init {
        setOnItemClickListener { _, _, position ->
            data.forEachIndexed { index, item -> item.isChecked = index == position }
            // Every row is redrawn, since the tile that was checked before must lose its colour
            // too.
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: DialogWithdrawListItem) {
        holder.setText(R.id.text_amount, item.showAmount)
        val color = if (item.isChecked) R.color.color_F98501 else R.color.color_E5E5E5
        // If the view has no helper, the colour is not applied.
        holder.getView<QkTextView>(R.id.text_amount).helper?.setSolidColor(ContextCompat.getColor(context, color))?.commit()
    }
}
