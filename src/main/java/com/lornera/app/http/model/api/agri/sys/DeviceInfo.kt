/*
 * Carries one device's details as an immutable data class in which every field is nullable and
 * defaults to null, so an instance still builds when a payload omits any key. Equality, hashing
 * and copy come from the data class and compare all fields.
 */
package com.lornera.app.http.model.api.agri.sys

import io.swagger.v3.oas.annotations.media.Schema

/**
 * The Schema annotations only describe the model for generated OpenAPI documentation and check
 * nothing at runtime. For example, status lists 1 and 0 as its allowable values, yet any Int or
 * null can be stored, so callers must handle other codes.
 */
@Schema(description = "参考 https://open.ys7.com/help/660")
data class DeviceInfo(
    val availableChannelCount: Int? = null,
    val category: String? = null,
    val createTime: String? = null,
    val defaultPicPath: String? = null,

    /** 设备名称  */
    val displayName: String? = null,

    /** 设备序列号  */
    val fullSerial: String? = null,
    val model: String? = null,
    val parentCategory: String? = null,
    val relatedDeviceCount: Int? = null,
    val releaseVersion: String? = null,
    val routerNamePre: String? = null,
    val routerPasswordPre: String? = null,

    /**
     * 设备在线状态
     */
    @Schema(allowableValues = ["1 在线", "0 不在线"], description = "设备在线状态")
    val status: Int? = null,

    /**
     * 子设备序列号
     */
    val subSerial: String? = null,
    val supportCloud: String? = null,
    val supportExt: String? = null,
    val supportWifi: Int? = null,

    /**
     * 1. V5.8.0 之前版本：萤石、国标、isup 两两互斥，不支持同时启用；
     * 2. V5.8.0 及以上版本：国标与萤石互斥，国标 & ISUP、萤石 & ISUP 支持同时启用。
     * 注：主控版本 V5.8.0 后 ISUP 协议可以多中心使用，在 ISUP 设置界面可以配置连接三个中心，并同时启用。（V5.8.0 版本及上不支持 ehome2.0、ehome4.0 协议）
     */
    @Schema(description = """
    1. V5.8.0 之前版本：萤石、国标、isup 两两互斥，不支持同时启用；
    2. V5.8.0 及以上版本：国标与萤石互斥，国标 & ISUP、萤石 & ISUP 支持同时启用。
    注：主控版本 V5.8.0 后 ISUP 协议可以多中心使用，在 ISUP 设置界面可以配置连接三个中心，并同时启用。（V5.8.0 版本及上不支持 ehome2.0、ehome4.0 协议）
  """)
    val version: String? = null
)
