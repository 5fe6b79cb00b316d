package app

import android.app.Application

class AppApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppRuntime.init(this)
    }
}
