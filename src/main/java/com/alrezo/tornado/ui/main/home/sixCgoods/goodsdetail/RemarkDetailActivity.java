/*
 * Hosts a RemarkDetailFragment that shows a remark string. newIntent stores the string in the
 * intent under a private key, and createFragment reads it back.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.RemarkDetailFragment;

public class RemarkDetailActivity extends BaseImmersionFragmentActivity {
    private final static String REMARK = "remark";
    public static Intent newIntent(Context context,
                                   String remarkString) {
        Intent intent = new Intent(context, RemarkDetailActivity.class);
        intent.putExtra(REMARK, remarkString);

        return intent;
    }

    @Override
    protected boolean fullScreen() {
        // Returns false to the base activity's full-screen hook.
        return false;
    }

    @Override
    protected Fragment createFragment() {
        // getStringExtra returns null when the extra is missing, and that null is passed on to the
        // fragment unchanged.
        return RemarkDetailFragment.newInstance(getIntent().getStringExtra(REMARK));
    }

}
