// Stand-in for hjq TitleBar's listener (com.hjq.bar.OnTitleBarListener, library by getActivity):
// clicks on the left (back), title and right parts of a TitleBar.
package com.hjq.bar

interface OnTitleBarListener {
    fun onLeftClick(titleBar: TitleBar?) {}
    fun onTitleClick(titleBar: TitleBar?) {}
    fun onRightClick(titleBar: TitleBar?) {}
}
