/*
 * Runs chat group queries against the Hyphenate SDK on background threads and reports the results
 * to a view: the friend list, the full member list of a group, and one page of the mute list. Each
 * method starts a new Thread, and the view callbacks are invoked from that thread, not from the
 * caller's. Results are kept in fields that each run replaces, and every callback checks the view
 * for null after detachPresenter clears it.
 */
package com.alrezo.presenter;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.contract.GroupDetailView;
import com.alrezo.utils.LLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupDetailPresenter extends BasePresenter<GroupDetailView> {

    private GroupDetailView groupDetailView;
    private List<String> myFriendsIdList = new ArrayList<>();
    private List<String> memberList = new ArrayList<>();
    private List<String> cuteMemberList = new ArrayList<>();
    /**
     * Holds the comma-joined member IDs built by getMembers; it is reset to an empty string at the
     * start of each run.
     */
    private String strMembersIDs = "";

    public GroupDetailPresenter(GroupDetailView groupDetailView) {
        this.groupDetailView = groupDetailView;
        attachPresenter(this.groupDetailView);
    }

    public void getAllContacts() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The list returned by the server replaces the field; on failure the field
                    // keeps its previous contents.
                    myFriendsIdList = EMClient.getInstance().contactManager().getAllContactsFromServer();//获取好友列表
                    LLog.d("好友名单", "myFriendsIdList:" + myFriendsIdList.size());
                    if (groupDetailView != null) {
                        groupDetailView.getFriendsSuccess(myFriendsIdList);
                    }
                } catch (HyphenateException e) {
                    LLog.d("myFriendsIdList", "" + e.getErrorCode());
                    if (groupDetailView != null) {
                        groupDetailView.getFriendsFail("获取联系人失败");
                    }
                    e.printStackTrace();
                }
            }
        }).start();//获取好友列表
    }

    public void getMembers(String chatGroupsID) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Resetting both fields first makes a repeat call start from scratch instead of
                // adding to the previous run's members.
                memberList = new ArrayList<>();
                strMembersIDs = "";
                EMCursorResult<String> result = null;
                final int pageSize = 100;
                // Paging stops when the cursor is empty or a page holds fewer than pageSize
                // entries. With pageSize 100, a group of 250 members is fetched as 100, 100 and
                // 50, and the short third page ends the loop.
                do {
                    try {
                        // The first request uses an empty cursor; each later page reuses the
                        // cursor the server returned with the previous page.
                        String cursor = result != null ? result.getCursor() : "";
                        result = EMClient.getInstance().groupManager().fetchGroupMembers(chatGroupsID, cursor, pageSize);
                        memberList.addAll(result.getData());
                        if (strMembersIDs != null) {
                            if (memberList.size() > 0) {
                                // only the members of the page just fetched are appended
                                for (String s : result.getData()) {
                                    // Each ID is prepended, so the string ends with a trailing
                                    // comma and IDs run in reverse order. Starting from "" with a
                                    // page ["a", "b"], it becomes "a," and then "b,a,"; later
                                    // pages end up in front of earlier ones.
                                    strMembersIDs = s + "," + strMembersIDs;
                                }
                            }
                            LLog.d("getGroupFromServer", "strMembersIDs:" + strMembersIDs);
                        }
                    } catch (HyphenateException e) {
                        LLog.d("getGroupFromServer", "_" + e.getMessage() + "_" + e.getErrorCode());
                        // Error code 602 only adds a log line; the view still gets the same
                        // generic failure message.
                        if (e.getErrorCode() == 602) {
                            LLog.d("getGroupFromServer", "不在群组");
                        }
                        e.printStackTrace();
                        if (groupDetailView != null) {
                            groupDetailView.getGroupMembersFail("获取群成员列表失败");
                        }
                        // A failed page ends the run here, so the success callback is not
                        // reached with a partial member list.
                        return;
                    }
                } while (result != null && !TextUtils.isEmpty(result.getCursor()) && result.getData().size() == pageSize);
                if (groupDetailView != null) {
                    groupDetailView.getGroupMembersSuccess(memberList, strMembersIDs);
                }
            }
        }).start();
    }

    public void getCuteList(String chatGroupsID, int pageNumber, int pageSize) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                cuteMemberList = new ArrayList<>();

                try {
                    // Only the single requested page is fetched, with no loop, so callers page
                    // through the mute list themselves by changing pageNumber.
                    Map<String, Long> muteResult = EMClient.getInstance().groupManager().fetchGroupMuteList(chatGroupsID, pageNumber, pageSize);
                    LLog.d("getCuteList", "_" + muteResult.size());
                    Iterator<Map.Entry<String, Long>> it = muteResult.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, Long> entry = it.next();
                        String key = entry.getKey();
                        // Only the map keys are kept; the Long values are discarded.
                        cuteMemberList.add(key);
                    }
                    if (groupDetailView != null) {
                        groupDetailView.getCuteListSuccess(cuteMemberList);
                    }
                } catch (HyphenateException e) {
                    LLog.d("getCuteList_HyphenateException", "_" + e.getErrorCode());
                    e.printStackTrace();
                    if (groupDetailView != null) {
                        groupDetailView.getCuteListFail("获取禁言列表失败");
                    }
                }
            }
        }).start();
    }

    @Override
    public void detachPresenter() {
        groupDetailView = null;
    }
}
