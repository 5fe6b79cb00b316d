/*
 * Maps route paths to activity classes and starts the matching one from the AppRuntime context,
 * with optional extras.
 */
package router

import android.content.Intent
import android.os.Bundle
import app.AppRuntime
import com.elvolio.xianying.launcher.LauncherActivity
import com.elvolio.xianying.main.MainActivity
import com.elvolio.xianying.user.HistoryActivity
import com.elvolio.xianying.user.PayActivity
import com.elvolio.xianying.user.PrivacySettingActivity
import com.elvolio.xianying.user.SettingActivity
import com.elvolio.xianying.user.UserInfoActivity
import com.elvolio.xianying.user.WithdrawLogActivity

/** Starts the activity whose @Route path is asked for. */
object Router {
    /**
     * Keys match exactly, case included: "/elvolio/withdraw/Record" opens WithdrawLogActivity, a
     * lower-case r opens nothing.
     */
    private val routes = mapOf(
        "/elvolio/launcher" to LauncherActivity::class.java,
        "/elvolio/main" to MainActivity::class.java,
        "/elvolio/pay" to PayActivity::class.java,
        "/elvolio/privacySetting" to PrivacySettingActivity::class.java,
        "/elvolio/withdraw/Record" to WithdrawLogActivity::class.java,
        "/elvolio/setting" to SettingActivity::class.java,
        "/elvolio/user/info" to UserInfoActivity::class.java,
        "/elvolio/history" to HistoryActivity::class.java
    )

    fun navigate(path: String) = navigateWithExtras(path, null)

    /** An unknown path opens nothing. */
    fun navigateWithExtras(path: String, extras: Bundle?) {
        val target = routes[path] ?: return
        val context = AppRuntime.getInstance().getContext()
        // The context comes from AppRuntime rather than a caller's activity, and starting an
        // activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Null extras add nothing to the intent.
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }
}
