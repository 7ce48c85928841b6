/*
 * Wraps a document-reader engine in a lazily created singleton. initEngine sets the licence key
 * from the app config and loads the engine once, keeping the status code in initResult. openFile
 * packs the path, its extension and a temp folder into a Bundle, then hands it to the reader with
 * this object as the callback, which closes the reader on one action. openFile does not call
 * initEngine itself.
 */
package cn.cyroro.cad.utils

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import cn.cyroro.cad.core.App
import cn.cyroro.cad.core.constant.MMKVConstant
import com.blankj.utilcode.util.LogUtils
import com.tencent.tbs.reader.ITbsReaderCallback
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import common.DeviceHelp
import common.FileHelp

/**
 * 预览文件助手
 */
class FilePreViewHelp : ITbsReaderCallback {

    companion object {
        private val lazyInstance = lazy { FilePreViewHelp() }
        val instance: FilePreViewHelp by lazyInstance
    }

    /**
     * Stays -1 until the engine is actually loaded here. When the key is null or the engine is
     * already loaded, the earlier value is kept, so repeat calls return the first result.
     */
    var initResult = -1

    /**
     * 设置授权key，引擎未加载时初始化引擎，返回初始化结果
     */
    fun initEngine(): Int {
        val webKey = MMKVConstant.appConfigData?.webKey
        // With no key configured, nothing is set or loaded, and whatever initResult holds is
        // returned.
        webKey?.let {
            TbsFileInterfaceImpl.setLicenseKey(it)
            if (!TbsFileInterfaceImpl.isEngineLoaded()) {
                initResult = TbsFileInterfaceImpl.initEngine(App.instance)
            }
        }
        return initResult
    }

    /**
     * 文件阅读器回调: 收到7000且typeId为1时关闭文件阅读器
     */
    override fun onCallBackAction(actionType: Int, args: Any?, result: Any?) {
        if (7000 == actionType && args is Bundle && 1 == args.getInt("typeId")) {
            TbsFileInterfaceImpl.getInstance().closeFileReader()
        }
    }

    /**
     * 打开文件
     * 传入文件真实路径预览文件
     */
    fun openFile(context: Context, filePath: String, view: FrameLayout) {
        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        val fileExt = FileHelp.getFileExtension(filePath)
        bundle.putString("fileExt", fileExt)
        // getExternalFilesDir gives null when external storage is unavailable, so tempPath can be
        // put as null.
        bundle.putString("tempPath", context.getExternalFilesDir("temp")?.absolutePath)
        LogUtils.a(
            """
            $filePath
            $fileExt
            ${DeviceHelp.getDeviceInfo()}
            ${context.getExternalFilesDir("temp")?.absolutePath}
        """.trimIndent()
        )
        // Failures are only logged; the caller gets no result either way.
        if (TbsFileInterfaceImpl.canOpenFileExt(fileExt)) {
            val ret = TbsFileInterfaceImpl.getInstance().openFileReader(context, bundle, this, view)
            if (ret != 0) {
                LogUtils.a("openFileReader失败, ret = $ret")
            }
        } else {
            LogUtils.a("openFileReader失败, 不支持的文档类型")
        }
    }
}
