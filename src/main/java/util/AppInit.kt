package util

import config.AppConfig

object AppInit {
    /** Main screen start: the stored app settings are taken up when the launcher did not run. */
    fun init() {
        if (AppConfig.app == null) AppConfig.loadTencentConfig()
    }
}
