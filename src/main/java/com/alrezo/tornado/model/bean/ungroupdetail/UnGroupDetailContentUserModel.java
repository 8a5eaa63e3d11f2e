package com.alrezo.tornado.model.bean.ungroupdetail;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class UnGroupDetailContentUserModel extends BaseAbsModel {
    private String chengTuanRenShu;
    private String userImg;

    public String getChengTuanRenShu() {
        return chengTuanRenShu;
    }

    public void setChengTuanRenShu(String chengTuanRenShu) {
        this.chengTuanRenShu = chengTuanRenShu;
    }

    public String getUserImg() {
        return userImg;
    }
}
