// Stand-in for the maker's online-service library helper com.zylib.onlinelibrary.glide.GlideUtil (not served
// here): image loading, handed on to Glide.
package com.zylib.onlinelibrary.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtil {
    @JvmStatic
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}
