package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.ArrayList;

/**
 * The search history that the search screens keep under "SEARCHRECORDBEAN_KEY", newest first; a new
 * bean starts with an empty list, which the search screen fills.
 */
public class SearchRecordBean extends BaseAbsModel {
    private ArrayList<String> recordList = new ArrayList<>();

    public ArrayList<String> getRecordList() {
        return recordList;
    }

    /**
     * Takes the list as given. Passing null replaces the empty default, and getRecordList then
     * returns null.
     */
    public void setRecordList(ArrayList<String> recordList) {
        this.recordList = recordList;
    }
}
