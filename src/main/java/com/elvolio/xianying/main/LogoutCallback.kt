package com.elvolio.xianying.main

import base.Logger
import com.bytedance.sdk.djx.DJXLogoutListener

/** The drama SDK's answer to a sign-out. */
class LogoutCallback : DJXLogoutListener {
    override fun onLogout() {
        Logger.debug("MainActivity", "djx logout")
    }
}
