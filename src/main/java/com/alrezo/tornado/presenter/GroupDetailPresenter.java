/*
 * Keeps a group detail view, which is registered with the base presenter at construction and
 * cleared by detachPresenter. The class also holds member, friend and cute-member lists, plus the
 * member IDs as one string. Its request methods take a chat group ID and, for the cute list,
 * paging values.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GroupDetailView;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailPresenter extends BasePresenter<GroupDetailView>{

    private GroupDetailView groupDetailView;
    private List<String> myFriendsIdList = new ArrayList<>();
    private List<String> memberList = new ArrayList<>();
    private List<String> cuteMemberList = new ArrayList<>();
    /**
     * Member IDs kept as a single string, starting empty rather than null.
     */
    private String strMembersIDs = "";


    public GroupDetailPresenter(GroupDetailView groupDetailView){
        this.groupDetailView = groupDetailView;
        attachPresenter(this.groupDetailView);

    }




    public void getMembers(String chatGroupsID) {

    }

    public void getCuteList(String chatGroupsID, int page, int pageSize) {

    }

    public void getAllContacts() {

    }



    @Override
    public void detachPresenter() {
        this.groupDetailView = null;
    }
}
