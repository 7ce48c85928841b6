/*
 * Plays one course video from the CourseChildData passed as the "data" extra: imageUrl becomes the
 * cover, content the video address and title the caption. OrientationUtils stays disabled until
 * playback starts, is turned off while the player is locked, and returns the screen to portrait
 * when fullscreen ends. onDestroy() releases the player only when the callback has set
 * playStarted, then removes the rotation listener.
 */
package cn.cyroro.cad.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import cn.cyroro.cad.utils.setupTitleBar
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import image.ImageHelper
import me.hgj.mvvmhelper.base.BaseViewModel
import cn.cyroro.cad.data.CourseChildData
import cn.cyroro.cad.databinding.ActivityPlayCadVideoBinding

class PlayCadVideoActivity : BaseAppActivity<BaseViewModel, ActivityPlayCadVideoBinding>() {

    //记录播放器是否播放了视频
    private var playStarted = false

    //外部辅助的旋转，退出时释放其监听
    private lateinit var orientationUtils: OrientationUtils

    private val courseData by lazy {
        intent.getParcelableExtra<CourseChildData>("data")!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(mBind.layoutBar.titleBar, "查看教程")
        //外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(this, mBind.playerView)
        //初始化不打开外部的旋转
        orientationUtils.isEnable = false
        val gsyVideoOption = GSYVideoOptionBuilder()
        //增加封面
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        ImageHelper.loadImage(imageView, this, courseData.imageUrl)
        // Automatic rotation is off in the player itself, since rotation goes through
        // orientationUtils.
        gsyVideoOption.setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(courseData.content)
            .setCacheWithPlay(false)
            .setVideoTitle(courseData.title)
            .setVideoAllCallBack(object : VideoCallback() {
                override fun onPlayStarted(url: String, vararg objects: Any) {
                    super.onPlayStarted(url, *objects)
                    orientationUtils.isEnable = true //此处屏幕旋转
                    playStarted = true
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    Debuger.printfError("***** onQuitFullscreen **** " + objects[0])
                    Debuger.printfError("***** onQuitFullscreen **** " + objects[1])
                    orientationUtils.backToProtVideo()

                }
            }).setLockClickListener { _, lock ->
                orientationUtils.isEnable = !lock
            }.build(mBind.playerView)
        // Rotates the screen through orientationUtils first, then opens the player's fullscreen
        // window, passing true for both the action bar and status bar flags.
        mBind.playerView.fullscreenButton.setOnClickListener{
            orientationUtils.resolveByClick()
            mBind.playerView.startWindowFullscreen(this, true, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A page closed before the video ever started skips release().
        if (playStarted) mBind.playerView.currentPlayer.release()
        orientationUtils.releaseListener()
    }


    /**
     * ========================================
     * 启动器
     * ========================================
     */
    companion object Launcher {

        /**
         * 传参启动
         */
        fun start(activity: Activity, data: CourseChildData) {
            // The activity argument serves only as the Intent's context; the launch goes through
            // ActivityUtils.
            val intent = Intent(activity, PlayCadVideoActivity::class.java)
            intent.putExtra("data", data)
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
        }
    }
}
