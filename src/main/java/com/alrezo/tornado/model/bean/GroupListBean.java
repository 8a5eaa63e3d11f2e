package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Data read from the server.
 */
public class GroupListBean extends BaseAbsModel {
    public List<Content> content;
    private int countNum;
    public String error;
    public String result;

    public List<Content> getContent() {
        return content;
    }

    public int getCountNum() {
        return countNum;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class Content extends BaseAbsModel {
        private int goodsID;
        private int groupBuyDetailsKeyID;
        private int nowType;
        private int residueGroupByUserNum;
        private String residueTime;

        public int getGoodsID() {
            return goodsID;
        }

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

    public static class ContentBean extends BaseAbsModel {
    }
}
