package com.alrezo.tornado.model.bean.collect.news;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class NewsContentModel extends BaseAbsModel {
    /**
     * Omitted ints here parse as 0, so a 0 id can also mean the field was absent.
     */
    private int collectValid;
    private int merchantID;
    private int newsID;
    private String newsImg;
    private String title;

    public int getCollectValid() {
        return collectValid;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public int getNewsID() {
        return newsID;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public String getTitle() {
        return title;
    }
}
