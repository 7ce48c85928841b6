// Stand-in for MvvmHelper (me.hgj.mvvmhelper): view model and view binding classes read from a screen's type arguments.
package me.hgj.mvvmhelper.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** The ViewModel class among the type arguments of [obj]'s generic superclasses (nearest first). */
@Suppress("UNCHECKED_CAST")
fun getVmClazz(obj: Any): Class<out ViewModel> =
    findTypeArgument(obj.javaClass, ViewModel::class.java) as Class<out ViewModel>

/** Inflates the ViewBinding class among the type arguments of [obj]'s generic superclasses. */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBindingWithGeneric(
    obj: Any, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
): VB = findTypeArgument(obj.javaClass, ViewBinding::class.java)
    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    .invoke(null, inflater, parent, attachToParent) as VB

private fun findTypeArgument(start: Class<*>, bound: Class<*>): Class<*> {
    var cls: Class<*>? = start
    while (cls != null) {
        (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            if (it is Class<*> && bound.isAssignableFrom(it)) return it
        }
        cls = cls.superclass
    }
    throw IllegalArgumentException("${start.name} names no ${bound.simpleName} type argument")
}
