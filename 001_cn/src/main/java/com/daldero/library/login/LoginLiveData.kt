package com.daldero.library.login

import androidx.lifecycle.MutableLiveData

/**
 * The login library's event streams: the device's OAID and the WeChat auth code.
 */
class LoginLiveData private constructor() {

    private val oaid = MutableLiveData<String>()
    private val wxLoginCode = MutableLiveData<String>()

    /** The device's OAID, posted once the provider answers. */
    fun oaid(): MutableLiveData<String> = oaid

    /** The auth code of a WeChat login, posted by WXEntryActivity. */
    fun wxLoginCode(): MutableLiveData<String> = wxLoginCode

    companion object {
        private val holder: LoginLiveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoginLiveData() }

        fun getInstance(): LoginLiveData = holder
    }
}
