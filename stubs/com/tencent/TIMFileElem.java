// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; a file message part.
package com.tencent;

public class TIMFileElem extends TIMElem {
    private String fileName = "";

    public TIMFileElem() {
        type = TIMElemType.File;
    }

    private String path = "";

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Copies the file to the given path (only a local file is available here). */
    public void getToFile(String target, TIMCallBack cb) {
        try {
            java.nio.file.Files.copy(new java.io.File(path).toPath(), new java.io.File(target).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            cb.onSuccess();
        } catch (java.io.IOException | RuntimeException e) {
            cb.onError(-1, e.getMessage());
        }
    }
}
