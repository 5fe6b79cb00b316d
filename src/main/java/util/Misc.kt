/*
 * Small shared helpers: a double-tap guard, the main-thread Handler, a cached thread pool, an
 * elapsed-realtime nanosecond clock and an mm:ss countdown format.
 */
package util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.Executors

object ClickUtil {
    private var lastClick = 0L

    /** True for a tap within 500 ms of the one before. */
    fun isFastClick(): Boolean {
        val now = SystemClock.uptimeMillis()
        // A first tap is never fast, and every call resets the reference, so taps 400 ms apart
        // keep reading fast.
        val fast = lastClick != 0L && now - lastClick < 500
        lastClick = now
        return fast
    }
}

object MainThread {
    private val handler = Handler(Looper.getMainLooper())

    fun getHandler(): Handler = handler
}

object ThreadUtil {
    private val executor = Executors.newCachedThreadPool()

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}

object TimeUtil {
    fun uptimeNanos(): Long = SystemClock.elapsedRealtimeNanos()
}

object CountdownFormatter {
    /** 185 seconds read "03:05". */
    fun format(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
