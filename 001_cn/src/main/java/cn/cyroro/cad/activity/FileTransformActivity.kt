/*
 * Lets the user pick one CAD drawing, converts it, and opens the matching preview. launch stores a
 * transformType, and initView copies it into the view model, which then supplies the title, icon
 * and hint content for that type. The button opens the zfile picker, limited to dwg, dxf and dwt
 * files. The chosen path goes to getFileTransTo, and the returned LiveData delivers a result whose
 * fileUrl openPreview routes by type.
 */
package cn.cyroro.cad.activity

import gate.ActionGate
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.cyroro.cad.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import cn.cyroro.cad.databinding.ActivityFileTransformBinding
import cn.cyroro.cad.data.FileUrlByTokenData
import cn.cyroro.cad.utils.setupTitleBar
import cn.cyroro.cad.viewmodel.FileTransformViewModel
import com.zp.z_file.content.ZFileConfiguration
import com.zp.z_file.dsl.config
import com.zp.z_file.dsl.result
import com.zp.z_file.dsl.zfile
import me.hgj.mvvmhelper.ext.clickNoRepeat

class FileTransformActivity : BaseAppActivity<FileTransformViewModel, ActivityFileTransformBinding>() {

    companion object {

        fun launch(activity: Activity,transformType: Int = 1) {
            ActivityUtils.startActivity(Intent(activity, FileTransformActivity::class.java).apply {
                putExtra("transformType",transformType)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to -1 when the extra is missing. openPreview has no branch for -1, so any
        // result for that type opens nothing.
        mViewModel.type = intent.getIntExtra("transformType",-1)
        setupTitleBar(mBind.layoutBar.titleBar, mViewModel.typeLabel)
        mBind.apply {
            ivTransformIcon.setImageResource(mViewModel.iconRes)
            tvTransformName.setText(mViewModel.typeDesc)
            tvContentHint.setText(mViewModel.typeTitle)
            ivContentHint.setImageResource(mViewModel.hintImageRes)
            // Builds the hint with the add icon placed inline between two text pieces, and
            // create() writes the result straight into tvTransformAdd.
            SpanUtils.with(tvTransformAdd)
                .append("点击   ")
                .appendImage(R.drawable.ic_transform_add)
                .append("   上传需要转换的CAD文件")
                .create()
        }
    }

    override fun onBindViewClick() {
        mBind.btnOpen.clickNoRepeat {
            actionStartAllFile()
        }
    }

    private fun actionStartAllFile() {
        zfile {
            config {
                val configuration = ZFileConfiguration()
                configuration.boxStyle = 2
                // Allows one file per pick, which is why the result handler reads only list[0].
                configuration.maxLength = 1
                configuration.maxSize = 10000
                configuration.isOnlyFile = true
                configuration.showHiddenFile = false
                configuration.fileFilterArray = arrayOf("dwg", "dxf", "dwt")
                configuration.titleGravity = 1
                configuration.maxLengthStr = "最大选择1个文件"
                configuration.authority = this@FileTransformActivity.packageName + ".fileProvider"
                configuration
            }
            result { list ->
                // Only continues with a picked file once the access check passes
                if (!list.isNullOrEmpty() && ActionGate.isAllowed(true, true)) {
                    val filePath = list[0].filePath
                    // If getFileTransTo returns null, nothing is observed. Each successful pick
                    // registers a new observer on the LiveData that the call returns.
                    mViewModel.getFileTransTo(filePath)?.observe(this@FileTransformActivity) { data ->
                        openPreview(data)
                    }
                }
            }
        }
    }

    /**
     * Type 1 opens a PDF preview, 2 an image preview and 3 a URL preview, and each of these closes
     * this screen afterwards. A null fileUrl or any other type leaves the screen open.
     */
    private fun openPreview(data: FileUrlByTokenData) {
        when (mViewModel.type) {
            1 -> {
                data.fileUrl?.let {
                    PDFPreViewActivity.start(this@FileTransformActivity,it)
                    finish()
                }
            }
            2 -> {
                data.fileUrl?.let {
                    ImagePreViewActivity.start(this@FileTransformActivity,it)
                    finish()
                }
            }
            3 -> {
                data.fileUrl?.let {
                    UrlPreViewActivity.start(this@FileTransformActivity,it)
                    finish()
                }
            }
        }
    }
}
