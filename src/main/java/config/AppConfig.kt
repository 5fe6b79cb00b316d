/*
 * Holds the server's app settings, taken from a local cache first and then refreshed from the
 * server, beside flags and ids fixed in this build. Getters over server settings read app, so each
 * gives false or null until settings arrive, and a flag counts as on only when its field is 1.
 */
package config

import com.elvolio.xianying.bean.App
import com.google.gson.Gson
import http.HttpCallback
import http.HttpClient
import store.PrefsUtil

/** The server's app settings (bean App) and this build's own settings. */
object AppConfig {
    /** Last settings from /v1/app/config; null until they first arrive. */
    var app: App? = null
    /**
     * A public field for Java, also settable through setFirstRun.
     */
    @JvmField var firstRun = false
    var splashAdEnabled = true
    @JvmField var splashAdId = "splash_launch"
    var adSdkEnabled = true
    @JvmField var myTabStyle = 0
    var taskVersion2Enabled = true
    var rewardAdId = "reward_task"
    var pureMode = false
    var floatEnabled = true
    /**
     * Read from HttpClient on every access, so a changed base URL applies to image links at once.
     */
    val imageBaseUrl: String
        get() = HttpClient.getInstance().baseUrl

    /** Takes the stored settings at once and asks the server for fresh ones. */
    fun loadTencentConfig() {
        PrefsUtil.getString("app_config", null)?.let { app = Gson().fromJson(it, App::class.java) }
        HttpClient.getInstance().request(App::class.java, "/v1/app/config", object : HttpCallback<App?>() {
            override fun onSuccess(result: App?) {
                // A null answer keeps the settings already held.
                if (result == null) return
                app = result
                // Cached under app_config so the next launch starts from these settings before the
                // server answers.
                PrefsUtil.putString("app_config", Gson().toJson(result))
            }
        })
    }

    fun setFirstRun(first: Boolean) {
        firstRun = first
    }

    fun isSafeModel() = app?.safe_model == 1

    fun isSplashAdEnabled() = splashAdEnabled

    fun getSplashAdId() = splashAdId

    fun isAdSdkEnabled() = adSdkEnabled

    fun isHistoryHidden() = app?.is_hide_drama == 1

    fun getMyTabStyle() = myTabStyle

    fun isTaskVersion2Enabled() = taskVersion2Enabled

    fun isTaskVersion2Visible() = app?.is_show_challenge == 1

    fun isRewardListEnabled() = app?.is_show_withdrawal == 1

    fun rewardAdId() = rewardAdId

    fun isForceLogin() = app?.is_force_login == 1

    fun getLoginTip(): String? = app?.login_tips

    fun isRewardHidden() = app?.is_verify == 1

    fun isForceBind() = app?.force_bind_account == 1

    fun getHelpUrl() = "${HttpClient.getInstance().baseUrl}/h5/help"

    fun isPureMode() = pureMode

    fun isFloatEnabled() = floatEnabled
}
