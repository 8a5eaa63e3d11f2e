/*
 * Hosts the template editor fragment for creating, editing or copying a shipping fee template,
 * selected by two intent extras. createFragment passes the key id and copy flag on to
 * EditTemplateFragment. initView picks the title from the same extras and routes the title bar's
 * save action to the fragment's saveTemplate. The activity also answers the fragment's callbacks
 * by finishing itself and exposing its scroll view.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.AbstractImmersionBarFragmentActivity;
import com.alrezo.tornado.web.WebViewActivity;

public class EditTemplateActivity extends AbstractImmersionBarFragmentActivity implements EditTemplateFragment.Callbacks {

    private static final String EXTRA_FREIGHT_MANAGEMENT_KEY_ID = "extra_freight_management_key_id";
    private static final String EXTRA_COPY_TEMPLATE = "extra_copy_template";
    private EditTemplateFragment mEditTemplateFragment;

    /**
     * With no extras, the id reads as 0, which both createFragment and initView treat as a new
     * template.
     */
    public static Intent newIntent(Context context) {

        return new Intent(context, EditTemplateActivity.class);
    }

    public static Intent newIntent(Context context, int freightManagementKeyId, boolean copyTemplate) {
        Intent intent = new Intent(context, EditTemplateActivity.class);
        intent.putExtra(EXTRA_FREIGHT_MANAGEMENT_KEY_ID, freightManagementKeyId);
        intent.putExtra(EXTRA_COPY_TEMPLATE, copyTemplate);

        return intent;
    }

    @Override
    protected void onCreatePre() {
        super.onCreatePre();
        // The window pans instead of resizing when the keyboard opens, and the keyboard stays
        // hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected Fragment createFragment() {
        // Keeps the created fragment so the save button can reach it. If the button is pressed
        // before this runs, nothing happens.
        mEditTemplateFragment = EditTemplateFragment.newInstance(getIntent().getIntExtra(EXTRA_FREIGHT_MANAGEMENT_KEY_ID, 0), getIntent().getBooleanExtra(EXTRA_COPY_TEMPLATE, false));
        return mEditTemplateFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.templateBlurTitle.setTitleText("新建商品运费模板");
        // A positive id means an existing template, titled for editing, or for copying when the
        // copy flag is also set. The copy flag alone with id 0 still gives the new-template title.
        if (getIntent().getIntExtra(EXTRA_FREIGHT_MANAGEMENT_KEY_ID, 0) > 0) {
            mBinding.templateBlurTitle.setTitleText("修改商品运费模板");
            if (getIntent().getBooleanExtra(EXTRA_COPY_TEMPLATE, false)) {
                mBinding.templateBlurTitle.setTitleText("复制商品运费模板");
            }
        }
        mBinding.templateBlurTitle.setMoreText("保存");
        mBinding.templateBlurTitle.getBinding().textViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditTemplateFragment != null) {
                    mEditTemplateFragment.saveTemplate();
                }
            }
        });
        mBinding.templateBlurTitle.setMoreImg(R.drawable.ic_action_info);
        mBinding.templateBlurTitle.getBinding().imageViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the usage-guide page in WebViewActivity.
                startActivity(WebViewActivity.newIntent(EditTemplateActivity.this, 74, "运费模板使用指南"));
            }
        });
    }

    @Override
    public void finishActivity() {
        this.finish();
    }

    @Override
    public NestedScrollView onGetScrollView() {
        return mBinding.scrollViewContainer;
    }
}
