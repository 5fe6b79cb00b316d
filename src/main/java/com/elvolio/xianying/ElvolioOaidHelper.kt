package com.elvolio.xianying

import android.content.Context
import msa.OaidService
import util.MainThread

/** Asks the device's OAID service (the MSA library [libName]) for the advertising id. */
class ElvolioOaidHelper(private val onOaid: (String) -> Unit, private val libName: String) {

    fun getDeviceIds(context: Context) {
        OaidService.load(libName)
        OaidService.requestOaid(context) { oaid -> MainThread.getHandler().post { onOaid(oaid) } }
    }
}
