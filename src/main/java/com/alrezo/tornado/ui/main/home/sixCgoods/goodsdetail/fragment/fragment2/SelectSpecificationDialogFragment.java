/*
 * Bottom-sheet dialog for choosing a sale mode (types 1 to 4, each shown as its own tag group:
 * on-sale, pre-sale, group-sale and activity-sale), one specification within it and a quantity,
 * then adding the choice to the shopping cart or opening order confirmation. The commodity model
 * and mode flags arrive through the factory arguments. onCreate builds three presenters, initView
 * fills the header and one tag adapter per sale type, and tag clicks drive selectSaleType and
 * setSpecificationViewData, which refresh price, stock, minimum order and the confirm button. The
 * chosen specification and quantity are written to local database records through RxJava singles,
 * so a reopened dialog can reselect them. Fields such as mSelectSaleType, mSelectPosition,
 * mMultiSpecification, mInventory and mMOQ are shared by every handler, and a selection must set
 * them before the quantity watcher or the confirm paths read them.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.HotSaleListAdapter;
import com.alrezo.tornado.adapter.MyTagMergeAdapter;
import com.alrezo.tornado.adapter.MyTagSaleTypeMergeAdapter;
import com.alrezo.tornado.contract.AddShoppingCartView;
import com.alrezo.tornado.contract.CanTuanListView;
import com.alrezo.tornado.contract.GetMyCartNumView;
import com.alrezo.tornado.database.AppDatabase;
import com.alrezo.tornado.database.entity.CommoditySelectionRecord;
import com.alrezo.tornado.database.entity.GoodsSelectionRecord;
import com.alrezo.tornado.eventbus.ChoiceAddressEvent;
import com.alrezo.tornado.flutter.einstein.EinsteinNativeChannelActivity;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GetCanTuanListPresenter;
import com.alrezo.tornado.presenter.GetMyCartNumPresenter;
import com.alrezo.tornado.presenter.Save2ShoppingCartPresenter;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.OrderConfirmMergeActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.BaseExpressTemplateDialogFragment;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.ViewUtils;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The lint suppression covers the many setText calls below that build labels by string
 * concatenation, such as currency-prefixed prices, quantity strings and limit suffixes.
 */
@SuppressLint("SetTextI18n")
public class SelectSpecificationDialogFragment extends BaseExpressTemplateDialogFragment {
    
    /**
     * Tag passed to LLog.d when a presenter reports a failure.
     */
    private static final String TAG = SelectSpecificationDialogFragment.class.getSimpleName();
    
    /**
     * Bundle keys shared by the newInstance factories and onCreate. Each value written by a
     * factory is read back under the same key, and a key a factory did not write is read with a
     * default of 0, false or null.
     */
    private static final String ARGS_COMMODITY_MODEL = "args_commodity_model";
    private static final String ARGS_SALE_TYPE = "args_sale_type";
    private static final String ARGS_ACTIVITY_SALE_STATE = "args_activity_sale_state";
    private static final String ARGS_SINGLE_SALE_TYPE = "args_single_sale_type";
    private static final String JOIN_GROUP_BEAN = "join_group_bean";
    /**
     * Only the two-argument modify-cart factory writes this key, so every other factory leaves
     * modify mode off.
     */
    private static final String ARGS_MODIFY_SHOPPING_CART = "args_modify_shopping_cart";
    
