// Stand-in for CodeUtils of the zxing-library wrapper (com.uuzuche.lib_zxing, not served): there is no QR encoder
// in this build, so no code image is made (null, which the callers check).
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        return null;
    }
}
