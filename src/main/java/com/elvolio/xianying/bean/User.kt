/*
 * Holds one user's account data as a Serializable record; a few fields are var so they can change
 * in place, and amount formats red_packet_amount as text.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class User(
    val avatar: String,
    val barrage_num: Int,
    val coin: Int,
    val is_new_user: Boolean,
    val is_vip: Int,
    var is_pure: Int,
    var is_red_packet_tips: Int,
    var is_challenge_tips: Int,
    var third_user_id: Int,
    val nickname: String,
    val invite_code: String,
    val red_packet: Int,
    val red_packet_expired_days: Int,
    var red_packet_amount: Double,
    val free_num: Int,
    val unlock_num: Int,
    val user_id: Int,
    val username: String,
    val vip_time: String
) : Serializable {

    // Red packet amount as text, without a decimal part when it is a whole number
    val amount: String get() {
        // Truncating to Int and back matches only whole numbers: 5.0 gives "5", while 5.5 falls to
        // the else branch, giving "5.5".
        if (red_packet_amount.toInt().toDouble() == red_packet_amount) {
            return "${red_packet_amount.toInt()}"
        } else {
            return "${red_packet_amount}"
        }
    }
}
