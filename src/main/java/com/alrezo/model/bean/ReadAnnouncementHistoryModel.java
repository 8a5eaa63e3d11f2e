/*
 * Records which announcement IDs one user has read, as a set of integers that is created lazily on
 * the first setAnnouncementID call.
 */
package com.alrezo.model.bean;

import com.alrezo.model.BaseAbsModel;

import java.util.HashSet;
import java.util.Set;

public class ReadAnnouncementHistoryModel extends BaseAbsModel {

    private int userID;
    private Set<Integer> announcementSet;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public Set<Integer> getAnnouncementSet() {
        return announcementSet;
    }

    public void setAnnouncementSet(Set<Integer> announcementSet) {
        this.announcementSet = announcementSet;
    }

    /**
     * Adding an ID that is already in the set changes nothing, since a HashSet keeps one copy of
     * each value.
     */
    public void setAnnouncementID(int announcementID) {
        if (announcementSet == null)
            announcementSet = new HashSet<>();
        announcementSet.add(announcementID);
    }

    /**
     * Returns false while the set is still null.
     */
    public boolean hasReadAnnouncement(int announcementID) {
        return announcementSet == null ? false : announcementSet.contains(announcementID);
    }
}
