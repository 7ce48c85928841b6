/*
 * Keeps the stored free-use count in step with the server: addUserFree records one use and then
 * re-reads the count, getUserFreeCount only re-reads it, and both write
 * MMKVConstant.userFreeCount.
 */
package cn.cyroro.cad.viewmodel

import app.api.CadApi
import cn.cyroro.cad.core.constant.MMKVConstant
import com.blankj.utilcode.util.LogUtils
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

class FreeCountViewModel : BaseViewModel() {


    /**
     * 消耗一次免费次数，并同步剩余次数
     */
    fun addUserFree() {
        rxHttpRequest {
            // The local count drops by one right after the use is recorded and is then overwritten
            // by the server value; if the second request throws, the lowered local value stays.
            onRequest = {
                val bool = CadApi.addUserFree().await()
                LogUtils.a(bool)
                MMKVConstant.userFreeCount -= 1
                val userFreeCount = CadApi.getUserFreeCount().await()
                MMKVConstant.userFreeCount = userFreeCount.freeCount
            }
        }
    }

    /**
     * 免费剩余次数
     */
    fun getUserFreeCount() {
        rxHttpRequest {
            onRequest = {
                val userFreeCount = CadApi.getUserFreeCount().await()
                MMKVConstant.userFreeCount = userFreeCount.freeCount
            }
        }
    }


}
