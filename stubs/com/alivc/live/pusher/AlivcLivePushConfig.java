// Stand-in for the Aliyun live push SDK (com.alivc.live, not served): a plain live-video stand-in without a camera
// or stream; the push settings.
package com.alivc.live.pusher;

import com.alivc.live.annotations.AlivcLiveCameraCaptureOutputPreference;

public class AlivcLivePushConfig {
    private boolean autoFocus;
    private AlivcLiveCameraCaptureOutputPreference cameraCaptureOutputPreference = AlivcLiveCameraCaptureOutputPreference.AUTO;
    private String pausePushImage;
    private AlivcPreviewDisplayMode previewDisplayMode = AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT;
    private AlivcQualityModeEnum qualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST;
    private AlivcResolutionEnum resolution = AlivcResolutionEnum.RESOLUTION_540P;
    private boolean enableAutoResolution;

    public boolean isAutoFocus() {
        return autoFocus;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public AlivcLiveCameraCaptureOutputPreference getCameraCaptureOutputPreference() {
        return cameraCaptureOutputPreference;
    }

    public void setCameraCaptureOutputPreference(AlivcLiveCameraCaptureOutputPreference preference) {
        cameraCaptureOutputPreference = preference;
    }

    public String getPausePushImage() {
        return pausePushImage;
    }

    public void setPausePushImage(String path) {
        pausePushImage = path;
    }

    public void setPreviewDisplayMode(AlivcPreviewDisplayMode mode) {
        previewDisplayMode = mode;
    }

    public void setQualityMode(AlivcQualityModeEnum mode) {
        qualityMode = mode;
    }

    public void setResolution(AlivcResolutionEnum resolution) {
        this.resolution = resolution;
    }

    public void setEnableAutoResolution(boolean enable) {
        enableAutoResolution = enable;
    }
}
