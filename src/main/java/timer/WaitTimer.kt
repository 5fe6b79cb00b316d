package timer

import android.os.SystemClock

/** Time the user has waited on the current status-20 challenge day. */
object WaitTimer {
    private var startedAt = 0L

    fun start() {
        if (startedAt == 0L) startedAt = SystemClock.elapsedRealtime()
    }

    fun reset() {
        startedAt = 0L
    }

    /** 0 while not started. */
    fun elapsedSeconds(): Int =
        if (startedAt == 0L) 0 else ((SystemClock.elapsedRealtime() - startedAt) / 1000).toInt()
}
