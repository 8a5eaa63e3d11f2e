package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GroupUserInfoModel extends BaseAbsModel {
    private List<AgencyGroupUserInfoListBean> content;
    private String error;
    private String result;

    public List<AgencyGroupUserInfoListBean> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class AgencyGroupUserInfoListBean extends BaseAbsModel {
        private List<AgencyGroupUserInfoListBean> agencyGroupUserInfoList;
        private String groupName;
        private int groupUUID;

        public List<AgencyGroupUserInfoListBean> getAgencyGroupUserInfoList() {
            return agencyGroupUserInfoList;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getGroupUUID() {
            return groupUUID;
        }
    }

    public static class ContentBean extends BaseAbsModel {

        public static class AgencyGroupUserInfoListBean extends BaseAbsModel {
        }
    }
}
