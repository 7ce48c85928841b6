/*
 * Shows the user's recent files in a list where each can be opened, shared or deleted, with
 * buttons that open the conversion, import and transfer screens. The list comes from the view
 * model's fileHistoryList LiveData, which getLastUserFileList refreshes on every resume and after
 * each upload or delete reports back. Uploads come either from the file picker, once the storage
 * permission is granted, or from paths posted on the "import_file_path" event bus channel. Sharing
 * first downloads the file through a separate DownloadViewModel and switches to the UI thread to
 * show or hide the loading dialog.
 */
package cn.cyroro.cad.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.zp.z_file.content.getZFileConfig
import cn.cyroro.cad.R
import cn.cyroro.cad.activity.FilePreViewActivity
import cn.cyroro.cad.activity.FileTransformActivity
import cn.cyroro.cad.activity.ImagePreViewActivity
import cn.cyroro.cad.activity.OtherImportActivity
import cn.cyroro.cad.activity.PDFPreViewActivity
import cn.cyroro.cad.activity.TransferActivity
import cn.cyroro.cad.adapter.HomeHistoryAdapter
import cn.cyroro.cad.databinding.FragmentTabOneBinding
import cn.cyroro.cad.utils.PermissionsHelp
import cn.cyroro.cad.viewmodel.DownloadViewModel
import cn.cyroro.cad.viewmodel.TabOneViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import common.FileHelp.getFileName
import com.zp.z_file.dsl.config
import com.zp.z_file.dsl.result
import com.zp.z_file.dsl.zfile
import gate.ActionGate
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.vertical

