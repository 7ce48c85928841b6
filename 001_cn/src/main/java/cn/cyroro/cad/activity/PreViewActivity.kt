/*
 * Downloads the PDF whose address arrives as the "url" extra and shows it page by page. Creating
 * the RemotePDFViewPager starts the download with this activity as listener, onSuccess() attaches
 * an adapter for the saved file and adds the pager to the layout, and onDestroy() closes that
 * adapter if one was set.
 */
package cn.cyroro.cad.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.cyroro.cad.databinding.ActivityPreViewBinding
import cn.cyroro.cad.utils.setupTitleBar
import cn.cyroro.cad.viewmodel.PreViewViewModel
import com.blankj.utilcode.util.LogUtils
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil

class PreViewActivity :
    BaseAppActivity<PreViewViewModel, ActivityPreViewBinding>(),
    DownloadFile.Listener {

    /**
     * Passing this as the listener routes the download result to onSuccess() or onFailure() below.
     */
    private val pdfViewPager: RemotePDFViewPager by lazy {
        RemotePDFViewPager(this, intent.getStringExtra("url"), this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(mBind.layoutBar.titleBar, "文件查看")
        //触发懒加载，创建 RemotePDFViewPager
        pdfViewPager
    }

    override fun onSuccess(url: String, destinationPath: String) {
        LogUtils.a(destinationPath)
        // The local file is located with FileUtil.extractFileNameFromURL(url), not destinationPath.
        val adapter = PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url))
        pdfViewPager.adapter = adapter
        // The pager enters the layout only once it has an adapter, so nothing is shown while the
        // download runs or after it fails.
        mBind.llRoot.addView(pdfViewPager)
    }

    override fun onProgressUpdate(current: Int, total: Int) {
    }

    override fun onFailure(e: Exception?) {
    }

    override fun onDestroy() {
        //下载未完成时还没有设置 adapter
        (pdfViewPager.adapter as? PDFPagerAdapter)?.close()
        super.onDestroy()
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
        fun start(activity: Activity, url: String) {
            val intent = Intent(activity, PreViewActivity::class.java)
            intent.putExtra("url", url)
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
        }
    }
}
