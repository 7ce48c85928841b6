package com.daldero.library.login

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * The login library's event streams: the device's OAID and the WeChat auth code.
 */
class LoginLiveData private constructor() {

    private val oaid = MutableLiveData<String>()
    private val wxLoginCode = UnPeekLiveData<String>()

    /** The device's OAID, posted once the provider answers. */
    fun oaid(): MutableLiveData<String> = oaid

    /** The auth code of a WeChat login, posted by WXEntryActivity; not replayed to a later login screen (a code is used once). */
    fun wxLoginCode(): UnPeekLiveData<String> = wxLoginCode

    companion object {
        private val holder: LoginLiveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoginLiveData() }

        fun getInstance(): LoginLiveData = holder
    }
}
