/*
 * Mutable record describing one device, covering its greenhouse and farm, connection status, video
 * streams, location, alarm flag and configuration links.
 */
package com.lornera.app.http.model.api.agri.device.ysiot

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled field
 * by field. The Any-typed fields accept values of any shape. Lat and Lon are strings.
 */
data class YsiotDevSimple(
    var GreenHouseId: Int? = null,
    // 设备id
    var DevId: String? = null,
    // 设备名称
    var DevName: String? = null,
    // 设备编号
    var DevCode: String? = null,
    // 连接时间
    var ConnTime: String? = null,
    // 状态
    var Status: String? = null,
    var KvList: Any? = null,
    // 是否是ipc
    var IsIpc: String? = null,
    var Flv: String? = null,
    var Rtmp: String? = null,
    var FarmId: Int? = null,
    var FarmName: String? = null,
    var GreenHouseName: String? = null,
    var HasVisual: Any? = null,
    var IsCfg: Boolean? = null,
    var CfgPath: String? = null,
    var Weigh: Int? = null,
    var Address: String? = null,
    var Lat: String? = null,
    var Lon: String? = null,
    var IsAlarm: Boolean? = null,
    var WebConfigurationIds: String? = null,
    var Definition: Any? = null,
    var CustomNo: Any? = null,
    var WebConfiguration: Any? = null
)
