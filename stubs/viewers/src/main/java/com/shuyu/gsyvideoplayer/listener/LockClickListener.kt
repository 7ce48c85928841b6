// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.LockClickListener (not served here): told
// when the fullscreen lock button locks or unlocks the player.
package com.shuyu.gsyvideoplayer.listener

import android.view.View

fun interface LockClickListener {
    fun onClick(view: View, lock: Boolean)
}
