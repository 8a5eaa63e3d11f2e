package com.alrezo.tornado.model.bean.jifendetail_buyer;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class JifenDetailContentDataBuyerModel extends BaseAbsModel {
    // 积分变动说明
    private String remark;
    // 变动的积分（收入为正，支出为负）
    private String jiFen;
    // 1 收入，0 支出（与筛选的 state 相同）
    private int state;
    /**
     * Text as the server sends it; not parsed into a date here.
     */
    private String createTime;

    public String getRemark() {
        return remark;
    }

    /**
     * The sign carries the direction, e.g. "-20" for spending, which agrees with state 0.
     */
    public String getJiFen() {
        return jiFen;
    }

    public int getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }
}
