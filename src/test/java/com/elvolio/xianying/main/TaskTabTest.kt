/*
 * Robolectric tests of the task tab in MainActivity, reached through FragmentTaskBinding on the
 * fragment tagged task. They cover the header before login, after login and after user or wallet
 * changes. They cover the challenge and withdrawal lists, the TaskTipDialog type that each
 * challenge status picks, and the floating view's text and taps. They also check that destroyed
 * tabs release their listeners and what the tip dialogs contain. Each test starts from
 * TestSupport.start, so server data, listeners, the wait timer and the AppConfig flags are fresh.
 */
package com.elvolio.xianying.main

import account.UserManager
import android.content.ClipboardManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.KeyEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import com.elvolio.aiquba.R
import com.elvolio.xianying.TestSupport
import com.elvolio.xianying.bean.LotteryBean
import com.elvolio.xianying.databinding.FragmentTaskBinding
import com.elvolio.xianying.user.SettingActivity
import com.elvolio.xianying.view.HomeFloatView
import com.google.gson.Gson
import dialog.*
import event.RefreshEvent
import event.WalletChangedEvent
import eventbus.EventBus
import login.ListenerRegistry
import java.time.Duration
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import timer.WaitTimer

@RunWith(RobolectricTestRunner::class)
class TaskTabTest {
    @Before
    fun setUp() {
        TestSupport.start()
    }

    /**
     * Waits for AppConfig.app before opening MainActivity, so the screen starts with the config
     * already present. settle then lets the tab's first requests answer before any assertion.
     */
    private fun tab(): FragmentTaskBinding {
        if (AppConfig.app == null) AppConfig.loadTencentConfig()
        TestSupport.await { AppConfig.app != null }
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.settle()
        return FragmentTaskBinding.bind(a.supportFragmentManager.findFragmentByTag("task")!!.requireView())
    }

    private fun t(v: android.view.View) = (v as android.widget.TextView).text.toString()

