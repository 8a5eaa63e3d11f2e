/*
 * Shows the platform notice screen. onCreate inflates the layout, then initViews binds the title
 * bar and body views and wires the back button. initView then sets a fixed title and hides the
 * right-hand title slot.
 */
package com.alrezo.tornado.ui.main.more;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;

/**
 * <p>
 * 公告
 */
public class NoticeActivity extends BaseDartBarActivity {

    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;
    TextView notice;
    LinearLayout activityNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        // initViews must run before initView, because initView writes to titleCenter and
        // titleRight, which stay null until initViews looks them up.
        initViews();
        initView();

    }

    private void initView() {
        titleCenter.setText("平台公告");
        notice =(TextView) findViewById(R.id.notice);

        titleRight.setVisibility(View.INVISIBLE);
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        notice = (TextView) findViewById(R.id.notice);
        activityNotice = (LinearLayout) findViewById(R.id.activity_notice);

        titleBack.setOnClickListener(v -> {
            finish();
        });

    }
}
