// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; a video message part.
package com.tencent;

public class TIMVideoElem extends TIMElem {
    private final TIMVideo video = new TIMVideo();
    private final TIMSnapshot snapshot = new TIMSnapshot();
    private String snapshotPath = "";

    public TIMVideoElem() {
        type = TIMElemType.Video;
    }

    public TIMVideo getVideoInfo() {
        return video;
    }

    public TIMSnapshot getSnapshotInfo() {
        return snapshot;
    }

    private String videoPath = "";

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }
}
