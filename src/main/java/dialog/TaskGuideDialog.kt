/*
 * Shows a centered guide popup with a title and two buttons. Close only dismisses it. The action
 * button dismisses it and then opens HomeFloatView's status dialog on the current challenge. The
 * constructor inflates the binding and wires buttons and title through setupViews before sizing
 * the window, so the content is set before layout parameters are applied. A value returned by the
 * status dialog is saved back through UserManager.saveChallenge and announced with a
 * WalletChangedEvent.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.elvolio.xianying.databinding.DialogTaskGuideBinding
import com.elvolio.xianying.view.HomeFloatView
import eventbus.EventBus
import event.WalletChangedEvent
import util.DisplayUtil
import account.UserManager

class TaskGuideDialog(mContext: Context, private val title: String) : Dialog(mContext) {

    private lateinit var binding: DialogTaskGuideBinding
    private var context: Context? = null


    init {
        binding = DialogTaskGuideBinding.inflate(LayoutInflater.from(getContext()))
        context = mContext

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setupViews()

        window?.let {
            val layoutParams = it.attributes
            val screenWidth = DisplayUtil.getScreenWidth(getContext())
            // The popup spans four fifths of the screen width, and integer division drops any
            // remainder: a 1080 px screen gives 1080 * 4 / 5 = 864 px.
            layoutParams.width = screenWidth * 4 / 5
            it.attributes = layoutParams
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * 关闭 任务弹窗
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * 关闭 任务弹窗
     */
    private fun onActionClick(view: View) {
        dismiss()
        context?.let {
            HomeFloatView.showStatusDialog(
                it,
                UserManager.getChallenge(),
                0
            ) { c ->
                UserManager.saveChallenge(c)
                EventBus.get().post(WalletChangedEvent())
            }
        }
    }

    private fun setupViews() {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        binding.close.setOnClickListener(::onCloseClick)
        binding.action.setOnClickListener(::onActionClick)

        bindData()
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun bindData() {

        binding.title.text = title
    }

    override fun show() {
        super.show()
    }
}
