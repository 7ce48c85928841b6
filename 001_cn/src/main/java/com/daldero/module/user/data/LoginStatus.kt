package com.daldero.module.user.data

/**
 * What changed the login: the value travels in LoginEventData.loginType.
 */
enum class LoginStatus(val value: Int) {
    WECHAT_LOGIN(1),
    PHONE_LOGIN(2),
    USER_LOGOUT(3),
    USER_LOGOFF(4)
}
