/*
 * A serializable wrapper for a nullable, mutable list of pay combo items.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class CsjPayListBean(val list: MutableList<CsjPayItem>?) : Serializable
