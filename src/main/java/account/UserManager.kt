/*
 * Keeps the signed-in user, the user info, and the challenge and withdrawal state. Each is stored
 * as Gson JSON under its own settings key, with an in-memory map in front of the settings. Each
 * key is read from the settings at most once until the map is cleared. Saves write to the map and
 * the settings together, and logout saves null under all four keys.
 */
package account

import com.elvolio.xianying.bean.User
import com.elvolio.xianying.bean.UserChallenge
import com.elvolio.xianying.bean.UserInfo
import com.elvolio.xianying.bean.UserWithdrawal
import com.google.gson.Gson
import store.PrefsUtil

/** The signed-in user and the challenge and withdrawal state cached with it, kept in the settings. */
object UserManager {
    private val gson = Gson()
    private val cache = HashMap<String, Any?>()

    private fun <T> load(key: String, type: Class<T>): T? {
        // The check uses containsKey rather than a null test, so a key with nothing stored is
        // remembered as null and the settings are not read again.
        if (!cache.containsKey(key)) {
            cache[key] = PrefsUtil.getString(key, null)?.let { gson.fromJson(it, type) }
        }
        // Each key must always be read with the same class, because the cached object is cast
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        return cache[key] as T?
    }

    private fun save(key: String, value: Any?) {
        cache[key] = value
        PrefsUtil.putString(key, value?.let { gson.toJson(it) })
    }

    fun getUser(): User? = load("user", User::class.java)

    fun saveUser(user: User?) = save("user", user)

    fun getUserInfo(): UserInfo? = load("user_info", UserInfo::class.java)

    fun saveUserInfo(info: UserInfo?) = save("user_info", info)

    fun getChallenge(): UserChallenge? = load("user_challenge", UserChallenge::class.java)

    fun saveChallenge(challenge: UserChallenge?) = save("user_challenge", challenge)

    fun getWithdrawal(): UserWithdrawal? = load("user_withdrawal", UserWithdrawal::class.java)

    fun saveWithdrawal(withdrawal: UserWithdrawal?) = save("user_withdrawal", withdrawal)

    /** A new launch reads the state again from the settings. */
    fun resetLogoutState() = cache.clear()

    fun logout() {
        listOf("user", "user_info", "user_challenge", "user_withdrawal").forEach { save(it, null) }
    }
}
