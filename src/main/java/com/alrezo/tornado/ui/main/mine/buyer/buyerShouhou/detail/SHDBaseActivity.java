package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alrezo.tornado.ui.base.BaseActivity;

/**
 * After-sale detail screen: once the subclass has set its content view and read its order number
 * in onCreate, {@link #loadCommonView()} adds the shared detail part.
 */
public abstract class SHDBaseActivity extends BaseActivity {

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs only on a fresh start. An activity recreated from saved state never calls
        // loadCommonView again.
        if (savedInstanceState == null) {
            loadCommonView();
        }
    }

    public abstract void loadCommonView();
}
