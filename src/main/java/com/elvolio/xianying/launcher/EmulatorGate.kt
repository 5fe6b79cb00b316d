package com.elvolio.xianying.launcher

import android.app.Activity
import store.DeviceState

/** First-run gate: a device that this run's emulator check caught does not pass. */
object EmulatorGate {
    fun check(activity: Activity, callback: (passed: Boolean) -> Unit) {
        callback(!DeviceState.isEmulator)
    }
}
