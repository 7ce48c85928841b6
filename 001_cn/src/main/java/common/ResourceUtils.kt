package common

import androidx.annotation.StringRes
import com.blankj.utilcode.util.StringUtils

/**
 * 读取资源，交给 utilcodex 的 StringUtils。
 */
object ResourceUtils {
    fun getString(@StringRes id: Int): String = StringUtils.getString(id)
}
