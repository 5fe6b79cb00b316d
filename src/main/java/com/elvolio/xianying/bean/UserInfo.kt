/*
 * Holds the user's mobile number, which may be null.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class UserInfo(val mobile: String?) : Serializable
