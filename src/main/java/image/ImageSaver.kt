/*
 * Writes a bitmap into a Pictures subfolder as a PNG named by the current time, then toasts the
 * outcome.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import util.ToastUtil
import java.io.File

object ImageSaver {
    /** Saves the bitmap as a PNG file in the device's Pictures folder. */
    fun saveBitmap(context: Context, bitmap: Bitmap) {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "elvolio")
        val file = File(dir, "elvolio_${System.currentTimeMillis()}.png")
        // Any exception, such as a file that cannot be opened for writing, yields false, as does
        // compress returning false.
        val saved = runCatching {
            dir.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.getOrDefault(false)
        ToastUtil.show(context, if (saved) "已保存到相册" else "保存失败")
    }
}
