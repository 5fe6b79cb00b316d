package util

import android.graphics.BitmapFactory
import android.widget.ImageView
import java.lang.ref.WeakReference
import java.net.URL

/** Loads images from the network off the main thread; bundled images directly. */
class ImageLoader private constructor() {

    fun load(view: ImageView?, url: String) {
        if (view == null) return
        view.tag = url
        val target = WeakReference(view)
        ThreadUtil.execute(Runnable {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                ?: return@Runnable
            MainThread.getHandler().post {
                // A later load of another URL into the same view wins.
                target.get()?.takeIf { it.tag == url }?.setImageBitmap(bitmap)
            }
        })
    }

    fun loadRes(view: ImageView?, resId: Int) {
        view?.tag = null
        view?.setImageResource(resId)
    }

    companion object {
        private val instance = ImageLoader()

        fun get() = instance
    }
}
