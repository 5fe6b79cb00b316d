// Stand-in for Umeng's push SDK: no push service here. It records that the app started and the
// alias set for this device, and answers the alias call at once.
package com.umeng.message

import android.content.Context

class PushAgent private constructor() {
    var started = false
        private set
    var alias: String? = null
        private set

    fun onAppStart() {
        started = true
    }

    fun setAlias(alias: String, type: String, callback: (isSuccess: Boolean, message: String?) -> Unit) {
        this.alias = alias
        callback(true, "$type:$alias")
    }

    companion object {
        private val instance = PushAgent()

        fun getInstance(context: Context): PushAgent = instance
    }
}
