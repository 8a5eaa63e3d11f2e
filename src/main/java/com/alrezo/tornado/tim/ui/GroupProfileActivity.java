package com.alrezo.tornado.tim.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrezo.tornado.tim.model.GroupInfo;
import com.alrezo.tornado.tim.model.GroupProfile;
import com.tencent.TIMGroupDetailInfo;

/**
 * The profile of a group chat (extra "identify": the group id): name, id, member count and
 * introduction.
 */
public class GroupProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String identify = getIntent().getStringExtra("identify");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, e.g. 32 px at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        GroupProfile profile = GroupInfo.getInstance().getGroupProfile(identify);
        // For a group not in the local group list, only the id from the extra is shown, and that
        // id may be null.
        if (profile == null) {
            addLine(root, "群ID: " + identify);
        } else {
            TIMGroupDetailInfo info = profile.getProfile();
            addLine(root, info.getGroupName());
            addLine(root, "群ID: " + info.getGroupId());
            addLine(root, "成员: " + info.getMemberNum());
            addLine(root, info.getGroupIntroduction());
        }
        setContentView(root);
    }

    /**
     * Each call appends one TextView below the previous ones in the vertical root.
     */
    private void addLine(LinearLayout root, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        root.addView(view);
    }
}
