/*
 * Holds one UserLiveData, created lazily under a lock on the first getInstance call.
 */
package com.daldero.module.user

class UserLiveData private constructor() {
    companion object {
        private val instance: Lazy<UserLiveData> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserLiveData()
        }

        fun getInstance() : UserLiveData{
            return instance.value
        }
    }
}
