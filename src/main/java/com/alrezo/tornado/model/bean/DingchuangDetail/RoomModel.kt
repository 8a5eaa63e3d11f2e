/*
 * Holds one venue or viewing-window record for the list screens. Server-supplied descriptive,
 * stream and location fields sit next to locally set state such as follow state, the click flag
 * and paging parameters. Every field is either nullable or has a default. As a MultiItemEntity it
 * reports a view type that a multi-type adapter can use to choose a layout, decided solely by
 * whether adInfoModels is set. getMerchantID reads through the deprecated merchantInfo rather than
 * any top-level field, and the isLocalClick backing field is marked transient.
 */
package com.alrezo.tornado.model.bean.DingchuangDetail

import com.chad.old.library.adapter.base.entity.MultiItemEntity
import com.alrezo.tornado.model.BaseAbsModel
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel

/**
 * 鼎创直播间
 * */
data class RoomModel(
        var dingChuangName: String?,
        var dingChuangImg: String?,
        var dingChuangInfo: String?,
        var shangChanGuiFan: String?,
        var province: String?,
        var city: String?,
        var area: String?,
        var address: String?,
        var phone: String?,
        var tel: String?,
        var jiaoTong: String?,
        var deviceID: String?,
        var mobilePushRTMP: String?,
        var pushRTMP: String?,
        var playRTMP: String?,
        var playFLV: String?,
        var playHLS: String?,
        var channelID: String?,
        var mobileChannelID: String?,
        var chatRoomID: String?,
        var chatGroupsID: String?,
        var createtime: String?,
        var cityName: String?,
        var areaName: String?,
        var shopName: String?,
        @Deprecated("monitorList") var merchantFlvUrl: ArrayList<String> = ArrayList(),
        @Deprecated("monitorList") var merchantFlvName: ArrayList<String> = ArrayList(),
        var monitorList: ArrayList<MonitorListModel>? = ArrayList(),
        var teacherTel: String?,
        var teacherPhone: String?,
        var courseName: String?,
        var keyID: Int = 0,
        var typeID: Int = 0,
        var typeID2: Int = 0,
        var viewNum: Int = 0,
        var favourNum: Int = 0,
        var liuLiang: Int = 0,
        var state: Int = 0,
        var distance: Int = 0,
        var jiFen: Long = 0,
        var longitude: Double = 0.0,
        var latitude: Double = 0.0,
        var urlBefore: String?,
        var airagDeviceId: String?,
        var ycProductKey: String?,
        var ycDeviceSn: String?,

        @Deprecated("") var concentrator: String?,
        @Deprecated("") var areaId: String?,
        var liveStatus: Int = 0,
        @Deprecated("") var merchantMonitoringListID: List<Int>?,
        @Deprecated("") var merchantInfo: DingchuangDetailMerchantInfoModel?,
        var chatRoomIdTim: String?,
        /*特定用*/
        var localFollowState: Int = 0,
        var localFansNumber: Int = 0,
        var isLocalTargetMonitor: Boolean = false,
        /*视窗详情*/
        var equipmentID: String?,
        @Deprecated("") var monitoringImg: String?,
        @Deprecated("") var monitoringManageKeyID: Int = 0,
        var seeWindowKeyID: Int = 0,
        @Deprecated("") var monitoringName: String?,
        @Deprecated("") var monitoringURL: String?,
        @Deprecated("") var monitoringState: Int = 0,
        var lastUpdateTime: String?,
        var isValid: Int = 0,
        var pageviews: String?,
        var seeWindowName: String?,
        var cameraID: String?,
        var rateType: Int = 0,
/*附加*/
        var typeIDName: String?,
        var typeID2Name: String?,
        var provinceName: String?,
        var shopLogo: String?,
        var liveOnlineNum: Int = 0,
/*分页*/
        var page: String?,
        var keyword: String?,
        var sort: String?,
        var order: String?,
        var pageSize: String?,
        var isSeeWindowsMulti: Boolean = false,
        var score: Double?,
        @kotlin.jvm.Transient var isLocalClick: Boolean = false,
//多条目用
        var adInfoModels: List<AdInfosContentModel>?,
        var localKeyID: Int = 0,

        var webUrl: String?,

        var userID: Int?,
        var userName: String,
        var userImage: String,
        @Deprecated("\u672a\u542f\u7528") var concentratorList: List<ConcentratorModel>?,
        @Deprecated("\u672a\u542f\u7528") var cameras: List<Ys7CameraModel>?,
        val concentratorCount: Int?,
        val cameraCount: Int?) : BaseAbsModel(), MultiItemEntity {
    // The type depends only on whether the ad list is present, not on what it contains, so a
    // record meant as a banner row must set adInfoModels and an ordinary monitor row must leave it
    // null.
    override fun getItemType(): Int {
        // An empty but non-null list still counts as a banner: adInfoModels = emptyList() yields
        // TYPE_MONITOR_BANNER, which is 1.
        return if (adInfoModels == null) {
            TYPE_MONITOR_ITEM
        } else {
            TYPE_MONITOR_BANNER
        }
    }


    // Returns 0 when merchantInfo is null, so a caller cannot tell a missing merchant apart from a
    // merchant whose own ID is 0.
    fun getMerchantID(): Int {
        // The let block returns from the whole function, so the elvis branch runs only when
        // merchantInfo is null.
        this.merchantInfo?.let {
            return it.getMerchantID()
        } ?: return 0
    }

    // These two constants are the only values getItemType can return.
    companion object {
        /**
         * Chosen when adInfoModels is null, meaning a plain monitor entry.
         */
        const val TYPE_MONITOR_ITEM = 0
        /**
         * Chosen whenever adInfoModels is non-null, including an empty list.
         */
        const val TYPE_MONITOR_BANNER = 1
    }
}
