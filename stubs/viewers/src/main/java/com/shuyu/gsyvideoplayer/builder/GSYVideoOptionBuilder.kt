// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder (not served here):
// collects the player's options and hands them to a player in build().
package com.shuyu.gsyvideoplayer.builder

import android.view.View
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

class GSYVideoOptionBuilder {
    private var thumbImageView: View? = null
    private var url = ""
    private var videoTitle = ""
    private var needLockFull = false
    private var videoAllCallBack: VideoAllCallBack? = null
    private var lockClickListener: LockClickListener? = null

    fun setThumbImageView(view: View) = apply { thumbImageView = view }
    // gesture, rotation, animation and caching options: nothing to apply to a player that decodes nothing
    fun setIsTouchWiget(value: Boolean) = this
    fun setRotateViewAuto(value: Boolean) = this
    fun setLockLand(value: Boolean) = this
    fun setAutoFullWithSize(value: Boolean) = this
    fun setShowFullAnimation(value: Boolean) = this
    fun setNeedLockFull(value: Boolean) = apply { needLockFull = value }
    fun setUrl(url: String?) = apply { this.url = url.orEmpty() }
    fun setCacheWithPlay(value: Boolean) = this
    fun setVideoTitle(title: String?) = apply { videoTitle = title.orEmpty() }
    fun setVideoAllCallBack(callBack: VideoAllCallBack) = apply { videoAllCallBack = callBack }
    fun setLockClickListener(listener: LockClickListener) = apply { lockClickListener = listener }

    /**
     * The library's build passes every stored option to the player, including those the setters
     * above drop; this stub copies only six fields and then calls refresh().
     */
    fun build(player: GSYBaseVideoPlayer) {
        player.thumbImageView = thumbImageView
        player.url = url
        player.title = videoTitle
        player.isNeedLockFull = needLockFull
        player.videoAllCallBack = videoAllCallBack
        player.lockClickListener = lockClickListener
        player.refresh()
    }
}
