// Stand-in for the Aliyun live push SDK (com.alivc.live, not served): a plain live-video stand-in without a camera
// or stream;
// where camera frames are taken from.
package com.alivc.live.annotations;

public enum AlivcLiveCameraCaptureOutputPreference {
    AUTO,
    PERFORMANCE,
    PREVIEW
}
