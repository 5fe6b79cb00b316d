/*
 * Creates a pay order for a combo id and loads the list of pay combos, each by a POST whose
 * decoded answer goes to the callback.
 */
package api

import com.elvolio.xianying.bean.CsjPayListBean
import com.elvolio.xianying.bean.PayOrderBean
import http.HttpClient

object PayManager {
    /** The answer's sign goes to the drama SDK's pay. */
    fun createOrder(comboId: Int, cb: (PayOrderBean?) -> Unit) =
        HttpClient.getInstance().post(PayOrderBean::class.java, "/v1/pay/order", mapOf("combo_id" to comboId), cb)

    fun loadPayList(cb: (CsjPayListBean?) -> Unit) =
        HttpClient.getInstance().post(CsjPayListBean::class.java, "/v1/pay/list", cb = cb)
}