class TabOneFragment :
    BaseFragment<TabOneViewModel, FragmentTabOneBinding>() {

    /**
     * The adapter is lazy, so it is built on first use in lazyLoadData or the first list emission.
     * Click handlers read historyAdapter.data[position] when the click happens, so positions refer
     * to the list set at that moment.
     */
    private val historyAdapter: HomeHistoryAdapter by lazy {
        HomeHistoryAdapter().apply {
            addChildClickViewIds(R.id.btn_more)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.btn_more) {
                    // The bottom list index picks the action: 0 shares and 1 deletes. The row is
                    // looked up again when the choice is made.
                    XPopup.Builder(this@TabOneFragment.context)
                        .asBottomList(
                            "更多操作",
                            arrayOf("分享", "删除")
                        ) { type, _ ->
                            val data = historyAdapter.data[position]
                            when (type) {
                                // The start, success and failure callbacks touch the loading
                                // dialog only inside runOnUiThread, so they work whichever thread
                                // invokes them. On success the downloaded file is handed to
                                // shareFile.
                                0 -> downloadViewModel.downLoad(
                                    data.fileUrl, getFileName(data.name),
                                    { mActivity.runOnUiThread { showLoadingExt("分享中...") } },
                                    { file ->
                                        mActivity.runOnUiThread { dismissLoadingExt() }
                                        downloadViewModel.shareFile(mActivity, file)
                                    },
                                    {
                                        ToastUtils.showLong("分享失败")
                                        mActivity.runOnUiThread { dismissLoadingExt() }
                                    }
                                )
                                1 -> {
                                    // If removeFileById returns null nothing is observed and the
                                    // list is not reloaded. Otherwise each emission reloads the
                                    // history.
                                    mViewModel.removeFileById(data.userFileId)
                                        ?.observe(this@TabOneFragment) {
                                            mViewModel.getLastUserFileList()
                                        }
                                }
                            }
                        }.show()
                }
            }
            setOnItemClickListener { _, _, position ->
                val data = historyAdapter.data[position]
                // The preview screen depends on the numeric type. 0 and 1 open the generic file
                // preview, 3 opens the PDF viewer on the file itself, 4 and 5 open the image
                // viewer, and any other type does nothing.
                when (data.type) {
                    0, 1 -> FilePreViewActivity.launch(url = data.fileUrl, fileName = data.name)
                    2, 6 -> {
                        // Types 2 and 6 need a converted PDF URL. The first tap finds viewUrl
                        // null, fetches it through getFileTransTo, stores it.fileUrl in
                        // data.viewUrl and opens it. A second tap on the same row takes the else
                        // branch and opens the cached URL directly.
                        if (data.viewUrl.isNullOrEmpty()) {
                            mViewModel.getFileTransTo(historyAdapter.data[position].userFileId)
                                ?.observe(this@TabOneFragment) {
                                    data.viewUrl = it.fileUrl
                                    PDFPreViewActivity.start(mActivity, it.fileUrl!!)
                                }
                        } else {
                            PDFPreViewActivity.start(mActivity, data.viewUrl!!)
                        }
                    }
                    3 -> PDFPreViewActivity.start(mActivity, data.fileUrl)
                    4, 5 -> ImagePreViewActivity.start(mActivity, data.fileUrl)
                    else -> {}
                }
            }
        }
    }

    /**
     * Created with this fragment as its ViewModelProvider owner, so it is scoped to the fragment.
     */
    private val downloadViewModel: DownloadViewModel by lazy { ViewModelProvider(this).get(DownloadViewModel::class.java) }

    override fun initObserver() {
        mViewModel.fileHistoryList
            .observe(this) { list ->
                historyAdapter.setList(list)
                // The empty view is set after each list is applied, so the adapter shows the
                // no-history layout whenever the list is empty.
                historyAdapter.setEmptyView(R.layout.layout_empty_not_history)
            }

        LiveEventBus
            .get<String>("import_file_path")
            .observe(this) {
                // A path posted on the bus is uploaded under the name from getFileName. If
                // uploadFile returns null, the reload is skipped.
                mViewModel.uploadFile(it, getFileName(it))?.observe(this) { mViewModel.getLastUserFileList() }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun lazyLoadData() {
        // The RecyclerView gets its divider, vertical layout and the shared adapter here rather
        // than in initView.
        mBind.rlvList.let {
            it.divider {
                includeVisible = true
                setDivider(10, true)
            }
            it.vertical()
            it.adapter = historyAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the list current after returning from the preview,
        // conversion or import screens.
        mViewModel.getLastUserFileList()
    }

    override fun onBindViewClick() {
        mBind.run {
            btnFileImport.clickNoRepeat {
                // The picker opens only when the manage-storage permission callback reports it
                // granted. A refusal does nothing.
                PermissionsHelp.instance.requestManageStoragePermission(mActivity) { _, isPermission ->
                    if (isPermission) {
                        actionStartAllFile()
                    }
                }
            }
            // The integer passed to FileTransformActivity.launch tells the three conversion
            // buttons apart: 1, 2 and 3.
            btnCadToPdf.clickNoRepeat { FileTransformActivity.launch(mActivity, 1) }
            btnCadToImage.clickNoRepeat { FileTransformActivity.launch(mActivity, 2) }
            btnCadToUrl.clickNoRepeat { FileTransformActivity.launch(mActivity, 3) }
            btnOtherImport.clickNoRepeat { OtherImportActivity.start(mActivity) }
            btnOtherTransfer.clickNoRepeat { TransferActivity.start(mActivity) }
        }
    }

    // Opens the file picker and uploads the first selected file
    private fun actionStartAllFile() {
        zfile {
            // maxLength 1 limits the selection to one file, isOnlyFile hides folders as choices,
            // and fileFilterArray restricts the picker to the listed CAD, office and PDF
            // extensions.
            config {
                getZFileConfig().apply {
                    boxStyle = 2
                    maxLength = 1
                    maxSize = 10000
                    isOnlyFile = true
                    showHiddenFile = false
                    fileFilterArray = (
                        arrayOf(
                            "dwg",
                            "dxf",
                            "dwt",
                            "doc",
                            "docx",
                            "xls",
                            "xlsx",
                            "ppt",
                            "pptx",
                            "pdf",
                        )
                    )
                    titleGravity = 1
                    maxLengthStr = "最大选择1个文件"
                    // The FileProvider authority is the value from packageName plus ".fileProvider"; it
                    // must match the provider authority the app registers, or file URIs cannot be
                    // granted.
                    authority = mActivity.packageName + ".fileProvider"
                }
            }
            result { files ->
                if (!files.isNullOrEmpty() && ActionGate.isAllowed(true, true)) {
                    // Only the first picked file is uploaded; a null or empty result, or a failed
                    // ActionGate.isAllowed, uploads nothing.
                    mViewModel.uploadFile(files[0].filePath, files[0].fileName)?.observe(this@TabOneFragment) {
                        mViewModel.getLastUserFileList()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns a new fragment with no arguments; all its data is loaded through the view model
         * on resume.
         */
        fun newInstance(): TabOneFragment = TabOneFragment()
    }

}
