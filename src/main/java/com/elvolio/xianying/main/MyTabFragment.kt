/*
 * Builds the "My" tab: it inflates the layout, hooks each entry to a route or a dialog, and keeps
 * a login listener that closes any open login dialog. The listener is registered when the view is
 * created and unregistered in onDestroyView, so each view instance pairs one registration with one
 * removal. The header style is re-applied through refreshTabVisibility both when the tab is shown
 * after being hidden and on resume while it is visible.
 */
package com.elvolio.xianying.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elvolio.xianying.databinding.FragmentMyBinding
import com.elvolio.xianying.user.SettingActivity
import config.AppConfig
import dialog.FollowQrcodeDialog
import dialog.PosterDialog
import dialog.WxLoginDialog
import login.ListenerRegistry
import login.LoginListener
import router.Router

/**
 * 我的页面 Fragment。
 */
class MyTabFragment : Fragment() {

    private var binding: FragmentMyBinding? = null

    /** 登录弹窗，登录后关闭 */
    private var loginDialog: WxLoginDialog? = null

    private val loginListener = object : LoginListener {
        override fun onLogin() {
            loginDialog?.dismiss()
        }

        override fun onLogout() {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyBinding.inflate(inflater, container, false)
        val root = binding!!.root
        // A clickable root consumes touches, so they do not fall through to views underneath.
        root.isClickable = true
        bindClickListeners()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ListenerRegistry.unregister(loginListener)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide and show do not trigger onResume, so both this hook and onResume refresh the
        // header.
        if (!isHidden) {
            refreshTabVisibility()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            refreshTabVisibility()
        }
    }

    /**
     * Called from onCreateView, so the registration here repeats for each new view and relies on
     * onDestroyView to remove it.
     */
    private fun bindClickListeners() {
        // 注册登录监听：登录后关闭登录弹窗
        ListenerRegistry.register(loginListener)

        // 按配置隐藏历史记录入口
        if (AppConfig.isHistoryHidden()) {
            binding?.historyItem?.visibility = View.GONE
        }

        // 用户信息
        binding?.userInfoItem?.setOnClickListener { v -> onUserInfoClick(v) }
        // 设置
        binding?.settingItem?.setOnClickListener { v -> onSettingsClick(v) }
        // 历史记录
        binding?.historyItem?.setOnClickListener { v -> onHistoryClick(v) }
        // 提现记录
        binding?.withdrawRecordItem?.setOnClickListener { v -> onWithdrawRecordClick(v) }
        // 充值
        binding?.payItem?.setOnClickListener { v -> onPayClick(v) }
        // 海报
        binding?.posterItem?.setOnClickListener { v -> onPosterClick(v) }
        // 关注二维码
        binding?.followItem?.setOnClickListener { v -> onFollowClick(v) }
        // 设置页
        binding?.settingButton?.setOnClickListener { v -> onOpenSettingClick(v) }
    }

    private fun onUserInfoClick(view: View) {
        // User info, history and withdraw records open only when WxLoginDialog.checkLoggedIn returns
        // true.
        if (WxLoginDialog.checkLoggedIn(activity)) {
            Router.navigate("/elvolio/user/info")
        }
    }

    private fun onSettingsClick(view: View) {
        Router.navigate("/elvolio/setting")
    }

    private fun onHistoryClick(view: View) {
        if (WxLoginDialog.checkLoggedIn(activity)) {
            Router.navigate("/elvolio/history")
        }
    }

    private fun onWithdrawRecordClick(view: View) {
        if (WxLoginDialog.checkLoggedIn(activity)) {
            Router.navigate("/elvolio/withdraw/Record")
        }
    }

    private fun onFollowClick(view: View) {
        // context is null once the fragment is detached, and the click then does nothing.
        val ctx = context ?: return
        FollowQrcodeDialog(ctx).show()
    }

    private fun onPosterClick(view: View) {
        val ctx = context ?: return
        PosterDialog.loadAndShow(ctx)
    }

    private fun onPayClick(view: View) {
        // Pay and settings open without the login check used for user info, history and withdraw
        // records.
        Router.navigate("/elvolio/pay")
    }

    private fun onOpenSettingClick(view: View) {
        // settingButton opens SettingActivity directly, while settingItem goes through the
        // /elvolio/setting route.
        val act = activity ?: return
        SettingActivity.start(act)
    }

    fun refreshTabVisibility() {
        when {
            // Style 1 swaps the default header for the style image, and any other value shows the
            // default header. INVISIBLE keeps each view's layout space, so the swap does not shift
            // the items below.
            AppConfig.getMyTabStyle() == 1 -> {
                binding?.defaultHeader?.visibility = View.INVISIBLE
                binding?.styleImage?.visibility = View.VISIBLE
            }

            else -> {
                binding?.defaultHeader?.visibility = View.VISIBLE
                binding?.styleImage?.visibility = View.INVISIBLE
            }
        }
    }
}
