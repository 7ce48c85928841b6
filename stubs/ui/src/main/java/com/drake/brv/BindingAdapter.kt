// Stand-in for drake BRV's BindingAdapter (com.drake.brv.BindingAdapter, library by liangjingkanji):
// a RecyclerView adapter whose item layouts are picked by model class (addType), with headers,
// footers, click hooks per view id, onBind, and a checked state per position (setChecked/onChecked).
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemBind

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** model class -> item layout, which is also the item's view type */
    val typePool = LinkedHashMap<Class<*>, Int>()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = layout
    }

    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val checkedPositions = LinkedHashSet<Int>()

    var headers: List<Any?> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }
    var models: List<Any?>? = null
        set(value) { field = value; checkedPositions.clear(); notifyDataSetChanged() }
    var footers: List<Any?> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }

    val headerCount: Int get() = headers.size
    val modelCount: Int get() = models?.size ?: 0
    val footerCount: Int get() = footers.size

    fun isHeader(position: Int) = position in 0 until headerCount
    fun isFooter(position: Int) = position >= headerCount + modelCount && position < itemCount

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    /** Marks a position checked or not; a change is reported to onChecked. */
    fun setChecked(position: Int, checked: Boolean) {
        // Any position here can be checked, headers and footers included, and allChecked compares
        // against itemCount. BRV itself limits checking to the view types in checkableItemType
        // when that is set, and compares against the count of checkable items.
        if (position !in 0 until itemCount || checkedPositions.contains(position) == checked) return
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(position, checked, checkedPositions.size == itemCount)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        isHeader(position) -> headers[position]
        isFooter(position) -> footers[position - headerCount - modelCount]
        else -> models!![position - headerCount]
    } as M

    override fun getItemCount() = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position) ?: throw IllegalStateException("null model at $position")
        return typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("no addType for ${model.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) block(holder, id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = getModel(position)
        (holder.model as? ItemBind)?.onBind(holder)
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        internal var model: Any? = null

        /** The item's binding, kept once made. */
        var viewBinding: ViewBinding? = null

        /** The position among the models (headers not counted). */
        val modelPosition: Int get() = layoutPosition - headerCount

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        /** The item's binding of type B, made with B.bind(itemView) on first use. */
        inline fun <reified B : ViewBinding> getBinding(): B =
            viewBinding as? B ?: (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B)
                .also { viewBinding = it }
    }
}
