/*
 * Holds one camera device row; the serial number and create time are required, while the IP and
 * credentials may be null.
 */
package com.alrezo.tornado.db

data class Camera_device_mapper(
    val serialNumber: String,
    val createTime: String,
    val localIp: String?,
    val userName: String?,
    val password: String?,
)
