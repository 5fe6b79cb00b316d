/*
 * Runs the launch sequence and then hands off to the main screen. onCreate records a first-install
 * marker and calls startLaunch, which either runs EmulatorGate.check and then one-time SDK and
 * service setup, or goes straight on. Both paths fetch the OAID first. onOaidReceived stores it,
 * moves to the main thread through dispatchCallback and runs checkEmulator, which ends the process
 * on an emulator. launchNext then opens the main route, at once on first launch and after the
 * splash ad otherwise. The stopped flag set in onStop makes a later onResume skip straight to the
 * main route.
 */
package com.elvolio.xianying.launcher

import account.UserManager
import ad.AdManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.AppRuntime
import base.Logger
import base.PermissionHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvolio.xianying.ElvolioOaidHelper
import com.elvolio.xianying.databinding.ActivityLauncherBinding
import config.AppConfig
import helper.EmulatorDetector
import router.Router
import sdk.SdkInitializer
import store.DeviceIdStore
import store.DeviceState
import store.PrefsUtil
import util.ThreadUtil
import util.TimeUtil

/**
 * 启动页：启动检查、OAID 获取、模拟器检测与开屏广告，完成后进入首页。
 */
@Route(path = "/elvolio/launcher")
class LauncherActivity : AppCompatActivity() {

    private var binding: ActivityLauncherBinding? = null
    private var stopped = false
    private var firstRun = false
    private var firstLaunch = true
    /**
     * Handler() binds to the looper of the thread that constructs the activity, which is the main
     * thread, so the posts in dispatchCallback run there.
     */
    private val mainHandler = Handler()
    private val navigateRunnable = Runnable { openMainActivity() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)

        // 首次安装时记录时间并标记
        val rootTime = PrefsUtil.getLong("key_root_time_nano")
        // A stored 0 counts as no install time yet. The resulting firstRun flag is later passed to
        // AppConfig.setFirstRun inside dispatchCallback.
        if (rootTime == 0L) {
            firstRun = true
            PrefsUtil.putLong("key_root_time_nano", TimeUtil.uptimeNanos())
        }
        AppConfig.loadTencentConfig()
        UserManager.resetLogoutState()
        startLaunch()
    }

    fun startLaunch() {
        // When isReady is false, the gate runs first and onEmulatorCheckResult does the one-time
        // setup. Otherwise setup is skipped and only the OAID fetch comes before launchNext.
        if (!PermissionHelper.getInstance().isReady()) {
            EmulatorGate.check(this) { passed -> onEmulatorCheckResult(passed) }
        } else {
            fetchOaidThen {
                launchNext()
            }
        }
    }

    /** 先拉取 OAID，再执行回调（主线程）。 */
    fun fetchOaidThen(callback: () -> Unit) {
        ElvolioOaidHelper({ oaid -> onOaidReceived(callback, oaid) }, "msaoaidsec").getDeviceIds(this)
    }

    private fun onOaidReceived(callback: () -> Unit, oaid: String) {
        Logger.debug(TAG, "oaid:$oaid")
        DeviceIdStore.saveOaid(this, oaid)
        SdkInitializer.onOaidReady()
        dispatchCallback {
            checkEmulator { isEmulator ->
                if (isEmulator) {
                    // On an emulator the activity closes and System.exit(0) ends the whole
                    // process, so the callback never runs.
                    finish()
                    System.exit(0)
                } else {
                    callback()
                }
            }
        }
    }

    /** 检测模拟器，结果中转到主线程后回调。 */
    fun checkEmulator(callback: (Boolean) -> Unit) {
        Logger.debug(TAG, "emulator start isSafeModel = ${AppConfig.isSafeModel()}")
        // With safe model off, detection is skipped and the callback runs at once on the calling
        // thread with false, meaning not an emulator.
        if (!AppConfig.isSafeModel()) {
            callback(false)
            return
        }
        EmulatorDetector.from(this)
            ?.setDebug(false)
            ?.setShowLog(false)
            ?.check(object : EmulatorDetector.Callback {
                override fun onResult(isEmulator: Boolean) {
                    // DeviceState is set on the detector's calling thread, and only the logging
                    // and the callback are moved to the UI thread.
                    DeviceState.isEmulator = isEmulator
                    runOnUiThread {
                        if (isEmulator) {
                            Logger.debug(TAG, "This device is emulator")
                        } else {
                            Logger.debug(TAG, "This device is not emulator")
                        }
                        callback(isEmulator)
                    }
                }
            })
    }

    /** 同步首次安装标记后，在主线程执行回调。 */
    fun dispatchCallback(callback: () -> Unit) {
        // On the main thread setFirstRun is moved to a worker thread; on either path the callback runs later
        // on the main thread through mainHandler.post, never inline.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger.debug(TAG, "main thread")
            ThreadUtil.execute(Runnable {
                AppConfig.setFirstRun(firstRun)
                mainHandler.post {
                    callback()
                }
            })
        } else {
            Logger.debug(TAG, "child thread")
            AppConfig.setFirstRun(firstRun)
            mainHandler.post {
                callback()
            }
        }
    }

    /** 启动检查结果回调：通过后获取 OAID 并完成初始化，否则关闭页面。 */
    private fun onEmulatorCheckResult(passed: Boolean) {
        if (passed) {
            fetchOaidThen {
                // Setup order is the permission helper, then app services, then the SDK, all after
                // the OAID is saved and before launchNext.
                PermissionHelper.getInstance().initialize()
                AppRuntime.getInstance().initServices()
                SdkInitializer.init()
                launchNext()
            }
        } else {
            finish()
        }
    }

    private fun launchNext() {
        firstLaunch = PrefsUtil.getBoolean("first_launcher", true)
        Logger.info("是否首次进入app：$firstLaunch")
        // The first_launcher flag is cleared on the first launch, so the splash ad can appear only
        // from the second launch on.
        if (firstLaunch) {
            PrefsUtil.putBoolean("first_launcher", false)
            openMainActivity()
            return
        }
        if (AppConfig.isSplashAdEnabled()) {
            Logger.debug(TAG, "requestGmSplashAd")
            val container = binding?.splashContainer
            if (container != null) {
                AdManager.showSplash(this, AppConfig.getSplashAdId(), container) {
                    openMainActivity()
                }
            }
            return
        }
        openMainActivity()
    }

    private fun openMainActivity() {
        // Extras from the launching intent are forwarded to the main route, and finish removes the
        // launcher from the back stack.
        Router.navigateWithExtras("/elvolio/main", intent.extras)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases ad resources whenever the launcher is destroyed, including after
        // openMainActivity finishes it.
        AdManager.destroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (!PermissionHelper.getInstance().isReady()) return
        // stopped is set in onStop, so coming back to this activity after it was stopped goes
        // straight to the main route instead of waiting for the launch flow.
        if (stopped) openMainActivity()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    companion object {
        private const val TAG = "LauncherActivity"
    }
}
