// Stand-in for the IM SDK 3.x classes in package com.tencent (Tencent IM TIM* API, not served): a plain local
// stand-in that lets the code run without an IM backend; a voice message part, kept as a local file or bytes.
package com.tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class TIMSoundElem extends TIMElem {
    private final String uuid = UUID.randomUUID().toString();
    private String path = "";
    private byte[] data;
    private long duration;

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    public String getUuid() {
        return uuid;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /** Writes the sound to the given file: from its bytes, or a copy of its local file. */
    public void getSoundToFile(String target, TIMCallBack cb) {
        try {
            byte[] bytes = data;
            if (bytes == null && !path.isEmpty()) bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
            if (bytes == null) {
                cb.onError(TIMFriendshipManager.ERR_NO_SERVICE, TIMFriendshipManager.NO_SERVICE);
                return;
            }
            try (FileOutputStream out = new FileOutputStream(target)) {
                out.write(bytes);
            }
            cb.onSuccess();
        } catch (IOException e) {
            cb.onError(-1, e.getMessage());
        }
    }
}
