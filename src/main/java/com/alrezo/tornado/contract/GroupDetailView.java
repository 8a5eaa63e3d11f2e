/*
 * Extends BaseView with three success and failure pairs; the group members success callback alone
 * receives a group id string alongside its List of String values.
 */
package com.alrezo.tornado.contract;

import java.util.List;

public interface GroupDetailView extends BaseView {
    void getGroupMembersSuccess(List<String> s,String groupId);

    void getGroupMembersFail(String message);

    void getFriendsSuccess(List<String> strings);

    void getFriendsFail(String message);

    void getCuteListSuccess(List<String> strings);

    void getCuteListFail(String message);
}
