// Stand-in for the ad SDK (splash and reward ads): no ads are fetched. The splash shows a plain
// "广告" panel in its container for a second; a reward ad "shows" with a fixed eCPM and closes.
package ad

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import util.MainThread

object AdManager {
    var initialized = false
        private set
    private val pending = mutableListOf<Runnable>()

    fun init() {
        initialized = true
    }

    fun showSplash(activity: Activity, adId: String, container: ViewGroup, onDone: () -> Unit) {
        container.addView(TextView(activity).apply {
            text = "广告"
            textSize = 32f
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#FF6F00"))
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        later(1000) { onDone() }
    }

    fun loadRewardAd(activity: Activity, adId: String, type: Int, listener: RewardAdListener) {
        later(0) { listener.onAdShow("100") }
        later(0) { listener.onAdClose(false, type, null) }
    }

    fun destroy() {
        pending.forEach { MainThread.getHandler().removeCallbacks(it) }
        pending.clear()
    }

    private fun later(delay: Long, action: () -> Unit) {
        val task = object : Runnable {
            override fun run() {
                pending.remove(this)
                action()
            }
        }
        pending.add(task)
        MainThread.getHandler().postDelayed(task, delay)
    }
}

open class RewardAdListener {
    open fun onAdShow(ecpm: String) {}

    open fun onAdError(code: Int, message: String?) {}

    open fun onAdClose(preload: Boolean, configId: Int, payload: Bundle?) {}
}
