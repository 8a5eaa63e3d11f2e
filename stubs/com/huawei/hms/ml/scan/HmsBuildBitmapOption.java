// Stand-in for Huawei HMS ScanKit (com.huawei.hms, not served): a plain stand-in for the scan SDK; the options of building a code image.
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;

public class HmsBuildBitmapOption {
    public enum ErrorCorrectionLevel { L, M, Q, H }

    public final int bitmapMargin;
    public final ErrorCorrectionLevel errorCorrectionLevel;
    public final Bitmap logo;

    private HmsBuildBitmapOption(Creator creator) {
        bitmapMargin = creator.bitmapMargin;
        errorCorrectionLevel = creator.level;
        logo = creator.logo;
    }

    public static class Creator {
        private int bitmapMargin = 1;
        private ErrorCorrectionLevel level = ErrorCorrectionLevel.L;
        private Bitmap logo;

        public Creator setBitmapMargin(int margin) {
            bitmapMargin = margin;
            return this;
        }

        public Creator setQRErrorCorrection(ErrorCorrectionLevel level) {
            this.level = level;
            return this;
        }

        public Creator setQRLogoBitmap(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
