/*
 * Holds one uploaded file record. Each public field is tied to a JSON key by Gson's
 * @SerializedName, so Java names can differ from the keys, as imageInfoWidth does from
 * imageInfo_width. Most values, including sizes and dimensions, are Strings and are kept
 * unconverted.
 */
package com.alrezo.tornado.model.bean;

import com.google.gson.annotations.SerializedName;
import com.alrezo.tornado.model.BaseAbsModel;

public class QiNiuModel extends BaseAbsModel {

    @SerializedName("valid")
    public int valid;
    @SerializedName("createtime")
    public String createtime;
    @SerializedName("keyString")
    public String keyString;
    @SerializedName("hash")
    public String hash;
    @SerializedName("endUser")
    public String endUser;
    @SerializedName("bucket")
    public String bucket;
    @SerializedName("name")
    public String name;
    @SerializedName("fsize")
    public String fsize;
    @SerializedName("mimeType")
    public String mimeType;
    @SerializedName("etag")
    public String etag;
    /**
     * Width, height and format are Strings, so a caller needing numbers must parse them and handle
     * null when the key is absent.
     */
    @SerializedName("imageInfo_width")
    public String imageInfoWidth;
    @SerializedName("imageInfo_height")
    public String imageInfoHeight;
    @SerializedName("imageInfo_format")
    public String imageInfoFormat;
    @SerializedName("imageAve")
    public String imageAve;
    @SerializedName("exif")
    public String exif;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: a string, a number, a map, a
     * list, or null.
     */
    @SerializedName("persistentId")
    public Object persistentId;
    @SerializedName("persistentInfo")
    public Object persistentInfo;
    @SerializedName("url")
    public String url;
    /**
     * userID and userUploadMappingKeyId are ints, so a missing key leaves 0 rather than null.
     */
    @SerializedName("userID")
    public int userID;
    @SerializedName("userUploadMappingKeyId")
    public int userUploadMappingKeyId;
    @SerializedName("avinfo_video_codecName")
    public String avinfoVideoCodecName;
    @SerializedName("avinfo_video_codecLongName")
    public String avinfoVideoCodecLongName;
    @SerializedName("avinfo_video_displayAspectRatio")
    public String avinfoVideoDisplayAspectRatio;
    @SerializedName("avinfo_video_width")
    public String avinfoVideoWidth;
    @SerializedName("avinfo_video_height")
    public String avinfoVideoHeight;
    @SerializedName("avinfo_video_duration")
    public String avinfoVideoDuration;
    @SerializedName("ext")
    public String ext;
}
