/*
 * Thin wrappers over Android Log: debug takes its own tag, and info always uses one fixed tag.
 */
package base

import android.util.Log

object Logger {
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun info(msg: String) {
        Log.i("elvolio", msg)
    }
}
