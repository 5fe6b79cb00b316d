/*
 * Drives the task tab. It fills a header from account and challenge data cached in UserManager,
 * then, when asked, fetches the challenge list and the reward list through TaskRepository and
 * binds them into two RecyclerViews. loadData is the one refresh path: it runs from visibility
 * callbacks in onResume and onHiddenChanged, from wallet or balance events, and after lottery or
 * submission results in dialogs. Header and list taps check LoginManager first and open a login
 * dialog when signed out; otherwise they open a dialog chosen from the challenge's status fields.
 * EventBus and ListenerRegistry registration follows the tab being shown, created, hidden or
 * destroyed.
 */
package com.elvolio.xianying.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppRuntime
import com.elvolio.aiquba.R
import com.elvolio.xianying.bean.UserChallenge
import com.elvolio.xianying.databinding.FragmentTaskBinding
import com.elvolio.xianying.main.adapter.ChallengeListAdapter
import com.elvolio.xianying.user.adapter.WithdrawLogAdapter as WithdrawRecordAdapter
import com.elvolio.xianying.view.HomeFloatView
import config.AppConfig
import dialog.LoginDialog
import dialog.PocketMoneyDialog
import dialog.PosterDialog
import dialog.TaskTipDialog
import dialog.WxLoginDialog
import event.BalanceChangedEvent
import event.WalletChangedEvent
import eventbus.Event
import eventbus.EventBus
import eventbus.EventSubscriber
import login.ListenerRegistry
import login.LoginListener
import login.LoginManager
import repository.TaskRepository
import router.Router
import span.SpanBuilder
import account.UserManager
import util.DisplayUtil
import util.ImageLoader
import util.ToastUtil
import watcher.VisibilityWatcher

class TabTaskFragment : Fragment(), LoginListener,EventSubscriber {

    /**
     * Created in onCreateView. Every access goes through ?., so UI updates are skipped while no
     * view has been inflated.
     */
    private var binding: FragmentTaskBinding? = null

    /**
     * Built lazily from the first non-empty result and reused afterwards. Later results are
     * swapped in with setList or setNewData, so each RecyclerView keeps the same adapter instance.
     */
    private var challengeAdapter: ChallengeListAdapter? = null
    private var withdrawAdapter: WithdrawRecordAdapter? = null
    /**
     * True until the first visibility callback after onResume. That first load is flagged
     * fromCache, which can open the challenge tip dialog; later resumes pass false.
     */
    private var firstLoad = true

    /**
     * Picks a TaskTipDialog type from the challenge's status and, for status 20, from
     * daily_status. A null challenge or an unlisted status shows nothing. For example, status 20
     * with daily_status 15 gives type 4 with the ad button text, and daily_status 0 falls through
     * to type 1. Uses context!!, so it must only be called while the fragment is attached.
     */
    private fun showChallengeDialog(challenge: UserChallenge?) {
        if (challenge == null) return
        when (challenge.status) {
            10 -> {
                val tipDialog = TaskTipDialog(
                    context!!,
                    challenge.activity_name,
                    challenge.activity_desc,
                    type = 3
                )
                tipDialog.show()
            }
            20 -> {
                when (challenge.daily_status) {
                    10, 15 -> {
                        val dailyDialog = TaskTipDialog(
                            context!!,
                            challenge.daily_tips,
                            buttonText = challenge.ad_tips_text,
                            type = 4
                        )
                        dailyDialog.show()
                    }
                    20 -> {
                        val dailyDialog = TaskTipDialog(
                            context!!,
                            challenge.daily_tips ?: "",
                            type = 5
                        )
                        dailyDialog.show()

                    }
                    else -> {
                        val dailyDialog = TaskTipDialog(
                            context!!,
                            challenge.daily_tips ?: "",
                            type = 1
                        )
                        dailyDialog.show()
                    }
                }
            }
            30 -> {
                val tipDialog = TaskTipDialog(
                    context!!,
                    challenge.bar_tips ?: "",
                    type = 2
                )
                tipDialog.show()
            }
            // Statuses 35 and 33 differ only in dialog type. Both reload the header and lists once
            // the dialog reports a lottery result, so the tab shows the updated state.
            35 -> {
                val tipDialog = TaskTipDialog(
                    context!!,
                    challenge.bar_tips ?: "",
                    type = 7,
                    onLotteryResult = {
                        loadData(true)
                    }
                )
                tipDialog.show()
            }
            33 -> {
                val tipDialog = TaskTipDialog(
                    context!!,
                    challenge.bar_tips ?: "",
                    type = 8,
                    onLotteryResult = {
                        loadData(true)
                    }
                )
                tipDialog.show()
            }
            40 -> {
                 // The submission result arrives asynchronously. A null result shows nothing and
                 // leaves withdrawal data as it was. A non-null result shows a toast and, while the
                 // tab is attached, a dialog, updates the cached withdrawal, and reloads the lists.
                 TaskRepository.submitChallengeTask { submitChallengeBean ->
                     if (submitChallengeBean != null) {
                         ToastUtil.show(submitChallengeBean.message)
                         context?.let {
                             val tipDialog = TaskTipDialog(
                                 it,
                                 submitChallengeBean.message ?: "",
                                 type = 1
                             )
                             tipDialog.show()
                         }

                         // The withdrawal is cached before loadData runs, because loadData reads
                         // the month and total figures from UserManager, not from this response.
                         UserManager.saveWithdrawal(submitChallengeBean.user_withdrawal)

                         loadData(true)
                     }
                }
            }
        }
    }

