/*
 * Holds one concentrator device record as a Kotlin data class that extends AssetsDevicesState and
 * routes its three overridden hooks to the mutable Int fields uid and utenantId; the String fields
 * id and tenantId are separate and those hooks never touch them.
 */
package com.lornera.app.http.model.api.agri.sys

/**
 * Fields typed Any accept any non-null value; nodeOnline, nodeOffline, defaultCover and
 * visibilityLabel have defaults, so callers may omit them.
 */
data class ConcentratorDevice(
    var uid: Int,
    var utenantId: Int,//企业id
    val tenantName: String,
    val id: String,
    var name: String,
    val tenantId: String,
    val concentrator: String,
    val areaId: String,
    var period: Int?,
    val heartPeriod: Any,
    val createTime: String?,
    val updateTime: String?,
    var baud: Int?,
    val autoAdd: Int,
    val type: Any,
    val remark: String,
    val password: Any,
    var lat: Double,
    var lng: Double,
    val altitude: Int,
    val rssi: Any,
    val protocol: String,
    var online: Int?,
    val battery: Any,
    val deviceType: String,
    val passThrough: Int,
    val status: Int,
    val profileId: Any,
    val parentId: Any,
    val devSecret: Any,
    val deviceTotalScore: Double,
    val SumInfluenceDegreeScore: Double,
    val avgSumInfluenceDegreeScore: Double,
    var dingChuangID: Int?,
    var userID: Int?,
    var dingChuangName: String?,
    var modelCount: Int,
    val versions: String?,
    var address: String?,
    var nodeOnline: Int = 0, // 在线
    var nodeOffline: Int = 0, // 离线
    val defaultCover: String = "https://cdn.example/resource/2021/4/22/74edf824-7-8080.jpg!sm800nw",
    var visibilityLabel: Boolean? = false, //true: 显示 false:不显示
    val displayState: Int?,
) : AssetsDevicesState() {
    override fun copyId(): Int {
        return uid
    }

    override fun copyTenantId(): Int {
        return utenantId
    }

    /**
     * Only utenantId changes here; tenantId and tenantName keep their values, so after a paste
     * they can disagree with utenantId.
     */
    override fun pasteTenantId(tid: Int) {
        utenantId = tid
    }
}
