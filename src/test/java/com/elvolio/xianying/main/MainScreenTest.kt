/*
 * Robolectric tests of MainActivity against the test server that TestSupport starts. They check
 * that the bottom RadioGroup switches the two tabs and that one back press only shows the exit
 * prompt. They check that the user fetch at start picks up a renamed nickname and posts a
 * WalletChangedEvent. They check that login sets the push alias and logout clears the user. They
 * also check which forced login or binding dialog AppConfig.app selects.
 */
package com.elvolio.xianying.main

import account.AccountRepository
import account.UserManager
import android.view.KeyEvent
import android.widget.RadioGroup
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXService
import com.elvolio.aiquba.R
import com.elvolio.xianying.TestSupport
import com.elvolio.xianying.bean.App
import com.google.gson.Gson
import com.umeng.message.PushAgent
import config.AppConfig
import dialog.HomeBindDialog
import dialog.LoginDialog
import event.WalletChangedEvent
import eventbus.EventBus
import eventbus.EventSubscriber
import http.HttpCallback
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() {
        TestSupport.start()
    }

    @Test
    fun tabsBackPressAndUserFetch() {
        TestSupport.signIn()
        // The rename is sent before the activity starts; the await below expects the stored user
        // to carry the new nickname and at least one wallet event to arrive.
        AccountRepository.updateNickname("新名字", object : HttpCallback<String>() {})
        TestSupport.settle()
        var walletEvents = 0
        // Registered before the activity starts, so a WalletChangedEvent posted during its setup
        // is counted.
        EventBus.get().register(EventSubscriber { if (it is WalletChangedEvent) walletEvents++ })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.await { UserManager.getUser()?.nickname == "新名字" && walletEvents > 0 }

        val task = main.supportFragmentManager.findFragmentByTag("task")!!
        val my = main.supportFragmentManager.findFragmentByTag("my")!!
        assertTrue(task.isVisible && my.isHidden)
        val tabs = main.findViewById<RadioGroup>(R.id.bottom_navigation)!!
        tabs.check(R.id.tab_my)
        // The tab listener uses commit, which is asynchronous, so the looper must run before the
        // visibility change can be seen.
        TestSupport.settle(50)
        assertTrue(my.isVisible && task.isHidden)
        tabs.check(R.id.tab_task)
        TestSupport.settle(50)
        assertTrue(task.isVisible && my.isHidden)

        assertTrue(System.currentTimeMillis() > 2000)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // One back press shows the exit prompt toast and leaves the activity open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    @Test
    fun loginSetsPushAliasAndLogoutForgetsTheUser() {
        val app = RuntimeEnvironment.getApplication()
        // DJXSdk is started here so that logout can be checked against DJXService.loggedOut.
        DJXSdk.start(app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        LoginManager.getInstance().login()
        TestSupport.await { UserManager.getUser() != null }
        // Login through LoginManager must set the push alias to 10001.
        assertEquals("10001", PushAgent.getInstance(app).alias)
        LoginManager.getInstance().logout()
        assertNull(UserManager.getUser())
        assertTrue(DJXService.loggedOut)
    }

    @Test
    fun loginFlowForcesLoginForAVisitorAndBindingForAnUnboundUser() {
        // With is_force_login and force_bind_account both 1, a visitor gets a LoginDialog of type
        // 1, and a signed-in user later gets a HomeBindDialog.
        AppConfig.app = Gson().fromJson("{\"is_force_login\":1,\"force_bind_account\":1}", App::class.java)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<LoginDialog>().single().getType())

        TestSupport.signIn()
        // A second activity, opened after sign-in, runs the start checks again, this time for a
        // signed-in user.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.await { ShadowDialog.getShownDialogs().any { it is HomeBindDialog } }
    }
}
