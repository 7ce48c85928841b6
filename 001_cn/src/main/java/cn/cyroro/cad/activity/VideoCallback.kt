package cn.cyroro.cad.activity

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * 视频播放回调: GSYSampleCallBack, with the player's onPrepared reported as onPlayStarted.
 */
open class VideoCallback : GSYSampleCallBack() {

    override fun onPrepared(url: String, vararg objects: Any) {
        super.onPrepared(url, *objects)
        onPlayStarted(url, *objects)
    }

    open fun onPlayStarted(url: String, vararg objects: Any) {
    }
}
