package cn.cyroro.cad.core

import android.app.Application
import android.net.Uri
import cn.cyroro.cad.R
import cn.cyroro.cad.core.constant.MMKVConstant
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.mvvmhelper.base.MvvmHelper
import rxhttp.RxHttpPlugins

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
        Utils.init(this)
        MvvmHelper.init(this, false)
        // observers of a paused screen (MainActivity under another screen) still get the events
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true)
        // network: base URL + common params
        RxHttpPlugins.init(getString(R.string.base_url)).setOnParamAssembly { it.addHeader("sessionid", MMKVConstant.appSessionid).addHeader("oaid", MMKVConstant.appOaid).addHeader("adrid", MMKVConstant.appAdrid) }
    }
}
