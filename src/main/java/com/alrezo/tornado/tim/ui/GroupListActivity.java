package com.alrezo.tornado.tim.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrezo.tornado.tim.model.GroupInfo;
import com.alrezo.tornado.tim.model.GroupProfile;
import com.tencent.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's groups of one type (extra "type": "Public", "ChatRoom" or "Private"); a tap opens the
 * group chat.
 */
public class GroupListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        // A missing "type" extra is passed on as "" rather than null.
        final List<GroupProfile> groups = GroupInfo.getInstance().getGroups(type == null ? "" : type);
        List<String> names = new ArrayList<>();
        for (GroupProfile group : groups) {
            names.add(group.getProfile().getGroupName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Rows map to groups by position: names was filled from groups in the same order, so row N
        // is groups.get(N).
        listView.setOnItemClickListener((parent, view, position, id) ->
                ChatActivity.navToChat(this, groups.get(position).getProfile().getGroupId(), TIMConversationType.Group));
        setContentView(listView);
    }
}
