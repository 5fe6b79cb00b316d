/*
 * One lottery prize entry: id, title and an integer withdrawal amount.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class LotteryItemBean(
    val id: Int,
    val title: String,
    val withdrawal_amount: Int
) : Serializable
