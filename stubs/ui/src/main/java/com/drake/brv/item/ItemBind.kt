// Stand-in for drake BRV's ItemBind (com.drake.brv.item.ItemBind, library by liangjingkanji): a model
// that binds its own item view; the adapter calls onBind before the setup's onBind block.
package com.drake.brv.item

import com.drake.brv.BindingAdapter

interface ItemBind {
    fun onBind(vh: BindingAdapter.BindingViewHolder)
}
