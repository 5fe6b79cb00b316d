/*
 * Robolectric tests of LauncherActivity on a first launch and on a later one. The first launch
 * must pass the gate and leave its traces: a nonzero time and an OAID in preferences,
 * first_launcher false, the permission helper ready and DJXSdk started. It then forwards the
 * intent extras to MainActivity. The later launch acts as a new process by clearing DJXSdk's
 * started flag and rerunning Application.onCreate. It then expects a splash view to appear before
 * MainActivity opens.
 */
package com.elvolio.xianying.launcher

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.elvolio.xianying.TestSupport
import com.elvolio.xianying.main.MainActivity
import base.PermissionHelper
import com.bytedance.sdk.djx.DJXSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import store.PrefsUtil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.start()
    }

    @Test
    fun firstLaunchPassesTheGateAndOpensMainWithTheExtras() {
        val intent = android.content.Intent(app, LauncherActivity::class.java).putExtras(Bundle().apply { putString("from", "push") })
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        TestSupport.await { launcher.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("push", next.getStringExtra("from"))
        // PrefsUtil.getLong returns 0 for a missing key, so a nonzero value proves the launch
        // stored a time.
        assertTrue(PrefsUtil.getLong("key_root_time_nano") != 0L)
        assertTrue(PrefsUtil.getString("key_oaid", null)!!.isNotEmpty())
        assertTrue(PermissionHelper.getInstance().isReady())
        assertTrue(DJXSdk.isStartSuccess())
        assertFalse(PrefsUtil.getBoolean("first_launcher", true))
    }

    @Test
    fun laterLaunchShowsTheSplashThenOpensMain() {
        PermissionHelper.getInstance().initialize()
        PrefsUtil.putBoolean("first_launcher", false)
        // Clears the static started flag by reflection, so the assertion below proves that
        // onCreate itself started the SDK.
        DJXSdk::class.java.getDeclaredField("started").apply { isAccessible = true }.setBoolean(null, false)
        app.onCreate() // a new process: the application starts the SDKs behind the passed gate
        assertTrue(DJXSdk.isStartSuccess())
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        TestSupport.await { launcher.findViewById<android.view.ViewGroup>(com.elvolio.aiquba.R.id.splash_container)!!.childCount == 1 }
        assertFalse(launcher.isFinishing)
        // The launcher must still be open with the splash shown, and must finish within one more
        // second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(launcher.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
