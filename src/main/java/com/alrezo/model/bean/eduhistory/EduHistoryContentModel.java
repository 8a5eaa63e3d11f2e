/*
 * Holds the details of one history record's video content as plain String properties, each with a
 * getter and setter that do no validation or conversion. Every field starts as null, so a fresh
 * instance reports null for all of them until set. toString renders each value in quotes, and an
 * unset value prints as 'null'. Being Serializable, instances can be written out with their eight
 * strings as they are.
 */
package com.alrezo.model.bean.eduhistory;

import java.io.Serializable;

public class EduHistoryContentModel implements Serializable {
    private String keyID;                    //历史记录编号
    private String channelID;
    private String fileFormat;
    private String fileID;
    /**
     * fileSize is kept as text, not a number, so any size arithmetic needs the caller to parse it
     * first.
     */
    private String fileSize;
    private String streamID;
    private String videoID;
    private String videoUrl;

    public String getKeyID() {
        return keyID;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getStreamID() {
        return streamID;
    }

    public void setStreamID(String streamID) {
        this.streamID = streamID;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order; a null field appears as 'null' inside the
        // quotes rather than as an empty string.
        return "EduHistoryContentModel{" +
                "keyID='" + keyID + '\'' +
                ", channelID='" + channelID + '\'' +
                ", fileFormat='" + fileFormat + '\'' +
                ", fileID='" + fileID + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", streamID='" + streamID + '\'' +
                ", videoID='" + videoID + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                '}';
    }
}
