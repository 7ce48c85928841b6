/*
 * Lazily created singleton that asks, through the PermissionRequest builder, for the all-files
 * access permission by its string name and hands the outcome to the caller's callback.
 */
package cn.cyroro.cad.utils

import android.content.Context
import permission.PermissionCallback
import permission.PermissionRequest

class PermissionsHelp {

    companion object {
        private val lazyInstance = lazy { PermissionsHelp() }
        val instance: PermissionsHelp by lazyInstance
    }

    /**
     * 申请所有文件访问权限
     */
    fun requestManageStoragePermission(context: Context, callback: PermissionCallback) {
        PermissionRequest.with(context)
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(callback)
    }
}