    @Test
    fun header() {
        val b = tab()
        // Before login the name field shows the login prompt, the money field shows 0, and the
        // second top layout is the visible one.
        assertEquals("请登录 0元", t(b.textName) + " " + t(b.textMoney))
        // textSize is in pixels. It is 16 here and is expected to be 14 once the amount reads
        // 123.45.
        assertEquals(16f, b.textMoney.textSize, 0f)
        assertEquals(null, b.imageHead.tag)
        assertEquals(GONE, b.layoutTaskTopVersion1.visibility)
        assertEquals(VISIBLE, b.layoutTaskTopVersion2.visibility)
        b.textName.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is WxLoginDialog)
        // Ticks the agreement first, then presses login inside the WxLoginDialog.
        dv(R.id.agree_layout).performClick()
        dv(R.id.login_button).performClick()
        TestSupport.await { t(b.textName) == "小影" }
        assertEquals("小影 30元 去完成 5元", listOf(b.textName, b.textMoney, b.textTaskButton, b.textWithdrawButton).joinToString(" ") { t(it) })
        // For the signed-in user, a tap on the float view must bring up a TaskTipDialog of type 5.
        b.homeFloatView.mBinding.layoutContainer.performClick()
        TestSupport.await { tip() == 5 }
        // The VIP flag and the new balance are saved, then announced through a WalletChangedEvent
        // for the tab to redraw.
        UserManager.saveUser(UserManager.getUser()!!.copy(is_vip = 1, red_packet_amount = 123.45))
        EventBus.get().post(WalletChangedEvent())
        // The head image is loaded over the network and set later on the main thread, so the test
        // waits for a 64 px wide bitmap.
        TestSupport.await { b.imageHead.drawable is BitmapDrawable && (b.imageHead.drawable as BitmapDrawable).bitmap.width == 64 }
        assertEquals("小影 123.45元", t(b.textName) + " " + t(b.textMoney))
        assertEquals(14f, b.textMoney.textSize, 0f)
        // Each tap on the VIP badge toggles the expiry line: shown after the first tap, gone after
        // the second.
        b.imageVip.performClick()
        assertEquals("VIP有效时间:2025-12-31 23:59:59", t(b.textVipTime))
        assertEquals(VISIBLE, b.textVipTime.visibility)
        b.imageVip.performClick()
        assertEquals(GONE, b.textVipTime.visibility)
        assertEquals("邀请码：AQB123 复制", t(b.textInviteCode))
        b.textInviteCode.performClick()
        // Only the invite code goes to the clipboard, without the label or the copy text.
        val clip = b.root.context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("AQB123", clip.getItemAt(0).text)
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast())
        assertEquals("第3/7天 去完成 5元 12.5 88.8", listOf(b.textTask, b.textTaskButton, b.textWithdrawButton, b.textMonthWithdrawal, b.textTotalWithdrawal).joinToString(" ") { t(it) })
    }

    @Test
    fun lists() {
        TestSupport.signIn()
        val b = tab()
        val rows = b.taskRecyclerView.adapter!!
        val c = b.root.context
        // The count tip is two string resources filled with 4 and 3, joined.
        assertEquals(c.getString(R.string.aqb_challenge_tip1, "4") + c.getString(R.string.aqb_challenge_tip2, "3"), t(b.textMoneyCountTip) + t(b.textMoneyCount))
        // The rules are loaded into the WebView as data.
        assertTrue(shadowOf(b.webviewRule).lastLoadData.data.contains("挑战规则"))
        // Opening the tab for a signed-in user also shows a TaskTipDialog of type 4.
        assertEquals(4, (ShadowDialog.getLatestDialog() as TaskTipDialog).type)
        assertEquals("已有2356人提现成功", t(b.textWithdrawPersonTip))
        assertEquals(4, b.recyclerviewWithdrawPerson.adapter!!.itemCount)
        assertEquals(VISIBLE, b.layoutRules.visibility)
        EventBus.get().post(WalletChangedEvent())
        TestSupport.settle()
        // A wallet refresh must update the same adapter, not install a new one.
        assertSame(rows, b.taskRecyclerView.adapter)
        assertEquals(4, rows.itemCount)
        b.textMoreRule.performClick()
        // The more-rules tap scrolls the layout, which needs looper time before scrollY changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(b.scrollLayout.scrollY > 0)
        b.imageSetting.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        b.layoutLeft.performClick()
        TestSupport.await { ShadowDialog.getLatestDialog() is PocketMoneyDialog }
        b.textFillInviteCode.performClick()
        TestSupport.await { ShadowDialog.getLatestDialog() is PosterDialog }
        UserManager.logout()
        // After logout the same two entries ask for login instead: a LoginDialog of type 1 and a
        // WxLoginDialog.
        b.layoutLeft.performClick()
        assertEquals(1, (ShadowDialog.getLatestDialog() as LoginDialog).getType())
        b.textFillInviteCode.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is WxLoginDialog)
    }

    private fun tip() = (ShadowDialog.getLatestDialog() as? TaskTipDialog)?.type

    private fun dv(id: Int): android.view.View = ShadowDialog.getLatestDialog().findViewById(id)!!

    @Test
    fun challengeDialogs() {
        val b = tab()
        // Taps the row at adapter position i; the row must already be laid out.
        fun row(i: Int) = b.taskRecyclerView.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        row(0)
        // A visitor tapping a row gets a LoginDialog of type 2.
        assertEquals(2, (ShadowDialog.getLatestDialog() as LoginDialog).getType())
        TestSupport.signIn()
        row(0)
        // Signed in, rows 0 to 3 give tip types 3, 4 and 2, and then 1 once the server settles the
        // withdrawal.
        assertEquals(3, tip())
        assertEquals("3天新手挑战连续3天完成每日任务，即可提现1元", t(dv(R.id.title)) + t(dv(R.id.sub_title)))
        row(1)
        assertEquals("4 看视频完成任务", "${tip()} " + t(dv(R.id.primary)))
        row(2)
        assertEquals(2, tip())
        row(3)
        TestSupport.await { tip() == 1 }
        assertEquals("挑战成功，5元已提现", ShadowToast.getTextOfLatestToast())
        assertEquals("挑战成功，5元已提现", t(dv(R.id.title)))
        // The total withdrawal goes from 88.8 to 93.8, that is plus the 5 paid out for the
        // finished challenge.
        TestSupport.await { t(b.textTotalWithdrawal) == "93.8" }
        val c = UserManager.getChallenge()!!
        // Each triple is a challenge status, a daily status and the tip type the right layout must
        // open: (20, 15) gives 4, (20, 20) gives 5, (20, 25) gives 1, status 33 gives 8 and status
        // 35 gives 7.
        for ((s, d, type) in listOf(Triple(20, 15, 4), Triple(20, 20, 5), Triple(20, 25, 1), Triple(33, 0, 8), Triple(35, 0, 7))) {
            UserManager.saveChallenge(c.copy(status = s, daily_status = d))
            b.layoutRight.performClick()
            assertEquals(type, tip())
        }
        // The last dialog, of type 7, shows the award button, which leads to the LotteryDialog.
        dv(R.id.award).performClick()
        TestSupport.await { ShadowDialog.getLatestDialog() is LotteryDialog }
        // Clears the task text, so the await below can only pass once the lottery result rewrites
        // it.
        b.textTask.text = ""
        ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.wheel_surf_view2)!!.getChildAt(1).performClick()
        // Each round advances 5 s of looper time until the task text reads day 7 of 15.
        TestSupport.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); t(b.textTask) == "第7/15天" }
    }

    @Test
    fun floatView() {
        val v = tab().homeFloatView
        val f = v.mBinding
        f.layoutContainer.performClick()
        // A visitor's tap on the float view gives a LoginDialog of type 2.
        assertEquals(2, (ShadowDialog.getLatestDialog() as LoginDialog).getType())
        TestSupport.signIn()
        (v.parent as android.view.ViewGroup).apply { val i = indexOfChild(v); removeView(v); addView(v, i) }
        // Removing and re-adding the view at the same index reruns its detach and attach
        // callbacks. A RefreshEvent of 2 must then set its text.
        EventBus.get().post(RefreshEvent(2))
        // Text and left padding are joined into one string, so the 6 here is the padding in
        // pixels.
        assertEquals("今日任务待完成6", t(f.textContent) + f.textContent.paddingLeft)
        f.layoutContainer.performClick()
        TestSupport.await { tip() == 5 }
        // With daily_status 40 and daily_text set, the label changes and the padding becomes 10.
        // The tap then gives type 4 and raises the total withdrawal to 93.8.
        UserManager.saveChallenge(UserManager.getChallenge()!!.copy(daily_status = 40, daily_text = "领"))
        EventBus.get().post(WalletChangedEvent())
        assertEquals("领10", t(f.textContent) + f.textContent.paddingLeft)
        f.layoutContainer.performClick()
        TestSupport.await { tip() == 4 }
        assertEquals("93.8", UserManager.getWithdrawal()!!.total_rmb)
    }

    @Test
    fun destroyedTabsLetGo() {
        TestSupport.signIn()
        val ctl = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.settle()
        // Under status 40 the right-layout tap starts a request that is awaited only after
        // destroy, so its answer arrives after the tab is gone.
        UserManager.saveChallenge(UserManager.getChallenge()!!.copy(status = 40))
        FragmentTaskBinding.bind(ctl.get().supportFragmentManager.findFragmentByTag("task")!!.requireView()).layoutRight.performClick()
        ctl.pause().stop().destroy()
        TestSupport.await { UserManager.getWithdrawal()!!.total_rmb == "93.8" }
        // Reads the EventBus subscribers and the ListenerRegistry listeners by reflection; none of
        // them may be a class whose name contains Fragment.
        val held = listOf(EventBus.get() to "subscribers", ListenerRegistry to "listeners").flatMap { (o, f) ->
            o.javaClass.getDeclaredField(f).apply { isAccessible = true }.get(o) as Collection<*>
        }
        assertEquals(emptyList<String>(), held.map { it!!.javaClass.name }.filter { it.contains("Fragment") })
    }

    @Test
    fun statusRules() {
        TestSupport.signIn()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val c = UserManager.getChallenge()!!.copy(is_force = 1)
        // With is_force set, daily statuses 10 and 15 give type 4, 20 gives 5, 25 gives 1, 30
        // gives 2, 33 gives 8 and 35 gives 7. Above 15, showStatusDialog must leave a dialog of
        // the same type on top.
        for ((d, type) in listOf(10 to 4, 15 to 4, 20 to 5, 25 to 1, 30 to 2, 33 to 8, 35 to 7)) {
            assertTrue(HomeFloatView.showChallengeDialog(a, c.copy(daily_status = d), 0))
            assertEquals(type, tip())
            if (d > 15) HomeFloatView.showStatusDialog(a, c.copy(daily_status = d), 0) { }
            assertEquals(type, tip())
        }
        // Daily status 40 shows no challenge dialog and returns false.
        assertFalse(HomeFloatView.showChallengeDialog(a, c.copy(daily_status = 40), 0))
    }

    @Test
    fun tipDialogs() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Builds and shows a TaskTipDialog titled t; dv and on then read from the newest dialog.
        fun show(type: Int, lock: Int = 0, bean: LotteryBean? = null) = TaskTipDialog(a, "t", type = type, lockMode = lock, lotteryBean = bean).apply { show() }
        // Writes 1 for each listed view that is shown and 0 for each that is not, in order.
        fun on(vararg ids: Int) = ids.joinToString("") { if (dv(it).isShown) "1" else "0" }
        show(2)
        // Type 2 shows lottery and invite but not primary or award.
        assertEquals("0110 邀 请", on(R.id.primary, R.id.lottery, R.id.invite, R.id.award) + " " + t(dv(R.id.lottery_text)))
        show(8)
        assertEquals("0110 抽 奖", on(R.id.primary, R.id.lottery, R.id.invite, R.id.award) + " " + t(dv(R.id.lottery_text)))
        show(7)
        // Type 7 shows award in place of invite.
        assertEquals("0101 抽 奖", on(R.id.primary, R.id.lottery, R.id.invite, R.id.award) + " " + t(dv(R.id.award)))
        show(3)
        assertEquals(a.getColor(R.color.button_color_FF6F00), (dv(R.id.title) as android.widget.TextView).currentTextColor)
        val locked = show(1, 1)
        // With lockMode 1 the back key leaves the dialog open, and the close view is hidden.
        locked.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(locked.isShowing && !dv(R.id.close).isShown)
        // A visitor pressing primary on type 4 gets a LoginDialog of type 2.
        show(4).also { dv(R.id.primary).performClick() }
        assertEquals(2, (ShadowDialog.getLatestDialog() as LoginDialog).getType())
        TestSupport.signIn()
        // With a shareable lottery bean, the primary tap shows a loading dialog, which must close
        // while the share dialog stays open.
        val share = show(9, bean = Gson().fromJson("{is_share:1,share_title:'s'}", LotteryBean::class.java))
        dv(R.id.primary).performClick()
        val loading = ShadowDialog.getLatestDialog()
        TestSupport.await { !loading.isShowing && share.isShowing }
        // After the wait timer starts, 5 s of looper time pass, and the type-5 title must show
        // 00:55, the way CountdownFormatter writes 55 seconds.
        WaitTimer.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        show(5)
        assertEquals("请等待00:55后再来完成今日任务", t(dv(R.id.title)))
        val got = ArrayList<Any>()
        // A subscriber that records every posted event.
        EventBus.get().register { got.add(it) }
        // The guide dialog's action must lead to a wallet event and a daily status of 20.
        TaskGuideDialog(a, "g").apply { show() }.findViewById<android.view.View>(R.id.action)!!.performClick()
        TestSupport.await { got.any { it is WalletChangedEvent } && UserManager.getChallenge()!!.daily_status == 20 }
    }
}
