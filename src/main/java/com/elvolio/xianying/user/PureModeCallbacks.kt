package com.elvolio.xianying.user

import account.UserManager
import dialog.ConfirmDialog
import http.HttpCallback
import util.ToastUtil

/** Confirmed: the switch turns on and 1 goes to the server; cancelled: pure mode stays off. */
class ConfirmPureModeCallback(private val activity: PrivacySettingActivity) : ConfirmDialog.Listener {
    override fun onConfirm() {
        activity.binding?.sbPureMode?.setChecked(true)
        activity.switchPureMode(1)
    }

    override fun onCancel() {
        activity.pureMode = false
    }
}

/** The server took the mode: the user keeps it as is_pure. */
class SwitchPureModeCallback(private val mode: Int, private val activity: PrivacySettingActivity) :
    HttpCallback<String?>() {
    override fun onSuccess(result: String?) {
        UserManager.getUser()?.let {
            it.is_pure = mode
            UserManager.saveUser(it)
        }
    }

    override fun onError(code: Int, message: String?) {
        ToastUtil.show(activity, message)
    }
}
