package com.alrezo.tornado.model.bean.NearbyGrouds;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Reply of the nearby chat groups: the groups, each with its distance and group id.
 */
public class NearbyGroudsModel extends BaseAbsModel {

    private List<NearbyGroudsContentModel> content;

    /**
     * Null, not an empty list, when the reply has no content.
     */
    public List<NearbyGroudsContentModel> getContent() {
        return content;
    }
}
