// Stand-in for ActivityMgr of Huawei HMS ML Kit (com.huawei.hms.ml.common.utils, not served): keeps the
// application it was given.
package com.huawei.hms.ml.common.utils;

import android.app.Application;

public enum ActivityMgr {
    INST;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }
}
