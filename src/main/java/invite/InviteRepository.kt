package invite

import com.elvolio.xianying.bean.AqbShareBean
import http.HttpClient

object InviteRepository {
    /** The invite poster: inviteImage is a Base64 image. */
    fun fetchShareBean(cb: (AqbShareBean?) -> Unit) =
        HttpClient.getInstance().post(AqbShareBean::class.java, "/v1/invite/share", cb = cb)
}
