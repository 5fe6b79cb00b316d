// Stand-in for WeChat sign-in and share: no WeChat app here. Sign-in "authorises" at once with
// a fresh code that the app sends to its server; a share of a page with a title goes out.
package wechat

import android.app.Activity
import util.MainThread
import java.util.UUID

object WechatApi {
    fun authorize(callback: (code: String?) -> Unit) {
        MainThread.getHandler().post { callback(UUID.randomUUID().toString()) }
    }

    fun shareWeb(
        activity: Activity,
        scene: Int,
        title: String,
        desc: String,
        image: String?,
        url: String?,
        callback: (shared: Boolean) -> Unit
    ) {
        MainThread.getHandler().post { callback(title.isNotEmpty()) }
    }
}
