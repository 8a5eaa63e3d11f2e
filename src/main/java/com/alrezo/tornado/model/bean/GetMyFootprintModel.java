package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.adapter.MyFootprintAdapter.FootprintModel;
import com.alrezo.tornado.model.BaseAbsModel;

import java.util.ArrayList;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GetMyFootprintModel extends BaseAbsModel {
    private ContentBeanX content;
    private String error;
    private String result;

    /**
     * The page as list sections: for each day a header (the day's createtimeStr) followed by its
     * goods.
     */
    public List<FootprintModel> convertFootprintModel() {
        List<FootprintModel> list = new ArrayList<>();
        // A missing page or a missing day list gives an empty list, never null.
        if (content == null || content.getContent() == null) {
            return list;
        }
        for (ContentBeanX.ContentBean contentBean : content.getContent()) {
            // A day with no goods gets neither a header nor rows, so no header ever stands alone.
            if (contentBean.getValue() == null || contentBean.getValue().isEmpty()) {
                continue;
            }
            // Only the first goods' createtimeStr is used as the header; those of the other goods
            // are not compared.
            list.add(new FootprintModel(true, contentBean.getValue().get(0).getCreatetimeStr()));
            // The goods follow their header in reply order. For example, days with 2 and 3 goods
            // give 1+2+1+3 = 7 rows.
            for (ContentBeanX.ContentBean.ValueBean valueBean : contentBean.getValue()) {
                list.add(new FootprintModel(valueBean));
            }
        }
        return list;
    }

    public ContentBeanX getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBeanX extends BaseAbsModel {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One day of the footprint: the goods seen that day.
         */
        public static class ContentBean extends BaseAbsModel {
            private List<ValueBean> value;

            public List<ValueBean> getValue() {
                return value;
            }

            public static class ValueBean extends BaseAbsModel {
                private int keyID;
                private int moduleID;
                private String moduleName;
                private String moduleImg;
                private double goodsPrice;
                // 0: the goods can still be opened, 1: no longer valid.
                private int footprintValid;
                private int isContainsWholesale;
                // The day the goods was seen; the section header text.
                private String createtimeStr;
                /**
                 * The selection state, kept through setLocalChecked; it is a primitive, so it
                 * starts as false.
                 */
                private boolean localChecked;

                public int getKeyID() {
                    return keyID;
                }

                public int getModuleID() {
                    return moduleID;
                }

                public String getModuleName() {
                    return moduleName;
                }

                public String getModuleImg() {
                    return moduleImg;
                }

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public int getFootprintValid() {
                    return footprintValid;
                }

                public int getIsContainsWholesale() {
                    return isContainsWholesale;
                }

                public String getCreatetimeStr() {
                    return createtimeStr;
                }

                public boolean isLocalChecked() {
                    return localChecked;
                }

                public void setLocalChecked(boolean localChecked) {
                    this.localChecked = localChecked;
                }
            }
        }
    }
}
