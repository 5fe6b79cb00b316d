/*
 * Robolectric tests for the money dialogs: the lottery wheel, the pocket-money withdraw, saving
 * the follow QR code, the withdraw success dialog and the loading dialog. Each test uses a plain
 * Activity as host, set up after TestSupport.start. Some tests read private fields by reflection,
 * including the server's random source and state, either to make a draw repeatable or to change
 * what the server returns.
 */
package dialog

import account.UserManager
import android.app.Activity
import android.app.Dialog
import android.os.*
import android.view.View
import android.widget.TextView
import com.elvolio.aiquba.R
import com.elvolio.mylibrary.views.wheelsruflibrary.view.WheelSurfView
import com.elvolio.xianying.TestSupport
import com.elvolio.xianying.bean.LotteryBean
import com.google.gson.*
import event.WalletChangedEvent
import eventbus.*
import http.HttpClient
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MoneyDialogsTest {
    private lateinit var a: Activity
    private val latest: Dialog? get() = ShadowDialog.getLatestDialog()
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun text(d: Dialog, id: Int) = d.requireViewById<TextView>(id).text.toString()
    /**
     * getDeclaredField searches only the object's own class, not its superclasses, so the name
     * must be declared there.
     */
    private fun field(o: Any, name: String): Any = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    @Before
    fun setUp() {
        TestSupport.start()
        a = Robolectric.buildActivity(Activity::class.java).setup().get()
        idle(1000)
    }

    @Test
    fun lotteryWheel() {
        var got: LotteryBean? = null
        LotteryDialog.loadAndShow(a) { got = it }
        // A second call made while the first is still loading must not open another dialog:
        // exactly one is shown.
        LotteryDialog.loadAndShow(a) { }
        TestSupport.await { latest is LotteryDialog }
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val d = latest as LotteryDialog
        val wheel = d.requireViewById<WheelSurfView>(R.id.wheel_surf_view2)
        val config = field(wheel, "config") as WheelSurfView.Builder
        // The wheel has eight slots. The first colour stands alone and two colours alternate after
        // it, while icons sit only on the even slots.
        assertEquals("fef9f7 fbc6a9 ffdecc fbc6a9 ffdecc fbc6a9 ffdecc fbc6a9".split(" ").map { android.graphics.Color.parseColor("#$it") }, config.colors!!.toList())
        assertEquals(listOf(true, false, true, false, true, false, true, false), config.icons!!.map { it != null })

        (field(TestSupport.server, "random") as java.util.Random).setSeed(466662)
        // The server's Random was seeded just above, so the draw, and with it the prize, comes out
        // the same on every run.
        wheel.getChildAt(1).performClick()
        // The spin first shows a loading dialog, which must be dismissed before the wheel turns.
        TestSupport.await { latest is LoadingDialog && !latest!!.isShowing }
        idle(5000)
        assertEquals(3, got!!.id)
        // Idling 5000 ms lets the spin finish on prize id 3, with the first child rotated to 270
        // degrees. The win also updates the stored month_rmb.
        assertEquals(270f, wheel.getChildAt(0).rotation, 0.01f)
        assertEquals("12.5", UserManager.getWithdrawal()!!.month_rmb)
        idle(2000)
        val result = latest as TaskTipDialog
        // The result tip appears only after a further 2000 ms, as a type 9 tip.
        assertEquals(9, result.type)
        assertEquals("恭喜抽中1元", text(result, R.id.title))

        d.requireViewById<View>(R.id.dialog_btn_close).performClick()
        // Closing the wheel brings up a different tip, of type 5.
        TestSupport.await { (latest as? TaskTipDialog)?.type == 5 }

        (field(TestSupport.server, "state") as JsonObject).add("lottery_items", JsonArray())
        // lottery_items was just emptied, so loadAndShow opens nothing and the number of shown
        // dialogs does not grow.
        val shown = ShadowDialog.getShownDialogs().size
        idle(1000)
        LotteryDialog.loadAndShow(a) { }
        TestSupport.settle()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun pocketMoneyWithdraws() {
        TestSupport.signIn()
        var posted = false
        EventBus.get().register(EventSubscriber { posted = posted || it is WalletChangedEvent })
        // Waits for a PocketMoneyDialog that is a different object from the previous latest
        // dialog, so the old dialog is not mistaken for the new one. It then taps a row and
        // presses withdraw.
        fun open(pick: Int): PocketMoneyDialog {
            val old = latest
            PocketMoneyDialog.fetchWithdrawList(a, UserManager.getUser())
            TestSupport.await { latest is PocketMoneyDialog && latest !== old }
            val d = latest as PocketMoneyDialog
            d.binding.recyclerView.findViewHolderForAdapterPosition(pick)!!.itemView.performClick()
            d.binding.btnWithdraw.performClick()
            return d
        }
        val d = open(0)
        assertEquals(listOf("30", "近一天已有2356人提现成功", "7天后余额归零，开始下期活动"), d.binding.run { listOf(tvAmount, tvWithdrawCount, tvExpireTips) }.map { it.text.toString() })
        TestSupport.await { latest is WithdrawSuccessDialog }
        // Row 0 withdraws 0.3元. The wallet event is posted, the dialog closes, and red_packet ends
        // at 2970, which is 30 less.
        assertEquals("恭喜您，成功提现0.3元", (latest as WithdrawSuccessDialog).binding.tvTips.text.toString())
        assertTrue(posted && !d.isShowing)
        assertEquals(2970, UserManager.getUser()!!.red_packet)

        open(4)
        val n = latest as WithdrawNotEnoughDialog
        // Row 4 costs 50.0 against a balance of 2970/100 = 29.7, so the shortfall reads 20.3元.
        assertEquals(listOf("50.0", "小影", "还差20.3元"), listOf(R.id.amount, R.id.nickname, R.id.shortfall).map { text(n, it) })

        // The "/x" prefix makes the list request miss the server's routes, so the toast carries
        // the server's not-found message with the full path.
        HttpClient.getInstance().baseUrl = TestSupport.server.baseUrl + "/x"
        PocketMoneyDialog.fetchWithdrawList(a, null)
        TestSupport.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("not found: /x/v1/withdrawal/list", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun followQrcodeSaves() {
        FollowQrcodeDialog(a).apply { show() }.requireViewById<View>(R.id.save_button).performClick()
        // Exactly one non-empty file must exist in Pictures/elvolio. A missing folder or more than
        // one file fails the assert.
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "elvolio").listFiles()!!.single().length() > 0)
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withdrawSuccessAndLoading() {
        val anchor = TextView(a).also { a.setContentView(it) }
        val s = WithdrawSuccessDialog(a, 1, "已到账", anchor, anchor, 0.0, 1.25).apply { show() }
        assertEquals(R.mipmap.icon_home_login_bg, shadowOf(s.binding.imageBg.drawable).createdFromResId)
        assertEquals("已到账", s.binding.tvTips.text.toString())
        idle(3000)
        // After 3000 ms the anchor shows the final amount, 1.25, with 元, and every image view of
        // the dialog is hidden.
        assertEquals("1.25元", anchor.text.toString())
        assertTrue(s.imageViews!!.all { it.visibility == View.GONE })

        val l = LoadingDialog(a).apply { show() }
        val anim = l.animator!!
        assertTrue(anim.isRunning)
        // Twenty evenly spaced fractions sample the animation, and the text goes through four
        // states with zero to three dots.
        val seen = (0..19).map { anim.setCurrentFraction(it / 20f); l.binding!!.tvLoading.text.toString() }
        assertEquals(listOf("加载中", "加载中.", "加载中..", "加载中..."), seen.distinct())
        l.dismiss()
        // Dismissing the dialog also stops its animator.
        assertFalse(anim.isRunning)
    }
}
