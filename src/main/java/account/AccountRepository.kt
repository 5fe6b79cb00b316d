/*
 * Sends the signed-in user's account requests through the shared HTTP client. Login and user-info
 * answers arrive as a UserProfile, and save() splits it into the four parts UserManager caches
 * before the caller's callback runs, so the callback already sees the new state. The other calls
 * hand the decoded answer straight to the given HttpCallback.
 */
package account

import com.elvolio.xianying.bean.AuthRealNameBean
import com.elvolio.xianying.bean.User
import com.elvolio.xianying.bean.UserProfile
import http.HttpCallback
import http.HttpClient

/** The signed-in user's calls to the server. */
object AccountRepository {
    /**
     * This is a getter, not a stored value, so each use fetches the client instance again.
     */
    private val http get() = HttpClient.getInstance()

    /** Refreshes the cached user; a visitor gets null and no request is made. */
    fun fetchUserInfo(cb: ((UserProfile?) -> Unit)?) {
        if (UserManager.getUser() == null) {
            cb?.invoke(null)
            return
        }
        http.post<UserProfile>(UserProfile::class.java, "/v1/user/info") {
            save(it)
            cb?.invoke(it)
        }
    }

    fun login(authCode: String, cb: (UserProfile?) -> Unit) {
        http.post<UserProfile>(UserProfile::class.java, "/v1/user/login", mapOf("code" to authCode)) {
            save(it)
            cb(it)
        }
    }

    fun sendSmsCode(phone: String, cb: HttpCallback<String?>) =
        http.request(String::class.java, "/v1/sms/send", mapOf("phone" to phone), cb)

    fun authRealName(phone: String, code: String, name: String, idCardNo: String, cb: HttpCallback<AuthRealNameBean>) =
        http.request(AuthRealNameBean::class.java, "/v1/user/real_name",
            mapOf("phone" to phone, "code" to code, "name" to name, "id_card" to idCardNo), cb)

    fun bindInviteCode(code: String, cb: HttpCallback<User?>) =
        http.request(User::class.java, "/v1/user/bind", mapOf("code" to code), cb)

    /** The data of the answer is the new nickname. */
    fun updateNickname(name: String, cb: HttpCallback<String>) =
        http.request(String::class.java, "/v1/user/nickname", mapOf("nickname" to name), cb)

    fun updatePureMode(mode: Int, cb: HttpCallback<String?>) =
        http.request(String::class.java, "/v1/user/pure", mapOf("is_pure" to mode), cb)

    private fun save(profile: UserProfile?) {
        // A null answer leaves every cached part untouched.
        if (profile == null) return
        // Each part is written even when it is null, so a profile that lacks a part clears that
        // part from the cache.
        UserManager.saveUser(profile.user)
        UserManager.saveUserInfo(profile.user_info)
        UserManager.saveChallenge(profile.user_challenge)
        UserManager.saveWithdrawal(profile.user_withdrawal)
    }
}
