// Stand-in for ZFileManager's picker screen (com.zp.z_file.ui, library by zippo88888888): a dialog
// listing the files on storage that the configuration allows; tapping one hands it back.
package com.zp.z_file.ui

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import com.zp.z_file.content.findFiles

internal class ZFilePickerDialog(
    context: Context,
    config: ZFileConfiguration,
    private val onPicked: (MutableList<ZFileBean>) -> Unit
) : Dialog(context) {

    private val files = findFiles(config.fileFilterArray, config.showHiddenFile, config.maxSize * 1024L * 1024L)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val title = TextView(context).apply {
            text = if (files.isEmpty()) "没有找到文件" else "选择文件"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            gravity = if (config.titleGravity == 1) Gravity.CENTER else Gravity.START
            setPadding(pad, pad, pad, pad)
        }
        val list = ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, files.map { it.fileName })
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                // One tap closes the dialog and hands back only that file; maxLength and boxStyle
                // are never read here, whereas ZFileManager lets the user check up to maxLength
                // files.
                onPicked(mutableListOf(files[position]))
            }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
