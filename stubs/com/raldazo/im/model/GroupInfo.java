// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; a group's profile.
package com.raldazo.im.model;

import java.util.Map;

public class GroupInfo {

    private String mGroupId;
    private String mGroupName;
    private String mPortrait;
    private Map<String, String> mExtra;

    public String getGroupId() {
        return mGroupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getPortrait() {
        return mPortrait;
    }

    public Map<String, String> getExtra() {
        return mExtra;
    }

    public void setExtra(Map<String, String> extra) {
        mExtra = extra;
    }
}
