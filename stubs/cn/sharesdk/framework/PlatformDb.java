// Stand-in for ShareSDK's PlatformDb (cn.sharesdk, not served): the stored account of a platform, empty here.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return "";
    }

    public String getUserName() {
        return "";
    }

    public String getUserIcon() {
        return "";
    }

    public String getUserGender() {
        return "";
    }

    public String exportData() {
        return "{}";
    }
}
