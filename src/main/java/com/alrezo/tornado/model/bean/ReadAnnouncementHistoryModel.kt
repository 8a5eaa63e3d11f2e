package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * A set keeps announcement IDs unique, so adding an ID twice records it once.
 */
class ReadAnnouncementHistoryModel(
    var userID: Int = 0,
    var announcementSet: MutableSet<Int> = mutableSetOf()
) : BaseAbsModel()
