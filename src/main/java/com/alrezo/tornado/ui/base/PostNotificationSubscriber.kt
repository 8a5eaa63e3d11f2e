package com.alrezo.tornado.ui.base

import com.tbruyelle.rxpermissions3.Permission
import com.alrezo.tornado.utils.FengSettings
import io.reactivex.rxjava3.functions.Consumer

/**
 * Answer of the notification permission request made on resume: a refusal is remembered, so the
 * request is not repeated.
 */
object PostNotificationSubscriber : Consumer<Permission> {
    override fun accept(permission: Permission) {
        // Only a refusal is stored. A grant writes nothing, so a refusal flag set earlier stays
        // set.
        if (!permission.granted) {
            FengSettings.setRejectPostNotificationPermission(true)
        }
    }
}
