package com.alrezo.ui.main.more.setting;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.LLog;

/**
 * Hosts SettingFragment in rlayout_content. The fragment is added on first creation only; a
 * recreated activity reuses the instance the fragment manager restores.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.rlayout_content)
    RelativeLayout rlayoutContent;

    private SettingFragment mSettingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife. bind(this);

        if (savedInstanceState == null) {
            mSettingFragment = new SettingFragment();
            // R.id.rlayout_content must exist in activity_setting, or the commit fails when the
            // transaction runs.
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_content,mSettingFragment).commit();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        LLog. d("SettingActivity", "onPause");
    }


}
