/*
 * Holds elevation, azimuth and absoluteZoom as mutable strings on a BaseAbsModel.
 */
package com.alrezo.tornado.model.bean.DingchuangDetail

import com.alrezo.tornado.model.BaseAbsModel

data class AbsoluteHigh(
    var elevation:String,
    var azimuth:String,
    var absoluteZoom:String
) : BaseAbsModel()
