/*
 * Shows a centered popup that confirms the import of a file the app received as a uri. It shows
 * the file's size, and on confirm it turns the uri into a filesystem path and posts that path on
 * the "import_file_path" bus. Both dismissing buttons clear the pending App.uri.
 */
package cn.cyroro.cad.xpop

import android.content.Context
import android.net.Uri
import cn.cyroro.cad.R
import cn.cyroro.cad.core.App
import cn.cyroro.cad.databinding.XpopImportFileBinding
import cn.cyroro.cad.utils.FilePathResolver
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import common.FileHelp
import common.UriFileConverter
import gate.ActionGate
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

class ImportFileDialog(context: Context, val importUri: Uri) : CenterPopupView(context) {
    private val binding by lazy { XpopImportFileBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.xpop_import_file
    }

    override fun onCreate() {
        binding.apply {
            // The uri is turned into a File here only to show its formatted size.
            val file = UriFileConverter.toFile(importUri)
            tvContent.text = "识别到:" + FileHelp.formatSize(file)
            // setOnclickNoRepeat keeps quick repeated taps on either button from firing twice.
            setOnclickNoRepeat(cancelTv, okTv) {
                when (it) {
                    cancelTv -> {
                        App.uri = null
                        dismiss()
                    }
                    okTv -> {
                        // If the gate refuses, nothing happens: the dialog stays open and App.uri
                        // keeps its value.
                        if (ActionGate.isAllowed(true, true)) {
                            val realPath = FilePathResolver.getRealPathFromUri(ActivityUtils.getTopActivity(), importUri)
                            // The resolved path is posted on "import_file_path" for the home tab
                            // to upload; a file that cannot be read is not.
                            if (realPath != null) LiveEventBus.get<String>("import_file_path").post(realPath)
                            else ToastUtils.showShort("文件读取失败")
                            App.uri = null
                            dismiss()
                        }
                    }
                }
            }
        }

    }
}
