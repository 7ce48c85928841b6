// Stand-in for ZFileManager's picker DSL (com.zp.z_file.dsl, library by zippo88888888):
// zfile { config { ZFileConfiguration }; result { files -> } } opens the file picker; result gets
// the picked file.
package com.zp.z_file.dsl

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import com.zp.z_file.content.getZFileConfig
import com.zp.z_file.ui.ZFilePickerDialog

class ZFileDsl internal constructor() {
    internal var configBlock: (() -> ZFileConfiguration)? = null
    internal var resultBlock: ((MutableList<ZFileBean>?) -> Unit)? = null
}

fun ZFileDsl.config(block: () -> ZFileConfiguration) {
    configBlock = block
}

fun ZFileDsl.result(block: (MutableList<ZFileBean>?) -> Unit) {
    resultBlock = block
}

fun FragmentActivity.zfile(block: ZFileDsl.() -> Unit) = openPicker(this, block)

fun Fragment.zfile(block: ZFileDsl.() -> Unit) = openPicker(requireActivity(), block)

private fun openPicker(context: Context, block: ZFileDsl.() -> Unit) {
    val dsl = ZFileDsl().apply(block)
    val config = dsl.configBlock?.invoke() ?: getZFileConfig()
    // This stub shows a ZFilePickerDialog and hands the picks straight to the result block; the
    // library opens its picker as an activity instead.
    ZFilePickerDialog(context, config) { dsl.resultBlock?.invoke(it) }.show()
}
