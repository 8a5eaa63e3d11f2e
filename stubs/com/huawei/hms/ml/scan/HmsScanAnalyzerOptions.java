// Stand-in for Huawei HMS ScanKit (com.huawei.hms, not served): a plain stand-in for the scan SDK; the options of a scan.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final boolean photoMode;
    public final boolean showGuide;
    public final boolean errorCheck;

    private HmsScanAnalyzerOptions(Creator creator) {
        photoMode = creator.photoMode;
        showGuide = creator.showGuide;
        errorCheck = creator.errorCheck;
    }

    public static class Creator {
        private boolean photoMode;
        private boolean showGuide;
        private boolean errorCheck;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public Creator setShowGuide(boolean showGuide) {
            this.showGuide = showGuide;
            return this;
        }

        public Creator setErrorCheck(boolean errorCheck) {
            this.errorCheck = errorCheck;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(this);
        }
    }
}
