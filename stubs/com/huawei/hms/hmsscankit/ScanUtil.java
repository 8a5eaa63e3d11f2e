// Stand-in for Huawei HMS ScanKit (com.huawei.hms, not served): a plain stand-in for the scan SDK: there is no camera
// scanner, so starting a scan does nothing; code images are built and read with zxing core (stubs/qrcode/QrCodes).
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import qrcode.QrCodes;

public class ScanUtil {
    public static final int SUCCESS = 0;
    public static final String RESULT = "SCAN_RESULT";

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return SUCCESS;
    }

    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        String text = QrCodes.read(bitmap);
        // Reads only QR codes and ignores the options, while the SDK decodes any format they
        // allow.
        return text == null ? new HmsScan[0] : new HmsScan[]{new HmsScan(HmsScan.QRCODE_SCAN_TYPE, text)};
    }

    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption options)
            throws WriterException {
        if (options == null) options = new HmsBuildBitmapOption.Creator().create();
        try {
            return QrCodes.build(content, width, height, options.bitmapMargin,
                    ErrorCorrectionLevel.valueOf(options.errorCorrectionLevel.name()), options.logo);
        } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
            throw new WriterException(String.valueOf(e.getMessage()));
        }
    }
}
