/*
 * Holds an OAID-ready flag and starts DJXSdk with AppRuntime's context, without checking that
 * flag.
 */
package sdk

import app.AppRuntime
import com.bytedance.sdk.djx.DJXSdk

object SdkInitializer {
    var oaidReady = false
        private set

    fun onOaidReady() {
        oaidReady = true
    }

    /** Starts the drama SDK. */
    fun init() {
        DJXSdk.start(AppRuntime.getInstance().getContext())
    }
}
