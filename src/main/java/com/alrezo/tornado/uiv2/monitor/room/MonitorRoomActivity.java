/*
 * Hosts a MonitorRoomFragment built from integer ids in the launching intent, with the screen kept
 * awake, a transparent navigation bar and the status bar height saved in FengSettings.
 * createFragment reads the extras and stores the key id that onNewIntent later compares against.
 * Back presses go first to the current fragment, and the activity finishes only when there is no
 * fragment or it does not consume the press.
 */
package com.alrezo.tornado.uiv2.monitor.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;
import com.alrezo.tornado.uiv2.home.commodity.twofloor.TwoFloorFragment;
import com.alrezo.tornado.utils.FengSettings;

/**
 * 监控详情页
 */
public class MonitorRoomActivity extends BaseImmersionFragmentActivity<MonitorRoomFragment> implements TwoFloorFragment.Callbacks {

    public static final String TAG = MonitorRoomActivity.class.getSimpleName();

    /**
     * Wherever these extras are read, an absent one comes back as 0.
     */
    public static final String SEE_WINDOW_KEY_ID = "see_window_key_id";
    public static final String MONITORING_KEY_ID = "monitoring_key_id";
    public static final String MERCHANT_ID = "merchant_id";

    public static final String START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN = "START_DINGCHUANGVIDEOPLAYACTIVITY2_AGAIN";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers that hold no activity context start this screen.
     */
    public static Intent newIntent(Context context, int keyId) {
        Intent intent = new Intent(context, MonitorRoomActivity.class);
        intent.putExtra(SEE_WINDOW_KEY_ID, keyId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Only the merchant id is set, so the key id read later is 0.
     */
    public static Intent newIntentMock(Context context, int merchantId) {
        Intent intent = new Intent(context, MonitorRoomActivity.class);
        intent.putExtra(MERCHANT_ID, merchantId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private int mKeyId;
    private int mMonitoringKeyID;
    private int mMerchantID;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        int keyId = intent.getIntExtra(SEE_WINDOW_KEY_ID, 0);
        int monitoringKeyID = intent.getIntExtra(MONITORING_KEY_ID, 0);
        int merchantID = intent.getIntExtra(MERCHANT_ID, 0);

        // A different key id relaunches with the new intent and finishes this instance: showing 5
        // and receiving 7 opens a fresh screen for 7, while receiving 5 again keeps the current
        // one.
        if (keyId != mKeyId) {
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);

        mImmersionBar.statusBarColorTransformEnable(true)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(false)
                .keyboardEnable(true)
                .transparentNavigationBar()
                .addTag(TAG)
                .init();
    }

    @Override
    protected MonitorRoomFragment createFragment() {
        // These reads run when the base class asks for the fragment, and mKeyId is the value
        // onNewIntent later compares incoming intents against.
        mKeyId = getIntent().getIntExtra(SEE_WINDOW_KEY_ID, 0);
        mMonitoringKeyID = getIntent().getIntExtra(MONITORING_KEY_ID, 0);
        mMerchantID = getIntent().getIntExtra(MERCHANT_ID, 0);
        mMonitorRoomFragment = MonitorRoomFragment.newInstance(mKeyId, mMerchantID);
        return mMonitorRoomFragment;
    }

    private MonitorRoomFragment mMonitorRoomFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getCurrentFragment() == null) {
                    finish();
                } else {
                    // onBackPressed returning true means the fragment handled the press, so the
                    // activity stays open.
                    if (!getCurrentFragment().onBackPressed()) {
                        finish();
                    }
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    protected void onCreatePre() {
        super.onCreatePre();

        // Keeps the display from sleeping while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Saves the measured status bar height where other code can read it through FengSettings.
        FengSettings.setLocalStatusBarHeight(ImmersionBar.getStatusBarHeight(this));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onBack() {
        // Going through the dispatcher makes this path run the same callback as a system back
        // press.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    protected boolean autoHideKeyboardOnTouch() {
        return false;
    }

    @Override
    public boolean isAllowFloatWindow() {
        return false;
    }

    @Override
    public CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean onGetCommodityInfo() {
        // No commodity details are available from this screen, so the callback returns null.
        return null;
    }
}
