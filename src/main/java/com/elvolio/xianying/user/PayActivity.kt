/*
 * Shows a three-column grid of purchase packages, lets the user pick one and pays for it through
 * the DJX SDK. PayManager.loadPayList supplies the packages and preselects the first one. Tapping
 * an item moves the single checked flag and updates the amount label. Pressing pay needs a login,
 * then loads and checks the SDK protocols, creates an order for the checked package's combo_id and
 * passes the returned sign to the SDK pay call, refreshing user info on success. Two spans in the
 * protocol text open the first and second protocol URLs.
 */
package com.elvolio.xianying.user

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXProtocol
import com.elvolio.xianying.bean.CsjPayItem
import com.elvolio.xianying.databinding.ActivityPayBinding
import com.elvolio.xianying.user.adapter.PayListAdapter
import util.ClickUtil
import util.ToastUtil
import span.ColorClickSpan
import span.SpanBuilder
import dialog.LoadingDialog
import dialog.WxLoginDialog
import api.PayManager
import account.AccountRepository

@Route(path = "/elvolio/pay")
class PayActivity : AppCompatActivity() {


    /**
     * Created once in onCreate. Its data list is where every checked flag lives, and the pay
     * button reads the selection from it.
     */
    private var adapter: PayListAdapter? = null
    private val protocols = mutableListOf<DJXProtocol>()

    var binding: ActivityPayBinding?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding=ActivityPayBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding?.ivBack?.setOnClickListener { finish() }
        // Sets a three-column grid only when the layout does not already define a layout manager.
        if (binding?.rvPayList?.layoutManager == null) binding?.rvPayList?.layoutManager = GridLayoutManager(this, 3)

        if (adapter == null) {
            adapter = PayListAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as CsjPayItem
                    // The item is read before this fast-click guard, but nothing changes when the
                    // tap is rejected.
                    if (ClickUtil.isFastClick()) return@setOnItemClickListener
                    // Clears every flag before checking the tapped item, so at most one package is
                    // checked at a time.
                    this@PayActivity.adapter?.data?.forEach { it.isChecked = false }
                    item.isChecked = true
                    this@PayActivity.adapter?.notifyDataSetChanged()
                    binding?.tvAmount?.text = item.rmb_amount.toString()
                }
            }
            binding?.rvPayList?.adapter = adapter
        }

        binding?.btnPay?.setOnClickListener {
            if (!WxLoginDialog.checkLoggedIn(this)) return@setOnClickListener
            val dialog = LoadingDialog(this)
            dialog.show()
            // The loading dialog is already showing, so each early exit from here on must dismiss
            // it. With no checked package the flow stops here.
            val item = adapter?.data?.firstOrNull { it.isChecked } ?: return@setOnClickListener dialog.dismiss()

            // Protocols are fetched again on every pay tap, and a null list ends the flow.
            loadProtocols { protocols ->
                if (protocols == null) return@loadProtocols dialog.dismiss()

                // Protocol ids are passed as strings. An order is created only when the check
                // reports exactly true; false or null stops the flow and closes the loading dialog.
                val ids = protocols.map { it.id.toString() }
                // An empty protocol list also ends the flow without creating an order.
                if (protocols.isNotEmpty()) {
                    checkProtocols(ids) { ok ->
                        if (ok == true) {
                            // The dialog closes as soon as the order call answers, whether or not
                            // a bean came back. A null bean stops without any message.
                            PayManager.createOrder(item.combo_id) { bean ->
                                dialog.dismiss()
                                if (bean != null) {
                                    // bean.sign starts the SDK payment. The callback either
                                    // refreshes the account and closes the screen, or toasts the
                                    // SDK's error message and stays open.
                                    DJXSdk.service().pay(
                                        bean.sign,
                                        object : DJXPayOrderCallback {
                                            override fun onSuccess(orderId: String?) {
                                                ToastUtil.show("购买成功")
                                                // Refreshes user info so the account reflects the
                                                // purchase after this screen closes.
                                                AccountRepository.fetchUserInfo(null)
                                                finish()
                                            }
                                            override fun onError(code: Int, msg: String?) {
                                                ToastUtil.show(msg)
                                            }
                                        }
                                    )
                                }
                            }
                        } else dialog.dismiss()
                    }
                } else dialog.dismiss()
            }
        }

        // With a null bean, a null list or an empty list, the grid gets no data and the pay button
        // is left as laid out.
        PayManager.loadPayList { bean ->
            val list = bean?.list ?: return@loadPayList
            list.firstOrNull()?.let {
                binding?.btnPay?.visibility = View.VISIBLE
                // The first package is checked before the list reaches the adapter, so the grid
                // and the amount label start out showing the same package.
                it.isChecked = true
                binding?.tvAmount?.text = it.rmb_amount.toString()
                adapter?.setNewInstance(list)
            }
        }

        SpanBuilder.create()
            .append("会员服务协议")
            .setClickSpan(binding?.tvProtocol, ColorClickSpan(Color.parseColor("#0099FF")) {
                loadProtocols {
                    // Element 0 of the protocol list backs the service agreement. A null list or a
                    // missing entry does nothing.
                    val url = it?.getOrNull(index = 0)?.url ?: return@loadProtocols
                    startWebActivity(url, "会员服务协议")
                }
            })
            .append("  |  ")
            .append("个人信息授权与保护声明")
            .setClickSpan(binding?.tvProtocol, ColorClickSpan(Color.parseColor("#0099FF")) {
                loadProtocols {
                    // Element 1 backs the privacy statement, so this link needs at least two
                    // protocols.
                    val url = it?.getOrNull(index = 1)?.url ?: return@loadProtocols
                    startWebActivity(url, "个人信息授权与保护声明")
                }
            })
            .build().also {
                // drop the trailing two characters of the built text
                if (it.length < 2) return@also
                binding?.tvProtocol?.text = it.subSequence(0, it.length - 2)
            }

        // Called with no callback, so the loaded list is discarded here.
        loadProtocols(null)
    }

    /**
     * Forwards the SDK's protocol list, which may be null, to an optional callback.
     */
    private fun loadProtocols(callback: ((List<DJXProtocol>?) -> Unit)?) {
        DJXSdk.service().loadProtocols { callback?.invoke(it) }
    }

    private fun checkProtocols(protocols: List<String?>?, callback: ((Boolean?) -> Unit)?) {
        // Null ids become an empty list before the SDK check, and the SDK's Boolean? answer is
        // passed on unchanged.
        DJXSdk.service().checkProtocols(protocols.orEmpty()) { callback?.invoke(it) }
    }
}
