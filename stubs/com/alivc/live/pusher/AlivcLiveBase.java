// Stand-in for the Aliyun live push SDK (com.alivc.live, not served): a plain live-video stand-in without a camera
// or stream: registering reports that there is no licence here.
package com.alivc.live.pusher;

public class AlivcLiveBase {
    private static AlivcLiveBaseListener listener;

    public static void setListener(AlivcLiveBaseListener baseListener) {
        listener = baseListener;
    }

    public static void registerSDK() {
        if (listener != null) {
            // Always Uninitialized here; the SDK checks the licence.
            listener.onLicenceCheck(AlivcLivePushConstants.AlivcLiveLicenseCheckResultCode.AlivcLiveLicenseCheckResultCodeUninitialized,
                    "live push SDK not available");
        }
    }
}
