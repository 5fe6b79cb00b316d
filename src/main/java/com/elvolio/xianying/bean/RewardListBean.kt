/*
 * A reward list with optional tips text and a nullable, mutable list of rows.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class RewardListBean(val tips: String?, val list: MutableList<RewardItem>?) : Serializable
