// Stand-in for the drama SDK: it plays nothing here. It keeps its started state, the signed-in
// flag, the agreements it asks the user to accept and an (empty) watch history. Its pay is
// billing and answers unpaid unless a test's own call sets it.
package com.bytedance.sdk.djx

import android.content.Context
import com.bytedance.sdk.djx.model.DJXProtocol

object DJXSdk {
    private var started = false

    fun start(context: Context) {
        started = true
    }

    fun isStartSuccess(): Boolean = started

    fun service(): DJXService = DJXService
}

interface DJXLogoutListener {
    fun onLogout()
}

interface DJXPayCallback {
    fun onSuccess(orderId: String?)

    fun onError(code: Int, msg: String?)
}

object DJXService {
    private var paidForTest = false
    var loggedOut = false
        private set
    val protocols = listOf(
        DJXProtocol(1, "https://djx.invalid/protocol/member"),
        DJXProtocol(2, "https://djx.invalid/protocol/privacy")
    )
    val watchHistory = mutableListOf<String>()

    /** Only a test calls this. */
    fun setPaidForTest(paid: Boolean) {
        paidForTest = paid
    }

    fun logout(listener: DJXLogoutListener) {
        loggedOut = true
        listener.onLogout()
    }

    fun pay(sign: String, callback: DJXPayCallback) {
        if (paidForTest) callback.onSuccess("order_$sign") else callback.onError(-1, "支付未完成")
    }

    fun loadProtocols(callback: (List<DJXProtocol>) -> Unit) = callback(protocols)

    /** True when every id is one of the listed agreements. */
    fun checkProtocols(ids: List<String?>, callback: (Boolean) -> Unit) =
        callback(ids.all { id -> protocols.any { it.id.toString() == id } })
}
