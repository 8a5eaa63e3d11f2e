package com.alrezo.tornado.tim.model;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.alrezo.tornado.tim.utils.FileUtil;
import com.tencent.TIMMessage;
import com.tencent.TIMVideoElem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Video message; a snapshot of the first frame is sent with the video.
 */
public class VideoMessage extends Message {

    public VideoMessage(TIMMessage message) {
        this.message = message;
    }

    public VideoMessage(String videoPath) {
        message = new TIMMessage();
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideoPath(videoPath);
        // The snapshot path is null when no frame could be read.
        elem.setSnapshotPath(saveSnapshot(videoPath));
        message.addElement(elem);
    }

    /**
     * Writes the first frame of the video as a JPEG in the cache; returns its path, or null.
     */
    private static String saveSnapshot(String videoPath) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        // Named after the video's file name, so two videos with the same name share one snapshot
        // path, and the later one overwrites the earlier.
        String path = FileUtil.getCacheFilePath("snapshot" + File.separator + new File(videoPath).getName() + ".jpg", true);
        // try-with-resources closes the stream on every path.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // JPEG quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getSummary() {
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) return revokeSummary;
        return "[视频]";
    }
}
