/*
 * Holds app-wide settings as one Serializable value: version and download text, tip strings, and
 * mostly Int fields, so the whole object can be passed or stored at once.
 */
package com.elvolio.xianying.bean

import java.io.Serializable

data class App(
    val is_force_update: Int,
    val msa_cert_date: Int,
    val newest_app_version: String,
    val app_download_url: String,
    val disable_vip: Int,
    val is_open_barrage: Int,
    val is_hide_drama: Int,
    val is_verify: Int,
    val is_show_challenge: Int,
    val login_type: Int,
    val is_force_login: Int,
    val login_tips: String,
    val bind_account_tips: String,
    val minors_is_show: Int,
    val is_show_withdrawal: Int,
    val force_bind_account: Int,
    val is_notify_tips: Int,
    val safe_model: Int
) : Serializable
