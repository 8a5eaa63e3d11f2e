/*
 * Lists the members of one chat group in a pull-to-refresh RecyclerView. newInstance stores the
 * group id in the arguments, and onCreate reads it back. getDatas asks the group manager for
 * members on resume and on swipe, drops visitor entries, and hands the result to the adapter.
 * Tapping a row opens a member dialog for that entry. FirstEvent messages from the event bus stop
 * the spinner and can make the adapter redraw the held list. Bus registration and the view
 * bindings last from onCreateView to onDestroyView.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.GroupMembersFragmentAdapter;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.utils.LLog;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMValueCallBack;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class GroupMembersFragment extends BaseFragment implements GroupMembersFragmentAdapter.ClickLisenter {
    private static final String TAG = "GroupMembersFragment";

    @BindView(R.id.rcview_content)
    RecyclerView rcviewContent;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private GroupMembersFragmentAdapter groupMembersFragmentAdapter;
    private int clickPosition;
    private SingleGroupMemberFragment singleGroupMemberFragment;
    /**
     * Latest member list from getDatas. It is null until the first successful load, and it is the
     * list the adapter shows and clickItem indexes into.
     */
    private List<TIMGroupMemberInfo> mTimGroupMemberInfos;
    private static final String ARGS_GROUP_ID = "args_group_id";
    private String strChatGroupsID;

    /**
     * Stores the group id in the arguments so it survives fragment recreation; onCreate reads it
     * back.
     */
    public static GroupMembersFragment newInstance(String groupid) {
        final Bundle args = new Bundle();
        args.putString(ARGS_GROUP_ID, groupid);
        final GroupMembersFragment fragment = new GroupMembersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground, after onCreateView has bound
        // refresh.
        getDatas();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            strChatGroupsID = getArguments().getString(ARGS_GROUP_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_members, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Registered here and unregistered in onDestroyView, so notify() only runs while the views
        // it touches exist.
        EventBus.getDefault().register(this);

        groupMembersFragmentAdapter = new GroupMembersFragmentAdapter();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(groupMembersFragmentAdapter);

        groupMembersFragmentAdapter.setClickLisenter(this);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDatas();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void clickItem(int position) {
        clickPosition = position;
        singleGroupMemberFragment = null;
        // position must index mTimGroupMemberInfos, which holds only if the adapter shows the same
        // filtered list.
        singleGroupMemberFragment = new SingleGroupMemberFragment(strChatGroupsID, mTimGroupMemberInfos.get(position));
        singleGroupMemberFragment.show(getChildFragmentManager(), "singleGroupMemberFragment");
    }

    public static final String NOTIFYDATASCHANGE = "NOTIFYDATASCHANGE";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(FirstEvent firstEvent) {
        // Any FirstEvent ends the refresh indicator; only the NOTIFYDATASCHANGE message also
        // redraws the list.
        if (refresh.isRefreshing())
            refresh.setRefreshing(false);
        LLog.d("FirstEventaaa", "_" + firstEvent.getMsg());
        if (firstEvent.getMsg().equals(NOTIFYDATASCHANGE)) {
            groupMembersFragmentAdapter.notifyDatasChange(mTimGroupMemberInfos);
        }
    }

    public void getDatas() {
        refresh.setRefreshing(true);

        TIMGroupManager.getInstance().getGroupMembers(strChatGroupsID, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {
                LLog.d(TAG, "getGroupMembers error code: " + i + " desc: " + s);
                // The callback may arrive after unbinding has set refresh to null, hence the null
                // check before touching it.
                if (refresh != null)
                    refresh.setRefreshing(false);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                if (refresh != null)
                    refresh.setRefreshing(false);
                // Empties the previous list before the reference is replaced with the new one.
                if (null != mTimGroupMemberInfos) {
                    mTimGroupMemberInfos.clear();
                }
                mTimGroupMemberInfos = timGroupMemberInfos;
                // Visitor accounts are not listed as members
                Iterator<TIMGroupMemberInfo> it = mTimGroupMemberInfos.listIterator();
                while (it.hasNext()) {
                    String stuff = it.next().getUser();
                    // Matches the substring anywhere in the user id, so both "visitor42" and
                    // "my_visitor" are removed.
                    if (stuff.contains("visitor"))
                        it.remove();
                }
                groupMembersFragmentAdapter.notifyDatasChange(mTimGroupMemberInfos);
            }
        });
    }
}
