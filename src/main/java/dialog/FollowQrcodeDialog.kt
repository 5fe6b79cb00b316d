/*
 * Shows a dialog with a QR image bundled as a mipmap resource, plus a close button and a save
 * button. The constructor inflates the binding, sets it as content and wires both buttons. It then
 * sizes the window to four fifths of the screen width and centres it. Saving decodes the bundled
 * mipmap and passes the bitmap to ImageSaver.saveBitmap.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.elvolio.aiquba.R
import com.elvolio.xianying.databinding.DialogFollowQrcodeBinding
import image.ImageSaver
import util.DisplayUtil

/**
 *
 * 关注二维码
 */
class FollowQrcodeDialog(mContext: Context) : Dialog(mContext) {

    private val binding = DialogFollowQrcodeBinding.inflate(LayoutInflater.from(mContext))
    private val context = mContext
    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent) // 设置内容背景为透明
        initViews()


        window?.let {
            val params = it.attributes
            // Multiplying before dividing keeps more of the integer result: a 1084-pixel-wide
            // screen gives 1084*4/5 = 867, where 1084/5*4 would give 864.
            params.width = DisplayUtil.getScreenWidth(context) * 4 / 5
            it.attributes = params
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(android.R.color.transparent) // 设置内容背景为透明
        }
    }
    private fun initViews() {

        setContentView(binding.root)
        // Touching outside does not close the dialog, so it closes through the close button or the
        // back key.
        setCanceledOnTouchOutside(false)
        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
        bindListeners()
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun onCloseClick(view:View){
        dismiss()
    }


    private fun onSaveClick(view:View){
        // A fresh bitmap is decoded from resources on every save tap, on the thread that handles
        // the click.
        val bitmap = BitmapFactory.decodeResource(context.resources,R.mipmap.icon_qrcode)
        ImageSaver.saveBitmap(context,bitmap)
    }



    override fun show() {
        super.show()
    }

    private fun bindListeners() {


        binding.saveButton.setOnClickListener {
            onSaveClick(it)
        }
    }




}
