/*
 * Envelope around a list of Content entries, each pairing wuLiuKey with wuLiuValue and carrying
 * type, parent, sort and isShow fields.
 */
package com.alrezo.tornado.model.bean;

import java.util.List;

public class LogisticsListBean {
    public String date;
    public String error;
    public String result;
    public List<Content> content;

    public static class Content{
        public String wuLiuKey;
        public String wuLiuValue;
        public int typeID;
        public String name;
        public int parent;
        public String parentIds;
        public String typeImg;
        public int sort;
        public int isShow;

        /**
         * No-argument constructor; every field stays at its default until it is assigned directly.
         */
        public Content(){}

        @Override
        public String toString() {
            // String fields are quoted but int fields are not, so a null name prints as
            // name='null' and a zero sort prints as sort=0.
            return "Content{" +
                    "wuLiuKey='" + wuLiuKey + '\'' +
                    ", wuLiuValue='" + wuLiuValue + '\'' +
                    ", typeID=" + typeID +
                    ", name='" + name + '\'' +
                    ", parent=" + parent +
                    ", parentIds='" + parentIds + '\'' +
                    ", typeImg='" + typeImg + '\'' +
                    ", sort=" + sort +
                    ", isShow=" + isShow +
                    '}';
        }
    }
}
