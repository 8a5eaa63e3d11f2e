/*
 * Shows a fixed-title screen with a back button and a hidden right header slot. onCreate inflates
 * the layout and binds the views, then initView sets the header. This class writes nothing to
 * platformInstruction, so its text comes only from the layout.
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

public class PlatformSpecificationActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;//返回键
    @BindView(R.id.title_center)
    TextView titleCenter;//标题
    @BindView(R.id.title_right)
    RelativeLayout titleRight;//右键
    @BindView(R.id.platform_instruction)
    TextView platformInstruction;
    @BindView(R.id.activity_platform_specification)
    LinearLayout activityPlatformSpecification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_specification);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    private void initView() {
        // The title is a fixed literal here, whereas PlatformRuleActivity reads its title from an
        // intent extra.
        titleCenter.setText("平台说明书");
        // INVISIBLE rather than GONE keeps the right slot's width, so the title stays centred.
        titleRight.setVisibility(View.INVISIBLE);
    }
}
