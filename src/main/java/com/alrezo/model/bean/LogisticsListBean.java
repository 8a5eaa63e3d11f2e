/*
 * Carries a result with a list of Content entries. Each entry is a key and value pair plus
 * type-tree fields such as parent, parentIds, sort and isShow. All fields are public and read
 * directly.
 */
package com.alrezo.model.bean;

import java.util.List;

public class LogisticsListBean { //title：结果信息
    public String error;
    public List<Content> content;
    public String result;//是否执行成功
    public String date;//当前时间
    public class Content{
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
         * Prints all nine Content fields and quotes the strings, so a null name shows as
         * name='null'.
         */
        @Override
        public String toString() {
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
