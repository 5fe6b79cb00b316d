/*
 * Displays an invite poster described by an AqbShareBean and lets the user save the image or share
 * the invite link. loadAndShow fetches the bean through InviteRepository behind a LoadingDialog
 * and opens the dialog only when a non-null bean arrives. The poster is held as a Base64 string in
 * inviteImage. It is decoded to a bitmap once for display at construction and again on every save
 * tap. Sharing requires the context to be an Activity and passes the bean's title, subtitle, logo
 * and invite URL to LoginManager.shareWeb.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.elvolio.xianying.bean.AqbShareBean
import com.elvolio.xianying.databinding.DialogPosterBinding
import image.ImageSaver
import invite.InviteRepository
import login.LoginManager
import login.ShareCallback
import util.DisplayUtil

class PosterDialog(
    mContext: Context,
    private val shareBean: AqbShareBean
) : Dialog(mContext) {

    private val binding = DialogPosterBinding.inflate(LayoutInflater.from(mContext))
    private val context = mContext

    companion object {
        /**
         * The loading dialog is dismissed whether or not a bean arrives; a null bean ends the flow
         * with nothing shown and no message.
         */
        fun loadAndShow(context: Context) {
            val loadingDialog = LoadingDialog(context)
            loadingDialog.show()

            InviteRepository.fetchShareBean { bean ->
                loadingDialog.dismiss()

                bean?.let {
                    PosterDialog(context, it).show()
                }
            }
        }
    }


    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent) // 设置内容背景为透明
        initViews()


        window?.let {
            val params = it.attributes
            params.width = DisplayUtil.getScreenWidth(context) * 4 / 5
            it.attributes = params
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(android.R.color.transparent) // 设置内容背景为透明
        }
    }

    private fun decodeBase64Bitmap(base64Str: String): Bitmap {

        // Base64.DEFAULT tolerates line breaks in the encoded text; the bytes are then decoded as
        // a complete image starting at offset 0.
        val imageBytes = Base64.decode(base64Str, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    private fun initViews() {

        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }

        bindData()
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSaveImageClick(view: View) {
        // With no poster data, saving silently does nothing, matching bindData which then shows no
        // image.
        if (TextUtils.isEmpty(shareBean.inviteImage)) {
            return
        }
        val bitmap = decodeBase64Bitmap(shareBean.inviteImage)
        ImageSaver.saveBitmap(context, bitmap)
    }

    private fun onShareClick(view: View) {


        // A non-Activity context returns here, before any loading dialog is shown, so the share
        // tap has no effect.
        val activity = context as? Activity ?: return
        val loadingDialog = LoadingDialog(activity)
        loadingDialog.show()
        LoginManager.getInstance().shareWeb(
            activity,
            0,
            shareBean.title,
            shareBean.subTitle,
            shareBean.logo,
            shareBean.inviteUrl,
            object : ShareCallback {
                // Both the success and failure callbacks dismiss the loading dialog, so it never
                // stays up after either result.
                override fun onShareSuccess() {
                    loadingDialog.dismiss()
                }
                override fun onShareFail() {
                    loadingDialog.dismiss()
                }

            })
    }


    override fun show() {
        super.show()
    }

    private fun bindData() {
        // 加载分享图片
        if (!TextUtils.isEmpty(shareBean.inviteImage)) {
            val bitmap = decodeBase64Bitmap(shareBean.inviteImage)
            binding.posterImage.setImageBitmap(bitmap)
        }


        binding.saveButton.setOnClickListener {
            onSaveImageClick(it)
        }

        binding.shareButton.setOnClickListener {
            onShareClick(it)
        }
    }


}
