/*
 * Handles one permission result: a grant does nothing, and a denial shows a toast asking for the
 * microphone permission.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment
import com.alrezo.tornado.utils.ToastUtil
import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.functions.Consumer

object PermissionResultConsumer : Consumer<Permission> {
    override fun accept(permission: Permission) {
        if(!permission.granted) { // 直接拒绝
            if(permission.shouldShowRequestPermissionRationale) {
                ToastUtil.showToast("请授予麦克风权限")
            }else{
                ToastUtil.showToast("请授予麦克风权限")
                // No rationale after a denial leaves only the system settings page, so it is
                // opened here.
                PrivacySettingFragment.jumpToAppSetting()
            }
        }
    }
}
