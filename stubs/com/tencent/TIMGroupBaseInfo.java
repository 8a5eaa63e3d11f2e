// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; the basic facts of a group the user is in.
package com.tencent;

public class TIMGroupBaseInfo {
    private String groupId = "";
    private String groupName = "";

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
