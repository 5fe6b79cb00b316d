/*
 * A user's challenge state as the server sends it: status flags, display texts, day total,
 * countdown and an is_force flag.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class UserChallenge(
    val status: Int,
    val daily_status: Int,
    val activity_name: String,
    val activity_desc: String,
    val daily_tips: String,
    val ad_tips_text: String,
    val bar_tips: String?,
    val bar_text: String?,
    val button_text: String?,
    val amount: String?,
    val total_days: Int,
    val daily_text: String?,
    val is_force: Int,
    val countdown: Int,
    val countdown_tips: String?,
    val invite_button_text: String?,
    val lottery_button_text: String?
) : Serializable {
    /**
     * Falls back to a fixed default label when the server leaves the field null; lotteryButtonText
     * does the same.
     */
    fun inviteButtonText(): String = invite_button_text ?: "邀 请"

    fun lotteryButtonText(): String = lottery_button_text ?: "抽 奖"
}
