/*
 * Applies for a withdrawal of a red_packet amount and fetches share information, each by a POST
 * that decodes the answer for the callback.
 */
package api

import com.elvolio.xianying.bean.ShareBean
import com.elvolio.xianying.bean.WithdrawResultBean
import http.HttpClient

object WithdrawApi {
    fun withdraw(redPacket: Long, cb: (WithdrawResultBean?) -> Unit) =
        HttpClient.getInstance().post(WithdrawResultBean::class.java, "/v1/withdrawal/apply", mapOf("red_packet" to redPacket), cb)

    fun fetchShareBean(cb: (ShareBean?) -> Unit) =
        HttpClient.getInstance().post(ShareBean::class.java, "/v1/share/info", cb = cb)
}
