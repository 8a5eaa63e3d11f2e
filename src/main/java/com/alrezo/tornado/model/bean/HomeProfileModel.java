/*
 * Holds one home-page icon's settings: an image URL, a gravity code for placement, three color
 * strings and record bookkeeping fields. It only stores values, and nothing here parses the colors
 * or checks gravity against the codes listed on getGravity.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * 首页顶部谁的图标Model
 *
 */
public class HomeProfileModel extends BaseAbsModel {
    private int homeproKeyId;
    private String createtime;
    /**
     * An int with no values defined here; it is 0 when unset.
     */
    private int valid;
    private String updatetime;
    private String imageUrl;
    /**
     * Defaults to 0, the first of the codes listed on getGravity; a value outside those codes is
     * stored without complaint.
     */
    private int gravity;
    /**
     * All three colors are kept as text, so parsing them and handling a null or malformed string
     * is left to the caller.
     */
    private String selectedColor;
    private String normalColor;
    private String iconColor;

    public int getHomeproKeyId() {
        return homeproKeyId;
    }

    public void setHomeproKeyId(int homeproKeyId) {
        this.homeproKeyId = homeproKeyId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public Object getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 0: 为左上角
     * 1 表右上角
     * 2 表底部居中
     * 3 表右下
     * 4 表左下
     */
    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(String normalColor) {
        this.normalColor = normalColor;
    }

    public String getIconColor() {
        return iconColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }
}
