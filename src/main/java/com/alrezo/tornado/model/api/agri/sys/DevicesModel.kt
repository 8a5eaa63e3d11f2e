/*
 * Gives each device in data whose localState is null a fresh DeviceState and keeps any existing
 * state; null data does nothing.
 */
package com.alrezo.tornado.model.api.agri.sys

fun IntelliDeviceInfo<out AssetsDevicesState>.inflateState() {
    this.data?.forEach {
        if (null == it.localState) {
            it.localState = DeviceState()
        }
    }
}
