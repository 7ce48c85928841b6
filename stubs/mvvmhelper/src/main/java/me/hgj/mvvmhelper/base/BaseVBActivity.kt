// Stand-in for MvvmHelper (me.hgj.mvvmhelper): the activity base with a view binding and a view model.
package me.hgj.mvvmhelper.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.getVmClazz
import me.hgj.mvvmhelper.ext.inflateBindingWithGeneric
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadingType

/**
 * VB is inflated from the subclass's type argument, VM made by ViewModelProvider. Hooks run in
 * this order: [initView], [initObserver], [onBindViewClick].
 */
abstract class BaseVBActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mBind: VB
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = inflateBindingWithGeneric(this, layoutInflater, null, false)
        setContentView(mBind.root)
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(getVmClazz(this)) as VM
        initImmersionBar()
        observeLoadingChange()
        initView(savedInstanceState)
        initObserver()
        onBindViewClick()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initObserver() {}

    open fun onBindViewClick() {}

    /** false: the screen sets up the status bar itself */
    open fun showToolBar(): Boolean = true

    /** When [showToolBar]: a white status bar with dark text, the content below it. */
    open fun initImmersionBar() {
        if (showToolBar()) {
            ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true)
                .fitsSystemWindows(true).init()
        }
    }

    /** A screen's loading view; the stand-in shows none. */
    open fun getLoadingView(): View? = null

    private fun observeLoadingChange() {
        mViewModel.loadingChange.loading.observe(this) {
            when (it.loadingType) {
                LoadingType.LOADING_DIALOG ->
                    if (it.isShow) showLoadingExt(it.loadingMessage, it.coroutineScope) else dismissLoadingExt()
            }
        }
        mViewModel.loadingChange.showError.observe(this) { it.errorMessage.toast() }
    }

    override fun finish() {
        dismissLoadingExt()
        super.finish()
    }
}
