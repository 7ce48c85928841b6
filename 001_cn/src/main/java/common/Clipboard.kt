package common

import com.blankj.utilcode.util.ClipboardUtils

/**
 * 复制文本到剪贴板，交给 utilcodex 的 ClipboardUtils。
 */
fun copyText(text: CharSequence) {
    ClipboardUtils.copyText(text)
}
