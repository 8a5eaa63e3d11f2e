// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; one size variant of an image.
package com.tencent;

public class TIMImage {
    private TIMImageType type = TIMImageType.Original;
    private String uuid = "";

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    /** Downloads the image to the given path: not possible without the IM backend. */
    public void getImage(String path, TIMCallBack cb) {
        cb.onError(TIMFriendshipManager.ERR_NO_SERVICE, TIMFriendshipManager.NO_SERVICE);
    }

    /**
     * Always empty here, unlike the SDK's download URL.
     */
    public String getUrl() {
        return "";
    }
}
