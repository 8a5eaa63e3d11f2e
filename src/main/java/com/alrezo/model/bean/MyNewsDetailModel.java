package com.alrezo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, together with its nested ContentBean and DataBean, so an instance with a non-null
 * content can be serialized.
 */
public class MyNewsDetailModel implements Serializable{

    /**
     * Null until setContent is called, and getContent returns it as is, so callers must check it
     * before reading counts.
     */
    private ContentBean content;
    private String result;
    private String error;
    /**
     * A long here, so it holds only whole numbers, while NewsDetailModel keeps its date as a
     * double.
     */
    private long date;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Example: content null, result "ok", error null and date 0 give
     * MyNewsDetailModel{content=null, result='ok', error='null', date=0}. A non-null content is
     * expanded through ContentBean.toString.
     */
    @Override
    public String toString() {
        return "MyNewsDetailModel{" +
                "content=" + content +
                ", result='" + result + '\'' +
                ", error='" + error + '\'' +
                ", date=" + date +
                '}';
    }

    /**
     * Static, unlike the inner Content classes of the public-field beans, so new
     * MyNewsDetailModel.ContentBean() needs no enclosing instance.
     */
    public static class ContentBean implements Serializable {

        /**
         * The six counters are independent and each is 0 until set. Nothing checks that they stay
         * non-negative or match the size of data.
         */
        private int unrevisedNum;
        private int deleteNum;
        private int auditSucceeNum;
        private int soldOutNum;
        private int publishedNum;
        private int auditFailNum;
        /**
         * May be null or empty. getData returns this same list, so adding to or clearing the
         * returned list changes this bean.
         */
        private List<DataBean> data;

        public int getUnrevisedNum() {
            return unrevisedNum;
        }

        public void setUnrevisedNum(int unrevisedNum) {
            this.unrevisedNum = unrevisedNum;
        }

        public int getDeleteNum() {
            return deleteNum;
        }

        public void setDeleteNum(int deleteNum) {
            this.deleteNum = deleteNum;
        }

        public int getAuditSucceeNum() {
            return auditSucceeNum;
        }

        public void setAuditSucceeNum(int auditSucceeNum) {
            this.auditSucceeNum = auditSucceeNum;
        }

        public int getSoldOutNum() {
            return soldOutNum;
        }

        public void setSoldOutNum(int soldOutNum) {
            this.soldOutNum = soldOutNum;
        }

        public int getPublishedNum() {
            return publishedNum;
        }

        public void setPublishedNum(int publishedNum) {
            this.publishedNum = publishedNum;
        }

        public int getAuditFailNum() {
            return auditFailNum;
        }

        public void setAuditFailNum(int auditFailNum) {
            this.auditFailNum = auditFailNum;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to it show through
         * getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Prints the six counters, then data via List.toString, which calls DataBean.toString on
         * each item. The output therefore grows with the number and length of the items.
         */
        @Override
        public String toString() {
            return "ContentBean{" +
                    "unrevisedNum=" + unrevisedNum +
                    ", deleteNum=" + deleteNum +
                    ", auditSucceeNum=" + auditSucceeNum +
                    ", soldOutNum=" + soldOutNum +
                    ", publishedNum=" + publishedNum +
                    ", auditFailNum=" + auditFailNum +
                    ", data=" + data +
                    '}';
        }

        /**
         * The same fields as NewsDetailContenModel, but a separate class, so the two cannot be
         * used in place of each other.
         */
        public static class DataBean implements Serializable {

            /**
             * The IDs are ints, so an unset value reads as 0, and callers cannot tell a missing ID
             * from a real ID 0.
             */
            private int keyID;
            private int merchantID;
            private String title;
            private int typeID;
            private int typeID2;
            private String newsImg;
            private String description;
            /**
             * A String here, while the outer model's content is a ContentBean, so the same name
             * means different things at each level.
             */
            private String content;
            /**
             * The counters are plain ints with no increment helpers, so callers set whole values.
             */
            private int viewNum;
            private int favourNum;
            private int shouCangNum;
            /**
             * A bare int whose codes are not named or checked in this class.
             */
            private int state;
            /**
             * Dates are kept as unparsed strings, so any ordering or formatting needs parsing by
             * the caller.
             */
            private String checkDatetime;
            private String createtime;
            private String typeIDName;
            private String typeID2Name;
            private String merchantNotice;

            public int getKeyID() {
                return keyID;
            }

            public void setKeyID(int keyID) {
                this.keyID = keyID;
            }

            public int getMerchantID() {
                return merchantID;
            }

            public void setMerchantID(int merchantID) {
                this.merchantID = merchantID;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTypeID() {
                return typeID;
            }

            public void setTypeID(int typeID) {
                this.typeID = typeID;
            }

            public int getTypeID2() {
                return typeID2;
            }

            public void setTypeID2(int typeID2) {
                this.typeID2 = typeID2;
            }

            public String getNewsImg() {
                return newsImg;
            }

            public void setNewsImg(String newsImg) {
                this.newsImg = newsImg;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getViewNum() {
                return viewNum;
            }

            public void setViewNum(int viewNum) {
                this.viewNum = viewNum;
            }

            public int getFavourNum() {
                return favourNum;
            }

            public void setFavourNum(int favourNum) {
                this.favourNum = favourNum;
            }

            public int getShouCangNum() {
                return shouCangNum;
            }

            public void setShouCangNum(int shouCangNum) {
                this.shouCangNum = shouCangNum;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getCheckDatetime() {
                return checkDatetime;
            }

            public void setCheckDatetime(String checkDatetime) {
                this.checkDatetime = checkDatetime;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getTypeIDName() {
                return typeIDName;
            }

            public void setTypeIDName(String typeIDName) {
                this.typeIDName = typeIDName;
            }

            public String getTypeID2Name() {
                return typeID2Name;
            }

            public void setTypeID2Name(String typeID2Name) {
                this.typeID2Name = typeID2Name;
            }

            public String getMerchantNotice() {
                return merchantNotice;
            }

            public void setMerchantNotice(String merchantNotice) {
                this.merchantNotice = merchantNotice;
            }

            /**
             * Prints all seventeen fields in declaration order and quotes the strings. Example:
             * keyID 1 and title null give DataBean{keyID=1, ..., title='null', ...}.
             */
            @Override
            public String toString() {
                return "DataBean{" +
                        "keyID=" + keyID +
                        ", merchantID=" + merchantID +
                        ", title='" + title + '\'' +
                        ", typeID=" + typeID +
                        ", typeID2=" + typeID2 +
                        ", newsImg='" + newsImg + '\'' +
                        ", description='" + description + '\'' +
                        ", content='" + content + '\'' +
                        ", viewNum=" + viewNum +
                        ", favourNum=" + favourNum +
                        ", shouCangNum=" + shouCangNum +
                        ", state=" + state +
                        ", checkDatetime='" + checkDatetime + '\'' +
                        ", createtime='" + createtime + '\'' +
                        ", typeIDName='" + typeIDName + '\'' +
                        ", typeID2Name='" + typeID2Name + '\'' +
                        ", merchantNotice='" + merchantNotice + '\'' +
                        '}';
            }
        }
    }
}
