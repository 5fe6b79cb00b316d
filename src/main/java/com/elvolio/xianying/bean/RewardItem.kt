/*
 * One reward log row: status, creation time and amount, all stored as strings.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class RewardItem(
    val status: String,
    val created_at: String,
    val withdrawal_rmb_amount: String
) : Serializable
