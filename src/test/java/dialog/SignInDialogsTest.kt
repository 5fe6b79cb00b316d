/*
 * Robolectric tests for the sign-in and account dialogs: WxLoginDialog, the login prompt, account
 * binding, nickname input, the real-name check, the poster and video unlocking. The tests share a
 * lazily built AppCompatActivity host and small Dialog helpers. AppConfig.app is replaced from
 * JSON inside a test to switch force-login, force-bind or verify mode, and each wait on server
 * work goes through TestSupport.await.
 */
package dialog

import account.UserManager
import android.app.Dialog
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import api.ApiUrls
import com.elvolio.aiquba.R
import com.elvolio.xianying.TestSupport
import com.elvolio.xianying.bean.App
import com.elvolio.xianying.bean.UserInfo
import com.elvolio.xianying.main.MainActivity
import com.google.gson.Gson
import com.umeng.message.PushAgent
import config.AppConfig
import login.ListenerRegistry
import login.LoginListener
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInDialogsTest {
    /**
     * Lazy, so the activity is built on first use, after setUp has run TestSupport.start.
     */
    private val a by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        TestSupport.start()
    }

    /**
     * The !! makes a missing id fail right at the lookup.
     */
    private fun Dialog.v(id: Int) = findViewById<View>(id)!!
    private fun Dialog.t(id: Int) = (v(id) as TextView).text.toString()
    private fun Dialog.click(id: Int) = v(id).performClick()
    private fun Dialog.type(id: Int, s: String) = (v(id) as TextView).setText(s)
    private fun toast() = getTextOfLatestToast()?.toString()
    private fun idle(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    /**
     * Consumes the next started activity and reads its "url" extra.
     */
    private fun url() = shadowOf(getApplication()).nextStartedActivity.getStringExtra("url")
    private fun config(json: String) { AppConfig.app = Gson().fromJson(json, App::class.java) }
    /**
     * idle(0) first runs the pending main-thread tasks. Then a back key down (action 0) and up
     * (action 1) are sent; a true result means the dialog ignored back.
     */
    private fun Dialog.back(): Boolean {
        idle(0)
        listOf(0, 1).forEach { dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        return isShowing
    }

    @Test
    fun wxLoginNeedsTheAgreementThenSignsIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var told = 0
        ListenerRegistry.register(object : LoginListener { override fun onLogin() { told++ } })
        // Signed out, checkLoggedIn returns false and opens the login dialog itself.
        assertFalse(WxLoginDialog.checkLoggedIn(main))
        val d = getLatestDialog() as WxLoginDialog
        d.click(R.id.login_button)
        // Tapping login before ticking the agreement only shows the protocol tip and keeps the
        // dialog open.
        assertEquals(main.getString(R.string.str_withdraw_protocol_tip), toast())
        assertTrue(d.isShowing)
        val text = (d.v(R.id.protocol_text) as TextView).text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).map { it.onClick(d.v(R.id.protocol_text)); url() }
        // The link spans open, in order, the user agreement and then the privacy policy.
        assertEquals(listOf(ApiUrls.getUserAgreementUrl(), ApiUrls.getPrivacyPolicyUrl()), links)
        d.click(R.id.agree_layout)
        assertEquals(View.INVISIBLE, d.v(R.id.agree_tip).visibility)
        d.click(R.id.login_button)
        assertFalse(d.isShowing)
        // A successful login notifies the registered listener exactly once, stores the user and
        // sets the push alias to the user id.
        TestSupport.await { told == 1 }
        assertEquals("小影", UserManager.getUser()!!.nickname)
        assertEquals("10001", PushAgent.getInstance(main).alias)
        assertTrue(WxLoginDialog.checkLoggedIn(main))
    }

    @Test
    fun loginDialogShowsBothTypesAndClosesOnLogin() {
        TestSupport.signIn()
        // The user is signed in first, yet the dialogs still show. is_force_login and the HTML
        // login_tips drive the text of type 1.
        config("""{"is_force_login":1,"login_tips":"<b>新人</b>红包"}""")
        var dismissed = 0
        val d2 = LoginDialog(a, 2) { dismissed++ }.apply { show() }
        assertEquals("登录提现|立即登录 提现5元", d2.t(R.id.tv_login) + "|" + d2.t(R.id.tv_title))
        // The tip loses its bold tags, so "<b>新人</b>红包" shows as "新人红包".
        val d1 = LoginDialog(a, 1).apply { show() }
        assertEquals("登录领取|登录领取 新人红包|30元|新人红包",
            listOf(R.id.tv_login, R.id.tv_title, R.id.tv_amount, R.id.tv_tip).joinToString("|") { d1.t(it) })
        // With force login, the close icon is gone and back does not dismiss the dialog.
        assertEquals(View.GONE, d1.v(R.id.iv_close).visibility)
        assertTrue(d1.back())
        d1.click(R.id.tv_login)
        assertEquals(a.getString(R.string.str_withdraw_protocol_tip), toast())
        d1.click(R.id.ll_agreement)
        d1.click(R.id.tv_login)
        // Logging in from d1 closes d2 as well, and d2's dismiss callback runs once.
        TestSupport.await { !d1.isShowing && !d2.isShowing }
        assertEquals(1, dismissed)
    }

    @Test
    fun homeBindRefusesThenBinds() {
        TestSupport.signIn()
        // Forced binding hides the close button and makes the dialog ignore back.
        config("""{"force_bind_account":1}""")
        var confirmed = 0
        val d = HomeBindDialog(a) { confirmed++ }.apply { show() }
        assertEquals(View.GONE, d.v(R.id.close_button).visibility)
        assertTrue(d.back())
        d.click(R.id.help_button)
        assertEquals(AppConfig.getHelpUrl(), url())
        d.type(R.id.code_input, "  ")
        d.click(R.id.confirm_button)
        // Input of only spaces counts as empty and is refused without a server call.
        assertEquals("请输入口令", toast())
        d.type(R.id.code_input, "123")
        d.click(R.id.confirm_button)
        // A wrong code is rejected by the server, and the dialog stays open for another try.
        TestSupport.await { toast() == "口令无效" }
        assertTrue(d.isShowing)
        d.type(R.id.code_input, "888888")
        d.click(R.id.confirm_button)
        TestSupport.await { confirmed == 1 }
        assertEquals("绑定成功", toast())
        assertFalse(d.isShowing)
        // A valid code closes the dialog, calls back once and stores the bound third_user_id.
        assertEquals(10086, UserManager.getUser()!!.third_user_id)
    }

    @Test
    fun inputContentTrimsAndSendsTheNickname() {
        var name: String? = null
        val d = InputContentDialog(a, "小影") { name = it }.apply { show() }
        d.type(R.id.et_content, "  ")
        d.click(R.id.tv_confirm)
        assertEquals("请输入昵称", toast())
        // Leading and trailing spaces are trimmed before the name is sent. The dialog closes at
        // once, while the callback waits for the server.
        d.type(R.id.et_content, " 阿影 ")
        d.click(R.id.tv_confirm)
        assertFalse(d.isShowing)
        TestSupport.await { name == "阿影" }
        assertEquals("ok", toast())
    }

    @Test
    fun realNameSendsCodeCountsDownAndSubmits() {
        TestSupport.signIn()
        UserManager.saveUserInfo(UserInfo("13800000000"))
        val d = RealNameDialog(a) { }.apply { show() }
        // A saved mobile number fills the phone field and locks it.
        assertFalse(d.v(R.id.et_phone).isEnabled)
        d.click(R.id.tv_send_code)
        TestSupport.await { toast() == "发送成功" }
        idle(1)
        // The countdown starts at 60, so one second later the button reads 59s.
        assertEquals("59s后重试", d.t(R.id.tv_send_code))
        d.dismiss()
        UserManager.saveUserInfo(null)
        var ok = false
        val d2 = RealNameDialog(a) { ok = it }.apply { show() }
        // The phone is still filled in even after the saved info was cleared.
        assertEquals("13800000000", d2.t(R.id.et_phone))
        idle(60)
        // After 60 seconds the countdown ends and resending is offered.
        assertEquals("重新发送", d2.t(R.id.tv_send_code))
        d2.type(R.id.et_code, "000")
        // Submit stays disabled until the code has four characters.
        assertFalse(d2.v(R.id.tv_submit).isEnabled)
        d2.type(R.id.et_code, "0000")
        assertTrue(d2.v(R.id.tv_submit).isEnabled)
        d2.click(R.id.tv_submit)
        // "0000" is the right length, but the server rejects it; "1234" below passes.
        TestSupport.await { toast() == "验证码错误" }
        d2.type(R.id.et_code, "1234")
        d2.click(R.id.tv_submit)
        TestSupport.await { ok }
        assertEquals("实名认证成功", toast())
        assertFalse(d2.isShowing)
        // Success saves the verified mobile number in UserManager.
        assertEquals("13800000000", UserManager.getUserInfo()!!.mobile)
    }

    @Test
    fun posterLoadsSavesAndShares() {
        PosterDialog.loadAndShow(a)
        val loading = getLatestDialog()
        // A loading dialog shows while the poster loads, and it is dismissed once the poster
        // dialog appears.
        assertTrue(loading is LoadingDialog && loading.isShowing)
        TestSupport.await { getLatestDialog() is PosterDialog }
        assertFalse(loading.isShowing)
        val p = getLatestDialog()
        assertNotNull((p.v(R.id.poster_image) as android.widget.ImageView).drawable)
        p.click(R.id.save_button)
        assertEquals("已保存到相册", toast())
        p.click(R.id.share_button)
        val sharing = getLatestDialog()
        // Sharing shows its own loading dialog, which closes when sharing finishes.
        assertTrue(sharing is LoadingDialog && sharing.isShowing)
        TestSupport.await { !sharing.isShowing }
    }

    @Test
    fun unlockVideoCountsDownAndCallsBack() {
        // With is_verify set, the dialog counts down three seconds and then closes itself.
        config("""{"is_verify":1}""")
        val got = mutableListOf<Int>()
        val d = UnlockVideoDialog(a, 3, "0.5") { got += it }.apply { show() }
        assertEquals("解锁短剧|看广告可解锁【3】集", d.t(R.id.tv_title) + "|" + d.t(R.id.tv_sub_tip))
        idle(1)
        assertEquals("解锁短剧 2s", d.t(R.id.tv_unlock))
        idle(1)
        assertEquals("解锁短剧 1s", d.t(R.id.tv_unlock))
        idle(1)
        assertFalse(d.isShowing)
        AppConfig.app = null
        val d2 = UnlockVideoDialog(a, 3, "0.5") { got += it }.apply { show() }
        // Without app config, the subtitle shows the top reward built from the "0.5" argument.
        assertEquals("并获得最高0.5元奖励", d2.t(R.id.tv_sub_tip))
        d2.click(R.id.tv_unlock)
        idle(3)
        // Tapping unlock does not close the dialog, even after three seconds.
        assertTrue(d2.isShowing)
        d2.click(R.id.iv_close)
        assertFalse(d2.isShowing)
        UnlockVideoDialog(a, 3, "0.5") { got += it }.apply { show() }.onBackPressed()
        idle(3)
        // The values from all three dialogs land in one shared list, in the order their callbacks
        // ran.
        assertEquals(listOf(1, 1, 2), got)
    }
}
