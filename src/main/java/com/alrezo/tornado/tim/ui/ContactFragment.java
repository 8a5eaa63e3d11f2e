/*
 * Shows the contact screen: it binds the layout's views, fills a recycler with the grouped friend
 * rows from the FriendshipInfo singleton, shows the total friend count and opens the first group.
 * From onViewCreated until onDestroyView the fragment observes FriendshipInfo, and each
 * notification redraws the rows, recounts friends and checks the first group's expansion. Buttons,
 * the empty-list hint and a lazily built pop-up menu open other activities, and the pop-up entries
 * check login first. The view bindings are released in onDestroyView only after observing stops,
 * so updates never touch views that are already gone.
 */
package com.alrezo.tornado.tim.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.tim.adapter.ContactGroupBRVAHAdapter;
import com.alrezo.tornado.tim.model.ContactGroupModel;
import com.alrezo.tornado.tim.model.FriendProfile;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class ContactFragment extends Fragment implements View.OnClickListener, Observer {

    private static final String TAG = ContactFragment.class.getSimpleName();

    private Unbinder unbinder;

    @BindView(R.id.btnNewFriend)
    LinearLayout mBtnNewFriend;
    @BindView(R.id.btnPublicGroup)
    LinearLayout mBtnPublicGroup;
    @BindView(R.id.btnPrivateGroup)
    LinearLayout mBtnPrivateGroup;
    @BindView(R.id.btnChatroom)
    LinearLayout mBtnChatroom;
    @BindView(R.id.text_view_black_list)
    TextView mTextViewBlackList;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.nav_scroll_view)
    StickyNestedScrollView mNavScrollView;
    @BindView(R.id.linear_layout_contact)
    LinearLayout mLinearLayoutContact;
    @BindView(R.id.text_view_friend_count)
    TextView mTextViewFriendCount;
    /**
     * The grouped rows the adapter shows, as returned by the FriendshipInfo singleton; the
     * fragment never edits this list itself, so every refresh here is just notifyDataSetChanged
     * over whatever it holds.
     */
    private List<MultiItemEntity> mContactGroupModel;
    private ContactGroupBRVAHAdapter mGroupListAdapter;
    /**
     * Entries for the pop-up in showMoveDialog; the order they are added in fixes the positions 0
     * and 1 handled there.
     */
    private List<ChoiceMenuBean> beans = new ArrayList<>();
    /**
     * Built on the first showMoveDialog call and reused for every later one.
     */
    private RecyclerViewPopMenu mRecyclerViewPopMenu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        // Must run before any bound field below is used; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        beans.add(new ChoiceMenuBean("添加好友", R.drawable.add));
        beans.add(new ChoiceMenuBean("管理分组", R.drawable.management));

        mBtnNewFriend.setOnClickListener(this);
        mBtnPublicGroup.setOnClickListener(this);
        mBtnChatroom.setOnClickListener(this);
        mBtnPrivateGroup.setOnClickListener(this);

        mTextViewBlackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BlackListActivity.newIntent(getContext()));
            }
        });

        // setFlags replaces all paint flags with the underline alone, which also clears
        // anti-aliasing, so the next line turns it back on.
        mTextViewBlackList.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTextViewBlackList.getPaint().setAntiAlias(true);//抗锯齿

        mContactGroupModel = FriendshipInfo.getInstance().getContactGroupModel();
        mGroupListAdapter = new ContactGroupBRVAHAdapter(mContactGroupModel);
        mGroupListAdapter.setOnClickListener(new ContactGroupBRVAHAdapter.OnClickListener() {
            @Override
            public void onClickItem(BaseViewHolder helper, FriendProfile contactItemBean) {
                // Tapping a friend row hands the host activity to that profile, which decides what
                // to open.
                contactItemBean.onClick(getActivity());
            }

            @Override
            public void onClickGroup(BaseViewHolder helper, ContactGroupModel contactGroup) {

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turned off so the list does not take part in nested scrolling and leaves scrolling to
        // its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mGroupListAdapter);

        // Inflated with the recycler as parent for layout params but not attached; the adapter
        // shows it only while it has no rows, and tapping it opens friend search.
        final View headerView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        final TextView tvIndication = (TextView) headerView.findViewById(R.id.text_view_header);
        tvIndication.setText("只有一位好友叫“孤独”，试试搜索吧");
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchFriendActivity.class));
            }
        });
        mGroupListAdapter.setEmptyView(headerView);
        mGroupListAdapter.notifyDataSetChanged();

        // Both need the adapter already set, since expandFirstGroup reads its data.
        showFriendCount();
        expandFirstGroup();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once the view exists and removed in onDestroyView, so update only runs while
        // the bound views are present.
        FriendshipInfo.getInstance().addObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only FriendshipInfo notifications cause a refresh; the data argument is ignored, and
        // rows, count and first-group expansion are all redone.
        if (observable instanceof FriendshipInfo) {
            mGroupListAdapter.notifyDataSetChanged();
            showFriendCount();
            expandFirstGroup();
        }
    }

    private void showFriendCount() {
        // Adds up list sizes over every group, e.g. groups holding 2 and 3 friends give 5, an
        // empty map gives 0; the total goes as text into the chat_friend_count format string.
        Map<String, List<FriendProfile>> friends = FriendshipInfo.getInstance().getFriends();
        int count = 0;
        for (Iterator<String> iterator = friends.keySet().iterator(); iterator.hasNext(); ) {
            String group = iterator.next();
            List<FriendProfile> groupFiendList = friends.get(group);
            count += groupFiendList.size();
        }
        mTextViewFriendCount.setText(String.format(getString(R.string.chat_friend_count), count + ""));
    }

    private void expandFirstGroup() {
        // Treats the first row as a ContactGroupModel and expands it only when the list is
        // non-empty and that group is collapsed, so repeated refreshes do not expand it again.
        if ((mGroupListAdapter.getData().size() > 0)
                && (!((ContactGroupModel) mGroupListAdapter.getData().get(0)).isExpanded())) {
            //默认展开第一个分组
            mGroupListAdapter.expand(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes rows and count on every return to the screen but leaves group expansion as the
        // user set it.
        mGroupListAdapter.notifyDataSetChanged();
        showFriendCount();
    }

    @Override
    public void onClick(View view) {
        // The ids differ, so at most one branch runs per click; the three group buttons open the
        // same list activity with type Public, ChatRoom or Private.
        if (view.getId() == R.id.btnNewFriend) {
            startActivity(new Intent(getActivity(), FriendshipManageMessageActivity.class));
        }
        if (view.getId() == R.id.btnPublicGroup)
            showGroups("Public");
        if (view.getId() == R.id.btnChatroom)
            showGroups("ChatRoom");
        if (view.getId() == R.id.btnPrivateGroup)
            showGroups("Private");
    }


    public void showMoveDialog(View v) {
        if (mRecyclerViewPopMenu == null) {
            mRecyclerViewPopMenu = new RecyclerViewPopMenu(getContext(), beans, new RecyclerViewPopMenu.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerViewPopMenu recyclerViewPopMenu, BaseQuickAdapter adapter, View view, int position) {
                    // Positions follow the order of beans: 0 opens friend search and 1 opens group
                    // management, and a user who is not logged in is sent to the login screen
                    // instead.
                    switch (position) {
                        case 0:
                            if (FengSettings.isLogin()) {
                                Intent intent = new Intent(getActivity(), SearchFriendActivity.class);
                                startActivity(intent);
                            } else {
                                startActivity(LoginV2Activity.newIntent(getContext(), true));
                            }
                            break;
                        case 1:
                            if (FengSettings.isLogin()) {
                                startActivity(new Intent(getActivity(), ManageFriendGroupActivity.class));
                            } else {
                                startActivity(LoginV2Activity.newIntent(getContext(), true));
                            }
                            break;
                    }

                }
            });
        }
        mRecyclerViewPopMenu.showPopupWindow(v);
    }

    private void showGroups(String type) {
        Intent intent = new Intent(getActivity(), GroupListActivity.class);
        // GroupListActivity reads which kind of groups to list from this "type" extra.
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is removed before unbinding so no later notification reaches the nulled
        // view fields.
        FriendshipInfo.getInstance().deleteObserver(this);
        unbinder.unbind();
    }
}
