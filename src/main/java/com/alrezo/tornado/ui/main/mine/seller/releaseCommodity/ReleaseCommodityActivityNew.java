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

public class ReleaseCommodityActivityNew extends BaseImmersionActivity implements PostVideoFragment.Callbacks, ReleaseModelCallbacks {
    private static final String TAG = ReleaseCommodityActivityNew.class.getSimpleName();

    private static final String COMMODITY_CONTENT_GROUP_MODEL = "commodity_content_group_model";
    private static final String COMMODITY_CONTENT_GROUP_MODEL_JSON = "commodity_content_group_model_json";
    private static final String EXTRA_COMMODITY_DETAIL_KEY_ID = "extra_commodity_detail_key_id";


    private boolean mNeedSave;
    private boolean mIsRestore;

    private boolean mIsDetailEdited;

    private MyLoadingDialog mMyLoadingDialog;

    private PostVideoFragment mPostVideoFragment;
    private boolean isVideoUploading;
    private BaoDanFragment mBaoDanFragment;

    private ReleaseSaleTypeMergeFragment mReleaseGroupPurchaseFragment;

    private ReleaseSaleTypeMergeFragment mReleasePreSaleFragment;

    private ReleaseSaleTypeMergeFragment mReleaseOnSaleFragment;

    private ReleaseSaleTypeMergeFragment mReleaseActivitySaleFragment;

    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1022;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 1023;
    private static final int REQUEST_CODE_CREATE_TEMPLATE = 2014;

    private int mActionPosition;


    private CommodityContentGroupModel mCommodityContentGroupModel;

    private static final int WHAT_SAVE_TEMP_DATA = 128;
    // Saves the edited data locally once a minute
    private Handler mHandler = new Handler() {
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
    private boolean mIsDoSystemType;
    private boolean mIsDoCustomType;
    private String mGoodsDescriptionString;
    private String mProductionStandardString;
    private int mCommodityDetailsKeyID;
    private int mSetFreightManagementKeyId;
    private int mCustomTypeId;
    private int mCustomTypeId2;
    private int mSystemTypeId;
    private int mSystemTypeId2;
    private int mMorningId;

    private CustomTypeAdapter mCustomTypeAdapter;
    private GoodsCustomModel mGoodsCustomModel;
    private int mTempParentTypeId;
    private int mTempParentTypeId2;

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
     * A key id of 0 opens the screen for a new commodity. A non-zero id opens an existing
     * commodity for editing.
     */
    public static Intent newIntent(Context context) {
        return newIntent(context, 0);
    }

    public static Intent newIntent(Context context, int commodityKeyId) {
        Intent intent = new Intent(context, ReleaseCommodityActivityNew.class);
        intent.putExtra(EXTRA_COMMODITY_DETAIL_KEY_ID, commodityKeyId);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_commodity_new);
        initViews();
        EventBus.getDefault().register(this);
        //改变状态栏高度
        mLinearLayoutContainer.setPadding(0, ImmersionBar.getStatusBarHeight(this)
                + ScreenUtils.dpToPx(this, 45), 0, 0);
        mViewTitleBackground.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this)
                + ScreenUtils.dpToPx(this, 45);
        mCommodityDetailsKeyID = getIntent().getIntExtra(EXTRA_COMMODITY_DETAIL_KEY_ID, 0);
        // Pan mode keeps the layout size fixed when the keyboard opens. The always-hidden flag
        // keeps the keyboard closed when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A non-null bundle means the system killed and recreated this activity. The user chooses
        // between the bundled model and a fresh load. The dialog cannot be cancelled, so one of
        // the two buttons always runs.
        if (savedInstanceState != null) {
            mIsRestore = true;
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
                                mCommodityContentGroupModel =
                                        (CommodityContentGroupModel) savedInstanceState
                                                .getSerializable(COMMODITY_CONTENT_GROUP_MODEL);
                                // The key id from the restored model replaces the one from the
                                // intent, so a restored edit keeps pointing at the same commodity.
                                mCommodityDetailsKeyID = mCommodityContentGroupModel.getContent()
                                        .getCommodityDetailsModel().getCommodityDetailsKeyID();
                                initData();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // A key id of 0 means a new commodity, so there is nothing to
                                // fetch and the form stays empty. Any other id reloads the
                                // commodity from the server for editing.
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
        // The locally saved draft is offered only when the bundle restore path was not taken, so
        // the user never gets both dialogs.
        if (!mIsRestore) {
            if (FengSettings.getReleaseCommodityTemp() != null) {
                try {
                    final CommodityContentGroupModel releaseCommodityTemp = FengSettings.getReleaseCommodityTemp();
                    // The prompt shows the draft's goods name, or a placeholder when the name is
                    // empty, followed by the draft's save time. The save time comes from the
                    // model's millisecond date.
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
                                    // The draft is cleared once it has been loaded, so it is not
                                    // offered again on the next launch.
                                    FengSettings.setReleaseCommodityTemp(null);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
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
        // The presenters are created after the dialogs are built. That is fine because the dialog
        // callbacks run only on a later click, by which time the presenters exist.
        initPresenter();

        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);

        // Touching the scroll area moves focus onto the scroll view itself and hides the soft
        // keyboard, which takes focus away from any open EditText. Returning false lets the touch
        // continue, so scrolling still works.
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
        // This callback replaces the default back behaviour for the whole life of the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //当视频上传时无法返回
                if (isVideoUploading) {
                    uploadingVideoTip();
                } else {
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
                                    // Pending autosave messages are removed first, so a queued run
                                    // cannot rewrite the draft after this choice. Checked means
                                    // the current model is kept as the draft. Unchecked means any
                                    // draft is deleted.
                                    if (dialog.isPromptCheckBoxChecked()) {
                                        mHandler.removeMessages(WHAT_SAVE_TEMP_DATA);
                                        FengSettings.setReleaseCommodityTemp(getCommodityContentGroupModel());
                                    } else {
                                        mHandler.removeMessages(WHAT_SAVE_TEMP_DATA);
                                        FengSettings.setReleaseCommodityTemp(null);
                                        // Clearing mNeedSave marks that no save should happen on
                                        // the way out. onResume sets it back to true every time
                                        // the screen returns.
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
        if (mIsRestore)
            mHandler.sendEmptyMessageDelayed(WHAT_SAVE_TEMP_DATA, 60 * 1000);
        mNeedSave = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole edit state travels as one serialized model under
        // COMMODITY_CONTENT_GROUP_MODEL. The restore dialog in onCreate reads it back from this
        // key.
        outState.putSerializable(COMMODITY_CONTENT_GROUP_MODEL, getCommodityContentGroupModel());
        if (outState != null) {
            // Dropping the support library's saved fragment state stops the system from recreating
            // the child fragments on its own. Fragment content is rebuilt from the serialized
            // model instead, and only if the user picks restore.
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
        // A saved-template event refreshes the freight details only when its extend string equals
        // the key id of the template currently selected here. Saves of other templates are
        // ignored. An empty extend is rejected before the comparison runs.
        if (firstEvent.getMsg().equals(EditTemplateFragment.ON_SAVE_TEMPLATE) && !TextUtils.isEmpty(firstEvent.getExtend()) && firstEvent.getExtend().equals(mSetFreightManagementKeyId + "")) {
            //刷新 获取发货模板
            mGetFreightManagementDetailInfoPresenter.getFreightManagementDetailInfo( mSetFreightManagementKeyId);
        }
    }

}
