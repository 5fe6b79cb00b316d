/*
 * Shows the stored user's avatar, nickname and id, and lets the nickname be edited in a dialog
 * that saves it back to UserManager.
 */
package com.elvolio.xianying.user

import account.UserManager
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvolio.aiquba.R
import com.elvolio.xianying.databinding.ActivityUserInfoBinding
import config.AppConfig
import dialog.InputContentDialog
import util.ImageLoader

@Route(path = "/elvolio/user/info")
class UserInfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        val user = UserManager.getUser()
        // A null user or an empty avatar falls back to the bundled default head; otherwise the
        // avatar path is appended to the image base URL with no separator added.
        if (TextUtils.isEmpty(user?.avatar)) {
            ImageLoader.get().loadRes(binding.ivAvatar, R.mipmap.icon_default_head)
        } else {
            ImageLoader.get().load(binding.ivAvatar, "${AppConfig.imageBaseUrl}${user?.avatar}")
        }
        binding.tvNickname.text = user?.nickname ?: ""
        // With no user the label shows with nothing after it.
        binding.tvUserId.text = "ID：${user?.user_id ?: ""}"
        binding.tvNickname.setOnClickListener {
            InputContentDialog(this, binding.tvNickname.text.toString()) { name ->
                binding.tvNickname.text = name
                // The user is read again at save time and saved as a copy with the new name; with
                // no user the name changes on screen only.
                UserManager.getUser()?.let { UserManager.saveUser(it.copy(nickname = name)) }
            }.show()
        }
    }
}
