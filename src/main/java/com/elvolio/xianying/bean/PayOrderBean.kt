/*
 * Holds the sign string returned for a created pay order.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class PayOrderBean(val sign: String) : Serializable
