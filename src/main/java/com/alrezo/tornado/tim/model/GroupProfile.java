package com.alrezo.tornado.tim.model;

import com.tencent.TIMGroupDetailInfo;

/**
 * A group the IM user is in, by its detail info.
 */
public class GroupProfile {

    /**
     * Held as given; getProfile returns this same object.
     */
    private final TIMGroupDetailInfo profile;

    public GroupProfile(TIMGroupDetailInfo profile) {
        this.profile = profile;
    }

    public TIMGroupDetailInfo getProfile() {
        return profile;
    }
}
