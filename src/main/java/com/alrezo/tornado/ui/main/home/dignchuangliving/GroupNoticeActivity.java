/*
 * Shows a notice text for a group whose string ID arrives in the launch intent. onCreate reads the
 * ID and sets the title bar. A main-thread handler writes the notice into the text view when it
 * gets a message whose what is 200, showing a fixed placeholder text when the notice is empty.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;

public class GroupNoticeActivity extends BaseDartBarActivity {


    /**
     * Extra key shared by intentThere and onCreate for passing the group ID.
     */
    private static final String STRGROUPID_KEY = "STRGROUPID_KEY";
    private RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    TextView txtNotice;
    private String strGroupID;
    private String strNotice;

    public static void intentThere(Context context, String strGroupID) {
        Intent intent = new Intent(context, GroupNoticeActivity.class);
        intent.putExtra(STRGROUPID_KEY, strGroupID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice);
        initViews();
        strGroupID = getIntent().getStringExtra(STRGROUPID_KEY);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("学团公告");
        new Thread(new Runnable() {
            @Override
            public void run() {

            }
        }).start();
    }


    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the activity, the main thread, where touching views is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // An empty notice is swapped for a fixed placeholder before display, so the
                    // text view is never left blank.
                    if (strNotice.length() == 0) {
                        strNotice = "没有公告";
                    }
                    txtNotice.setText(strNotice);
                    break;
            }
        }
    };


    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        txtNotice = (TextView) findViewById(R.id.txt_notice);
        // The back area just closes this screen.
        titleBack.setOnClickListener(view -> finish());
    }

}
