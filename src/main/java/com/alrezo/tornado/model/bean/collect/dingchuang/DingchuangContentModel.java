package com.alrezo.tornado.model.bean.collect.dingchuang;

import java.io.Serializable;

/**
 * A collected window (dingchuang), as the collected-windows list reads it; collectValid 0 means the
 * window can still be entered.
 */
public class DingchuangContentModel implements Serializable {
    private int dingChuangID;
    private String title;
    private String dingChuangImg;
    /**
     * Only 0 lets the window be entered; an omitted field parses as 0 too, so it reads as
     * enterable.
     */
    private int collectValid;

    public int getDingChuangID() {
        return dingChuangID;
    }

    public String getTitle() {
        return title;
    }

    public String getDingChuangImg() {
        return dingChuangImg;
    }

    public int getCollectValid() {
        return collectValid;
    }
}
