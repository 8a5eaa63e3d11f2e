// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; a user's profile.
package com.tencent;

import java.util.HashMap;
import java.util.Map;

public class TIMUserProfile {
    public static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick";
    public static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";

    private String identifier = "";
    private String nickName = "";
    private String faceUrl = "";
    private String remark = "";
    private long role;
    private TIMFriendGenderType gender = TIMFriendGenderType.Unknow;
    private TIMFriendAllowType allowType = TIMFriendAllowType.TIM_FRIEND_NEED_CONFIRM;
    private final Map<String, byte[]> customInfo = new HashMap<>();

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getRemark() {
        return remark;
    }

    public long getRole() {
        return role;
    }

    public TIMFriendGenderType getGender() {
        return gender;
    }

    public TIMFriendAllowType getAllowType() {
        return allowType;
    }

    public java.util.List<String> getFriendGroups() {
        return new java.util.ArrayList<>();
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
