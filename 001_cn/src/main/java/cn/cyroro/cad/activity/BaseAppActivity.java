package cn.cyroro.cad.activity;

import androidx.viewbinding.ViewBinding;

import me.hgj.mvvmhelper.base.BaseVBActivity;
import me.hgj.mvvmhelper.base.BaseViewModel;

/**
 * <pre>
 *  Activity 基准类
 * </pre>
 */
public abstract class BaseAppActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseVBActivity<VM, VB> {

}
