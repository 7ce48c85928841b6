package cn.cyroro.cad.core

import android.app.Application
import android.net.Uri
import cn.cyroro.cad.core.constant.MMKVConstant
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.mvvmhelper.base.MvvmHelper
import params.CommonParams

class App : Application() {

    companion object {
        lateinit var instance: App
            private set

        /**
         * A file handed in by another app (ACTION_SEND / ACTION_VIEW), waiting to be imported.
         */
        var uri: Uri? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MvvmHelper.init(this)
        // observers of a paused screen (MainActivity under another screen) still get the events
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true)
        // network: base URL + common params
        CommonParams.init(this) { key ->
            when (key) {
                "sessionid" -> MMKVConstant.appSessionid
                "oaid" -> MMKVConstant.appOaid
                "adrid" -> MMKVConstant.appAdrid
                else -> null
            }
        }
    }
}
