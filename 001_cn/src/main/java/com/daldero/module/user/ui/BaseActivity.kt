/*
 * Base activity that sets the layout from getLayoutId and runs initData. It then gets the view
 * model for the subclass's VM type and observes that view model's loading events. Loading events
 * of type LIFECYCLE_TYPE show or hide the shared loading dialog. Error events go to showLoadError,
 * which shows a toast by default and which subclasses can override. finish also closes any open
 * loading dialog so it does not outlive the activity.
 */
package com.daldero.module.user.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingDialogEntity

import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.getVmClazz

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {
    lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int
    abstract fun initData(savedInstanceState: Bundle?)
    open fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initData(savedInstanceState)
        // The view model is assigned after initData, so reading mViewModel inside initData throws
        // an uninitialized lateinit exception.
        mViewModel = createViewModel()
        observeViewModel(mViewModel)

    }


    private fun createViewModel(): VM {
        // Because the provider is scoped to this activity, the same view model instance survives
        // configuration changes.
        return ViewModelProvider(this).get(getVmClazz(this) as Class<VM>)
    }

    fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.loadingChange.let {
            it.loading.observe(this, Observer { startDialogEntity ->
                if (startDialogEntity.loadingType == LIFECYCLE_TYPE) {
                    if (startDialogEntity.isShow) {
                        showLoadingDialog(startDialogEntity)
                    } else {
                        dismissLoadingDialog(startDialogEntity)
                    }
                }
            })
            it.showEmpty.observe(this, Observer { })
            it.showError.observe(this, Observer { stopDialogEntity ->
                showLoadError(stopDialogEntity)
            })
            it.showSuccess.observe(this, Observer { })
        }
    }

    open fun showLoadError(stopDialogEntity: LoadStatusEntity) {
        stopDialogEntity.errorMessage.toast()
    }

    fun showLoadingDialog(startDialogEntity: LoadingDialogEntity) {
        showLoadingExt(
            startDialogEntity.loadingMessage,
            startDialogEntity.coroutineScope
        )
    }

    fun dismissLoadingDialog(stopDialogEntity: LoadingDialogEntity) {
        dismissLoadingExt()

    }

    override fun finish() {
        //强制关闭可能存在的dialog
        dismissLoadingExt()
        super.finish()
    }
    companion object {
        const val LIFECYCLE_TYPE = 1
    }
}
