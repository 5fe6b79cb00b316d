package repository

import com.elvolio.xianying.bean.ChallengeTaskListBean
import com.elvolio.xianying.bean.RewardListBean
import com.elvolio.xianying.bean.SubmitChallengeBean
import com.elvolio.xianying.bean.UserChallenge
import http.HttpClient

/** The daily challenge's calls to the server. */
object TaskRepository {
    private val http get() = HttpClient.getInstance()

    fun loadChallengeList(cb: (ChallengeTaskListBean?) -> Unit) =
        http.post(ChallengeTaskListBean::class.java, "/v1/challenge/list", cb = cb)

    fun loadRewardList(cb: (RewardListBean?) -> Unit) =
        http.post(RewardListBean::class.java, "/v1/reward/list", cb = cb)

    fun submitChallengeTask(cb: (SubmitChallengeBean?) -> Unit) =
        http.post(SubmitChallengeBean::class.java, "/v1/challenge/submit", cb = cb)

    /** A reward ad was watched with this ecpm; answers the challenge after it. */
    fun showAdVideo(ecpm: String, cb: (UserChallenge?) -> Unit) =
        http.post(UserChallenge::class.java, "/v1/challenge/ad_video", mapOf("ecpm" to ecpm), cb)

    /** cb runs whatever the answer. */
    fun reportEcpm(ecpm: String, cb: () -> Unit) =
        http.post<Any>(Any::class.java, "/v1/ad/ecpm", mapOf("ecpm" to ecpm)) { cb() }

    /** The waiting time of a status-20 day is over; answers the challenge after it. */
    fun reportWait(cb: (UserChallenge?) -> Unit) =
        http.post(UserChallenge::class.java, "/v1/challenge/report", cb = cb)
}
