/*
 * Fetches one page of the reward log by POST, sending page and page_size and decoding a
 * RewardLogBean.
 */
package api

import com.elvolio.xianying.bean.RewardLogBean
import http.HttpClient

object WithdrawLogApi {
    /** Pages are 1-based. */
    fun getRewardLog(page: Int, pageSize: Int, cb: (RewardLogBean?) -> Unit) =
        HttpClient.getInstance().post(RewardLogBean::class.java, "/v1/withdrawal/log", mapOf("page" to page, "page_size" to pageSize), cb)
}
