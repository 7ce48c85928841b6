// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (not served here): the
// player view the layouts name; it plays nothing (see GSYBaseVideoPlayer).
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GSYBaseVideoPlayer(context, attrs) {

    override fun newPlayer(context: Context): GSYBaseVideoPlayer = StandardGSYVideoPlayer(context)
}
