// Stand-in for CodeUtils of the zxing-library wrapper (com.uuzuche.lib_zxing, not served): the QR code image is built
// with zxing core (stubs/qrcode/QrCodes); null when it cannot be built, which the callers check.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import qrcode.QrCodes;

public class CodeUtils {
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        try {
            return QrCodes.build(text, width, height, 0, ErrorCorrectionLevel.H, logo);
        } catch (com.google.zxing.WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
