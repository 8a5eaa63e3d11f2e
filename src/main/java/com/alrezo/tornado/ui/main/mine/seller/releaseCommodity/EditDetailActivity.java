/*
 * Hosts the detail-editing screen: the static newIntent factories pack a type and detail text into
 * the Intent, and createFragment reads them back to build an EditDetailFragment. The activity
 * keeps that fragment in mFragment and forwards color chooser results and back presses to it, so
 * the fragment, not the activity, decides what those events do. finishActivity lets the fragment
 * close the screen through the FragmentCallbacks interface.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.AbstractBaseActivity;
import com.alrezo.tornado.ui.base.FragmentCallbacks;
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.color.ColorChooserDialog;

public class EditDetailActivity extends AbstractBaseActivity implements FragmentCallbacks, ColorChooserDialog.ColorCallback {

    public static final int EDIT_GOODS_DETAIL_REQUEST_CODE = 1024;// 商品详情编辑返回的
    public static final int EDIT_PRODUCTION_STANDARD_REQUEST_CODE = 1025;// 生产规范编辑返回的
    public static final int EDIT_RULE_REQUEST_CODE = 1026;// 规则编辑返回的
    public static final String TYPE = "type";
    @Deprecated
    public static final String REQUEST_CODE = "title";
    public static final String EXTRA_DETAIL_CONTENT = "exrea_detail_content";
    @Deprecated
    public static final String DETAIL_ID = "detail_id";

    @Deprecated
    public static final String OLD_VERSION_RELEASE = "old_version_release";
    /**
     * Set only in createFragment; the color callbacks below dereference it without a null check,
     * so they rely on the fragment having been created first.
     */
    private EditDetailFragment mFragment;

    @Deprecated
    public static Intent newIntent(Context context, int requestCode, int type, String detailId) {
        Intent intent = new Intent(context, EditDetailActivity.class);
        intent.putExtra(REQUEST_CODE, requestCode);
        intent.putExtra(TYPE, type);
        intent.putExtra(DETAIL_ID, detailId);
        return intent;
    }

    @Deprecated
    public static Intent newIntent(Context context, boolean oldVersionRelease, int type, String detailContent) {
        Intent intent = new Intent(context, EditDetailActivity.class);
        intent.putExtra(OLD_VERSION_RELEASE, oldVersionRelease);
        intent.putExtra(TYPE, type);
        intent.putExtra(EXTRA_DETAIL_CONTENT, detailContent);
        return intent;
    }


    /**
     * Carries exactly the two extras that createFragment reads, TYPE and EXTRA_DETAIL_CONTENT.
     */
    public static Intent newIntent(Context context, int type, String detailContent) {
        Intent intent = new Intent(context, EditDetailActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(EXTRA_DETAIL_CONTENT, detailContent);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Falls back to 5 when the Intent has no TYPE extra; content becomes null when
        // EXTRA_DETAIL_CONTENT is missing.
        int type = getIntent().getIntExtra(TYPE, 5);
        String content = getIntent().getStringExtra(EXTRA_DETAIL_CONTENT);
        // Kept in a field so later callbacks and back presses can reach the same fragment instance
        // that was returned.
        mFragment = EditDetailFragment.newInstance(type, content);
        return mFragment;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onColorSelection(ColorChooserDialog dialog, int selectedColor) {
        mFragment.onColorSelection(dialog, selectedColor);
    }

    @Override
    public void onColorChooserDismissed(ColorChooserDialog dialog) {
        mFragment.onColorChooserDismissed(dialog);
    }

    @Override
    public void onBackPressed() {
        // With a fragment present, super.onBackPressed is never called, so the activity stays open
        // unless the fragment ends it itself.
        if (mFragment != null) {
            mFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
