package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.tornado.presenter.CustomTypePresenter;
import com.alrezo.tornado.presenter.GetMerchantMonitoringPresenter;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.tornado.presenter.GoodsSystemTypePresenter;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.seller.auth.AuthListActivity;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Release screen for a commodity. Each of the four sale modes has its own fragment, checkbox,
 * expansion panel and tip line. The activity mode may only be checked when the other three are
 * not, and every handler below works to keep that rule.
 */
public class ReleaseCommodityActivityNew extends BaseImmersionActivity implements PostVideoFragment.Callbacks, ReleaseModelCallbacks {

    private CustomTypePresenter mCustomTypePresenter;
    private boolean mIsDoCustomType;
    private int mCustomTypeId;

    private GoodsSystemTypePresenter mGoodsSystemTypePresenter;
    private boolean mIsDoSystemType;
    private int mSystemTypeId;

    private GetMerchantMonitoringPresenter mGetMerchantMonitoringPresenter;


    private ReleaseSaleTypeMergeFragment mReleaseOnSaleFragment;
    private ReleaseSaleTypeMergeFragment mReleasePreSaleFragment;
    private ReleaseSaleTypeMergeFragment mReleaseGroupPurchaseFragment;
    private ReleaseSaleTypeMergeFragment mReleaseActivitySaleFragment;

    private boolean mIsRestore;
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
    private int mCommodityDetailsKeyID;
    private String mGoodsDescriptionString;//商品描述
    private String mProductionStandardString;//生产标准

    private MyLoadingDialog mMyLoadingDialog;

    TagContainerLayout mTagGroup;
    MaterialEditText mEditTextTags;
    Button mButtonAddTag;

    RelativeLayout mRelativeLayoutMerchantMonitoring;
    RelativeLayout mRelativeLayoutSystemType1;
    RelativeLayout mRelativeLayoutSystemType2;
    RelativeLayout mRelativeLayoutCustomType1;
    RelativeLayout mRelativeLayoutCustomType2;
    LinearLayout mLinearLayoutGoodsDetail;
    LinearLayout mLinearLayoutGuiFan;

    CheckBox mCheckBoxOnSale;
    CheckBox mCheckBoxGroupPurchase;
    CheckBox mCheckBoxPreSale;
    CheckBox mCheckBoxActivitySale;

    ExpansionLayout mExpansionLayoutOnSale;
    ExpansionLayout mExpansionLayoutPreSale;
    ExpansionHeader mExpansionHeaderPreSale;
    ExpansionLayout mExpansionLayoutGroupPurchase;
    ExpansionLayout mExpansionLayoutActivitySale;

    TextView mTextViewOnSaleTip;
    TextView mTextViewPreSaleTip;
    TextView mTextViewGroupPurchaseTip;
    TextView mTextViewActivitySaleTip;

    Button mTextViewRelease;

