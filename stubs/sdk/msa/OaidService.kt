// Stand-in for the device's OAID service (the MSA security library): no such device service
// exists here. It answers an id derived from this device's ANDROID_ID, on a worker thread.
package msa

import android.content.Context
import android.provider.Settings
import java.util.UUID

object OaidService {
    fun load(libName: String) {}

    fun requestOaid(context: Context, callback: (String) -> Unit) {
        Thread {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            callback(UUID.nameUUIDFromBytes("oaid:$androidId".toByteArray()).toString())
        }.start()
    }
}
