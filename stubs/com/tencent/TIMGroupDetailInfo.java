// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; a group's public information.
package com.tencent;

import java.util.HashMap;
import java.util.Map;

public class TIMGroupDetailInfo {
    private String groupId = "";
    private String groupName = "";
    private final Map<String, byte[]> custom = new HashMap<>();

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return "";
    }

    public String getGroupIntroduction() {
        return "";
    }

    public String getGroupType() {
        return "";
    }

    /**
     * Always 0 here, while the SDK gives the group's member count.
     */
    public long getMemberNum() {
        return 0;
    }

    public Map<String, byte[]> getCustom() {
        return custom;
    }
}
