package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GroupUserInfoModel extends BaseAbsModel {
    /**
     * These fields have no setters, so only reflection fills them when the reply is parsed. Any
     * field the reply omits stays null.
     */
    private ContentBean content;
    private String error;
    private String result;

    public ContentBean getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    /**
     * Holds the group's id and name with its members. The member list is null, not empty, when the
     * reply leaves it out.
     */
    public static class ContentBean extends BaseAbsModel {
        private String groupUUID;

        public String getGroupUUID() {
            return groupUUID;
        }

        private List<AgencyGroupUserInfoListBean> agencyGroupUserInfoList;
        private String groupName;

        public List<AgencyGroupUserInfoListBean> getAgencyGroupUserInfoList() {
            return agencyGroupUserInfoList;
        }

        public String getGroupName() {
            return groupName;
        }

        public static class AgencyGroupUserInfoListBean extends BaseAbsModel {
            private String agencyName;

            public String getAgencyName() {
                return agencyName;
            }

            /**
             * This is an int, so a missing id reads as 0 and not null.
             */
            private int userID;
            private String userImg;
            private String userName;

            public int getUserID() {
                return userID;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
