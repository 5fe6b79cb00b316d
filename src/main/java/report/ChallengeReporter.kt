/*
 * Keeps one waiting report scheduled at a time; while one is pending, another report call is
 * ignored and its callback never runs.
 */
package report

import account.UserManager
import com.elvolio.xianying.bean.UserChallenge
import event.RefreshEvent
import eventbus.EventBus
import repository.TaskRepository
import timer.WaitTimer
import util.MainThread

/** A status-20 day asks the user to wait `countdown` seconds; then the wait is reported. */
object ChallengeReporter {
    private var pending: Runnable? = null

    fun report(challenge: UserChallenge, callback: () -> Unit) {
        if (pending != null) return
        WaitTimer.start()
        // Seconds left, e.g. countdown 30 with 12 elapsed posts after 18 s; 10 with 25 elapsed is
        // clamped to 0 and posts with no delay.
        val left = challenge.countdown - WaitTimer.elapsedSeconds()
        val task = Runnable {
            // Cleared before the request, so a new report may be scheduled while this one is on
            // the network.
            pending = null
            TaskRepository.reportWait { next ->
                if (next != null) {
                    UserManager.saveChallenge(next)
                    EventBus.get().post(RefreshEvent(2))
                }
                callback()
            }
        }
        pending = task
        MainThread.getHandler().postDelayed(task, left.coerceAtLeast(0) * 1000L)
    }

    fun reset() {
        pending?.let { MainThread.getHandler().removeCallbacks(it) }
        pending = null
        WaitTimer.reset()
    }
}
