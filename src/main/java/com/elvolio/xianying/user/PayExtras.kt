package com.elvolio.xianying.user

import android.app.Activity
import com.bytedance.sdk.djx.DJXPayCallback
import com.elvolio.mylibrary.web.WebActivity

typealias DJXPayOrderCallback = DJXPayCallback

/** Opens [url] in the in-app browser; the page shows its own title. */
fun Activity.startWebActivity(url: String, title: String) {
    WebActivity.start(this, url)
}
