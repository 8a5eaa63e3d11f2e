package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.ungroupdetail.UnGroupDetailContentUserModel;

import java.util.List;

/**
 * Data read from the server.
 */
public class GroupListBean extends BaseAbsModel {
    /**
     * content, error and result are public as well as having getters, so code may read or write
     * them directly.
     */
    public List<Content> content;
    /**
     * Unlike the fields around it, countNum is private and is read only through getCountNum.
     */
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
        /**
         * A long, unlike the other counts, which are ints.
         */
        private long residueTime;
        private String userName;
        // The group's numbers and its leader are read as fields by the adapters.
        public int chengTuanRenShu;
        public int yiTuanRenShu;
        public int keyID;
        public int userID;
        public String userImage;
        /**
         * Public like the fields above it, and it also has a getter.
         */
        public String endDatetime;
        // Written by the list adapter: its countdown tick count, kept on the first item.
        public int notifyNum;
        private List<UnGroupDetailContentUserModel> groupBookingUserInfo;

        public String getUserImage() {
            return userImage;
        }

        public String getEndDatetime() {
            return endDatetime;
        }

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

        public long getResidueTime() {
            return residueTime;
        }

        public String getUserName() {
            return userName;
        }

        public int getChengTuanRenShu() {
            return chengTuanRenShu;
        }

        public List<UnGroupDetailContentUserModel> getGroupBookingUserInfo() {
            return groupBookingUserInfo;
        }
    }

    /**
     * Has no fields; the list itself holds Content items.
     */
    public static class ContentBean extends BaseAbsModel {
    }
}
