package com.alrezo.tornado.model.bean.DingchuangDetail;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class MiniLiveRoomModel extends BaseAbsModel {
    private String anchor_name;
    private int live_status;
    private String name;
    private int roomid;
    private String start_time;

    public String getAnchor_name() {
        return anchor_name;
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
}
