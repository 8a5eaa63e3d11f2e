/*
 * Tracks which announcement IDs one user has read, keeping them in a set so that marking one twice
 * changes nothing.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

class ReadAnnouncementHistoryModel(
    var userID: Int = 0,
    var announcementSet: MutableSet<Int> = mutableSetOf()
) : BaseAbsModel() {
    /** Records an announcement as read (kept once). */
    fun setAnnouncementID(announcementID: Int) {
        announcementSet.add(announcementID)
    }

    /**
     * Returns false for any ID never passed to setAnnouncementID, which includes every ID on a new
     * instance.
     */
    fun hasReadAnnouncement(announcementID: Int): Boolean = announcementSet.contains(announcementID)
}
