// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; an image message: the local file before upload, the url
// after.
package com.raldazo.im.model.messages;

import com.raldazo.im.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class ImageMessage extends MessageContent {

    private String mLocalPath;
    private String mThumbnailLocalPath;
    private String mUrl;
    private String mThumbnailUrl;
    private int mWidth;
    private int mHeight;

    public ImageMessage() {
        mContentType = "jg:img";
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public void setLocalPath(String localPath) {
        mLocalPath = localPath;
    }

    public String getThumbnailLocalPath() {
        return mThumbnailLocalPath;
    }

    public void setThumbnailLocalPath(String thumbnailLocalPath) {
        mThumbnailLocalPath = thumbnailLocalPath;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", mUrl);
            json.put("thumbnail", mThumbnailUrl);
            json.put("width", mWidth);
            json.put("height", mHeight);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void decode(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            mUrl = json.optString("url", null);
            mThumbnailUrl = json.optString("thumbnail", null);
            mWidth = json.optInt("width");
            mHeight = json.optInt("height");
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String conversationDigest() {
        return "[图片]";
    }
}
