package com.elvolio.xianying.bean

import java.io.Serializable

/** What the server answers for a signed-in user: the user with the state the app caches. */
data class UserProfile(
    val user: User?,
    val user_info: UserInfo?,
    val user_challenge: UserChallenge?,
    val user_withdrawal: UserWithdrawal?
) : Serializable
