/*
 * Downloads a file and shows it inside the content container through the TBS file reader. initView
 * hands the URL and name to DownloadViewModel with three callbacks: a start callback that shows a
 * loading dialog, a success callback that receives the local path, hides the dialog and opens the
 * file, and a trailing callback that only hides the dialog. The reader is torn down by release,
 * either in onPause when the activity is finishing or in onDestroy. The released flag keeps the
 * teardown from running twice.
 */
package cn.cyroro.cad.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.lifecycle.ViewModelProvider
import cn.cyroro.cad.databinding.ActivityFilePreViewBinding
import cn.cyroro.cad.utils.FilePreViewHelp
import cn.cyroro.cad.utils.setupTitleBar
import cn.cyroro.cad.viewmodel.DownloadViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.showLoadingExt

class FilePreViewActivity : BaseAppActivity<BaseViewModel, ActivityFilePreViewBinding>() {

    private val downloadViewModel by lazy { ViewModelProvider(this)[DownloadViewModel::class.java] }

    private val fileUrl by lazy { intent.getStringExtra("url")!! }

    private val fileName by lazy { intent.getStringExtra("fileName")!! }

    /**
     * Guards release, so calling it from both onPause and onDestroy clears the views and closes
     * the reader only once.
     */
    private var released = false

    companion object {
        fun launch(
            activity: Activity = ActivityUtils.getTopActivity(),
            url: String,
            fileName: String,
        ) {
            ActivityUtils.startActivity(Intent(activity, FilePreViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("fileName", fileName)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(mBind.titleBar.titleBar, fileName)
        downloadViewModel.downLoad(fileUrl,
            fileName, {
                // Each callback is wrapped in runOnUiThread because the download may report from
                // another thread, while dialogs and views must be touched on the main thread.
                runOnUiThread {
                    showLoadingExt("加载中...")
                }
            }, { filePath ->
                runOnUiThread {
                    dismissLoadingExt()
                    FilePreViewHelp.instance
                        .openFile(this@FilePreViewActivity, filePath, mBind.content)
                }
            }) {
            runOnUiThread {
                dismissLoadingExt()
            }
        }
    }

    private fun release() {
        if (released) return
        mBind.content.removeAllViews()
        TbsFileInterfaceImpl.getInstance().closeFileReader()
        released = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        // The height passed to the reader is the screen height minus the container's current
        // height. For example, a 2000 px screen with a 1700 px container gives 300.
        val height = metrics.heightPixels - mBind.content.height
        TbsFileInterfaceImpl.getInstance().onSizeChanged(width, height)
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            release()
        }
    }
}
