/*
 * A withdrawal user count with a nullable list of withdrawal options.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class DialogWithdrawListBean(
    val withdrawal_user_num: Int,
    val list: List<DialogWithdrawListItem>?
) : Serializable
