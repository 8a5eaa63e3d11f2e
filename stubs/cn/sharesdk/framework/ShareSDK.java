// Stand-in for ShareSDK, the MobTech third-party sign-in SDK (cn.sharesdk, not served): a plain stand-in; there is no
// QQ or WeChat sign-in here, so a platform's authorisation ends in its listener's onError.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
