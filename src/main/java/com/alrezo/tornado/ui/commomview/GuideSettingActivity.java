/*
 * Opens a guide screen from its view binding and closes itself when its single button is tapped;
 * newIntent builds the Intent that starts it.
 */
package com.alrezo.tornado.ui.commomview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrezo.tornado.databinding.ActivitySettingGuideBinding;
import com.alrezo.tornado.ui.base.BaseActivity;

public class GuideSettingActivity extends BaseActivity {
    private static final String TAG = "GuideSettingActivity";
    private ActivitySettingGuideBinding mBinding;

    public static Intent newIntent(Context context) {
        return new Intent(context, GuideSettingActivity.class);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding returned by initViewBinding must exist before the button listener is
        // attached.
        mBinding = initViewBinding(ActivitySettingGuideBinding.class);
        mBinding.textViewButton.setOnClickListener(view -> finish());
    }


}
