package cn.cyroro.cad.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.getVmClazz
import me.hgj.mvvmhelper.ext.inflateBindingWithGeneric
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.net.LoadingType

/**
 * Fragment base: VB is inflated from the subclass's type argument, VM made by ViewModelProvider.
 * Hooks run in this order: [initParam], [initView], [initObserver], [onBindViewClick], then
 * [lazyLoadData] when the fragment first resumes after its view was made.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mBind: VB
    lateinit var mViewModel: VM
    lateinit var mActivity: AppCompatActivity

    private var firstResume = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBind = inflateBindingWithGeneric(this, inflater, container, false)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstResume = true
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(getVmClazz(this)) as VM
        mViewModel.loadingChange.loading.observe(viewLifecycleOwner) {
            if (it.loadingType == LoadingType.LOADING_DIALOG) {
                if (it.isShow) showLoadingExt(it.loadingMessage, it.coroutineScope) else dismissLoadingExt()
            }
        }
        mViewModel.loadingChange.showError.observe(viewLifecycleOwner) { it.errorMessage.toast() }
        initParam(arguments)
        initView(savedInstanceState)
        initObserver()
        onBindViewClick()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            lazyLoadData()
        }
    }

    open fun initParam(bundle: Bundle?) {}

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initObserver() {}

    open fun onBindViewClick() {}

    open fun lazyLoadData() {}
}
