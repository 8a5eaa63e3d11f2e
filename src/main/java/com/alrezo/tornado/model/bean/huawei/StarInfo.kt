/*
 * Holds an average rating as a nullable string rather than a number.
 */
package com.alrezo.tornado.model.bean.huawei

import com.alrezo.tornado.model.BaseAbsModel

data class StarInfo(
    var averageRating: String?
): BaseAbsModel()
