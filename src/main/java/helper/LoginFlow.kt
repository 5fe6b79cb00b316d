package helper

import account.UserManager
import android.app.Activity
import config.AppConfig
import dialog.HomeBindDialog
import dialog.LoginDialog
import util.ToastUtil

/** Sign-in and invite-code binding that the server's app settings may force. */
object LoginFlow {
    private var bindDialog: HomeBindDialog? = null

    /** A visitor must sign in first when login is forced; [onReady] runs after that. */
    fun init(activity: Activity, onReady: () -> Unit) {
        if (AppConfig.isForceLogin() && UserManager.getUser() == null) {
            LoginDialog(activity, 1, onReady).show()
        } else {
            onReady()
        }
    }

    /** A signed-in user who has not bound an invite code must bind when binding is forced. */
    fun refresh(activity: Activity) {
        val user = UserManager.getUser() ?: return
        if (!AppConfig.isForceBind() || user.third_user_id != 0 || bindDialog?.isShowing == true) return
        AppConfig.app?.bind_account_tips?.let { ToastUtil.show(it) }
        bindDialog = HomeBindDialog(activity, null).apply { show() }
    }

    fun onUserLogin(activity: Activity) = refresh(activity)
}
