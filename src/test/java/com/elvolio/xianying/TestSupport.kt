package com.elvolio.xianying

import account.AccountRepository
import account.UserManager
import android.os.Looper
import config.AppConfig
import eventbus.EventBus
import http.HttpClient
import login.ListenerRegistry
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.StubServer
import timer.WaitTimer
import util.ClickUtil

/** One fresh server stand-in per test, app state left by earlier tests cleared. */
object TestSupport {
    lateinit var server: StubServer

    fun start(): StubServer {
        if (::server.isInitialized) server.stop()
        settle(200) // answers to an earlier test's requests land before its state is cleared
        server = StubServer.start()
        HttpClient.getInstance().baseUrl = server.baseUrl
        clear(ListenerRegistry, "listeners")
        clear(EventBus.get(), "subscribers")
        UserManager.resetLogoutState()
        WaitTimer.reset()
        ClickUtil::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(ClickUtil, 0L)
        AppConfig.app = null
        AppConfig.splashAdEnabled = true
        AppConfig.myTabStyle = 0
        AppConfig.pureMode = false
        AppConfig.floatEnabled = true
        return server
    }

    private fun clear(owner: Any, field: String) {
        val f = owner.javaClass.getDeclaredField(field)
        f.isAccessible = true
        (f.get(owner) as MutableCollection<*>).clear()
    }

    /** Runs the main looper until [done] holds (work on other threads included), for about 5 s at most. */
    fun await(done: () -> Boolean) {
        var rounds = 0
        while (!done() && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("condition not reached", done())
    }

    /** Lets pending requests answer: runs the main looper for about [ms] of real time. */
    fun settle(ms: Long = 300) {
        repeat((ms / 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun signIn() {
        AccountRepository.login("test-code") { }
        await { UserManager.getUser() != null }
    }
}