    /**
     * Returns early for an empty string. Otherwise it puts the text on the system clipboard under
     * the label cpc and shows a toast.
     */
    private fun copyToClipboard(content: String) {
        if (TextUtils.isEmpty(content)) return
        val clipboard =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("cpc", content)
        clipboard.setPrimaryClip(clipData)
        ToastUtil.show("已复制到剪切板")
    }

    /**
     * Exposes the balance TextView to callers outside this fragment. It is null until the view has
     * been inflated.
     */
    fun getBalanceView(): TextView? {
        return binding?.textMoney
    }

    /**
     * Refreshes the header synchronously from cached UserManager state on every call. Only when
     * loadLists is true does it fetch both lists asynchronously. fromCache affects nothing but the
     * challenge-tip popup further down.
     */
    private fun loadData(loadLists: Boolean, fromCache: Boolean = false) {
        val topVersion2 = AppConfig.isTaskVersion2Enabled()
        // Style 2 needs both flags to be on; if either is off, style 1 is shown.
        if (topVersion2 && AppConfig.isTaskVersion2Visible()) {
            //启用任务页顶部样式2
            binding?.layoutTaskTopVersion1?.visibility = View.GONE
            binding?.layoutTaskTopVersion2?.visibility = View.VISIBLE
        } else {
            binding?.layoutTaskTopVersion1?.visibility = View.VISIBLE
            binding?.layoutTaskTopVersion2?.visibility = View.GONE
        }

        binding?.textTask?.text = Html.fromHtml(UserManager.getChallenge()?.bar_text ?: "")
        binding?.textTaskButton?.text = UserManager.getChallenge()?.button_text ?: ""
        binding?.textWithdrawButton?.text = "${UserManager.getChallenge()?.amount ?: 0}元"

        // A one-day challenge hides the bar_text line. Any other value, including no cached
        // challenge (null is not equal to 1), shows it.
        if (UserManager.getChallenge()?.total_days == 1) {
            binding?.textTask?.visibility = View.GONE
        } else {
            binding?.textTask?.visibility = View.VISIBLE
        }
        // Each figure falls back to 0.0 when no withdrawal is cached.
        binding?.textMonthWithdrawal?.text = "${UserManager.getWithdrawal()?.month_rmb ?: "0.0"}"
        binding?.textTotalWithdrawal?.text = "${UserManager.getWithdrawal()?.total_rmb ?: "0.0"}"

        // A non-empty avatar value is appended to AppConfig.imageBaseUrl. A missing or empty value
        // loads the bundled default head image instead.
        if (!TextUtils.isEmpty(UserManager.getUser()?.avatar)) {
            ImageLoader.get().load(binding?.imageHead, "${AppConfig.imageBaseUrl}${UserManager.getUser()?.avatar}")
        } else {
            ImageLoader.get().loadRes(binding?.imageHead, R.mipmap.icon_default_head)
        }
        if (TextUtils.isEmpty(UserManager.getUser()?.nickname)) {
            binding?.textName?.text = "请登录"
        } else {
            binding?.textName?.text = UserManager.getUser()?.nickname ?: ""
        }

        // vip_time text is set only for VIP users; its visibility is toggled separately by tapping
        // imageVip.
        if (UserManager.getUser()?.is_vip == 1) {
            binding?.imageVip?.visibility = View.VISIBLE
            //显示大会员时间
            binding?.textVipTime?.text = "VIP有效时间:${UserManager.getUser()?.vip_time}"
        } else {
            binding?.imageVip?.visibility = View.GONE
        }

        if (TextUtils.isEmpty(UserManager.getUser()?.invite_code)) {
            binding?.textInviteCode?.visibility = View.GONE
        } else {
            binding?.textInviteCode?.visibility = View.VISIBLE
        }

        binding?.textInviteCode?.text = SpanBuilder.create()
            .append("邀请码：${UserManager.getUser()?.invite_code ?: ""}")
            .append(" 复制")
            .setSize(12)
            .setForegroundColor(ContextCompat.getColor(AppRuntime.getInstance().getContext(), R.color.color_FFE200))
            .build()

        // 当金额长度超过4个字符时，调整TextView的textSize
        val textLength = (UserManager.getUser()?.amount?.length ?: 0)
        // Example: amount 12345.6 has length 7, giving 14; amount 88.8 has length 4, giving 16.
        // The value is converted from sp to pixels and applied with the PX unit, so those two
        // steps must stay paired.
        val textSize = if (textLength > 4) {
            14f
        } else {
            16f
        }
        binding?.textMoney?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            DisplayUtil.sp2px(AppRuntime.getInstance().getContext(), textSize)
        )

