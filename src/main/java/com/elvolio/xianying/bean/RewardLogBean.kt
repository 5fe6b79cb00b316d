/*
 * One page of reward log rows; the list itself is declared non-null.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class RewardLogBean(val list: List<RewardItem>) : Serializable
