package com.alrezo.tornado.model.bean.ungroupdetail;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class UnGroupDetailContentUserModel extends BaseAbsModel {
    private int chengTuanRenShu;
    private String userImg;

    public int getChengTuanRenShu() {
        return chengTuanRenShu;
    }

    /**
     * The only setter, so the count can be changed after parsing; userImg stays as sent.
     */
    public void setChengTuanRenShu(int chengTuanRenShu) {
        this.chengTuanRenShu = chengTuanRenShu;
    }

    public String getUserImg() {
        return userImg;
    }
}
