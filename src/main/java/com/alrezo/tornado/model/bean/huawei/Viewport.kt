/*
 * Data class pairing nullable northeast and southwest corner values as a BaseAbsModel.
 */
package com.alrezo.tornado.model.bean.huawei

import com.alrezo.tornado.model.BaseAbsModel

data class Viewport(
    var northeast: Northeast?,
    var southwest: Southwest?
) : BaseAbsModel()
