package com.alrezo.tornado.model.bean.AdManager;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AdvDepositInfoModel extends BaseAbsModel {
    private ContentBean content;
    private String error;
    private String result;

    public ContentBean getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
        /**
         * These are primitive ints, so a missing value reads as 0 and cannot be told from a real
         * 0.
         */
        private int advDepositKeyId;
        private int advDepositTotal;
        /**
         * advOrderNo is a String and stays null when it is absent.
         */
        private String advOrderNo;
        private int isAdvDeposit;

        public int getAdvDepositKeyId() {
            return advDepositKeyId;
        }

        public int getAdvDepositTotal() {
            return advDepositTotal;
        }

        public String getAdvOrderNo() {
            return advOrderNo;
        }

        public int getIsAdvDeposit() {
            return isAdvDeposit;
        }
    }
}
