/*
 * A pay combo with current and original amounts; isChecked is mutable and defaults to false.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class CsjPayItem(
    val combo_id: Int,
    val combo_name: String,
    val rmb_amount: Double,
    val rmb_original_amount: Double,
    var isChecked: Boolean = false
) : Serializable
