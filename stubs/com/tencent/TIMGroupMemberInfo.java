// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; a member of a group.
package com.tencent;

public class TIMGroupMemberInfo {
    private String user = "";
    private String nameCard = "";
    private long silenceSeconds;

    public String getUser() {
        return user;
    }

    public String getNameCard() {
        return nameCard;
    }

    public long getSilenceSeconds() {
        return silenceSeconds;
    }
}
