/*
 * Opens a screen that shows a remark string. newIntent stores the text as an extra, and
 * createFragment reads it back from the launching intent to build a RemarkDetailFragment.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.alrezo.ui.base.AbstractBaseActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.RemarkDetailFragment;

public class RemarkDetailActivity extends AbstractBaseActivity {

    /**
     * This key is shared by newIntent and createFragment; both must use it for the text to arrive.
     */
    private static final String REMARK = "remark";

    public static Intent newIntent(Context context, @NonNull String remarkString) {
        Intent intent = new Intent(context, RemarkDetailActivity.class);
        intent.putExtra(REMARK, remarkString);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return RemarkDetailFragment.newInstance(getIntent().getStringExtra(REMARK));
    }

}
