package com.alrezo.tornado.tim.model;

import android.content.Context;

/**
 * A row of a people list: avatar, name, and what a tap opens.
 */
public interface ProfileSummary {

    int getAvatarRes();

    String getAvatarUrl();

    String getName();

    /**
     * Called when the row is tapped.
     */
    void onClick(Context context);
}