    /**
     * Every view field is filled by ButterKnife.bind in onCreateView and released by unbinder in
     * onDestroyView. Handler runnables and database observers can fire later, which is why some of
     * them check a view or the context for null first.
     */
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.relative_layout_bottom_sheet)
    RelativeLayout mRelativeLayoutBottomSheet;
    @BindView(R.id.image_view_close)
    ImageView mImageViewClose;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.image_view_commodity_image)
    ImageView mImageViewCommodityImage;
    @BindView(R.id.text_view_state_tip)
    TextView mTextViewStateTip;
    @BindView(R.id.text_view_single_price)
    TextView mTextViewSinglePrice;
    @BindView(R.id.text_view_activity_original_price)
    TextView mTextViewActivityOriginalPrice;
    @BindView(R.id.text_view_moq)
    TextView mTextViewMoq;
    @BindView(R.id.text_view_selected_specification_name)
    TextView mTextViewSelectedSpecificationName;
    @BindView(R.id.text_view_stoke)
    TextView mTextViewStoke;
    @BindView(R.id.linear_layout_specification_info)
    LinearLayout mLinearLayoutSpecificationInfo;
    @BindView(R.id.linear_layout_remark)
    LinearLayout mLinearLayoutRemark;
    @BindView(R.id.text_view_remark)
    TextView mTextViewRemark;
    @BindView(R.id.view_dividing_line)
    View mViewDividingLine;
    @BindView(R.id.linear_layout_select_sale_type)
    LinearLayout mLinearLayoutSelectSaleType;
    @BindView(R.id.image_view_selected_sale_type)
    ImageView mImageViewSelectedSaleType;
    @BindView(R.id.text_view_need_select_sale_type)
    TextView mTextViewNeedSelectSaleType;
    /**
     * Sale-mode chooser. It is hidden when a single sale type is forced, and its adapter calls
     * selectSaleType on a click.
     */
    @BindView(R.id.tag_flow_layout_sale_type)
    TagFlowLayout mTagFlowLayoutSaleType;
    @BindView(R.id.text_view_need_select_specification)
    TextView mTextViewNeedSelectSpecification;
    /**
     * Only one of the four specification tag groups is visible at a time. selectSaleType hides all
     * four and shows the one that matches mSelectSaleType.
     */
    @BindView(R.id.tag_flow_layout_on_sale)
    TagFlowLayout mTagFlowLayoutOnSale;
    @BindView(R.id.linear_layout_group_sale)
    LinearLayout mLinearLayoutGroupSale;
    @BindView(R.id.text_view_group_sale_join_number)
    TextView mTextViewGroupSaleJoinNumber;
    @BindView(R.id.tag_flow_layout_group_sale)
    TagFlowLayout mTagFlowLayoutGroupSale;
    @BindView(R.id.linear_layout_activity_sale)
    LinearLayout mLinearLayoutActivitySale;
    @BindView(R.id.tag_flow_layout_activity_sale)
    TagFlowLayout mTagFlowLayoutActivitySale;
    @BindView(R.id.text_view_activity_sale_consume_time)
    TextView mTextViewActivitySaleConsumeTime;
    @BindView(R.id.linear_layout_activity_sale_consume_time)
    LinearLayout mLinearLayoutActivitySaleConsumeTime;
    @BindView(R.id.text_view_activity_sale_start_date)
    TextView mTextViewActivitySaleStartDate;
    @BindView(R.id.text_view_activity_sale_last_date)
    TextView mTextViewActivitySaleLastDate;
    @BindView(R.id.text_view_activity_sale_limit)
    TextView mTextViewActivitySaleLimit;
    @BindView(R.id.linear_layout_activity_sale_limit)
    LinearLayout mLinearLayoutActivitySaleLimit;
    @BindView(R.id.text_view_activity_sale_can_retreat)
    TextView mTextViewActivitySaleCanRetreat;
    @BindView(R.id.linear_layout_activity_sale_can_retreat)
    LinearLayout mLinearLayoutActivitySaleCanRetreat;
    @BindView(R.id.text_view_activity_sale_can_sweep)
    TextView mTextViewActivitySaleCanSweep;
    
    @BindView(R.id.linear_layout_pre_sale)
    LinearLayout mLinearLayoutPreSale;
    @BindView(R.id.tag_flow_layout_pre_sale)
    TagFlowLayout mTagFlowLayoutPreSale;
    @BindView(R.id.text_view_last_date)
    TextView mTextViewLastDate;
    @BindView(R.id.text_view_send_date)
    TextView mTextViewSendDate;
    @BindView(R.id.text_view_send_date_mode)
    TextView mTextViewSendDateMode;
    @BindView(R.id.text_view_percent)
    TextView mTextViewPercent;
    @BindView(R.id.text_view_add_to_cart)
    TextView mTextViewAddToCart;
    /**
     * Quantity field. Its TextWatcher in initView clamps the value, persists it and rewrites the
     * confirm button label.
     */
    @BindView(R.id.edit_text_number)
    EditText mEditTextNumber;
    @BindView(R.id.text_view_reduce)
    TextView mTextViewReduce;
    @BindView(R.id.text_view_add)
    TextView mTextViewAdd;
    /**
     * Main confirm button. Its text holds either the unit price times the quantity plus an action
     * word, or a greyed status message when buying is blocked.
     */
    @BindView(R.id.text_view_sure)
    TextView mTextViewSure;
    @BindView(R.id.relative_layout_shopping_cart)
    RelativeLayout mRelativeLayoutShoppingCart;
    @BindView(R.id.image_view_shopping_cart)
    ImageView mImageViewShoppingCart;
    @BindView(R.id.text_view_unit)
    TextView mTextViewUnit;
    @BindView(R.id.text_view_wholesale)
    TextView mTextViewWholesale;
    @BindView(R.id.linear_layout_wholesale)
    LinearLayout mLinearLayoutWholesale;
    @BindView(R.id.text_view_express)
    TextView mTextViewExpress;
    @BindView(R.id.linear_layout_express)
    LinearLayout mLinearLayoutExpress;
    @BindView(R.id.linear_layout_express_old)
    LinearLayout mLinearLayoutExpressOld;
    @BindView(R.id.linear_layout_express_info)
    LinearLayout mLinearLayoutExpressInfo;
    @BindView(R.id.text_view_express_info)
    TextView mTextViewExpressInfo;
    @BindView(R.id.process_bar_express_info)
    ProgressBar mProcessBarExpressInfo;
    @BindView(R.id.linear_layout_express_info_container)
    LinearLayout mLinearLayoutExpressInfoContainer;
    @BindView(R.id.image_view_express_info)
    ImageView mImageViewExpressInfo;
    @BindView(R.id.linear_layout_user_address)
    LinearLayout mLinearLayoutUserAddress;
    @BindView(R.id.relative_layout_hot_sale_container)
    RelativeLayout mRelativeLayoutHotSaleContainer;
    @BindView(R.id.linear_layout_hot_sale)
    LinearLayout mLinearLayoutHotSale;
    @BindView(R.id.image_view_show_hot_sale_user)
    RoundImageView mImageViewShowHotSaleUser;
    @BindView(R.id.view_hot_sale_click_host)
    RelativeLayout mViewHotSaleClickHost;
    @BindView(R.id.text_view_user_address)
    TextView mTextViewUserAddress;
    @BindView(R.id.image_view_user_address_location)
    ImageView mImageViewUserAddressLocation;
    @BindView(R.id.linear_layout_price_info)
    LinearLayout mLinearLayoutPriceInfo;
    @BindView(R.id.frame_layout_bottom)
    FrameLayout mFrameLayoutBottom;
    @BindView(R.id.rlayout_bottom)
    LinearLayout mRlayoutBottom;
    @BindView(R.id.text_view_selected_receiver_address)
    TextView mTextViewSelectedReceiverAddress;
    @BindView(R.id.recycler_view_hot_sale)
    RecyclerView mRecyclerViewHotSale;
    /**
     * Badge on the cart icon. It is visible only while the cart count reported by a presenter is
     * above zero.
     */
    @BindView(R.id.view_shopping_cart_num)
    View mViewShoppingCartNum;
    @BindView(R.id.linear_layout_condition_free_shipping)
    LinearLayout mLinearLayoutConditionFreeShipping;
    @BindView(R.id.text_view_condition_free_shipping)
    TextView mTextViewConditionFreeShipping;
    @BindView(R.id.image_view_condition_free_shipping)
    ImageView mImageViewConditionFreeShipping;
    @BindView(R.id.text_view_merchant_express)
    TextView mTextViewMerchantExpress;
    @BindView(R.id.image_view_merchant_express)
    ImageView mImageViewMerchantExpress;
    @BindView(R.id.linear_layout_merchant_express)
    LinearLayout mLinearLayoutMerchantExpress;
    @BindView(R.id.text_view_not_shipping)
    TextView mTextViewNotShipping;
    @BindView(R.id.image_view_not_shipping)
    ImageView mImageViewNotShipping;
    @BindView(R.id.linear_layout_not_shipping)
    LinearLayout mLinearLayoutNotShipping;
    @BindView(R.id.text_view_seven_day)
    TextView mTextViewSevenDay;
    @BindView(R.id.image_view_seven_day)
    ImageView mImageViewSevenDay;
    @BindView(R.id.linear_layout_seven_day)
    LinearLayout mLinearLayoutSevenDay;
    @BindView(R.id.linear_layout_sweep)
    LinearLayout mLinearLayoutSweep;
    @BindView(R.id.text_view_sweep_tip)
    TextView mTextViewSweepTip;
    
    @BindView(R.id.text_view_save_freight)
    TextView mTextViewSaveFreight;
    @BindView(R.id.image_view_save_freight)
    ImageView mImageViewSaveFreight;
    @BindView(R.id.linear_layout_save_freight)
    LinearLayout mLinearLayoutSaveFreight;
    
    @BindView(R.id.text_view_hot_sale_tip)
    TextView mTextViewHotSaleTip;
    @BindView(R.id.image_view_send_time)
    ImageView mImageViewSendTime;
    @BindView(R.id.linear_layout_send_time)
    LinearLayout mLinearLayoutSendTime;
    @BindView(R.id.image_view_send_address)
    ImageView mImageViewSendAddress;
    @BindView(R.id.linear_layout_send_address)
    LinearLayout mLinearLayoutSendAddress;
    @BindView(R.id.text_view_send_time)
    TextView mTextViewSendTime;
    @BindView(R.id.text_view_send_address)
    TextView mTextViewSendAddress;
    @BindView(R.id.text_view_can_retreat_tip)
    TextView mTextViewCanRetreatTip;
    
    /**
     * Request codes are matched in onActivityResult so the action interrupted by the login screen
     * or the photo preview can resume once that screen returns RESULT_OK.
     */
    private static final int REQUEST_CODE_IMAGE_PREVIEW = 1024;
    private static final int REQUEST_CODE_OPEN_SHOPPING_CART = 1025;
    private static final int REQUEST_CODE_BUY_CONFIRM = 1026;
    private static final int REQUEST_CODE_ADD_CART = 1027;
    
    /**
     * Handler bound to the looper of the thread that constructs the fragment. It runs the rotating
     * avatar loop and the 300 ms delayed selection checks, and onPause, onDismiss and
     * onDestroyView clear it.
     */
    private Handler mHandler = new Handler();
    
    /**
     * Set by the pre-sale date checks. While true, the confirm button refuses sale type 2.
     */
    private boolean mIsPreSaleExpired;
    /**
     * Minimum order quantity of the selected specification. Most displays and resets treat 0 as 1,
     * but the reduce button and the validation in addToCart and orderConfirm compare against the
     * raw value.
     */
    private int mMOQ = 1;      // 起订量
    
    private Callbacks mCallbacks;
    private ModifySpecificationCallbacks mModifySpecificationCallbacks;
    /**
     * When true, the sale-mode chooser is hidden and the mode passed in the arguments is selected
     * directly in initView.
     */
    private boolean mSingleSaleType;
    private MyTagSaleTypeMergeAdapter mSaleTypeMergeAdapter;
    /**
     * Stock of the selected specification and the upper bound for the quantity field. It stays 0
     * until a specification is selected.
     */
    private int mInventory;
    /**
     * Per-order limit of the activity sale. It is only assigned when the bean's limit is non-zero,
     * and 0 means no limit is enforced.
     */
    private int mActivityLimit;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mCommodityDetailsModel;
    /**
     * 0 means no sale mode is chosen; 1 to 4 pick the matching tag group and spec list. addToCart
     * and orderConfirm refuse to proceed while it is 0.
     */
    private int mSelectSaleType;
    /**
     * Activity state read by the type 4 paths: 0 not yet started, 1 running, 2 ended. The
     * factories default it to 0, and selectSaleType recomputes it from the activity dates only
     * while it is 0.
     */
    private int mActivitySaleState;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private MyTagMergeAdapter mTagAdapterOnSale;
    private MyTagMergeAdapter mTagAdapterPreSale;
    private MyTagMergeAdapter mTagAdapterGroupSale;
    private MyTagMergeAdapter mTagAdapterActivitySale;
    /**
     * Specification list of the currently selected sale type. mSelectPosition indexes into it, and
     * most selected-state code reads the current spec through get(mSelectPosition).
     */
    private List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> mMultiSpecification;
    private Unbinder unbinder;
    private GetCanTuanListPresenter mGetCanTuanListPresenter;
    private Save2ShoppingCartPresenter mSave2ShoppingCartPresenter;
    private HotSaleListAdapter mHotSaleListAdapter;
    /**
     * Latest group list result. The avatar runnable, the item decoration and both hot-sale click
     * listeners read it, and each checks it for null first.
     */
    private GroupListBean mGroupListBean;
    private GetMyCartNumPresenter mGetMyCartNumPresenter;
    /**
     * Non-null when the dialog was opened to join an existing group. This changes the group-sale
     * button label and routes orderConfirm through the join branch.
     */
    private GroupListBean.Content mJoinGroupBean;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Non-null while the hot-sale reveal chain is running. The chain's onStop clears it, and
     * onPause and onDismiss cancel it if it is still set.
     */
    private ViewAnimator mExpandInitAnimator;
    /**
     * Becomes true only when the cart-icon intro fade ends, so onResume replays the intro until
     * one run has completed.
     */
    private boolean mIsAnimationPlayed;
    /**
     * Index into mMultiSpecification, or -1 when no specification is selected. Both validation
     * methods refuse -1.
     */
    private int mSelectPosition;
    private boolean mModifShoppingCart;
    /**
     * The avatar runnable posted most recently. postShowUser replaces it on every call.
     */
    private Runnable mRunShowUser;
    
    /**
     * Kept for older callers. It defaults the sale type to 1.
     */
    @Deprecated
    public static SelectSpecificationDialogFragment newInstance(CommodityContentGroupModel commodityContentGroupModel) {
        return newInstance(commodityContentGroupModel, 1);
    }
    
    /**
     * Activity state 0 and the chooser visible: the user may still switch sale modes.
     */
    public static SelectSpecificationDialogFragment newInstance(CommodityContentGroupModel commodityContentGroupModel, int saleType) {
        return newInstance(commodityContentGroupModel, saleType, 0);
    }
    
    public static SelectSpecificationDialogFragment newInstance(CommodityContentGroupModel commodityContentGroupModel, int saleType, int activitySaleState) {
        return newInstance(commodityContentGroupModel, saleType, activitySaleState, false);
    }
    
    /**
     * Join-group entry. It fixes sale type 3, hides the chooser and carries the group to join,
     * which also stops initView from fetching the group list.
     */
    public static SelectSpecificationDialogFragment newInstance(CommodityContentGroupModel commodityContentGroupModel, GroupListBean.Content groupListContent) {
        return newInstance(commodityContentGroupModel, 3, 0, true, groupListContent);
    }
    
    /**
     * Passes no group to join, so mJoinGroupBean stays null and the group path starts a new group.
     */
    public static SelectSpecificationDialogFragment newInstance(CommodityContentGroupModel commodityContentGroupModel, int saleType, int activitySaleState, boolean singleSaleType) {
        return newInstance(commodityContentGroupModel, saleType, activitySaleState, singleSaleType, null);
    }
    
    /**
     * The single place where the normal factories write their arguments. The commodity model and
     * the group bean travel as Serializable, so onCreate reads them back by casting.
     */
    public static SelectSpecificationDialogFragment newInstance(CommodityContentGroupModel commodityContentGroupModel, int saleType, int activitySaleState, boolean singleSaleType, @Nullable GroupListBean.Content groupListContent) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_COMMODITY_MODEL, commodityContentGroupModel);
        args.putInt(ARGS_SALE_TYPE, saleType);
        args.putInt(ARGS_ACTIVITY_SALE_STATE, activitySaleState);
        args.putBoolean(ARGS_SINGLE_SALE_TYPE, singleSaleType);
        args.putSerializable(JOIN_GROUP_BEAN, groupListContent);
        SelectSpecificationDialogFragment fragment = new SelectSpecificationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * Modify-cart entry. It fixes sale type 1 with the chooser hidden; the activity state and the
     * join bean are not written, so they read back as 0 and null.
     */
    public static SelectSpecificationDialogFragment newInstance(CommodityContentGroupModel commodityContentGroupModelNew, boolean modifyShoppingCart) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_COMMODITY_MODEL, commodityContentGroupModelNew);
        args.putInt(ARGS_SALE_TYPE, 1);
        args.putBoolean(ARGS_SINGLE_SALE_TYPE, true);
        args.putBoolean(ARGS_MODIFY_SHOPPING_CART, modifyShoppingCart);
        SelectSpecificationDialogFragment fragment = new SelectSpecificationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected void onSetStyle() {
        // Title-less dialog using the bottom-in full-screen animation style.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentFullScreenBottomInAnim);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSelectSaleType = getArguments().getInt(ARGS_SALE_TYPE, 0);
            mActivitySaleState = getArguments().getInt(ARGS_ACTIVITY_SALE_STATE, 0);
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_COMMODITY_MODEL);
            if (mCommodityContentGroupModel != null) {
                // Assumes getContent() is non-null whenever the model itself is present.
                mCommodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
            }
            mSingleSaleType = getArguments().getBoolean(ARGS_SINGLE_SALE_TYPE, false);
            mJoinGroupBean = (GroupListBean.Content) getArguments().getSerializable(JOIN_GROUP_BEAN);
            mModifShoppingCart = getArguments().getBoolean(ARGS_MODIFY_SHOPPING_CART, false);
        }
        
        // The cart-count response carries the count as a string. A value that does not parse is
        // caught and logged, and the badge keeps its state.
        mGetMyCartNumPresenter = new GetMyCartNumPresenter(new GetMyCartNumView() {
            @Override
            public void getMyCartNumSuccess(BaseModel myCartNumModel) {
                try {
                    // justAdded is false here, so only the badge updates and the fly-to-cart
                    // animation is skipped.
                    onModifyShoppingCartNumber(false, Integer.parseInt(myCartNumModel.getContent()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            @Override
            public void getMyCartNumFail(String errorMsg) {
                LLog.d(TAG, errorMsg);
            }
        });
        
        mSave2ShoppingCartPresenter = new Save2ShoppingCartPresenter(new AddShoppingCartView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // myLoadingDialog is created at the top of initView and shown by addToCart just
                // before the request, so both callbacks close it.
                myLoadingDialog.closeDialog();
                // Posts the event that getMyCartNum below, and any other subscriber, listen for to
                // refresh their cart counts.
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
                ToastUtil.showToast("加入购物车成功");
                try {
                    // A parsable count plays the fly-to-cart animation, which dismisses the dialog
                    // when it stops. A content string that does not parse dismisses the dialog
                    // straight away.
                    onModifyShoppingCartNumber(true, Integer.parseInt(baseModel.getContent()));
                } catch (Exception e) {
                    e.printStackTrace();
                    dismiss();
                }
            }
            
            @Override
            public void onFailure(String error_msg) {
                LLog.d(TAG, error_msg);
                myLoadingDialog.closeDialog();
                // The server message about buying your own goods is replaced with wording about
                // adding to the cart; any other message is shown as an error toast.
                if (error_msg.contains("不能购买自己的商品")) {
                    ToastUtil.showToast("不能加购自己的商品");
                } else {
                    ToastUtil.showToastError(error_msg);
                }
            }
        });
        
        mGetCanTuanListPresenter = new GetCanTuanListPresenter(new CanTuanListView() {
            @Override
            public void getCanTuanListSuccess(GroupListBean groupListBean) {
                mGroupListBean = groupListBean;
                if (groupListBean.getCountNum() <= 0) {
                    mRelativeLayoutHotSaleContainer.setVisibility(View.GONE);
                    return;
                }
                mHotSaleListAdapter.setNewData(mGroupListBean.getContent());
                try {
                    // Three fades run in sequence: the container over 500 ms, then the header over
                    // 300 ms, then the list and tip together over 300 ms, about 1100 ms in all.
                    // Each onStart makes its views visible so they fade in from alpha 0 rather
                    // than pop in.
                    mExpandInitAnimator = ViewAnimator
                            .animate(mRelativeLayoutHotSaleContainer)
                            .alpha(0, 1)
                            .duration(500)
                            .accelerate()
                            .onStart(new AnimationListener.Start() {
                                @Override
                                public void onStart() {
                                    try {
                                        mRelativeLayoutHotSaleContainer.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Starts the avatar rotation at once (no delay) while the
                                    // container begins to fade in.
                                    postShowUser(false);
                                }
                            })
                            .thenAnimate(mLinearLayoutHotSale)
                            .alpha(0, 1)
                            .duration(300)
                            .accelerate()
                            .onStart(new AnimationListener.Start() {
                                @Override
                                public void onStart() {
                                    try {
                                        mLinearLayoutHotSale.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .thenAnimate(mRecyclerViewHotSale, mTextViewHotSaleTip)
                            .alpha(0, 1)
                            .duration(300)
                            .accelerate()
                            .onStart(new AnimationListener.Start() {
                                @Override
                                public void onStart() {
                                    try {
                                        mRecyclerViewHotSale.setVisibility(View.VISIBLE);
                                        mTextViewHotSaleTip.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .onStop(new AnimationListener.Stop() {
                                @Override
                                public void onStop() {
                                    // Clearing the reference once the chain finishes lets onPause
                                    // and onDismiss skip cancelling an animator that is already
                                    // done.
                                    mExpandInitAnimator = null;
                                }
                            })
                            .start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            @Override
            public void getCanTuanListError(String errorMsg) {
                LLog.d(TAG, errorMsg);
                // A failed fetch hides the hot-sale area entirely.
                mRelativeLayoutHotSaleContainer.setVisibility(View.GONE);
            }
        });
    }
    
    /**
     * Each run loads a random group member's avatar into the round image and then reposts itself
     * with a 4000 ms delay, so the loop lasts until the handler is cleared. A run that returns
     * early because the context, view or group list is missing does not repost, which also ends
     * the loop.
     */
    public void postShowUser(boolean delay) {
        mRunShowUser = new Runnable() {
            @Override
            public void run() {
                try {
                    if (getContext() == null || mImageViewShowHotSaleUser == null) {
                        return;
                    }
                    
                    if (mGroupListBean == null || mGroupListBean.getCountNum() <= 0) {
                        return;
                    }
                    
                    try {
                        Glide.with(getContext())
                                .load(mGroupListBean.getContent().get((int) (Math.random() * mGroupListBean.getContent().size())).getUserImage())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(new RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.drawable.nong)
                                        .error(R.drawable.nong)
                                )
                                .into(mImageViewShowHotSaleUser);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                // Called outside both try blocks, so a Glide failure still schedules the next
                // rotation.
                postShowUser(true);
            }
        };
        // delay true waits 4 × 1000 = 4000 ms; false posts for the next handler turn.
        mHandler.postDelayed(mRunShowUser, delay ? 4 * 1000L : 0L);
    }
    
    /**
     * On a fresh add it flies a copy of the commodity image toward the cart icon and dismisses the
     * dialog when that animation stops. In every case it toggles the badge from the reported
     * count.
     */
    private void onModifyShoppingCartNumber(boolean justAdded, int shoppingCartNum) {
        if (mImageViewCommodityImage != null && justAdded) {
            int[] des = new int[2];
            // The target is the icon's window position moved up and left by its own width and
            // height. For example, an icon at (900, 1600) that is 60 × 60 gives a target of (840,
            // 1540).
            mImageViewShoppingCart.getLocationInWindow(des);
            des[0] -= mImageViewShoppingCart.getWidth();
            des[1] -= mImageViewShoppingCart.getHeight();
            try {
                ViewUtils.addImageViewAnim(mImageViewCommodityImage, des, getContext(), mCoordinatorLayout, new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        dismiss();
                    }
                });
            } catch (Throwable e) {
                // If the animation cannot be built, the dialog still closes, just as it would
                // after a successful animation.
                e.printStackTrace();
                dismiss();
            }
        }
        
        if (shoppingCartNum > 0) {
            mViewShoppingCartNum.setVisibility(View.VISIBLE);
        } else {
            mViewShoppingCartNum.setVisibility(View.GONE);
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.setFullScreenAndBottom();
        View view = inflater.inflate(R.layout.select_specification_dialog_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        BottomSheetBehavior<RelativeLayout> behavior = BottomSheetBehavior.from(mRelativeLayoutBottomSheet);
        behavior.setPeekHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight() / 7 * 5);
        // BottomSheetBehavior reports slideOffset as 0 at the collapsed peek and 1 when fully
        // expanded.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
            }
            
            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
                // Expanding slides the cart container up to 40 dp to the left and cross-fades the
                // hot-sale header out and the single avatar in. For example, at offset 0.5 the
                // cart shifts 20 dp and both alphas are 0.5.
                try {
                    if (mRelativeLayoutShoppingCart != null) {
                        mRelativeLayoutShoppingCart.setTranslationX(-ScreenUtils.dp2px(40) * slideOffset);
                    }
                    // The header and avatar are touched only once the group reveal has made the
                    // container visible.
                    if (mRelativeLayoutHotSaleContainer != null && mRelativeLayoutHotSaleContainer.getVisibility() == View.VISIBLE) {
                        mLinearLayoutHotSale.setAlpha(1 - slideOffset);
                        mImageViewShowHotSaleUser.setAlpha(slideOffset);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before the count request; it also creates the loading dialog the
        // presenters rely on. userBean is assumed to be already filled in by the launcher.
        initView();
        mGetMyCartNumPresenter.getMyCartNum(LauncherActivity.userBean.getContent().getUserID());
    }
    
    @Override
    public void onResume() {
        // Refreshes the cart count on every resume. Until one intro has completed, it also
        // attaches a combined animation to the cart container: a 1000 ms fade-in with a 500 ms
        // scale from half size around the view's centre.
        super.onResume();
        mGetMyCartNumPresenter.getMyCartNum(LauncherActivity.userBean.getContent().getUserID());
        if (!mIsAnimationPlayed) {
            /* 设置AlphaAnim渐变动画_1秒钟由0到1显示出来 */
            AlphaAnimation aa = new AlphaAnimation(0, 1);
            aa.setDuration(1000);
            ScaleAnimation animation = new ScaleAnimation(0.5f, 1, 0.5f, 1, TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(aa);
            set.addAnimation(animation);
            // The listener sits on the fade, the longer of the two, so the badge reappears and
            // mIsAnimationPlayed is set only after the full 1000 ms.
            aa.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Hides the badge during the intro so it does not sit fully opaque over a
                    // container that is still fading in.
                    mViewShoppingCartNum.setAlpha(0);
                }
                
                @Override
                public void onAnimationEnd(Animation animation) {
                    mIsAnimationPlayed = true;
                    mViewShoppingCartNum.setAlpha(1);
                }
                
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mRelativeLayoutShoppingCart.setAnimation(set);
        }
    }
    
    /**
     * Runs in a fixed order: loading dialog, then guard checks, header image and prices, hot-sale
     * list, quantity watcher, sale-type and spec adapters, stock and state tip, click listeners,
     * saved selection restore, and finally the delivery address. Each early return skips every
     * later step, including initClick.
     */
    private void initView() {
        // Created before any guard so the presenter callbacks always have a dialog to close.
        myLoadingDialog = new MyLoadingDialog(getContext(), true, true);
        
        if (mCommodityContentGroupModel == null) {
            return;
        }
        if (getContext() != null) {
            // The header image uses the commodity's main image until a specification with its own
            // image is selected.
            Glide.with(getContext()).load(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg()).into(mImageViewCommodityImage);
        }
        
        if (mCommodityDetailsModel == null) {
            return;
        }
        
        if (mModifShoppingCart) {
            // Modify mode hides the cart shortcut, since the dialog then edits an existing cart
            // line.
            mRelativeLayoutShoppingCart.setVisibility(View.GONE);
        }
        
        mRecyclerViewHotSale.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mHotSaleListAdapter = new HotSaleListAdapter(null);
        mRecyclerViewHotSale.setAdapter(mHotSaleListAdapter);
        // Every item except the last gets a negative 8 dp right offset so the group avatars
        // overlap. For example, with 5 members, positions 0 to 3 are pulled left and position 4
        // keeps its normal edge.
        mRecyclerViewHotSale.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (mGroupListBean == null) {
                    return;
                }
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition != mGroupListBean.getContent().size() - 1) {
                    outRect.right = -ScreenUtils.dpToPx(getContext(), 8);
                }
            }
        });
        mViewHotSaleClickHost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header area responds only when its alpha is exactly 1, that is, when the
                // sheet is collapsed or the reveal has just finished, not while it is faded by
                // onSlide.
                if (mLinearLayoutHotSale.getAlpha() == 1f) {
                    if (mCallbacks != null && mGroupListBean != null) {
                        mCallbacks.onShowHotSale(mGroupListBean);
                        dismiss();
                    }
                }
            }
        });
        
        // The single avatar is visible when the sheet is expanded and opens the same hot-sale
        // list. Unlike the header, it does not check alpha.
        mImageViewShowHotSaleUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null && mGroupListBean != null) {
                    mCallbacks.onShowHotSale(mGroupListBean);
                    dismiss();
                }
            }
        });
        
        mLinearLayoutSaveFreight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explains the shipping-cost stacking rule in a plain informational dialog.
                // Nothing is stored.
                new MaterialDialog.Builder(getContext())
                        .title("支持运费叠加")
                        .content("“运费叠加”指在同一店铺购买多个商品，其中支持“运费叠加”的商品，运费只收取一次首费，超出首费部分，按该商品自身续费进行计算。")
                        .positiveText("明白")
                        .show();
            }
        });
        
        // setFlags replaces the paint's whole flag set with the strike-through flag alone, so
        // anti-aliasing has to be switched back on in the next call.
        mTextViewActivityOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTextViewActivityOriginalPrice.getPaint().setAntiAlias(true);
        
        // Shows a min - max price range, then replaces it with a single price when both ends are
        // equal. For example, min 10 and max 20 show a range, while 15 and 15 show one price.
        mTextViewSinglePrice.setText("¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinPrice(), 2) + " - " + StringUtils.doubletostring(mCommodityDetailsModel.getMaxPrice(), 2));
        if (mCommodityDetailsModel.getMinPrice() == mCommodityDetailsModel.getMaxPrice()) {
            mTextViewSinglePrice.setText("¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinPrice(), 2));
        }
        // When the type list includes "4", the header shows the activity price range and the
        // normal range as a struck-through original price.
        if (mCommodityDetailsModel.getSelectTypeList().contains("4")) {
            mTextViewSinglePrice.setText("¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinActivityPrice(), 2) + " - " + StringUtils.doubletostring(mCommodityDetailsModel.getMaxActivityPrice(), 2));
            if (mCommodityDetailsModel.getMinActivityPrice() == mCommodityDetailsModel.getMaxActivityPrice()) {
                mTextViewSinglePrice.setText("¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinActivityPrice(), 2));
            }
            mTextViewActivityOriginalPrice.setVisibility(View.VISIBLE);
            mTextViewActivityOriginalPrice.setText("原价 ¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinPrice(), 2) + " - " + StringUtils.doubletostring(mCommodityDetailsModel.getMaxPrice(), 2));
            if (mCommodityDetailsModel.getMinPrice() == mCommodityDetailsModel.getMaxPrice()) {
                mTextViewActivityOriginalPrice.setText("原价 ¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinPrice(), 2));
            }
        }
        
        List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> goodsSaleTypeList = mCommodityDetailsModel.getGoodsSaleTypeList();
        // Without any sale types, nothing interactive is wired, not even the close or quantity
        // buttons, because initClick comes later.
        if (goodsSaleTypeList == null) {
            return;
        }
        if (goodsSaleTypeList.size() == 0) {
            return;
        }
        // Sorts in place by GoodsSaleTypeBean's natural ordering. The model's own list is
        // therefore reordered, and every index passed to mSaleTypeMergeAdapter.setSelectedList
        // below refers to the sorted order.
        Collections.sort(goodsSaleTypeList);
        
        resetImageViewClick();
        
        // Quantity watcher. It clamps the typed value, persists it against the commodity, and
        // rewrites the confirm label for the current sale type. Calls to setText inside it fire
        // the watcher again with the corrected text.
        mEditTextNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is allowed while typing and changes nothing.
                if (s.length() == 0) {
                    return;
                }
                // With stock available, 0 is replaced by the minimum order quantity, or by 1 when
                // that minimum is 0. For example, a MOQ of 3 turns a typed 0 into 3.
                if (Integer.parseInt(s.toString()) == 0 && mInventory > 0) {
                    mEditTextNumber.setText((mMOQ == 0 ? 1 : mMOQ) + "");
                    mEditTextNumber.setSelection(((mMOQ == 0 ? 1 : mMOQ) + "").length());
                }
                
                // The activity sale checks the purchase limit first and stock second. Each
                // exceeding branch clamps, saves the clamped value and returns, so the label
                // update at the end is left to the re-fired watcher.
                if (mSelectSaleType == 4) {
                    if (mActivityLimit > 0 && Integer.parseInt(s.toString()) > mActivityLimit) {
                        ToastUtil.showToast("该商品限购" + mActivityLimit + "份");
                        mEditTextNumber.setText(mActivityLimit + "");
                        mEditTextNumber.setSelection((mActivityLimit + "").length());
                        // The lookup runs on an io scheduler with no observeOn, so the update and
                        // insert calls below run on that background thread.
                        AppDatabase.getInstance(getContext())
                                .commoditySelectionRecordDao()
                                .getSingle(mCommodityDetailsModel.getCommodityDetailsKeyID())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                                    // Together, onSuccess and onError form an upsert keyed by the
                                    // commodity id: an existing record is updated in place, and
                                    // when getSingle fails, a new record is inserted.
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    
                                    }
                                    
                                    @Override
                                    public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {
                                        GoodsSelectionRecord goodsSelectionRecord = commoditySelectionRecord.getGoodsSelectionRecord();
                                        goodsSelectionRecord.setGoodsID(mMultiSpecification.get(mSelectPosition).getGoodsID());
                                        goodsSelectionRecord.setSpecificationID(mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID());
                                        // The stored volume is the limit itself, matching what was
                                        // just written into the field.
                                        goodsSelectionRecord.setVolume(mActivityLimit);
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().update(commoditySelectionRecord);
                                    }
                                    
                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                                                .add(
                                                        new CommoditySelectionRecord(
                                                                new GoodsSelectionRecord(
                                                                        mCommodityDetailsModel.getCommodityDetailsKeyID(),
                                                                        mMultiSpecification.get(mSelectPosition).getGoodsID(),
                                                                        mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID(),
                                                                        mActivityLimit
                                                                )
                                                        )
                                                );
                                    }
                                });
                        return;
                    } else if (Integer.parseInt(s.toString()) > mInventory) {
                        ToastUtil.showToast("购买量不能大于库存");
                        mEditTextNumber.setText(mInventory + "");
                        mEditTextNumber.setSelection((mInventory + "").length());
                        AppDatabase.getInstance(getContext())
                                .commoditySelectionRecordDao()
                                .getSingle(mCommodityDetailsModel.getCommodityDetailsKeyID())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    
                                    }
                                    
                                    @Override
                                    public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {
                                        GoodsSelectionRecord goodsSelectionRecord = commoditySelectionRecord.getGoodsSelectionRecord();
                                        goodsSelectionRecord.setGoodsID(mMultiSpecification.get(mSelectPosition).getGoodsID());
                                        goodsSelectionRecord.setSpecificationID(mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID());
                                        // Stores the smaller of the typed value and the stock. For
                                        // example, typing 15 with a stock of 12 stores 12.
                                        goodsSelectionRecord.setVolume(Integer.parseInt(s.toString()) > mInventory ? mInventory : Integer.parseInt(s.toString()));
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().update(commoditySelectionRecord);
                                    }
                                    
                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                                                .add(
                                                        new CommoditySelectionRecord(
                                                                new GoodsSelectionRecord(
                                                                        mCommodityDetailsModel.getCommodityDetailsKeyID(),
                                                                        mMultiSpecification.get(mSelectPosition).getGoodsID(),
                                                                        mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID(),
                                                                        Integer.parseInt(s.toString()) > mInventory ? mInventory : Integer.parseInt(s.toString())
                                                                )
                                                        )
                                                );
                                    }
                                });
                        return;
                    }
                } else {
                    // The other sale types clamp only to stock, then save on every change,
                    // including changes within bounds.
                    if (Integer.parseInt(s.toString()) > mInventory) {
                        mEditTextNumber.setText(mInventory + "");
                        mEditTextNumber.setSelection((mInventory + "").length());
                    }
                    // The same upsert as the activity branch, keyed by the commodity id and
                    // storing the typed value capped at the stock.
                    AppDatabase.getInstance(getContext())
                            .commoditySelectionRecordDao()
                            .getSingle(mCommodityDetailsModel.getCommodityDetailsKeyID())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                
                                }
                                
                                @Override
                                public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {
                                    GoodsSelectionRecord goodsSelectionRecord = commoditySelectionRecord.getGoodsSelectionRecord();
                                    goodsSelectionRecord.setGoodsID(mMultiSpecification.get(mSelectPosition).getGoodsID());
                                    goodsSelectionRecord.setSpecificationID(mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID());
                                    goodsSelectionRecord.setVolume(Integer.parseInt(s.toString()) > mInventory ? mInventory : Integer.parseInt(s.toString()));
                                    AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().update(commoditySelectionRecord);
                                }
                                
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                                            .add(
                                                    new CommoditySelectionRecord(
                                                            new GoodsSelectionRecord(
                                                                    mCommodityDetailsModel.getCommodityDetailsKeyID(),
                                                                    mMultiSpecification.get(mSelectPosition).getGoodsID(),
                                                                    mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID(),
                                                                    Integer.parseInt(s.toString()) > mInventory ? mInventory : Integer.parseInt(s.toString())
                                                            )
                                                    )
                                            );
                                }
                            });
                }
                // Keeps a separate remembered quantity for each sale type and shows unit price ×
                // quantity on the button. For example, a price of 12.5 with quantity 3 shows 37.5
                // before the action word.
                switch (mSelectSaleType) {
                    case 1:
                        mIntOnSale = Integer.parseInt(s.toString());
                        mTextViewSure.setText("¥" + StringUtils.doubletostring(mMultiSpecification.get(mSelectPosition).getPrice() * mIntOnSale, 2) + "\n确定");
                        break;
                    case 2:
                        mIntPreSale = Integer.parseInt(s.toString());
                        try {
                            // Pre-sale rechecks its last order date on every edit. After that date
                            // it marks the spec expired and returns with the expired label instead
                            // of a price.
                            Date dateLastPre = DateUtils.stringYMD2Date(mMultiSpecification.get(mSelectPosition).getPreSaleLastDate());
                            if (new Date().after(dateLastPre)) {
                                mIsPreSaleExpired = true;
                                mTextViewSure.setText("预售已过期");
                                return;
                            } else {
                                mIsPreSaleExpired = false;
                                mTextViewSure.setText("¥" + StringUtils.doubletostring(mMultiSpecification.get(mSelectPosition).getPrice() * mIntPreSale, 2) + "\n立即下单");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        mIntGroupSale = Integer.parseInt(s.toString());
                        // The group-sale action word depends on whether a group to join was passed
                        // in.
                        mTextViewSure.setText("¥" + StringUtils.doubletostring(mMultiSpecification.get(mSelectPosition).getPrice() * mIntGroupSale, 2) + (mJoinGroupBean == null ? "\n发起拼单" : "\n参与拼单"));
                        break;
                    case 4:
                        mIntActivitySale = Integer.parseInt(s.toString());
                        // Finds the type 4 bean to read its limit. States 0 and 2 leave the grey
                        // status label set by setSpecificationViewData untouched; state 1 and any
                        // other value show the price, adding a limit suffix when the limit is
                        // above 0.
                        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityDetailsModel.getGoodsSaleTypeList()) {
                            if (goodsSaleTypeBean.getSaleType() != 4) {
                                continue;
                            }
                            switch (mActivitySaleState) {
                                case 0:
                                case 2:
                                    break;
                                case 1:
                                    mTextViewSure.setText("¥" + StringUtils.doubletostring(mMultiSpecification.get(mSelectPosition).getPrice() * mIntActivitySale, 2) + "\n确定" + (goodsSaleTypeBean.getActivityLimit() > 0 ? ("(限购" + goodsSaleTypeBean.getActivityLimit() + "份)") : ""));
                                    break;
                                default:
                                    mTextViewSure.setText("¥" + StringUtils.doubletostring(mMultiSpecification.get(mSelectPosition).getPrice() * mIntActivitySale, 2) + "\n确定" + (goodsSaleTypeBean.getActivityLimit() > 0 ? ("(限购" + goodsSaleTypeBean.getActivityLimit() + "份)") : ""));
                                    break;
                            }
                            break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Clicking a sale type switches to its spec group and hides the sale-type prompt. The spec
        // group's selection is checked 300 ms later rather than at once, and the spec prompt is
        // shown if nothing is selected.
        mSaleTypeMergeAdapter = new MyTagSaleTypeMergeAdapter(goodsSaleTypeList);
        mSaleTypeMergeAdapter.setClickListener(new MyTagSaleTypeMergeAdapter.ClickListener() {
            @Override
            public void clickOnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeBean, int position) {
                selectSaleType(saleTypeBean.getSaleType());
                mTextViewNeedSelectSaleType.setVisibility(View.GONE);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (mSelectSaleType) {
                            case 1:
                                if (mTagFlowLayoutOnSale.getSelectedList().size() == 0) {
                                    mTextViewNeedSelectSpecification.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    mTextViewNeedSelectSpecification.setVisibility(View.GONE);
                                }
                                break;
                            case 2:
                                if (mTagFlowLayoutPreSale.getSelectedList().size() == 0) {
                                    mTextViewNeedSelectSpecification.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    mTextViewNeedSelectSpecification.setVisibility(View.GONE);
                                }
                                break;
                            case 3:
                                if (mTagFlowLayoutGroupSale.getSelectedList().size() == 0) {
                                    mTextViewNeedSelectSpecification.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    mTextViewNeedSelectSpecification.setVisibility(View.GONE);
                                }
                                break;
                            case 4:
                                if (mTagFlowLayoutActivitySale.getSelectedList().size() == 0) {
                                    mTextViewNeedSelectSpecification.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    mTextViewNeedSelectSpecification.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }, 300);
            }
            
            @Override
            public void clickUnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeBean, int position) {
                // Deselecting a sale type drops the spec position at once. After 300 ms, if no
                // type remains selected, the mode is reset to 0 and the sale-type prompt returns.
                mSelectPosition = -1;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mTagFlowLayoutSaleType.getSelectedList().size() == 0) {
                            mSelectSaleType = 0;
                            mTextViewNeedSelectSaleType.setVisibility(View.VISIBLE);
                        }
                    }
                }, 300);
            }
        });
        mTagFlowLayoutSaleType.setAdapter(mSaleTypeMergeAdapter);
        
        // Builds one adapter per sale type. All of them share mTagClickListener, which indexes
        // mMultiSpecification for whichever type is current. A type value outside 1 to 4 gets no
        // adapter, and a repeated type replaces the earlier adapter.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : goodsSaleTypeList) {
            switch (goodsSaleTypeBean.getSaleType()) {
                case 1:
                    mTagAdapterOnSale = new MyTagMergeAdapter(goodsSaleTypeBean.getMultiSpecification());
                    mTagAdapterOnSale.setClickListener(mTagClickListener);
                    mTagFlowLayoutOnSale.setAdapter(mTagAdapterOnSale);
                    break;
                case 2:
                    mTagAdapterPreSale = new MyTagMergeAdapter(goodsSaleTypeBean.getMultiSpecification());
                    mTagAdapterPreSale.setClickListener(mTagClickListener);
                    mTagFlowLayoutPreSale.setAdapter(mTagAdapterPreSale);
                    break;
                case 3:
                    mTagAdapterGroupSale = new MyTagMergeAdapter(goodsSaleTypeBean.getMultiSpecification());
                    mTagAdapterGroupSale.setClickListener(mTagClickListener);
                    mTagFlowLayoutGroupSale.setAdapter(mTagAdapterGroupSale);
                    // The group list is fetched only for a new purchase: not when joining a known
                    // group and not in modify mode. It uses the group-sale bean's goods id.
                    if (mJoinGroupBean == null && !mModifShoppingCart) {
                        mGetCanTuanListPresenter.getCanTuanList(goodsSaleTypeBean.getGoodsID());
                    }
                    break;
                case 4:
                    mTagAdapterActivitySale = new MyTagMergeAdapter(goodsSaleTypeBean.getMultiSpecification());
                    mTagAdapterActivitySale.setClickListener(mTagClickListener);
                    mTagFlowLayoutActivitySale.setAdapter(mTagAdapterActivitySale);
                    break;
            }
        }
        
        // In single mode the chooser disappears and the type from the arguments is applied
        // immediately, before the state tip and listeners are set up.
        if (mSingleSaleType) {
            mLinearLayoutSelectSaleType.setVisibility(View.GONE);
            mTagFlowLayoutSaleType.setVisibility(View.GONE);
            selectSaleType(mSelectSaleType);
        }
        
        // The sold-out tip is set first, so a stopped or off-shelf state below overwrites its
        // text. For example, zero stock with state 5 ends up showing the stopped tip. States 1 and
        // 4 leave any sold-out tip in place.
        if (mCommodityDetailsModel.getStockSum() == 0) {
            mTextViewStateTip.setText("已售罄");
            mTextViewStateTip.setVisibility(View.VISIBLE);
        }
        switch (mCommodityDetailsModel.getState()) {
            case 1:
                break;
            case 4:
                break;
            case 5:
                //已停售
                mTextViewStateTip.setText("已停售");
                mTextViewStateTip.setVisibility(View.VISIBLE);
                break;
            default:
                //已下架
                mTextViewStateTip.setText("已下架");
                mTextViewStateTip.setVisibility(View.VISIBLE);
                break;
        }
        initClick();
        
        // With a preset mode, marks that type in the chooser and restores its spec from the goods
        // record keyed by the type's goods id. Only the first matching type is handled.
        if (mSelectSaleType != 0) {
            for (int i = 0; i < goodsSaleTypeList.size(); i++) {
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean = goodsSaleTypeList.get(i);
                if (goodsSaleTypeBean.getSaleType() != mSelectSaleType) {
                    continue;
                }
                mSaleTypeMergeAdapter.setSelectedList(i);
                AppDatabase.getInstance(getContext()).goodsSelectionRecordDao()
                        .getSingle(goodsSaleTypeBean.getGoodsID())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<GoodsSelectionRecord>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            
                            }
                            
                            @Override
                            public void onSuccess(GoodsSelectionRecord goodsSelectionRecord) {
                                // Selects the spec whose key id equals the stored specification
                                // id. With no match, nothing is selected.
                                for (int j = 0; j < goodsSaleTypeBean.getMultiSpecification().size(); j++) {
                                    if (goodsSaleTypeBean.getMultiSpecification().get(j).getGoodsMultiSpecificationKeyID() != goodsSelectionRecord.getSpecificationID()) {
                                        continue;
                                    }
                                    try {
                                        switch (goodsSaleTypeBean.getSaleType()) {
                                            case 1:
                                                mTagAdapterOnSale.setSelectedList(j);
                                                break;
                                            case 2:
                                                mTagAdapterPreSale.setSelectedList(j);
                                                break;
                                            case 3:
                                                mTagAdapterGroupSale.setSelectedList(j);
                                                break;
                                            case 4:
                                                mTagAdapterActivitySale.setSelectedList(j);
                                                break;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // With no stored record, the first spec of a non-empty list is
                                // preselected.
                                if (goodsSaleTypeBean.getMultiSpecification().size() > 0) {
                                    try {
                                        switch (goodsSaleTypeBean.getSaleType()) {
                                            case 1:
                                                mTagAdapterOnSale.setSelectedList(0);
                                                break;
                                            case 2:
                                                mTagAdapterPreSale.setSelectedList(0);
                                                break;
                                            case 3:
                                                mTagAdapterGroupSale.setSelectedList(0);
                                                break;
                                            case 4:
                                                mTagAdapterActivitySale.setSelectedList(0);
                                                break;
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        });
                break;
            }
        } else {
            // Without a preset mode, the commodity record (keyed by commodity id) restores both
            // the sale type and the spec: the first spec whose id matches selects its type index i
            // and spec index j, then the search returns.
            AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                    .getSingle(mCommodityDetailsModel.getCommodityDetailsKeyID())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        
                        }
                        
                        @Override
                        public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {
                            for (int i = 0; i < goodsSaleTypeList.size(); i++) {
                                for (int j = 0; j < goodsSaleTypeList.get(i).getMultiSpecification().size(); j++) {
                                    if (commoditySelectionRecord.getGoodsSelectionRecord().getSpecificationID() != goodsSaleTypeList.get(i).getMultiSpecification().get(j).getGoodsMultiSpecificationKeyID()) {
                                        continue;
                                    }
                                    mSaleTypeMergeAdapter.setSelectedList(i);
                                    try {
                                        switch (goodsSaleTypeList.get(i).getSaleType()) {
                                            case 1:
                                                mTagAdapterOnSale.setSelectedList(j);
                                                break;
                                            case 2:
                                                mTagAdapterPreSale.setSelectedList(j);
                                                break;
                                            case 3:
                                                mTagAdapterGroupSale.setSelectedList(j);
                                                break;
                                            case 4:
                                                mTagAdapterActivitySale.setSelectedList(j);
                                                break;
                                            default:
                                                break;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }
                            }
                        }
                        
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
            
        }
        // Address source, in priority order: an address the host supplies through the express-info
        // callbacks, then the default address from the presenter when logged in, then a stored
        // location string. For the stored string, exactly three space-separated parts are needed
        // to show the third as the delivery area.
        if (mOnExpressInfoCallbacks != null && mOnExpressInfoCallbacks.onShowUserAddress() != null) {
            refreshUserAddressInfo(mOnExpressInfoCallbacks.onShowUserAddress());
        } else if (LoginUtil.isLogin) {
            mShoppingDefaultAddressPresenter.getShoppingDefaultAddress();
        } else {
            String addressJson = PreferenceUtils.getDynamicLocationString(getActivity());
            if (!TextUtils.isEmpty(addressJson)) {
                mTextViewUserAddress.setText(addressJson);
                // For example, a stored value with three space-separated parts shows its last part
                // after the delivery prefix; a value with two or four parts leaves that line
                // unchanged.
                if (addressJson.split(" ").length == 3) {
                    mTextViewSelectedReceiverAddress.setText("送至：" + addressJson.split(" ")[2]);
                    mTextViewSelectedReceiverAddress.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
    @Override
    public void refreshUserAddressInfo(FindAddressListModel.ContentBeanX.ContentBean bean) {
        super.refreshUserAddressInfo(bean);
        if (bean != null && mTextViewSelectedReceiverAddress != null) {
            if (bean.getProvinceCityArea().split(" ").length == 3) {
                mTextViewSelectedReceiverAddress.setText("送至：" + bean.getProvinceCityArea().split(" ")[2]);
                mTextViewSelectedReceiverAddress.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * Shared by all four spec adapters. Selecting a spec records its index and fills the spec
     * details. Deselecting clears them and, 300 ms later, shows the spec prompt if the current
     * group is empty.
     */
    private MyTagMergeAdapter.ClickListener mTagClickListener = new MyTagMergeAdapter.ClickListener() {
        @Override
        public void clickOnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean, int position) {
            mSelectPosition = position;
            setSpecificationViewData(true);
            mTextViewNeedSelectSpecification.setVisibility(View.GONE);
        }
        
        @Override
        public void clickUnSelectedItem(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean, int position) {
            mSelectPosition = -1;
            setSpecificationViewData(false);
            // When a group ends up empty, the goods record keyed by the first spec's goods id is
            // deleted, so the cleared choice is not restored the next time the dialog opens.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (mSelectSaleType) {
                        case 1:
                            if (mTagFlowLayoutOnSale.getSelectedList().size() == 0) {
                                mTextViewNeedSelectSpecification.setVisibility(View.VISIBLE);
                                AppDatabase.getInstance(getContext()).goodsSelectionRecordDao()
                                        .getSingle(mMultiSpecification.get(0).getGoodsID())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new SingleObserver<GoodsSelectionRecord>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            
                                            }
                                            
                                            @Override
                                            public void onSuccess(GoodsSelectionRecord goodsSelectionRecord) {
                                                AppDatabase.getInstance(getContext()).goodsSelectionRecordDao().delete(goodsSelectionRecord);
                                            }
                                            
                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                            }
                                        });
                            }
                            break;
                        case 2:
                            if (mTagFlowLayoutPreSale.getSelectedList().size() == 0) {
                                mTextViewNeedSelectSpecification.setVisibility(View.VISIBLE);
                                AppDatabase.getInstance(getContext()).goodsSelectionRecordDao()
                                        .getSingle(mMultiSpecification.get(0).getGoodsID())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new SingleObserver<GoodsSelectionRecord>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            
                                            }
                                            
                                            @Override
                                            public void onSuccess(GoodsSelectionRecord goodsSelectionRecord) {
                                                AppDatabase.getInstance(getContext()).goodsSelectionRecordDao().delete(goodsSelectionRecord);
                                            }
                                            
                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                            }
                                        });
                            }
                            break;
                        case 3:
                            if (mTagFlowLayoutGroupSale.getSelectedList().size() == 0) {
                                mTextViewNeedSelectSpecification.setVisibility(View.VISIBLE);
                                AppDatabase.getInstance(getContext()).goodsSelectionRecordDao()
                                        .getSingle(mMultiSpecification.get(0).getGoodsID())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new SingleObserver<GoodsSelectionRecord>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            
                                            }
                                            
                                            @Override
                                            public void onSuccess(GoodsSelectionRecord goodsSelectionRecord) {
                                                AppDatabase.getInstance(getContext()).goodsSelectionRecordDao().delete(goodsSelectionRecord);
                                            }
                                            
                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                            }
                                        });
                            }
                            break;
                        case 4:
                            if (mTagFlowLayoutActivitySale.getSelectedList().size() == 0) {
                                mTextViewNeedSelectSpecification.setVisibility(View.VISIBLE);
                                AppDatabase.getInstance(getContext()).goodsSelectionRecordDao()
                                        .getSingle(mMultiSpecification.get(0).getGoodsID())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new SingleObserver<GoodsSelectionRecord>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            
                                            }
                                            
                                            @Override
                                            public void onSuccess(GoodsSelectionRecord goodsSelectionRecord) {
                                                AppDatabase.getInstance(getContext()).goodsSelectionRecordDao().delete(goodsSelectionRecord);
                                            }
                                            
                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                            }
                                        });
                            }
                            break;
                        // With no sale type chosen, only the prompt is shown and no record is
                        // touched.
                        default:
                            mTextViewNeedSelectSpecification.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }, 300);
        }
    };
    
    /**
     * Makes the header image open a one-photo preview of the commodity's main image. The preview
     * result is logged and otherwise ignored in onActivityResult.
     */
    private void resetImageViewClick() {
        mImageViewCommodityImage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity())
                        .previewPhotos(new ArrayList<>(Collections.singleton(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg())))
                        .selectedPhotos(new ArrayList<>(Collections.singleton(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg())))
                        .maxChooseCount(1) // 图片选择张数的最大值
                        .currentPosition(0) // 当前预览图片的索引
                        .isFromTakePhoto(true) // 是否是拍完照后跳转过来
                        .build();
                startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_IMAGE_PREVIEW);
            }
        });
    }

    /**
     * Switches to a sale type: picks its spec list, shows only its tag group and restores a
     * selection. An existing tag selection is re-persisted and refilled; a list of exactly one
     * spec is auto-selected; otherwise a goods record is looked up. Both validation methods need
     * the position this sets.
     */
    private void selectSaleType(int saleType) {
        mSelectSaleType = saleType;
        mSelectPosition = -1;
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mCommodityDetailsModel.getGoodsSaleTypeList()) {
            if (bean.getSaleType() == mSelectSaleType) {
                // When no bean matches the type, the previous list is kept.
                mMultiSpecification = bean.getMultiSpecification();
                break;
            }
        }
        // An empty spec list returns before any group visibility changes, so the previously shown
        // group stays on screen.
        if (mMultiSpecification.size() == 0) {
            return;
        }
        mTagFlowLayoutOnSale.setVisibility(View.GONE);
        mTagFlowLayoutPreSale.setVisibility(View.GONE);
        mTagFlowLayoutGroupSale.setVisibility(View.GONE);
        mTagFlowLayoutActivitySale.setVisibility(View.GONE);
        
        mLinearLayoutPreSale.setVisibility(View.GONE);
        mLinearLayoutGroupSale.setVisibility(View.GONE);
        mLinearLayoutActivitySale.setVisibility(View.GONE);
        mTextViewAddToCart.setVisibility(View.GONE);
        
        mTextViewActivityOriginalPrice.setVisibility(View.GONE);
        
        // The icon of the chosen type stands in for the hidden chooser, so it shows only in single
        // mode.
        mImageViewSelectedSaleType.setVisibility(mSingleSaleType ? View.VISIBLE : View.GONE);
        switch (mSelectSaleType) {
            case 1:
                mTagFlowLayoutOnSale.setVisibility(View.VISIBLE);
                if (getContext() != null) {
                    Glide.with(getContext()).load(R.drawable.saletype_salenow).into(mImageViewSelectedSaleType);
                }
                // Re-persists a selection the group already holds. These observers run on the io
                // thread, so the index is assigned there and the views are refilled through
                // runOnUiThread.
                if (mTagFlowLayoutOnSale.getSelectedList().size() > 0) {
                    for (final Integer integer : mTagFlowLayoutOnSale.getSelectedList()) {
                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                                .getSingle(mCommodityDetailsModel.getCommodityDetailsKeyID())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    
                                    }
                                    
                                    @Override
                                    public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {
                                        mSelectPosition = integer;
                                        GoodsSelectionRecord goodsSelectionRecord = commoditySelectionRecord.getGoodsSelectionRecord();
                                        goodsSelectionRecord.setGoodsID(mMultiSpecification.get(mSelectPosition).getGoodsID());
                                        goodsSelectionRecord.setSpecificationID(mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID());
                                        // Uses the quantity last parsed for this type, which stays
                                        // 0 until the watcher has run for it.
                                        goodsSelectionRecord.setVolume(mIntOnSale);
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().update(commoditySelectionRecord);
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    setSpecificationViewData(true);
                                                }
                                            });
                                        }
                                    }
                                    
                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        mSelectPosition = integer;
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                                                .add(
                                                        new CommoditySelectionRecord(
                                                                new GoodsSelectionRecord(
                                                                        mCommodityDetailsModel.getCommodityDetailsKeyID(),
                                                                        mMultiSpecification.get(mSelectPosition).getGoodsID(),
                                                                        mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID(),
                                                                        mIntOnSale
                                                                )
                                                        )
                                                );
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    setSpecificationViewData(true);
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                } else if (mMultiSpecification.size() == 1) {
                    // A single spec is selected without a lookup.
                    mTagAdapterOnSale.setSelectedList(0);
                } else {
                    // Finds the stored goods record by the first spec's goods id and selects the
                    // spec with the matching key id on the UI thread. With no stored record, the
                    // unselected state is drawn.
                    AppDatabase.getInstance(getContext()).goodsSelectionRecordDao()
                            .getSingle(mMultiSpecification.get(0).getGoodsID())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new SingleObserver<GoodsSelectionRecord>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                
                                }
                                
                                @Override
                                public void onSuccess(GoodsSelectionRecord commoditySelectionRecord) {
                                    // The adapter may be missing if the model had no on-sale bean.
                                    if (mTagAdapterOnSale == null) {
                                        return;
                                    }
                                    for (int i = 0; i < mTagAdapterOnSale.getDatasList().size(); i++) {
                                        if (mTagAdapterOnSale.getDatasList().get(i).getGoodsMultiSpecificationKeyID() != commoditySelectionRecord.getSpecificationID()) {
                                            continue;
                                        }
                                        final int finalI = i;
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mTagAdapterOnSale.setSelectedList(finalI);
                                                }
                                            });
                                        }
                                        break;
                                    }
                                }
                                
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                setSpecificationViewData(false);
                                            }
                                        });
                                    }
                                }
                            });
                }
                
                // Modify mode applies only to this type, since the modify factory always opens
                // type 1. The add-to-cart button becomes the confirm action and the main button is
                // hidden.
                if (mModifShoppingCart) {
                    mTextViewAddToCart.setText("确定");
                    mTextViewSure.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Same three restore paths as type 1, applied to the pre-sale group and its
                // remembered quantity.
                mTagFlowLayoutPreSale.setVisibility(View.VISIBLE);
                if (getContext() != null) {
                    Glide.with(getContext()).load(R.drawable.saletype_presale).into(mImageViewSelectedSaleType);
                }
                if (mTagFlowLayoutPreSale.getSelectedList().size() > 0) {
                    for (final Integer integer : mTagFlowLayoutPreSale.getSelectedList()) {
                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                                .getSingle(mCommodityDetailsModel.getCommodityDetailsKeyID())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    
                                    }
                                    
                                    @Override
                                    public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {
                                        mSelectPosition = integer;
                                        GoodsSelectionRecord goodsSelectionRecord = commoditySelectionRecord.getGoodsSelectionRecord();
                                        goodsSelectionRecord.setGoodsID(mMultiSpecification.get(mSelectPosition).getGoodsID());
                                        goodsSelectionRecord.setSpecificationID(mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID());
                                        goodsSelectionRecord.setVolume(mIntPreSale);
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().update(commoditySelectionRecord);
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    setSpecificationViewData(true);
                                                }
                                            });
                                        }
                                    }
                                    
                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        mSelectPosition = integer;
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                                                .add(
                                                        new CommoditySelectionRecord(
                                                                new GoodsSelectionRecord(
                                                                        mCommodityDetailsModel.getCommodityDetailsKeyID(),
                                                                        mMultiSpecification.get(mSelectPosition).getGoodsID(),
                                                                        mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID(),
                                                                        mIntPreSale
                                                                )
                                                        )
                                                );
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    setSpecificationViewData(true);
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                } else if (mMultiSpecification.size() == 1) {
                    mTagAdapterPreSale.setSelectedList(0);
                } else {
                    AppDatabase.getInstance(getContext()).goodsSelectionRecordDao()
                            .getSingle(mMultiSpecification.get(0).getGoodsID())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new SingleObserver<GoodsSelectionRecord>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                
                                }
                                
                                @Override
                                public void onSuccess(GoodsSelectionRecord commoditySelectionRecord) {
                                    if (mTagAdapterPreSale == null) {
                                        return;
                                    }
                                    for (int i = 0; i < mTagAdapterPreSale.getDatasList().size(); i++) {
                                        if (mTagAdapterPreSale.getDatasList().get(i).getGoodsMultiSpecificationKeyID() != commoditySelectionRecord.getSpecificationID()) {
                                            continue;
                                        }
                                        final int finalI = i;
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mTagAdapterPreSale.setSelectedList(finalI);
                                                }
                                            });
                                        }
                                        break;
                                    }
                                }
                                
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                setSpecificationViewData(false);
                                            }
                                        });
                                    }
                                }
                            });
                }
                break;
            case 3:
                // Same three restore paths, applied to the group-sale group and its remembered
                // quantity.
                mTagFlowLayoutGroupSale.setVisibility(View.VISIBLE);
                if (getContext() != null) {
                    Glide.with(getContext()).load(R.drawable.saletype_salegroup).into(mImageViewSelectedSaleType);
                }
                if (mTagFlowLayoutGroupSale.getSelectedList().size() > 0) {
                    for (final Integer integer : mTagFlowLayoutGroupSale.getSelectedList()) {
                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                                .getSingle(mCommodityDetailsModel.getCommodityDetailsKeyID())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    
                                    }
                                    
                                    @Override
                                    public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {
                                        mSelectPosition = integer;
                                        GoodsSelectionRecord goodsSelectionRecord = commoditySelectionRecord.getGoodsSelectionRecord();
                                        goodsSelectionRecord.setGoodsID(mMultiSpecification.get(mSelectPosition).getGoodsID());
                                        goodsSelectionRecord.setSpecificationID(mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID());
                                        goodsSelectionRecord.setVolume(mIntGroupSale);
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().update(commoditySelectionRecord);
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    setSpecificationViewData(true);
                                                }
                                            });
                                        }
                                    }
                                    
                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        mSelectPosition = integer;
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                                                .add(
                                                        new CommoditySelectionRecord(
                                                                new GoodsSelectionRecord(
                                                                        mCommodityDetailsModel.getCommodityDetailsKeyID(),
                                                                        mMultiSpecification.get(mSelectPosition).getGoodsID(),
                                                                        mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID(),
                                                                        mIntGroupSale
                                                                )
                                                        )
                                                );
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    setSpecificationViewData(true);
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                } else if (mMultiSpecification.size() == 1) {
                    mTagAdapterGroupSale.setSelectedList(0);
                } else {
                    AppDatabase.getInstance(getContext()).goodsSelectionRecordDao()
                            .getSingle(mMultiSpecification.get(0).getGoodsID())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new SingleObserver<GoodsSelectionRecord>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                
                                }
                                
                                @Override
                                public void onSuccess(GoodsSelectionRecord commoditySelectionRecord) {
                                    if (mTagAdapterGroupSale == null) {
                                        return;
                                    }
                                    for (int i = 0; i < mTagAdapterGroupSale.getDatasList().size(); i++) {
                                        if (mTagAdapterGroupSale.getDatasList().get(i).getGoodsMultiSpecificationKeyID() != commoditySelectionRecord.getSpecificationID()) {
                                            continue;
                                        }
                                        final int finalI = i;
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mTagAdapterGroupSale.setSelectedList(finalI);
                                                }
                                            });
                                        }
                                        break;
                                    }
                                }
                                
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                setSpecificationViewData(false);
                                            }
                                        });
                                    }
                                }
                            });
                }
                break;
            case 4:
                // Same three restore paths, applied to the activity group. This type also shows
                // the struck-through original price and works out the activity state.
                mTagFlowLayoutActivitySale.setVisibility(View.VISIBLE);
                mTextViewActivityOriginalPrice.setVisibility(View.VISIBLE);
                if (getContext() != null) {
                    Glide.with(getContext()).load(R.drawable.saletype_saleactivity).into(mImageViewSelectedSaleType);
                }
                if (mTagFlowLayoutActivitySale.getSelectedList().size() > 0) {
                    for (final Integer integer : mTagFlowLayoutActivitySale.getSelectedList()) {
                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                                .getSingle(mCommodityDetailsModel.getCommodityDetailsKeyID())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    
                                    }
                                    
                                    @Override
                                    public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {
                                        mSelectPosition = integer;
                                        GoodsSelectionRecord goodsSelectionRecord = commoditySelectionRecord.getGoodsSelectionRecord();
                                        goodsSelectionRecord.setGoodsID(mMultiSpecification.get(mSelectPosition).getGoodsID());
                                        goodsSelectionRecord.setSpecificationID(mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID());
                                        goodsSelectionRecord.setVolume(mIntActivitySale);
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().update(commoditySelectionRecord);
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    setSpecificationViewData(true);
                                                }
                                            });
                                        }
                                    }
                                    
                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        mSelectPosition = integer;
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                                                .add(
                                                        new CommoditySelectionRecord(
                                                                new GoodsSelectionRecord(
                                                                        mCommodityDetailsModel.getCommodityDetailsKeyID(),
                                                                        mMultiSpecification.get(mSelectPosition).getGoodsID(),
                                                                        mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID(),
                                                                        mIntActivitySale
                                                                )
                                                        )
                                                );
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    setSpecificationViewData(true);
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                } else if (mMultiSpecification.size() == 1) {
                    mTagAdapterActivitySale.setSelectedList(0);
                } else {
                    AppDatabase.getInstance(getContext()).goodsSelectionRecordDao()
                            .getSingle(mMultiSpecification.get(0).getGoodsID())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new SingleObserver<GoodsSelectionRecord>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                
                                }
                                
                                @Override
                                public void onSuccess(GoodsSelectionRecord commoditySelectionRecord) {
                                    if (mTagAdapterActivitySale == null) {
                                        return;
                                    }
                                    for (int i = 0; i < mTagAdapterActivitySale.getDatasList().size(); i++) {
                                        if (mTagAdapterActivitySale.getDatasList().get(i).getGoodsMultiSpecificationKeyID() != commoditySelectionRecord.getSpecificationID()) {
                                            continue;
                                        }
                                        final int finalI = i;
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mTagAdapterActivitySale.setSelectedList(finalI);
                                                }
                                            });
                                        }
                                        break;
                                    }
                                }
                                
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                setSpecificationViewData(false);
                                            }
                                        });
                                    }
                                }
                            });
                }
                
                // While the state is 0, it is derived from the activity times: before the start
                // stays 0, at or after the end becomes 2, and in between becomes 1. For example,
                // with a 10:00–12:00 window, 12:00 exactly gives 2. A parse failure leaves 0.
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mCommodityDetailsModel.getGoodsSaleTypeList()) {
                    if (bean.getSaleType() != 4) {
                        continue;
                    }
                    
                    if (mActivitySaleState == 0) {
                        try {
                            @SuppressLint("SimpleDateFormat")
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date begin = sdf.parse(bean.getActivityStartTime());
                            Date end = sdf.parse(bean.getActivityEndTime());
                            if (Calendar.getInstance().getTime().before(begin)) {
                                mActivitySaleState = 0;
                            } else if (!Calendar.getInstance().getTime().before(end)) {
                                mActivitySaleState = 2;
                            } else {
                                mActivitySaleState = 1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    
                    break;
                }
                
                // Resets the header to the activity price range. Whether a single price is shown
                // depends on the normal min and max, not the activity ones.
                mTextViewSinglePrice.setText("¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinActivityPrice(), 2) + " - " + StringUtils.doubletostring(mCommodityDetailsModel.getMaxActivityPrice(), 2));
                if (mCommodityDetailsModel.getMinPrice() == mCommodityDetailsModel.getMaxPrice()) {
                    mTextViewSinglePrice.setText("¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinActivityPrice(), 2));
                }
                mTextViewActivityOriginalPrice.setText("原价 ¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinPrice(), 2) + " - " + StringUtils.doubletostring(mCommodityDetailsModel.getMaxPrice(), 2));
                if (mCommodityDetailsModel.getMinPrice() == mCommodityDetailsModel.getMaxPrice()) {
                    mTextViewActivityOriginalPrice.setText("原价 ¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinPrice(), 2));
                }
                break;
        }
    }
    
    /**
     * Fills or clears every detail view for the current spec. With selected true, mSelectPosition
     * must be a valid index into mMultiSpecification; with false, it restores the commodity-level
     * defaults and greys out the button.
     */
    private void setSpecificationViewData(boolean selected) {
        if (selected) {
            if (getContext() != null) {
                Glide.with(getContext()).load(mMultiSpecification.get(mSelectPosition).getSpecificationImg()).into(mImageViewCommodityImage);
            }
            // The preview reads mSelectPosition when the image is clicked, so it always shows the
            // spec selected at that moment.
            mImageViewCommodityImage.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View v) {
                    if (getActivity() == null) {
                        return;
                    }
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity())
                            .previewPhotos(new ArrayList<>(Collections.singleton(mMultiSpecification.get(mSelectPosition).getSpecificationImg())))
                            .selectedPhotos(new ArrayList<>(Collections.singleton(mMultiSpecification.get(mSelectPosition).getSpecificationImg())))
                            .maxChooseCount(1) // 图片选择张数的最大值
                            .currentPosition(0) // 当前预览图片的索引
                            .isFromTakePhoto(true) // 是否是拍完照后跳转过来
                            .build();
                    startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_IMAGE_PREVIEW);
                }
            });
            // A minimum of 0 is shown as 1 but is stored as 0.
            mMOQ = mMultiSpecification.get(mSelectPosition).getMoq();
            mTextViewMoq.setVisibility(View.VISIBLE);
            mTextViewMoq.setText("(起订量：" + (mMOQ == 0 ? 1 : mMOQ) + ")");
            mTextViewSelectedSpecificationName.setText("已选：" + mMultiSpecification.get(mSelectPosition).getSpecificationDescribe());
            mTextViewStoke.setVisibility(View.VISIBLE);
            mTextViewStoke.setText("库存：" + mMultiSpecification.get(mSelectPosition).getInventory());
            mTextViewSinglePrice.setText("¥" + StringUtils.doubletostring(mMultiSpecification.get(mSelectPosition).getPrice(), 2));
            
            mTextViewRemark.setText(mMultiSpecification.get(mSelectPosition).getRemark());
            // The remark row is only shown here; only the deselected branch hides it again.
            if (!TextUtils.isEmpty(mMultiSpecification.get(mSelectPosition).getRemark())) {
                mLinearLayoutRemark.setVisibility(View.VISIBLE);
            }
            
            mInventory = mMultiSpecification.get(mSelectPosition).getInventory();
            
            // The quantity controls are enabled only while a spec is selected.
            mEditTextNumber.setEnabled(true);
            mTextViewReduce.setEnabled(true);
            mTextViewAdd.setEnabled(true);
            // The unit passes through Html.fromHtml, so markup in it is rendered rather than shown
            // as text.
            mTextViewUnit.setText(Html.fromHtml("单位：" + mMultiSpecification.get(mSelectPosition).getUnit()));
            mTextViewUnit.setVisibility(View.VISIBLE);
            // Postage state 0 means free delivery, 1 means not free, 2 means self-pickup or pay on
            // delivery; any other value leaves the previous text.
            switch (mMultiSpecification.get(mSelectPosition).getPostageState()) {
                case 0:
                    mTextViewExpress.setText("快递包邮");
                    break;
                case 1:
                    mTextViewExpress.setText("不包邮");
                    break;
                case 2:
                    mTextViewExpress.setText("自提或到付");
                    break;
            }
            mTextViewWholesale.setText(mMultiSpecification.get(mSelectPosition).getWholesaleState() == 1 ? "是" : "不是");
            mLinearLayoutSaveFreight.setVisibility(mMultiSpecification.get(mSelectPosition).getMergerOrderStatus() == 1 ? View.VISIBLE : View.GONE);
            // Restores the quantity stored for this spec id, or falls back to the minimum (0 shown
            // as 1). The setText runs the watcher, which clamps, saves and relabels the button.
            AppDatabase.getInstance(getContext()).goodsSelectionRecordDao()
                    .getBySpecificationIdSingle(mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<GoodsSelectionRecord>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        
                        }
                        
                        @Override
                        public void onSuccess(GoodsSelectionRecord goodsSelectionRecord) {
                            mEditTextNumber.setText("" + goodsSelectionRecord.getVolume());
                        }
                        
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mEditTextNumber.setText((mMOQ == 0 ? 1 : mMOQ) + "");
                        }
                    });
            
            mLinearLayoutWholesale.setVisibility(View.GONE);
            if (mSelectSaleType == 1) {
                mLinearLayoutWholesale.setVisibility(View.VISIBLE);
                // The label uses whatever text the field holds now, or the MOQ when it is empty.
                // For example, a price of 8 with "5" shows 40, and an empty field with MOQ 3 shows
                // 24. The restore above corrects it later through the watcher.
                mTextViewSure.setText("¥" + StringUtils.doubletostring(mMultiSpecification.get(mSelectPosition).getPrice() * (!TextUtils.isEmpty(mEditTextNumber.getText()) ? Integer.parseInt(mEditTextNumber.getText().toString()) : mMOQ), 2) + "\n确定");
                mTextViewSure.setBackground(getContext().getResources().getDrawable(R.drawable.buy_bg));
                mTextViewAddToCart.setVisibility(View.VISIBLE);
            }
            if (mSelectSaleType == 2) {
                mLinearLayoutPreSale.setVisibility(View.VISIBLE);
                mLinearLayoutWholesale.setVisibility(View.VISIBLE);
                try {
                    // Shows only the date part, taken before the first space.
                    mTextViewLastDate.setText("" + mMultiSpecification.get(mSelectPosition).getPreSaleLastDate().split(" ")[0]);
                    try {
                        // Delivery mode 1 shows a fixed shipping date followed by a suffix; mode 2
                        // shows a number of days after payment; other modes leave the field
                        // unchanged.
                        if (mMultiSpecification.get(mSelectPosition).getDeliveryMode() == 1) {
                            mTextViewSendDate.setText(mMultiSpecification.get(mSelectPosition).getPresaleDeliveryTime().split(" ")[0] + " 后");
                        } else if (mMultiSpecification.get(mSelectPosition).getDeliveryMode() == 2) {
                            mTextViewSendDate.setText("付款" + mMultiSpecification.get(mSelectPosition).getDuration() + "天后");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mTextViewPercent.setText(mMultiSpecification.get(mSelectPosition).getPrepaymentRatio() + "%");
                    
                    Date dateLastPre = DateUtils.stringYMD2Date(mMultiSpecification.get(mSelectPosition).getPreSaleLastDate());
                    // Compares now with the parsed last order date: after it, the spec is marked
                    // expired and the button greyed; otherwise the price label and the buy
                    // background return.
                    if (new Date().after(dateLastPre)) {
                        mIsPreSaleExpired = true;
                        mTextViewSure.setText("预售已过期");
                        mTextViewSure.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
                    } else {
                        mIsPreSaleExpired = false;
                        mTextViewSure.setText("¥" + StringUtils.doubletostring(mMultiSpecification.get(mSelectPosition).getPrice() * (!TextUtils.isEmpty(mEditTextNumber.getText()) ? Integer.parseInt(mEditTextNumber.getText().toString()) : mMOQ), 2) + "\n立即下单");
                        mTextViewSure.setBackground(getContext().getResources().getDrawable(R.drawable.buy_bg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mSelectSaleType == 3) {
                mLinearLayoutGroupSale.setVisibility(View.VISIBLE);
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mCommodityDetailsModel.getGoodsSaleTypeList()) {
                    if (bean.getSaleType() != 3) {
                        continue;
                    }
                    // Shows the minimum group size taken from the group-sale bean.
                    mTextViewGroupSaleJoinNumber.setText(bean.getYuShouYuFuKuan_minTuanGou() + "");
                    break;
                }
                mTextViewSure.setText("¥" + StringUtils.doubletostring(mMultiSpecification.get(mSelectPosition).getPrice() * (!TextUtils.isEmpty(mEditTextNumber.getText()) ? Integer.parseInt(mEditTextNumber.getText().toString()) : mMOQ), 2) + (mJoinGroupBean == null ? "\n发起拼单" : "\n参与拼单"));
                mTextViewSure.setBackground(getContext().getResources().getDrawable(R.drawable.buy_bg));
            }
            if (mSelectSaleType == 4) {
                mLinearLayoutActivitySale.setVisibility(View.VISIBLE);
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mCommodityDetailsModel.getGoodsSaleTypeList()) {
                    if (bean.getSaleType() != 4) {
                        continue;
                    }
                    // State 0 (not started) and 2 (ended) grey the button with a status text; 1
                    // and any other value show the price. Each text gets a limit suffix when the
                    // limit is above 0.
                    switch (mActivitySaleState) {
                        case 0:
                            mTextViewSure.setText("活动未开售" + (bean.getActivityLimit() > 0 ? ("(限购" + bean.getActivityLimit() + "份)") : ""));
                            mTextViewSure.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
                            break;
                        case 1:
                            mTextViewSure.setText("¥" + StringUtils.doubletostring(mMultiSpecification.get(mSelectPosition).getPrice() * (!TextUtils.isEmpty(mEditTextNumber.getText()) ? Integer.parseInt(mEditTextNumber.getText().toString()) : mMOQ), 2) + "\n确定" + (bean.getActivityLimit() > 0 ? ("(限购" + bean.getActivityLimit() + "份)") : ""));
                            mTextViewSure.setBackground(getContext().getResources().getDrawable(R.drawable.buy_bg));
                            break;
                        case 2:
                            mTextViewSure.setText("活动已停售" + (bean.getActivityLimit() > 0 ? ("(限购" + bean.getActivityLimit() + "份)") : ""));
                            mTextViewSure.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
                            break;
                        default:
                            mTextViewSure.setText("¥" + StringUtils.doubletostring(mMultiSpecification.get(mSelectPosition).getPrice() * (!TextUtils.isEmpty(mEditTextNumber.getText()) ? Integer.parseInt(mEditTextNumber.getText().toString()) : mMOQ), 2) + "\n确定" + (bean.getActivityLimit() > 0 ? ("(限购" + bean.getActivityLimit() + "份)") : ""));
                            mTextViewSure.setBackground(getContext().getResources().getDrawable(R.drawable.buy_bg));
                            break;
                    }
                    // The struck-through original price switches to this spec's own goods price.
                    mTextViewActivityOriginalPrice.setText("原价 ¥" + StringUtils.doubletostring(mMultiSpecification.get(mSelectPosition).getGoodsPrice(), 2));
                    
                    mTextViewActivitySaleStartDate.setText(bean.getActivityStartTime());
                    mTextViewActivitySaleLastDate.setText(bean.getActivityEndTime());
                    
                    // With no consume time, both the consume-time and refund rows are hidden;
                    // otherwise both are filled and the refund tip is shown.
                    if (!TextUtils.isEmpty(bean.getActivityConsumeTime())) {
                        mTextViewActivitySaleConsumeTime.setText(bean.getActivityConsumeTime());
                        mTextViewActivitySaleCanRetreat.setText(bean.getCanRetreat() == 1 ? "可退" : "不可退");
                        mTextViewCanRetreatTip.setVisibility(View.VISIBLE);
                    } else {
                        mLinearLayoutActivitySaleConsumeTime.setVisibility(View.GONE);
                        mLinearLayoutActivitySaleCanRetreat.setVisibility(View.GONE);
                    }
                    mTextViewActivitySaleCanSweep.setText(bean.getSweepGoodsTag() == 1 ? "可用" : "不可用");
                    mTextViewSweepTip.setVisibility(View.VISIBLE);
                    // A limit of 0 shows the unlimited text and leaves mActivityLimit unchanged.
                    if (bean.getActivityLimit() == 0) {
                        mTextViewActivitySaleLimit.setText("不限购");
                    } else {
                        mActivityLimit = bean.getActivityLimit();
                        mTextViewActivitySaleLimit.setText(mActivityLimit + "份");
                    }
                    break;
                }
            }
            mTextViewSinglePrice.requestLayout();
            mTextViewSelectedReceiverAddress.setVisibility(View.VISIBLE);
            mTextViewExpressInfo.setHint("");
            // A freight template id of 0 shows the postage state text directly; any other id asks
            // the freight presenter for that template's details.
            if (mMultiSpecification.get(mSelectPosition).getFreightManagementKeyId() == 0) {
                switch (mMultiSpecification.get(mSelectPosition).getPostageState()) {
                    case 0:
                        mTextViewExpressInfo.setText("快递包邮");
                        break;
                    case 1:
                        mTextViewExpressInfo.setText("不包邮");
                        break;
                    case 2:
                        mTextViewExpressInfo.setText("自提或到付");
                        break;
                }
                mProcessBarExpressInfo.setVisibility(View.GONE);
                mTextViewExpressInfo.setHint("");
                mTextViewExpressInfo.setVisibility(View.VISIBLE);
            } else {
                mGetFreightManagementDetailInfoPresenter.getFreightManagementDetailInfo(mMultiSpecification.get(mSelectPosition).getFreightManagementKeyId());
            }
        } else {
            // Deselected state: the commodity image and preview return, the spec details hide, the
            // quantity controls disable, and the button greys out with a prompt to choose a spec.
            if (getContext() != null) {
                Glide.with(getContext()).load(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg()).into(mImageViewCommodityImage);
            }
            resetImageViewClick();
            mTextViewMoq.setVisibility(View.INVISIBLE);
            mTextViewSelectedSpecificationName.setText("请选择 规格");
            mTextViewStoke.setVisibility(View.INVISIBLE);
            mTextViewSinglePrice.setText("¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinPrice(), 2) + " - " + StringUtils.doubletostring(mCommodityDetailsModel.getMaxPrice(), 2));
            if (mCommodityDetailsModel.getMinPrice() == mCommodityDetailsModel.getMaxPrice()) {
                mTextViewSinglePrice.setText("¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinPrice(), 2));
            }
            mLinearLayoutRemark.setVisibility(View.GONE);
            
            mEditTextNumber.setEnabled(false);
            mTextViewReduce.setEnabled(false);
            mTextViewAdd.setEnabled(false);
            // The hint shows the raw minimum, so a minimum of 0 shows 0 here.
            mEditTextNumber.setHint(mMOQ + "");
            mTextViewUnit.setVisibility(View.INVISIBLE);
            
            mTextViewSure.setText("选择一个规格");
            mTextViewSure.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
            
            mTextViewAddToCart.setVisibility(View.GONE);
            
            // Only the info panel of the current type is hidden.
            if (mSelectSaleType == 2) {
                mLinearLayoutPreSale.setVisibility(View.GONE);
            }
            if (mSelectSaleType == 3) {
                mLinearLayoutGroupSale.setVisibility(View.GONE);
            }
            // The activity type also puts back the activity price range and the struck-through
            // original range.
            if (mSelectSaleType == 4) {
                mLinearLayoutActivitySale.setVisibility(View.GONE);
                mTextViewSinglePrice.setText("¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinActivityPrice(), 2) + " - " + StringUtils.doubletostring(mCommodityDetailsModel.getMaxActivityPrice(), 2));
                if (mCommodityDetailsModel.getMinPrice() == mCommodityDetailsModel.getMaxPrice()) {
                    mTextViewSinglePrice.setText("¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinActivityPrice(), 2));
                }
                mTextViewActivityOriginalPrice.setText("原价 ¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinPrice(), 2) + " - " + StringUtils.doubletostring(mCommodityDetailsModel.getMaxPrice(), 2));
                if (mCommodityDetailsModel.getMinPrice() == mCommodityDetailsModel.getMaxPrice()) {
                    mTextViewActivityOriginalPrice.setText("原价 ¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinPrice(), 2));
                }
            }
            
            // The delivery and freight rows are cleared and their click action removed until a
            // spec is chosen again.
            mTextViewSelectedReceiverAddress.setVisibility(View.INVISIBLE);
            mTextViewExpressInfo.setText("");
            mTextViewExpressInfo.setHint("请选择一个规格");
            mImageViewExpressInfo.setVisibility(View.GONE);
            mLinearLayoutExpressInfo.setOnClickListener(null);
            mLinearLayoutSendAddress.setVisibility(View.GONE);
            mLinearLayoutSendTime.setVisibility(View.GONE);
            
            mLinearLayoutConditionFreeShipping.setVisibility(View.GONE);
            mLinearLayoutMerchantExpress.setVisibility(View.GONE);
            mLinearLayoutSevenDay.setVisibility(View.GONE);
            mLinearLayoutNotShipping.setVisibility(View.GONE);
            mLinearLayoutSaveFreight.setVisibility(View.GONE);
        }
    }
    
    /**
     * Remembered quantities, one per sale type. The watcher writes them, and selectSaleType reads
     * them when it re-persists an existing selection. Each keeps its value across sale-type
     * switches.
     */
    private int mIntOnSale;
    private int mIntPreSale;
    private int mIntGroupSale;
    private int mIntActivitySale;
    
    /**
     * Wires the close, backdrop, cart, quantity and purchase buttons. It runs only when initView
     * gets past its guards.
     */
    private void initClick() {
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping the area outside the sheet also closes the dialog.
        mCoordinatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A logged-in user opens the cart screen directly. Otherwise the login result code is used
        // so onActivityResult opens the cart after a successful login.
        mImageViewShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin) {
                    startActivity(EinsteinNativeChannelActivity.newIntent(getContext(), "njf://njf.com/mall/shopping_cart"));
                } else {
                    Intent intent = LoginActivity.newIntent(getContext(), 1);
                    startActivityForResult(intent, REQUEST_CODE_OPEN_SHOPPING_CART);
                }
            }
        });
        // Plus button. The activity sale respects the limit first and stock second, and an empty
        // field becomes "1". Other types step up only while below stock, and an empty field
        // becomes the minimum (0 shown as 1). For example, stock 5 with "5" shows the stock toast.
        mTextViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectSaleType == 4) {
                    
                    if (mEditTextNumber.getText().toString().length() > 0) {
                        if (mActivityLimit > 0 && Integer.parseInt(mEditTextNumber.getText().toString()) > mActivityLimit) {
                            ToastUtil.showToast("该商品限购" + mActivityLimit + "份");
                            mEditTextNumber.setText(mActivityLimit + "");
                        } else {
                            if (Integer.parseInt(mEditTextNumber.getText().toString()) < mInventory) {
                                mEditTextNumber.setText((Integer.parseInt(mEditTextNumber.getText().toString()) + 1) + "");
                            } else {
                                ToastUtil.showToast("购买量不能大于库存");
                            }
                        }
                    } else {
                        mEditTextNumber.setText("1");
                    }
                    return;
                }
                if (mEditTextNumber.getText().toString().length() > 0) {
                    if (Integer.parseInt(mEditTextNumber.getText().toString()) < mInventory) {
                        mEditTextNumber.setText((Integer.parseInt(mEditTextNumber.getText().toString()) + 1) + "");
                    } else {
                        ToastUtil.showToast(mSelectSaleType == 2 ? "购买量不能大于可预订数量" : "购买量不能大于库存");
                    }
                } else {
                    mEditTextNumber.setText((mMOQ == 0 ? 1 : mMOQ) + "");
                }
            }
        });
        // Minus button. It steps down only while the value is above the raw minimum. For example,
        // MOQ 3 with "3" shows the toast; MOQ 0 allows 0, which the watcher turns into 1 when
        // there is stock.
        mTextViewReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditTextNumber.getText().toString().length() > 0) {
                    if (Integer.parseInt(mEditTextNumber.getText().toString()) > mMOQ) {
                        mEditTextNumber.setText((Integer.parseInt(mEditTextNumber.getText().toString()) - 1) + "");
                    } else {
                        ToastUtil.showToast("购买量不能小于起订量");
                    }
                }
            }
        });
        // The activity sale buys only while running (state 1). An expired pre-sale is refused.
        // Every other case goes straight to orderConfirm.
        mTextViewSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectSaleType == 4) {
                    switch (mActivitySaleState) {
                        case 0:
                            ToastUtil.showToast("活动未开售");
                            break;
                        case 1:
                            orderConfirm();
                            break;
                        case 2:
                            ToastUtil.showToast("活动已停售");
                            break;
                        default:
                            ToastUtil.showToast("初始化商品数据失败");
                            break;
                    }
                    return;
                }
                if (mSelectSaleType == 2) {
                    if (mIsPreSaleExpired) {
                        ToastUtil.showToast("该规格预售已过期");
                        return;
                    }
                }
                orderConfirm();
            }
        });
        // Add-to-cart button. It runs the same minimum checks as orderConfirm and then branches on
        // login and modify mode inside addToCart.
        mTextViewAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });
    }
    
    /**
     * Checks sale type, spec and minimum quantity in that order. A logged-in user then either
     * hands the spec id and quantity to the modify callback or sends them to the cart presenter
     * behind the loading dialog. Otherwise login opens with REQUEST_CODE_ADD_CART so the add can
     * be retried.
     */
    private void addToCart() {
        if (mSelectSaleType == 0) {
            ToastUtil.showToast("请选择销售模式");
            return;
        }
        if (mSelectPosition == -1) {
            ToastUtil.showToast("请选择规格");
            return;
        }
        if (TextUtils.isEmpty(mEditTextNumber.getText().toString())) {
            ToastUtil.showToast("请输入最低起订量：" + mMOQ);
            return;
        }
        if (Integer.parseInt(mEditTextNumber.getText().toString()) < mMOQ) {
            ToastUtil.showToast("请输入最低起订量：" + mMOQ);
            return;
        }
        if (LoginUtil.isLogin) {
            if (mModifShoppingCart) {
                if (mModifySpecificationCallbacks != null) {
                    mModifySpecificationCallbacks.onModifyShoppingCartSpecification(mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID(), TextUtils.isEmpty(mEditTextNumber.getText().toString()) ? mMOQ : Integer.parseInt(mEditTextNumber.getText().toString()));
                }
            } else {
                myLoadingDialog.showDialog();
                mSave2ShoppingCartPresenter.addShoppingCart(mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID(), TextUtils.isEmpty(mEditTextNumber.getText().toString()) ? mMOQ : Integer.parseInt(mEditTextNumber.getText().toString()));
            }
        } else {
            startActivityForResult(LoginActivity.newIntent(getContext(), 1), REQUEST_CODE_ADD_CART);
        }
    }
    
    /**
     * Validates like addToCart, and also requires every spec in the current list to carry the
     * selected sale type. It blocks buying from the user's own merchant, handles a join-group
     * purchase, and otherwise opens order confirmation with mode 4 for group sale or 1 for the
     * rest.
     */
    private void orderConfirm() {
        if (mSelectSaleType == 0) {
            ToastUtil.showToast("请选择销售模式");
            return;
        }
        if (mSelectPosition == -1) {
            ToastUtil.showToast("请选择规格");
            return;
        }
        if (TextUtils.isEmpty(mEditTextNumber.getText().toString())) {
            ToastUtil.showToast("请输入最低起订量：" + mMOQ);
            return;
        }
        if (Integer.parseInt(mEditTextNumber.getText().toString()) < mMOQ) {
            ToastUtil.showToast("请输入最低起订量：" + mMOQ);
            return;
        }
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean : mMultiSpecification) {
            if (multiSpecificationBean.getSaleType() != mSelectSaleType) {
                ToastUtil.showToast("请选择规格");
                return;
            }
        }
        if (LoginUtil.isLogin) {
            // The user's own merchant id comes from preferences with a default of 0 and is
            // compared with the commodity's merchant.
            if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0) == mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID()) {
                ToastUtil.showToast("不能购买自己的商品");
            } else {
                if (mJoinGroupBean != null) {
                    // A nowType of 1 on the group to join leads to an invite dialog instead of a
                    // purchase; confirming it dismisses this dialog and hands the group to
                    // onShareGroup.
                    if (mJoinGroupBean.getNowType() == 1) {
                        if (getContext() != null) {
                            new MaterialDialog.Builder(getContext())
                                    .title("邀友拼单")
                                    .content("您已参与本拼单，邀请好友参与拼单吧！")
                                    .positiveText("邀请")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            dismiss();
                                            if (mCallbacks != null) {
                                                mCallbacks.onShareGroup(mJoinGroupBean);
                                            }
                                        }
                                    })
                                    .show();
                        }
                        return;
                    } else {
                        if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0) == mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID()) {
                            ToastUtil.showToast("不能购买自己的商品");
                        } else {
                            // The join path opens confirmation with mode 3 and the group bean and,
                            // unlike the non-join path, does not dismiss this dialog.
                            startActivity(OrderConfirmMergeActivity.newIntent(getContext(), 3, mCommodityContentGroupModel, mJoinGroupBean, mSelectSaleType, mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID(), mEditTextNumber.getText().toString().trim().length() > 0 ? Integer.parseInt(mEditTextNumber.getText().toString().trim()) : mMOQ, mAddressID));
                        }
                        return;
                    }
                }
                // Quantity is the trimmed field value or the minimum when empty; mAddressID is
                // passed along as it stands.
                startActivity(OrderConfirmMergeActivity.newIntent(getContext(), mSelectSaleType == 3 ? 4 : 1, mCommodityContentGroupModel, mSelectSaleType, mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID(), mEditTextNumber.getText().toString().trim().length() > 0 ? Integer.parseInt(mEditTextNumber.getText().toString().trim()) : mMOQ, mAddressID));
                dismiss();
            }
        } else {
            startActivityForResult(LoginActivity.newIntent(getContext(), 1), REQUEST_CODE_BUY_CONFIRM);
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_BUY_CONFIRM:
                    orderConfirm();
                    break;
                case REQUEST_CODE_ADD_CART:
                    if (mModifShoppingCart) {
                        if (mModifySpecificationCallbacks != null) {
                            mModifySpecificationCallbacks.onModifyShoppingCartSpecification(mMultiSpecification.get(mSelectPosition).getGoodsMultiSpecificationKeyID(), TextUtils.isEmpty(mEditTextNumber.getText().toString()) ? mMOQ : Integer.parseInt(mEditTextNumber.getText().toString()));
                        }
                    } else {
                        addToCart();
                    }
                    break;
                case REQUEST_CODE_OPEN_SHOPPING_CART:
                    startActivity(EinsteinNativeChannelActivity.newIntent(getContext(), "njf://njf.com/mall/shopping_cart"));
                    break;
                case REQUEST_CODE_IMAGE_PREVIEW:
                    LLog.d("预览后回来无需操作");
                    break;
            }
        }
    }
    
    /**
     * EventBus subscriber that refreshes the badge for the change event posted after a successful
     * add, and only for a logged-in user.
     */
    @Subscribe
    public void getMyCartNum(FirstEvent event) {
        if (event.getMsg().equals("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION") && LoginUtil.isLogin) {
            mGetMyCartNumPresenter.getMyCartNum(LauncherActivity.userBean.getContent().getUserID());
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacksAndMessages(null);
        if (mExpandInitAnimator != null) {
            mExpandInitAnimator.cancel();
        }
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                .getSingle(mCommodityDetailsModel.getCommodityDetailsKeyID())
                .flatMap(new Function<CommoditySelectionRecord, SingleSource<GoodsSelectionRecord>>() {
                    @Override
                    public SingleSource<GoodsSelectionRecord> apply(CommoditySelectionRecord commoditySelectionRecord) throws Exception {
                        return AppDatabase.getInstance(getContext()).goodsSelectionRecordDao().getBySpecificationIdSingle(commoditySelectionRecord.getGoodsSelectionRecord().getSpecificationID());
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<GoodsSelectionRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    
                    }
                    
                    @Override
                    public void onSuccess(GoodsSelectionRecord goodsSelectionRecord) {
                    
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao()
                                .getSingle(mCommodityDetailsModel.getCommodityDetailsKeyID())
                                .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    
                                    }
                                    
                                    @Override
                                    public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().update(commoditySelectionRecord);
                                    }
                                    
                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }
                                });
                    }
                });
        mHandler.removeCallbacksAndMessages(null);
        if (mExpandInitAnimator != null) {
            mExpandInitAnimator.cancel();
        }
        if (mCallbacks != null) {
            mCallbacks.onDialogDismiss();
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        mSave2ShoppingCartPresenter.detachPresenter();
        mGetMyCartNumPresenter.detachPresenter();
        mGetCanTuanListPresenter.detachPresenter();
        unbinder.unbind();
    }
    
    @Override
    protected void chooseAddressDialog() {
        ChooseAddressDialogFragment fragment = ChooseAddressDialogFragment.newInstance(mUserAddressContentBean, false);
        fragment.setCallbacks(new ChooseAddressDialogFragment.Callbacks() {
            @Override
            public void onChoose(FindAddressListModel.ContentBeanX.ContentBean contentBean) {
                refreshUserAddressInfo(contentBean);
                if (mCallbacks != null) {
                    mCallbacks.onChooseAddress(contentBean);
                }
            }

            @Override
            public void onChooseOther(ChoiceAddressEvent choiceAddressEvent) {
                if (choiceAddressEvent != null) {
                    if (mTextViewSelectedReceiverAddress != null) {
                        mTextViewSelectedReceiverAddress.setText("送至：" + choiceAddressEvent.getStrArea());
                        mTextViewSelectedReceiverAddress.setVisibility(View.VISIBLE);
                    }
                    if (mCallbacks != null) {
                        mCallbacks.onChooseOtherAddress(choiceAddressEvent);
                    }
                }
            }

            @Override
            public void onDialogDismiss() {

            }
        });
        fragment.show(getChildFragmentManager(), "bottomSheetChooseAddressFragment");
    }

    @Override
    protected CommodityContentGroupModel onGetCommodityContentGroupModel() {
        return mCommodityContentGroupModel;
    }

    /**
     * Host hooks for dismissal, opening the hot-sale list, sharing a joined group and address
     * changes. Every call site checks mCallbacks for null first, so setting it is optional.
     */
    public interface Callbacks {
        void onDialogDismiss();

        void onShowHotSale(GroupListBean groupListBean);

        void onShareGroup(GroupListBean.Content joinGroupBean);

        void onChooseAddress(FindAddressListModel.ContentBeanX.ContentBean contentBean);

        void onChooseOtherAddress(ChoiceAddressEvent choiceAddressEvent);
    }

    /**
     * Optional; without it, the hot-sale clicks and the invite confirmation still dismiss the
     * dialog but nothing is forwarded.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }
    
    /**
     * Needed in modify mode, where both cart paths hand the chosen spec and quantity to this
     * callback instead of the cart presenter.
     */
    public void setModifySpecificationCallbacks(ModifySpecificationCallbacks modifySpecificationCallbacks) {
        mModifySpecificationCallbacks = modifySpecificationCallbacks;
    }
    
    /**
     * Receives the chosen specification key id and quantity when an existing cart line is being
     * edited.
     */
    public interface ModifySpecificationCallbacks {
        void onModifyShoppingCartSpecification(int specificationID, int volume);
    }
}
