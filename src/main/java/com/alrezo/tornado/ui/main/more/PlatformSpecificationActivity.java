/*
 * Shows the platform manual screen, whose body view is never given text in code, so it shows
 * whatever the layout holds. initViews binds the title bar views and back button, and initView
 * sets a fixed title and hides the right title slot.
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
 * 平台说明书
 */
public class PlatformSpecificationActivity extends BaseDartBarActivity {

    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;
    TextView platformInstruction;
    LinearLayout activityPlatformSpecification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_specification);
        initViews();
        // Order matters: initView uses titleCenter and titleRight, which initViews assigns.
        initView();

    }

    private void initView() {
        titleCenter.setText("平台说明书");
        // INVISIBLE hides the right slot while it still takes up its space in the layout.
        titleRight.setVisibility(View.INVISIBLE);
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        platformInstruction = (TextView) findViewById(R.id.platform_instruction);
        activityPlatformSpecification = (LinearLayout) findViewById(R.id.activity_platform_specification);

        titleBack.setOnClickListener(v -> finish());

    }
}