        binding?.textMoney?.text = "${UserManager.getUser()?.amount ?: "0"}元"

        // Layout managers are attached once; later calls keep the existing ones.
        if (binding?.taskRecyclerView?.layoutManager == null) {
            binding?.taskRecyclerView?.layoutManager = LinearLayoutManager(context)
        }

        if (binding?.recyclerviewWithdrawPerson?.layoutManager == null) {
            binding?.recyclerviewWithdrawPerson?.layoutManager = LinearLayoutManager(context)
        }

        // fromCache 为 true 时，满足条件会弹出挑战提示
        if (loadLists) {
            // A null response changes nothing in the list area, and the header set above stays as
            // it is.
            TaskRepository.loadChallengeList { data ->
                data?.let {
                    binding?.layoutMoneyTips?.visibility = View.VISIBLE

                    binding?.textMoneyCountTip?.text = activity?.getString(R.string.aqb_challenge_tip1, it.total_num.toString())
                    // The remaining count is total_num minus finished_num; for example, 10 and 3
                    // give 7.
                    binding?.textMoneyCount?.text = activity?.getString(R.string.aqb_challenge_tip2, (it.total_num - it.finished_num).toString())
                    binding?.webviewRule?.loadData(it.rule_desc, "text/html", "UTF-8")
                    // A null or empty list leaves the adapter and any earlier rows untouched.
                    if (!it.list.isNullOrEmpty()) {
                        if (challengeAdapter == null) {
                            challengeAdapter = ChallengeListAdapter(it.list)
                            challengeAdapter?.setOnItemClickListener { adapter, _, position ->
                                if (!LoginManager.getInstance().isLoggedIn()) {
                                    LoginDialog(context!!, 2).show()
                                    return@setOnItemClickListener
                                }
                                // Reads the item from the adapter's current data rather than from
                                // the list captured at creation, so it matches rows replaced by
                                // later setList calls.
                                val challenge = challengeAdapter?.data?.get(position) ?: return@setOnItemClickListener
                                showChallengeDialog(challenge)
                            }
                            binding?.taskRecyclerView?.adapter = challengeAdapter
                        } else {
                            challengeAdapter?.setList(it.list)
                        }
                    }
                    // Only a load flagged fromCache, with the response's is_challenge_tips equal
                    // to 1, opens the floating challenge dialog. Reloads after events or dialogs
                    // pass false and never open it.
                    if (fromCache && it.is_challenge_tips == 1) {
                        context?.let { ctx ->
                            HomeFloatView.showChallengeDialog(ctx, UserManager.getChallenge(), 0)
                        }
                    }
                }
            }

            // With the reward list disabled, the rules section is shown at once. With it enabled,
            // the rules appear only after a non-null reward response arrives.
            if (AppConfig.isRewardListEnabled()) {
                TaskRepository.loadRewardList { data ->
                    data?.let {
                        // An empty reward list hides the whole withdrawal record block, but the
                        // rules section is still revealed below.
                        if (!it.list.isNullOrEmpty()) {
                            binding?.layoutWithdrawRecord?.visibility = View.VISIBLE
                            if (!it.tips.isNullOrEmpty()) {
                                binding?.textWithdrawPersonTip?.text = Html.fromHtml(it.tips)
                                binding?.textWithdrawPersonTip?.visibility = View.VISIBLE
                            } else {
                                binding?.textWithdrawPersonTip?.visibility = View.GONE
                            }
                            if (withdrawAdapter == null) {
                                withdrawAdapter = WithdrawRecordAdapter(it.list)
                                binding?.recyclerviewWithdrawPerson?.adapter = withdrawAdapter
                            } else {
                                withdrawAdapter?.setNewData(it.list)
                            }
                        } else {
                            binding?.layoutWithdrawRecord?.visibility = View.GONE
                        }
                        binding?.layoutRules?.visibility = View.VISIBLE
                    }
                }
            } else {
                binding?.layoutRules?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Registers for events and login callbacks, then wires the click handlers. It is called from
     * onCreateView right after binding is set, because every handler reads binding.
     */
    private fun initListeners() {
        EventBus.get().register(this)
        ListenerRegistry.register(this)
        binding?.imageSetting?.setOnClickListener {
            Router.navigate("/elvolio/setting")
        }
        binding?.textMoreRule?.setOnClickListener {
            // Scrolls the outer scroll view so the rules section sits at the top. Falls back to 0
            // if the layout is absent.
            val top = binding?.layoutRuleRoot?.top ?: 0
            binding?.scrollLayout?.smoothScrollTo(0, top)
        }

        // Signed-out users get WxLoginDialog; signed-in users get the poster dialog, provided an
        // activity is attached.
        binding?.textFillInviteCode?.setOnClickListener {
            if (!LoginManager.getInstance().isLoggedIn()) {
                activity?.let { WxLoginDialog(it).show() }
            } else if (activity != null) {
                PosterDialog.loadAndShow(activity!!)
            }
        }
        binding?.imageHead?.setOnClickListener {
            if (!LoginManager.getInstance().isLoggedIn()) {
                activity?.let { WxLoginDialog(it).show() }
            }
        }

        binding?.textName?.setOnClickListener {
            if (!LoginManager.getInstance().isLoggedIn()) {
                activity?.let { WxLoginDialog(it).show() }
            }
        }
        // Signed-out users get LoginDialog; signed-in users get the pocket money withdrawal list
        // for the current cached user.
        binding?.layoutLeft?.setOnClickListener {
            if (!LoginManager.getInstance().isLoggedIn()) {
                activity?.let {
                    val loginDialog = LoginDialog(it, 1)
                    loginDialog.show()
                }
            } else{
                context?.let { PocketMoneyDialog.fetchWithdrawList(it, UserManager.getUser()) }
            }
        }
        // Acts like a list-item tap for the cached current challenge. The early context check
        // keeps the later context!! from throwing.
        binding?.layoutRight?.setOnClickListener {
            if (context == null) return@setOnClickListener
            if (!LoginManager.getInstance().isLoggedIn()) {
                val loginDialog = LoginDialog(context!!, 2)
                loginDialog.show()
                return@setOnClickListener
            }
            showChallengeDialog(UserManager.getChallenge())
        }
        binding?.textInviteCode?.setOnClickListener {
            copyToClipboard(UserManager.getUser()?.invite_code ?: "")
        }
        // 点击切换vip时间的显示
        binding?.imageVip?.setOnClickListener {
            if (binding?.textVipTime?.visibility == View.VISIBLE) {
                binding?.textVipTime?.visibility = View.GONE
            } else {
                binding?.textVipTime?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Wallet and balance events reload the header and lists only while the tab is on screen and a
     * challenge is cached. All other events are ignored.
     */
    override fun onEvent(event: Event) {
        if (event is WalletChangedEvent || event is BalanceChangedEvent) {
            if (isVisible && !isHidden) {
                if (UserManager.getChallenge() != null) {
                    loadData(true)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTaskBinding.inflate(inflater, container, false)
        val root = binding!!.root
        // A clickable root consumes touches, so they do not fall through to views behind this
        // fragment.
        root.isClickable = true
        initListeners()
        return root
    }


    /**
     * Unregisters from both registries. This pairs with the registration in initListeners and
     * onHiddenChanged.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.get().unregister(this)
        ListenerRegistry.unregister(this)
    }

    /**
     * Registers when shown and unregisters when hidden, so events and login callbacks reach the
     * tab only while it is displayed. Each show starts a VisibilityWatcher on the float view. Its
     * callback loads the lists only when the view is visible, and always passes fromCache as true.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isHidden) {
            //visible
            EventBus.get().register(this)
            ListenerRegistry.register(this)
            VisibilityWatcher.watch(binding?.homeFloatView, null) { visible ->
                loadData(visible, true)
            }
        } else {
            EventBus.get().unregister(this)
            ListenerRegistry.unregister(this)
        }

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            // For a shown tab, the first visibility callback after a resume loads with fromCache
            // equal to firstLoad and then clears the flag, so every later callback passes false.
            VisibilityWatcher.watch(binding?.homeFloatView, null) { visible ->
                loadData(visible, firstLoad)
                firstLoad = false
            }
        }
    }

    /**
     * Empty: the start and stop load notifications need no work here.
     */
    override fun onStartLoad() {
    }

    override fun onStopLoad() {
    }
}
