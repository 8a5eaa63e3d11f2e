package com.alrezo.tornado.model.bean.cashdetail;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class CashDetailModel extends BaseAbsModel {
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
         * The filter's type names together with the codes they send. Null when the reply omits
         * them.
         */
        private List<TypeBean> cashWithdrawalType;
        /**
         * income and expenditure are doubles and read 0 when absent. Round them when showing them.
         */
        private double income;
        private double expenditure;
        private List<DataBean> data;

        public List<TypeBean> getCashWithdrawalType() {
            return cashWithdrawalType;
        }

        public double getIncome() {
            return income;
        }

        public double getExpenditure() {
            return expenditure;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean extends BaseAbsModel {
            private String orderNo;
            // 收支说明
            private String remark;
            /**
             * A double, so format it before showing. For example, 0.1 + 0.2 prints
             * 0.30000000000000004 unformatted.
             */
            private double money;
            // 1 收入，0 支出（与筛选的 state 相同）
            private int state;
            /**
             * Kept as the server's text. Nothing here parses it.
             */
            private String createTime;

            public String getOrderNo() {
                return orderNo;
            }

            public String getRemark() {
                return remark;
            }

            public double getMoney() {
                return money;
            }

            public int getState() {
                return state;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * One filter option. value is the name, and correspondingValue is the code sent for it.
         */
        public static class TypeBean extends BaseAbsModel {
            private String value;
            // The type code that the filter sends for this name.
            private int correspondingValue;

            public String getValue() {
                return value;
            }

            public int getCorrespondingValue() {
                return correspondingValue;
            }
        }
    }
}
