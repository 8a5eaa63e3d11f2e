/*
 * Carries pending-review content items plus a count that callers may reassign.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class Pendingreview(var pendingReviewCount: Int?, val pendingReview: List<EinsteinContentListModel.ContentBean>?) :
    BaseAbsModel()
