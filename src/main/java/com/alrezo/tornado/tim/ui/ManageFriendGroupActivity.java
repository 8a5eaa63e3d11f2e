package com.alrezo.tornado.tim.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.utils.ToastUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.FriendshipEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The user's friend groups: add a group, long-press a group to delete it.
 */
public class ManageFriendGroupActivity extends AppCompatActivity implements Observer {

    /**
     * It is backed by a new ArrayList so that clear() and add() can change it.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        // Returning true consumes the long press, so no plain click follows it.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            confirmDelete(adapter.getItem(position));
            return true;
        });
        Button add = new Button(this);
        add.setText("添加分组");
        add.setOnClickListener(v -> showAddDialog());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(add);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // The observer is registered before the first fill and removed in onDestroy; until then
        // the singleton holds this activity.
        FriendshipInfo.getInstance().addObserver(this);
        showGroups();
    }

    /**
     * The list is never edited directly; it is rebuilt from FriendshipInfo on every notification.
     */
    @Override
    public void update(Observable observable, Object data) {
        showGroups();
    }

    private void showGroups() {
        adapter.clear();
        for (String group : FriendshipInfo.getInstance().getGroupsArray()) {
            // TextUtils.isEmpty covers null too, so null and empty group names get no row.
            if (!TextUtils.isEmpty(group)) {
                adapter.add(group);
            }
        }
    }

    private void showAddDialog() {
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("添加分组")
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    // A blank or all-space name is dropped with no message, and the dialog closes
                    // anyway.
                    if (TextUtils.isEmpty(name)) return;
                    List<String> names = Collections.singletonList(name);
                    // This creates one group with an empty list of friends to put in it.
                    TIMFriendshipManager.getInstance().createFriendGroup(names, new ArrayList<>(), new TIMValueCallBack<List<TIMFriendResult>>() {
                        @Override
                        public void onError(int code, String desc) {
                            ToastUtil.showToast(desc);
                        }

                        @Override
                        public void onSuccess(List<TIMFriendResult> results) {
                            // On success only the change event is raised; the rows are redrawn by
                            // the update() path.
                            FriendshipEvent.getInstance().OnFriendGroupChange();
                        }
                    });
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The group name comes straight from the adapter row that was long-pressed.
     */
    private void confirmDelete(final String group) {
        new AlertDialog.Builder(this)
                .setMessage("删除分组 " + group + "？")
                .setPositiveButton("确定", (dialog, which) ->
                        TIMFriendshipManager.getInstance().deleteFriendGroup(Arrays.asList(group), new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                                ToastUtil.showToast(desc);
                            }

                            @Override
                            public void onSuccess() {
                                FriendshipEvent.getInstance().OnFriendGroupChange();
                            }
                        }))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onDestroy() {
        // The observer is removed before super.onDestroy so no update reaches a destroyed
        // activity.
        FriendshipInfo.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
