package com.alrezo.tornado.tim.model;

import android.content.Context;
import android.text.TextUtils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.adapter.ContactGroupBRVAHAdapter;
import com.alrezo.tornado.tim.ui.ProfileActivity;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.tencent.TIMFriendGenderType;
import com.tencent.TIMUserProfile;

import java.util.List;

/**
 * A friend (or any user) by IM profile, as shown in the contact and black lists.
 */
public class FriendProfile implements ProfileSummary, MultiItemEntity {

    private final TIMUserProfile profile;
    private boolean isSelected;

    public FriendProfile(TIMUserProfile profile) {
        this.profile = profile;
    }

    public TIMUserProfile getProfile() {
        return profile;
    }

    public String getIdentify() {
        return profile.getIdentifier();
    }

    public String getNickName() {
        return profile.getNickName();
    }

    public String getRemark() {
        return profile.getRemark();
    }

    /**
     * The remark given to the friend, else the nickname, else the IM id.
     */
    @Override
    public String getName() {
        // For example, with an empty remark and the nickname "abc", "abc" is shown. If both are
        // empty, the IM id is shown.
        if (!TextUtils.isEmpty(profile.getRemark())) return profile.getRemark();
        if (!TextUtils.isEmpty(profile.getNickName())) return profile.getNickName();
        return profile.getIdentifier();
    }

    @Override
    public String getAvatarUrl() {
        return profile.getFaceUrl();
    }

    @Override
    public int getAvatarRes() {
        return R.drawable.head_other;
    }

    public TIMFriendGenderType getGender() {
        return profile.getGender();
    }

    /**
     * The friend group the friend is in; empty for the default group.
     */
    public String getGroupName() {
        List<String> groups = profile.getFriendGroups();
        // If the friend is in several groups, only the first counts. A null list and an empty list
        // both give an empty name.
        return groups == null || groups.isEmpty() ? "" : groups.get(0);
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void onClick(Context context) {
        ProfileActivity.navToProfile(context, getIdentify());
    }

    @Override
    public int getItemType() {
        // Matches the adapter's contact row type, as ContactGroupModel does for group rows.
        return ContactGroupBRVAHAdapter.TYPE_CONTACT_INFO;
    }
}
