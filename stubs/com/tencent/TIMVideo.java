// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; the video of a video message part.
package com.tencent;

public class TIMVideo {
    private String uuid = "";

    public String getUuid() {
        return uuid;
    }

    /** Downloads the video to the given path: not possible without the IM backend. */
    public void getVideo(String path, TIMCallBack cb) {
        cb.onError(TIMFriendshipManager.ERR_NO_SERVICE, TIMFriendshipManager.NO_SERVICE);
    }
}
