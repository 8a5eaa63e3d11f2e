/*
 * Shows the announcement of a Hyphenate chat group whose id comes from the launching intent.
 * onCreate starts a background thread that fetches the announcement through EMClient's group
 * manager, stores it in strNotice and sends message 200 to the handler. The handler, created on
 * the main thread, shows the text or a placeholder when it is empty. If the fetch throws
 * HyphenateException the error is only logged and the notice text is never set.
 */
package com.alrezo.ui.main.home.dignchuangliving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.LLog;

/**
 * description : 学团公告
 */

public class GroupNoticeActivity extends BaseActivity {

    private static final String STRGROUPID_KEY = "STRGROUPID_KEY";
    private String strGroupID;

    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.txt_notice)
    TextView txtNotice;

    @OnClick(R.id.title_back)
    void clickBack() {
        finish();
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch txtNotice.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // An empty announcement is replaced with the "no announcement" text before
                    // display.
                    if (strNotice.length() == 0) {
                        strNotice = "没有公告";
                    }
                    txtNotice.setText(strNotice);
                    break;
            }
        }
    };

    /**
     * Written by the fetch thread before it sends message 200, then read by the handler.
     */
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
        ButterKnife.bind(this);

        strGroupID = getIntent().getStringExtra(STRGROUPID_KEY);

        titleRight.setVisibility(View.GONE);
        titleCenter.setText("学团公告");

        // The fetch runs off the main thread because fetchGroupAnnouncement is a blocking call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    strNotice = EMClient.getInstance().groupManager().fetchGroupAnnouncement(strGroupID);
                    handler.sendEmptyMessage(200);
                    LLog.d("HyphenateException", "..." + strNotice);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    LLog.d("HyphenateException", e.getMessage());
                }
            }
        }).start();


    }
}
