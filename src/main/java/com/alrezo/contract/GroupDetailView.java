/*
 * Declares three fail/success callback pairs: each failure takes a message and each success takes
 * a list of strings, and getGroupMembersSuccess also takes a name string.
 */
package com.alrezo.contract;

import java.util.List;

public interface GroupDetailView extends BaseView {

    void getCuteListFail(String msg);
    void getCuteListSuccess(List<String> list);

    void getGroupMembersFail(String msg);
    void getGroupMembersSuccess(List<String> list, String name);
    void getFriendsFail(String msg);
    void getFriendsSuccess(List<String> list);

}
