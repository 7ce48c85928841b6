// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (not served here): a
// player view that decodes nothing. It shows the cover view and title it was given, a fullscreen button, and
// in fullscreen (a copy laid over the activity's content) a lock button when asked for.
package com.shuyu.gsyvideoplayer.video.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

abstract class GSYBaseVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var url = ""
    var title = ""
    var thumbImageView: View? = null
        set(value) {
            field = value
            cover.removeAllViews()
            if (value != null) {
                (value.parent as? ViewGroup)?.removeView(value)
                cover.addView(value, LayoutParams(-1, -1))
            }
        }
    var isNeedLockFull = false
    var videoAllCallBack: VideoAllCallBack? = null
    var lockClickListener: LockClickListener? = null

    /** In fullscreen with the lock on: the controls are hidden and ignore touches. */
    var isLocked = false
        private set
    private var isFullscreen = false
    private var fullPlayer: GSYBaseVideoPlayer? = null

    /** The player on screen: the fullscreen copy while it shows, else this one. */
    val currentPlayer: GSYBaseVideoPlayer get() = fullPlayer ?: this

    /** Stops playback and frees the decoder: this player decodes nothing, so there is nothing to free. */
    fun release() {}

    private val cover = FrameLayout(context)
    private val titleView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setPadding(24, 16, 24, 16)
    }
    val fullscreenButton = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_zoom)
        setPadding(16, 16, 16, 16)
    }
    private val lockButton = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_lock_idle_lock)
        setPadding(16, 16, 16, 16)
        visibility = View.GONE
        setOnClickListener {
            isLocked = !isLocked
            isSelected = isLocked
            titleView.visibility = if (isLocked) View.GONE else View.VISIBLE
            fullscreenButton.visibility = if (isLocked) View.GONE else View.VISIBLE
            lockClickListener?.onClick(this, isLocked)
        }
    }

    init {
        setBackgroundColor(Color.BLACK)
        addView(cover, LayoutParams(-1, -1))
        addView(titleView, LayoutParams(-1, -2, Gravity.TOP))
        addView(fullscreenButton, LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END))
        addView(lockButton, LayoutParams(-2, -2, Gravity.CENTER_VERTICAL or Gravity.START))
    }

    /** Shows what the option builder handed over. */
    fun refresh() {
        titleView.text = title
    }

    protected abstract fun newPlayer(context: Context): GSYBaseVideoPlayer

    /** Lays a fullscreen copy of this player over the activity's content; its fullscreen button closes it. */
    fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        val activity = activityOf(context)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val full = newPlayer(context)
        full.url = url
        full.title = title
        full.isNeedLockFull = isNeedLockFull
        full.videoAllCallBack = videoAllCallBack
        full.lockClickListener = lockClickListener
        (thumbImageView as? ImageView)?.let { thumb ->
            full.thumbImageView = ImageView(context).apply {
                scaleType = thumb.scaleType
                setImageDrawable(thumb.drawable)
            }
        }
        full.isFullscreen = true
        full.lockButton.visibility = if (isNeedLockFull) View.VISIBLE else View.GONE
        full.refresh()
        if (statusBar) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val supportBar = (activity as? AppCompatActivity)?.supportActionBar
        if (actionBar) {
            supportBar?.hide()
            activity.actionBar?.hide()
        }
        full.fullscreenButton.setOnClickListener {
            content.removeView(full)
            fullPlayer = null
            if (statusBar) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (actionBar) {
                supportBar?.show()
                activity.actionBar?.show()
            }
            full.isFullscreen = false
            videoAllCallBack?.onQuitFullscreen(url, title, full)
        }
        content.addView(full, ViewGroup.LayoutParams(-1, -1))
        fullPlayer = full
        return full
    }

    private fun activityOf(context: Context): Activity {
        var c = context
        while (c !is Activity) c = (c as? ContextWrapper)?.baseContext ?: error("no activity for $context")
        return c
    }
}
