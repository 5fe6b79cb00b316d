/*
 * Settings screen with a back arrow, a link to the privacy settings through Router, and a sign-out
 * button.
 */
package com.elvolio.xianying.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvolio.xianying.databinding.ActivitySettingBinding
import login.LoginManager
import router.Router

@Route(path = "/elvolio/setting")
class SettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.privacyItem.setOnClickListener { Router.navigate("/elvolio/privacySetting") }
        // Visibility is decided once in onCreate; a sign-in made while this screen stays open does
        // not bring the button back.
        binding.logoutButton.visibility = if (LoginManager.getInstance().isLoggedIn()) View.VISIBLE else View.GONE
        binding.logoutButton.setOnClickListener {
            // logout only tells the registered login listeners; the screen then closes.
            LoginManager.getInstance().logout()
            finish()
        }
    }

    companion object {
        /**
         * An explicit intent from an activity context, so no new-task flag is needed.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }
    }
}
