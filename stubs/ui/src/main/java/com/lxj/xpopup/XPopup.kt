// Stand-in for XPopup's entry point (com.lxj.xpopup.XPopup, library by li-xiaojun): the Builder
// that makes the custom, confirm and list popups; each popup appears on show().
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

class XPopup {

    class Builder(private val context: Context?) {
        private var atView: View? = null

        /** The view an attach popup opens next to. */
        fun atView(view: View?): Builder = apply { atView = view }

        /**
         * Returns the popup untouched, while XPopup's asCustom first hands the builder's settings
         * to the popup.
         */
        fun asCustom(popupView: BasePopupView): BasePopupView = popupView

        fun asConfirm(title: CharSequence?, content: CharSequence?, confirmListener: OnConfirmListener?): ConfirmPopupView =
            ConfirmPopupView(requireNotNull(context), title, content, confirmListener = confirmListener)

        fun asConfirm(
            title: CharSequence?, content: CharSequence?, cancelBtnText: CharSequence?, confirmBtnText: CharSequence?,
            confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?, isHideCancel: Boolean
        ): ConfirmPopupView = ConfirmPopupView(
            requireNotNull(context), title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel
        )

        /**
         * iconIds is ignored here, while XPopup shows the given icon beside each item.
         */
        fun asAttachList(data: Array<String>, iconIds: IntArray?, selectListener: OnSelectListener?): AttachListPopupView =
            AttachListPopupView(requireNotNull(context), atView, data, selectListener)

        fun asBottomList(title: CharSequence?, data: Array<String>, selectListener: OnSelectListener?): BottomListPopupView =
            BottomListPopupView(requireNotNull(context), title, data, selectListener)
    }
}
