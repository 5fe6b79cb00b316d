/*
 * Posts a lottery draw and fetches the prize list, passing each decoded answer to the callback.
 */
package api

import com.elvolio.xianying.bean.LotteryBean
import com.elvolio.xianying.bean.LotteryItemBean
import com.google.gson.reflect.TypeToken
import http.HttpClient

object LotteryApi {
    fun drawLottery(cb: (LotteryBean?) -> Unit) =
        HttpClient.getInstance().post(LotteryBean::class.java, "/v1/lottery/draw", cb = cb)

    /**
     * A TypeToken carries the List element type, which a plain Class cannot express.
     */
    fun getLotteryList(cb: (List<LotteryItemBean>?) -> Unit) =
        HttpClient.getInstance().post(object : TypeToken<List<LotteryItemBean>>() {}.type, "/v1/lottery/list", cb = cb)
}
