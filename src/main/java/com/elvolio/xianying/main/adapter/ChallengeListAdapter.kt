/*
 * Binds each challenge's name, description and amount into an item_challenge row, from a copy of
 * the given list.
 */
package com.elvolio.xianying.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvolio.aiquba.R
import com.elvolio.xianying.bean.UserChallenge

class ChallengeListAdapter(list: List<UserChallenge>) :
    BaseQuickAdapter<UserChallenge, BaseViewHolder>(R.layout.item_challenge, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: UserChallenge) {
        holder.setText(R.id.text_name, item.activity_name)
        holder.setText(R.id.text_desc, item.activity_desc)
        // A null amount shows as 0 rather than the word null.
        holder.setText(R.id.text_amount, "${item.amount ?: 0}元")
    }
}
