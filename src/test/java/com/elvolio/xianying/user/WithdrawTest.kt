/*
 * Robolectric tests, run signed in, for the withdraw options list and the withdraw log screen. The
 * adapter test builds rows for three amounts, checks whether each row shows a button or a progress
 * bar, withdraws from one row and watches the list refresh. The log test pages through the
 * server's log, then empties it through the server's private state.
 */
package com.elvolio.xianying.user

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.*
import com.elvolio.aiquba.R
import com.elvolio.xianying.TestSupport
import com.elvolio.xianying.bean.DialogWithdrawListItem
import com.elvolio.xianying.user.adapter.WithdrawAdapter
import com.google.gson.*
import dialog.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import util.DisplayUtil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    /**
     * Runs every main-looper task due within the next second of fake time, so posted layout and
     * adapter updates land.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Before
    fun setUp() {
        TestSupport.start()
        TestSupport.signIn()
    }

    @Test
    fun withdrawAdapterRows() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        var refreshed = false
        // Each amount becomes a label and a value divided by 100: for example, 2000 gives "20元"
        // and 20.0.
        val items = listOf(2000L, 5000L, 10000L).map { DialogWithdrawListItem("${it / 100}元", it, it / 100.0) }
        val rv = RecyclerView(a).apply { layoutManager = LinearLayoutManager(a); adapter = WithdrawAdapter(items.toMutableList()) { refreshed = true } }
        a.setContentView(rv)
        idle()
        fun view(row: Int, id: Int) = rv.findViewHolderForAdapterPosition(row)!!.itemView.requireViewById<View>(id)
        fun shown(row: Int) = listOf(R.id.text_button, R.id.layout_progress).map { view(row, it).visibility == View.VISIBLE }
        assertEquals(listOf(listOf(true, false), listOf(false, true), listOf(true, false)), (0..2).map { shown(it) })
        // Row 1's bar fills 3000/5000 of its 80 dp track, which is 60%.
        assertEquals(DisplayUtil.dp2px(a, 80f) * 3000 / 5000, view(1, R.id.text_button_progress).layoutParams.width)
        assertEquals(ContextCompat.getColor(a, R.color.color_E5E5E5), (view(2, R.id.text_button).background as GradientDrawable).color!!.defaultColor)

        view(1, R.id.layout_progress).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is WithdrawNotEnoughDialog)
        view(0, R.id.text_button).performClick()
        TestSupport.await { ShadowDialog.getLatestDialog() is WithdrawSuccessDialog }
        assertEquals("恭喜您，成功提现20元", (ShadowDialog.getLatestDialog() as WithdrawSuccessDialog).binding.tvTips.text.toString())
        assertTrue(refreshed)
        // After the withdraw and the refresh, row 0 switches to a half-filled bar. This agrees
        // with the ratio above: taking 2000 from 3000 leaves 1000 of 2000.
        idle()
        assertEquals(listOf(false, true), shown(0))
        assertEquals(DisplayUtil.dp2px(a, 80f) / 2, view(0, R.id.text_button_progress).layoutParams.width)
    }

    @Test
    fun withdrawLogScreen() {
        val b = Robolectric.buildActivity(WithdrawLogActivity::class.java).setup().get().binding!!
        val rl = b.refreshLayout
        // Checks that the load or refresh actually started and waits until the layout is neither
        // loading nor refreshing. It then idles again so the adapter holds the new rows before
        // they are counted.
        fun pull(started: Boolean): Int {
            assertTrue(started)
            idle()
            TestSupport.await { !rl.isLoading && !rl.isRefreshing }
            idle()
            return b.recyclerView.adapter!!.itemCount
        }
        assertEquals(listOf("12.5", "88.8"), listOf(b.textMonthRmb, b.textTotalRmb).map { it.text.toString() })
        TestSupport.await { b.recyclerView.childCount > 0 }
        // The first load-more brings the list to 25 rows and the second adds none, after which
        // autoLoadMore refuses to start. A refresh goes back to 20 rows.
        assertEquals(25, pull(rl.autoLoadMore()))
        assertEquals(25, pull(rl.autoLoadMore()))
        assertFalse(rl.autoLoadMore())
        assertEquals(20, pull(rl.autoRefresh()))
        (TestSupport.server.javaClass.getDeclaredField("state").apply { isAccessible = true }.get(TestSupport.server) as JsonObject).add("withdrawal_log", JsonArray())
        // withdrawal_log in the server's private state was just replaced with an empty array. The
        // next refresh therefore returns no rows and the empty layout shows.
        assertEquals(0, pull(rl.autoRefresh()))
        assertEquals(View.VISIBLE, b.layoutEmpty.visibility)
        assertEquals(0, b.recyclerView.childCount)

        b.viewFollow.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is FollowQrcodeDialog)
    }
}
