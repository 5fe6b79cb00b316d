/*
 * Creates the runtime first, which AppRuntime.getInstance needs, then starts services and SDKs
 * only once the first-run gate has passed.
 */
package app

import android.app.Application
import base.PermissionHelper
import sdk.SdkInitializer

class AppApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppRuntime.init(this)
        if (PermissionHelper.getInstance().isReady()) {
            AppRuntime.getInstance().initServices()
            SdkInitializer.init()
        }
    }
}
