package cn.cyroro.cad.core.constant

import android.content.Context
import android.content.SharedPreferences
import cn.cyroro.cad.core.App
import cn.cyroro.cad.data.AppConfigData
import cn.cyroro.cad.data.AppUserData
import me.hgj.mvvmhelper.ext.gson

/**
 * The app's key-value store. MMKV cannot load on a JVM, so the values live in SharedPreferences;
 * the Parcelable values are kept as JSON so they survive a restart.
 */
object MMKVConstant {

    private val kv: SharedPreferences
        get() = App.instance.getSharedPreferences("mmkv_constant", Context.MODE_PRIVATE)

    var appConfigData: AppConfigData?
        get() = kv.getString("appConfigData", null)?.let { gson.fromJson(it, AppConfigData::class.java) }
        set(value) = kv.edit().putString("appConfigData", value?.let { gson.toJson(it) }).apply()

    var appUserData: AppUserData?
        get() = kv.getString("appUserData", null)?.let { gson.fromJson(it, AppUserData::class.java) }
        set(value) = kv.edit().putString("appUserData", value?.let { gson.toJson(it) }).apply()

    /** The session id; the same entry as the generic key "sessionid" that the network layer reads. */
    var appSessionid: String
        get() = get("sessionid")
        set(value) = put("sessionid", value)

    var appWxAppId: String
        get() = get("appWxAppId")
        set(value) = put("appWxAppId", value)

    var appOaid: String
        get() = get("appOaid")
        set(value) = put("appOaid", value)

    var appAdrid: String
        get() = get("appAdrid")
        set(value) = put("appAdrid", value)

    var isFirstApp: Boolean
        get() = kv.getBoolean("isFirstApp", true)
        set(value) = kv.edit().putBoolean("isFirstApp", value).apply()

    var userFreeCount: Int
        get() = kv.getInt("userFreeCount", 0)
        set(value) = kv.edit().putInt("userFreeCount", value).apply()

    /** Generic string entry of the same store (e.g. "sessionid"). */
    fun put(key: String, value: String) {
        kv.edit().putString(key, value).apply()
    }

    fun get(key: String): String = kv.getString(key, null) ?: ""
}
