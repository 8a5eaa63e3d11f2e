package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import co.lujun.androidtagview.TagContainerLayout;
import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GoodsCustomModel;
import com.alrezo.tornado.presenter.CustomTypePresenter;
import com.alrezo.tornado.presenter.Del_AddCustomTypePresenter;
import com.alrezo.tornado.presenter.GetFreightManagementDetailInfoPresenter;
import com.alrezo.tornado.presenter.GetFreightManagementListPresenter;
import com.alrezo.tornado.presenter.GetMerchantMonitoringPresenter;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.tornado.presenter.GoodsSystemTypePresenter;
import com.alrezo.tornado.presenter.SaveCommodityDetailsInfoPresenter;
import com.alrezo.tornado.presenter.SaveDraftPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate.EditTemplateFragment;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.TemplateTitleBar;
import java.util.Date;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.contract.Del_AddCustomTypeView;
import com.alrezo.tornado.contract.GetFreightManagementDetailInfoView;
import com.alrezo.tornado.contract.GetFreightManagementListView;
import com.alrezo.tornado.contract.GetMerchantMonitoringView;
import com.alrezo.tornado.contract.GetNewGoodsDetailsView;
import com.alrezo.tornado.contract.SaveCommodityDetailsInfoView;
import com.alrezo.tornado.contract.SaveDraftView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.AddCustomModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.MerchantMonitoringModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.SaveDraftModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.AddGoodsCustomFragment;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate.EditTemplateActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import butterknife.BindView;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.model.bean.BillingMethodModel;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.model.bean.ReleasePolicyModel;
import java.util.Arrays;
import android.Manifest;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.commoditytemplate.CommodityTemplateActivity;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.web.WebViewActivity;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import java.io.File;
import java.util.HashMap;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import co.lujun.androidtagview.TagView;
import com.alrezo.tornado.uiv2.seller.auth.AuthListActivity;
import java.util.HashSet;
import java.util.Set;
import android.app.Activity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import com.alrezo.tornado.model.bean.ReleaseCommodityCommonInfoModel;
import com.alrezo.tornado.model.bean.ReleaseCommodityModel;
import com.alrezo.tornado.utils.Base64Util;






/**
 * The video fragment and the four sale-mode fragments report back through the overridden methods
 * near the end of the class. They pass upload state, whether a mode validated, wholesale and
 * recommended badges and specification dialog visibility, and they read back the commodity key id
 * and the freight template id.
 */
public class ReleaseCommodityActivityNew extends BaseImmersionActivity implements PostVideoFragment.Callbacks, ReleaseModelCallbacks {
    private static final String TAG = ReleaseCommodityActivityNew.class.getSimpleName();

    /**
     * Bundle key under which onSaveInstanceState stores the serialized snapshot. The restore
     * dialog in onCreate reads it back with getSerializable, so both sides must use this same key.
     */
    private static final String COMMODITY_CONTENT_GROUP_MODEL = "commodity_content_group_model";
    private static final String COMMODITY_CONTENT_GROUP_MODEL_JSON = "commodity_content_group_model_json";
    /**
     * Intent extra carrying the commodity key id. newIntent(Context) writes 0, and throughout the
     * class 0 means a new commodity rather than an edit of an existing one.
     */
    private static final String EXTRA_COMMODITY_DETAIL_KEY_ID = "extra_commodity_detail_key_id";


    /**
     * When true, onPause writes a draft snapshot to FengSettings. onResume sets it on every
     * resume. It is cleared after a successful publish, after a reset, and when the user leaves
     * without ticking the save box, so those exits leave no draft behind.
     */
    private boolean mNeedSave;
    /**
     * Set only when the activity is recreated from a saved bundle. It suppresses the local-draft
     * offer and the automatic detail load at the end of initClick. It is also the only case in
     * which onResume starts the once-a-minute save loop.
     */
    private boolean mIsRestore;

    /**
     * checkValid refuses both publishing and preview until this is true. It follows whether the
     * detail text, from the editor result or from loaded data, is non-empty.
     */
    private boolean mIsDetailEdited;

    private MyLoadingDialog mMyLoadingDialog;

    private PostVideoFragment mPostVideoFragment;
    /**
     * Mirrors the video fragment's upload state through isVideoUploading(boolean). While it is
     * true, Back and checkValid show the cancel-upload dialog instead of going on.
     */
    private boolean isVideoUploading;
    private BaoDanFragment mBaoDanFragment;

    /**
     * Each of the four sale-mode fragments is created in initView with its sale-type code: 1 on
     * sale, 2 pre-sale, 3 group purchase, 4 activity. The same codes are used in saleType
     * switches, in selectTypeList strings and in the fragment callbacks.
     */
    private ReleaseSaleTypeMergeFragment mReleaseGroupPurchaseFragment;

    private ReleaseSaleTypeMergeFragment mReleasePreSaleFragment;

    private ReleaseSaleTypeMergeFragment mReleaseOnSaleFragment;

    private ReleaseSaleTypeMergeFragment mReleaseActivitySaleFragment;

    /**
     * onActivityResult and the template chooser use the literal values 1022, 1023 and 2014 rather
     * than these names. Changing a constant here alone would therefore not change which branch
     * handles a result.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1022;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 1023;
    private static final int REQUEST_CODE_CREATE_TEMPLATE = 2014;

    /**
     * Index, in mGoodsCustomModel's list, of the custom category whose deletion is in flight.
     * DelCustomTypeSuccess reads it to find the row to remove, so the list must not change between
     * the confirm click and the server reply.
     */
    private int mActionPosition;


