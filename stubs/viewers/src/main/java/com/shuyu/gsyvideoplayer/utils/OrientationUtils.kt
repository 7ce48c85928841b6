// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils (not served here): turns the
// activity to landscape or back to portrait on click, and with the device when enabled.
package com.shuyu.gsyvideoplayer.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

class OrientationUtils(private val activity: Activity, private val player: GSYBaseVideoPlayer) {

    private val sensor = object : OrientationEventListener(activity) {
        override fun onOrientationChanged(degrees: Int) {
            when {
                degrees == ORIENTATION_UNKNOWN || player.isLocked -> {}
                degrees in 60..120 -> setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
                degrees in 240..300 -> setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                degrees < 30 || degrees > 330 -> setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        }
    }

    /** Whether the device's rotation turns the screen; off until set. */
    var isEnable = false
        set(value) {
            field = value
            if (value) sensor.enable() else sensor.disable()
        }

    private fun setOrientation(orientation: Int) {
        if (activity.requestedOrientation != orientation) activity.requestedOrientation = orientation
    }

    private fun isLandscape() = activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
        activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE

    /** The fullscreen button: portrait ↔ landscape. */
    fun resolveByClick() {
        setOrientation(
            if (isLandscape()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        )
    }

    /** Stops listening to the device's rotation, for good (the screen is closing). */
    fun releaseListener() {
        sensor.disable()
    }

    /** Back to portrait after leaving fullscreen. */
    fun backToProtVideo() {
        if (isLandscape()) setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }
}
