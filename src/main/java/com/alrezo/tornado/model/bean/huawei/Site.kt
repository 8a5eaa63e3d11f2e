/*
 * Describes one site: location is the only required field; formatAddress and name default to empty
 * strings, all other fields to null.
 */
package com.alrezo.tornado.model.bean.huawei

import com.alrezo.tornado.model.BaseAbsModel

data class Site(
    var address: Address? = null,
    var baiduAdCode: BaiduAdCode? = null,
    var distance: Double? = null,
    var formatAddress: String? = "",
    var location: Location,
    var name: String? = "",
    var poi: Poi? = null,
    var siteId: String? = null,
    var status: String? = null,
    var viewport: Viewport? = null,
    var localStaticMapUrl: String? = null
): BaseAbsModel()
