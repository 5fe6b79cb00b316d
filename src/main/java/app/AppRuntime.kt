package app

import android.app.Application
import android.content.Context
import com.umeng.message.PushAgent

/** The running application, set up by [AppApplication]. */
class AppRuntime private constructor(private val context: Context) {

    fun getContext(): Context = context

    /** Services that wait for the launch gate: the push agent. */
    fun initServices() {
        PushAgent.getInstance(context)
    }

    companion object {
        private var instance: AppRuntime? = null

        fun init(application: Application) {
            instance = AppRuntime(application)
        }

        fun getInstance(): AppRuntime = instance!!
    }
}
