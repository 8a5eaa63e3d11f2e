/*
 * Carries one recording entry as a serializable bean of eight String fields. Each field has a
 * getter and a setter that store and return the value unchanged, and toString quotes every field.
 */
package com.alrezo.tornado.model.bean.eduhistory;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing any field alters the derived value and breaks
 * reading previously serialized instances.
 */
public class EduHistoryContentModel implements Serializable {
    private String keyID;
    private String  channelID;               // 通道id
    private String  fileFormat;              // 录像文件格式
    private String  fileID;                  // 录像文件id
    /**
     * Kept as text, so sorting or summing sizes needs parsing first.
     */
    private String  fileSize;                // 录像文件的大小
    private String  streamID;
    private String  videoID;
    private String  videoUrl;
    public  String getKeyID(){
        return keyID;
    }
    /**
     * The parameter is named id rather than keyID, so the assignment needs no this qualifier.
     */
    public void setKeyID(String id){
        keyID=id;
    }
    public  String getChannelID(){
        return channelID;
    }
    public  void setChannelID(String channelID){
        this.channelID=channelID;
    }
    public  String getFileFormat(){
        return  fileFormat;
    }
    public void setFileFormat(String fileFormat){
        this.fileFormat=fileFormat;
    }
    public  String getFileID(){
        return fileID;
    }
    public void setFileID(String fileID){
        this.fileID=fileID;
    }
    public  String getFileSize(){
        return fileSize;
    }
    public void setFileSize(String fileSize){
        this.fileSize=fileSize;
    }
    public  String getStreamID(){
        return streamID;
    }
    public void setStreamID(String streamID){
        this.streamID=streamID;
    }
    public  String getVideoID(){
        return videoID;
    }
    public void setVideoID(String videoID){
        this.videoID=videoID;
    }
    public  String getVideoUrl(){return videoUrl;}
    public void setVideoUrl(String videoUrl){this.videoUrl=videoUrl;}
    @Override
    public String toString() {
        // A null field prints as 'null' in quotes, so it looks the same as the literal text null.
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
