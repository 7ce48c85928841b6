// Stand-in for MvvmHelper (me.hgj.mvvmhelper): the application context and its set-up.
package me.hgj.mvvmhelper.base

import android.app.Application
import com.blankj.utilcode.util.Utils

/** The application; set by [MvvmHelper.init], otherwise the one utilcodex finds. */
val appContext: Application
    get() = Utils.getApp()

object MvvmHelper {
    /** Hands the application to the helpers; call it from Application.onCreate. */
    fun init(application: Application) {
        Utils.init(application)
    }
}
