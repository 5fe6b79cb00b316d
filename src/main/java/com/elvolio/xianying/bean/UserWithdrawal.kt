/*
 * Monthly and total amounts as nullable strings, making up the withdrawal state.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class UserWithdrawal(val month_rmb: String?, val total_rmb: String?) : Serializable
