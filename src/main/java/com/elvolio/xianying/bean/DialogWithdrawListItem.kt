/*
 * One withdrawal option: display text, red_packet value, amount, and a mutable checked flag.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class DialogWithdrawListItem(
    val showAmount: String,
    val red_packet: Long,
    val red_packet_amount: Double,
    var isChecked: Boolean = false
) : Serializable
