/*
 * Groups UserChallenge items with rule text and two counts as one Serializable value.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class ChallengeTaskListBean(
    val list: List<UserChallenge>,
    val rule_desc: String,
    val is_challenge_tips: Int,
    val total_num: Int,
    val finished_num: Int
) : Serializable
