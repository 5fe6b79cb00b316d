/*
 * A lottery draw result: a message and button text, the updated challenge and withdrawal state,
 * and an integer is_share with title, description, image and URL.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class LotteryBean(
    val id: Int,
    val lottery_message: String?,
    val button_text: String?,
    val user_challenge: UserChallenge?,
    val user_withdrawal: UserWithdrawal?,
    val is_share: Int,
    val share_title: String?,
    val share_desc: String?,
    val share_img: String?,
    val share_url: String?
) : Serializable
