package com.alrezo.tornado.model.bean.DingchuangDetail;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.XcModel;

/**
 * A live room of the mini program, shown among the articles as a live item.
 */
public class MiniLiveRoomModel extends XcModel {
    private String anchor_name;
    private String cover_img;
    /**
     * live_status and roomid are ints, 0 when not sent; start_time stays a string.
     */
    private int live_status;
    private String name;
    private int roomid;
    private String start_time;
    private String userImage;

    public String getAnchor_name() {
        return anchor_name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public int getLive_status() {
        return live_status;
    }

    public String getName() {
        return name;
    }

    public int getRoomid() {
        return roomid;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getUserImage() {
        return userImage;
    }

    /**
     * Always TYPE_LIVE, so lists of XcModel show this as a live item whatever its live_status.
     */
    @Override
    public int getItemType() {
        return TYPE_LIVE;
    }
}
