/*
 * Holds a two-level type tree in public fields with no accessors: a result, an error, a String
 * date, then a content list whose entries each carry a subList of child entries. Content and
 * SubList share the same seven fields, but SubList has no list of its own, so the tree stops at
 * depth two.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, together with its nested classes, so an instance with a non-empty content list
 * can be serialized.
 */
public class TypeListBean implements Serializable {

    public String result;
    public String error;
    public String date;

    public List<Content> content;

    public static class Content implements Serializable {

        public int isShow;
        public int typeID;
        public String parentIds;
        public String name;
        public int parent;
        public int sort;
        public String typeImg;
        public List<SubList> subList;
    }

    public static class SubList implements Serializable {

        public int isShow;
        public int typeID;
        public String parentIds;
        public String name;
        public int parent;
        public int sort;
        public String typeImg;
    }
}
