package watcher

import android.graphics.Rect
import android.view.View

object VisibilityWatcher {
    /**
     * Tells [callback] once whether [view] shows on screen, after its next layout; a missing view
     * counts as visible. [area] (null: any part) is the part of the view that must show.
     */
    fun watch(view: View?, area: Rect?, callback: (visible: Boolean) -> Unit) {
        if (view == null) {
            callback(true)
            return
        }
        view.post {
            val rect = Rect()
            val shown = view.isShown && view.getGlobalVisibleRect(rect)
            callback(shown && (area == null || rect.contains(area)))
        }
    }
}
