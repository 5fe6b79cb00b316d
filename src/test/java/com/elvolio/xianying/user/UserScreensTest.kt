/*
 * Robolectric tests that drive the account screens end to end: settings and logout, profile and
 * history, the pay screen, the privacy switches, which views stay visible, and the pocket-money
 * amount label. Every test starts from TestSupport.start, and a user is signed in only where a
 * test calls TestSupport.signIn, so the other tests run signed out. Activities are built through
 * setup() so their views exist before lookup. Server-side effects are checked by fetching the user
 * again through serverUser.
 */
package com.elvolio.xianying.user

import account.*
import android.app.*
import android.text.*
import android.text.style.ClickableSpan
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.*
import com.elvolio.aiquba.R
import com.elvolio.mylibrary.views.titltbar.TitleBar
import com.elvolio.xianying.TestSupport
import com.elvolio.xianying.bean.User
import com.elvolio.xianying.main.MainActivity
import com.elvolio.xianying.user.adapter.PayListAdapter
import com.elvolio.xianying.view.*
import config.AppConfig
import dialog.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each call removes the next started intent from the application's queue, so two calls read
     * two different launches.
     */
    private fun next() = shadowOf(app).nextStartedActivity
    private fun <T : Activity> start(c: Class<T>) = Robolectric.buildActivity(c).setup().get()
    private fun asksSignIn() = assertTrue(ShadowDialog.getLatestDialog() is WxLoginDialog)

    /**
     * The fetched user stays null until the callback arrives. A null user and a user that fails
     * done both count as not yet, so the wait passes only once the server's copy matches.
     */
    private fun serverUser(done: (User) -> Boolean) {
        var user: User? = null
        TestSupport.settle()
        AccountRepository.fetchUserInfo { user = it?.user }
        TestSupport.await { user?.let(done) == true }
    }

    @Before
    fun setUp() {
        TestSupport.start()
    }

    @Test
    fun settings() {
        TestSupport.signIn()
        val main = start(MainActivity::class.java)
        val tabs = main.requireViewById<RadioGroup>(R.id.bottom_navigation)
        tabs.check(R.id.tab_my)
        val s = start(SettingActivity::class.java)
        s.requireViewById<View>(R.id.privacy_item).performClick()
        assertEquals(PrivacySettingActivity::class.java.name, next().component!!.className)
        // Logging out clears the stored user and finishes the settings screen. Once the task tab
        // is selected, the main screen's name label must show the signed-out text.
        s.requireViewById<View>(R.id.logout_button).performClick()
        assertNull(UserManager.getUser())
        assertTrue(s.isFinishing)
        tabs.check(R.id.tab_task)
        TestSupport.await { main.requireViewById<TextView>(R.id.text_name).text.toString() == "请登录" }
    }

    @Test
    fun userInfoAndHistory() {
        TestSupport.signIn()
        // A freshly signed-in user has no watch history, so the history screen shows its empty
        // view.
        assertEquals(View.VISIBLE, start(HistoryActivity::class.java).requireViewById<View>(R.id.tv_empty).visibility)
        val a = start(UserInfoActivity::class.java)
        val nick = a.requireViewById<TextView>(R.id.tv_nickname)
        // Both labels are joined with one space, so a single assert checks the stored nickname and
        // the id line together.
        assertEquals("小影 ID：10001", "${nick.text} ${a.requireViewById<TextView>(R.id.tv_user_id).text}")
        nick.performClick()
        val d = ShadowDialog.getLatestDialog()
        d.requireViewById<EditText>(R.id.et_content).setText("新名")
        d.requireViewById<View>(R.id.tv_confirm).performClick()
        TestSupport.await { nick.text.toString() == "新名" }
        // The label changing is not enough: the new name must also come back from the server.
        serverUser { it.nickname == "新名" }
    }

    @Test
    fun pay() {
        // Runs signed out. The plans and the price load without an account, and only paying asks
        // for sign-in.
        val a = start(PayActivity::class.java)
        val rv = a.requireViewById<RecyclerView>(R.id.rv_pay_list)
        val amount = a.requireViewById<TextView>(R.id.tv_amount)
        val pay = a.requireViewById<View>(R.id.btn_pay)
        // Four plan rows must be both in the adapter and laid out before a row can be tapped by
        // its child index.
        TestSupport.await { rv.adapter!!.itemCount == 4 && rv.childCount == 4 }
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        // 0 is View.VISIBLE, so the pay button shows, with the first price of 9.9, before any tap.
        assertEquals("9.9 0", "${amount.text} ${pay.visibility}")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        rv.getChildAt(2).performClick()
        // Tapping the third row moves the single selection there: only index 2 is checked, and the
        // amount becomes 68.0.
        assertEquals("68.0 [false, false, true, false]",
            "${amount.text} ${(rv.adapter as PayListAdapter).data.map { it.isChecked }}")
        pay.performClick()
        asksSignIn()
        TestSupport.signIn()
        pay.performClick()
        // DJXService.pay answers onError with this text unless setPaidForTest(true) was called, so
        // a signed-in pay ends with this toast.
        TestSupport.await { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        val tv = a.requireViewById<TextView>(R.id.tv_protocol)
        val links = (tv.text as Spanned).getSpans(0, tv.text.length, ClickableSpan::class.java)
        // Each link click starts an activity, and its "url" extra is read back. The order follows
        // DJXService.protocols: member first, then privacy.
        assertEquals(listOf("member", "privacy").map { "https://djx.invalid/protocol/$it" },
            links.map { it.onClick(tv); next().getStringExtra("url") })
    }

    @Test
    fun privacy() {
        var a = start(PrivacySettingActivity::class.java)
        // Reads the current value of a, so after a is reassigned the helper looks at the new
        // screen.
        fun sw(id: Int) = a.requireViewById<CompoundButton>(id)
        assertTrue(sw(R.id.sb_personalization).isChecked)
        // The personalization switch can be turned off while signed out, but the pure-mode row
        // asks for sign-in instead.
        sw(R.id.sb_personalization).performClick()
        a.requireViewById<View>(R.id.ll_pure_mode).performClick()
        asksSignIn()
        TestSupport.signIn()
        a = start(PrivacySettingActivity::class.java)
        // The new screen after sign-in still shows personalization off, so the choice outlived the
        // first activity. Pure mode also starts off.
        assertFalse(sw(R.id.sb_personalization).isChecked || sw(R.id.sb_pure_mode).isChecked)
        // Turning pure mode on goes through a confirmation dialog's positive button. Turning it
        // off below uses no dialog and unchecks at once.
        a.requireViewById<View>(R.id.ll_pure_mode).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.await { sw(R.id.sb_pure_mode).isChecked }
        serverUser { it.is_pure == 1 }
        a.requireViewById<View>(R.id.ll_pure_mode).performClick()
        assertFalse(sw(R.id.sb_pure_mode).isChecked)
        // The server stores pure mode as 1 for on and 2 for off.
        serverUser { it.is_pure == 2 }
        a.requireViewById<TitleBar>(R.id.title_bar).leftView.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun viewVisibility() {
        // A plain View, a TaskView and a HomeFloatView are each passed through
        // updateViewVisibility, and their results are compared side by side.
        val views = listOf(View(app), TaskView(app, null), HomeFloatView(app, null))
        fun shown(): List<Int> {
            views.forEach { PrivacySettingActivity.updateViewVisibility(it) }
            return views.map { it.visibility }
        }
        val (on, off) = View.VISIBLE to View.GONE
        // Signed out, only the plain View is hidden.
        assertEquals(listOf(off, on, on), shown())
        TestSupport.signIn()
        assertEquals(listOf(on, on, on), shown())
        UserManager.saveUser(UserManager.getUser()!!.copy(is_pure = 1))
        AppConfig.pureMode = true
        // With the user's is_pure set to 1 and AppConfig.pureMode on, every view except the float
        // view is hidden. The float view is hidden only once floatEnabled is false.
        assertEquals(listOf(off, off, on), shown())
        AppConfig.floatEnabled = false
        assertEquals(listOf(off, off, off), shown())
        // AppConfig is a shared object, so the flag is set back to true before the test ends.
        AppConfig.floatEnabled = true
    }

    @Test
    fun amount() {
        TestSupport.signIn()
        val a = start(Activity::class.java)
        // A whole amount loses its ".0", so 5.0 shows as "5", while 5.5 keeps its decimal.
        for ((value, text) in listOf(5.0 to "5", 5.5 to "5.5")) {
            PocketMoneyDialog.fetchWithdrawList(a, UserManager.getUser()!!.copy(red_packet_amount = value))
            // With no dialog yet, the safe calls give null, whose toString is "null". The wait
            // therefore keeps polling instead of throwing.
            TestSupport.await { ShadowDialog.getLatestDialog()?.requireViewById<TextView>(R.id.tv_amount)?.text.toString() == text }
        }
    }
}
