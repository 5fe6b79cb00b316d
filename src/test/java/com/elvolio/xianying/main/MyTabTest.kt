/*
 * Robolectric test of the my tab's entries with myTabStyle 1 and is_hide_drama set. It checks
 * which header and history views show. For a visitor, each sign-in-only entry must open a
 * WxLoginDialog and start no activity. Once signed in, each entry must open its activity or
 * dialog.
 */
package com.elvolio.xianying.main

import android.view.View
import android.widget.RadioGroup
import com.elvolio.aiquba.R
import com.elvolio.xianying.TestSupport
import com.elvolio.xianying.bean.App
import com.elvolio.xianying.user.*
import com.google.gson.Gson
import config.AppConfig
import dialog.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    @Test
    fun entriesOpen() {
        TestSupport.start()
        AppConfig.myTabStyle = 1
        AppConfig.app = Gson().fromJson("{\"is_hide_drama\":1}", App::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Checking tab_my shows the my fragment, so its views can be clicked.
        main.requireViewById<RadioGroup>(R.id.bottom_navigation).check(R.id.tab_my)
        TestSupport.settle()
        fun v(id: Int) = main.requireViewById<View>(id)
        fun open(id: Int): String? {
            v(id).performClick()
            // nextStartedActivity removes the intent it returns, so each call sees only the start
            // caused by its own click, or null.
            return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
        }
        // Under these settings the default header is INVISIBLE, the style image VISIBLE and the
        // history item GONE; performClick still reaches the gone item below.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.GONE),
            listOf(R.id.default_header, R.id.style_image, R.id.history_item).map { v(it).visibility })
        val signed = listOf(R.id.user_info_item, R.id.history_item, R.id.withdraw_record_item)
        for (id in signed) {
            assertEquals(null, open(id))
            assertEquals(WxLoginDialog::class.java, ShadowDialog.getLatestDialog().javaClass)
        }
        TestSupport.signIn()
        assertEquals(
            listOf(UserInfoActivity::class, HistoryActivity::class, WithdrawLogActivity::class,
                SettingActivity::class, SettingActivity::class, PayActivity::class).map { it.java.name },
            (signed + listOf(R.id.setting_item, R.id.setting_button, R.id.pay_item)).map { open(it) })
        v(R.id.follow_item).performClick()
        assertEquals(FollowQrcodeDialog::class.java, ShadowDialog.getLatestDialog().javaClass)
        v(R.id.poster_item).performClick()
        // The poster dialog appears after background work, so the test waits for it instead of
        // checking at once.
        TestSupport.await { ShadowDialog.getLatestDialog() is PosterDialog }
    }
}
