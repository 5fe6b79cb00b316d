/*
 * Share content: a title and description, with an optional image and URL.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class ShareBean(
    val title: String,
    val desc: String,
    val image: String?,
    val url: String?
) : Serializable
