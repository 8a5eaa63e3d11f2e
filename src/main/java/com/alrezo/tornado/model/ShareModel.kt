package com.alrezo.tornado.model

import com.alrezo.tornado.uiv2.FengViewModel

/**
 * Share type codes 1–16 are sequential; values from 1024 up form a separate range, so new codes
 * should not fill gaps below 1024.
 */
const val SHARE_TYPE_COMMODITY = 1
const val SHARE_TYPE_GROUP_COMMODITY = 2
const val SHARE_TYPE_MERCHANT = 3
@Deprecated("")
const val SHARE_TYPE_TEACHER = 4
const val SHARE_TYPE_DING_CHUANG = 5
@Deprecated("")
const val SHARE_TYPE_NEWS = 6
@Deprecated("")
const val SHARE_TYPE_ARTICLE = 7

/**
 * @description: 定创拥有地图，分享时需要
 */
@Deprecated("")
const val SHARE_TYPE_DING_CHUANG_TO_MAP = 8
const val SHARE_TYPE_AGENCY_GROUP = 9
const val SHARE_TYPE_AGENCY = 10
const val SHARE_TYPE_USER = 11
const val SHARE_TYPE_SCAN_CODE = 12
const val SHARE_TYPE_APP = 13
const val SHARE_TYPE_DETAILS = 14
const val SHARE_TYPE_DYNAMIC = 15
const val SHARE_TYPE_XC = 16
/**
 * Starts the 1024+ range, kept apart from the 1–16 share targets.
 */
const val SHARE_TYPE_SAVE_AGENCY_UUID = 1024
const val SHARE_TYPE_LINK = 1025
const val SHARE_TYPE_SUYUAN_LIST = 1026
const val SHARE_TYPE_CONSOLE_PRE = 1027

/**
 * What a share or a scanned code points at: [type] is one of the SHARE_TYPE_* codes, and the
 * other fields name the target of that type (all null unless the sharer sets them). It travels as
 * JSON (saved share, QR code parameters), so it holds plain values only.
 */
class ShareModel @JvmOverloads constructor(
    var type: Int = 0,
    var agencyUUID: String? = null,
    var consoleType: Int? = null,
) : BaseAbsModel() {
    var keyID: Int? = null
    var merchantID: Int? = null
    var commodityDetailsKeyID: Int? = null
    var groupKeyID: Int? = null
    var teacherID: Int? = null
    var courseID: Int? = null
    var userID: Int? = null
    var detaisKeyID: Int? = null
    var addressKeyID: Int? = null
    var shareWhere: Int? = null
    var tenantId: Int? = null
    var agencyGroupUUID: String? = null
    var orderNo: String? = null
    var mergeOrderNo: String? = null
    var timUser: String? = null
    var intentUri: String? = null
    var linkUrl: String? = null
    var pushUrl: String? = null

    /** A share of [type] that carries the current user's agency UUID when [defaultAgencyUUID] is true. */
    constructor(type: Int, defaultAgencyUUID: Boolean) : this(type) {
        if (defaultAgencyUUID) agencyUUID = FengViewModel.userBean.agencyUUID
    }
}

fun main() {
    // Builds a console preview share with every optional field at its default except the last one.
    ShareModel(SHARE_TYPE_CONSOLE_PRE, consoleType = 0)
}
