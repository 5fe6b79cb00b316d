/*
 * Shows a withdrawal dialog that lists withdrawal options in a two-column grid and lets the user
 * cash out one checked option. The companion fetchWithdrawList requests the option list and, on
 * success, builds and shows the dialog with it. Confirming first checks the user's red_packet
 * balance. It then either opens a shortfall dialog or calls the withdraw API, and a positive
 * result saves the returned user, posts a wallet event and opens a success dialog.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.elvolio.aiquba.R
import com.elvolio.xianying.bean.DialogWithdrawListBean
import com.elvolio.xianying.bean.DialogWithdrawListItem
import com.elvolio.xianying.bean.User
import com.elvolio.xianying.databinding.DialogPocketMoneyBinding
import com.elvolio.xianying.dialog.adapter.PocketMoneyAdapter
import http.HttpCallback
import http.HttpClient
import eventbus.EventBus
import event.WalletChangedEvent
import util.DisplayUtil
import util.ToastUtil
import span.SpanBuilder
import api.WithdrawApi
import account.UserManager

class PocketMoneyDialog(context: Context, var user: User?, var withdrawListBean: DialogWithdrawListBean) : Dialog(context) {
    var binding: DialogPocketMoneyBinding
    var adapter: PocketMoneyAdapter? = null
    var items: List<DialogWithdrawListItem>? = null
    /**
     * Set once in init and read by the withdraw callback, after dismiss(), to open the success
     * dialog.
     */
    private var context: Context? = null

    init {
        binding = DialogPocketMoneyBinding.inflate(LayoutInflater.from(context))
        this.context = context
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        bindViews()
        window?.let {
            val params = it.attributes
            params.width = DisplayUtil.getScreenWidth(context) * 4 /5
            window?.attributes = params
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun show() {
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }

    fun bindViews() {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.btnClose.setOnClickListener { onCancelClick(it) }
        // The number of days before the balance resets comes from the stored user, falling back to
        // 30 when the user or the field is absent.
        binding.tvExpireTips.setText("" + (UserManager.getUser()?.red_packet_expired_days ?: 30) + "天后余额归零，开始下期活动")
        binding.btnWithdraw.setOnClickListener { onConfirmClick(it) }
        populateData()
    }

    fun populateData() {
        binding.tvAmount.text = "" + (user?.amount?:0)
        binding.tvWithdrawCount.text = SpanBuilder.create()
            .append("近一天已有")
            .append(""+withdrawListBean.withdrawal_user_num)
            .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_F98501))
            .append("人提现成功")
            .build()
        val gm = GridLayoutManager(getContext(), 2)
        items = withdrawListBean.list
        // The adapter is created only when the bean carries a list. With a null list the grid
        // stays empty and onConfirmClick finds no selection.
        items?.apply {
            adapter = PocketMoneyAdapter(this)
            binding.recyclerView.setAdapter(adapter)
        }
        binding.recyclerView.setLayoutManager(gm)
    }

    fun onCancelClick(view: View?) {
        dismiss()
    }


    fun onConfirmClick(view: View?) {
        // The first checked option wins. If there is no adapter or nothing is checked, the click
        // does nothing.
        val selectedItem = adapter?.data?.firstOrNull { it.isChecked }
        if (selectedItem == null) {
            return
        }
        // Elvis binds tighter than ==, so this reads: the balance is null or zero, or it is below
        // the option's red_packet. For example, a balance of 50 with an option of 100 opens the
        // shortfall dialog without calling the API.
        if (user?.red_packet ?: 0 == 0 || (user?.red_packet ?: 0) < selectedItem.red_packet) {
            //提现额度不足
            WithdrawNotEnoughDialog(getContext(), selectedItem).show()
            return
        }
        WithdrawApi.withdraw(selectedItem.red_packet) {
            // A missing result or a non-positive withdrawal_amount leaves this dialog open and
            // changes nothing.
            if ((it?.withdrawal_amount ?: 0) <= 0) {return@withdraw}
            dismiss()
            // The returned user is saved before WalletChangedEvent is posted.
            UserManager.saveUser(it?.user)
            EventBus.get().post(WalletChangedEvent())
            // 显示弹窗
            context?.apply {
                WithdrawSuccessDialog(this, 2, "恭喜您，成功提现" + it?.withdrawal_rmb_amount + "元").show()
            }
        }
    }

    companion object {
        fun fetchWithdrawList(context: Context, user: User?) {
            // On error, only the server message is shown as a toast. A null bean on success shows
            // no dialog.
            HttpClient.getInstance().request(DialogWithdrawListBean::class.java, "/v1/withdrawal/list", object : HttpCallback<DialogWithdrawListBean?>() {

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    ToastUtil.show(message)
                }

                override fun onSuccess(bean: DialogWithdrawListBean?) {
                    super.onSuccess(bean)
                    bean?.apply {
                        PocketMoneyDialog(context, user, this).show()
                    }
                }
            })
        }
    }
}
