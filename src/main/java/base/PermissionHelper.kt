package base

import android.app.Activity
import store.PrefsUtil

/** Whether the first-run gate has been passed; kept in the settings. */
class PermissionHelper private constructor() {

    fun isReady(): Boolean = PrefsUtil.getBoolean(KEY_READY, false)

    fun initialize() {
        PrefsUtil.putBoolean(KEY_READY, true)
    }

    /** Answered permission requests end the gate, whatever was granted. */
    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (permissions.isNotEmpty()) initialize()
    }

    companion object {
        private const val KEY_READY = "key_permission_ready"
        private val instance = PermissionHelper()

        fun getInstance() = instance
    }
}
