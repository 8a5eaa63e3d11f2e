/*
 * Displays a rule page whose title and body text come from the launching Intent's "title" and
 * "content" extras. onCreate inflates the layout, binds the views in initViews, then fills them in
 * initView.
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
 * 平台规则
 */
public class PlatformRuleActivity extends BaseDartBarActivity {

    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;
    TextView platformInstruction;
    LinearLayout activityPlatformRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_rule);
        initViews();
        initView();

    }

    private void initView() {
        // Both extras are read with getSerializableExtra and cast to String; a missing extra
        // yields null, which setText shows as empty text.
        String title = (String) getIntent().getSerializableExtra("title");
        titleCenter.setText(title);
        String content = (String) getIntent().getSerializableExtra("content");
        platformInstruction.setText(content);
        titleRight.setVisibility(View.INVISIBLE);
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        platformInstruction = (TextView) findViewById(R.id.platform_instruction);
        activityPlatformRule = (LinearLayout) findViewById(R.id.activity_platform_rule);

        // The back button only finishes the activity, returning to whichever screen launched it.
        titleBack.setOnClickListener(v -> finish());

    }


}
