/*
 * A serializable pair of a user and the user info, both nullable.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class AuthRealNameBean(val user: User?, val user_info: UserInfo?) : Serializable
