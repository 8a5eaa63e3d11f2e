/*
 * Shows a chat group's members in a pull-to-refresh list, loads them through
 * `ChatUserDataPresenter`, and marks friends and muted members using lists held by
 * AnchorLivingActivity. `getDatas` requests the activity's `strMembersIDs`, and
 * `getUserDataSuccess` replaces `datasList` and posts NOTIFYDATASCHANGE on EventBus. This
 * fragment's own `notify` subscriber then receives that event, merges friend and mute flags, and
 * hands the list to the adapter. Tapping a row opens `SingleGroupMemberFragment` for that member;
 * later mute, unmute or remove events change that row and ask the activity to reload members.
 * `setDatas` must run before `getDatas`, `clickItem` or a pull does anything useful, and the host
 * must be AnchorLivingActivity.
 */
package com.alrezo.ui.main.mine.seller.dingchuangManager.anchorliving;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.adapter.GroupMembersFragmentAdapter;
import com.alrezo.contract.ChatUserDataView;
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMembersFragment extends BaseFragment implements ChatUserDataView, GroupMembersFragmentAdapter.ClickLisenter{


    @BindView(R.id.rcview_content)
    RecyclerView rcviewContent;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Set in `onCreateView` and released in `onDestroyView`.
     */
    Unbinder unbinder;
    private GroupMembersFragmentAdapter groupMembersFragmentAdapter;
    private ChatUserDataPresenter chatUserDataPresenter;
    private List<ChatUserDataContentModel> datasList = new ArrayList<>();
    private DingchuangDetailModel dingchuangDetailModel;
    private String strChatGroupsID;
    /**
     * Index of the last tapped row; the mute, unmute and remove events apply to this index, so
     * they assume the list has not been reloaded since the tap.
     */
    private int clickPosition;
    private SingleGroupMemberFragment singleGroupMemberFragment;
    /**
     * Both posted and received by this class, which sends every load result through `notify`.
     */
    public static final String NOTIFYDATASCHANGE = "NOTIFYDATASCHANGE";

    @Override
    protected void lazyLoad() {
        getDatas();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_members, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in `onDestroyView`, so events are received only while
        // the view exists.
        EventBus.getDefault().register(this);
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        // The first request uses an empty id string; the spinner set next stays on until a result,
        // a failure or any FirstEvent turns it off.
        chatUserDataPresenter.getUserData("");
        refresh.setRefreshing(true);

        groupMembersFragmentAdapter = new GroupMembersFragmentAdapter();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(groupMembersFragmentAdapter);
        groupMembersFragmentAdapter.setClickLisenter(this);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a model no request is made, so the pull spinner stays on until some
                // later result or FirstEvent clears it.
                if (dingchuangDetailModel != null) {
                  getDatas();
                }
            }
        });


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down in reverse order of setup: views, then the presenter's link to this view,
        // then the event subscription.
        unbinder.unbind();
        chatUserDataPresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void clickItem(int position) {

        // Stored before the dialog opens so the success event that follows can find the row.
        clickPosition = position;
        singleGroupMemberFragment = null;
        // Needs `dingchuangDetailModel`; the dialog gets the room id, group id and the tapped
        // member object.
        singleGroupMemberFragment = new SingleGroupMemberFragment(dingchuangDetailModel.getContent().getChatRoomID(),
                dingchuangDetailModel.getContent().getChatGroupsID(), datasList.get(position));
        singleGroupMemberFragment.show(getFragmentManager(), "singleGroupMemberFragment");


    }



    /**
     * Runs on the main thread, so it may touch views; every FirstEvent, whatever its message,
     * first stops the spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(FirstEvent firstEvent) {

        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }

        LLog.d("FirstEventaaa", "_" + firstEvent.getMsg());
        if (firstEvent.getMsg().equals("UNMUTEGROUPMEMBERS_SUCCESS")) {
            // The flag changes locally, then the activity's group presenter reloads members for
            // the id cached by `getDatas`.
            datasList.get(clickPosition).setMute(false);
            ((AnchorLivingActivity) getActivity()).groupDetailPresenter.getMembers(strChatGroupsID);

        } else if (firstEvent.getMsg().equals("MUTEGROUPMEMBERS_SUCCESS")) {
            datasList.get(clickPosition).setMute(true);
            ((AnchorLivingActivity) getActivity()).groupDetailPresenter.getMembers(strChatGroupsID);

        } else if (firstEvent.getMsg().equals("REMOVEUSERFROMGROUP_SUCCESS")) {
            // Removing shifts every later row up by one, e.g. removing index 2 of 5 leaves 4 rows
            // and the old index 3 becomes 2.
            datasList.remove(clickPosition);
            ((AnchorLivingActivity) getActivity()).groupDetailPresenter.getMembers(strChatGroupsID);

        } else if (firstEvent.getMsg().equals("ADDCONTACT_SUCCESS")) {

        } else if (firstEvent.getMsg().equals(NOTIFYDATASCHANGE)){
            // An empty list is skipped, so this event does nothing before the first load.
            if (datasList!=null&&datasList.size()>0){
                List<String > myFriendsIdList  = ((AnchorLivingActivity) getActivity()).myFriendsIdList;
                List<String > memberList  = ((AnchorLivingActivity) getActivity()).memberList;

                if (myFriendsIdList!=null&&myFriendsIdList.size()>0){
                    for (String item:myFriendsIdList){
                        for (int i =0;i<datasList.size();i++){
                            // IDs are compared as strings: a user id of 42 becomes "42" and
                            // matches the friend entry "42".
                            if (item.equals(datasList.get(i).getUserID()+"")){
                                LLog.d("sdadadaaa",item);
                                datasList.get(i).setFriend(true);
                            }

                        }
                    }
                }

                // Muted ids only ever set the flag to true here; nothing in this branch clears it.
                List<String > cuteMemberList  = ((AnchorLivingActivity) getActivity()).cuteMemberList;
                if (cuteMemberList!=null&&cuteMemberList.size()>0){
                    for (String item : cuteMemberList){
                        for (int i = 0;i<datasList.size();i++){
                            if (item.equals(datasList.get(i).getUserID()+"")){
                                datasList.get(i).setMute(true);
                            }
                        }
                    }
                }
                // The adapter gets the member list only through this call.
                groupMembersFragmentAdapter.notifyDatasChange(datasList);
            }
        }
    }

    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
        refresh.setRefreshing(false);
        datasList.clear();
        // The model's list replaces the field, so the cleared old list is no longer used.
        datasList = chatUserDataModel.getContent();
        // Updating through the event instead of directly makes the friend and mute merge run after
        // every load.
        EventBus.getDefault().post(new FirstEvent(NOTIFYDATASCHANGE));
        LLog.d("群成员数据大小", "" + datasList.size());
    }

    @Override
    public void getUserDataFail(String error) {
        refresh.setRefreshing(false);
        ToastUtil.showToastDebug( error);
    }


    /**
     * Only stores the model; loading starts on `lazyLoad` or a pull.
     */
    public void setDatas(DingchuangDetailModel dingchuangDetailModel) {
        this.dingchuangDetailModel = dingchuangDetailModel;

    }

    public void getDatas(){
        if (dingchuangDetailModel!=null){
            refresh.setRefreshing(true);
            // Cached so the event handlers can reload members for this group later.
            strChatGroupsID = dingchuangDetailModel.getContent().getChatGroupsID();
            chatUserDataPresenter.getUserData(((AnchorLivingActivity) GroupMembersFragment.this.getActivity()).strMembersIDs);
        }
    }
}
