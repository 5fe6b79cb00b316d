/*
 * Hosts the bottom-tab main screen and starts app-wide services when it opens: tabs, push start,
 * ad init when enabled, a user-info fetch and login flow setup. It registers itself in
 * ListenerRegistry in onCreate and unregisters in onDestroy. Through that registration it receives
 * onLogin, which sets the push alias, and onLogout, which clears the user and the DJXSdk session.
 * A second back press within two seconds ends the process.
 */
package com.elvolio.xianying.main

import account.AccountRepository
import account.SessionHelper
import account.UserManager
import ad.AdManager
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import app.AppRuntime
import base.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.djx.DJXSdk
import com.elvolio.xianying.databinding.ActivityMainBinding
import com.umeng.message.PushAgent
import config.AppConfig
import event.WalletChangedEvent
import eventbus.EventBus
import helper.LoginFlow
import login.ListenerRegistry
import login.LoginListener
import tab.TabManager
import util.AppInit
import util.ToastUtil

@Route(path = "/elvolio/main")
class MainActivity : AppCompatActivity(), LoginListener {

    private var lastBackPressTime: Long = 0

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        TabManager.getInstance().setup(this, binding.bottomNavigation, binding.fragmentContainer)

        PushAgent.getInstance(this).onAppStart()

        AppInit.init()
        ListenerRegistry.register(this)

        if (AppConfig.isAdSdkEnabled()) {
            AdManager.init()
        }

        // After the fetch, a WalletChangedEvent is posted only when a profile came back, and
        // LoginFlow.refresh runs only if UserManager has a user.
        AccountRepository.fetchUserInfo { userProfile ->
            if (userProfile != null) {
                EventBus.get().post(WalletChangedEvent())
            }
            if (UserManager.getUser() != null) {
                LoginFlow.refresh(this@MainActivity)
            }
        }

        SessionHelper.sync()

        LoginFlow.init(this) {
            if (UserManager.getUser() != null) {
                LoginFlow.refresh(this@MainActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ListenerRegistry.unregister(this)
    }

    override fun onLogin() {
        setPushAlias()
        LoginFlow.onUserLogin(this)
    }

    override fun onLogout() {
        UserManager.logout()
        // The SDK logout is called only if DJXSdk reports a successful start.
        if (DJXSdk.isStartSuccess()) {
            DJXSdk.service().logout(LogoutCallback())
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms stores the time and shows the toast. A second press at
            // 11500 ms (a gap of 1500, which is at most 2000) finishes and exits, while one at
            // 12500 ms shows the toast again. lastBackPressTime starts at 0, so the first press
            // always shows the toast.
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                lastBackPressTime = System.currentTimeMillis()
                ToastUtil.show(baseContext, "再按一次退出程序")
                return true
            }
            finish()
            System.exit(0)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Lives in the companion so it runs without an activity instance, and it uses the app
         * context from AppRuntime.
         */
        fun setPushAlias() {
            val user = UserManager.getUser()
            // A missing user maps to id 0, and only positive ids are set as the push alias with
            // type "elvolio".
            val userId = user?.user_id ?: 0
            if (userId > 0) {
                PushAgent.getInstance(AppRuntime.getInstance().getContext())
                    .setAlias(userId.toString(), "elvolio") { isSuccess, message ->
                        logSetAliasResult(isSuccess, message)
                    }
            }
        }

        private fun logSetAliasResult(isSuccess: Boolean, message: String?) {
            Logger.debug("MainActivity", "setPushAlias isSuccess=$isSuccess,message=$message")
        }
    }
}
