/*
 * Shows the address of this device's web upload server, starts that server when the view is built
 * and stops it when the activity is destroyed, so the server runs only while this screen exists.
 * Uploaded files arrive as paths on a LiveEventBus channel. Each path that exists and passes
 * ActionGate goes to the view model, and each name its LiveData emits opens a success dialog.
 */
package cn.cyroro.cad.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import cn.cyroro.cad.R
import cn.cyroro.cad.databinding.ActivityTransferBinding
import cn.cyroro.cad.service.WebService
import cn.cyroro.cad.utils.setupTitleBar
import cn.cyroro.cad.viewmodel.TransferViewModel
import cn.cyroro.cad.xpop.WebUpdateSuccessDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import common.copyText
import common.FileHelp.getFileName
import common.FileHelp.isFileExists
import com.blankj.utilcode.util.NetworkUtils
import gate.ActionGate
import me.hgj.mvvmhelper.ext.clickNoRepeat

class TransferActivity : BaseAppActivity<TransferViewModel, ActivityTransferBinding>() {

    companion object TransferLauncher {
        fun start(activity: Activity) {
            val intent = Intent(activity, TransferActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(mBind.layoutBar.titleBar, "电脑快传") // 设置标题栏
        // The string resource must take the IPv4 address first and the server port second, because
        // format fills its placeholders in that order.
        mBind.tvAddressIp.text =
            getString(R.string.http_address).format(NetworkUtils.getIPAddress(true), WebService.PORT)
        WebService.start(this)
    }

    override fun onBindViewClick() {
        mBind.btnCopyAddress.clickNoRepeat {
            copyText(mBind.tvAddressIp.text.toString())
            ToastUtils.showLong("访问地址已复制到剪贴板！")
        }
    }

    override fun initObserver() {
        // 1.监听文件上传后路径返回
        LiveEventBus.get<String>(WebService.EVENT_FILE_PATH).observe(this) {
            // Paths that point to no existing file are dropped without any feedback.
            if (isFileExists(it)) {
                // 2.获取到上传的文件,弹窗提示
                if (!ActionGate.isAllowed(true, true)) return@observe
                // A null result means no dialog. Otherwise each emission opens a new dialog, and
                // every event adds another observer.
                mViewModel.uploadFile(it)?.observe(this) { name ->
                    XPopup.Builder(this).asCustom(
                        WebUpdateSuccessDialog(
                            this,
                            getFileName(name)
                        )
                    ).show()
                }
            }
        }
    }

    override fun onDestroy() {
        // The server is stopped before the base class tears down.
        WebService.stop(this)
        super.onDestroy()
    }
}
