/*
 * Shows a chat-message screen that binds its title-bar views, hides the right-hand title action,
 * sets the centre title text and closes itself when the back area is tapped.
 */
package com.alrezo.tornado.ui.main.commom.messagemanager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;

public class ImMessageActivity extends BaseDartBarActivity {

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    RelativeLayout rlayoutContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_message);
        // initViews has to run first because initView writes to the views it looks up; swapping
        // the two calls leaves those fields null.
        initViews();
        initView();
    }

    private void initView() {
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("聊天消息");
    }


    private void initViews() {
        //初始化标题
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        rlayoutContent = (RelativeLayout) findViewById(R.id.rlayout_content);
        // Back just finishes this activity without setting any result.
        titleBack.setOnClickListener(v -> finish());
    }


}
