// Stand-in for SHARE_MEDIA of the Umeng share SDK (com.umeng.socialize, not served): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    QQ,
    QZONE,
    SINA,
    MORE;

    /** The platform with this name (case-insensitive), or null. */
    public static SHARE_MEDIA convertToEmun(String name) {
        if (name == null) return null;
        for (SHARE_MEDIA media : values()) {
            if (media.name().equalsIgnoreCase(name)) return media;
        }
        return null;
    }
}