    /**
     * Snapshot of all edited data. On a fresh screen it stays null until
     * getCommodityContentGroupModel creates it lazily. It can also come from the server when
     * editing, or from saved state or a local draft. initData assumes it is non-null, and
     * getSaveCommon sends goods ids and the key id only when it is non-null.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;

    /**
     * Message code of the auto-save loop. Two other places remove it by the literal 128, so the
     * value and those calls must stay in step.
     */
    private static final int WHAT_SAVE_TEMP_DATA = 128;
    // Saves the edited data locally once a minute
    private Handler mHandler = new Handler() {
        // Each message writes a fresh snapshot and re-posts itself 60 000 ms later. Once started,
        // the loop keeps running until removeMessages or the removeCallbacksAndMessages call in
        // onDestroy stops it. The handler is built while the activity is constructed, so its
        // messages run on that thread's looper, where the views can be read.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_SAVE_TEMP_DATA:
                    FengSettings.setReleaseCommodityTemp(getCommodityContentGroupModel());
                    mHandler.sendEmptyMessageDelayed(WHAT_SAVE_TEMP_DATA, 60 * 1000);
                    break;

            }
        }
    };

    /**
     * initPresenter builds these presenters with anonymous views. onDestroy calls detachPresenter
     * on all of them except the custom-type and system-type presenters.
     */
    private Del_AddCustomTypePresenter mDelAndAddCustomTypePresenter;
    private CustomTypePresenter mCustomTypePresenter;
    private GetFreightManagementListPresenter mGetFreightManagementListPresenter;
    private GetFreightManagementDetailInfoPresenter mGetFreightManagementDetailInfoPresenter;
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
    private GetMerchantMonitoringPresenter mGetMerchantMonitoringPresenter;
    private ServiceInfosPresneter mServiceInfosPresenter;
    private GoodsSystemTypePresenter mGoodsSystemTypePresenter;

    private SaveCommodityDetailsInfoPresenter mSaveDetailsInfoWithIdPresenter;
    private SaveDraftPresenter mSaveDraftPresenter;

    private boolean mIsProductionStandardEdited;
    /**
     * True while the system category dialog shows, or is about to show, the first level. The
     * single onSuccess of the presenter reads it to choose the title, the preselected row, and
     * whether a tap drills down or only selects.
     */
    private boolean mIsDoSystemType;
    /**
     * Plays the same role for the custom category dialog: true means the main-category list, false
     * the sub-category list. It also picks the neutral button label and decides whether the delete
     * prompt mentions child categories.
     */
    private boolean mIsDoCustomType;
    /**
     * Raw detail text returned by EditDetailActivity under request 1024. It is handed back to the
     * editor on the next open and sent unchanged as the description.
     */
    private String mGoodsDescriptionString;
    private String mProductionStandardString;
    /**
     * 0 for a new commodity. Restoring from saved state or from a draft replaces the intent value
     * with the key id stored in the snapshot, so saving targets the same commodity.
     */
    private int mCommodityDetailsKeyID;
    /**
     * Chosen freight template id, 0 for none. saveDefaultExpress sets it and the clear icon resets
     * it. finishThis compares it with an event's extend string to refresh the summary after that
     * template is edited.
     */
    private int mSetFreightManagementKeyId;
    /**
     * Custom main and sub category ids, 0 when unset. checkValid allows both to be 0 but rejects a
     * main id without a sub id.
     */
    private int mCustomTypeId;
    private int mCustomTypeId2;
    /**
     * System category ids for the two levels. Both must be non-zero to pass checkValid, and level
     * two can only be opened once level one is set.
     */
    private int mSystemTypeId;
    private int mSystemTypeId2;
    /**
     * Key id of the monitoring entry picked in the monitoring dialog, 0 if none. It is saved as
     * correspondingMonitoring in both the draft and the publish map.
     */
    private int mMorningId;

    private CustomTypeAdapter mCustomTypeAdapter;
    /**
     * Last custom-category list received. Before the dialog is shown a null is appended to its
     * content list, so the size checks below count that extra slot: a size of 1 means there are no
     * real categories.
     */
    private GoodsCustomModel mGoodsCustomModel;
    /**
     * Pending selections carried across level switches in both category dialogs. In the system
     * dialog they remember the parent and child to preselect after going back a level. In the
     * custom dialog they hold the main and sub rows currently ticked. Cancelling or confirming the
     * custom dialog resets both to 0.
     */
    private int mTempParentTypeId;
    private int mTempParentTypeId2;

    /**
     * initViews binds these view references with findViewById. Every method that touches them
     * relies on initViews having run right after setContentView.
     */
    BGASortableNinePhotoLayout mSelectPhotoLayout;
    TagContainerLayout mTagGroup;
    MaterialEditText mEditTextTags;
    Button mButtonAddTag;

    EditText mEditTextGoodsName;

    RelativeLayout mRelativeLayoutSystemType1;
    RelativeLayout mRelativeLayoutCustomType1;
    RelativeLayout mRelativeLayoutSystemType2;
    RelativeLayout mRelativeLayoutCustomType2;
    RelativeLayout mRelativeLayoutMerchantMonitoring;
    RelativeLayout mRelativeLayoutDefaultExpress;

    TextView mTextViewSystemType1;
    TextView mTextViewCustomType1;
    TextView mTextViewSystemType2;
    TextView mTextViewCustomType2;
    TextView mTextViewMerchantMonitoring;
    TextView mTextViewDefaultExpress;
    TextView mTextViewGoodsDetailTip;


    LinearLayout mLinearLayoutDefaultExpressRight;
    LinearLayout mLinearLayoutGoodsDetail;
    LinearLayout mLinearLayoutGuiFan;
    TextView mTextViewGuiFanTip;
    TextView mTextViewDefaultExpressInfo;
    FrameLayout mFrameLayoutBaoDanContent;
    FrameLayout mFrameLayoutVideoContent;

    AppCompatButton mButtonEditExpress;
    ImageView mImageViewDefaultExpress;
    ImageView mImageViewMonitoring;
    ImageView mImageViewSelfClearDefaultExpress;
    ImageView mImageViewSystemType1;
    ImageView mImageViewCustomType1;
    ImageView mImageViewSystemType2;
    ImageView mImageViewCustomType2;


    //第一部分文字说明
    TextView mTextViewGoodsId;
    TextView mTextViewImageTitleAndTip;
    TextView mTextViewLabelTitleAndTip;
    //=================
    NestedScrollView mScrollView;
    LinearLayout mLinearLayoutContainer;
    View mViewTitleBackground;

    TemplateTitleBar mTemplateBlurTitle;
    Button mTextViewRelease;

    //售卖方式
    TextView mTextViewSaleTypeTitleAndTip;
    ExpansionsViewGroupLinearLayout mExpansionViewGroupContainer;

    LinearLayout mLinearLayoutContainerOnSale;
    TextView mTextViewOnSaleTip;
    CheckBox mCheckBoxOnSale;
    FrameLayout mOnSalePatternContainer;
    ExpansionLayout mExpansionLayoutOnSale;
    AppCompatImageView mHeaderIndicatorOnSale;
    TextView mTextViewOnSaleCount;
    ImageView mImageViewContainWholesaleOnSale;
    ImageView mImageViewRecommendOnSale;

    LinearLayout mLinearLayoutContainerGroupSale;
    TextView mTextViewGroupPurchaseTip;
    CheckBox mCheckBoxGroupPurchase;
    FrameLayout mGroupPurchasePatternContainer;
    ExpansionLayout mExpansionLayoutGroupPurchase;
    AppCompatImageView mHeaderIndicatorGroupPurchase;
    TextView mTextViewGroupSaleCount;
    ImageView mImageViewContainWholesaleGroupSale;
    ImageView mImageViewRecommendGroupSale;

    LinearLayout mLinearLayoutContainerPreSale;
    TextView mTextViewPreSaleTip;
    CheckBox mCheckBoxPreSale;
    FrameLayout mPreSalePatternContainer;
    ExpansionLayout mExpansionLayoutPreSale;
    ExpansionHeader mExpansionHeaderPreSale;
    AppCompatImageView mHeaderIndicatorPreSale;

    TextView mTextViewPreSaleCount;
    ImageView mImageViewContainWholesalePreSale;
    ImageView mImageViewRecommendPreSale;

    LinearLayout mLinearLayoutContainerActivitySale;
    TextView mTextViewActivitySaleTip;
    CheckBox mCheckBoxActivitySale;
    FrameLayout mActivitySalePatternContainer;
    ExpansionLayout mExpansionLayoutActivitySale;
    AppCompatImageView mHeaderIndicatorActivitySale;
    TextView mTextViewActivityCount;
    ImageView mImageViewContainWholesaleActivitySale;
    ImageView mImageViewRecommendActivitySale;

    private UpLoadFilePresenter upLoadFilePresenter;

    /**
     * Intent for releasing a brand-new commodity, equivalent to passing key id 0.
     */
    public static Intent newIntent(Context context) {
        return newIntent(context, 0);
    }

    /**
     * Intent for editing the commodity with the given key id. A non-zero id makes initClick load
     * its details, unless state is being restored or a local draft is on offer.
     */
    public static Intent newIntent(Context context, int commodityKeyId) {
        Intent intent = new Intent(context, ReleaseCommodityActivityNew.class);
        intent.putExtra(EXTRA_COMMODITY_DETAIL_KEY_ID, commodityKeyId);
        return intent;
    }

    /**
     * Order matters here. Views are bound, EventBus registered and paddings set; then one of the
     * two restore dialogs may be shown; then presenters are built and initView wires everything.
     * The dialogs' button callbacks only run after onCreate returns, so they can use the loading
     * dialog and presenters created later in this method.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_commodity_new);
        initViews();
        EventBus.getDefault().register(this);
        //改变状态栏高度
        mLinearLayoutContainer.setPadding(0, ImmersionBar.getStatusBarHeight(this)
                + ScreenUtils.dpToPx(this, 45), 0, 0);
        // The title background's height and the container's top padding both equal the status-bar
        // height plus 45 dp, so the scroll content starts just below the title area. Example: a 72
        // px status bar at density 3 gives 72 + 135 = 207 px for both.
        mViewTitleBackground.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this)
                + ScreenUtils.dpToPx(this, 45);
        mCommodityDetailsKeyID = getIntent().getIntExtra(EXTRA_COMMODITY_DETAIL_KEY_ID, 0);
        // Pan mode keeps the layout size fixed when the keyboard opens, and the keyboard starts
        // hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A non-null bundle means the activity was recreated. The user is asked whether to reload
        // the snapshot that onSaveInstanceState stored.
        if (savedInstanceState != null) {
            mIsRestore = true;
            // Any exception while building or showing the dialog is only printed. The screen then
            // stays blank but usable.
            try {
                new MaterialDialog.Builder(this)
                        .content("上次应用意外退出前保存了一些数据，是否恢复？")
                        .cancelable(false)
                        .positiveText("恢复")
                        .negativeText("取消")
                        .negativeColorRes(R.color.gray)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                mMyLoadingDialog.showDialog();
                                // The snapshot also carries the commodity key id, which overrides
                                // the intent value, so a later save targets the same commodity.
                                mCommodityContentGroupModel =
                                        (CommodityContentGroupModel) savedInstanceState
                                                .getSerializable(COMMODITY_CONTENT_GROUP_MODEL);
                                mCommodityDetailsKeyID = mCommodityContentGroupModel.getContent()
                                        .getCommodityDetailsModel().getCommodityDetailsKeyID();
                                initData();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Declining falls back to a fresh server load when editing; for a
                                // new commodity nothing is loaded. Because mIsRestore is true,
                                // initClick skipped its own load, so this is the only load in that
                                // case.
                                if (mCommodityDetailsKeyID != 0) {
                                    //当前为编辑
                                    mMyLoadingDialog.showDialog();
                                    mGetNewGoodsDetailsPresenter.getNewGoodsDetailForEdit(mCommodityDetailsKeyID);
                                }
                            }
                        })
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The draft is offered only when not restoring, so at most one restore dialog appears per
        // creation.
        if (!mIsRestore) {
            if (FengSettings.getReleaseCommodityTemp() != null) {
                try {
                    final CommodityContentGroupModel releaseCommodityTemp = FengSettings.getReleaseCommodityTemp();
                    // The message names the draft, with a placeholder when its name is empty, and
                    // shows its save time. getCommodityContentGroupModel stamped that time into
                    // the snapshot's date.
                    new MaterialDialog.Builder(this)
                            .content("上次退出前保存了一些数据，是否恢复？\n《"
                                    + (
                                    TextUtils.isEmpty(
                                            releaseCommodityTemp.getContent().getCommodityDetailsModel().getGoodsName()
                                    )
                                            ? "无名商品"
                                            : releaseCommodityTemp.getContent().getCommodityDetailsModel().getGoodsName()
                            )
                                    + "》\n" + DateUtils.getTime(new Date(releaseCommodityTemp.getDate())))
                            .cancelable(false)
                            .positiveText("恢复")
                            .negativeText("取消")
                            .negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    mMyLoadingDialog.showDialog();
                                    mCommodityContentGroupModel =
                                            FengSettings.getReleaseCommodityTemp();
                                    mCommodityDetailsKeyID = mCommodityContentGroupModel.getContent()
                                            .getCommodityDetailsModel().getCommodityDetailsKeyID();
                                    initData();
                                    // The stored draft is cleared right after it is loaded. A
                                    // later onPause writes the then-current data back, because
                                    // mNeedSave is true by then.
                                    FengSettings.setReleaseCommodityTemp(null);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // As with the saved-state dialog, initClick skipped its
                                    // initial load because a draft existed at that moment, so
                                    // declining must fetch the edit data here.
                                    if (mCommodityDetailsKeyID != 0) {
                                        //当前为编辑
                                        mMyLoadingDialog.showDialog();
                                        mGetNewGoodsDetailsPresenter.getNewGoodsDetailForEdit(mCommodityDetailsKeyID);
                                    }
                                }
                            })
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Presenters must exist before initView runs, because initClick may call
        // mGetNewGoodsDetailsPresenter at its end.
        initPresenter();

        // The scroll view takes focus ahead of its children, so no edit text grabs focus and opens
        // the keyboard on entry.
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);

        // Any touch on the scroll area moves focus to the scroll view and hides the keyboard.
        // Returning false lets the scroll view still handle the gesture.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mScrollView.setFocusable(true);
                mScrollView.setFocusableInTouchMode(true);
                mScrollView.requestFocus();
                InputMethodManager imm =
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                if(imm != null) {
                    imm.hideSoftInputFromWindow(mScrollView.getWindowToken(), 0);
                }
                return false;
            }
        });

        initView();
        // All Back handling goes through this callback, including the title bar's back icon and
        // the re-dispatch after a video upload is cancelled.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //当视频上传时无法返回
                if (isVideoUploading) {
                    uploadingVideoTip();
                } else {
                    // The checkbox label adds a warning when an older draft exists that ticking
                    // the box would overwrite.
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .title("确认退出编辑").content("确认要退出商品详情编辑页面吗？")
                            .positiveText("退出编辑")
                            .negativeText("取消")
                            .negativeColorRes(R.color.gray)
                            .checkBoxPrompt(
                                    "保存到本地，下次回来继续编辑"
                                            + (FengSettings.getReleaseCommodityTemp() != null ? "(覆盖上次数据)" : ""),
                                    false,
                                    null)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog,
                                                    DialogAction which) {
                                    // Ticking the box stops the timer and writes a final snapshot.
                                    // mNeedSave stays true, so the onPause that follows writes it
                                    // once more with the same data.
                                    if (dialog.isPromptCheckBoxChecked()) {
                                        mHandler.removeMessages(WHAT_SAVE_TEMP_DATA);
                                        FengSettings.setReleaseCommodityTemp(getCommodityContentGroupModel());
                                    } else {
                                        // Not ticking removes any stored draft and clears
                                        // mNeedSave, so onPause does not recreate the draft while
                                        // the activity finishes.
                                        mHandler.removeMessages(WHAT_SAVE_TEMP_DATA);
                                        FengSettings.setReleaseCommodityTemp(null);
                                        mNeedSave = false;
                                    }
                                    finishActivity();
                                }
                            })
                            .show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-save runs only after a restore from saved state; a fresh or draft-restored screen
        // relies on onPause alone. Each resume also re-arms mNeedSave, even after a path that
        // cleared it.
        if (mIsRestore)
            mHandler.sendEmptyMessageDelayed(WHAT_SAVE_TEMP_DATA, 60 * 1000);
        mNeedSave = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole screen is snapshotted through getCommodityContentGroupModel, so the model and
        // everything it holds must stay Serializable.
        outState.putSerializable(COMMODITY_CONTENT_GROUP_MODEL, getCommodityContentGroupModel());
        if (outState != null) {
            // Removing the key the fragment library uses for its saved state stops the fragment
            // manager from recreating the old child fragments. initView adds new instances to each
            // container on every create, and initData restores their content from the snapshot.
            outState.remove("android:support:fragments");
        }
    }

    private boolean isFirstPicture = true;


    /**
     * EventBus 获取推送的消息
     */
    @Subscribe
    public void finishThis(FirstEvent firstEvent) {
        firstEvent.getmMsg().equals("tim_force_offline");
        // Only a template-saved event whose extend string equals the current freight id triggers a
        // reload; for example, id 12 matches extend "12". The reply runs saveDefaultExpress, which
        // redraws the summary with the edited template.
        if (firstEvent.getMsg().equals(EditTemplateFragment.ON_SAVE_TEMPLATE) && !TextUtils.isEmpty(firstEvent.getExtend()) && firstEvent.getExtend().equals(mSetFreightManagementKeyId + "")) {
            //刷新 获取发货模板
            mGetFreightManagementDetailInfoPresenter.getFreightManagementDetailInfo( mSetFreightManagementKeyId);
        }
    }

    /**
     * Each callback built here closes mMyLoadingDialog, so callers show it before firing a request
     * and rely on the reply, success or failure, to hide it.
     */
    private void initPresenter() {
        // A successful publish tells other lists to refresh and discards the draft. A
        // non-cancelable dialog then finishes the activity once it is confirmed.
        mSaveDetailsInfoWithIdPresenter = new SaveCommodityDetailsInfoPresenter(new SaveCommodityDetailsInfoView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast("发布成功，系统审核通过即可售卖！");
                // Five refresh events are posted, one per seller goods state named in the
                // comments. Each subscriber decides on its own whether to reload.
                EventBus.getDefault().post(new FirstEvent("GET_DATA_ON_OFFER_STATE"));//上架
                EventBus.getDefault().post(new FirstEvent("GET_DATA_OFF_SALE_STATE"));//下架 下架商品
                EventBus.getDefault().post(new FirstEvent("GET_DATA_IN_REVIEW_STATE"));//审核
                EventBus.getDefault().post(new FirstEvent("GET_DATA_REMOVE_STH_STATE"));//移除
                EventBus.getDefault().post(new FirstEvent("GET_DATA_REVIEW_FAIL_STATE"));//审核失败

                // stop the pending auto-save of the draft
                mHandler.removeMessages(128);
                // Clearing the draft and mNeedSave keeps onPause, which runs when the activity
                // finishes, from saving the published data as a new draft.
                FengSettings.setReleaseCommodityTemp(null);
                mNeedSave = false;
                new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                        .cancelable(false)
                        .content("发布成功，系统审核通过即可售卖！")
                        .positiveText("明白")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                finishActivity();
                            }
                        })
                        .show();
            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });
        // One presenter serves both category levels. mIsDoSystemType, set just before each
        // request, tells the shared onSuccess which level the reply belongs to. Level one is
        // requested with parent "0", level two with the chosen first-level type id.
        mGoodsSystemTypePresenter = new GoodsSystemTypePresenter(this, new AbstractBaseView<GoodsSystemModel>() {
            @Override
            public void onSuccess(final GoodsSystemModel goodsSystemModel) {
                List<String> systemFirstTitles = new ArrayList<>();
                for (GoodsSystemModel.ContentBean b : goodsSystemModel.getContent()) {
                    systemFirstTitles.add(b.getName());
                }
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ReleaseCommodityActivityNew.this);
                // Preselected row; it stays 0 when no entry matches.
                int indexSelect = 0;
                // On the first level the current category is preselected, then a parent remembered
                // by the back button overrides it and is consumed. Example: going back from a
                // child whose parent is 7 sets mTempParentTypeId to 7, so the row with type id 7
                // is ticked and the field returns to 0.
                if (mIsDoSystemType) {
                    builder.title("行业一级分类");
                    if (mSystemTypeId != 0) {
                        for (int i = 0; i < goodsSystemModel.getContent().size(); i++) {
                            if (mSystemTypeId == goodsSystemModel.getContent().get(i).getTypeID()) {
                                indexSelect = i;
                                break;
                            }
                        }
                    }
                    if (mTempParentTypeId != 0) {
                        for (int i = 0; i < goodsSystemModel.getContent().size(); i++) {
                            if (mTempParentTypeId == goodsSystemModel.getContent().get(i).getTypeID()) {
                                indexSelect = i;
                                mTempParentTypeId = 0;
                                break;
                            }
                        }
                    }
                } else {
                    builder.title("行业二级分类");
                    // On the second level the guard tests the first-level id while the match uses
                    // mSystemTypeId2. A child remembered from a back step then overrides the match
                    // and is consumed.
                    if (mSystemTypeId != 0) {
                        for (int i = 0; i < goodsSystemModel.getContent().size(); i++) {
                            if (mSystemTypeId2 == goodsSystemModel.getContent().get(i).getTypeID()) {
                                indexSelect = i;
                                break;
                            }
                        }
                    }
                    if (mTempParentTypeId2 != 0) {
                        for (int i = 0; i < goodsSystemModel.getContent().size(); i++) {
                            if (mTempParentTypeId2 == goodsSystemModel.getContent().get(i).getTypeID()) {
                                indexSelect = i;
                                mTempParentTypeId2 = 0;
                                break;
                            }
                        }
                    }
                }

                // autoDismiss(false) keeps the dialog open on button presses, so each handler
                // dismisses it explicitly. alwaysCallSingleChoiceCallback makes every row tap
                // reach onSelection at once instead of waiting for a button.
                builder.items(systemFirstTitles)
                        .autoDismiss(false)
                        .cancelable(false)
                        .itemsCallbackSingleChoice(indexSelect, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // On the first level a tap immediately requests the children of
                                // the tapped row and closes this dialog. On the second level a tap
                                // only moves the tick, which the confirm button reads later.
                                // Returning true accepts the tick.
                                if (mIsDoSystemType) {
                                    //二级分类
                                    mMyLoadingDialog.showDialog();
                                    mIsDoSystemType = false;
                                    mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getTypeID() + "", false);
                                    dialog.dismiss();
                                }


                                return true;
                            }
                        })
                        .negativeText("取消")
                        .negativeColorRes(R.color.gray)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(final MaterialDialog dialog, DialogAction which) {
                                // The neutral button is only labelled on the second level, so this
                                // runs from there. It remembers the ticked child's parent and the
                                // child itself, then reloads level one.
                                mMyLoadingDialog.showDialog();
                                mIsDoSystemType = true;
                                mTempParentTypeId = goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getParent();
                                mTempParentTypeId2 = goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getTypeID();
                                mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", "0", false);
                                dialog.dismiss();
                            }
                        });

                if (!mIsDoSystemType) {
                    builder.neutralText("< 一级分类")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Both levels are taken from the ticked child: its parent name
                                    // and id fill level one, and its own name and id fill level
                                    // two.
                                    mTextViewSystemType1.setText(goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getParentName());
                                    mSystemTypeId = goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getParent();
                                    mTextViewSystemType2.setText(goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getName());
                                    mSystemTypeId2 = goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getTypeID();
                                    dialog.dismiss();
                                }
                            });
                }
                // The loading dialog is closed just before the choice dialog appears.
                mMyLoadingDialog.closeDialog();
                builder.alwaysCallSingleChoiceCallback()
                        .show();
            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });
        // Follows the same two-level pattern as the system categories, but with a custom adapter
        // that adds delete and add-new actions. The reply is kept in mGoodsCustomModel so the
        // adapter callbacks and the delete reply can reach it.
        mCustomTypePresenter = new CustomTypePresenter(this, new AbstractBaseView<GoodsCustomModel>() {
            @Override
            public void onSuccess(final GoodsCustomModel goodsCustomModel) {
                mGoodsCustomModel = goodsCustomModel;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ReleaseCommodityActivityNew.this);
                int aDefault = 0;
                // On the main list a remembered main row wins. Otherwise the current main category
                // is ticked and also remembered, so the "子分类 >" button opens its children without
                // a new tap.
                if (mIsDoCustomType) {
                    builder.title("自定义主分类");
                    if (mTempParentTypeId != 0) {
                        for (int i = 0; i < mGoodsCustomModel.getContent().size(); i++) {
                            if (mTempParentTypeId == mGoodsCustomModel.getContent().get(i).getTypeID()) {
                                aDefault = i;
                                mGoodsCustomModel.getContent().get(i).setLocalChecked(true);
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < mGoodsCustomModel.getContent().size(); i++) {
                            if (mGoodsCustomModel.getContent().get(i).getTypeID() == mCustomTypeId) {
                                aDefault = i;
                                mTempParentTypeId = mGoodsCustomModel.getContent().get(i).getTypeID();
                                mGoodsCustomModel.getContent().get(i).setLocalChecked(true);
                                break;
                            }
                        }
                    }
                } else {
                    // On the sub list a remembered sub row wins. Otherwise the current sub
                    // category is ticked, and both pending ids are seeded from it so going back
                    // still knows its parent.
                    builder.title("自定义子分类");
                    if (mTempParentTypeId2 != 0) {
                        for (int i = 0; i < mGoodsCustomModel.getContent().size(); i++) {
                            if (mTempParentTypeId2 == mGoodsCustomModel.getContent().get(i).getTypeID()) {
                                aDefault = i;
                                mGoodsCustomModel.getContent().get(i).setLocalChecked(true);
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < mGoodsCustomModel.getContent().size(); i++) {
                            if (mGoodsCustomModel.getContent().get(i).getTypeID() == mCustomTypeId2) {
                                aDefault = i;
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
                    public void onItemDelete(MaterialDialog dialog, final int index, final GoodsCustomModel.ContentBean item) {
                        // Deletion needs confirmation. The row index is kept in mActionPosition
                        // because the server reply carries no index. For a main category the
                        // prompt warns that its child categories go too.
                        new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                .title("确认删除")
                                .content("确认删除: " + mGoodsCustomModel.getContent().get(index).getName() + (mIsDoCustomType ? "及其子分类" : "") + " 吗？")
                                .positiveText("删除")
                                .negativeText("取消")
                                .negativeColorRes(R.color.gray)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        mMyLoadingDialog.showDialog();
                                        mActionPosition = index;
                                        mDelAndAddCustomTypePresenter.delCustomType(FengViewModel.getUserBean().getMerchantID(), mGoodsCustomModel.getContent().get(index).getTypeID() + "");
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onItemClick(MaterialDialog dialog, final int index, GoodsCustomModel.ContentBean item) {
                        // Single choice: every local tick is cleared before one is set, and the
                        // ticked id becomes the pending main or sub id.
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
                    public void onAddItem(final MaterialDialog dialog, int index) {
                        // Opens the add dialog for a main category, or for a sub category under
                        // the pending main id. After a successful add the list dialog closes and
                        // the same level is reloaded, so the new entry shows.
                        if (mIsDoCustomType) {
                            AddGoodsCustomFragment addGoodsCustomFragment = new AddGoodsCustomFragment(true);
                            addGoodsCustomFragment.show(getSupportFragmentManager(), "addGoodsCustomFragment");
                            addGoodsCustomFragment.setClickLisenter(new AddGoodsCustomFragment.ClickLisenter() {
                                @Override
                                public void addCustomSuccess() {
                                    dialog.dismiss();
                                    mMyLoadingDialog.showDialog();
                                    mCustomTypePresenter.getCustomType("0");
                                }
                            });
                        } else {
                            AddGoodsCustomFragment addGoodsCustomFragment = new AddGoodsCustomFragment(false, mTempParentTypeId + "");
                            addGoodsCustomFragment.show(getSupportFragmentManager(), "addGoodsCustomFragment");
                            addGoodsCustomFragment.setClickLisenter(new AddGoodsCustomFragment.ClickLisenter() {
                                @Override
                                public void addCustomSuccess() {
                                    dialog.dismiss();
                                    mMyLoadingDialog.showDialog();
                                    mCustomTypePresenter.getCustomType(mTempParentTypeId + "");
                                }
                            });
                        }
                    }
                });
                // The trailing null is the adapter's extra slot. The code below therefore treats
                // size 1 as empty and scans only up to size - 1.
                mGoodsCustomModel.getContent().add(null);
                mCustomTypeAdapter.setData(mGoodsCustomModel.getContent(), aDefault);
                builder.adapter(mCustomTypeAdapter, null)
                        .autoDismiss(false)
                        .cancelable(false)
                        .negativeText("取消")
                        .negativeColorRes(R.color.gray)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Cancelling forgets pending choices, so the next open starts
                                // again from the saved ids.
                                mTempParentTypeId = 0;
                                mTempParentTypeId2 = 0;
                                dialog.dismiss();
                            }
                        })
                        .neutralText(mIsDoCustomType ? "子分类 >" : "< 主分类")
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(final MaterialDialog dialog, DialogAction which) {
                                // Moving to sub categories needs at least one real main category.
                                // With none ticked, the first row is used as the parent.
                                if (mIsDoCustomType) {
                                    if (mGoodsCustomModel.getContent().size() == 1) {
                                        ToastUtil.showToast("请添加主分类");
                                        return;
                                    }
                                    if (mTempParentTypeId == 0 && mGoodsCustomModel.getContent().size() > 1) {
                                        mTempParentTypeId = mGoodsCustomModel.getContent().get(0).getTypeID();
                                    }
                                    dialog.dismiss();
                                    mMyLoadingDialog.showDialog();
                                    mIsDoCustomType = false;
                                    mCustomTypePresenter.getCustomType(mTempParentTypeId + "");
                                } else {
                                    dialog.dismiss();
                                    mMyLoadingDialog.showDialog();
                                    mIsDoCustomType = true;
                                    mCustomTypePresenter.getCustomType("0");
                                }
                            }
                        });
                if (!mIsDoCustomType) {
                    builder.positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // With only the null slot in the list there is nothing to
                                    // confirm.
                                    if (mGoodsCustomModel.getContent().size() == 1) {
                                        ToastUtil.showToast("请添加子分类");
                                        return;
                                    }
                                    // The first ticked real row wins. Example: content [A, B,
                                    // null] with B ticked sets the main category to B's parent
                                    // name and id, and the sub category to B's own name and id.
                                    if (mGoodsCustomModel.getContent().size() - 1 > 0) {
                                        for (int i = 0; i < mGoodsCustomModel.getContent().size() - 1; i++) {
                                            if (mGoodsCustomModel.getContent().get(i).isLocalChecked()) {
                                                mTextViewCustomType1.setText(mGoodsCustomModel.getContent().get(i).getParentName());
                                                mCustomTypeId = mGoodsCustomModel.getContent().get(i).getParent();
                                                mTextViewCustomType2.setText(mGoodsCustomModel.getContent().get(i).getName());
                                                mCustomTypeId2 = mGoodsCustomModel.getContent().get(i).getTypeID();
                                                mTempParentTypeId = 0;
                                                mTempParentTypeId2 = 0;
                                                dialog.dismiss();
                                                return;
                                            }
                                        }
                                    }
                                    // With nothing ticked, confirming falls back to the first row,
                                    // so a category is set whenever at least one exists.
                                    mTextViewCustomType1.setText(mGoodsCustomModel.getContent().get(0).getParentName());
                                    mCustomTypeId = mGoodsCustomModel.getContent().get(0).getParent();
                                    mTextViewCustomType2.setText(mGoodsCustomModel.getContent().get(0).getName());
                                    mCustomTypeId2 = mGoodsCustomModel.getContent().get(0).getTypeID();
                                    mTempParentTypeId = 0;
                                    mTempParentTypeId2 = 0;
                                    dialog.dismiss();
                                }
                            });
                }
                mMyLoadingDialog.closeDialog();

                builder.show();


            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });

        // Only deletion results do anything here; AddCustomTypeSuccess is empty, and additions on
        // this screen are reported through AddGoodsCustomFragment's listener instead.
        mDelAndAddCustomTypePresenter = new Del_AddCustomTypePresenter(new Del_AddCustomTypeView() {
            @Override
            public void AddCustomTypeSuccess(AddCustomModel addCustomModel) {

            }

            @Override
            public void Del_AddCustomTypeFail(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }

            @Override
            public void DelCustomTypeSuccess(BaseModel baseModel) {
                // If the deleted row is the saved selection it is cleared first; deleting a main
                // category clears both levels. The row is then removed from the list and the
                // adapter refreshed.
                mMyLoadingDialog.closeDialog();
                if (mGoodsCustomModel != null) {
                    if (mIsDoCustomType) {
                        if (mGoodsCustomModel.getContent().get(mActionPosition).getTypeID() == mCustomTypeId) {
                            mTextViewCustomType1.setText("");
                            mCustomTypeId = 0;
                            mTextViewCustomType2.setText("");
                            mCustomTypeId2 = 0;
                        }
                    } else {
                        if (mGoodsCustomModel.getContent().get(mActionPosition).getTypeID() == mCustomTypeId2) {
                            mTextViewCustomType2.setText("");
                            mCustomTypeId2 = 0;
                        }
                    }
                    mGoodsCustomModel.getContent().remove(mActionPosition);
                    mCustomTypeAdapter.setData(mGoodsCustomModel.getContent());
                }
            }
        });
        mGetMerchantMonitoringPresenter = new GetMerchantMonitoringPresenter(new GetMerchantMonitoringView() {
            @Override
            public void getSuccess(MerchantMonitoringModel merchantMonitoringModel) {
                // The short-circuit order matters, because each test runs only when the earlier
                // ones passed. Only the first group's monitor list decides whether anything is
                // offered.
                if (merchantMonitoringModel == null || merchantMonitoringModel.getContent().size() == 0 || merchantMonitoringModel.getContent().get(0).getMonitorList() == null || merchantMonitoringModel.getContent().get(0).getMonitorList().size() == 0) {
                    mMyLoadingDialog.closeDialog();
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .title("你的店铺没有监控可选")
                            .content("你的店铺暂未安装监控，请联系平台安装监控。")
                            .positiveText("联系平台")
                            .negativeText("取消")
                            .negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Asks for customer-service info. The reply opens a chat, or
                                    // offers a feedback message when no one is online.
                                    mServiceInfosPresenter.getServiceInfos(FengViewModel.getUserBean().getUserID()+"");
                                }
                            })
                            .show();
                } else {
                    // Picking a monitor stores its key id and name and closes the chooser.
                    MerchantMonitoringGroupAdapter adapter = new MerchantMonitoringGroupAdapter(ReleaseCommodityActivityNew.this, new MerchantMonitoringGroupAdapter.Callbacks() {
                        @Override
                        public void onItemClick(MaterialDialog dialog, MerchantMonitoringModel.ContentBean bGroup, MerchantMonitoringModel.ContentBean.MonitorListBean bChild) {
                            mMorningId = bChild.getMonitoringManageKeyID();
                            mTextViewMerchantMonitoring.setText(bChild.getMonitoringName());
                            dialog.dismiss();
                        }
                    });
                    adapter.notifyDataChange(merchantMonitoringModel.getContent());
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(ReleaseCommodityActivityNew.this);
                    builder.title("选择监控");
                    builder.adapter(adapter, null).autoDismiss(true);
                    mMyLoadingDialog.closeDialog();
                    builder.show();
                }
            }

            @Override
            public void getFail(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });
        mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
            @Override
            public void onSuccess(CommodityContentGroupModel model) {
                mMyLoadingDialog.closeDialog();
                // The server copy replaces any earlier snapshot as a whole before initData fills
                // the views.
                mCommodityContentGroupModel = model;


                initData();
            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });
        mServiceInfosPresenter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                // The loading dialog is closed as the chat screen is opened.
                mMyLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(ReleaseCommodityActivityNew.this, serviceModel);
            }

            @Override
            public void getServiceInfosFail(String failMessage) {
                mMyLoadingDialog.closeDialog();
                // A failure message containing the offline text gets a leave-a-message prompt
                // instead of a toast.
                if (failMessage.contains("没有客服在线")) {
                    handleServiceOfflineDialog();
                    return;
                }
                ToastUtil.showToast(failMessage);
            }
        });

        upLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {

            @Override
            public void upLoadFileSuccess(List<String> mTempFileIds, BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
                // The returned ids are appended after the existing images. The cast requires the
                // presenter to deliver an ArrayList.
                mSelectPhotoLayout.addMoreData((ArrayList<String>) mTempFileIds);
            }

            @Override
            public void onSuccess(BaseAbsModel baseModel) {

            }

            @Override
            public void upLoadFileFail(String error) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, error);
                ToastUtil.showToastError(error);
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onProgressUpdate(int progress) {
                // Progress is only logged; the screen shows no progress bar beyond the loading
                // dialog.
                LLog.d(TAG, "progress: " + progress + "%");
            }

        });

        mSaveDraftPresenter = new SaveDraftPresenter(new SaveDraftView() {
            @Override
            public void onSuccess(SaveDraftModel saveDraftModel) {
                // Preview opens the goods detail screen with the draft content the server
                // returned, without leaving this editor.
                mMyLoadingDialog.closeDialog();
                startActivity(CommodityDetailsMergeActivity.newIntent(ReleaseCommodityActivityNew.this, saveDraftModel.getContent().getContent(), "", "", ""));
                ToastUtil.showToast("预览状态");
            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });

        mGetFreightManagementListPresenter = new GetFreightManagementListPresenter(new GetFreightManagementListView() {
            @Override
            public void onSuccess(final AbsNewBaseModel<List<ExpressTemplateModel>> absNewBaseModel) {
                mMyLoadingDialog.closeDialog();
                // Each template is listed as "n、name", counting from 1, so which (0-based) maps
                // straight back into the list. Choosing one applies it through saveDefaultExpress.
                // Creating a template returns through request 2014, which reloads this list.
                if (absNewBaseModel.getContent().getContent().size() > 0) {
                    String[] templateList = new String[absNewBaseModel.getContent().getContent().size()];
                    for (int i = 0; i < absNewBaseModel.getContent().getContent().size(); i++) {
                        templateList[i] = (i + 1) + "、" + absNewBaseModel.getContent().getContent().get(i).getTemplateName();
                    }
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .title("请选择运费模版")
                            .items(templateList)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    saveDefaultExpress(absNewBaseModel.getContent().getContent().get(which));
                                }
                            })
                            .negativeText("取消")
                            .neutralText("新建模板")
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Opens the template editor with the literal request code
                                    // 2014, which is the same value as
                                    // REQUEST_CODE_CREATE_TEMPLATE.
                                    startActivityForResult(EditTemplateActivity.newIntent(ReleaseCommodityActivityNew.this), 2014);
                                }
                            })
                            .show();
                } else {
                    // With no templates the only way forward is creating one.
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .content("您还没有运费模板，是否现在去创建一份？")
                            .positiveText("新建模板")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    startActivityForResult(EditTemplateActivity.newIntent(ReleaseCommodityActivityNew.this), 2014);
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });
        mGetFreightManagementDetailInfoPresenter = new GetFreightManagementDetailInfoPresenter(new GetFreightManagementDetailInfoView() {
            @Override
            public void onSuccess(AbsNewBaseModel<ExpressTemplateModel> absNewBaseModel) {
                // Used after initData and after a template-saved event. It redraws the summary and
                // re-stores the template id.
                mMyLoadingDialog.closeDialog();
                saveDefaultExpress(absNewBaseModel.getContent().getContent());
            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });

    }


    /**
     * Builds a styled summary of a freight template and records its id. Pricing method 0 counts
     * pieces, 1 uses weight in kg, 2 volume in m³; any other value leaves the summary empty but
     * still shows the text view and clear icon. Example for method 0: "按件数[包邮] 从【X】发货" gets bold
     * over indices 0–3 (the method) and 4–6 (the postage word).
     */
    private void saveDefaultExpress(ExpressTemplateModel expressTemplateModel) {
        mTextViewDefaultExpress.setText(expressTemplateModel.getTemplateName());
        SpannableStringBuilder expressInfoBuilder = new SpannableStringBuilder();
        switch (expressTemplateModel.getPricingMethod()) {
            case 0: {
                expressInfoBuilder.append("按件数");
                // whetherItIsFree 0 shows the not-free label, and any other value the free label.
                // A delivery time, when present, is put before the ship-from address.
                expressInfoBuilder.append("[").append(expressTemplateModel.getWhetherItIsFree() == 0 ? "不包邮" : "包邮").append("]").append(" ");
                expressInfoBuilder.append(TextUtils.isEmpty(expressTemplateModel.getDeliverTime()) ? "从【" + expressTemplateModel.getAddress() + "】" + "发货" : expressTemplateModel.getDeliverTime() + "从【" + expressTemplateModel.getAddress() + "】" + "发货");
                expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, expressInfoBuilder.toString().indexOf("["), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("[") + 1, expressInfoBuilder.toString().indexOf("]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (expressTemplateModel.getBillingMethodModels() != null) {
                    for (BillingMethodModel billingMethodModel : expressTemplateModel.getBillingMethodModels()) {
                        // Only the first billing method whose defaultMode is 0 is listed; break
                        // stops after it.
                        if (billingMethodModel.getDefaultMode() == 0) {
                            // For counts, the first and add-to quantities are printed as whole
                            // numbers through intValue, while prices keep their default string
                            // form.
                            expressInfoBuilder.append("\n").append("快递").append("\n　　")
                                    .append("首 ").append(String.valueOf(billingMethodModel.getFirst().intValue())).append(" 件 ").append(String.valueOf(billingMethodModel.getFirstPrice())).append(" 元，")
                                    .append("每增加 ").append(String.valueOf(billingMethodModel.getAddTo().intValue())).append(" 件，")
                                    .append("加 ").append(String.valueOf(billingMethodModel.getAddToPrice())).append(" 元；");
                            // Bolds the two-character heading, located through its first
                            // occurrence in the text built so far.
                            expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("快递"), expressInfoBuilder.toString().indexOf("快递") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            break;
                        }
                    }
                }


                if (expressTemplateModel.getMerchantDeliveryModel() != null) {
                    // Area codes decide the layout. With codes, the area names are shown, cut to
                    // 10 characters plus "..." when longer; without them the mileage fee is shown.
                    // The goods fee follows in both cases.
                    if (!TextUtils.isEmpty(expressTemplateModel.getMerchantDeliveryModel().getAreaCodes())) {
                        expressInfoBuilder.append("\n").append("商家配送").append("\n　　").append("指定地区：")
                                .append(expressTemplateModel.getMerchantDeliveryModel().getAreaNames().length() > 10 ? expressTemplateModel.getMerchantDeliveryModel().getAreaNames().substring(0, 10) + "..." : expressTemplateModel.getMerchantDeliveryModel().getAreaNames());
                    } else {
                        expressInfoBuilder.append("\n").append("商家配送").append("\n　　").append("里程费：")
                                .append("首 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getBasisMileage())).append(" km ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getMileageFreight())).append(" 元，")
                                .append("每增加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddMileage())).append(" km，")
                                .append("加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddMileageFreight())).append(" 元；");
                    }
                    expressInfoBuilder.append("\n　　").append("商品费：")
                            .append("首 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getGoodsBasis().intValue())).append(" 件 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight())).append(" 元，")
                            .append("每增加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddGoods().intValue())).append(" 件，")
                            .append("加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight())).append(" 元；");
                    // Bolds the four-character heading of the merchant delivery section, located
                    // through its first occurrence.
                    expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("商家配送"), expressInfoBuilder.toString().indexOf("商家配送") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            }
            case 1: {
                expressInfoBuilder.append("按重量");
                // Same structure as the count case, except that quantities print in their full
                // string form and there is no space before the ship-from text.
                expressInfoBuilder.append("[").append(expressTemplateModel.getWhetherItIsFree() == 0 ? "不包邮" : "包邮").append("]").append(TextUtils.isEmpty(expressTemplateModel.getDeliverTime()) ? "从【" + expressTemplateModel.getAddress() + "】" + "发货" : expressTemplateModel.getDeliverTime() + "从【" + expressTemplateModel.getAddress() + "】" + "发货");
                expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, expressInfoBuilder.toString().indexOf("["), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("[") + 1, expressInfoBuilder.toString().indexOf("]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (expressTemplateModel.getBillingMethodModels() != null) {
                    for (BillingMethodModel billingMethodModel : expressTemplateModel.getBillingMethodModels()) {
                        if (billingMethodModel.getDefaultMode() == 0) {
                            expressInfoBuilder.append("\n").append("快递").append("\n　　")
                                    .append("首 ").append(String.valueOf(billingMethodModel.getFirst())).append(" kg ").append(String.valueOf(billingMethodModel.getFirstPrice())).append(" 元，")
                                    .append("每增加 ").append(String.valueOf(billingMethodModel.getAddTo())).append(" kg，")
                                    .append("加 ").append(String.valueOf(billingMethodModel.getAddToPrice())).append(" 元；");
                            expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("快递"), expressInfoBuilder.toString().indexOf("快递") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            break;
                        }
                    }
                }
                if (expressTemplateModel.getMerchantDeliveryModel() != null) {
                    if (!TextUtils.isEmpty(expressTemplateModel.getMerchantDeliveryModel().getAreaCodes())) {
                        expressInfoBuilder.append("\n").append("商家配送").append("\n　　").append("指定地区：")
                                .append(expressTemplateModel.getMerchantDeliveryModel().getAreaNames().length() > 10 ? expressTemplateModel.getMerchantDeliveryModel().getAreaNames().substring(0, 10) + "..." : expressTemplateModel.getMerchantDeliveryModel().getAreaNames());
                    } else {
                        expressInfoBuilder.append("\n").append("商家配送").append("\n　　").append("里程费：")
                                .append("首 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getBasisMileage())).append(" km ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getMileageFreight())).append(" 元，")
                                .append("每增加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddMileage())).append(" km，")
                                .append("加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddMileageFreight())).append(" 元；");
                    }
                    expressInfoBuilder.append("\n　　").append("商品费：")
                            .append("首 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getGoodsBasis())).append(" kg ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight())).append(" 元，")
                            .append("每增加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddGoods())).append(" kg，")
                            .append("加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight())).append(" 元；");

                    expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("商家配送"), expressInfoBuilder.toString().indexOf("商家配送") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            }
            case 2: {
                expressInfoBuilder.append("按体积");
                expressInfoBuilder.append("[").append(expressTemplateModel.getWhetherItIsFree() == 0 ? "不包邮" : "包邮").append("]").append(TextUtils.isEmpty(expressTemplateModel.getDeliverTime()) ? "从【" + expressTemplateModel.getAddress() + "】" + "发货" : expressTemplateModel.getDeliverTime() + "从【" + expressTemplateModel.getAddress() + "】" + "发货");
                expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, expressInfoBuilder.toString().indexOf("["), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("[") + 1, expressInfoBuilder.toString().indexOf("]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (expressTemplateModel.getBillingMethodModels() != null) {
                    for (BillingMethodModel billingMethodModel : expressTemplateModel.getBillingMethodModels()) {
                        if (billingMethodModel.getDefaultMode() == 0) {
                            expressInfoBuilder.append("\n").append("快递").append("\n　　")
                                    .append("首 ").append(String.valueOf(billingMethodModel.getFirst())).append(" m\u00B3 ").append(String.valueOf(billingMethodModel.getFirstPrice())).append(" 元，")
                                    .append("每增加 ").append(String.valueOf(billingMethodModel.getAddTo())).append(" m\u00B3，")
                                    .append("加 ").append(String.valueOf(billingMethodModel.getAddToPrice())).append(" 元；");
                            expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("快递"), expressInfoBuilder.toString().indexOf("快递") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            break;
                        }
                    }
                }
                if (expressTemplateModel.getMerchantDeliveryModel() != null) {
                    if (!TextUtils.isEmpty(expressTemplateModel.getMerchantDeliveryModel().getAreaCodes())) {
                        expressInfoBuilder.append("\n").append("商家配送").append("\n　　").append("指定地区：")
                                .append(expressTemplateModel.getMerchantDeliveryModel().getAreaNames().length() > 10 ? expressTemplateModel.getMerchantDeliveryModel().getAreaNames().substring(0, 10) + "..." : expressTemplateModel.getMerchantDeliveryModel().getAreaNames());
                    } else {
                        expressInfoBuilder.append("\n").append("商家配送").append("\n　　").append("里程费：")
                                .append("首 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getBasisMileage())).append(" km ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getMileageFreight())).append(" 元，")
                                .append("每增加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddMileage())).append(" km，")
                                .append("加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddMileageFreight())).append(" 元；");
                    }
                    expressInfoBuilder.append("\n　　").append("商品费：")
                            .append("首 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getGoodsBasis())).append(" m\u00B3 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight())).append(" 元，")
                            .append("每增加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddGoods())).append(" m\u00B3，")
                            .append("加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight())).append(" 元；");
                    expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("商家配送"), expressInfoBuilder.toString().indexOf("商家配送") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            }
        }

        mTextViewDefaultExpressInfo.setText(expressInfoBuilder);
        mTextViewDefaultExpressInfo.setVisibility(View.VISIBLE);
        mImageViewSelfClearDefaultExpress.setVisibility(View.VISIBLE);
        // The id set here is what publishing sends, what the sale-mode fragments read, and what
        // finishThis listens for.
        mSetFreightManagementKeyId = expressTemplateModel.getFreightManagementKeyId();
    }

    /**
     * 没有客服在线时，提示用户去留言
     */
    private void handleServiceOfflineDialog() {
        // Shown when customer service is offline. Confirming opens the feedback screen and closes
        // the tip.
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                ReleaseCommodityActivityNew.this.startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

    /**
     * On first use it creates an empty model skeleton. It then overwrites that model from the
     * current views and fragments and returns the same instance. Auto-save, onPause, saved state
     * and the exit dialog therefore all share and mutate one object, and its date is re-stamped on
     * each call.
     */
    private  CommodityContentGroupModel getCommodityContentGroupModel() {
        if (mCommodityContentGroupModel == null) {
            mCommodityContentGroupModel = new CommodityContentGroupModel();
            CommodityContentGroupModel.ContentBean contentBean = new CommodityContentGroupModel.ContentBean();
            contentBean.setCommodityDetailsModel(new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean());
            mCommodityContentGroupModel.setContent(contentBean);
        }

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean commodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();

        //商品标题
        commodityDetailsModel.setGoodsName(mEditTextGoodsName.getText().toString().trim());
        //标签
        List<String> tagsList = mTagGroup.getTags();
        // Tags are joined with commas, so ["apple", "fresh"] gives "apple,fresh". With no tags the
        // previous value is left unchanged.
        if (tagsList.size() > 0) {
            StringBuilder tagStringBuilder = new StringBuilder();
            for (int i = 0; i < tagsList.size(); i++) {
                tagStringBuilder.append(tagsList.get(i));
                if (i < tagsList.size() - 1) {
                    tagStringBuilder.append(",");
                }
            }
            commodityDetailsModel.setTags(tagStringBuilder.toString());
        }
         //上传视频
        commodityDetailsModel.setGoodsVideoURL(mPostVideoFragment.getVideUrl());

        //商品图片
        commodityDetailsModel.setGoodsImgs(Arrays.toString(mSelectPhotoLayout.getData().toArray()).replaceAll("[\\[\\]\\s]", ""));
        //归属类型id和name
        commodityDetailsModel.setTypeID(mSystemTypeId);
        commodityDetailsModel.setTypeID2(mSystemTypeId2);
        commodityDetailsModel.setTypeIDName(mTextViewSystemType1.getText().toString());
        commodityDetailsModel.setTypeID2Name(mTextViewSystemType2.getText().toString());
        //自定义类型id和name
        commodityDetailsModel.setMtypeID(mCustomTypeId);
        commodityDetailsModel.setMtypeID2(mCustomTypeId2);
        commodityDetailsModel.setMtypeIDName(mTextViewCustomType1.getText().toString());
        commodityDetailsModel.setMtypeID2Name(mTextViewCustomType2.getText().toString());
        //关联的农业监看
        commodityDetailsModel.setCorrespondingMonitoring(mMorningId);
        commodityDetailsModel.setMonitoringName(mTextViewMerchantMonitoring.getText().toString());
        //商品详情
        commodityDetailsModel.setDescription(mGoodsDescriptionString);
        //生产标准
        commodityDetailsModel.setShengChanGuiFan(mProductionStandardString);
        //农业保单
        commodityDetailsModel.setNongYeBaoDan(mBaoDanFragment.authInsuranceActivityAdapter.getPolicyListJsonString());

        //选择的售卖方式
        commodityDetailsModel.setSelectTypeList(getSelectedTypeListString());

        // All four sale types are written, in order 1 to 4, whether or not their boxes are ticked,
        // so a draft keeps unfinished modes. Which modes are ticked is stored separately in
        // selectTypeList.
        List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> goodsSaleTypeBeanList = new ArrayList<>();

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeOnSale = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
        saleTypeOnSale.setSaleType(1);
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleType = null;
        // Only the fields copied here survive in the draft. A new field on a sale-mode fragment
        // must be copied here, and in getSaveCommon, to persist and to be published.
        goodsSaleType = mReleaseOnSaleFragment.getReleaseModel(false);
        saleTypeOnSale.setRule(goodsSaleType.getRule());
        saleTypeOnSale.setPostageState(goodsSaleType.getPostageState());
        saleTypeOnSale.setSpecificationList(goodsSaleType.getSpecificationList());
        saleTypeOnSale.setGoodsID(goodsSaleType.getGoodsID());
        // The multi-specification list comes straight from the fragment rather than from the
        // release model.
        saleTypeOnSale.setMultiSpecification(mReleaseOnSaleFragment.getMultiSpecificationModelList());
        goodsSaleTypeBeanList.add(saleTypeOnSale);

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypePreSale = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
        saleTypePreSale.setSaleType(2);
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypePreSale = null;
        goodsSaleTypePreSale = mReleasePreSaleFragment.getReleaseModel(false);
        saleTypePreSale.setRule(goodsSaleTypePreSale.getRule());
        saleTypePreSale.setPreSaleLastDate(goodsSaleTypePreSale.getPreSaleLastDate());
        saleTypePreSale.setDeliveryMode(goodsSaleTypePreSale.getDeliveryMode());

        saleTypePreSale.setYuShouJiaoQiDate(goodsSaleTypePreSale.getYuShouJiaoQiDate());
        saleTypePreSale.setDuration(goodsSaleTypePreSale.getDuration());
        saleTypePreSale.setYuShouYuFuKuan_minTuanGou(goodsSaleTypePreSale.getYuShouYuFuKuan_minTuanGou());
        saleTypePreSale.setPostageState(goodsSaleTypePreSale.getPostageState());
        saleTypePreSale.setSpecificationList(goodsSaleTypePreSale.getSpecificationList());
        saleTypePreSale.setGoodsID(goodsSaleTypePreSale.getGoodsID());
        saleTypePreSale.setMultiSpecification(mReleasePreSaleFragment.getMultiSpecificationModelList());
        goodsSaleTypeBeanList.add(saleTypePreSale);

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeGroupPurchase = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
        saleTypeGroupPurchase.setSaleType(3);
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeGroupPurchase = null;
        goodsSaleTypeGroupPurchase = mReleaseGroupPurchaseFragment.getReleaseModel(false);
        saleTypeGroupPurchase.setRule(goodsSaleTypeGroupPurchase.getRule());

        saleTypeGroupPurchase.setYuShouYuFuKuan_minTuanGou(goodsSaleTypeGroupPurchase.getYuShouYuFuKuan_minTuanGou());
        saleTypeGroupPurchase.setPostageState(goodsSaleTypeGroupPurchase.getPostageState());
        saleTypeGroupPurchase.setSpecificationList(goodsSaleTypeGroupPurchase.getSpecificationList());
        saleTypeGroupPurchase.setGoodsID(goodsSaleTypeGroupPurchase.getGoodsID());
        saleTypeGroupPurchase.setMultiSpecification(mReleaseGroupPurchaseFragment.getMultiSpecificationModelList());
        goodsSaleTypeBeanList.add(saleTypeGroupPurchase);

        //活动
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean activitySaleType = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
        activitySaleType.setSaleType(4);
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean activitySaleTypePreSale = null;
        activitySaleTypePreSale = mReleaseActivitySaleFragment.getReleaseModel(false);
        activitySaleType.setRule(activitySaleTypePreSale.getRule());

        activitySaleType.setPostageState(activitySaleTypePreSale.getPostageState());

        activitySaleType.setSpecificationList(activitySaleTypePreSale.getSpecificationList());
        //设置开始和结束时间
        activitySaleType.setActivityStartTime(activitySaleTypePreSale.getActivityStartTime());
        activitySaleType.setActivityEndTime(activitySaleTypePreSale.getActivityEndTime());
        //活动广告图
        activitySaleType.setActivityAdImg(activitySaleTypePreSale.getActivityAdImg());
        activitySaleType.setGoodsID(activitySaleTypePreSale.getGoodsID());
        //活动参与有效时间
        activitySaleType.setActivityConsumeTime(activitySaleTypePreSale.getActivityConsumeTime());

        //是否无忧退货
        activitySaleType.setCanRetreat(activitySaleTypePreSale.getCanRetreat());

        //尾货标志
        activitySaleType.setSweepGoodsTag(activitySaleTypePreSale.getSweepGoodsTag());

        //多规格
        activitySaleType.setMultiSpecification(mReleaseActivitySaleFragment.getMultiSpecificationModelList());

        goodsSaleTypeBeanList.add(activitySaleType);

        //商品售卖类型
        commodityDetailsModel.setGoodsSaleTypeList(goodsSaleTypeBeanList);

        // The key id and freight id are re-stamped each time, so restoring a draft targets the
        // same commodity and template.
        commodityDetailsModel.setCommodityDetailsKeyID(mCommodityDetailsKeyID);
        commodityDetailsModel.setFreightManagementKeyId(mSetFreightManagementKeyId);

        mCommodityContentGroupModel.setDate(new Date().getTime());

        return mCommodityContentGroupModel;
    }

    /**
     * Inverse of getCommodityContentGroupModel: it pushes the snapshot into the views and
     * fragments. Text fields are set only when non-empty, while ids are copied even when 0. It
     * requires mCommodityContentGroupModel and its content to be non-null.
     */
    private void initData() {
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean commodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();

        //商品ID
        mTextViewGoodsId.setText("ID" + commodityDetailsModel.getCommodityDetailsKeyID());

        //商品标题
        if (!TextUtils.isEmpty(commodityDetailsModel.getGoodsName())) {
            mEditTextGoodsName.setText(commodityDetailsModel.getGoodsName());
        }

        //标签
        if (!TextUtils.isEmpty(commodityDetailsModel.getTags())) {
            // Splits the comma-joined tag string that getCommodityContentGroupModel wrote.
            String tags[] = commodityDetailsModel.getTags().split(",");
            if (tags.length > 0) {
                mTagGroup.setTags(tags);
            }
        }
        //视频
        if (!TextUtils.isEmpty(commodityDetailsModel.getGoodsVideoURL())) {
            // The video fragment receives both the URL and the duration. This step is skipped when
            // there is no URL.
            mPostVideoFragment.setVideoUrl(commodityDetailsModel.getGoodsVideoURL(),commodityDetailsModel.getVideoDuration());
        }
        //商品图片
        if (!TextUtils.isEmpty(commodityDetailsModel.getGoodsImgs())) {
            // The cast requires getGoodsImgsList to return an ArrayList.
            mSelectPhotoLayout.setData((ArrayList<String>) commodityDetailsModel.getGoodsImgsList());
        }

        //归属类型id和name
        mSystemTypeId = commodityDetailsModel.getTypeID();
        mSystemTypeId2 = commodityDetailsModel.getTypeID2();

        if (!TextUtils.isEmpty(commodityDetailsModel.getTypeIDName())) {
            mTextViewSystemType1.setText(commodityDetailsModel.getTypeIDName());
        }
        if (!TextUtils.isEmpty(commodityDetailsModel.getTypeID2Name())) {
            mTextViewSystemType2.setText(commodityDetailsModel.getTypeID2Name());
        }

        //自定义类型id和name
        mCustomTypeId = commodityDetailsModel.getMtypeID();

        mCustomTypeId2 = commodityDetailsModel.getMtypeID2();

        if (!TextUtils.isEmpty(commodityDetailsModel.getMtypeIDName())) {
            mTextViewCustomType1.setText(commodityDetailsModel.getMtypeIDName());
        }
        if (!TextUtils.isEmpty(commodityDetailsModel.getMtypeID2Name())) {
            mTextViewCustomType2.setText(commodityDetailsModel.getMtypeID2Name());
        }
        //关联的农业监看
        mMorningId = commodityDetailsModel.getCorrespondingMonitoring();
        if (!TextUtils.isEmpty(commodityDetailsModel.getMonitoringName())) {
            mTextViewMerchantMonitoring.setText(commodityDetailsModel.getMonitoringName());
        }

        //商品详情
        if (!TextUtils.isEmpty(commodityDetailsModel.getDescription())) {
            mGoodsDescriptionString = commodityDetailsModel.getDescription();
            // Loaded detail text counts as edited, which is what checkValid needs to allow
            // publishing.
            mTextViewGoodsDetailTip.setText("已编辑");
            mIsDetailEdited = true;
        }
        //生产标准
        if (!TextUtils.isEmpty(commodityDetailsModel.getShengChanGuiFan())) {
            mProductionStandardString = commodityDetailsModel.getShengChanGuiFan();
            mTextViewGuiFanTip.setText("已编辑");
            mIsProductionStandardEdited = true;
        }

        //农业保单
        if (commodityDetailsModel.getNongYeBaoDan() != null && commodityDetailsModel.getNongYeBaoDan().length() > 0) {
            // The policy list is stored as JSON text. Gson turns it back into ReleasePolicyModel
            // objects, and a non-empty list is handed to the policy fragment.
            List<ReleasePolicyModel> list = new Gson().fromJson(commodityDetailsModel.getNongYeBaoDan(), new TypeToken<List<ReleasePolicyModel>>() {}.getType());
            if (list.size() > 0) {
                mBaoDanFragment.notifyElement(list);
            }
        }

        // Each stored sale type goes to the fragment with the same code; codes outside 1–4 are
        // ignored.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : commodityDetailsModel.getGoodsSaleTypeList()) {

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

        //设置选择的售卖方式
        String[] selectTypeList = commodityDetailsModel.getSelectTypeList().split(",");
        // Ticking boxes here fires the listeners from initClick. A mode whose fragment fails
        // checkValid(true) is unticked again and its panel expanded, and a ticked activity mode
        // next to other ticked modes raises the conflict dialog. Example: "1,3" ticks on sale and
        // group purchase.
        for (String selectedType : selectTypeList) {
            switch (selectedType) {
                case "1":
                    mCheckBoxOnSale.setChecked(true);
                    break;
                case "2":
                    mCheckBoxPreSale.setChecked(true);
                    // A restored pre-sale tick is undone when the merchant's non-empty auth list
                    // contains neither "6" nor "8". An empty auth list keeps it.
                    if (!TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getAuthList()) && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("6") && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("8")) {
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

        // The reset action is wired only once data has been loaded into the screen. It stops
        // auto-save, discards the draft, and starts a blank instance of this screen before
        // finishing this one.
        mTemplateBlurTitle.setMoreText2("重置");
        mTemplateBlurTitle.getBinding().textViewMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                        .title("确认重置页面")
                        .content("确认要重置商品详情页面吗？已编辑的数据将会丢失！")
                        .positiveText("重置页面")
                        .negativeText("取消")
                        .negativeColorRes(com.alrezo.tornado.R.color.gray)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                //停止保存数据
                                mHandler.removeMessages(128);

                                FengSettings.setReleaseCommodityTemp(null);
                                mNeedSave = false;
                                // Key id 0 makes the new instance a fresh release, even when this
                                // one was editing.
                                startActivity(ReleaseCommodityActivityNew.newIntent(ReleaseCommodityActivityNew.this,0));
                                finishActivity();

                            }
                        }).show();
            }
        });

        // A stored template id triggers a detail fetch, whose reply redraws the freight summary.
        int freightManagementKeyId = commodityDetailsModel.getFreightManagementKeyId();
        mSetFreightManagementKeyId = freightManagementKeyId;
        if (freightManagementKeyId != 0) {
            mGetFreightManagementDetailInfoPresenter.getFreightManagementDetailInfo(freightManagementKeyId);
        }


        // Closes the loading dialog opened by whichever path called initData.
        mMyLoadingDialog.closeDialog();
    }

    /**
     * Wires the title bar and creates the loading dialog. It styles the section headings, adds the
     * video, sale-mode and policy fragments, hooks up the photo grid and freight row, applies the
     * pre-sale gate, and calls initClick. The loading dialog is created here, so nothing that runs
     * before this method may show it.
     */
    private void initView() {
        mTemplateBlurTitle.getBinding().imageViewMore.setOnClickListener(view -> {
            startActivity(WebViewActivity.newIntent(this, 73, "发布商品操作指引"));
        });
        // Preview validates first and builds the map only afterwards. getSaveCommon validates
        // again and returns null on failure, in which case the loading dialog is closed again.
        mTemplateBlurTitle.getBinding().textViewMore.setOnClickListener(view -> {
            if (checkValid()) {
                mMyLoadingDialog.showDialog();
                HashMap<String, String> params = getSaveCommon();
                if (params != null) {
                    mSaveDraftPresenter.saveDraft(params);
                } else {
                    mMyLoadingDialog.closeDialog();
                }
            }
        });
        // Routes the title-bar back icon through the dispatcher, so the same exit dialog appears
        // as for system Back.
        mTemplateBlurTitle.getBinding().imageViewBack.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        mMyLoadingDialog = new MyLoadingDialog(this);
        // The spans are index-based: the first five characters, the heading, are bold and the rest
        // gray. Changing the text means changing these offsets as well.
        SpannableString spannableString = new SpannableString("商品关键字（选填）添加标签可以让买家更快、更准的搜索到你的商品。");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GRAY);
        spannableString.setSpan(foregroundColorSpan, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewLabelTitleAndTip.setText(spannableString);
        // Here the heading is four characters long, so bold covers 0–4 and gray covers the rest.
        spannableString = new SpannableString("商品图片（必填，最多上传 5 张），拖动图片可调整位置");
        spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewImageTitleAndTip.setText(spannableString);
        // The sale-mode title uses the same four-character heading split.
        spannableString = new SpannableString("销售模式（至少发布一种，发布活动模式时，其他三种不能发布。）");
        spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewSaleTypeTitleAndTip.setText(spannableString);
        // Video size limits are switched off before the fragment is added to its container.
        mPostVideoFragment = new PostVideoFragment();
        mPostVideoFragment.setLimitVideoSize(false);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_layout_video_content, mPostVideoFragment)
                .commit();

        // At most five images, matching the heading text. choicePhotoWrapper derives from this how
        // many more images can be picked.
        mSelectPhotoLayout.setMaxItemCount(5);
        mSelectPhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, final int position, ArrayList<String> models) {
                choicePhotoWrapper();
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Deleting only removes the local entry; no request is sent from here.
                mSelectPhotoLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                previewPhotoWrapper(position, models);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
        // The codes passed here are the ones used in saleType and selectTypeList, and each
        // fragment is committed into its own container.
        mReleaseOnSaleFragment = ReleaseSaleTypeMergeFragment.newInstance(1);
        mReleasePreSaleFragment = ReleaseSaleTypeMergeFragment.newInstance(2);
        mReleaseGroupPurchaseFragment = ReleaseSaleTypeMergeFragment.newInstance(3);
        mReleaseActivitySaleFragment = ReleaseSaleTypeMergeFragment.newInstance(4);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.on_sale_pattern_container, mReleaseOnSaleFragment)
                .commit();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.pre_sale_pattern_container, mReleasePreSaleFragment)
                .commit();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.group_purchase_pattern_container, mReleaseGroupPurchaseFragment)
                .commit();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_sale_pattern_container, mReleaseActivitySaleFragment)
                .commit();
        // Tapping the freight row loads the template list, whose reply shows a chooser.
        mRelativeLayoutDefaultExpress.setOnClickListener(view -> {
            mMyLoadingDialog.showDialog();
            mGetFreightManagementListPresenter.getFreightManagementList();
        });
        // Clearing the template resets the id to 0 and hides both the summary and the clear icon.
        mImageViewSelfClearDefaultExpress.setOnClickListener(view -> {
            mSetFreightManagementKeyId = 0;
            mTextViewDefaultExpress.setText("");
            mTextViewDefaultExpressInfo.setText("");
            mTextViewDefaultExpressInfo.setVisibility(View.GONE);
            mImageViewSelfClearDefaultExpress.setVisibility(View.GONE);
        });
        mButtonEditExpress.setOnClickListener(view -> {
            startActivity(CommodityTemplateActivity.newIntent(this));
        });
        // The policy fragment's adapter is read directly when snapshotting and publishing, so the
        // fragment must be created before either runs.
        mBaoDanFragment = new BaoDanFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_layout_bao_dan_content, mBaoDanFragment)
                .commit();
        // Pre-sale is blocked when the auth list is non-empty and contains neither "6" nor "8".
        // The same test is repeated in initData and in several listeners, so all of them must
        // change together.
        if (!TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getAuthList())
                && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("6")
                && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("8")) {
            mTextViewPreSaleTip.setHint("你的店铺不能发布预售商品");
            mCheckBoxPreSale.setChecked(false);
            mExpansionLayoutPreSale.setEnabled(false);
        }
        initClick();
    }

    /**
     * Requests storage and camera together; requestEachCombined emits one combined Permission. If
     * granted, the library preview opens at the tapped position. A denial that can still be asked
     * again only shows a toast, and a permanent denial also opens the app settings.
     */
    private void previewPhotoWrapper(int position, ArrayList<String> models) {
        new RxPermissions(this)
                .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6))
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Granted means every requested permission was granted, because the
                        // combined result merges them.
                        if (permission.granted) {
                            PictureSelector.create(ReleaseCommodityActivityNew.this)
                                    .openPreview()
                                    .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                                    .setImageEngine(CoilEngine.INSTANCE)
                                    .startActivityPreview(position, false, SelectorHelper.convert2LocalMedias(models));
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』
                            ToastUtil.showToast("请授予读取图片权限");
                        } else {
                            ToastUtil.showToast("请授予读取图片权限");
                            PrivacySettingFragment.jumpToAppSetting();
                        }
                    }
                });
    }

    /**
     * The gallery allows only as many picks as there are free slots, for example 5 - 3 = 2 when
     * three images exist. Picked images go through the avatar crop options and are uploaded at
     * once.
     */
    private void choicePhotoWrapper() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(mSelectPhotoLayout.getMaxItemCount() - mSelectPhotoLayout.getItemCount())
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                .setCropEngine(new ImageFileCropEngine(ImageFileCropEngine.Companion.getAvatarOptions()))
                .setPermissionDescriptionListener(SelectorHelper.INSTANCE.onPermissionDescriptionListener(6))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mMyLoadingDialog.showDialog();
                        // The Rx chain over a local list uses no scheduler, so blockingGet returns
                        // the files at once. The upload reply then appends the ids.
                        upLoadFilePresenter.upLoadMultiFile(Observable.fromIterable(result).map((media) -> new File(SelectorHelper.getFilePath(media))).toList().blockingGet());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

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
                // Removing a tag needs confirmation; the position comes from the tag view.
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
                // The button reads "add keyword" while the field is empty and "confirm" once
                // something is typed.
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
                // The checks run in this order: empty input; the 20-tag cap; length after
                // stripping everything except digits, Latin letters and CJK characters, at most
                // 18; and finally that something is left. Example: "苹果 fresh!" becomes "苹果fresh",
                // seven characters, and is added.
                if (TextUtils.isEmpty(mEditTextTags.getText())){
                    ToastUtil.showToast("请填写关键字");
                }else {
                    // The cap is an exact match against 20, so the grid stops accepting tags once
                    // 20 are present.
                    if (mTagGroup.getTags().size() == 20){
                        ToastUtil.showToast("一个商品最多添加20个关键字");
                    }else {
                        if (mEditTextTags.getText().toString().replaceAll("[^0-9a-zA-Z\\u4e00-\\u9fa5]", "").length() > 18){
                            ToastUtil.showToast("关键字最大字数18");
                        }else {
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
                // Ticking on sale while activity mode is ticked asks which mode to keep, since
                // activity excludes the others. Otherwise the box stays ticked only if the
                // fragment validates, and an invalid form is expanded so the user sees what is
                // missing. setChecked calls inside this listener re-enter it only when the state
                // actually changes.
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
                                        mCheckBoxActivitySale.setChecked(false);
                                        // isChecked is true in this branch, so the box ends up
                                        // matching checkValid(true).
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
                                        // Keeping activity mode means the on-sale tick is undone.
                                        mCheckBoxOnSale.setChecked(false);
                                    }
                                })
                                .show();
                    }else {
                        mCheckBoxOnSale.setChecked(isChecked && mReleaseOnSaleFragment.checkValid(true));
                        if (!mReleaseOnSaleFragment.checkValid(true) && !mExpansionLayoutOnSale.isExpanded()){
                            mExpansionLayoutOnSale.expand(true);
                        }
                    }
                }

                // The tip reflects silent validity, checkValid(false), whatever the tick, and
                // prompts the user to tick a mode that is ready.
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
                // Pre-sale has the same activity conflict as on sale, plus the auth gate. A
                // merchant whose auth list blocks pre-sale gets the apply dialog, and the box is
                // unticked.
                if (isChecked){
                    if (mCheckBoxActivitySale.isChecked()){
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
                            // Returning here skips the conflict dialog, since a blocked merchant
                            // cannot publish pre-sale anyway.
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

                // When the form is ready the tip turns black. Otherwise a blocked merchant sees
                // the block message as a hint, and anyone else gets an empty tip.
                if (mReleasePreSaleFragment.checkValid(false)) {
                    mTextViewPreSaleTip.setText(isChecked ? "预售模式已可发布" : "预售模式已可发布，请勾选。");
                    mTextViewPreSaleTip.setTextColor(getResources().getColor(R.color.black));
                } else {
                    if (!TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getAuthList())
                            && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("6")
                            && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("8")){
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
                // In the conflict dialog's confirm path the box is re-ticked only if the form
                // validates. Without a conflict the box keeps its tick, and an invalid form is
                // just expanded.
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
                // Activity mode is exclusive. Confirming unticks the three other modes and keeps
                // activity only if its form validates; declining unticks activity.
                if (isChecked){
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
                                        // Each untick fires that mode's listener, which refreshes
                                        // its own tip.
                                        mCheckBoxOnSale.setChecked(false);
                                        mCheckBoxPreSale.setChecked(false);
                                        mCheckBoxGroupPurchase.setChecked(false);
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

        mExpansionHeaderPreSale.setOnTouchListener((v, event) -> {
            // On finger-up over the pre-sale header, a blocked merchant gets the apply dialog and
            // the box is unticked. Returning false leaves the touch to the header's normal
            // handling.
            if (event.getAction() == MotionEvent.ACTION_UP){
                if (!TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getAuthList())
                        && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("6")
                        && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("8")){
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
            return false;
        });

        mRelativeLayoutSystemType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the first level; the reply opens the system category dialog.
                mMyLoadingDialog.showDialog();
                mIsDoSystemType = true;
                mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", "0",false);
            }
        });

        mRelativeLayoutSystemType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level two needs a level-one id first and requests the children of that id.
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
                // Opens the custom main-category list from parent "0".
                mMyLoadingDialog.showDialog();
                mIsDoCustomType = true;
                mCustomTypePresenter.getCustomType("0");
            }
        });

        mRelativeLayoutCustomType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sub categories need a main category, and the request uses its id as the parent.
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
                // Blocked merchants are pointed to the auth screen; everyone else gets the
                // monitoring list.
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
                // Opens the detail editor with the current text, and the result returns as request
                // 1024. The value 5 is passed to the editor as it stands.
                Intent intent = EditDetailActivity.newIntent(ReleaseCommodityActivityNew.this, 5, mGoodsDescriptionString);
                startActivityForResult(intent, 1024);
            }
        });

        mLinearLayoutGuiFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same editor handles the production standard and returns as request 1025.
                Intent intent = EditDetailActivity.newIntent(ReleaseCommodityActivityNew.this, 6, mProductionStandardString);
                startActivityForResult(intent, 1025);
            }
        });
        mTextViewRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activity mode publishes at once. Otherwise every mode whose form validates is
                // listed and pre-ticked if its box is ticked, so the user can confirm which to
                // publish. Example: on sale and group purchase valid, only on sale ticked, gives
                // items [现售, 团购] with index 0 preselected.
                if (mCheckBoxActivitySale.isChecked()){
                    saveCommon();
                }else {
                    List<String> nameL = new ArrayList<>();
                    Set<Integer> integerSet = new HashSet<>();
                    if (mReleaseOnSaleFragment.checkValid(false)) {
                        nameL.add("现售");
                        if (mCheckBoxOnSale.isChecked()){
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
                    // The preselected indices refer to positions in nameL, not to sale-type codes.
                    Integer[] numbers = new Integer[integerSet.size()];
                    integerSet.toArray(numbers);
                    if (nameL.size() > 0) {
                        new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                .autoDismiss(false)
                                .title("提醒")
                                .content("以下销售模式已经编辑完成，是否一起发布？")
                                .items(nameL)
                                .itemsCallbackMultiChoice(numbers, new MaterialDialog.ListCallbackMultiChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                        // The boxes sync on every tap: all three are cleared and
                                        // then re-ticked from the labels of the selected items, so
                                        // label text, not position, decides the mode. Re-ticking
                                        // runs the checkbox listeners, which may untick an invalid
                                        // mode.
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
                        // With no valid mode to list, saveCommon runs directly and checkValid
                        // decides whether anything is sent.
                        saveCommon();
                    }
                }
            }
        });
        // Goods details are loaded only when an id was given, the state is not being restored and
        // no local draft is offered, so restored edits are not overwritten by server data.
        if (mCommodityDetailsKeyID != 0 && !mIsRestore && FengSettings.getReleaseCommodityTemp() == null){
            // The reply runs initData, which fills the views and closes this loading dialog.
            mMyLoadingDialog.showDialog();
            mGetNewGoodsDetailsPresenter.getNewGoodsDetailForEdit(mCommodityDetailsKeyID);
        }
    }

    /**
     * Adds the container's top to the sale-mode group's top within its parent.
     */
    private int getExpansionLayoutTop() {
        return mLinearLayoutContainer.getTop() + mExpansionViewGroupContainer.getTop();
    }


    /**
     * 保存公共部分数据。
     */
    private void saveCommon() {
        // Shows loading before validation. If getSaveCommon returns null, checkValid has already
        // shown its message, and the dialog is closed again.
        mMyLoadingDialog.showDialog();

        HashMap<String, String> hashMap = getSaveCommon();
        if (hashMap != null) {
            mSaveDetailsInfoWithIdPresenter.saveCommodityDetailsInfo(hashMap);
        } else {
            mMyLoadingDialog.closeDialog();
        }

    }

    /**
     * 发布商品的公共部分数据。
     */
    private HashMap<String, String> getSaveCommon() {
        // Returns null when checkValid fails. Otherwise it builds one ReleaseCommodityModel per
        // ticked mode, in order 1 to 4, serializes that list to JSON and Base64-encodes it into
        // goodsModelList. It then fills the common fields and round-trips the common model through
        // Gson into a HashMap of strings. Gson omits null fields by default, so unset values are
        // absent from the map.
        if (checkValid()) {
            String converToJson;
            List<ReleaseCommodityModel> releaseCommodityModels = new ArrayList<>();
            if (mCheckBoxOnSale.isChecked()) {
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean releaseModel = mReleaseOnSaleFragment.getReleaseModel();

                ReleaseCommodityModel releaseCommodityModel = new ReleaseCommodityModel();
                // Every per-mode entry repeats the same selectTypeList string as the common model.
                releaseCommodityModel.setSaleType(1);
                releaseCommodityModel.setSelectTypeList(getSelectedTypeListString());
                releaseCommodityModel.setRule(releaseModel.getRule());
                releaseCommodityModel.setPostageState(releaseModel.getPostageState());
                releaseCommodityModel.setSpecificationListString(releaseModel.getSpecificationList());

                // The goods id is sent only when a snapshot exists. That field also becomes
                // non-null once onPause or auto-save has run getCommodityContentGroupModel.
                if (mCommodityContentGroupModel != null) {
                    releaseCommodityModel.setGoodsId(releaseModel.getGoodsID());
                }

                releaseCommodityModels.add(releaseCommodityModel);
            }

            if (mCheckBoxPreSale.isChecked()) {
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean releaseModel = mReleasePreSaleFragment.getReleaseModel();

                ReleaseCommodityModel releaseCommodityModel = new ReleaseCommodityModel();
                releaseCommodityModel.setSaleType(2);
                releaseCommodityModel.setSelectTypeList(getSelectedTypeListString());
                releaseCommodityModel.setRule(releaseModel.getRule());
                releaseCommodityModel.setPreSaleLastDate(releaseModel.getPreSaleLastDate());
                releaseCommodityModel.setDeliveryMode(releaseModel.getDeliveryMode());
                releaseCommodityModel.setYuShouJiaoQiDate(releaseModel.getYuShouJiaoQiDate());
                releaseCommodityModel.setDuration(releaseModel.getDuration());
                releaseCommodityModel.setYuShouYuFuKuan_minTuanGou(releaseModel.getYuShouYuFuKuan_minTuanGou());
                releaseCommodityModel.setPostageState(releaseModel.getPostageState());
                releaseCommodityModel.setSpecificationListString(releaseModel.getSpecificationList());

                if (mCommodityContentGroupModel != null) {
                    releaseCommodityModel.setGoodsId(releaseModel.getGoodsID());
                }

                releaseCommodityModels.add(releaseCommodityModel);
            }

            if (mCheckBoxGroupPurchase.isChecked()) {
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean releaseModel = mReleaseGroupPurchaseFragment.getReleaseModel();

                ReleaseCommodityModel releaseCommodityModel = new ReleaseCommodityModel();
                releaseCommodityModel.setSaleType(3);
                releaseCommodityModel.setSelectTypeList(getSelectedTypeListString());
                releaseCommodityModel.setRule(releaseModel.getRule());
                releaseCommodityModel.setYuShouYuFuKuan_minTuanGou(releaseModel.getYuShouYuFuKuan_minTuanGou());
                releaseCommodityModel.setPostageState(releaseModel.getPostageState());
                releaseCommodityModel.setSpecificationListString(releaseModel.getSpecificationList());

                if (mCommodityContentGroupModel != null) {
                    releaseCommodityModel.setGoodsId(releaseModel.getGoodsID());
                }

                releaseCommodityModels.add(releaseCommodityModel);
            }

            if (mCheckBoxActivitySale.isChecked()) {
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean releaseModel = mReleaseActivitySaleFragment.getReleaseModel();

                ReleaseCommodityModel releaseCommodityModel = new ReleaseCommodityModel();
                releaseCommodityModel.setSaleType(4);
                releaseCommodityModel.setSelectTypeList(getSelectedTypeListString());
                releaseCommodityModel.setRule(releaseModel.getRule());
                releaseCommodityModel.setPostageState(releaseModel.getPostageState());
                releaseCommodityModel.setSpecificationListString(releaseModel.getSpecificationList());

                releaseCommodityModel.setActivityStartTime(releaseModel.getActivityStartTime());
                releaseCommodityModel.setActivityEndTime(releaseModel.getActivityEndTime());
                releaseCommodityModel.setActivityAdImg(releaseModel.getActivityAdImg());
                releaseCommodityModel.setActivityConsumeTime(releaseModel.getActivityConsumeTime());
                releaseCommodityModel.setCanRetreat(releaseModel.getCanRetreat());
                releaseCommodityModel.setSweepGoodsTag(releaseModel.getSweepGoodsTag());
                releaseCommodityModel.setActivityLimit(releaseModel.getActivityLimit());

                if (mCommodityContentGroupModel != null) {
                    releaseCommodityModel.setGoodsId(releaseModel.getGoodsID());
                }

                releaseCommodityModels.add(releaseCommodityModel);
            }


            // The per-mode list goes through JSON and then Base64, so the whole list travels as
            // one string entry of the map.
            converToJson = new Gson().toJson(releaseCommodityModels);

            ReleaseCommodityCommonInfoModel releaseCommodityCommonModel = new ReleaseCommodityCommonInfoModel();
            releaseCommodityCommonModel.setGoodsName(mEditTextGoodsName.getText().toString().trim());
            releaseCommodityCommonModel.setGoodsVideoURL(mPostVideoFragment.getVideUrl());
            releaseCommodityCommonModel.setVideoDuration(mPostVideoFragment.getDuration());
            // Arrays.toString gives "[a, b]"; the regex removes the brackets and all whitespace,
            // yielding "a,b". An empty grid yields "".
            releaseCommodityCommonModel.setGoodsImgs(Arrays.toString(mSelectPhotoLayout.getData().toArray()).replaceAll("[\\[\\]\\s]", ""));

            releaseCommodityCommonModel.setDescription(mGoodsDescriptionString);
            releaseCommodityCommonModel.setShengChanGuiFan(mProductionStandardString);

            releaseCommodityCommonModel.setTypeID(mSystemTypeId);
            releaseCommodityCommonModel.setTypeID2(mSystemTypeId2);
            releaseCommodityCommonModel.setMTypeID(mCustomTypeId);
            releaseCommodityCommonModel.setMTypeID2(mCustomTypeId2);
            // The policies travel as the adapter's JSON string, the same form initData parses
            // back.
            releaseCommodityCommonModel.setNongYeBaoDan(mBaoDanFragment.authInsuranceActivityAdapter.getPolicyListJsonString());
            releaseCommodityCommonModel.setSelectTypeList(getSelectedTypeListString());
            releaseCommodityCommonModel.setCorrespondingMonitoring(mMorningId);
            releaseCommodityCommonModel.setGoodsModelList(Base64Util.encodeData(converToJson));
            // Server flag: 1 when activity mode is ticked, otherwise 0.
            releaseCommodityCommonModel.setIsActivity(mCheckBoxActivitySale.isChecked() ? 1 : 0);
            List<String> tagList = mTagGroup.getTags();
            if (tagList.size() > 0) {
                StringBuilder tagStrings = new StringBuilder();
                for (int i = 0; i < tagList.size(); i++) {
                    tagStrings.append(tagList.get(i));
                    if (i < tagList.size() - 1) {
                        tagStrings.append(",");

                    }
                }
                releaseCommodityCommonModel.setTags(tagStrings.toString());
            }

            // As with the goods ids, the key id is included only when a snapshot exists.
            if (mCommodityContentGroupModel != null) {
                releaseCommodityCommonModel.setCommodityDetailsKeyID(mCommodityDetailsKeyID);
            }
            releaseCommodityCommonModel.setFreightManagementKeyId(mSetFreightManagementKeyId);

            String converToJsonString = new Gson().toJson(releaseCommodityCommonModel);
            LLog.d(TAG, "ReleaseCommodityCommonInfoModel : " + converToJsonString);

            // Parsing back into Map<String, String> works because Gson's string adapter also reads
            // JSON numbers and booleans as text. A nested object or array field on the common
            // model would make this step fail, so that model must stay flat.
            return new Gson().fromJson(converToJsonString, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } else {
            return null;
        }
    }

    /**
     * Comma-joined codes of the ticked modes, in fixed order 1 to 4. Example: on sale and group
     * purchase ticked give "1,3,", which is trimmed to "1,3"; nothing ticked gives "".
     */
    private String getSelectedTypeListString() {
        StringBuilder saleModelType = new StringBuilder();
        saleModelType.append(mCheckBoxOnSale.isChecked() ? "1," : "");
        saleModelType.append(mCheckBoxPreSale.isChecked() ? "2," : "");
        saleModelType.append(mCheckBoxGroupPurchase.isChecked() ? "3," : "");
        saleModelType.append(mCheckBoxActivitySale.isChecked() ? "4," : "");
        String string = saleModelType.toString();
        if (string.length() > 0) {
            string = string.substring(0, string.length() - 1);
        }
        return string;
    }

    /**
     * 检查数据有效性。
     */
    private boolean checkValid() {

        // The checks stop at the first failure, which shows its own toast or dialog. The name
        // length must be 1–40, measured before trimming. Then come: no video upload running, at
        // least one image, at least one ticked mode, both system levels, a sub category if a
        // custom main is set, and edited detail text. Production standard, tags, monitoring and
        // freight are optional.
        if (TextUtils.isEmpty(mEditTextGoodsName.getText().toString()) || mEditTextGoodsName.getText().toString().length() > 40) {
            ToastUtil.showToast("商品名称字数超限");
            return false;
        }

        if (isVideoUploading) {
            // The upload dialog's cancel button re-dispatches Back, so cancelling here leads to
            // the exit dialog rather than back to publishing.
            uploadingVideoTip();

            return false;
        }

        // Uses the same bracket-and-whitespace stripping as the saved image list, so an empty grid
        // gives an empty string.
        if (TextUtils.isEmpty(Arrays.toString(mSelectPhotoLayout.getData().toArray()).replaceAll("[\\[\\]\\s]", ""))) {
            ToastUtil.showToast("请上传商品图片");
            return false;
        }

        // The check looks only at the ticks; whether each ticked form is complete is left to the
        // fragments' release models.
        if (!mCheckBoxOnSale.isChecked() && !mCheckBoxPreSale.isChecked() && !mCheckBoxGroupPurchase.isChecked() && !mCheckBoxActivitySale.isChecked()) {
            ToastUtil.showToast("至少发布一种销售模式");

            return false;
        }

        if (mSystemTypeId == 0 || mSystemTypeId2 == 0) {
            ToastUtil.showToast("请选择商品分类");
            return false;
        }

        // Custom categories are optional, but a main category on its own is rejected.
        if (mCustomTypeId != 0 && mCustomTypeId2 == 0) {
            ToastUtil.showToast("请选择自定义子分类");
            return false;
        }

        if (!mIsDetailEdited) {
            ToastUtil.showToast("请编辑商品详情");
            return false;
        }

        return true;
    }

    /**
     * Only RESULT_OK results are handled, and the cases match literal request codes. Each branch
     * reads extras from data, which is assumed non-null for an OK result.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Picked images are uploaded the same way as in choicePhotoWrapper, and the reply
                // appends their ids.
                case 1022:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    mMyLoadingDialog.showDialog();

                    upLoadFilePresenter.upLoadMultiFile(Observable.fromIterable(selectList)
                            .map(media -> new File(SelectorHelper.getFilePath(media)))
                            .toList()
                            .blockingGet());

                    break;
                case 1023: {
                    // 图片预览结果回调
                    ArrayList<String> selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    LLog.d(TAG, selectedPhotos);
                    // Replaces the whole grid with the photos kept in the preview screen.
                    mSelectPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
                }
                break;
                case 1024: {
                    // The editor returns its text under "exrea_detail_content". Empty text marks
                    // the detail as not edited, which checkValid then rejects.
                    mGoodsDescriptionString = data.getStringExtra("exrea_detail_content");
                    if (TextUtils.isEmpty(mGoodsDescriptionString)) {
                        mTextViewGoodsDetailTip.setText("");
                        mIsDetailEdited = false;
                    } else {
                        mTextViewGoodsDetailTip.setText("已编辑");
                        mIsDetailEdited = true;
                    }
                }
                break;
                case 1025: {
                    mProductionStandardString = data.getStringExtra("exrea_detail_content");
                    if (TextUtils.isEmpty(mProductionStandardString)) {
                        mTextViewGuiFanTip.setText("");
                        mIsProductionStandardEdited = false;
                    } else {
                        mTextViewGuiFanTip.setText("已编辑");
                        mIsProductionStandardEdited = true;
                    }
                }
                break;
                case 1026: {
                    // Rule text comes back with a type from 1 to 4 that routes it to the matching
                    // sale-mode fragment. Other types are ignored.
                    int type = data.getIntExtra("type", 0);
                    String exrea_detail_content = data.getStringExtra("exrea_detail_content");
                    switch (type) {
                        case 1: {
                            mReleaseOnSaleFragment.setRuleString(exrea_detail_content);
                        }
                        break;
                        case 2: {
                            mReleasePreSaleFragment.setRuleString(exrea_detail_content);
                        }
                        break;
                        case 3: {
                            mReleaseGroupPurchaseFragment.setRuleString(exrea_detail_content);
                        }
                        break;
                        case 4: {
                            mReleaseActivitySaleFragment.setRuleString(exrea_detail_content);
                        }
                        break;
                    }
                }
                break;
                case 2014: {
                    // After a template is created the list is fetched again, so the new template
                    // can be chosen. No loading dialog is shown for this request, although the
                    // reply closes it.
                    mGetFreightManagementListPresenter.getFreightManagementList();
                }
                break;
            }
        }
    }


    /**
     * Confirming cancels the upload in the video fragment, clears the flag and re-dispatches Back,
     * which now reaches the exit dialog. The negative button only closes this dialog.
     */
    private void uploadingVideoTip() {
        new MaterialDialog.Builder(this)
                .title("视频正在上传")
                .content("是否取消？")
                .positiveText("取消上传")
                .negativeText("继续")
                .negativeColorRes(R.color.gray)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPostVideoFragment.cancelUploadVideo();
                        isVideoUploading = false;
                        ReleaseCommodityActivityNew.this.getOnBackPressedDispatcher().onBackPressed();
                    }
                })
                .show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Every pause, including the one before a finish, writes a snapshot unless an exit path
        // cleared mNeedSave first.
        if (mNeedSave) {
            FengSettings.setReleaseCommodityTemp(getCommodityContentGroupModel());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the auto-save loop and event delivery before the presenters are detached.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);

        mDelAndAddCustomTypePresenter.detachPresenter();
        mGetMerchantMonitoringPresenter.detachPresenter();
        mSaveDetailsInfoWithIdPresenter.detachPresenter();
        mGetNewGoodsDetailsPresenter.detachPresenter();
        mServiceInfosPresenter.detachPresenter();
        upLoadFilePresenter.detachPresenter();
        mSaveDraftPresenter.detachPresenter();
        mGetFreightManagementListPresenter.detachPresenter();
        mGetFreightManagementDetailInfoPresenter.detachPresenter();
    }

    @Override
    public void isVideoUploading(boolean isVideoUploading) {
        // The video fragment calls this when uploading starts and ends; only the flag is kept.
        this.isVideoUploading = isVideoUploading;
    }

    /**
     * Called by the video fragment and by the dialog flows here to close the screen.
     */
    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * The parameter is ignored and all four counters are refreshed. A mode with three
     * specifications shows "x3", and a mode with none shows an empty label.
     */
    private void refreshSpecificationCount(int saleType) {
        mTextViewOnSaleCount.setText(mReleaseOnSaleFragment.getMultiSpecificationModelList().size() > 0 ? "x" + mReleaseOnSaleFragment.getMultiSpecificationModelList().size() : "");
        mTextViewPreSaleCount.setText(mReleasePreSaleFragment.getMultiSpecificationModelList().size() > 0 ? "x" + mReleasePreSaleFragment.getMultiSpecificationModelList().size() : "");
        mTextViewGroupSaleCount.setText(mReleaseGroupPurchaseFragment.getMultiSpecificationModelList().size() > 0 ? "x" + mReleaseGroupPurchaseFragment.getMultiSpecificationModelList().size() : "");
        mTextViewActivityCount.setText(mReleaseActivitySaleFragment.getMultiSpecificationModelList().size() > 0 ? "x" + mReleaseActivitySaleFragment.getMultiSpecificationModelList().size() : "");
    }

    /**
     * A sale-mode fragment calls this after it validates. The tip says the mode is ready and adds
     * a prompt to tick it when the box is clear; the specification counters are then refreshed.
     */
    @Override
    public void onCheckValidSuccess(final int saleType) {
        switch (saleType) {
            case 1: {
                if (mCheckBoxOnSale.isChecked()) {
                    mTextViewOnSaleTip.setText("现售模式已可发布");
                } else {
                    mTextViewOnSaleTip.setText("现售模式已可发布，请勾选。");
                }
            }
            break;
            case 2: {
                if (mCheckBoxPreSale.isChecked()) {
                    mTextViewPreSaleTip.setText("预售模式已可发布");
                } else {
                    mTextViewPreSaleTip.setText("预售模式已可发布，请勾选。");
                }
            }
            break;
            case 3: {
                if (mCheckBoxGroupPurchase.isChecked()) {
                    mTextViewGroupPurchaseTip.setText("团购模式已可发布");
                } else {
                    mTextViewGroupPurchaseTip.setText("团购模式已可发布，请勾选。");
                }
            }
            break;
            case 4: {
                if (mCheckBoxActivitySale.isChecked()) {
                    mTextViewActivitySaleTip.setText("活动模式已可发布");
                } else {
                    mTextViewActivitySaleTip.setText("活动模式已可发布，请勾选。");
                }
            }
            break;
        }
        refreshSpecificationCount(saleType);
    }

    /**
     * An invalid mode is unticked, which fires its checkbox listener and may rewrite the tip that
     * was just cleared.
     */
    @Override
    public void onCheckValidFailure(int commoditySaleType) {
        switch (commoditySaleType) {
            case 1:
                mTextViewOnSaleTip.setText("");
                mCheckBoxOnSale.setChecked(false);
                break;
            case 2:
                mTextViewPreSaleTip.setText("");
                mCheckBoxPreSale.setChecked(false);
                break;
            case 3:
                mTextViewGroupPurchaseTip.setText("");
                mCheckBoxGroupPurchase.setChecked(false);
                break;
            case 4:
                mTextViewActivitySaleTip.setText("");
                mCheckBoxActivitySale.setChecked(false);
                break;
        }
        refreshSpecificationCount(commoditySaleType);
    }

    @Override
    public void onSpecificationDialogShow(boolean show) {
        // Nested scrolling of the page is switched off while a specification dialog is open, and
        // switched back on when it closes.
        mScrollView.setNestedScrollingEnabled(!show);
    }

    /**
     * Shows or hides the wholesale badge on the header of the given mode; unknown codes change
     * nothing.
     */
    @Override
    public void onCheckContainWholesale(int commodityType, boolean containWholesale) {
        switch (commodityType) {
            case 1:
                mImageViewContainWholesaleOnSale.setVisibility(containWholesale ? View.VISIBLE : View.GONE);
                break;
            case 2:
                mImageViewContainWholesalePreSale.setVisibility(containWholesale ? View.VISIBLE : View.GONE);
                break;
            case 3:
                mImageViewContainWholesaleGroupSale.setVisibility(containWholesale ? View.VISIBLE : View.GONE);
                break;
            case 4:
                mImageViewContainWholesaleActivitySale.setVisibility(containWholesale ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * At most one mode carries the recommended badge. All four badges are hidden first; when
     * recommended is true, the other three fragments are told to drop their own recommendation.
     * Passing false leaves every badge hidden.
     */
    @Override
    public void setRecommended(int salesType, boolean recommended) {
        mImageViewRecommendOnSale.setVisibility(View.GONE);
        mImageViewRecommendPreSale.setVisibility(View.GONE);
        mImageViewRecommendGroupSale.setVisibility(View.GONE);
        mImageViewRecommendActivitySale.setVisibility(View.GONE);

        switch (salesType) {
            case 1:
                mImageViewRecommendOnSale.setVisibility(recommended ? View.VISIBLE : View.GONE);
                if (recommended) {
                    mReleasePreSaleFragment.emptyRecommend();
                    mReleaseGroupPurchaseFragment.emptyRecommend();
                    mReleaseActivitySaleFragment.emptyRecommend();
                }
                break;
            case 2:
                mImageViewRecommendPreSale.setVisibility(recommended ? View.VISIBLE : View.GONE);
                if (recommended) {
                    mReleaseOnSaleFragment.emptyRecommend();
                    mReleaseGroupPurchaseFragment.emptyRecommend();
                    mReleaseActivitySaleFragment.emptyRecommend();
                }
                break;
            case 3:
                mImageViewRecommendGroupSale.setVisibility(recommended ? View.VISIBLE : View.GONE);
                if (recommended) {
                    mReleaseOnSaleFragment.emptyRecommend();
                    mReleasePreSaleFragment.emptyRecommend();
                    mReleaseActivitySaleFragment.emptyRecommend();
                }
                break;

            case 4:
                mImageViewRecommendActivitySale.setVisibility(recommended ? View.VISIBLE : View.GONE);
                if (recommended) {
                    mReleaseOnSaleFragment.emptyRecommend();
                    mReleasePreSaleFragment.emptyRecommend();
                    mReleaseGroupPurchaseFragment.emptyRecommend();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onVideoUploadingSuccess(String mUrlVideo) {

    }

    /**
     * Tells the fragments whether they are editing an existing commodity (non-zero) or a new one
     * (0).
     */
    @Override
    public int onGetCommodityDetailKeyId() {
        return mCommodityDetailsKeyID;
    }

    /**
     * Current freight template id, 0 when none is chosen.
     */
    @Override
    public int onGetDefaultExpressId() {
        return mSetFreightManagementKeyId;
    }

    /**
     * Binds every view field by id. It must run right after setContentView, because everything
     * else in onCreate reads these fields.
     */
    private void initViews() {
        mViewTitleBackground = findViewById(R.id.view_title_background);
        mEditTextGoodsName = (EditText) findViewById(R.id.edit_text_goods_name);
        mTextViewLabelTitleAndTip = (TextView) findViewById(R.id.text_view_label_title_and_tip);
        mTagGroup = (TagContainerLayout) findViewById(R.id.tag_group);
        mEditTextTags = (MaterialEditText) findViewById(R.id.edit_text_tags);
        mButtonAddTag = (Button) findViewById(R.id.button_add_tag);
        mFrameLayoutVideoContent = (FrameLayout) findViewById(R.id.frame_layout_video_content);
        mTextViewImageTitleAndTip = (TextView) findViewById(R.id.text_view_image_title_and_tip);
        mSelectPhotoLayout = (BGASortableNinePhotoLayout) findViewById(R.id.select_photo_layout);
        mTextViewSaleTypeTitleAndTip = (TextView) findViewById(R.id.text_view_sale_type_title_and_tip);
        mImageViewContainWholesaleActivitySale = (ImageView) findViewById(R.id.image_view_contain_wholesale_activity_sale);
        mCheckBoxActivitySale = (CheckBox) findViewById(R.id.check_box_activity_sale);
        mTextViewActivitySaleTip = (TextView) findViewById(R.id.text_view_activity_sale_tip);
        mTextViewActivityCount = (TextView) findViewById(R.id.text_view_activity_count);
        mHeaderIndicatorActivitySale = (AppCompatImageView) findViewById(R.id.header_indicator_activity_sale);
        mImageViewRecommendActivitySale = (ImageView) findViewById(R.id.image_view_recommend_activity_sale);
        mActivitySalePatternContainer = (FrameLayout) findViewById(R.id.activity_sale_pattern_container);
        mExpansionLayoutActivitySale = (ExpansionLayout) findViewById(R.id.expansion_layout_activity_sale);
        mLinearLayoutContainerActivitySale = (LinearLayout) findViewById(R.id.linear_layout_container_activity_sale);
        mImageViewContainWholesaleOnSale = (ImageView) findViewById(R.id.image_view_contain_wholesale_on_sale);
        mCheckBoxOnSale = (CheckBox) findViewById(R.id.check_box_on_sale);
        mTextViewOnSaleTip = (TextView) findViewById(R.id.text_view_on_sale_tip);
        mTextViewOnSaleCount = (TextView) findViewById(R.id.text_view_on_sale_count);
        mHeaderIndicatorOnSale = (AppCompatImageView) findViewById(R.id.header_indicator_on_sale);
        mImageViewRecommendOnSale = (ImageView) findViewById(R.id.image_view_recommend_on_sale);
        mOnSalePatternContainer = (FrameLayout) findViewById(R.id.on_sale_pattern_container);
        mExpansionLayoutOnSale = (ExpansionLayout) findViewById(R.id.expansion_layout_on_sale);
        mLinearLayoutContainerOnSale = (LinearLayout) findViewById(R.id.linear_layout_container_on_sale);
        mImageViewContainWholesalePreSale = (ImageView) findViewById(R.id.image_view_contain_wholesale_pre_sale);
        mCheckBoxPreSale = (CheckBox) findViewById(R.id.check_box_pre_sale);
        mTextViewPreSaleTip = (TextView) findViewById(R.id.text_view_pre_sale_tip);
        mTextViewPreSaleCount = (TextView) findViewById(R.id.text_view_pre_sale_count);
        mHeaderIndicatorPreSale = (AppCompatImageView) findViewById(R.id.header_indicator_pre_sale);
        mImageViewRecommendPreSale = (ImageView) findViewById(R.id.image_view_recommend_pre_sale);
        mExpansionHeaderPreSale = (ExpansionHeader) findViewById(R.id.expansion_header_pre_sale);
        mPreSalePatternContainer = (FrameLayout) findViewById(R.id.pre_sale_pattern_container);
        mExpansionLayoutPreSale = (ExpansionLayout) findViewById(R.id.expansion_layout_pre_sale);
        mLinearLayoutContainerPreSale = (LinearLayout) findViewById(R.id.linear_layout_container_pre_sale);
        mImageViewContainWholesaleGroupSale = (ImageView) findViewById(R.id.image_view_contain_wholesale_group_sale);
        mCheckBoxGroupPurchase = (CheckBox) findViewById(R.id.check_box_group_purchase);
        mTextViewGroupPurchaseTip = (TextView) findViewById(R.id.text_view_group_purchase_tip);
        mTextViewGroupSaleCount = (TextView) findViewById(R.id.text_view_group_sale_count);
        mHeaderIndicatorGroupPurchase = (AppCompatImageView) findViewById(R.id.header_indicator_group_purchase);
        mImageViewRecommendGroupSale = (ImageView) findViewById(R.id.image_view_recommend_group_sale);
        mGroupPurchasePatternContainer = (FrameLayout) findViewById(R.id.group_purchase_pattern_container);
        mExpansionLayoutGroupPurchase = (ExpansionLayout) findViewById(R.id.expansion_layout_group_purchase);
        mLinearLayoutContainerGroupSale = (LinearLayout) findViewById(R.id.linear_layout_container_group_sale);
        mExpansionViewGroupContainer = (ExpansionsViewGroupLinearLayout) findViewById(R.id.expansion_view_group_container);
        mTextViewDefaultExpress = (TextView) findViewById(R.id.text_view_default_express);
        mImageViewSelfClearDefaultExpress = (ImageView) findViewById(R.id.image_view_self_clear_default_express);
        mImageViewDefaultExpress = (ImageView) findViewById(R.id.image_view_default_express);
        mLinearLayoutDefaultExpressRight = (LinearLayout) findViewById(R.id.linear_layout_default_express_right);
        mRelativeLayoutDefaultExpress = (RelativeLayout) findViewById(R.id.relative_layout_default_express);
        mButtonEditExpress = (AppCompatButton) findViewById(R.id.button_edit_express);
        mTextViewDefaultExpressInfo = (TextView) findViewById(R.id.text_view_default_express_info);
        mTextViewSystemType1 = (TextView) findViewById(R.id.text_view_system_type1);
        mImageViewSystemType1 = (ImageView) findViewById(R.id.image_view_system_type1);
        mRelativeLayoutSystemType1 = (RelativeLayout) findViewById(R.id.relative_layout_system_type1);
        mTextViewSystemType2 = (TextView) findViewById(R.id.text_view_system_type2);
        mImageViewSystemType2 = (ImageView) findViewById(R.id.image_view_system_type2);
        mRelativeLayoutSystemType2 = (RelativeLayout) findViewById(R.id.relative_layout_system_type2);
        mTextViewCustomType1 = (TextView) findViewById(R.id.text_view_custom_type1);
        mImageViewCustomType1 = (ImageView) findViewById(R.id.image_view_custom_type1);
        mRelativeLayoutCustomType1 = (RelativeLayout) findViewById(R.id.relative_layout_custom_type1);
        mTextViewCustomType2 = (TextView) findViewById(R.id.text_view_custom_type2);
        mImageViewCustomType2 = (ImageView) findViewById(R.id.image_view_custom_type2);
        mRelativeLayoutCustomType2 = (RelativeLayout) findViewById(R.id.relative_layout_custom_type2);
        mTextViewMerchantMonitoring = (TextView) findViewById(R.id.text_view_merchant_monitoring);
        mImageViewMonitoring = (ImageView) findViewById(R.id.image_view_monitoring);
        mRelativeLayoutMerchantMonitoring = (RelativeLayout) findViewById(R.id.relative_layout_merchant_monitoring);
        mTextViewGoodsDetailTip = (TextView) findViewById(R.id.text_view_goods_detail_tip);
        mLinearLayoutGoodsDetail = (LinearLayout) findViewById(R.id.linear_layout_goods_detail);
        mTextViewGuiFanTip = (TextView) findViewById(R.id.text_view_gui_fan_tip);
        mLinearLayoutGuiFan = (LinearLayout) findViewById(R.id.linear_layout_gui_fan);
        mFrameLayoutBaoDanContent = (FrameLayout) findViewById(R.id.frame_layout_bao_dan_content);
        mTextViewRelease = (Button) findViewById(R.id.text_view_release);
        mTextViewGoodsId = (TextView) findViewById(R.id.text_view_goods_id);
        mLinearLayoutContainer = (LinearLayout) findViewById(R.id.linear_layout_container);
        mScrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        mTemplateBlurTitle = (TemplateTitleBar) findViewById(R.id.template_blur_title);
    }
}
