/*
 * Holds a latitude and longitude pair; neither has a default, and both may be null.
 */
package com.alrezo.tornado.model.bean.huawei

import com.alrezo.tornado.model.BaseAbsModel

data class Southwest(
    var lat: Double?,
    var lng: Double?
): BaseAbsModel()
