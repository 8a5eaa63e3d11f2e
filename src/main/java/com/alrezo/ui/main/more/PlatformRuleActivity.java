/*
 * Shows a title and a block of text, both passed in through the extras named title and content,
 * under a header whose right slot is hidden. onCreate inflates the layout and binds the views
 * before initView fills them. The back button closes the screen.
 */
package com.alrezo.ui.main.more;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;

public class PlatformRuleActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.platform_instruction)
    TextView platformInstruction;
    @BindView(R.id.activity_platform_rule)
    LinearLayout activityPlatformRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_rule);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }
    private void initView() {
        // Both extras are cast to String, so the caller has to store Strings under these keys; any
        // other serializable type throws ClassCastException here.
        titleCenter.setText((String) getIntent().getSerializableExtra("title"));

        platformInstruction.setText((String)getIntent().getSerializableExtra("content"));
        // INVISIBLE keeps the right slot's space so the title stays centred.
        titleRight.setVisibility(View.INVISIBLE);
    }
}
