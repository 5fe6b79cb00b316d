/*
 * The setters return the detector so they chain after from; check then runs the build-property
 * test as a ThreadUtil task and hands the verdict straight to the callback, with no switch to
 * another thread.
 */
package helper

import android.content.Context
import android.os.Build
import android.util.Log
import util.ThreadUtil

/** Tells an emulator from a device by the build properties, off the main thread. */
class EmulatorDetector private constructor() {
    private var debug = false
    private var showLog = false

    fun setDebug(debug: Boolean): EmulatorDetector {
        this.debug = debug
        return this
    }

    fun setShowLog(showLog: Boolean): EmulatorDetector {
        this.showLog = showLog
        return this
    }

    fun check(callback: Callback) {
        ThreadUtil.execute(Runnable {
            // Any single marker is enough, e.g. a HARDWARE of ranchu alone makes emulator true.
            val emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
                || Build.PRODUCT.startsWith("sdk") || Build.MANUFACTURER.contains("Genymotion")
            // Either flag only turns on this log line; neither changes the verdict.
            if (showLog || debug) Log.d("EmulatorDetector", "fingerprint=${Build.FINGERPRINT} emulator=$emulator")
            callback.onResult(emulator)
        })
    }

    interface Callback {
        fun onResult(isEmulator: Boolean)
    }

    companion object {
        fun from(context: Context?): EmulatorDetector? = context?.let { EmulatorDetector() }
    }
}
