/*
 * Screen that lists the user's blacklisted contacts. onCreate binds the views, wires an adapter to
 * a shared list and starts getBlackList. That method fetches the blacklisted ids from the
 * friendship manager, then fetches their profiles and appends a FriendProfile for each one. A
 * header with a fixed message is attached to the recycler view when loading fails or the result is
 * empty, and removed when entries exist. A tap on a row is forwarded to that entry's own onClick.
 */
package com.alrezo.tornado.tim.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.adapter.ProfileSummaryBRVAHAdapter;
import com.alrezo.tornado.tim.model.FriendProfile;
import com.alrezo.tornado.tim.model.ProfileSummary;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.ui.TemplateTitle;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends Activity {

    private final String TAG = "BlackListActivity";

    @BindView(R.id.group_mem_title)
    TemplateTitle mGroupMemTitle;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecyclerView;
    /**
     * Adapter backed directly by list, so appended entries appear after notifyDataSetChanged.
     */
    ProfileSummaryBRVAHAdapter adapter;
    /**
     * Holds the loaded entries; getBlackList only appends to it and never clears it.
     */
    List<ProfileSummary> list = new ArrayList<>();
    /**
     * Empty-state header, inflated once in onCreate and attached or detached by getBlackList.
     */
    private View mHeaderView;


    public static Intent newIntent(Context packageContext){
        return  new Intent(packageContext, BlackListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        // Binding must follow setContentView, because the views are looked up in the content
        // layout.
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProfileSummaryBRVAHAdapter(R.layout.item_profile_summary, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter positions count the recycler view's header, so subtracting the header
                // count maps back to a list index; with the header attached, position 1 maps to
                // index 0.
                list.get(position - mRecyclerView.getHeaderCount()).onClick(BlackListActivity.this);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Inflated with the recycler view as parent for its layout params, but not attached yet.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        TextView textView = (TextView) mHeaderView.findViewById(R.id.text_view_header);
        textView.setText("黑名单解决不了所有问题");
        getBlackList();

    }

    private void getBlackList(){
        TIMFriendshipManager.getInstance().getBlackList(new TIMValueCallBack<List<String>>() {

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "get black list error code : " + code);

                // Checking the header count keeps the header from being added twice.
                if (mRecyclerView.getHeaderCount() == 0)
                    mRecyclerView.addHeaderView(mHeaderView);
            }

            @Override
            public void onSuccess(List<String> identifierList) {
                //根据黑名单id获取用户资料
                TIMFriendshipManager.getInstance().getUsersProfile(identifierList, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "get profile error code : " + code);
                        // A profile failure only shows the header, and the try block keeps
                        // exceptions from the header change from escaping the callback.
                        try {

                            if (mRecyclerView.getHeaderCount() == 0)
                                mRecyclerView.addHeaderView(mHeaderView);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        try {

                            for (TIMUserProfile profile : timUserProfiles) {
                                FriendProfile friendProfile = new FriendProfile(profile);
                                list.add(friendProfile);
                            }
                            // Refreshes the whole list at once, since the entries were appended in
                            // bulk.
                            adapter.notifyDataSetChanged();
                            // An empty profile list shows the header; a non-empty one removes the
                            // header if it is present.
                            if(list.size() <= 0){
                                if (mRecyclerView.getHeaderCount() == 0)
                                    mRecyclerView.addHeaderView(mHeaderView);
                            }else {
                                if (mRecyclerView.getHeaderCount()>0)
                                    mRecyclerView.removeHeaderView(mHeaderView);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
