/*
 * Runs the web screen. start() builds the intent with the URL extra, and onCreate loads it into a
 * WebView with JavaScript and DOM storage enabled. Back walks the page history before closing, and
 * onDestroy tears the WebView down.
 */
package com.elvolio.mylibrary.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows the web page whose URL is in the intent, in a WebView made in code. */
class WebActivity : AppCompatActivity() {

    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // A WebViewClient keeps followed links in this WebView rather than handing them to another
        // app.
        web.webViewClient = WebViewClient()
        setContentView(web)
        webView = web
        intent.getStringExtra(EXTRA_URL)?.let { web.loadUrl(it) }
    }

    override fun onBackPressed() {
        val web = webView
        if (web != null && web.canGoBack()) web.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is removed from its parent first, since destroy expects a WebView that is
        // already out of the view tree.
        webView?.let { (it.parent as? ViewGroup)?.removeView(it); it.destroy() }
        webView = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java).putExtra(EXTRA_URL, url)
            // A non-Activity context, such as the application, can only start an activity in a new
            // task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
