/*
 * Serializable share content: invite image, title and subtitle, with an optional logo and invite
 * URL.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class AqbShareBean(
    val inviteImage: String,
    val title: String,
    val subTitle: String,
    val logo: String?,
    val inviteUrl: String?
) : Serializable
