/*
 * A withdrawal outcome: the updated user, and the amount both as an integer and as an optional
 * string.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class WithdrawResultBean(
    val user: User?,
    val withdrawal_amount: Int,
    val withdrawal_rmb_amount: String?
) : Serializable
