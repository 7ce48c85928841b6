/*
 * Loads a web page in an embedded AgentWeb view. launch puts the address into the intent under
 * "url", and initView reads it back and loads it into the root layout.
 */
package cn.cyroro.cad.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import cn.cyroro.cad.databinding.ActivityBrowserBinding
import cn.cyroro.cad.utils.setupTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.just.agentweb.AgentWeb
import me.hgj.mvvmhelper.base.BaseViewModel

class BrowserActivity : BaseAppActivity<BaseViewModel, ActivityBrowserBinding>() {
    /**
     * Read once on first use. The !! throws if the activity was started without a "url" extra, so
     * start this screen through launch.
     */
    private val mUrl by lazy { intent.getStringExtra("url")!! }

    companion object {

        fun launch(activity: Activity, url: String) {
            ActivityUtils.startActivity(Intent(activity, BrowserActivity::class.java).apply {
                putExtra("url", url)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(mBind.titleBar.titleBar, "")
        AgentWeb.with(this)
            .setAgentWebParent(mBind.llRoot, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb().ready().go(mUrl)
    }
}
