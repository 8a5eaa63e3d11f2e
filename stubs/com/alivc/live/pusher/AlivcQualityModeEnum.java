// Stand-in for the Aliyun live push SDK (com.alivc.live, not served): a plain live-video stand-in without a camera
// or stream; what the encoder favours.
package com.alivc.live.pusher;

public enum AlivcQualityModeEnum {
    QM_RESOLUTION_FIRST,
    QM_FLUENCY_FIRST,
    QM_CUSTOM
}
