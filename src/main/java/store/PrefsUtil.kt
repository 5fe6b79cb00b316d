/*
 * Wraps one private SharedPreferences file, fetched from AppRuntime's context on every access.
 * Each put writes through apply, so the change is visible in memory at once and is saved to disk
 * in the background.
 */
package store

import android.content.Context
import app.AppRuntime

/** The app's key-value settings, kept in one SharedPreferences file. */
object PrefsUtil {
    private val prefs
        get() = AppRuntime.getInstance().getContext().getSharedPreferences("elvolio", Context.MODE_PRIVATE)

    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getString(key: String, def: String?): String? = prefs.getString(key, def)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
