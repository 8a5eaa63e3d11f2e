/*
 * Lets a merchant create or edit a commodity listing on one scrolling form: name, keyword tags,
 * video, pictures, system and custom categories, a monitoring choice, description and
 * production-standard texts, BaoDanFragment entries, and four sale modes hosted in child
 * fragments. Existing data arrives as a CommodityContentGroupModel, either from
 * GetNewGoodsDetailsPresenter or from saved instance state. initData spreads that model across the
 * views and fragments, and getCommodityContentGroupModel gathers it back. The category and
 * monitoring pickers are dialogs built inside presenter callbacks, and the category pickers share
 * the temporary parent-id fields. Release runs checkValid, then saveCommon flattens the checked
 * modes into a string map for SaveCommodityDetailsInfoPresenter.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.MyApplication;
import com.alrezo.contract.CustomTypeView;
import com.alrezo.contract.Del_AddCustomTypeView;
import com.alrezo.contract.GetMerchantMonitoringView;
import com.alrezo.contract.GetNewGoodsDetailsView;
import com.alrezo.contract.GoodsSystemTypeView;
import com.alrezo.contract.SaveCommodityDetailsInfoView;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.bean.AddCustomModel;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.DingchuangDetail.MerchantMonitoringModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GoodsCustomModel;
import com.alrezo.model.bean.GoodsSystemModel;
import com.alrezo.model.bean.ReleaseActivitySaleModel;
import com.alrezo.model.bean.ReleaseCommodityCommonInfoModel;
import com.alrezo.model.bean.ReleaseCommodityModel;
import com.alrezo.model.bean.ReleaseGroupPurchaseModel;
import com.alrezo.model.bean.ReleaseOnSaleModel;
import com.alrezo.model.bean.ReleasePolicyModel;
import com.alrezo.model.bean.ReleasePreSaleModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.presenter.CustomTypePresenter;
import com.alrezo.presenter.Del_AddCustomTypePresenter;
import com.alrezo.presenter.GetMerchantMonitoringPresenter;
import com.alrezo.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.presenter.GoodsSystemTypePresenter;
import com.alrezo.presenter.SaveCommodityDetailsInfoPresenter;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.commomview.UploadMuchPicFragment;
import com.alrezo.ui.dialog.AddGoodsCustomFragment;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.mine.seller.auth.AuthManagerActivity;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyScrollview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements PostVideoFragment.Callbacks, so the video fragment can report its upload state and
 * ask the screen to close. Implements ReleaseModelCallbacks, so the four sale-mode fragments can
 * report validation results by sale type and switch scrolling while their specification dialog is
 * shown. ButterKnife binds the views in onCreate and unbinds them in onDestroy.
 */
public class ReleaseCommodityActivityNew extends BaseActivity implements PostVideoFragment.Callbacks, ReleaseModelCallbacks {
    private static final String TAG = ReleaseCommodityActivityNew.class.getSimpleName();
    /**
     * Intent extra holding the commodity details key id. newIntent writes it, and onCreate reads
     * it with 0 as the default, which means a new commodity.
     */
    private static final String EXTRA_COMMODITY_DETAIL_KEY_ID = "extra_commodity_detail_key_id";
    /**
     * Bundle key under which onSaveInstanceState stores the form snapshot and the restore dialog
     * in onCreate reads it back.
     */
    private static final String COMMODITY_CONTENT_GROUP_MODEL = "commodity_content_group_model";
    private static final String COMMODITY_CONTENT_GROUP_MODEL_JSON = "commodity_content_group_model_json";

