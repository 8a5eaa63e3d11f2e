package com.alrezo.tornado.tim.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrezo.tornado.tim.model.FriendFuture;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.tencent.TIMFriendFutureItem;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMFutureFriendType;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * New friends: the friend requests sent to the user and by the user. Tapping a request sent to the
 * user accepts it.
 */
public class FriendshipManageMessageActivity extends AppCompatActivity {
    private static final String TAG = "FriendshipManageMessage";

    /**
     * Parallel to the adapter's rows: both are cleared and filled together, so a row's position is
     * its index here.
     */
    private final List<FriendFuture> futures = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> accept(futures.get(position)));
        setContentView(listView);
        load();
    }

    private void load() {
        TIMFriendshipManager.getInstance().getFutureFriends(new TIMValueCallBack<List<TIMFriendFutureItem>>() {
            @Override
            public void onError(int code, String desc) {
                LLog.d(TAG, "getFutureFriends onError code: " + code + " desc: " + desc);
            }

            @Override
            public void onSuccess(List<TIMFriendFutureItem> items) {
                futures.clear();
                adapter.clear();
                for (TIMFriendFutureItem item : items) {
                    FriendFuture future = new FriendFuture(item);
                    futures.add(future);
                    // A row reads "name：message" with a full-width colon, or just the name when
                    // there is no message.
                    adapter.add(future.getName() + (future.getMessage() == null ? "" : "：" + future.getMessage()));
                }
            }
        });
    }

    private void accept(FriendFuture future) {
        // Only requests sent to the user can be accepted; taps on other rows do nothing.
        if (future.getType() != TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE) {
            return;
        }
        FriendshipManagerPresenter.acceptFriendRequest(future.getIdentify(), new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showToast(desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                // Signals the friendship event that FriendshipInfo observes. The request list is
                // then reloaded to show the change.
                FriendshipEvent.getInstance().OnFriendGroupChange();
                load();
            }
        });
    }
}
