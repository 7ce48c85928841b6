// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.VideoAllCallBack (not served here): the
// player's events the app listens to. The stand-in player decodes nothing, so it never reports onPrepared.
package com.shuyu.gsyvideoplayer.listener

interface VideoAllCallBack {
    /** The video at [url] is ready and starts playing. */
    fun onPrepared(url: String, vararg objects: Any)

    /** The fullscreen player closed; objects = title, the fullscreen player. */
    fun onQuitFullscreen(url: String, vararg objects: Any?)
}
