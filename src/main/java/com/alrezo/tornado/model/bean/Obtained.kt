/*
 * Pairs an optional list of content items with a reassignable count and a fixed limit.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class Obtained(val obtained: List<EinsteinContentListModel.ContentBean>?, var obtainedCount: Int?, val limitAppeal: Int?) :
    BaseAbsModel()
