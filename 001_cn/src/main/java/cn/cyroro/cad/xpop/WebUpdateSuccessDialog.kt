/*
 * Shows a centered popup saying that the named file was transferred and saved to the drawings
 * page. It only sets that message text when it is created.
 */
package cn.cyroro.cad.xpop

import android.content.Context
import cn.cyroro.cad.R
import cn.cyroro.cad.databinding.XpopWebUpdateSuccessBinding
import com.lxj.xpopup.core.CenterPopupView

class WebUpdateSuccessDialog(context: Context, val fileName: String) :
    CenterPopupView(context) {
    private val binding by lazy { XpopWebUpdateSuccessBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.xpop_web_update_success
    }

    override fun onCreate() {
        binding.apply {
            tvFileName.text = "${fileName}传输成功，已保存至图纸页"
        }
    }
}
