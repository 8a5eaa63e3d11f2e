package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GroupInfoModel extends BaseAbsModel {
    private ContentBean content;
    private String error;
    private ExtInfoBean extInfo;
    private String result;

    public ContentBean getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public ExtInfoBean getExtInfo() {
        return extInfo;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
        private int groupBuyDetailsKeyID;
        private int nowType;
        private int residueGroupByUserNum;
        private String residueTime;

        public int getGroupBuyDetailsKeyID() {
            return groupBuyDetailsKeyID;
        }

        public int getNowType() {
            return nowType;
        }

        public int getResidueGroupByUserNum() {
            return residueGroupByUserNum;
        }

        public String getResidueTime() {
            return residueTime;
        }
    }

    public static class ExtInfoBean extends BaseAbsModel {
        private String stairBg;

        public String getStairBg() {
            return stairBg;
        }
    }
}
