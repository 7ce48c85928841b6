package image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide

/**
 * 图片加载与保存，交给 Glide 与 utilcodex 的 ImageUtils。
 */
object ImageHelper {

    fun loadImage(imageView: ImageView, context: Context, url: String?) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Fetches the picture at url with Glide on a worker thread, writes it to the gallery and
     * toasts the result. A PNG url is kept as PNG, anything else is saved as JPEG.
     */
    fun saveToAlbum(activity: Activity, url: String) {
        val appContext = activity.applicationContext
        val format = if (url.substringBefore('?').endsWith(".png", true)) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        Thread {
            val saved = try {
                val bitmap = Glide.with(appContext).asBitmap().load(url).submit().get()
                ImageUtils.save2Album(bitmap, format) != null
            } catch (e: Exception) {
                false
            }
            ToastUtils.showShort(if (saved) "已保存到相册" else "保存失败")
        }.start()
    }
}
