package store

import android.content.Context

object DeviceIdStore {
    fun saveOaid(context: Context, oaid: String) {
        PrefsUtil.putString("key_oaid", oaid)
    }
}

object DeviceState {
    /** Set by the emulator check of this run. */
    var isEmulator = false
}