    private Unbinder unbinder;
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.edit_text_goods_name)
    EditText mEditTextGoodsName;
    @BindView(R.id.text_view_goods_name_tip)
    TextView mTextViewGoodsNameTip;
    @BindView(R.id.edit_text_tags)
    MaterialEditText mEditTextTags;
    @BindView(R.id.button_add_tag)
    Button mButtonAddTag;
    @BindView(R.id.tag_group)
    TagContainerLayout mTagGroup;
    @BindView(R.id.frame_layout_video_content)
    FrameLayout mFrameLayoutVideoContent;
    @BindView(R.id.frame_layout_goods_pic_content)
    FrameLayout mFrameLayoutGoodsPicContent;
    @BindView(R.id.check_box_on_sale)
    CheckBox mCheckBoxOnSale;
    @BindView(R.id.check_box_pre_sale)
    CheckBox mCheckBoxPreSale;
    @BindView(R.id.check_box_group_purchase)
    CheckBox mCheckBoxGroupPurchase;
    @BindView(R.id.check_box_activity_sale)
    CheckBox mCheckBoxActivitySale;
    @BindView(R.id.on_sale_pattern_container)
    FrameLayout mOnSalePatternContainer;
    @BindView(R.id.pre_sale_pattern_container)
    FrameLayout mPreSalePatternContainer;
    @BindView(R.id.group_purchase_pattern_container)
    FrameLayout mGroupPurchasePatternContainer;
    @BindView(R.id.activity_sale_pattern_container)
    FrameLayout mActivitySalePatternContainer;
    @BindView(R.id.linear_layout_container)
    LinearLayout mLinearLayoutContainer;
    @BindView(R.id.expansion_view_group_container)
    ExpansionsViewGroupLinearLayout mExpansionViewGroupContainer;
    @BindView(R.id.frame_layout_bao_dan_content)
    FrameLayout mFrameLayoutBaoDanContent;
    @BindView(R.id.text_view_system_type1)
    TextView mTextViewSystemType1;
    @BindView(R.id.text_view_system_type2)
    TextView mTextViewSystemType2;
    @BindView(R.id.text_view_custom_type1)
    TextView mTextViewCustomType1;
    @BindView(R.id.text_view_custom_type2)
    TextView mTextViewCustomType2;
    @BindView(R.id.image_view_system_type1)
    ImageView mImageViewSystemType1;
    @BindView(R.id.image_view_system_type2)
    ImageView mImageViewSystemType2;
    @BindView(R.id.image_view_custom_type1)
    ImageView mImageViewCustomType1;
    @BindView(R.id.image_view_custom_type2)
    ImageView mImageViewCustomType2;
    @BindView(R.id.relative_layout_system_type1)
    RelativeLayout mRelativeLayoutSystemType1;
    @BindView(R.id.relative_layout_system_type2)
    RelativeLayout mRelativeLayoutSystemType2;
    @BindView(R.id.relative_layout_custom_type1)
    RelativeLayout mRelativeLayoutCustomType1;
    @BindView(R.id.relative_layout_custom_type2)
    RelativeLayout mRelativeLayoutCustomType2;
    @BindView(R.id.scroll_view)
    MyScrollview mScrollView;
    @BindView(R.id.expansion_layout_on_sale)
    ExpansionLayout mExpansionLayoutOnSale;
    @BindView(R.id.expansion_layout_pre_sale)
    ExpansionLayout mExpansionLayoutPreSale;
    @BindView(R.id.expansion_layout_group_purchase)
    ExpansionLayout mExpansionLayoutGroupPurchase;
    @BindView(R.id.expansion_layout_activity_sale)
    ExpansionLayout mExpansionLayoutActivitySale;
    @BindView(R.id.header_indicator_on_sale)
    AppCompatImageView mHeaderIndicatorOnSale;
    @BindView(R.id.header_indicator_pre_sale)
    AppCompatImageView mHeaderIndicatorPreSale;
    @BindView(R.id.header_indicator_group_purchase)
    AppCompatImageView mHeaderIndicatorGroupPurchase;
    @BindView(R.id.header_indicator_activity_sale)
    AppCompatImageView mHeaderIndicatorActivitySale;
    @BindView(R.id.text_view_on_sale_tip)
    TextView mTextViewOnSaleTip;
    @BindView(R.id.text_view_pre_sale_tip)
    TextView mTextViewPreSaleTip;
    @BindView(R.id.text_view_group_purchase_tip)
    TextView mTextViewGroupPurchaseTip;
    @BindView(R.id.text_view_activity_sale_tip)
    TextView mTextViewActivitySaleTip;
    @BindView(R.id.linear_layout_goods_detail)
    LinearLayout mLinearLayoutGoodsDetail;
    @BindView(R.id.linear_layout_gui_fan)
    LinearLayout mLinearLayoutGuiFan;
    @BindView(R.id.text_view_goods_detail_tip)
    TextView mTextViewGoodsDetailTip;
    @BindView(R.id.text_view_gui_fan_tip)
    TextView mTextViewGuiFanTip;
    @BindView(R.id.expansion_header_pre_sale)
    ExpansionHeader mExpansionHeaderPreSale;
    @BindView(R.id.image_view_monitoring)
    ImageView mImageViewMonitoring;
    @BindView(R.id.text_view_merchant_monitoring)
    TextView mTextViewMerchantMonitoring;
    @BindView(R.id.relative_layout_merchant_monitoring)
    RelativeLayout mRelativeLayoutMerchantMonitoring;
    @BindView(R.id.linear_layout_container_on_sale)
    LinearLayout mLinearLayoutContainerOnSale;
    @BindView(R.id.linear_layout_container_pre_sale)
    LinearLayout mLinearLayoutContainerPreSale;
    @BindView(R.id.linear_layout_container_group_sale)
    LinearLayout mLinearLayoutContainerGroupSale;
    @BindView(R.id.linear_layout_container_activity_sale)
    LinearLayout mLinearLayoutContainerActivitySale;
    @BindView(R.id.text_view_release)
    TextView mTextViewRelease;
    @BindView(R.id.text_view_label_title_and_tip)
    TextView mTextViewLabelTitleAndTip;
    @BindView(R.id.text_view_image_title_and_tip)
    TextView mTextViewImageTitleAndTip;
    @BindView(R.id.text_view_sale_type_title_and_tip)
    TextView mTextViewSaleTypeTitleAndTip;

    /**
     * Each presenter is created in initPresenter with an anonymous view whose callbacks drive the
     * dialogs and form updates, and each is detached in onDestroy.
     */
    private GoodsSystemTypePresenter mGoodsSystemTypePresenter;
    private CustomTypePresenter mCustomTypePresenter;
    private Del_AddCustomTypePresenter mDelAndAddCustomTypePresenter;
    private GetMerchantMonitoringPresenter mGetMerchantMonitoringPresenter;
    private SaveCommodityDetailsInfoPresenter mSaveDetailsInfoWithIdPresenter;
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
    private ServiceInfosPresneter mServiceInfosPresenter;

    /**
     * Child fragments created and added in initView. getCommodityContentGroupModel, initData and
     * saveCommon read and write them directly, so initView must have run before any of those is
     * called.
     */
    private PostVideoFragment mPostVideoFragment;
    private UploadMuchPicFragment mUploadMuchPicFragment;
    private ReleaseOnSaleFragment mReleaseOnSaleFragment;
    private ReleasePreSaleFragment mReleasePreSaleFragment;
    private ReleaseGroupPurchaseFragment mReleaseGroupPurchaseFragment;
    private ReleaseActivitySaleFragment mReleaseActivitySaleFragment;
    private BaoDanFragment mBaoDanFragment;

    /**
     * Selected category ids, where 0 means nothing chosen. checkValid requires both system levels.
     * The custom pair may stay at 0, but once the custom main id is set the sub id is required
     * too.
     */
    private int mSystemTypeId;
    private int mSystemTypeId2;
    private int mCustomTypeId;
    private int mCustomTypeId2;
    /**
     * Key id of the chosen monitoring entry. The monitoring picker takes it from
     * getMonitoringManageKeyID, and it is sent as CorrespondingMonitoring.
     */
    private int mMorningId;

    /**
     * Level each category dialog is showing: true for the first or main level, false for the
     * second or sub level. The presenter callbacks read these when a list arrives to choose the
     * title, the preselected row and the buttons.
     */
    private boolean mIsDoSystemType;
    private boolean mIsDoCustomType;
    /**
     * Set when onCreate receives saved state. initClick then skips the automatic details fetch,
     * and the restore dialog decides what to load.
     */
    private boolean mIsRestore;
    /**
     * Set when a description exists. checkValid refuses to release until it is true.
     */
    private boolean mIsDetailEdited;
    private boolean mIsProductionStandardEdited;
    /**
     * Kept in step by PostVideoFragment through isVideoUploading. While it is true, the back key,
     * the title back button and release all show uploadingVideoTip instead.
     */
    private boolean isVideoUploading;
    private boolean isFirstPicture = true;
    /**
     * Picture limit passed to UploadMuchPicFragment and also shown in the picture section title.
     */
    private int maxPicNumber = 5;

    /**
     * Temporary category ids that carry the highlighted row between dialog levels; the system and
     * custom pickers share them. When a temp id is non-zero and found in the list, it wins over
     * the stored selection as the preselected row. Cancel, confirm and some level switches clear
     * them again.
     */
    private int mTempParentTypeId;
    private int mTempParentTypeId2;

    /**
     * Latest custom category list. After a fetch it ends with a null entry used as the add row, so
     * the real rows sit at indexes 0 to size minus 2.
     */
    private GoodsCustomModel mGoodsCustomModel;
    /**
     * Index of the custom category awaiting deletion. It is saved before the delete request so
     * DelCustomTypeSuccess knows which row to drop.
     */
    private int mActionPosition;
    private CustomTypeAdapter mCustomTypeAdapter;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * Rich texts returned by EditDetailActivity for request codes 1024 and 1025. They stay null
     * until the user edits them or they are loaded from a model.
     */
    private String mGoodsDescriptionString;
    private String mProductionStandardString;
    /**
     * 0 for a new commodity. A non-zero value makes initClick or the restore dialog fetch the
     * existing details, and the id is sent back on save.
     */
    private int mCommodityDetailsKeyID;

    /**
     * Progress dialog shared by the whole screen and built in initView. The user can cancel it,
     * and most presenter callbacks check isCancelled, so a result that arrives after cancelling is
     * dropped.
     */
    private MaterialDialog mProcessingDialog;

    /**
     * Builds the launch intent. Pass 0 for a blank form, as the reset action in initData does, or
     * an existing key id to edit that commodity.
     */
    public static Intent newIntent(Context context, int commodityKeyID) {
        Intent intent = new Intent(context, ReleaseCommodityActivityNew.class);
        intent.putExtra(EXTRA_COMMODITY_DETAIL_KEY_ID, commodityKeyID);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_commodity_new);
        unbinder = ButterKnife.bind(this);

        // 0 is the default when the extra is missing, which treats the screen as creating a new
        // commodity.
        mCommodityDetailsKeyID = getIntent().getIntExtra(EXTRA_COMMODITY_DETAIL_KEY_ID, 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // With saved state, the user chooses between restoring the snapshot and reloading from the
        // server. The dialog is only shown at this point. Its callbacks run later, after
        // initPresenter and initView have created mProcessingDialog, the presenters and the
        // fragments those callbacks use.
        if (savedInstanceState != null) {
            mIsRestore = true;
            new MaterialDialog.Builder(this)
                    .content("上次应用意外退出前保存了一些数据，是否恢复？")
                    .cancelable(false)
                    .positiveText("恢复")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mProcessingDialog.show();
                            // Takes back the snapshot written by onSaveInstanceState and fills the
                            // views through initData, which dismisses the progress dialog when it
                            // finishes.
                            mCommodityContentGroupModel = (CommodityContentGroupModel) savedInstanceState.getSerializable(COMMODITY_CONTENT_GROUP_MODEL);
                            initData();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Declining the restore fetches from the server only when an existing
                            // commodity is being edited; a new one keeps a blank form.
                            if (mCommodityDetailsKeyID != 0) {
                                mProcessingDialog.show();
                                mGetNewGoodsDetailsPresenter.getNewGoodsDetails(mCommodityDetailsKeyID, 0, 0);
                            }
                        }
                    })
                    .show();
        }

        // Presenters come before views because initView ends in initClick, which may start the
        // details fetch right away.
        initPresenter();
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves a snapshot of the whole form. getCommodityContentGroupModel creates
        // mCommodityContentGroupModel first if it is still null.
        outState.putSerializable(COMMODITY_CONTENT_GROUP_MODEL, getCommodityContentGroupModel());

        if (outState != null) {
            // Removing the support library's saved fragment state stops the FragmentManager from
            // recreating the old child fragments. initView adds fresh ones on every onCreate and
            // keeps references only to those.
            String FRAGMENTS_TAG = "android:support:fragments";
            outState.remove(FRAGMENTS_TAG);
        }
    }

    /**
     * Creates every presenter with an anonymous view. Most result handlers first check that the
     * progress dialog was not cancelled, then dismiss it and act on the result.
     */
    private void initPresenter() {
        mSaveDetailsInfoWithIdPresenter = new SaveCommodityDetailsInfoPresenter(new SaveCommodityDetailsInfoView() {
            @Override
            public void onSuccess(BaseModel detailModel) {
                if (!mProcessingDialog.isCancelled()) {
                    mProcessingDialog.dismiss();
                    ToastUtil.showToast("发布成功，系统审核通过即可售卖！");
                    // After a successful release, three FirstEvent notices are posted on the
                    // default EventBus for any listening screens, and then this screen closes.
                    EventBus.getDefault().post(new FirstEvent("GETDATA_IN_REVIEW_STATE"));
                    EventBus.getDefault().post(new FirstEvent("GETDATA_REMOVE_STH_STATE"));
                    EventBus.getDefault().post(new FirstEvent("GETDATA_REVIEW_FAIL_STATE"));
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                if (!mProcessingDialog.isCancelled()) {
                    mProcessingDialog.dismiss();
                    LLog.d(TAG, error);
                    ToastUtil.showToastError(error);
                }
            }
        });
        // System category lists come back here. One callback serves both levels, and
        // mIsDoSystemType tells it which level was requested.
        mGoodsSystemTypePresenter = new GoodsSystemTypePresenter(new GoodsSystemTypeView() {
            @Override
            public void getGoodsSystemTypeSuccess(GoodsSystemModel goodsSystemModel) {
                // Shows the system category list as a single-choice dialog. The preselected row is
                // found by id; with no match, row 0 stays selected.
                if (!mProcessingDialog.isCancelled()) {
                    List<String> list = new ArrayList<>();
                    for (GoodsSystemModel.ContentBean contentBean : goodsSystemModel.getContent()) {
                        list.add(contentBean.getName());
                    }
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(ReleaseCommodityActivityNew.this);
                    int selectIndex = 0;
                    if (mIsDoSystemType) {
                        builder.title("行业一级分类");
                        // Level one preselects the stored first-level id, then lets
                        // mTempParentTypeId override it when returning from level two. The temp id
                        // is cleared once matched, so later openings go back to the stored id.
                        if (mSystemTypeId != 0) {
                            for (int i = 0; i < goodsSystemModel.getContent().size(); i++) {
                                if (mSystemTypeId == goodsSystemModel.getContent().get(i).getTypeID()) {
                                    selectIndex = i;
                                    break;
                                }
                            }
                        }
                        if (mTempParentTypeId != 0) {
                            for (int i = 0; i < goodsSystemModel.getContent().size(); i++) {
                                if (mTempParentTypeId == goodsSystemModel.getContent().get(i).getTypeID()) {
                                    selectIndex = i;
                                    mTempParentTypeId = 0;
                                    break;
                                }
                            }
                        }
                    } else {
                        builder.title("行业二级分类");
                        // When a first level is set, preselects the stored second-level id.
                        // mTempParentTypeId2 then overrides it after a round trip to level one, so
                        // the same child is highlighted again.
                        if (mSystemTypeId != 0) {
                            for (int i = 0; i < goodsSystemModel.getContent().size(); i++) {
                                if (mSystemTypeId2 == goodsSystemModel.getContent().get(i).getTypeID()) {
                                    selectIndex = i;
                                    break;
                                }
                            }
                        }
                        if (mTempParentTypeId2 != 0) {
                            for (int i = 0; i < goodsSystemModel.getContent().size(); i++) {
                                if (mTempParentTypeId2 == goodsSystemModel.getContent().get(i).getTypeID()) {
                                    selectIndex = i;
                                    mTempParentTypeId2 = 0;
                                    break;
                                }
                            }
                        }
                    }

                    // autoDismiss(false) keeps the dialog open on button taps, so the button
                    // handlers dismiss it themselves. Returning true from onSelection accepts the
                    // new highlighted row, which getSelectedIndex reads later.
                    builder.items(list)
                            .autoDismiss(false)
                            .cancelable(false)
                            .itemsCallbackSingleChoice(selectIndex, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    return true;
                                }
                            })
                            .negativeText("取消")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .neutralText(mIsDoSystemType ? "二级分类 >" : "< 一级分类")
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The neutral button switches levels. From level one it loads
                                    // the children of the highlighted row. From level two it
                                    // stores the highlighted child and its parent as temp ids and
                                    // reloads level one, which then preselects that parent.
                                    // Example: a highlighted child with id 12 and parent 3 sets
                                    // mTempParentTypeId to 3 and mTempParentTypeId2 to 12.
                                    if (mIsDoSystemType) {
                                        mProcessingDialog.show();
                                        mIsDoSystemType = false;
                                        mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getTypeID() + "");
                                        dialog.dismiss();
                                    } else {
                                        mProcessingDialog.show();
                                        mIsDoSystemType = true;
                                        mTempParentTypeId = goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getParent();
                                        mTempParentTypeId2 = goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getTypeID();
                                        mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", "0");
                                        dialog.dismiss();
                                    }
                                }
                            });
                    // Only level two offers a confirm button. Confirming sets both levels at once
                    // from the chosen child, using its parent id and parent name for level one.
                    if (!mIsDoSystemType) {
                        builder.positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mTextViewSystemType1.setText(goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getParentName());
                                        mSystemTypeId = goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getParent();
                                        mTextViewSystemType2.setText(goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getName());
                                        mSystemTypeId2 = goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getTypeID();
                                        dialog.dismiss();
                                    }
                                });
                    }
                    // The progress dialog closes just before the list dialog opens.
                    mProcessingDialog.dismiss();
                    builder.show();
                }
            }

            @Override
            public void getGoodsSystemTypeFail(String error) {
                if (!mProcessingDialog.isCancelled()) {
                    mProcessingDialog.dismiss();
                    LLog.d(TAG, error);
                    ToastUtil.showToastError(error);
                }
            }
        });
        // Custom category lists for the merchant come back here. One callback serves both levels,
        // and mIsDoCustomType picks the level.
        mCustomTypePresenter = new CustomTypePresenter(new CustomTypeView() {
            @Override
            public void getCustomTypeSuccess(GoodsCustomModel goodsCustomModel) {
                // Shows the custom categories in a dialog backed by CustomTypeAdapter, with
                // delete, select and add actions. Preselection uses the temp id when one is set
                // and the stored id otherwise. The matched row is marked with setLocalChecked so
                // the confirm button can find it later.
                if (!mProcessingDialog.isCancelled()) {
                    mGoodsCustomModel = goodsCustomModel;

                    MaterialDialog.Builder builder = new MaterialDialog.Builder(ReleaseCommodityActivityNew.this);

                    int selectIndex = 0;
                    if (mIsDoCustomType) {
                        builder.title("自定义主分类");
                        if (mTempParentTypeId != 0) {
                            for (int i = 0; i < mGoodsCustomModel.getContent().size(); i++) {
                                if (mTempParentTypeId == mGoodsCustomModel.getContent().get(i).getTypeID()) {
                                    selectIndex = i;
                                    mGoodsCustomModel.getContent().get(i).setLocalChecked(true);
                                    break;
                                }
                            }
                        } else {
                            // With no temp id, the stored main id is preselected and copied into
                            // mTempParentTypeId, so the sub-level button loads its children.
                            for (int i = 0; i < mGoodsCustomModel.getContent().size(); i++) {
                                if (mGoodsCustomModel.getContent().get(i).getTypeID() == mCustomTypeId) {
                                    selectIndex = i;
                                    mTempParentTypeId = mGoodsCustomModel.getContent().get(i).getTypeID();
                                    mGoodsCustomModel.getContent().get(i).setLocalChecked(true);
                                    break;
                                }
                            }
                        }
                    } else {
                        builder.title("自定义子分类");
                        if (mTempParentTypeId2 != 0) {
                            for (int i = 0; i < mGoodsCustomModel.getContent().size(); i++) {
                                if (mTempParentTypeId2 == mGoodsCustomModel.getContent().get(i).getTypeID()) {
                                    selectIndex = i;
                                    mGoodsCustomModel.getContent().get(i).setLocalChecked(true);
                                    break;
                                }
                            }
                        } else {
                            // With no temp id, the stored sub id is preselected and both temp ids
                            // are filled from that row.
                            for (int i = 0; i < mGoodsCustomModel.getContent().size(); i++) {
                                if (mGoodsCustomModel.getContent().get(i).getTypeID() == mCustomTypeId2) {
                                    selectIndex = i;
                                    mTempParentTypeId = mGoodsCustomModel.getContent().get(i).getParent();
                                    mTempParentTypeId2 = mGoodsCustomModel.getContent().get(i).getTypeID();
                                    mGoodsCustomModel.getContent().get(i).setLocalChecked(true);
                                    break;
                                }
                            }
                        }
                    }

                    mCustomTypeAdapter = new CustomTypeAdapter(new CustomTypeAdapter.Callback() {
                        @Override
                        public void onItemDelete(final MaterialDialog dialog, final int index, GoodsCustomModel.ContentBean item) {
                            // Deletion asks for confirmation first, and at main level the prompt
                            // also names the sub categories. The index goes into mActionPosition
                            // so DelCustomTypeSuccess can drop the right row.
                            new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                    .title("确认删除")
                                    .content("确认删除: " + mGoodsCustomModel.getContent().get(index).getName() + (mIsDoCustomType ? "及其子分类" : "") + " 吗？")
                                    .positiveText("删除")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            mProcessingDialog.show();
                                            mActionPosition = index;
                                            mDelAndAddCustomTypePresenter.delCustomType(LauncherActivity.userBean.content.merchantID, mGoodsCustomModel.getContent().get(index).getTypeID() + "");
                                        }
                                    })
                                    .show();
                        }

                        @Override
                        public void onItemClick(MaterialDialog dialog, int index, GoodsCustomModel.ContentBean item) {
                            // Clicking a row makes it the only checked row and stores its id as
                            // the temp id for the current level. setSelectIndex then redraws the
                            // adapter.
                            if (mIsDoCustomType) {
                                mGoodsCustomModel.clearLocalChecked();
                                mTempParentTypeId = mGoodsCustomModel.getContent().get(index).getTypeID();
                            } else {
                                mGoodsCustomModel.clearLocalChecked();
                                mTempParentTypeId2 = mGoodsCustomModel.getContent().get(index).getTypeID();
                            }
                            mGoodsCustomModel.getContent().get(index).setLocalChecked(true);
                            mCustomTypeAdapter.setSelectIndex(mGoodsCustomModel.getContent(), index);
                        }

                        @Override
                        public void onAddItem(MaterialDialog dialog, int index) {
                            // The add row opens AddGoodsCustomFragment, passing mTempParentTypeId
                            // as the parent at sub level. After a successful add, the picker
                            // closes and the same level reloads so the new entry appears.
                            if (mIsDoCustomType) {
                                AddGoodsCustomFragment addGoodsCustomFragment = new AddGoodsCustomFragment(true);
                                addGoodsCustomFragment.show(getSupportFragmentManager(), "addGoodsCustomFragment");
                                addGoodsCustomFragment.setClickLisenter(new AddGoodsCustomFragment.ClickLisenter() {
                                    @Override
                                    public void addCustomSuccess() {
                                        dialog.dismiss();
                                        mProcessingDialog.show();
                                        mCustomTypePresenter.getCustomType(LauncherActivity.userBean.content.merchantID, "0");
                                    }
                                });
                            } else {
                                AddGoodsCustomFragment addGoodsCustomFragment = new AddGoodsCustomFragment(false, mTempParentTypeId + "");
                                addGoodsCustomFragment.show(getSupportFragmentManager(), "addGoodsCustomFragment");
                                addGoodsCustomFragment.setClickLisenter(new AddGoodsCustomFragment.ClickLisenter() {
                                    @Override
                                    public void addCustomSuccess() {
                                        dialog.dismiss();
                                        mProcessingDialog.show();
                                        mCustomTypePresenter.getCustomType(LauncherActivity.userBean.content.merchantID, mTempParentTypeId + "");
                                    }
                                });
                            }

                        }
                    });

                    // Trailing null entry is the adapter's "add item" row
                    mGoodsCustomModel.getContent().add(null);
                    // Hands the adapter the list, which now ends in the add row, together with the
                    // preselected index.
                    mCustomTypeAdapter.setData(mGoodsCustomModel.getContent(), selectIndex);
                    builder.adapter(mCustomTypeAdapter, null)
                            .autoDismiss(false)
                            .cancelable(false)
                            .negativeText("取消")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Cancelling clears both temp ids, so the next opening
                                    // preselects from the stored ids.
                                    mTempParentTypeId = 0;
                                    mTempParentTypeId2 = 0;
                                    dialog.dismiss();
                                }
                            })
                            .neutralText(mIsDoCustomType ? "子分类 >" : "< 主分类")
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // At main level, a list holding only the add row means no main
                                    // categories exist, so the switch is refused. If no row was
                                    // clicked or preselected, the first main category becomes the
                                    // parent whose children are loaded.
                                    if (mIsDoCustomType) {
                                        if (mGoodsCustomModel.getContent().size() == 1) {
                                            ToastUtil.showToast("请添加主分类");
                                            return;
                                        } else {
                                            if (mTempParentTypeId == 0) {
                                                if (mGoodsCustomModel.getContent().size() > 1) {
                                                    mTempParentTypeId = mGoodsCustomModel.getContent().get(0).getTypeID();
                                                }
                                            }
                                            dialog.dismiss();
                                            mProcessingDialog.show();
                                            mIsDoCustomType = false;
                                            mCustomTypePresenter.getCustomType(LauncherActivity.userBean.content.merchantID, mTempParentTypeId + "");
                                        }
                                    } else {
                                        dialog.dismiss();
                                        mProcessingDialog.show();
                                        mIsDoCustomType = true;
                                        mCustomTypePresenter.getCustomType(LauncherActivity.userBean.content.merchantID, "0");
                                    }
                                }
                            });
                    if (!mIsDoCustomType) {
                        builder.positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Confirms a sub category. A size of 1 means only the add
                                        // row is there. Otherwise the first checked real row wins;
                                        // the scan stops before the last index to skip the add
                                        // row, and row 0 is used when none is checked. Example:
                                        // rows [A, B, null] with B checked store B's parent and B,
                                        // and with nothing checked they store A's.
                                        if (mGoodsCustomModel.getContent().size() == 1) {
                                            ToastUtil.showToast("请添加子分类");
                                            return;
                                        } else {
                                            boolean isSelectSuccess = false;
                                            if (mGoodsCustomModel.getContent().size() - 1 > 0) {
                                                for (int i = 0; i < mGoodsCustomModel.getContent().size() - 1; i++) {
                                                    if (mGoodsCustomModel.getContent().get(i).isLocalChecked()) {
                                                        mTextViewCustomType1.setText(mGoodsCustomModel.getContent().get(i).getParentName());
                                                        mCustomTypeId = mGoodsCustomModel.getContent().get(i).getParent();
                                                        mTextViewCustomType2.setText(mGoodsCustomModel.getContent().get(i).getName());
                                                        mCustomTypeId2 = mGoodsCustomModel.getContent().get(i).getTypeID();
                                                        isSelectSuccess = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (!isSelectSuccess) {
                                                mTextViewCustomType1.setText(mGoodsCustomModel.getContent().get(0).getParentName());
                                                mCustomTypeId = mGoodsCustomModel.getContent().get(0).getParent();
                                                mTextViewCustomType2.setText(mGoodsCustomModel.getContent().get(0).getName());
                                                mCustomTypeId2 = mGoodsCustomModel.getContent().get(0).getTypeID();
                                            }
                                            mTempParentTypeId = 0;
                                            mTempParentTypeId2 = 0;
                                            dialog.dismiss();
                                        }
                                    }
                                });
                    }
                    mProcessingDialog.dismiss();
                    builder.show();
                }
            }

            @Override
            public void getCustomTypeFail(String error) {
                if (!mProcessingDialog.isCancelled()) {
                    mProcessingDialog.dismiss();
                    LLog.d(TAG, error);
                    ToastUtil.showToastError(error);
                }
            }
        });
        // Only the delete result is handled here; the add result is left empty because
        // AddGoodsCustomFragment reports its own success.
        mDelAndAddCustomTypePresenter = new Del_AddCustomTypePresenter(new Del_AddCustomTypeView() {
            @Override
            public void DelCustomTypeSuccess(BaseModel baseModel) {
                // After a delete, clears the on-screen selection if it pointed at the removed row.
                // Removing a main category resets both main and sub, and removing a sub category
                // resets only the sub. The row at mActionPosition is then removed and the adapter
                // refreshed.
                mProcessingDialog.dismiss();
                if (mGoodsCustomModel != null) {
                    if (mIsDoCustomType) {
                        if (mGoodsCustomModel.getContent().get(mActionPosition).getTypeID() == mCustomTypeId) {
                            mTextViewCustomType1.setText("主分类(选填)");
                            mCustomTypeId = 0;
                            mTextViewCustomType2.setText("子分类(选填)");
                            mCustomTypeId2 = 0;
                        }
                    } else {
                        if (mGoodsCustomModel.getContent().get(mActionPosition).getTypeID() == mCustomTypeId2) {
                            mTextViewCustomType2.setText("子分类(选填)");
                            mCustomTypeId2 = 0;
                        }
                    }
                    mGoodsCustomModel.getContent().remove(mActionPosition);
                    mCustomTypeAdapter.setData(mGoodsCustomModel.getContent());
                }
            }

            @Override
            public void AddCustomTypeSuccess(AddCustomModel addCustomModel) {

            }

            @Override
            public void Del_AddCustomTypeFail(String error) {
                mProcessingDialog.dismiss();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });
        // Monitoring lists for the merchant come back here. A non-empty result opens a picker
        // grouped by MerchantMonitoringGroupAdapter.
        mGetMerchantMonitoringPresenter = new GetMerchantMonitoringPresenter(new GetMerchantMonitoringView() {
            @Override
            public void getSuccess(MerchantMonitoringModel merchantMonitoringModel) {
                // A null model, empty content, or an empty monitor list in the first group all
                // count as no monitoring. In that case an explanatory dialog appears instead of
                // the picker.
                if (!mProcessingDialog.isCancelled()) {
                    if (merchantMonitoringModel == null || merchantMonitoringModel.getContent().size() == 0 ||
                            merchantMonitoringModel.getContent().get(0).getMonitorList() == null ||
                            merchantMonitoringModel.getContent().get(0).getMonitorList().size() == 0) {
                        mProcessingDialog.dismiss();
                        new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                .title("你的店铺没有监控可选")
                                .content("你的店铺暂未安装监控，请联系平台安装监控。")
                                .positiveText("联系平台")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Opens AuthManagerActivity. When the user is logged in,
                                        // it also requests customer-service info so a chat can
                                        // open; otherwise it sends the user to login.
                                        startActivity(new Intent(ReleaseCommodityActivityNew.this, AuthManagerActivity.class));
                                        if (LoginUtil.isLogin) {
                                            mProcessingDialog.show();
                                            mServiceInfosPresenter.getServiceInfos(LauncherActivity.userBean.content.userID + "");

                                        } else {
                                            LoginActivity.intentThere(ReleaseCommodityActivityNew.this);
                                        }
                                    }
                                })
                                .show();
                        return;
                    }

                    // Tapping an entry stores its key id in mMorningId and shows its name, which
                    // getCommodityContentGroupModel and saveCommon later read.
                    MerchantMonitoringGroupAdapter merchantMonitoingGroupAdapter = new MerchantMonitoringGroupAdapter(ReleaseCommodityActivityNew.this, new MerchantMonitoringGroupAdapter.Callbacks() {
                        @Override
                        public void onItemClick(final MaterialDialog dialog, MerchantMonitoringModel.ContentBean contentBean, MerchantMonitoringModel.ContentBean.MonitorListBean monitorListBean) {
                            mMorningId = monitorListBean.getMonitoringManageKeyID();
                            mTextViewMerchantMonitoring.setText(monitorListBean.getMonitoringName());
                            dialog.dismiss();
                        }
                    });
                    merchantMonitoingGroupAdapter.notifyDataChange(merchantMonitoringModel.getContent());

                    MaterialDialog.Builder builder = new MaterialDialog.Builder(ReleaseCommodityActivityNew.this);
                    builder.title("选择监控");
                    builder.adapter(merchantMonitoingGroupAdapter, null).autoDismiss(true);
                    mProcessingDialog.dismiss();
                    builder.show();
                }
            }

            @Override
            public void getFail(String error) {
                mProcessingDialog.dismiss();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });
        // Loads an existing commodity. It runs from initClick when editing, or from the restore
        // dialog when the user declines the restore.
        mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
            @Override
            public void onSuccess(CommodityContentGroupModel commodityContentGroupModel) {
                // Stores the fetched model and fills the form through initData.
                if (!mProcessingDialog.isCancelled()) {
                    mProcessingDialog.dismiss();
                    mCommodityContentGroupModel = commodityContentGroupModel;
                    initData();
                }
            }

            @Override
            public void onFailure(String error) {
                if (!mProcessingDialog.isCancelled()) {
                    mProcessingDialog.dismiss();
                    LLog.d(TAG, error);
                    ToastUtil.showToastError(error);
                }
            }
        });
        mServiceInfosPresenter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                if (!mProcessingDialog.isCancelled()) {
                    // The progress dialog is closed as the chat screen opens.
                    mProcessingDialog.dismiss();
                    ServiceChatActivity.intentThere(ReleaseCommodityActivityNew.this, serviceModel);
                }

            }

            @Override
            public void getServiceInfosFail(String msg) {
                if (!mProcessingDialog.isCancelled()) {
                    mProcessingDialog.dismiss();
                    // A failure message containing the no-agent-online text leads to the
                    // leave-a-message dialog; any other message is shown as a toast.
                    if (msg.contains("没有客服在线")) {
                        handleServiceOfflineDialog();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                }
            }
        });
    }

    /**
     * Offers to leave a message when no service agent is online. Confirming opens FeedbackActivity
     * through the application context and closes the tip.
     */
    private void handleServiceOfflineDialog() {
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

    /**
     * Copies the current form into mCommodityContentGroupModel, creating it with empty content on
     * first use, and returns it. Unlike saveCommon, it records all four sale modes whether or not
     * their boxes are checked. The checked set is kept separately in SelectTypeList, so a restore
     * can refill every fragment.
     */
    private CommodityContentGroupModel getCommodityContentGroupModel() {
        if (mCommodityContentGroupModel == null) {
            mCommodityContentGroupModel = new CommodityContentGroupModel();
            mCommodityContentGroupModel.setContent(new CommodityContentGroupModel.ContentBean());
            mCommodityContentGroupModel.getContent().setCommodityDetailsModel(new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean());
        }
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean commodityDetailsModelBean = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();

        commodityDetailsModelBean.setGoodsName(mEditTextGoodsName.getText().toString().trim());
        // Tags are joined with commas and no trailing comma, so [a, b, c] gives "a,b,c". With no
        // tags, whatever value the model already held is left unchanged.
        List<String> tags = mTagGroup.getTags();
        if (tags.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                stringBuilder.append(tags.get(i));
                if (i < tags.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            commodityDetailsModelBean.setTags(stringBuilder.toString());
        }
        commodityDetailsModelBean.setGoodsVideoURL(mPostVideoFragment.getVideUrl());
        commodityDetailsModelBean.setGoodsImgs(mUploadMuchPicFragment.getPicUrls());

        // Saves the ids together with the label texts, so a restore can show the names without
        // fetching the category lists again.
        commodityDetailsModelBean.setTypeID(mSystemTypeId);
        commodityDetailsModelBean.setTypeID2(mSystemTypeId2);
        commodityDetailsModelBean.setTypeIDName(mTextViewSystemType1.getText().toString());
        commodityDetailsModelBean.setTypeID2Name(mTextViewSystemType2.getText().toString());
        commodityDetailsModelBean.setMtypeID(mCustomTypeId);
        commodityDetailsModelBean.setMtypeID2(mCustomTypeId2);
        commodityDetailsModelBean.setMtypeIDName(mTextViewCustomType1.getText().toString());
        commodityDetailsModelBean.setMtypeID2Name(mTextViewCustomType2.getText().toString());

        commodityDetailsModelBean.setCorrespondingMonitoring(mMorningId);
        commodityDetailsModelBean.setMonitoringName(mTextViewMerchantMonitoring.getText().toString());

        commodityDetailsModelBean.setDescription(mGoodsDescriptionString);
        commodityDetailsModelBean.setShengChanGuiFan(mProductionStandardString);

        commodityDetailsModelBean.setNongYeBaoDan(mBaoDanFragment.authInsuranceActivityAdapter.getPolicyListJsonString());
        commodityDetailsModelBean.setSelectTypeList(getSelectedTypeListString());

        List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> goodsSaleTypeBeanList = new ArrayList<>();
        // Sale types 1 to 4 match the on-sale, pre-sale, group-purchase and activity checkboxes,
        // the switch in initData and the numbers in getSelectedTypeListString.
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean_onSale = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
        goodsSaleTypeBean_onSale.setSaleType(1);
        ReleaseOnSaleModel releaseOnSaleModel = mReleaseOnSaleFragment.getReleaseModel(false);
        goodsSaleTypeBean_onSale.setRule(releaseOnSaleModel.getRule());
        goodsSaleTypeBean_onSale.setPostageState(releaseOnSaleModel.getExpress());
        goodsSaleTypeBean_onSale.setSpecificationList(releaseOnSaleModel.getSpecificationListString());
        goodsSaleTypeBean_onSale.setGoodsID(releaseOnSaleModel.getGoodsId());
        goodsSaleTypeBean_onSale.setMultiSpecification(mReleaseOnSaleFragment.getMultiSpecificationModelList());
        goodsSaleTypeBeanList.add(goodsSaleTypeBean_onSale);

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean_preSale = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
        goodsSaleTypeBean_preSale.setSaleType(2);
        ReleasePreSaleModel releasePreSaleModel = mReleasePreSaleFragment.getReleaseModel(false);
        goodsSaleTypeBean_preSale.setRule(releasePreSaleModel.getRule());
        goodsSaleTypeBean_preSale.setPreSaleLastDate(releasePreSaleModel.getPreSaleLastDate());
        goodsSaleTypeBean_preSale.setDeliveryMode(releasePreSaleModel.getDeliveryMode());
        goodsSaleTypeBean_preSale.setYuShouJiaoQiDate(releasePreSaleModel.getBuyPreDate());
        goodsSaleTypeBean_preSale.setDuration(releasePreSaleModel.getDuration());
        // YuShouYuFuKuan_minTuanGou holds the prepay percent for type 2 and the group people
        // number for type 3.
        goodsSaleTypeBean_preSale.setYuShouYuFuKuan_minTuanGou(releasePreSaleModel.getPrePayPercent());
        goodsSaleTypeBean_preSale.setPostageState(releasePreSaleModel.getExpress());
        goodsSaleTypeBean_preSale.setSpecificationList(releasePreSaleModel.getSpecificationListString());
        goodsSaleTypeBean_preSale.setGoodsID(releasePreSaleModel.getGoodsId());
        goodsSaleTypeBean_preSale.setMultiSpecification(mReleasePreSaleFragment.getMultiSpecificationModelList());
        goodsSaleTypeBeanList.add(goodsSaleTypeBean_preSale);

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean_groupSale = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
        goodsSaleTypeBean_groupSale.setSaleType(3);
        ReleaseGroupPurchaseModel releaseGroupPurchaseModel = mReleaseGroupPurchaseFragment.getReleaseModel(false);
        goodsSaleTypeBean_groupSale.setRule(releaseGroupPurchaseModel.getRule());
        goodsSaleTypeBean_groupSale.setYuShouYuFuKuan_minTuanGou(releaseGroupPurchaseModel.getGroupPeopleNum());
        goodsSaleTypeBean_groupSale.setPostageState(releaseGroupPurchaseModel.getExpress());
        goodsSaleTypeBean_groupSale.setSpecificationList(releaseGroupPurchaseModel.getSpecificationListString());
        goodsSaleTypeBean_groupSale.setGoodsID(releaseGroupPurchaseModel.getGoodsId());
        goodsSaleTypeBean_groupSale.setMultiSpecification(mReleaseGroupPurchaseFragment.getMultiSpecificationModelList());
        goodsSaleTypeBeanList.add(goodsSaleTypeBean_groupSale);

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean_activitySale = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
        goodsSaleTypeBean_activitySale.setSaleType(4);
        ReleaseActivitySaleModel releaseActivitySaleModel = mReleaseActivitySaleFragment.getReleaseModel(false);
        goodsSaleTypeBean_activitySale.setRule(releaseActivitySaleModel.getRule());
        goodsSaleTypeBean_activitySale.setPostageState(releaseActivitySaleModel.getExpress());
        goodsSaleTypeBean_activitySale.setSpecificationList(releaseActivitySaleModel.getSpecificationListString());
        goodsSaleTypeBean_activitySale.setActivityStartTime(releaseActivitySaleModel.getActivityStartTime());
        goodsSaleTypeBean_activitySale.setActivityEndTime(releaseActivitySaleModel.getActivityEndTime());
        goodsSaleTypeBean_activitySale.setActivityAdImg(releaseActivitySaleModel.getActivityAdImg());
        goodsSaleTypeBean_activitySale.setGoodsID(releaseActivitySaleModel.getGoodsId());
        goodsSaleTypeBean_activitySale.setActivityConsumeTime(releaseActivitySaleModel.getActivityConsumeTime());
        goodsSaleTypeBean_activitySale.setCanRetreat(releaseActivitySaleModel.getCanRetreat());
        goodsSaleTypeBean_activitySale.setSweepGoodsTag(releaseActivitySaleModel.getSweepGoodsTag());
        goodsSaleTypeBean_activitySale.setMultiSpecification(mReleaseActivitySaleFragment.getMultiSpecificationModelList());
        goodsSaleTypeBeanList.add(goodsSaleTypeBean_activitySale);
        commodityDetailsModelBean.setGoodsSaleTypeList(goodsSaleTypeBeanList);
        // Records the key id so that a restored edit still targets the same commodity.
        commodityDetailsModelBean.setCommodityDetailsKeyID(mCommodityDetailsKeyID);

        return mCommodityContentGroupModel;

    }

    /**
     * Fills the views and fragments from mCommodityContentGroupModel, which must be set first.
     * Empty strings leave the default labels in place, while ids are copied even when they are 0.
     * At the end it shows the reset action and dismisses the progress dialog.
     */
    private void initData() {
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean commodityDetailsModelBean = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        if (!TextUtils.isEmpty(commodityDetailsModelBean.getGoodsName())) {
            mEditTextGoodsName.setText(commodityDetailsModelBean.getGoodsName());
        }
        // Splits the comma list back into tags, reversing the join in
        // getCommodityContentGroupModel.
        if (!TextUtils.isEmpty(commodityDetailsModelBean.getTags())) {
            String[] tags = commodityDetailsModelBean.getTags().split(",");
            if (tags.length > 0) {
                mTagGroup.setTags(tags);
            }
        }
        if (!TextUtils.isEmpty(commodityDetailsModelBean.getGoodsVideoURL())) {
            mPostVideoFragment.setVideoUrl(commodityDetailsModelBean.getGoodsVideoURL());
        }
        // Picture URLs are stored comma-separated and split into a list for the upload fragment.
        if (!TextUtils.isEmpty(commodityDetailsModelBean.getGoodsImgs())) {
            mUploadMuchPicFragment.notifyPics(Arrays.asList(commodityDetailsModelBean.getGoodsImgs().split(",")));
        }

        mSystemTypeId = commodityDetailsModelBean.getTypeID();
        mSystemTypeId2 = commodityDetailsModelBean.getTypeID2();
        if (!TextUtils.isEmpty(commodityDetailsModelBean.getTypeIDName())) {
            mTextViewSystemType1.setText(commodityDetailsModelBean.getTypeIDName());
        }
        if (!TextUtils.isEmpty(commodityDetailsModelBean.getTypeID2Name())) {
            mTextViewSystemType2.setText(commodityDetailsModelBean.getTypeID2Name());
        }

        mCustomTypeId = commodityDetailsModelBean.getMtypeID();
        mCustomTypeId2 = commodityDetailsModelBean.getMtypeID2();
        if (!TextUtils.isEmpty(commodityDetailsModelBean.getMtypeIDName())) {
            mTextViewCustomType1.setText(commodityDetailsModelBean.getMtypeIDName());
        }
        if (!TextUtils.isEmpty(commodityDetailsModelBean.getMtypeID2Name())) {
            mTextViewCustomType2.setText(commodityDetailsModelBean.getMtypeID2Name());
        }

        mMorningId = commodityDetailsModelBean.getCorrespondingMonitoring();
        if (!TextUtils.isEmpty(commodityDetailsModelBean.getMonitoringName())) {
            mTextViewMerchantMonitoring.setText(commodityDetailsModelBean.getMonitoringName());
        }

        if (!TextUtils.isEmpty(commodityDetailsModelBean.getDescription())) {
            mGoodsDescriptionString = commodityDetailsModelBean.getDescription();
            mTextViewGoodsDetailTip.setText("已编辑");
            mIsDetailEdited = true;
        }

        if (!TextUtils.isEmpty(commodityDetailsModelBean.getShengChanGuiFan())) {
            mProductionStandardString = commodityDetailsModelBean.getShengChanGuiFan();
            mTextViewGuiFanTip.setText("已编辑");
            mIsProductionStandardEdited = true;
        }

        // NongYeBaoDan holds a JSON array that Gson parses into ReleasePolicyModel entries. An
        // empty array leaves BaoDanFragment untouched.
        if (commodityDetailsModelBean.getNongYeBaoDan() != null && commodityDetailsModelBean.getNongYeBaoDan().length() > 0) {
            Gson gson = new Gson();
            List<ReleasePolicyModel> list = gson.fromJson(commodityDetailsModelBean.getNongYeBaoDan(), new TypeToken<List<ReleasePolicyModel>>() {
            }.getType());

            if (list.size() > 0) {
                mBaoDanFragment.notifyElement(list);
            }
        }

        // Each stored sale-type bean goes to the fragment for its type; types outside 1 to 4 are
        // skipped.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : commodityDetailsModelBean.getGoodsSaleTypeList()) {
            switch (goodsSaleTypeBean.getSaleType()) {
                case 1:
                    mReleaseOnSaleFragment.setData(goodsSaleTypeBean);
                    break;
                case 2:
                    mReleasePreSaleFragment.setData(goodsSaleTypeBean);
                    break;
                case 3:
                    mReleaseGroupPurchaseFragment.setData(goodsSaleTypeBean);
                    break;
                case 4:
                    mReleaseActivitySaleFragment.setData(goodsSaleTypeBean);
                    break;
            }
        }

        // Re-checks the boxes listed in SelectTypeList; for example, "1,3" checks on sale and
        // group purchase. setChecked fires the listeners from initClick, so validation, panel
        // expansion and tips run as if the user had tapped. A stored pre-sale choice is undone
        // with a toast when the auth list holds neither "6" nor "8".
        for (String str : commodityDetailsModelBean.getSelectTypeList().split(",")) {
            switch (str) {
                case "1":
                    mCheckBoxOnSale.setChecked(true);
                    break;
                case "2":
                    mCheckBoxPreSale.setChecked(true);
                    if (!LauncherActivity.merchantModel.getContent().getAuthList().contains("6")
                            && !LauncherActivity.merchantModel.getContent().getAuthList().contains("8")) {
                        mTextViewPreSaleTip.setText("无法发布预售商品");
                        mCheckBoxPreSale.setChecked(false);
                        mExpansionLayoutPreSale.setEnabled(false);
                        ToastUtil.showToast("你已经不能发布预售商品，你可以申请“要约认证”或者“盯窗认证”以获得发布预售商品资格。");
                    }
                    break;
                case "3":
                    mCheckBoxGroupPurchase.setChecked(true);
                    break;
                case "4":
                    mCheckBoxActivitySale.setChecked(true);
                    break;
            }
        }

        mTitleRight.setVisibility(View.VISIBLE);
        // Reset starts a new copy of this screen with key id 0, which gives a blank form, and
        // finishes the current one.
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                        .title("确认重置页面")
                        .content("确认要重置商品详情页面吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                startActivity(newIntent(ReleaseCommodityActivityNew.this, 0));
                                finishActivity();
                            }
                        })
                        .show();
            }
        });
        mProcessingDialog.dismiss();
    }

    /**
     * Sets the title bar, builds the progress dialog, adds the child fragments and sets up the
     * name counter, then calls initClick. The progress dialog is created here, so nothing may show
     * it before initView has run.
     */
    private void initView() {
        mTitleRight.setText("重置");
        mTitleRight.setVisibility(View.GONE);
        mTitleCenter.setText("发布商品");
        mProcessingDialog = new MaterialDialog.Builder(this)
                .title(R.string.processing)
                .content(R.string.please_wait)
                .progressIndeterminateStyle(true)
                .progress(true, 0)
                .cancelable(true)
                .autoDismiss(true)
                .negativeText("取消")
                .build();

        // In each section title the leading label keeps its normal color, and the rest turns gray
        // from the label's length onward. Example: a five-character label grays the text from
        // index 5 to the end.
        int color = Color.GRAY;
        String string_label = "商品关键字（选填）添加标签可以让买家更快、更准的搜索到你的商品。";
        SpannableString spannableString_label = new SpannableString(string_label);
        ForegroundColorSpan colorSpan_label = new ForegroundColorSpan(color);
        spannableString_label.setSpan(colorSpan_label, "商品关键字".length(), spannableString_label.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewLabelTitleAndTip.setText(spannableString_label);

        // maxPicNumber is placed in the title so it always agrees with the limit given to
        // UploadMuchPicFragment.
        String string = "商品图片（必填，最多上传 " + maxPicNumber + " 张），拖动图片可调整位置";
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, "商品图片".length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewImageTitleAndTip.setText(spannableString);

        String string_sale_type = "销售模式（至少发布一种，发布活动模式时，其他三种不能发布。）";
        SpannableString spannableString_sale_type = new SpannableString(string_sale_type);
        ForegroundColorSpan colorSpan_sale_type = new ForegroundColorSpan(color);
        spannableString_sale_type.setSpan(colorSpan_sale_type, "销售模式".length(), spannableString_sale_type.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewSaleTypeTitleAndTip.setText(spannableString_sale_type);

        mPostVideoFragment = new PostVideoFragment();
        mPostVideoFragment.setLimitVideoSize(false);
        // Each fragment goes into its own container in a separate transaction. commit only
        // schedules the change, so the fragment views are attached later on the main thread.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_video_content, mPostVideoFragment).commit();

        mUploadMuchPicFragment = new UploadMuchPicFragment(maxPicNumber);
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_goods_pic_content, mUploadMuchPicFragment).commit();

        mReleaseOnSaleFragment = ReleaseOnSaleFragment.newInstance();
        mReleasePreSaleFragment = ReleasePreSaleFragment.newInstance();
        mReleaseGroupPurchaseFragment = ReleaseGroupPurchaseFragment.newInstance();
        mReleaseActivitySaleFragment = ReleaseActivitySaleFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.on_sale_pattern_container, mReleaseOnSaleFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.pre_sale_pattern_container, mReleasePreSaleFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.group_purchase_pattern_container, mReleaseGroupPurchaseFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.activity_sale_pattern_container, mReleaseActivitySaleFragment).commit();

        mBaoDanFragment = new BaoDanFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_bao_dan_content, mBaoDanFragment).commit();

        // If the merchant's auth list holds neither "6" nor "8", the pre-sale box is cleared, its
        // panel disabled, and the tip explains why.
        if (!LauncherActivity.merchantModel.getContent().getAuthList().contains("6")
                && !LauncherActivity.merchantModel.getContent().getAuthList().contains("8")) {
            mTextViewPreSaleTip.setText("你的店铺不能发布预售商品");
            mCheckBoxPreSale.setChecked(false);
            mExpansionLayoutPreSale.setEnabled(false);
        }

        // Name counter that shows the current length against 40 and turns red past it, matching
        // the 40-character limit in checkValid.
        int maxNumbers = 40;
        mEditTextGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    mTextViewGoodsNameTip.setText(mEditTextGoodsName.getText().toString().length() + "/" + maxNumbers);
                    if (mEditTextGoodsName.getText().toString().length() <= maxNumbers) {
                        mTextViewGoodsNameTip.setTextColor(getResources().getColor(R.color.word_color));
                    } else {
                        mTextViewGoodsNameTip.setTextColor(getResources().getColor(R.color.red));
                    }
                } else {
                    mTextViewGoodsNameTip.setText("限" + 0 + "/" + maxNumbers);
                    mTextViewGoodsNameTip.setTextColor(getResources().getColor(R.color.word_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initClick();
    }

    /**
     * Wires the listeners for the whole form. It ends by fetching existing details when editing
     * and not restoring.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initClick() {
        mScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the scroll view pulls focus off the text fields and hides the keyboard.
                // Returning false leaves the event to the scroll view, so scrolling still works.
                mScrollView.setFocusable(true);
                mScrollView.setFocusableInTouchMode(true);
                mScrollView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mScrollView.getWindowToken(), 0);
                }

                return false;
            }
        });

        // The title back button mirrors onBackPressed. A running upload asks about cancelling;
        // otherwise leaving needs confirmation.
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVideoUploading) {
                    uploadingVideoTip();
                } else {
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .title("确认退出编辑")
                            .content("确认要退出商品详情编辑页面吗？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    finishActivity();
                                }
                            })
                            .show();
                }
            }
        });
        mEditTextGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTextViewGoodsNameTip.setText("限" + s.length() + "/" + 40);
                if (s.length() > 40) {
                    mTextViewGoodsNameTip.setTextColor(getResources().getColor(R.color.red));
                } else {
                    mTextViewGoodsNameTip.setTextColor(getResources().getColor(R.color.word_color));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTagGroup.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(final int position) {
                // Removing a tag with its cross needs confirmation, and the position captured at
                // tap time is the one removed.
                new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                        .content("确认删除“" + mTagGroup.getTags().get(position) + "”关键字吗？")
                        .positiveText("删除")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mTagGroup.removeTag(position);
                            }
                        })
                        .show();
            }
        });
        mEditTextTags.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The add button reads as "add keyword" while the field is empty and as "confirm"
                // once text is typed.
                if (s.length() == 0) {
                    mButtonAddTag.setText("添加关键字");
                } else {
                    mButtonAddTag.setText("确定");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mButtonAddTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(mEditTextTags.getText())) {
                    if (mTagGroup.getTags().size() == 20) {
                        ToastUtil.showToast("一个商品最多添加20个关键字");
                    } else if (mEditTextTags.getText().toString().replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", "").length() > 18) {
                        ToastUtil.showToast("关键字最大字数18");
                    } else if (!TextUtils.isEmpty(mEditTextTags.getText().toString().replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", ""))) {
                        mTagGroup.addTag(mEditTextTags.getText().toString().replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", ""));
                        mEditTextTags.setText("");
                    }
                } else {
                    ToastUtil.showToast("请填写关键字");
                }
            }
        });

        mCheckBoxOnSale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean b) {
                // Checking on sale while activity is checked asks first, because activity cannot
                // be released with other modes. The box is already checked while that dialog
                // shows. Confirming unchecks activity and keeps on sale only if its form is valid;
                // declining unchecks it. Without the conflict, an invalid form unchecks the box
                // and expands its panel.
                if (b && mCheckBoxActivitySale.isChecked()) {
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .title("提示")
                            .content("活动模式" + "不能与其他销售模式同时发布。")
                            .positiveText("取消发布活动模式")
                            .negativeText("再想想")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    mCheckBoxActivitySale.setChecked(false);
                                    mCheckBoxOnSale.setChecked(b && mReleaseOnSaleFragment.checkValid(true));
                                    if (!mReleaseOnSaleFragment.checkValid(true)) {
                                        if (!mExpansionLayoutOnSale.isExpanded()) {
                                            mExpansionLayoutOnSale.expand(true);
                                        }
                                    }
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            mCheckBoxOnSale.setChecked(false);
                        }
                    })
                            .show();
                } else if (b) {
                    mCheckBoxOnSale.setChecked(b && mReleaseOnSaleFragment.checkValid(true));
                    if (!mReleaseOnSaleFragment.checkValid(true)) {
                        if (!mExpansionLayoutOnSale.isExpanded()) {
                            mExpansionLayoutOnSale.expand(true);
                        }
                    }
                }
                // Refreshes the tip from the fragment's validity after either branch. When the
                // form is valid, the text also tells whether the box still needs checking.
                if (mReleaseOnSaleFragment.checkValid(false)) {
                    mTextViewOnSaleTip.setText(b ? "现售模式已可发布" : "现售模式已可发布，请勾选。");
                    mTextViewOnSaleTip.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mTextViewOnSaleTip.setText("点击编辑现售模式");
                    mTextViewOnSaleTip.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        mCheckBoxPreSale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean b) {
                // Pre sale follows the on-sale pattern with an added auth gate. Without "6" or "8"
                // in the auth list, checking shows the apply dialog and unchecks the box, with or
                // without activity checked. The activity-conflict dialog checks the auth again
                // when confirmed.
                if (b && mCheckBoxActivitySale.isChecked()) {
                    if (!LauncherActivity.merchantModel.getContent().getAuthList().contains("6")
                            && !LauncherActivity.merchantModel.getContent().getAuthList().contains("8")) {
                        new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                .title("你的店铺不能发布预售商品")
                                .content("你可以申请“要约认证”或者“盯窗认证”以获得发布预售商品资格。")
                                .positiveText("前去申请")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivity(new Intent(ReleaseCommodityActivityNew.this, AuthManagerActivity.class));
                                    }
                                })
                                .show();
                        mCheckBoxPreSale.setChecked(false);
                        return;
                    }
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .title("提示")
                            .content("活动模式" + "不能与其他销售模式同时发布。")
                            .positiveText("取消发布活动模式")
                            .negativeText("再想想")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    mCheckBoxActivitySale.setChecked(false);
                                    if (LauncherActivity.merchantModel.getContent().getAuthList().contains("6") ||
                                            LauncherActivity.merchantModel.getContent().getAuthList().contains("8")) {
                                        mCheckBoxPreSale.setChecked(b && mReleasePreSaleFragment.checkValid(true));
                                        if (!mReleasePreSaleFragment.checkValid(true)) {
                                            if (!mExpansionLayoutPreSale.isExpanded()) {
                                                mExpansionLayoutPreSale.expand(true);
                                            }
                                        }
                                    } else {
                                        new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                                .title("你的店铺不能发布预售商品")
                                                .content("你可以申请“要约认证”或者“盯窗认证”以获得发布预售商品资格。")
                                                .positiveText("前去申请")
                                                .negativeText("取消")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        startActivity(new Intent(ReleaseCommodityActivityNew.this, AuthManagerActivity.class));
                                                    }
                                                })
                                                .show();
                                        mCheckBoxPreSale.setChecked(false);
                                    }
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            mCheckBoxPreSale.setChecked(false);
                        }
                    })
                            .show();
                } else if (b) {
                    if (!LauncherActivity.merchantModel.getContent().getAuthList().contains("6")
                            && !LauncherActivity.merchantModel.getContent().getAuthList().contains("8")) {
                        new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                .title("你的店铺不能发布预售商品")
                                .content("你可以申请“要约认证”或者“盯窗认证”以获得发布预售商品资格。")
                                .positiveText("前去申请")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivity(new Intent(ReleaseCommodityActivityNew.this, AuthManagerActivity.class));
                                    }
                                })
                                .show();
                        mCheckBoxPreSale.setChecked(false);
                    } else {
                        mCheckBoxPreSale.setChecked(b && mReleasePreSaleFragment.checkValid(true));
                        if (!mReleasePreSaleFragment.checkValid(true)) {
                            if (!mExpansionLayoutPreSale.isExpanded()) {
                                mExpansionLayoutPreSale.expand(true);
                            }
                        }
                    }
                }
                if (mReleasePreSaleFragment.checkValid(false)) {
                    mTextViewPreSaleTip.setText(b ? "预售模式已可发布" : "预售模式已可发布，请勾选。");
                    mTextViewPreSaleTip.setTextColor(getResources().getColor(R.color.black));
                } else {
                    // An invalid pre-sale form shows a different tip when the merchant lacks the
                    // auth.
                    if (!LauncherActivity.merchantModel.getContent().getAuthList().contains("6")
                            && !LauncherActivity.merchantModel.getContent().getAuthList().contains("8")) {
                        mTextViewPreSaleTip.setText("你的店铺不能发布预售商品");
                        mTextViewPreSaleTip.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        mTextViewPreSaleTip.setText("点击编辑预售模式");
                        mTextViewPreSaleTip.setTextColor(getResources().getColor(R.color.gray));
                    }
                }
            }
        });
        mCheckBoxGroupPurchase.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean b) {
                // Uses the on-sale pattern for the activity conflict. When checked without a
                // conflict, an invalid form only expands the panel and the box stays checked.
                if (b && mCheckBoxActivitySale.isChecked()) {
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .title("提示")
                            .content("活动模式" + "不能与其他销售模式同时发布。")
                            .positiveText("取消发布活动模式")
                            .negativeText("再想想")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    mCheckBoxActivitySale.setChecked(false);
                                    mCheckBoxGroupPurchase.setChecked(b && mReleaseGroupPurchaseFragment.checkValid(true));
                                    if (!mReleaseGroupPurchaseFragment.checkValid(true)) {
                                        if (!mExpansionLayoutGroupPurchase.isExpanded()) {
                                            mExpansionLayoutGroupPurchase.expand(true);
                                        }
                                    }
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            mCheckBoxGroupPurchase.setChecked(false);
                        }
                    })
                            .show();
                } else if (b) {
                    if (!mReleaseGroupPurchaseFragment.checkValid(true)) {
                        if (!mExpansionLayoutGroupPurchase.isExpanded()) {
                            mExpansionLayoutGroupPurchase.expand(true);
                        }
                    }
                }
                if (mReleaseGroupPurchaseFragment.checkValid(false)) {
                    mTextViewGroupPurchaseTip.setText(b ? "团购模式已可发布" : "团购模式已可发布，请勾选。");
                    mTextViewGroupPurchaseTip.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mTextViewGroupPurchaseTip.setText("点击编辑团购模式");
                    mTextViewGroupPurchaseTip.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        mCheckBoxActivitySale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean b) {
                // Activity excludes the other three modes. Confirming unchecks them, and each
                // fires its own listener with false to refresh its tip; activity then stays
                // checked only if its form is valid. Without a conflict, an invalid form only
                // expands the panel and the box stays checked.
                if (b && (mCheckBoxOnSale.isChecked() || mCheckBoxPreSale.isChecked() || mCheckBoxGroupPurchase.isChecked())) {
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .title("提示")
                            .content("活动模式不能与其他销售模式同时发布。")
                            .positiveText("继续发布活动模式")
                            .negativeText("再想想")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    mCheckBoxOnSale.setChecked(false);
                                    mCheckBoxPreSale.setChecked(false);
                                    mCheckBoxGroupPurchase.setChecked(false);
                                    mCheckBoxActivitySale.setChecked(b && mReleaseActivitySaleFragment.checkValid(true));
                                    if (!mReleaseActivitySaleFragment.checkValid(true)) {
                                        if (!mExpansionLayoutActivitySale.isExpanded()) {
                                            mExpansionLayoutActivitySale.expand(true);
                                        }
                                    }
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            mCheckBoxActivitySale.setChecked(false);
                        }
                    })
                            .show();
                } else if (b) {
                    if (!mReleaseActivitySaleFragment.checkValid(true)) {
                        if (!mExpansionLayoutActivitySale.isExpanded()) {
                            mExpansionLayoutActivitySale.expand(true);
                        }
                    }
                }
                // Activity tips use red shades where the other modes use black and gray.
                if (mReleaseActivitySaleFragment.checkValid(false)) {
                    mTextViewActivitySaleTip.setText(b ? "活动模式已可发布" : "活动模式已可发布，请勾选。");
                    mTextViewActivitySaleTip.setTextColor(getResources().getColor(R.color.red));
                } else {
                    mTextViewActivitySaleTip.setText("点击编辑活动模式");
                    mTextViewActivitySaleTip.setTextColor(getResources().getColor(R.color.red_coupons));
                }
            }
        });

        // When the finger lifts off the pre-sale header, a merchant without the auth gets the
        // apply dialog and the box is cleared. Returning false lets the header still handle the
        // touch.
        mExpansionHeaderPreSale.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (!LauncherActivity.merchantModel.getContent().getAuthList().contains("6")
                                && !LauncherActivity.merchantModel.getContent().getAuthList().contains("8")) {

                            new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                    .title("你的店铺不能发布预售商品")
                                    .content("你可以申请“要约认证”或者“盯窗认证”以获得发布预售商品资格。")
                                    .positiveText("前去申请")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            startActivity(new Intent(ReleaseCommodityActivityNew.this, AuthManagerActivity.class));
                                        }
                                    })
                                    .show();
                            mCheckBoxPreSale.setChecked(false);
                        }
                        break;
                }
                return false;
            }
        });

        // When a panel expands, post waits for layout before scrolling to the panel. getTop is
        // measured from the parent, so the outer container, the expansion group and the panel
        // container tops are added up; for example, 300, 40 and 520 scroll to 860.
        mExpansionLayoutActivitySale.addListener(new ExpansionLayout.Listener() {
            @Override
            public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                if (expanded) {
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.smoothScrollTo(0, getExpansionLayoutTop() + mLinearLayoutContainerActivitySale.getTop());
                        }
                    });
                }
            }
        });
        mExpansionLayoutOnSale.addListener(new ExpansionLayout.Listener() {
            @Override
            public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                if (expanded) {
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.smoothScrollTo(0, getExpansionLayoutTop() + mLinearLayoutContainerOnSale.getTop());
                        }
                    });
                }
            }
        });
        mExpansionLayoutPreSale.addListener(new ExpansionLayout.Listener() {
            @Override
            public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                if (expanded) {
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.smoothScrollTo(0, getExpansionLayoutTop() + mLinearLayoutContainerPreSale.getTop());
                        }
                    });
                }
            }
        });
        mExpansionLayoutGroupPurchase.addListener(new ExpansionLayout.Listener() {
            @Override
            public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                if (expanded) {
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.smoothScrollTo(0, getExpansionLayoutTop() + mLinearLayoutContainerGroupSale.getTop());
                        }
                    });
                }
            }
        });

        // Opens the system picker at level one by asking for parent "0".
        mRelativeLayoutSystemType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProcessingDialog.show();
                mIsDoSystemType = true;
                mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", "0");
            }
        });

        mRelativeLayoutSystemType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Level two needs a first level and loads the children of mSystemTypeId.
                if (mSystemTypeId == 0) {
                    ToastUtil.showToast("请先选择一级分类");
                    return;
                }
                mProcessingDialog.show();
                mIsDoSystemType = false;
                mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", mSystemTypeId + "");
            }
        });

        // Opens the custom picker at main level by asking for parent "0".
        mRelativeLayoutCustomType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProcessingDialog.show();
                mIsDoCustomType = true;
                mCustomTypePresenter.getCustomType(LauncherActivity.userBean.content.merchantID, "0");
            }
        });

        mRelativeLayoutCustomType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sub categories need a chosen main category, whose id becomes the parent in the
                // request.
                if (mCustomTypeId == 0) {
                    ToastUtil.showToast("请先选择自定义主分类");
                    return;
                }
                mProcessingDialog.show();
                mIsDoCustomType = false;
                mCustomTypePresenter.getCustomType(LauncherActivity.userBean.content.merchantID, mCustomTypeId + "");
            }
        });

        mRelativeLayoutMerchantMonitoring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Monitoring is gated by the same "6" or "8" auth check before the list is
                // fetched.
                if (!LauncherActivity.merchantModel.getContent().getAuthList().contains("6")
                        && !LauncherActivity.merchantModel.getContent().getAuthList().contains("8")) {
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .title("你的店铺没有监控可选")
                            .content("你的店铺暂未开通盯窗认证安装监控功能，你可申请“要约认证”或“盯窗认证”以获得安装资格。")
                            .positiveText("前去申请")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startActivity(new Intent(ReleaseCommodityActivityNew.this, AuthManagerActivity.class));
                                }
                            })
                            .show();
                    return;
                }
                mProcessingDialog.show();
                mGetMerchantMonitoringPresenter.getMerchantMonitoring();
            }
        });

        mLinearLayoutGoodsDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens EditDetailActivity with type 5 and the current description; the result
                // comes back in onActivityResult under request code 1024. The production standard
                // below uses type 6 and code 1025.
                int INTENT_TYPE = 5;
                Intent intent = EditDetailActivity.newIntent(ReleaseCommodityActivityNew.this, INTENT_TYPE, mGoodsDescriptionString);
                startActivityForResult(intent, 1024);
            }
        });
        mLinearLayoutGuiFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int INTENT_TYPE = 6;
                Intent intent = EditDetailActivity.newIntent(ReleaseCommodityActivityNew.this, INTENT_TYPE, mProductionStandardString);
                startActivityForResult(intent, 1025);
            }
        });

        mTextViewRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCommon();
            }
        });

        // Fetches existing details only when editing and not restoring, because the restore dialog
        // handles that case itself.
        if (mCommodityDetailsKeyID != 0 && !mIsRestore) {
            mProcessingDialog.show();
            mGetNewGoodsDetailsPresenter.getNewGoodsDetails(mCommodityDetailsKeyID, 0, 0);
        }
    }

    /**
     * Offset of the expansion group inside the scroll content, used as the base when scrolling to
     * a panel.
     */
    private int getExpansionLayoutTop() {
        return mLinearLayoutContainer.getTop() + mExpansionViewGroupContainer.getTop();
    }

    /**
     * Builds and sends the release request once checkValid passes. Each checked mode becomes a
     * ReleaseCommodityModel, and the list is serialized to JSON and Base64-encoded into the
     * GoodsModelList field of the common info model. The common model is then turned into JSON and
     * read back as a HashMap of strings, so the presenter receives flat key-value pairs.
     */
    private void saveCommon() {
        if (checkValid()) {
            mProcessingDialog.show();
            List<ReleaseCommodityModel> releaseCommodityModels = new ArrayList<>();
            if (mCheckBoxOnSale.isChecked()) {
                ReleaseCommodityModel releaseCommodityModel1 = new ReleaseCommodityModel();
                releaseCommodityModel1.setSaleType(1);
                releaseCommodityModel1.setSelectTypeList(getSelectedTypeListString());
                releaseCommodityModel1.setRule(mReleaseOnSaleFragment.getReleaseModel().getRule());
                releaseCommodityModel1.setExpress(mReleaseOnSaleFragment.getReleaseModel().getExpress());
                releaseCommodityModel1.setSpecificationListString(mReleaseOnSaleFragment.getReleaseModel().getSpecificationListString());
                // GoodsId and the key id are sent only when mCommodityContentGroupModel exists.
                // That holds after a details load, after a restore, or after any
                // onSaveInstanceState call, since getCommodityContentGroupModel creates the model.
                if (mCommodityContentGroupModel != null) {
                    releaseCommodityModel1.setGoodsId(mReleaseOnSaleFragment.getReleaseModel().getGoodsId());
                }
                releaseCommodityModels.add(releaseCommodityModel1);
            }

            if (mCheckBoxPreSale.isChecked()) {
                ReleaseCommodityModel releaseCommodityModel1 = new ReleaseCommodityModel();
                releaseCommodityModel1.setSaleType(2);
                releaseCommodityModel1.setSelectTypeList(getSelectedTypeListString());
                releaseCommodityModel1.setRule(mReleasePreSaleFragment.getReleaseModel().getRule());
                releaseCommodityModel1.setPreSaleLastDate(mReleasePreSaleFragment.getReleaseModel().getPreSaleLastDate());
                releaseCommodityModel1.setDeliveryMode(mReleasePreSaleFragment.getReleaseModel().getDeliveryMode());
                releaseCommodityModel1.setBuyPreDate(mReleasePreSaleFragment.getReleaseModel().getBuyPreDate());
                releaseCommodityModel1.setDuration(mReleasePreSaleFragment.getReleaseModel().getDuration());
                releaseCommodityModel1.setPrePayPercentOrPeopleNum(mReleasePreSaleFragment.getReleaseModel().getPrePayPercent());
                releaseCommodityModel1.setExpress(mReleasePreSaleFragment.getReleaseModel().getExpress());
                releaseCommodityModel1.setSpecificationListString(mReleasePreSaleFragment.getReleaseModel().getSpecificationListString());
                if (mCommodityContentGroupModel != null) {
                    releaseCommodityModel1.setGoodsId(mReleasePreSaleFragment.getReleaseModel().getGoodsId());
                }
                releaseCommodityModels.add(releaseCommodityModel1);
            }

            if (mCheckBoxGroupPurchase.isChecked()) {
                ReleaseCommodityModel releaseCommodityModel1 = new ReleaseCommodityModel();
                releaseCommodityModel1.setSaleType(3);
                releaseCommodityModel1.setSelectTypeList(getSelectedTypeListString());
                releaseCommodityModel1.setRule(mReleaseGroupPurchaseFragment.getReleaseModel().getRule());
                releaseCommodityModel1.setPrePayPercentOrPeopleNum(mReleaseGroupPurchaseFragment.getReleaseModel().getGroupPeopleNum());
                releaseCommodityModel1.setExpress(mReleaseGroupPurchaseFragment.getReleaseModel().getExpress());
                releaseCommodityModel1.setSpecificationListString(mReleaseGroupPurchaseFragment.getReleaseModel().getSpecificationListString());
                if (mCommodityContentGroupModel != null) {
                    releaseCommodityModel1.setGoodsId(mReleaseGroupPurchaseFragment.getReleaseModel().getGoodsId());
                }
                releaseCommodityModels.add(releaseCommodityModel1);
            }

            if (mCheckBoxActivitySale.isChecked()) {
                ReleaseCommodityModel releaseCommodityModel1 = new ReleaseCommodityModel();
                releaseCommodityModel1.setSaleType(4);
                releaseCommodityModel1.setSelectTypeList(getSelectedTypeListString());
                releaseCommodityModel1.setRule(mReleaseActivitySaleFragment.getReleaseModel().getRule());
                releaseCommodityModel1.setExpress(mReleaseActivitySaleFragment.getReleaseModel().getExpress());
                releaseCommodityModel1.setSpecificationListString(mReleaseActivitySaleFragment.getReleaseModel().getSpecificationListString());
                releaseCommodityModel1.setActivityStartTime(mReleaseActivitySaleFragment.getReleaseModel().getActivityStartTime());
                releaseCommodityModel1.setActivityEndTime(mReleaseActivitySaleFragment.getReleaseModel().getActivityEndTime());
                releaseCommodityModel1.setActivityAdImg(mReleaseActivitySaleFragment.getReleaseModel().getActivityAdImg());
                releaseCommodityModel1.setActivityConsumeTime(mReleaseActivitySaleFragment.getReleaseModel().getActivityConsumeTime());
                releaseCommodityModel1.setCanRetreat(mReleaseActivitySaleFragment.getReleaseModel().getCanRetreat());
                releaseCommodityModel1.setSweepGoodsTag(mReleaseActivitySaleFragment.getReleaseModel().getSweepGoodsTag());
                releaseCommodityModel1.setActivityLimit(mReleaseActivitySaleFragment.getReleaseModel().getActivityLimit());
                if (mCommodityContentGroupModel != null) {
                    releaseCommodityModel1.setGoodsId(mReleaseActivitySaleFragment.getReleaseModel().getGoodsId());
                }
                releaseCommodityModels.add(releaseCommodityModel1);
            }
            Gson gson1 = new Gson();
            String json = gson1.toJson(releaseCommodityModels);

            ReleaseCommodityCommonInfoModel releaseCommodityCommonInfoModel = new ReleaseCommodityCommonInfoModel();
            releaseCommodityCommonInfoModel.setGoodsName(mEditTextGoodsName.getText().toString().trim());
            releaseCommodityCommonInfoModel.setGoodsVideoURL(mPostVideoFragment.getVideUrl());
            releaseCommodityCommonInfoModel.setGoodsImgs(mUploadMuchPicFragment.getPicUrls());
            releaseCommodityCommonInfoModel.setDescription(mGoodsDescriptionString);
            releaseCommodityCommonInfoModel.setShengChanGuiFan(mProductionStandardString);
            releaseCommodityCommonInfoModel.setTypeID(mSystemTypeId);
            releaseCommodityCommonInfoModel.setTypeID2(mSystemTypeId2);
            releaseCommodityCommonInfoModel.setMTypeID(mCustomTypeId);
            releaseCommodityCommonInfoModel.setMTypeID2(mCustomTypeId2);
            releaseCommodityCommonInfoModel.setNongYeBaoDan(mBaoDanFragment.authInsuranceActivityAdapter.getPolicyListJsonString());
            releaseCommodityCommonInfoModel.setSelectTypeList(getSelectedTypeListString());
            releaseCommodityCommonInfoModel.setCorrespondingMonitoring(mMorningId);
            releaseCommodityCommonInfoModel.setGoodsModelList(Base64Util.encodeData(json));

            // IsActivity is 1 when the activity box is checked and 0 otherwise.
            releaseCommodityCommonInfoModel.setIsActivity(mCheckBoxActivitySale.isChecked() ? 1 : 0);

            List<String> tags = mTagGroup.getTags();
            if (tags.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < tags.size(); i++) {
                    stringBuilder.append(tags.get(i));
                    if (i < tags.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
                releaseCommodityCommonInfoModel.setTags(stringBuilder.toString());
            }

            if (mCommodityContentGroupModel != null) {
                releaseCommodityCommonInfoModel.setCommodityDetailsKeyID(mCommodityDetailsKeyID);
            }

            Gson gson2 = new Gson();
            String json2 = gson2.toJson(releaseCommodityCommonInfoModel);

            LLog.d(TAG, "ReleaseCommodityCommonInfoModel : " + json2);

            // Reading the JSON back through a HashMap<String, String> TypeToken turns each
            // top-level field into a string entry for the request.
            HashMap<String, String> stringMap = gson2.fromJson(json2, new TypeToken<HashMap<String, String>>() {
            }.getType());
            mSaveDetailsInfoWithIdPresenter.saveCommodityDetailsInfo(stringMap);
        }
    }

    /**
     * Joins the numbers of the checked modes; for example, on sale and activity give "1,4,", which
     * the trailing-comma trim turns into "1,4". With nothing checked the result is the empty
     * string.
     */
    @NonNull
    private String getSelectedTypeListString() {
        String string = "";
        string += (mCheckBoxOnSale.isChecked() ? "1," : "");
        string += (mCheckBoxPreSale.isChecked() ? "2," : "");
        string += (mCheckBoxGroupPurchase.isChecked() ? "3," : "");
        string += (mCheckBoxActivitySale.isChecked() ? "4," : "");
        if (string.length() > 0) {
            string = string.substring(0, string.length() - 1);
        }
        return string;
    }

    /**
     * Checks the form in a fixed order and shows a toast for the first failure only. The order is:
     * name present and at most 40 characters, no video upload running, at least one picture, at
     * least one sale mode, both system levels chosen, a custom sub whenever a custom main is set,
     * and a description. The custom categories may be left entirely unset.
     */
    private boolean checkValid() {
        boolean isValid = false;
        if (TextUtils.isEmpty(mEditTextGoodsName.getText().toString()) || mEditTextGoodsName.getText().toString().length() > 40) {
            ToastUtil.showToast("请检查商品名称");
        } else if (isVideoUploading) {
            uploadingVideoTip();
        } else if (TextUtils.isEmpty(mUploadMuchPicFragment.getPicUrls())) {
            ToastUtil.showToast("请上传商品图片");
        } else if (!mCheckBoxOnSale.isChecked() && !mCheckBoxPreSale.isChecked() && !mCheckBoxGroupPurchase.isChecked() && !mCheckBoxActivitySale.isChecked()) {
            ToastUtil.showToast("至少发布一种销售模式");
        } else if (mSystemTypeId == 0 || mSystemTypeId2 == 0) {
            ToastUtil.showToast("请选择商品分类");
        } else if (mCustomTypeId != 0 && mCustomTypeId2 == 0) {
            ToastUtil.showToast("请选择自定义子分类");
        } else if (!mIsDetailEdited) {
            ToastUtil.showToast("请编辑商品详情");
        } else {
            isValid = true;
        }

        return isValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of the editor keeps the
        // previous text.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1024:
                    // An empty returned description marks the detail as not edited again, which
                    // makes checkValid block release.
                    mGoodsDescriptionString = data.getStringExtra("exrea_detail_content");
                    if (TextUtils.isEmpty(mGoodsDescriptionString)) {
                        mTextViewGoodsDetailTip.setText("未编辑（必填）");
                        mIsDetailEdited = false;
                    } else {
                        mTextViewGoodsDetailTip.setText("已编辑");
                        mIsDetailEdited = true;
                    }
                    break;
                case 1025:
                    mProductionStandardString = data.getStringExtra("exrea_detail_content");
                    if (TextUtils.isEmpty(mProductionStandardString)) {
                        mTextViewGuiFanTip.setText("未编辑(选填)");
                        mIsProductionStandardEdited = false;
                    } else {
                        mTextViewGuiFanTip.setText("已编辑");
                        mIsProductionStandardEdited = true;
                    }
                    break;
                // Request code 1026 carries a rule text. The "type" extra, 1 to 4, picks which
                // sale-mode fragment receives it, and other values are ignored.
                case 1026:
                    int type = data.getIntExtra("type", 0);
                    String rule = data.getStringExtra("exrea_detail_content");
                    switch (type) {
                        case 1:
                            mReleaseOnSaleFragment.setRuleString(rule);
                            break;
                        case 2:
                            mReleasePreSaleFragment.setRuleString(rule);
                            break;
                        case 3:
                            mReleaseGroupPurchaseFragment.setRuleString(rule);
                            break;
                        case 4:
                            mReleaseActivitySaleFragment.setRuleString(rule);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Asks whether to cancel the running video upload. Confirming cancels it and closes the
     * screen; the other button leaves both running.
     */
    private void uploadingVideoTip() {
        new MaterialDialog.Builder(this)
                .title("视频正在上传")
                .content("是否取消？")
                .positiveText("取消上传")
                .negativeText("继续")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPostVideoFragment.cancelUploadVideo();
                        finish();
                    }
                })
                .show();
    }

    /**
     * Does not call super. Leaving goes through uploadingVideoTip, or through a confirmation
     * dialog that ends in finishActivity.
     */
    @Override
    public void onBackPressed() {
        if (isVideoUploading) {
            uploadingVideoTip();
        } else {
            new MaterialDialog.Builder(this)
                    .title("确认退出编辑")
                    .content("确认要退出商品详情编辑页面吗？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finishActivity();
                        }
                    })
                    .show();
        }
    }

    /**
     * Detaches every presenter created in initPresenter and unbinds the ButterKnife views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGoodsSystemTypePresenter.detachPresenter();
        mCustomTypePresenter.detachPresenter();
        mDelAndAddCustomTypePresenter.detachPresenter();
        mGetMerchantMonitoringPresenter.detachPresenter();
        mSaveDetailsInfoWithIdPresenter.detachPresenter();
        mGetNewGoodsDetailsPresenter.detachPresenter();
        mServiceInfosPresenter.detachPresenter();
        unbinder.unbind();
    }

    /**
     * Called by PostVideoFragment to report whether an upload is running.
     */
    @Override
    public void isVideoUploading(boolean isVideoUploading) {
        this.isVideoUploading = isVideoUploading;
    }

    @Override
    public void onVideoUploadingSuccess(String videoUrl) {

    }

    /**
     * Closes the screen; the exit and reset dialogs use it.
     */
    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Called with the sale type when that fragment's form becomes valid. It updates the tip to say
     * whether the box is already checked; types outside 1 to 4 do nothing.
     */
    @Override
    public void onCheckValidSuccess(int type) {
        switch (type) {
            case 1:
                if (mCheckBoxOnSale.isChecked()) {
                    mTextViewOnSaleTip.setText("现售模式已可发布");
                } else {
                    mTextViewOnSaleTip.setText("现售模式已可发布，请勾选。");
                }
                mTextViewOnSaleTip.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                if (mCheckBoxPreSale.isChecked()) {
                    mTextViewPreSaleTip.setText("预售模式已可发布");
                } else {
                    mTextViewPreSaleTip.setText("预售模式已可发布，请勾选。");
                }
                mTextViewPreSaleTip.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3:
                if (mCheckBoxGroupPurchase.isChecked()) {
                    mTextViewGroupPurchaseTip.setText("团购模式已可发布");
                } else {
                    mTextViewGroupPurchaseTip.setText("团购模式已可发布，请勾选。");
                }
                mTextViewGroupPurchaseTip.setTextColor(getResources().getColor(R.color.black));
                break;
            case 4:
                if (mCheckBoxActivitySale.isChecked()) {
                    mTextViewActivitySaleTip.setText("活动模式已可发布");
                } else {
                    mTextViewActivitySaleTip.setText("活动模式已可发布，请勾选。");
                }
                mTextViewActivitySaleTip.setTextColor(getResources().getColor(R.color.red));
                break;
        }
    }

    /**
     * Called when a sale-mode form fails validation. It resets the tip and unchecks the box, which
     * also runs that box's change listener if it was checked.
     */
    @Override
    public void onCheckValidFailure(int type) {
        switch (type) {
            case 1:
                mTextViewOnSaleTip.setText("点击编辑现售模式");
                mTextViewOnSaleTip.setTextColor(getResources().getColor(R.color.gray));
                mCheckBoxOnSale.setChecked(false);
                break;
            case 2:
                mTextViewPreSaleTip.setText("点击编辑预售模式");
                mTextViewPreSaleTip.setTextColor(getResources().getColor(R.color.gray));
                mCheckBoxPreSale.setChecked(false);
                break;
            case 3:
                mTextViewGroupPurchaseTip.setText("点击编辑团购模式");
                mTextViewGroupPurchaseTip.setTextColor(getResources().getColor(R.color.gray));
                mCheckBoxGroupPurchase.setChecked(false);
                break;
            case 4:
                mTextViewActivitySaleTip.setText("点击编辑活动模式");
                mTextViewActivitySaleTip.setTextColor(getResources().getColor(R.color.red_coupons));
                mCheckBoxActivitySale.setChecked(false);
                break;
        }
    }

    /**
     * Turns off nested scrolling of the outer scroll view while a specification dialog is shown
     * and turns it back on afterward. View.setNestedScrollingEnabled exists from API 21, which is
     * why the version is checked.
     */
    @Override
    public void onSpecificationDialogShow(boolean isShow) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mScrollView.setNestedScrollingEnabled(!isShow);
        }
    }
}
