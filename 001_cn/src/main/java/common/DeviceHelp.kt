package common

import com.blankj.utilcode.util.DeviceUtils

/**
 * 设备信息，交给 utilcodex 的 DeviceUtils。
 */
object DeviceHelp {
    /** Manufacturer, model and Android version on one line, for logs. */
    fun getDeviceInfo(): String =
        "${DeviceUtils.getManufacturer()} ${DeviceUtils.getModel()} " +
            "Android ${DeviceUtils.getSDKVersionName()} (API ${DeviceUtils.getSDKVersionCode()})"
}