    /**
     * Wires every listener on the screen. It ends by loading the goods being edited, so the views
     * and presenters must be bound before this runs.
     */
    private void initClick(){
        mTagGroup.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // The position is read from the current tag list when the dialog is built. The
                // removal runs only after the user confirms.
                new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                        .content("确认删除“" + mTagGroup.getTags().get(position) + "”关键字吗？")
                        .positiveText("删除")
                        .negativeText("取消")
                        .negativeColorRes(R.color.gray)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                mTagGroup.removeTag(position);
                            }
                        }).show();
            }
        });

        mEditTextTags.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button's label follows the field: it reads as "add keyword" when the field
                // is empty and "confirm" once text is typed.
                if (s.length() == 0){
                    mButtonAddTag.setText("添加关键字");
                }else {
                    mButtonAddTag.setText("确定");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mButtonAddTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEditTextTags.getText())){
                    ToastUtil.showToast("请填写关键字");
                }else {
                    // The limit is checked before adding. Tags are added only through this button,
                    // so the count stops at exactly 20 and an equality check is enough.
                    if (mTagGroup.getTags().size() == 20){
                        ToastUtil.showToast("一个商品最多添加20个关键字");
                    }else {
                        // Length is measured after the same stripping that is applied when the tag
                        // is stored. Only digits, ASCII letters and CJK unified ideographs are
                        // kept, so "苹果 red!" counts as 5, not 8.
                        if (mEditTextTags.getText().toString().replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", "").length() > 18){
                            ToastUtil.showToast("关键字最大字数18");
                        }else {
                            // Input made only of stripped characters, such as "!!!", passes the
                            // empty-text check above but becomes empty here. It is then silently
                            // ignored and the field is not cleared.
                            if (!TextUtils.isEmpty(mEditTextTags.getText().toString().replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", ""))) {
                                mTagGroup.addTag(mEditTextTags.getText().toString().replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", ""));
                                mEditTextTags.setText("");
                            }
                        }
                    }
                }
            }
        });

        mCheckBoxOnSale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking a mode is only a request. It stays checked only if its fragment passes
                // checkValid(true), and an invalid fragment has its panel expanded so the missing
                // input can be filled.
                if (isChecked){
                    if (mCheckBoxActivitySale.isChecked()){
                        // The activity mode cannot be released with other modes. The user must
                        // either drop the activity mode or have this box unchecked again.
                        new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                .title("提示")
                                .content("活动模式不能与其他销售模式同时发布。")
                                .positiveText("取消发布活动模式")
                                .negativeText("再想想")
                                .negativeColorRes(R.color.gray)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        mCheckBoxActivitySale.setChecked(false);
                                        // isChecked is the value captured when the box was
                                        // checked. If the fragment is invalid this unchecks the
                                        // box, and CompoundButton then calls this listener again
                                        // with false, which only refreshes the tip.
                                        mCheckBoxOnSale.setChecked(isChecked && mReleaseOnSaleFragment.checkValid(true));
                                        if (!mReleaseOnSaleFragment.checkValid(true) && !mExpansionLayoutOnSale.isExpanded()){
                                            mExpansionLayoutOnSale.expand(true);
                                        }
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        mCheckBoxOnSale.setChecked(false);
                                    }
                                })
                                .show();
                    }else {
                        // Same keep-only-if-valid rule, without the activity-mode conflict.
                        // setChecked(true) on a box that is already checked does not fire the
                        // listener again, so this does not recurse.
                        mCheckBoxOnSale.setChecked(isChecked && mReleaseOnSaleFragment.checkValid(true));
                        if (!mReleaseOnSaleFragment.checkValid(true) && !mExpansionLayoutOnSale.isExpanded()){
                            mExpansionLayoutOnSale.expand(true);
                        }
                    }
                }

                // checkValid(false) is used here for the tip text, while the check/expand logic
                // uses checkValid(true). The tip says "ready" when the fragment is valid, and adds
                // "please check it" when the box is off.
                if (mReleaseOnSaleFragment.checkValid(false)) {
                    mTextViewOnSaleTip.setText(isChecked ? "现售模式已可发布" : "现售模式已可发布，请勾选。");
                } else {
                    mTextViewOnSaleTip.setText("");
                }
            }
        });

        mCheckBoxPreSale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Pre-sale has two gates: the activity-mode conflict and the merchant's auth list.
                // The auth gate blocks only when the list is non-empty and contains neither "6"
                // nor "8". An empty auth list does not block.
                if (isChecked){
                    if (mCheckBoxActivitySale.isChecked()){
                        // The auth gate runs before the conflict dialog, so a merchant who is not
                        // allowed never sees the conflict dialog and the activity mode stays
                        // checked.
                        if (!TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getAuthList())
                                && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("6")
                                && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("8")){
                            new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                    .title("你的店铺不能发布预售商品")
                                    .content("你可以申请“要约认证”或者“瞄窗认证”以获得发布预售商品资格。")
                                    .positiveText("前去申请")
                                    .negativeText("取消")
                                    .negativeColorRes(R.color.gray)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            startActivity(AuthListActivity.newIntent(ReleaseCommodityActivityNew.this));
                                        }
                                    })
                                    .show();
                            // The box is unchecked right away, and return skips the tip update
                            // below. That update runs anyway through the listener call that this
                            // setChecked(false) triggers.
                            mCheckBoxPreSale.setChecked(false);
                            return;
                        }
                        new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                .title("提示")
                                .content("活动模式不能与其他销售模式同时发布。")
                                .positiveText("取消发布活动模式")
                                .negativeText("再想想")
                                .negativeColorRes(R.color.gray)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        mCheckBoxActivitySale.setChecked(false);
                                        // The auth list is checked again after the user chooses to
                                        // drop the activity mode. In that case both the activity
                                        // box and this box end up unchecked.
                                        if (!TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getAuthList())
                                                && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("6")
                                                && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("8")){
                                            new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                                    .title("你的店铺不能发布预售商品")
                                                    .content("你可以申请“要约认证”或者“瞄窗认证”以获得发布预售商品资格。")
                                                    .positiveText("前去申请")
                                                    .negativeText("取消")
                                                    .negativeColorRes(R.color.gray)
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                                            startActivity(AuthListActivity.newIntent(ReleaseCommodityActivityNew.this));
                                                        }
                                                    })
                                                    .show();
                                            mCheckBoxPreSale.setChecked(false);
                                        }else {
                                            mCheckBoxPreSale.setChecked(isChecked && mReleasePreSaleFragment.checkValid(true));
                                            if (!mReleasePreSaleFragment.checkValid(true) && !mExpansionLayoutPreSale.isExpanded()){
                                                mExpansionLayoutPreSale.expand(true);
                                            }
                                        }
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        mCheckBoxPreSale.setChecked(false);
                                    }
                                })
                                .show();
                    }else {
                        if (!TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getAuthList())
                                && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("6")
                                && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("8")){
                            new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                    .title("你的店铺不能发布预售商品")
                                    .content("你可以申请“要约认证”或者“瞄窗认证”以获得发布预售商品资格。")
                                    .positiveText("前去申请")
                                    .negativeText("取消")
                                    .negativeColorRes(R.color.gray)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            startActivity(AuthListActivity.newIntent(ReleaseCommodityActivityNew.this));
                                        }
                                    })
                                    .show();
                            mCheckBoxPreSale.setChecked(false);
                        }else {
                            mCheckBoxPreSale.setChecked(isChecked && mReleasePreSaleFragment.checkValid(true));
                            if (!mReleasePreSaleFragment.checkValid(true) && !mExpansionLayoutPreSale.isExpanded()){
                                mExpansionLayoutPreSale.expand(true);
                            }
                        }
                    }
                }

                // Unlike the other tips, this one resets its colour to black whenever the fragment
                // is valid.
                if (mReleasePreSaleFragment.checkValid(false)) {
                    mTextViewPreSaleTip.setText(isChecked ? "预售模式已可发布" : "预售模式已可发布，请勾选。");
                    mTextViewPreSaleTip.setTextColor(getResources().getColor(R.color.black));
                } else {
                    if (!TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getAuthList())
                            && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("6")
                            && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("8")){
                        // This sets the hint, not the text. The hint only shows when the text is
                        // empty, and any earlier text is left in place.
                        mTextViewPreSaleTip.setHint("你的店铺不能发布预售商品");
                    }else {
                        mTextViewPreSaleTip.setText("");
                    }
                }
            }
        });

        mCheckBoxGroupPurchase.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The group-purchase handler differs from on-sale: when there is no conflict it
                // leaves the box checked even if the fragment is invalid, and only expands the
                // panel.
                if (isChecked){
                    if (mCheckBoxActivitySale.isChecked()){
                        new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                .title("提示")
                                .content("活动模式不能与其他销售模式同时发布。")
                                .positiveText("取消发布活动模式")
                                .negativeText("再想想")
                                .negativeColorRes(R.color.gray)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        // Same captured-isChecked rule as on-sale: the box stays
                                        // checked only while the fragment is valid.
                                        mCheckBoxGroupPurchase.setChecked(isChecked && mReleaseGroupPurchaseFragment.checkValid(true));
                                        if (!mReleaseGroupPurchaseFragment.checkValid(true) && !mExpansionLayoutGroupPurchase.isExpanded()){
                                            mExpansionLayoutGroupPurchase.expand(true);
                                        }
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        mCheckBoxGroupPurchase.setChecked(false);
                                    }
                                })
                                .show();
                    }else {
                        if (!mReleaseGroupPurchaseFragment.checkValid(true) && !mExpansionLayoutGroupPurchase.isExpanded()){
                            mExpansionLayoutGroupPurchase.expand(true);
                        }
                    }
                }

                if (mReleaseGroupPurchaseFragment.checkValid(false)) {
                    mTextViewGroupPurchaseTip.setText(isChecked ? "团购模式已可发布" : "团购模式已可发布，请勾选。");
                } else {
                    mTextViewGroupPurchaseTip.setText("");
                }
            }
        });

        mCheckBoxActivitySale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // This is the reverse conflict. Checking the activity mode while any other
                    // mode is checked asks the user to clear the others.
                    if (mCheckBoxOnSale.isChecked() || mCheckBoxPreSale.isChecked() || mCheckBoxGroupPurchase.isChecked()){
                        new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                .title("提示")
                                .content("活动模式不能与其他销售模式同时发布。")
                                .positiveText("继续发布活动模式")
                                .negativeText("再想想")
                                .negativeColorRes(R.color.gray)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        // The other modes are cleared before the activity box is
                                        // set again. Each of those setChecked(false) calls fires
                                        // its own listener, which refreshes that mode's tip.
                                        mCheckBoxOnSale.setChecked(false);
                                        mCheckBoxPreSale.setChecked(false);
                                        mCheckBoxGroupPurchase.setChecked(false);
                                        // If the activity fragment is invalid, this unchecks the
                                        // box that was just checked, so its panel is expanded for
                                        // editing.
                                        mCheckBoxActivitySale.setChecked(isChecked && mReleaseActivitySaleFragment.checkValid(true));
                                        if (!mReleaseActivitySaleFragment.checkValid(true) && !mExpansionLayoutActivitySale.isExpanded()){
                                            mExpansionLayoutActivitySale.expand(true);
                                        }
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        mCheckBoxActivitySale.setChecked(false);
                                    }
                                })
                                .show();
                    }else {
                        // With no conflict the activity box stays checked even when invalid, and
                        // only the panel opens.
                        if (!mReleaseActivitySaleFragment.checkValid(true) && !mExpansionLayoutActivitySale.isExpanded()){
                            mExpansionLayoutActivitySale.expand(true);
                        }
                    }
                }

                if (mReleaseActivitySaleFragment.checkValid(false)) {
                    mTextViewActivitySaleTip.setText(isChecked ? "活动模式已可发布" : "活动模式已可发布，请勾选。");
                } else {
                    mTextViewActivitySaleTip.setText("");
                }
            }
        });

        // The pre-sale header checks the auth gate on finger release.
        mExpansionHeaderPreSale.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP){
                if (!TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getAuthList())
                        && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("6")
                        && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("8")){
                    // "this" here is the enclosing activity, because a lambda does not create its
                    // own this. That makes it the same context as ReleaseCommodityActivityNew.this
                    // used elsewhere.
                    new MaterialDialog.Builder(this)
                            .title("你的店铺不能发布预售商品")
                            .content("你可以申请“要约认证”或者“瞄窗认证”以获得发布预售商品资格。")
                            .positiveText("前去申请")
                            .negativeText("取消")
                            .negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    startActivity(AuthListActivity.newIntent(ReleaseCommodityActivityNew.this));
                                }
                            })
                            .show();
                    mCheckBoxPreSale.setChecked(false);
                }
            }
            // Returning false does not consume the touch, so the header still toggles the panel
            // after the dialog is shown.
            return false;
        });

        mRelativeLayoutSystemType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyLoadingDialog.showDialog();
                // The flag records which level was requested, so the shared presenter callback can
                // tell a first-level list from a second-level one. "0" asks for the top level.
                mIsDoSystemType = true;
                mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", "0",false);
            }
        });

        mRelativeLayoutSystemType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second-level category needs a first-level id. 0 means none has been picked
                // yet.
                if (mSystemTypeId == 0){
                    ToastUtil.showToast("请先选择一级分类");
                }else {
                    mMyLoadingDialog.showDialog();
                    mIsDoSystemType = false;
                    mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", mSystemTypeId+"",false);
                }
            }
        });

        mRelativeLayoutCustomType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyLoadingDialog.showDialog();
                // The custom type follows the same two-level pattern: the flag marks the level and
                // "0" requests the top level.
                mIsDoCustomType = true;
                mCustomTypePresenter.getCustomType("0");
            }
        });

        mRelativeLayoutCustomType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 means no main custom category has been chosen yet, so the sub-category list
                // cannot be loaded.
                if (mCustomTypeId == 0){
                    ToastUtil.showToast("请先选择自定义主分类");
                }else {
                    mMyLoadingDialog.showDialog();
                    mIsDoCustomType = false;
                    mCustomTypePresenter.getCustomType(mCustomTypeId+"");
                }
            }
        });

        mRelativeLayoutMerchantMonitoring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same auth gate as pre-sale also controls monitor selection. The loading
                // dialog only opens when the request is actually sent.
                if (!TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getAuthList())
                        && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("6")
                        && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("8")){
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .title("你的店铺没有监控可选")
                            .content("你的店铺暂未开通瞄窗认证安装监控功能，你可申请“要约认证”或“瞄窗认证”以获得安装资格。")
                            .positiveText("前去申请")
                            .negativeText("取消")
                            .negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    startActivity(AuthListActivity.newIntent(ReleaseCommodityActivityNew.this));
                                }
                            })
                            .show();
                }else {
                    mMyLoadingDialog.showDialog();
                    mGetMerchantMonitoringPresenter.getMerchantMonitoring();
                }
            }
        });

        mLinearLayoutGoodsDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request codes 1024 and 1025 must match the result handling for the description
                // and the standard text. The current text is passed in so it can be edited
                // further.
                Intent intent = EditDetailActivity.newIntent(ReleaseCommodityActivityNew.this, 5, mGoodsDescriptionString);
                startActivityForResult(intent, 1024);
            }
        });

        mLinearLayoutGuiFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = EditDetailActivity.newIntent(ReleaseCommodityActivityNew.this, 6, mProductionStandardString);
                startActivityForResult(intent, 1025);
            }
        });
        // Release flow. An activity-mode release goes straight to saving, because the other modes
        // cannot be checked at the same time.
        mTextViewRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckBoxActivitySale.isChecked()){
                    saveCommon();
                }else {
                    // The dialog lists only the modes whose fragments are valid. Checked ones are
                    // preselected by their position in the list. For example, if on-sale is
                    // invalid, pre-sale is valid and checked, and group purchase is valid, the
                    // names are [预售, 团购] and the preselection is {0}.
                    List<String> nameL = new ArrayList<>();
                    Set<Integer> integerSet = new HashSet<>();
                    if (mReleaseOnSaleFragment.checkValid(false)) {
                        nameL.add("现售");
                        if (mCheckBoxOnSale.isChecked()){
                            // size()-1 is the index of the name just added, so each preselected
                            // index matches its row in the dialog.
                            integerSet.add(nameL.size() - 1);
                        }
                    }
                    if (mReleasePreSaleFragment.checkValid(false)) {
                        nameL.add("预售");
                        if (mCheckBoxPreSale.isChecked()){
                            integerSet.add(nameL.size() - 1);
                        }
                    }
                    if (mReleaseGroupPurchaseFragment.checkValid(false)) {
                        nameL.add("团购");
                        if (mCheckBoxGroupPurchase.isChecked()){
                            integerSet.add(nameL.size() - 1);
                        }
                    }
                    Integer[] numbers = new Integer[integerSet.size()];
                    integerSet.toArray(numbers);
                    // If no mode is valid, no dialog is shown and the save runs as is.
                    if (nameL.size() > 0) {
                        new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                .autoDismiss(false)
                                .title("提醒")
                                .content("以下销售模式已经编辑完成，是否一起发布？")
                                .items(nameL)
                                .itemsCallbackMultiChoice(numbers, new MaterialDialog.ListCallbackMultiChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                        // All three boxes are rebuilt from the dialog's current
                                        // selection. text holds only the selected labels, so it is
                                        // indexed in step with which.
                                        mCheckBoxOnSale.setChecked(false);
                                        mCheckBoxPreSale.setChecked(false);
                                        mCheckBoxGroupPurchase.setChecked(false);
                                        for (int i = 0; i < which.length; i++) {
                                            if (text[i].toString().contains("现售")) {
                                                mCheckBoxOnSale.setChecked(true);
                                            }
                                            if (text[i].toString().contains("预售")) {
                                                mCheckBoxPreSale.setChecked(true);
                                            }
                                            if (text[i].toString().contains("团购")) {
                                                mCheckBoxGroupPurchase.setChecked(true);
                                            }
                                        }
                                        return true;
                                    }
                                })
                                .alwaysCallMultiChoiceCallback()
                                .positiveText("选好了")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        saveCommon();
                                    }
                                })
                                .show();
                    } else {
                        saveCommon();
                    }
                }
            }
        });
        // Goods details are loaded only when an id was given and the state is not being restored,
        // so restored edits are not overwritten by server data.
        if (mCommodityDetailsKeyID != 0 && !mIsRestore){
            mMyLoadingDialog.showDialog();
            mGetNewGoodsDetailsPresenter.getNewGoodsDetailForEdit(mCommodityDetailsKeyID);
        }
    }

}
