/*
 * Holds a message, the withdrawal state and the next challenge, all nullable.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class SubmitChallengeBean(
    val message: String?,
    val user_withdrawal: UserWithdrawal?,
    val next_challenge: UserChallenge?
) : Serializable
