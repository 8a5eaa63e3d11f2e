package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AgencyInfoModel extends BaseAbsModel {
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
         * The money fields are doubles, so sums can show binary rounding; for example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double authMoney;
        /**
         * isHaveGroup, payState, state and canCash are int flags, and a missing one reads as 0.
         */
        private int isHaveGroup;
        private String orderNo;
        private int payState;
        private int state;
        private String agencyName;
        private String authDatetime;
        private int canCash;
        private double cashWithdrawalBalance;
        /**
         * null when the reply sends no message.
         */
        private String failMsg;

        public String getFailMsg() {
            return failMsg;
        }

        public double getAuthMoney() {
            return authMoney;
        }

        public int getIsHaveGroup() {
            return isHaveGroup;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPayState() {
            return payState;
        }

        public int getState() {
            return state;
        }

        public String getAgencyName() {
            return agencyName;
        }

        public String getAuthDatetime() {
            return authDatetime;
        }

        public int getCanCash() {
            return canCash;
        }

        public double getCashWithdrawalBalance() {
            return cashWithdrawalBalance;
        }
    }
}
