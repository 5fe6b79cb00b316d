/*
 * Settings screen for two privacy switches: personalized ads, stored locally in preferences, and
 * pure mode, tied to the logged-in user's is_pure value. Turning pure mode on opens a
 * ConfirmDialog whose listener is given this activity. Turning it off updates the switch and calls
 * switchPureMode(2) right away. The companion object lets other screens ask whether the user is
 * pure and set view visibility to match.
 */
package com.elvolio.xianying.user

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvolio.mylibrary.views.titltbar.TitleBar
import com.elvolio.xianying.databinding.ActivityPrivacySettingBinding
import com.elvolio.xianying.view.HomeFloatView
import com.elvolio.xianying.view.TaskView
import base.Logger
import login.LoginManager
import dialog.ConfirmDialog
import dialog.WxLoginDialog
import store.PrefsUtil
import config.AppConfig
import com.elvolio.mylibrary.views.titltbar.TitleBarListener
import account.AccountRepository
import account.UserManager

@Route(path = "/elvolio/privacySetting")
class PrivacySettingActivity : AppCompatActivity() {
    var binding: ActivityPrivacySettingBinding? = null
    var pureMode = false
    private var dialog: ConfirmDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityPrivacySettingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.titleBar?.setOnTitleBarListener(object : TitleBarListener {
            override fun onLeftClick(v: TitleBar?) {
                super.onLeftClick(v)
                finish()
            }
        })
        // 个性化广告和推荐
        val personalizedValue = PrefsUtil.getBoolean("key_personalization", true)
        binding?.sbPersonalization?.setChecked(personalizedValue)
        binding?.sbPersonalization?.setOnCheckedChangeListener { _, isChecked ->
            PrefsUtil.putBoolean("key_personalization", isChecked)
        }

        // 开启纯净模式
        pureMode = LoginManager.getInstance().isLoggedIn() && UserManager.getUser()?.is_pure == 1
        binding?.sbPureMode?.setChecked(pureMode)
        binding?.llPureMode?.setOnClickListener click@{
            if (!WxLoginDialog.checkLoggedIn(this@PrivacySettingActivity)) return@click
            // The flag flips before any confirmation. On the enabling path this code does not
            // touch the switch and leaves that to the dialog listener.
            pureMode = !pureMode
            if (pureMode) {
                dialog = ConfirmDialog(this@PrivacySettingActivity,
                    "开启纯净模式无法参与活动奖励",
                    "确认是否开启",
                    listener = ConfirmPureModeCallback(this))
                dialog?.show()
            } else {
                binding?.sbPureMode?.setChecked(pureMode)
                // 2 is the is_pure value that updateViewVisibility treats as visible.
                switchPureMode(2)
            }
        }
    }

    /**
     * Sends the given mode to the account repository, and SwitchPureModeCallback receives both the
     * value and this activity.
     */
    fun switchPureMode(pureMode: Int) {
        AccountRepository.updatePureMode(pureMode, SwitchPureModeCallback(pureMode, this))
    }



    companion object {
        fun isPureUser(): Boolean {
            // True if either the app-wide config is in pure mode or the user's is_pure is 1.
            return AppConfig.isPureMode() || UserManager.getUser()?.is_pure == 1
        }

        fun updateViewVisibility(view: View?) {
            Logger.debug("rocs", "view=" + view)
            // 所有功能隐藏
            view?.setVisibility(View.GONE)
            if (UserManager.getUser()?.is_pure==1) {
                view?.setVisibility(View.GONE)
            } else if (UserManager.getUser()?.is_pure==2) {
                view?.setVisibility(View.VISIBLE)
            }
            // 任务动态
            if (view is TaskView) {
                // TaskView ignores is_pure. Its visibility depends only on AppConfig.isPureMode
                // and overrides the result above.
                if (AppConfig.isPureMode()) {
                    view.setVisibility(View.GONE)
                } else {
                    view.setVisibility(View.VISIBLE)
                }
            }
            if (view is HomeFloatView) {
                // HomeFloatView is hidden only when app pure mode is on and the float is disabled.
                // Otherwise it is shown, which also overrides is_pure.
                if (AppConfig.isPureMode() && !AppConfig.isFloatEnabled()) {
                    view.setVisibility(View.GONE)
                } else {
                    view.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
