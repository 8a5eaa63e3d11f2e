// Stand-in for Huawei HMS ScanKit (com.huawei.hms, not served): a plain stand-in for the scan SDK; the camera preview of a scan (shows nothing).
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    public RemoteView(Context context) {
        super(context);
    }
}
