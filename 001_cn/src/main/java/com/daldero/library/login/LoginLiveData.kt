package com.daldero.library.login

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * The login library's event streams: the device's OAID and the WeChat auth code.
 */
class LoginLiveData private constructor() {

    private val oaid = UnPeekLiveData<String>()
    private val wxLoginCode = UnPeekLiveData<String>()

    /** The device's OAID, posted once the provider answers; not replayed to a later start's welcome screen. */
    fun oaid(): UnPeekLiveData<String> = oaid

    /** The auth code of a WeChat login, posted by WXEntryActivity; not replayed to a later login screen (a code is used once). */
    fun wxLoginCode(): UnPeekLiveData<String> = wxLoginCode

    companion object {
        private val holder: LoginLiveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoginLiveData() }

        fun getInstance(): LoginLiveData = holder
    }
}
