// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack (not served here): the
// adapter of VideoAllCallBack whose members do nothing until overridden.
package com.shuyu.gsyvideoplayer.listener

open class GSYSampleCallBack : VideoAllCallBack {
    override fun onPrepared(url: String, vararg objects: Any) {}

    override fun onQuitFullscreen(url: String, vararg objects: Any?) {}
}
