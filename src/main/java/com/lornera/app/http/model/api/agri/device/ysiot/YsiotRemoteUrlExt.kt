/*
 * Carries an optional ttl for a remote URL, which stays null when not given.
 */
package com.lornera.app.http.model.api.agri.device.ysiot

data class YsiotRemoteUrlExt(
    // 保存时间
    val ttl: Long? = null,
)
