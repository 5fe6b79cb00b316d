/*
 * Converts dp and sp to pixels through the context's display metrics, and reads the screen size
 * and the status bar height.
 */
package util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue

object DisplayUtil {
    /**
     * toInt truncates, so 1.5 dp at density 1.0 gives 1 px.
     */
    fun dp2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    fun sp2px(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Takes the top of the visible window frame; a null activity leaves the Rect empty, which
     * gives 0.
     */
    fun getStatusBarHeight(activity: Activity?): Int {
        val frame = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(frame)
        return frame.top
    }
}
