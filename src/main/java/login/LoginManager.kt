/*
 * Runs WeChat sign-in as a chain of callbacks, announcing each stage to the listeners in
 * ListenerRegistry. Signed-in state is read from UserManager, sign-out only notifies listeners,
 * and shareWeb turns WeChat's boolean into ShareCallback calls.
 */
package login

import account.AccountRepository
import account.UserManager
import android.app.Activity
import event.WalletChangedEvent
import eventbus.EventBus
import wechat.WechatApi

/** Sign-in with WeChat and sharing to it. */
class LoginManager private constructor() {

    fun isLoggedIn(): Boolean = UserManager.getUser() != null

    /** WeChat hands back an authorisation code, which the server turns into the user. */
    fun login() {
        ListenerRegistry.dispatch { it.onStartLoad() }
        WechatApi.authorize { code ->
            if (code == null) {
                // A refused or failed authorisation only ends the loading state; no login event
                // follows.
                ListenerRegistry.dispatch { it.onStopLoad() }
                return@authorize
            }
            AccountRepository.login(code) { profile ->
                ListenerRegistry.dispatch { it.onStopLoad() }
                // onStopLoad has gone out whatever the answer; only a profile with a user posts
                // WalletChangedEvent, then gives each listener onLogin followed by
                // onDismissRequested.
                if (profile?.user != null) {
                    EventBus.get().post(WalletChangedEvent())
                    ListenerRegistry.dispatch {
                        it.onLogin()
                        it.onDismissRequested()
                    }
                }
            }
        }
    }

    fun logout() {
        ListenerRegistry.dispatch { it.onLogout() }
    }

    fun shareWeb(
        activity: Activity,
        scene: Int,
        title: String,
        desc: String,
        image: String?,
        url: String?,
        callback: ShareCallback
    ) {
        WechatApi.shareWeb(activity, scene, title, desc, image, url) { shared ->
            if (shared) callback.onShareSuccess() else callback.onShareFail()
        }
    }

    companion object {
        private val instance = LoginManager()

        fun getInstance(): LoginManager = instance
    }
}
