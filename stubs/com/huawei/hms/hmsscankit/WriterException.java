// Stand-in for Huawei HMS ScanKit (com.huawei.hms, not served): a plain stand-in for the scan SDK; the error of building a code image.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
