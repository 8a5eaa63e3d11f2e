/*
 * Shows a bottom-sheet dialog where the user picks a sale type and a specification of one
 * commodity, sets a quantity, and then buys, adds to cart, starts or joins a group order, or, in
 * cart-edit mode, reports the new choice back. The current choice lives in a local record store.
 * Clicks write a SpecificationSelectionRecord, and a record stream subscribed in initView then
 * re-sets the checked flags on the model, refreshes both chip lists and calls
 * setSpecificationViewData. That method resets every button and panel, fills the part for the
 * item's sale type, then lets sold-out and commodity-state checks override it. Button handlers
 * read the checked specification from the specification adapter and the quantity text, and go
 * through addToCart or orderConfirm, which send logged-out users to login and resume in
 * onActivityResult.
 */
package com.alrezo.tornado.uiv2.home.commodity.goods;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.luck.picture.lib.basic.PictureSelector;
import com.lornera.myktx.ContextKt;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.uiv2.SaleTypeBRVAHAdapter;
import com.alrezo.tornado.adapter.uiv2.SpecificationBRVAHAdapter;
import com.alrezo.tornado.contract.AddShoppingCartView;
import com.alrezo.tornado.contract.CanTuanListView;
import com.alrezo.tornado.database.AppDatabase;
import com.alrezo.tornado.database.entity.SpecificationSelectionRecord;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GetCanTuanListPresenter;
import com.alrezo.tornado.presenter.Save2ShoppingCartPresenter;
import com.alrezo.tornado.ui.dialog.ModityShopcarNumDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.ChooseAddressDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.shopcar.ShoppingCartActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.uiv2.home.confirmorder.OrderConfirmMergeActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.BitmapUtil;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.glide.MyCustomTarget;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.view.MyLoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.reactivestreams.Subscription;

/**
 * 选规格框
 */
public class SelectSpecificationDialogFragment extends BaseExpressTemplateDialogFragment {

    private static final String TAG = SelectSpecificationDialogFragment.class.getSimpleName();

    /**
     * Bundle keys written by the newInstance overloads and read back once in onCreate. The
     * cart-edit overload writes only the model, sale type, single flag, modify flag and title
     * flag, so the other keys fall back to the defaults given to getInt and getBoolean there (0
     * and false).
     */
    private final static String ARGS_COMMODITY_MODEL = "args_commodity_model";
    private final static String ARGS_SINGLE_SALE_TYPE = "args_single_sale_type";
    private final static String ARGS_SALE_TYPE = "args_sale_type";
    private final static String ARGS_ADD_TO_CART = "args_add_to_cart";
    private final static String ARGS_ACTIVITY_SALE_STATE = "args_activity_sale_state";
    /**
     * 加入团购信息
     */
    private final static String JOIN_GROUP_BEAN = "join_group_bean";
    private final static String ARGS_MODIFY_SHOPPING_CART = "args_modify_shopping_cart";
    private static final String ARGS_SHOW_GOODS_TITLE = "args_show_goods_title";
    /**
     * Both stay null when arguments or the model are absent; initView then returns before any
     * adapter or listener is set up.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mCommodityDetailsModel;

    /**
     * When true, or when mAddToCart is true, setSpecificationViewData shows the sale-type label
     * above the specification details.
     */
    private boolean mSingleSaleType;
    private int mSaleType;
    /**
     * When true, initView hides the sale-type chooser and selects sale type 1, and
     * setSpecificationViewData keeps the add-to-cart button and hides the buy button.
     */
    private boolean mAddToCart;
    /**
     * 购物车编辑规格模式
     */
    private boolean mModifShoppingCart;


    /**
     * The sale-type adapter holds the whole sorted sale-type list; the specification adapter holds
     * only the specifications of the checked sale type. Every button handler finds the chosen
     * specification by filtering the specification adapter's data for isLocalChecked, so both
     * adapters must be built before any click can arrive.
     */
    private SaleTypeBRVAHAdapter mSaleTypeBRVAHAdapter;
    private SpecificationBRVAHAdapter mSpecificationBRVAHAdapter;

    private Save2ShoppingCartPresenter mSave2ShoppingCartPresenter;
    private GetCanTuanListPresenter mGetCanTuanListPresenter;
    private GroupListBean mGroupListBean;
    /**
     * Parses group end times in the sale type 3 branch of setSpecificationViewData; text that does
     * not match this pattern throws, which that branch catches and skips.
     */
    private final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * At most one timer runs: it is cancelled before a new one is made and again in onDestroyView.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * 预售是否已过期
     */
    private boolean mIsPreSaleExpired;
    /**
     * Its queue is cleared in onPause, onDismiss and onDestroyView.
     */
    private Handler mHandler = new Handler();
    private static final long VIBRATE_DURATION = 50;
    /**
     * Set by the host through setCallbacks; most call sites check it for null before use.
     */
    private Callbacks mCallbacks;
    /**
     * Kept from the record stream's onSubscribe so onDestroyView can cancel it and stop updates
     * after the views are gone.
     */
    private Subscription mSubscription;

    /**
     * Created in initView; shown before a cart request and closed in both presenter callbacks.
     */
    private MyLoadingDialog myLoadingDialog;
    /**
     * Read by the sale type 4 logic: 0 shows a not-yet-on-sale tip, 1 lets the order go ahead, 2
     * shows a stopped tip, and any other value makes the buy click report a data failure.
     */
    private int mActivitySaleState;
    /**
     * Request codes are offsets from 1024, so open-cart is 1025, buy-confirm is 1026 and add-cart
     * is 1027; onActivityResult tells them apart.
     */
    private static final int REQUEST_CODE_IMAGE_PREVIEW = 1024;
    private static final int REQUEST_CODE_OPEN_SHOPPING_CART = REQUEST_CODE_IMAGE_PREVIEW + 1;
    private static final int REQUEST_CODE_BUY_CONFIRM = REQUEST_CODE_IMAGE_PREVIEW + 2;
    private static final int REQUEST_CODE_ADD_CART = REQUEST_CODE_IMAGE_PREVIEW + 3;

    /**
     * When non-null, onResume skips the group-list fetch, initView hides the sale-type chooser and
     * selects sale type 3, and orderConfirm uses this group in place of the first fetched one.
     */
    private GroupListBean.Content mJoinGroupBean;
    /**
     * Used only in cart-edit mode, by addToCart and by the add-cart login result.
     */
    private ModifySpecificationCallbacks mModifySpecificationCallbacks;
    private boolean mShowGoodsTitle;
    /**
     * Whether the order waiting on login was a start-group order.
     */
    private boolean mPendingStartGroup;
    /**
     * 初始化
     *
     * @param model 商品实体
     * @return 选规格框
     */
    public static SelectSpecificationDialogFragment newInstance(CommodityContentGroupModel model, GroupListBean.Content joinGroupBean) {
        // Shortcut for a group-order dialog: sale type 3, activity state 0, single-sale-type label
        // on, not add-to-cart and no title, with the given group to join (may be null).
        return newInstance(model, 3, 0, true, false, false, joinGroupBean);
    }

    public static SelectSpecificationDialogFragment newInstance(CommodityContentGroupModel model, int saleType, int activitySaleState, boolean singleSaleType, boolean addToCart, GroupListBean.Content joinGroupBean) {
        return newInstance(model, saleType, activitySaleState, singleSaleType, addToCart, false, joinGroupBean);
    }

    /**
     * Every other non-edit overload ends here. The modify-cart flag is never written, so onCreate
     * reads it as false.
     */
    public static SelectSpecificationDialogFragment newInstance(CommodityContentGroupModel model, int saleType, int activitySaleState, boolean singleSaleType, boolean addToCart, boolean showGoodsTitle, GroupListBean.Content joinGroupBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_COMMODITY_MODEL, model);
        bundle.putInt(ARGS_SALE_TYPE, saleType);
        bundle.putInt(ARGS_ACTIVITY_SALE_STATE, activitySaleState);
        bundle.putBoolean(ARGS_SINGLE_SALE_TYPE, singleSaleType);
        bundle.putBoolean(ARGS_ADD_TO_CART, addToCart);
        bundle.putSerializable(JOIN_GROUP_BEAN, joinGroupBean);
        bundle.putBoolean(ARGS_SHOW_GOODS_TITLE, showGoodsTitle);
        SelectSpecificationDialogFragment fragment = new SelectSpecificationDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param modifyShoppingCart 是否为购物车编辑规格模式
     */
    public static SelectSpecificationDialogFragment newInstance(CommodityContentGroupModel model, boolean modifyShoppingCart) {
        // Cart-edit mode: sale type 1, single label on, and the goods title shown exactly when
        // editing. No activity state or join group is stored, so onCreate sees 0 and null.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_COMMODITY_MODEL, model);
        bundle.putInt(ARGS_SALE_TYPE, 1);
        bundle.putBoolean(ARGS_SINGLE_SALE_TYPE, true);
        bundle.putBoolean(ARGS_MODIFY_SHOPPING_CART, modifyShoppingCart);
        bundle.putBoolean(ARGS_SHOW_GOODS_TITLE, modifyShoppingCart);
        SelectSpecificationDialogFragment fragment = new SelectSpecificationDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onSetStyle() {
        // Full-screen style with a bottom-in animation; the layout itself places the sheet at the
        // bottom.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentFullScreenBottomInAnim);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are unpacked once here. If the model is missing, mCommodityDetailsModel stays
        // null and initView returns early.
        if (getArguments() != null) {
            mActivitySaleState = getArguments().getInt(ARGS_ACTIVITY_SALE_STATE, 0);
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_COMMODITY_MODEL);
            if (mCommodityContentGroupModel != null) {
                // Assumes getContent() is non-null whenever the model is present.
                mCommodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
            }
            mSaleType = getArguments().getInt(ARGS_SALE_TYPE, 0);
            mSingleSaleType = getArguments().getBoolean(ARGS_SINGLE_SALE_TYPE, false);
            mAddToCart = getArguments().getBoolean(ARGS_ADD_TO_CART, false);
            mJoinGroupBean = (GroupListBean.Content) getArguments().getSerializable(JOIN_GROUP_BEAN);
            mModifShoppingCart = getArguments().getBoolean(ARGS_MODIFY_SHOPPING_CART, false);
            mShowGoodsTitle = getArguments().getBoolean(ARGS_SHOW_GOODS_TITLE, false);
        }

        // Handles the result of addShoppingCart from addToCart; both branches close the loading
        // dialog shown there.
        mSave2ShoppingCartPresenter = new Save2ShoppingCartPresenter(new AddShoppingCartView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                // Notifies cart-count listeners across the app through the event bus before the
                // dialog closes.
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
                try {
                    // Finds the checked specification, dismisses the dialog and hands that
                    // specification to mCallbacks. Any exception while walking the model is caught
                    // and printed.
                    for (com.alrezo.tornado.model.bean.CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeBean : mCommodityDetailsModel.getGoodsSaleTypeList()) {
                        for (com.alrezo.tornado.model.bean.CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean specificationBean : saleTypeBean.getMultiSpecification()) {
                            if (specificationBean.isLocalChecked()) {
                                dismiss();
                                mCallbacks.onAddToCartSuccess(specificationBean);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message) {
                LLog.d(TAG, message);
                myLoadingDialog.closeDialog();
                // A failure whose message contains the "can't buy own goods" text is shown as a
                // plain toast reworded for adding to cart; every other message goes to the error
                // toast.
                if (message.contains("不能购买自己的商品")) {
                    ToastUtil.showToast("不能加购自己的商品");
                } else {
                    ToastUtil.showToastError(message);
                }
            }
        });
        // Receives the open group list for the commodity's sale type 3 entry, requested in
        // onResume and again when a group countdown ends.
        mGetCanTuanListPresenter = new GetCanTuanListPresenter(new CanTuanListView() {
            @Override
            public void getCanTuanListSuccess(GroupListBean groupListBean) {
                // Stores the list on the first sale type 3 entry and refreshes the chips. If that
                // sale type is checked, it redraws its checked specification, so the start and
                // join buttons follow the new list.
                for (com.alrezo.tornado.model.bean.CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeBean : mCommodityDetailsModel.getGoodsSaleTypeList()) {
                    if (saleTypeBean.getSaleType() == 3) {
                        saleTypeBean.setLocalGroupListBean(groupListBean);
                        mSaleTypeBRVAHAdapter.notifyDataSetChanged();
                        if (saleTypeBean.isLocalChecked()) {
                            for (com.alrezo.tornado.model.bean.CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean : saleTypeBean.getMultiSpecification()) {
                                if (multiSpecificationBean.isLocalChecked()) {
                                    setSpecificationViewData(multiSpecificationBean);
                                    return;
                                }
                            }
                        }
                        break;
                    }
                }
            }

            @Override
            public void getCanTuanListError(String error) {
                LLog.d(TAG, error);
            }
        });

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setFullScreenAndBottom comes from the base class and runs before inflation. initViews
        // must bind every view field before BottomSheetBehavior.from below reads
        // mRelativeLayoutBottomSheet.
        setFullScreenAndBottom();
        View view = inflater.inflate(R.layout.select_specification_dialog_layout, container, false);
        initViews(view);

        // BottomSheetBehavior.from throws unless the view is a direct child of a CoordinatorLayout
        // with a bottom-sheet behavior, so the layout must keep that structure.
        BottomSheetBehavior<RelativeLayout> sheetBehavior = BottomSheetBehavior.from(mRelativeLayoutBottomSheet);

        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All data binding waits until the view exists, because initView reads the fields bound in
        // onCreateView.
        initView();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(getActivity(), true, true);
        // Any touch on the scroll area moves focus to it and hides the soft keyboard. Returning
        // false lets the scroll view still handle the touch as a scroll.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mScrollView.setFocusable(true);
                mScrollView.setFocusableInTouchMode(true);
                mScrollView.requestFocus();
                InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mScrollView.getWindowToken(), 0);
                }
                return false;
            }
        });

        // Without the model nothing below can be filled in; the dialog stays up with its default,
        // unbound views.
        if (mCommodityContentGroupModel == null || mCommodityDetailsModel == null) {
            return;
        }

        // The title and its divider are shown only when the title flag is set; the cart-edit
        // overload sets it.
        mTextViewCommodityTitleName.setVisibility(mShowGoodsTitle ? View.VISIBLE : View.GONE);
        mViewDividingLineTitle.setVisibility(mShowGoodsTitle ? View.VISIBLE : View.GONE);


        CommodityContentGroupModel.ContentBean.MerchantModelBean merchantModel = mCommodityContentGroupModel.getContent().getMerchantModel();

        // Loads the merchant's shop-type icon as a bitmap. On success the title gets the icon
        // inline; on failure it gets the name alone. Both paths end with the same grey trailing
        // character at 0.8 size.
        Glide.with(getContext()).asBitmap().load(ShopTypeModel.getShopTypeModelWith(merchantModel.getShopType()).getShopTypeIcon()).into(new MyCustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Spanny spanny = new Spanny();
                // The icon is scaled to 14dp and attached to a single space, so it sits before the
                // goods name on the text baseline.
                spanny.append(" ", new ImageSpan(requireContext(), BitmapUtil.imageScale(resource, null, ScreenUtils.dp2px(14f).intValue()), ImageSpan.ALIGN_BASELINE))
                        .append(mCommodityDetailsModel.getGoodsName())
                        .append("\ue6f2", new ForegroundColorSpan(getResources().getColor(R.color.grey)), new RelativeSizeSpan(0.8f));
                mTextViewCommodityTitleName.setText(spanny);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Spanny spanny = new Spanny();
                spanny.append(mCommodityDetailsModel.getGoodsName())
                        .append("\ue6f2", new ForegroundColorSpan(getResources().getColor(R.color.grey)), new RelativeSizeSpan(0.8f));
                mTextViewCommodityTitleName.setText(spanny);
            }
        });

        // Opens the full commodity details page with id, image, minimum price and name, then
        // closes this dialog.
        mTextViewCommodityTitleName.setOnClickListener(v -> {
            startActivity(CommodityDetailsMergeActivity.newIntent(requireContext(), mCommodityDetailsModel.getCommodityDetailsKeyID(), mCommodityDetailsModel.getGoodsImg(), "" + mCommodityDetailsModel.getMinPrice(), mCommodityDetailsModel.getGoodsName()));
            dismiss();
        });

        if (requireContext() != null) {
            Glide.with(requireContext()).load(mCommodityDetailsModel.getGoodsImg()).into(mImageViewCommodityImage);
        }

        // Explains freight stacking: among goods of one shop that support it, the first fee is
        // charged once and the rest is billed at each item's own additional rate.
        mLinearLayoutSaveFreight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(requireContext())
                        .title("支持运费叠加")
                        .content("“运费叠加”指在同一店铺购买多个商品，其中支持“运费叠加”的商品，运费只收取一次首费，超出首费部分，按该商品自身续费进行计算。")
                        .positiveText("明白")
                        .show();
            }
        });

        // The original price is shown struck through, and only for sale type 4.
        mTextViewActivityOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        mTextViewActivityOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿

        List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> goodsSaleTypeList = mCommodityDetailsModel.getGoodsSaleTypeList();

        if (goodsSaleTypeList == null || goodsSaleTypeList.size() == 0) {
            return;
        }

        // Sorts the model's sale-type list by its own comparison, so chip order and the first sale
        // type used below both follow that order.
        Collections.sort(goodsSaleTypeList);

        // Until a specification is shown, tapping the image previews the commodity image;
        // setSpecificationViewData later replaces this with the specification image.
        resetImageViewClick();

        final ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(requireContext()).build();
        mRecyclerViewSaleType.setLayoutManager(chipsLayoutManager);
        mRecyclerViewSaleType.setNestedScrollingEnabled(false);
        // Sale-type chips get 8dp on the right only; specification chips below get 8dp on the
        // right and bottom.
        mRecyclerViewSaleType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = ScreenUtils.dpToPx(requireContext(), 8);
            }
        });
        mSaleTypeBRVAHAdapter = new SaleTypeBRVAHAdapter(goodsSaleTypeList);
        // Tapping the already checked sale type does nothing. Any other one goes through
        // selectSaleTypeWithDatabase, which writes a record, and the record stream moves the
        // checks.
        mSaleTypeBRVAHAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean item = (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean) adapter.getData().get(position);

            if (item.isLocalChecked()) {
                return;
            }

            selectSaleTypeWithDatabase(item);
        });
        // The group-list area inside a sale-type chip acts like a tap on the chip itself.
        mSaleTypeBRVAHAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.relative_layout_group_list) {
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean = (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean) adapter.getData().get(position);
                if (!goodsSaleTypeBean.isLocalChecked()) {
                    selectSaleTypeWithDatabase(goodsSaleTypeBean);
                }
            }
        });
        mSaleTypeBRVAHAdapter.bindToRecyclerView(mRecyclerViewSaleType);

        final ChipsLayoutManager sizeChipsLayoutManager = ChipsLayoutManager.newBuilder(requireContext()).build();
        mRecyclerViewSpecification.setLayoutManager(sizeChipsLayoutManager);
        mRecyclerViewSpecification.setNestedScrollingEnabled(false);
        mRecyclerViewSpecification.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int dpToPx = ScreenUtils.dpToPx(requireContext(), 8);
                outRect.set(0, 0, dpToPx, dpToPx);
            }
        });

        // Starts with the specifications of the first sale type after sorting; the record stream
        // later swaps in the checked sale type's list.
        mSpecificationBRVAHAdapter = new SpecificationBRVAHAdapter(goodsSaleTypeList.get(0).getMultiSpecification());
        // The click never sets the checked flags itself. It writes a record for the tapped
        // specification, and the selection moves only when the record stream in initView emits it.
        mSpecificationBRVAHAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean item = (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean) adapter.getData().get(position);
            // The sold-out toast does not stop the click, so a sold-out specification can still be
            // selected; setSpecificationViewData then hides the action buttons.
            if (item.getInventory() <= 0) {
                ToastUtil.showToast("该商品已售罄");
            }
            if (item.isLocalChecked()) {
                return;
            }

            // Looks up an earlier record for this specification so its quantity can be kept across
            // selections.
            AppDatabase.getInstance(requireContext()).goodsSelectionRecordDao().getBySpecificationIdSingle(item.getGoodsMultiSpecificationKeyID())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<SpecificationSelectionRecord>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onSuccess(@NonNull SpecificationSelectionRecord specificationSelectionRecord) {
                            // Keeps the stored quantity unless it is 0, in which case it uses the
                            // minimum order quantity. For example, a stored quantity of 0 with MOQ
                            // 3 writes 3, and a stored 7 writes 7.
                            AppDatabase.getInstance(requireContext()).goodsSelectionRecordDao().add(new SpecificationSelectionRecord(item.getCommodityDetailsKeyID(), item.getGoodsID(), item.getGoodsMultiSpecificationKeyID(), (specificationSelectionRecord.getVolume() == 0 ? item.getMoq() : specificationSelectionRecord.getVolume()))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            // With no usable record, the specification is written with its minimum
                            // order quantity.
                            AppDatabase.getInstance(requireContext()).goodsSelectionRecordDao().add(new SpecificationSelectionRecord(item.getCommodityDetailsKeyID(), item.getGoodsID(), item.getGoodsMultiSpecificationKeyID(), item.getMoq())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                        }
                    });
        });
        mSpecificationBRVAHAdapter.bindToRecyclerView(mRecyclerViewSpecification);


        // Clamps the quantity to the limits of the checked specification, recolours the minus and
        // plus buttons, and stores the new quantity. Calling setText inside afterTextChanged runs
        // this watcher again at once; the outer call then reads getText again, so it sees the
        // clamped value.
        mTextViewNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // An empty field is allowed while typing and is neither clamped nor stored.
                if (s.length() == 0) {
                    return;
                }

                // Finds the checked specification the same way the buttons do; without one there
                // is nothing to clamp against.
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSpecificationBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean::isLocalChecked));
                if (multiSpecificationBean == null) {
                    ToastUtil.showToast("请先选择规格");
                    return;
                }

                // A typed 0 becomes the minimum order quantity, or 1 when that is 0, but only if
                // the specification has stock.
                if (Integer.parseInt(mTextViewNumber.getText().toString()) == 0) {
                    if (multiSpecificationBean.getInventory() > 0) {
                        mTextViewNumber.setText((multiSpecificationBean.getMoq() == 0 ? 1 : multiSpecificationBean.getMoq()) + "");
                    }
                }

                // For sale type 4, the activity limit of the checked sale type is checked first,
                // then stock. With limit 5 and stock 20, typing 8 shows the limit toast and sets
                // 5. With no limit (0) and stock 20, typing 25 sets 20.
                if (multiSpecificationBean.getSaleType() == 4) {
                    CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSaleTypeBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean::isLocalChecked));
                    if (goodsSaleTypeBean == null) {
                        return;
                    }
                    if (goodsSaleTypeBean.getSaleType() == 4) {
                        if (goodsSaleTypeBean.getActivityLimit() > 0 && Integer.parseInt(mTextViewNumber.getText().toString()) > goodsSaleTypeBean.getActivityLimit()) {
                            ToastUtil.showToast("该商品限购" + goodsSaleTypeBean.getActivityLimit() + "份");
                            mTextViewNumber.setText(goodsSaleTypeBean.getActivityLimit() + "");
                        } else if (Integer.parseInt(mTextViewNumber.getText().toString()) > multiSpecificationBean.getInventory()) {
                            ToastUtil.showToast("购买量不能大于库存");
                            mTextViewNumber.setText(multiSpecificationBean.getInventory() + "");
                        }
                    }
                } else {
                    // For other sale types the quantity is silently capped at stock.
                    if (Integer.parseInt(mTextViewNumber.getText().toString()) > multiSpecificationBean.getInventory()) {
                        mTextViewNumber.setText(multiSpecificationBean.getInventory() + "");
                    }
                }

                // Both buttons start black, then turn grey at the ends: minus at or below MOQ,
                // plus at or above stock. With MOQ 2 and stock 10, a quantity of 2 greys only
                // minus.
                mTextViewReduce.setTextColor(getResources().getColor(R.color.black_v1));
                mTextViewAdd.setTextColor(getResources().getColor(R.color.black_v1));

                if (Integer.parseInt(mTextViewNumber.getText().toString()) <= multiSpecificationBean.getMoq()) {
                    mTextViewReduce.setTextColor(getResources().getColor(R.color.grey_v4));
                }

                if (Integer.parseInt(mTextViewNumber.getText().toString()) >= multiSpecificationBean.getInventory()) {
                    mTextViewAdd.setTextColor(getResources().getColor(R.color.grey_v4));
                }

                // The filter lets only a stored quantity that differs from the field through, so
                // rewriting the same value does not trigger another write and stream emission.
                AppDatabase.getInstance(requireContext()).goodsSelectionRecordDao().getBySpecificationIdSingle(multiSpecificationBean.getGoodsMultiSpecificationKeyID()).filter(specificationSelectionRecord -> specificationSelectionRecord.getVolume() != Integer.parseInt(mTextViewNumber.getText().toString()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MaybeObserver<SpecificationSelectionRecord>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onSuccess(@NonNull SpecificationSelectionRecord specificationSelectionRecord) {
                                specificationSelectionRecord.setVolume(Integer.parseInt(mTextViewNumber.getText().toString()));
                                AppDatabase.getInstance(requireContext()).goodsSelectionRecordDao().add(specificationSelectionRecord)
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        // A total stock of 0 shows a sold-out tip before any specification is chosen.
        if (mCommodityDetailsModel.getStockSum() == 0) {
            mButtonOptionStateTip.setText("已售罄");
            mButtonOptionStateTip.setVisibility(View.VISIBLE);
        }
        // Non-default commodity states replace the tip text. setSpecificationViewData applies the
        // same states again and also hides the action buttons.
        switch (mCommodityDetailsModel.getState()) {
            case 0:
                mButtonOptionStateTip.setText("该商品审核中");
                mButtonOptionStateTip.setVisibility(View.VISIBLE);
                break;
            case 2:
                mButtonOptionStateTip.setText("该商品审核失败");
                mButtonOptionStateTip.setVisibility(View.VISIBLE);
                break;
            case 5:
                mButtonOptionStateTip.setText("该商品已停售");
                mButtonOptionStateTip.setVisibility(View.VISIBLE);
                break;
            case 3:
                mButtonOptionStateTip.setText("该商品已下架");
                mButtonOptionStateTip.setVisibility(View.VISIBLE);
                break;
            default:
        }
        // Listeners are attached only after the adapters exist, because every handler reads the
        // specification adapter.
        initClick();

        // Prefers an address supplied by the host. Otherwise a logged-in user's default address is
        // requested through the base class presenter, and a guest sees the stored location text if
        // there is any.
        if (mOnExpressInfoCallbacks != null && mOnExpressInfoCallbacks.onShowUserAddress() != null) {
            refreshUserAddressInfo(mOnExpressInfoCallbacks.onShowUserAddress());
        } else {
            if (FengSettings.isLogin()) {
                mShoppingDefaultAddressPresenter.getShoppingDefaultAddress();
            } else {
                String dynamicLocationString = FengSettings.getDynamicLocationString(getActivity());
                if (!TextUtils.isEmpty(dynamicLocationString)) {
                    mTextViewUserAddress.setText(dynamicLocationString);
                }
            }
        }

        // Streams this commodity's selection records and drives all selection changes in the
        // dialog. distinctUntilChanged drops an emission whose goods id, specification id and
        // quantity all match the one before, so repeated writes of the same record do not redraw.
        AppDatabase.getInstance(requireContext()).goodsSelectionRecordDao().get(mCommodityDetailsModel.getCommodityDetailsKeyID())
                .distinctUntilChanged((specificationSelectionRecord, t1) -> specificationSelectionRecord.getGoodsID() == t1.getGoodsID() && specificationSelectionRecord.getSpecificationID() == t1.getSpecificationID() && specificationSelectionRecord.getVolume() == t1.getVolume())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FlowableSubscriber<SpecificationSelectionRecord>() {
            @Override
            public void onSubscribe(@NonNull Subscription s) {
                mSubscription = s;
                // Requests Integer.MAX_VALUE items, so emissions keep flowing without further
                // request calls.
                s.request(Integer.MAX_VALUE);
            }

            @Override
            public void onNext(SpecificationSelectionRecord specificationSelectionRecord) {
                // Clears every sale-type and specification check, then checks the specification
                // whose key id matches the record, along with its sale type. The chips are
                // refreshed, the specification list is swapped in, and the details are redrawn.
                if (specificationSelectionRecord != null) {
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean specificationBean : goodsSaleTypeBean.getMultiSpecification()) {
                            specificationBean.setLocalChecked(false);
                        }
                        goodsSaleTypeBean.setLocalChecked(false);
                    }

                    // The label lets the search stop at the first match across both nested loops,
                    // so only one specification ever ends up checked.
                    loop:
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean : goodsSaleTypeBean.getMultiSpecification()) {
                            if (multiSpecificationBean.getGoodsMultiSpecificationKeyID() == specificationSelectionRecord.getSpecificationID()) {
                                goodsSaleTypeBean.setLocalChecked(true);
                                multiSpecificationBean.setLocalChecked(true);
                                mSaleTypeBRVAHAdapter.notifyDataSetChanged();
                                mSpecificationBRVAHAdapter.setNewData(goodsSaleTypeBean.getMultiSpecification());
                                setSpecificationViewData(multiSpecificationBean);

                                // Passes the stored quantity and specification to the base class,
                                // which reacts to the new selection.
                                onSelectSpecification(specificationSelectionRecord.getVolume(), multiSpecificationBean);

                                break loop;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean : goodsSaleTypeBean.getMultiSpecification()) {
                        if (multiSpecificationBean.getInventory() > 0) {
                            AppDatabase.getInstance(requireContext()).goodsSelectionRecordDao().add(new SpecificationSelectionRecord(multiSpecificationBean.getCommodityDetailsKeyID(), multiSpecificationBean.getGoodsID(), multiSpecificationBean.getGoodsMultiSpecificationKeyID(), multiSpecificationBean.getMoq())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                LLog.d(TAG, "onComplete");
            }
        });

        // In add-to-cart and cart-edit modes the user cannot change sale type; the first sale type
        // 1 entry is selected through the record store.
        if (mAddToCart || mModifShoppingCart) {
            mRecyclerViewSaleType.setVisibility(View.GONE);
            mTextViewSaleTypeTitle.setVisibility(View.GONE);

            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : goodsSaleTypeList) {
                if (goodsSaleTypeBean.getSaleType() == 1) {
                    selectSaleTypeWithDatabase(goodsSaleTypeBean);
                    break;
                }
            }
        }

        // A fixed group to join likewise hides the chooser and selects the first sale type 3
        // entry.
        if (mJoinGroupBean != null) {
            mRecyclerViewSaleType.setVisibility(View.GONE);
            mTextViewSaleTypeTitle.setVisibility(View.GONE);

            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : goodsSaleTypeList) {
                if (goodsSaleTypeBean.getSaleType() == 3) {
                    selectSaleTypeWithDatabase(goodsSaleTypeBean);
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the open group list on every resume, so the join button matches current
        // groups; it is skipped when a specific group was passed in.
        if (mCommodityDetailsModel != null && mJoinGroupBean == null) {
            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeBean : mCommodityDetailsModel.getGoodsSaleTypeList()) {
                if (saleTypeBean.getSaleType() == 3) {
                    mGetCanTuanListPresenter.getCanTuanList(saleTypeBean.getGoodsID(), 0);
                    break;
                }
            }
        }
    }

    /**
     * Selects a sale type by writing a record. A stored record for its goods id is rewritten with
     * the same quantity. Otherwise the first specification with stock is written at MOQ, or, if
     * none has stock, the first specification at MOQ. The record stream then does the actual
     * checking.
     */
    private void selectSaleTypeWithDatabase(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean) {
        AppDatabase.getInstance(requireContext()).goodsSelectionRecordDao().getByGoodsIdSingle(goodsSaleTypeBean.getGoodsID()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SpecificationSelectionRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SpecificationSelectionRecord specificationSelectionRecord) {
                        // The stored specification id must still exist in the adapter's sale
                        // types; if it does not, the method falls through to the fallback.
                        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean item : mSaleTypeBRVAHAdapter.getData()) {
                            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean specificationBean : item.getMultiSpecification()) {
                                if (specificationBean.getGoodsMultiSpecificationKeyID() == specificationSelectionRecord.getSpecificationID()) {
                                    AppDatabase.getInstance(requireContext()).goodsSelectionRecordDao().add(new SpecificationSelectionRecord(specificationBean.getCommodityDetailsKeyID(), specificationBean.getGoodsID(), specificationBean.getGoodsMultiSpecificationKeyID(), specificationSelectionRecord.getVolume())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                                    return;
                                }
                            }
                        }
                        supplementaryLogic();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        supplementaryLogic();
                    }

                    // Runs when there is no usable stored record. It only acts when the adapter
                    // holds a sale type with the same goods id, and it takes specifications from
                    // the passed sale type.
                    private void supplementaryLogic() {
                        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean item : mSaleTypeBRVAHAdapter.getData()) {
                            if (item.getGoodsID() == goodsSaleTypeBean.getGoodsID()) {
                                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean specificationBean : goodsSaleTypeBean.getMultiSpecification()) {
                                    if (specificationBean.getInventory() > 0) {
                                        AppDatabase.getInstance(requireContext()).goodsSelectionRecordDao().add(new SpecificationSelectionRecord(specificationBean.getCommodityDetailsKeyID(), specificationBean.getGoodsID(), specificationBean.getGoodsMultiSpecificationKeyID(), specificationBean.getMoq())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached only when no specification has stock. It selects index 0, so the
                        // sale type must have at least one specification.
                        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean item : mSaleTypeBRVAHAdapter.getData()) {
                            if (item.getGoodsID() == goodsSaleTypeBean.getGoodsID()) {
                                AppDatabase.getInstance(requireContext()).goodsSelectionRecordDao().add(new SpecificationSelectionRecord(goodsSaleTypeBean.getMultiSpecification().get(0).getCommodityDetailsKeyID(), goodsSaleTypeBean.getMultiSpecification().get(0).getGoodsID(), goodsSaleTypeBean.getMultiSpecification().get(0).getGoodsMultiSpecificationKeyID(), goodsSaleTypeBean.getMultiSpecification().get(0).getMoq())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                                break;
                            }
                        }
                    }
                });
    }

    @Override
    public void refreshUserAddressInfo(FindAddressListModel.ContentBeanX.ContentBean contentBean) {
        // Delegates to the base class, which fills the address views.
        super.refreshUserAddressInfo(contentBean);
    }

    private void resetImageViewClick() {
        // Previews the commodity image at index 0, using the shared selector style and Coil image
        // engine.
        mImageViewCommodityImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(requireActivity())
                        .openPreview()
                        .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                        .setImageEngine(CoilEngine.INSTANCE)
                        .startActivityPreview(0, false, SelectorHelper.convert2LocalMedias(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg()));

            }
        });

    }

    /**
     * Redraws the details for one specification. Every button and panel is first reset to a
     * baseline, then the item's sale type decides labels and panels. Sold-out and commodity-state
     * checks run last, so they override whatever the sale-type branches showed.
     */
    private void setSpecificationViewData(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean item) {
        mTextViewSaleType.setVisibility((mSingleSaleType || mAddToCart) ? View.VISIBLE : View.GONE);
        FengUtils.setSaleTypeStyle(mTextViewSaleType, item.getSaleType(), 0);

        // Texts and visibility are reset because the same views serve every sale type; without
        // this, labels or panels from a previously shown type would remain.
        mButtonOptionBuy.setText("");
        mButtonOptionAddToCart.setText("");
        mButtonOptionStateTip.setText("");

        mButtonOptionAddToCart.setVisibility(View.VISIBLE);
        mButtonOptionBuy.setVisibility(View.VISIBLE);
        mButtonStartGroup.setVisibility(View.GONE);
        mButtonJoinGroup.setVisibility(View.GONE);
        mButtonOptionStateTip.setVisibility(View.GONE);

        mTextViewActivityOriginalPrice.setVisibility(View.GONE);
        mLinearLayoutPreSale.setVisibility(View.GONE);
        mLinearLayoutGroupSale.setVisibility(View.GONE);
        mLinearLayoutActivitySale.setVisibility(View.GONE);

        mTextViewSpecificationId.setText("ID:" + item.getGoodsMultiSpecificationKeyID());

        if (requireContext() != null) {
            Glide.with(requireContext()).load(item.getSpecificationImg()).into(mImageViewCommodityImage);
        }

        // From now on, the image preview shows this specification's image instead of the commodity
        // image.
        mImageViewCommodityImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(requireActivity())
                        .openPreview()
                        .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                        .setImageEngine(CoilEngine.INSTANCE)
                        .startActivityPreview(0, false, SelectorHelper.convert2LocalMedias(item.getSpecificationImg()));
            }
        });

        // An MOQ of 0 is shown, and used as the fallback quantity, as 1.
        int MOQ = item.getMoq();
        mTextViewMoq.setVisibility(View.VISIBLE);
        mTextViewMoq.setText("起订量：" + (MOQ == 0 ? 1 : MOQ));
        mTextViewStoke.setVisibility(View.VISIBLE);
        mTextViewStoke.setText("库存：" + item.getInventory());

        // Splits the price string at its last dot. For example "12.50" shows "12" bold at full
        // size and ".50" bold at 0.7 size, after a 0.6-size yen sign.
        String priceStr = StringUtils.doubleToString(item.getPrice());
        Spanny spanny = new Spanny("¥", new RelativeSizeSpan(0.6F));
        spanny.append(priceStr.substring(0, priceStr.lastIndexOf(".")), new RelativeSizeSpan(1.0f), new StyleSpan(Typeface.BOLD));
        spanny.append(priceStr.substring(priceStr.lastIndexOf(".")), new RelativeSizeSpan(0.7F), new StyleSpan(Typeface.BOLD));
        mTextViewSinglePrice.setText(spanny);
        mTextViewRemark.setText(item.getRemark());
        // The remark row is only ever made visible here and is not hidden again for an empty
        // remark.
        if (!TextUtils.isEmpty(item.getRemark())) {
            mLinearLayoutRemark.setVisibility(View.VISIBLE);
        }

        mTextViewNumber.setEnabled(true);
        mTextViewReduce.setEnabled(true);
        mTextViewAdd.setEnabled(true);
        mTextViewUnit.setText(Html.fromHtml("单位：" + item.getUnit()));
        mTextViewUnit.setVisibility(View.VISIBLE);

        // Postage state 0, 1 and 2 select the free, not-free and pickup-or-on-delivery texts; any
        // other value leaves the previous text.
        switch (item.getPostageState()) {
            case 0:
                mTextViewExpress.setText("包邮");
                break;
            case 1:
                mTextViewExpress.setText("不包邮");
                break;
            case 2:
                mTextViewExpress.setText("自提或到付");
                break;
            default:
                break;
        }

        mTextViewWholesale.setText(item.getWholesaleState() == 1 ? "是" : "不是");

        // The freight-stacking row, which opens the explanation dialog, is shown only for
        // merged-order status 1.
        mLinearLayoutSaveFreight.setVisibility(item.getMergerOrderStatus() == 1 ? View.VISIBLE : View.GONE);

        // Restores this specification's stored quantity into the field, or MOQ (at least 1) if the
        // lookup fails. Either way the text watcher then clamps the value.
        AppDatabase.getInstance(requireContext()).goodsSelectionRecordDao().getBySpecificationIdSingle(item.getGoodsMultiSpecificationKeyID())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SpecificationSelectionRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SpecificationSelectionRecord specificationSelectionRecord) {
                        mTextViewNumber.setText(specificationSelectionRecord.getVolume() + "");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        mTextViewNumber.setText((MOQ == 0 ? 1 : MOQ) + "");
                    }
                });

        mLinearLayoutWholesale.setVisibility(View.GONE);
        // Sale type 1 shows the wholesale row. In add-to-cart or cart-edit mode only the cart
        // button remains, relabelled "confirm" when editing the cart; otherwise only the buy
        // button remains.
        if (item.getSaleType() == 1) {
            mLinearLayoutWholesale.setVisibility(View.VISIBLE);
            mButtonOptionBuy.setText("立即购买");
            mButtonOptionAddToCart.setText("加入购物车");
            if (mAddToCart || mModifShoppingCart) {
                mButtonOptionBuy.setVisibility(View.GONE);
                if (mModifShoppingCart) {
                    mButtonOptionAddToCart.setText("确定");
                }
            } else {
                mButtonOptionAddToCart.setVisibility(View.GONE);
            }
        }

        // Sale type 2 shows the pre-sale panel with buy only. Any parse failure in the date block
        // is printed and leaves the rest of the panel as set so far.
        if (item.getSaleType() == 2) {
            mLinearLayoutPreSale.setVisibility(View.VISIBLE);
            mLinearLayoutWholesale.setVisibility(View.VISIBLE);
            mButtonOptionBuy.setText("立即购买");
            mButtonOptionAddToCart.setVisibility(View.GONE);
            try {
                // Shows only the text before the first space of the last date, so a time part is
                // dropped.
                mTextViewLastDate.setText("" + item.getPreSaleLastDate().split(" ")[0]);
                try {
                    // Delivery mode 1 shows a fixed delivery date; mode 2 shows a number of days
                    // after payment.
                    if (item.getDeliveryMode() == 1) {
                        mTextViewSendDate.setText(item.getPresaleDeliveryTime().split(" ")[0] + " 后");
                    } else if (item.getDeliveryMode() == 2) {
                        mTextViewSendDate.setText("付款" + item.getDuration() + "天后");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mTextViewPercent.setText(item.getPrepaymentRatio() + "%");

                // Once the current time is past the pre-sale last date, buy is hidden, an expired
                // tip is shown and the flag is set for the buy click.
                Date date = DateUtils.stringYMD2Date(item.getPreSaleLastDate());
                Date today = new Date();
                if (today.after(date)) {
                    mIsPreSaleExpired = true;
                    mButtonOptionBuy.setVisibility(View.GONE);
                    mButtonOptionStateTip.setVisibility(View.VISIBLE);
                    mButtonOptionStateTip.setText("预售已过期");
                } else {
                    mIsPreSaleExpired = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Sale type 3 starts from a start-group buy button. The first sale type 3 entry's group
        // data then decides between starting a group and joining one.
        if (item.getSaleType() == 3) {
            mLinearLayoutGroupSale.setVisibility(View.VISIBLE);
            mButtonOptionBuy.setText("发起拼单");
            mButtonOptionAddToCart.setVisibility(View.GONE);
            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeBean : mCommodityDetailsModel.getGoodsSaleTypeList()) {
                if (saleTypeBean.getSaleType() == 3) {
                    mTextViewGroupSaleJoinNumber.setText("" + saleTypeBean.getYuShouYuFuKuan_minTuanGou());
                    try {
                        // The group passed in wins. Otherwise the first fetched group is used, and
                        // the separate start-group button appears so the user can still open a new
                        // group.
                        GroupListBean.Content content = mJoinGroupBean;
                        if (content == null) {
                            if (saleTypeBean.getLocalGroupListBean() != null && saleTypeBean.getLocalGroupListBean().content.size() > 0) {
                                content = saleTypeBean.getLocalGroupListBean().content.get(0);
                                mButtonStartGroup.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mButtonStartGroup.setVisibility(View.GONE);
                        }
                        // With no group at all, only the start-group buy button remains.
                        if (content == null) {
                            break;
                        }

                        // An end time in the past means the group has closed, so the start-group
                        // buy button is shown. Otherwise the join button shows the group owner's
                        // image and a live countdown.
                        Date date = sDateFormat.parse(content.getEndDatetime());
                        Calendar calendar = Calendar.getInstance();
                        if (calendar.getTime().after(date)) {
                            //不在拼团中，显示发起拼团
                            mButtonOptionBuy.setText("发起拼单");
                            mButtonOptionBuy.setVisibility(View.VISIBLE);
                            mButtonOptionAddToCart.setVisibility(View.GONE);
                            mButtonJoinGroup.setVisibility(View.GONE);
                        } else {
                            //在拼团中，显示参与拼单
                            mButtonOptionBuy.setVisibility(View.GONE);
                            mButtonOptionAddToCart.setVisibility(View.GONE);
                            mButtonJoinGroup.setVisibility(View.VISIBLE);
                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                            }
                            Glide.with(this).load(content.userImage).into(mImageViewGroupTime);
                            // Counts down from the time left until the group ends, ticking every
                            // 100 ms to update the label.
                            mCountDownTimer = new CountDownTimer(date.getTime() - Calendar.getInstance().getTimeInMillis(), 100) {
                                @Override
                                public void onTick(long time) {
                                    mTextViewGroupTime.setText("热拼中" + TimeUtil.changeMillisToMilliFormat(time));
                                }

                                @Override
                                public void onFinish() {
                                    //时间到了
                                    cancel();
                                    // When time runs out, the chips are refreshed, the group list
                                    // is fetched again, and the buttons fall back to start-group
                                    // only.
                                    mSaleTypeBRVAHAdapter.notifyDataSetChanged();
                                    mGetCanTuanListPresenter.getCanTuanList(saleTypeBean.getGoodsID(), 0);
                                    mButtonOptionBuy.setText("发起拼单");
                                    mButtonOptionBuy.setVisibility(View.VISIBLE);
                                    mButtonOptionAddToCart.setVisibility(View.GONE);
                                    mButtonStartGroup.setVisibility(View.GONE);
                                    mButtonJoinGroup.setVisibility(View.GONE);
                                }
                            };
                            mCountDownTimer.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }

        // Sale type 4 shows the activity panel, buy only, and the struck-through original price to
        // two decimals. The tip, dates and limits come from the first sale type 4 entry.
        if (item.getSaleType() == 4) {
            mLinearLayoutActivitySale.setVisibility(View.VISIBLE);
            mButtonOptionBuy.setText("立即购买");
            mButtonOptionAddToCart.setVisibility(View.GONE);

            mTextViewActivityOriginalPrice.setVisibility(View.VISIBLE);
            mTextViewActivityOriginalPrice.setText("原价 ¥" + StringUtils.doubleToString(item.getGoodsPrice(), 2));

            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeBean : mCommodityDetailsModel.getGoodsSaleTypeList()) {
                if (saleTypeBean.getSaleType() == 4) {
                    // States 0 and 2 replace buy with a not-on-sale or stopped tip; state 1 leaves
                    // buy visible.
                    switch (mActivitySaleState) {
                        case 0:
                            mButtonOptionBuy.setVisibility(View.GONE);
                            mButtonOptionStateTip.setVisibility(View.VISIBLE);
                            mButtonOptionStateTip.setText("活动未开售");
                            break;
                        case 1:
                            break;
                        case 2:
                            mButtonOptionBuy.setVisibility(View.GONE);
                            mButtonOptionStateTip.setVisibility(View.VISIBLE);
                            mButtonOptionStateTip.setText("活动已停售");
                            break;
                        default:
                    }

                    mTextViewActivitySaleStartDate.setText(saleTypeBean.getActivityStartTime());
                    mTextViewActivitySaleLastDate.setText(saleTypeBean.getActivityEndTime());

                    // Without a consume time, the consume-time and refund rows are both hidden;
                    // otherwise the refund row reads refundable only for value 1.
                    if (TextUtils.isEmpty(saleTypeBean.getActivityConsumeTime())) {
                        mLinearLayoutActivitySaleConsumeTime.setVisibility(View.GONE);
                        mLinearLayoutActivitySaleCanRetreat.setVisibility(View.GONE);
                    } else {
                        mTextViewActivitySaleConsumeTime.setText(saleTypeBean.getActivityConsumeTime());
                        mTextViewActivitySaleCanRetreat.setText(saleTypeBean.getCanRetreat() == 1 ? "可退" : "不可退");
                    }

                    mTextViewActivitySaleCanSweep.setText(saleTypeBean.getSweepGoodsTag() == 1 ? "可用" : "不可用");
                    // An activity limit of 0 means no purchase limit; any other value is shown as
                    // a number of portions.
                    if (saleTypeBean.getActivityLimit() == 0) {
                        mTextViewActivitySaleLimit.setText("不限购");
                    } else {
                        mTextViewActivitySaleLimit.setText(saleTypeBean.getActivityLimit() + "份");
                    }
                    break;
                }
            }
        }

        // No stock hides every action button and shows sold out, whatever the sale-type branch
        // chose.
        if (item.getInventory() <= 0) {
            mButtonOptionBuy.setVisibility(View.GONE);
            mButtonOptionAddToCart.setVisibility(View.GONE);
            mButtonJoinGroup.setVisibility(View.GONE);
            mButtonStartGroup.setVisibility(View.GONE);
            mButtonOptionStateTip.setVisibility(View.VISIBLE);
            mButtonOptionStateTip.setText("已售罄");
        }

        // Commodity states 0, 2, 5 and 3 (review, failed review, stopped, removed) hide every
        // action button and win over both the sale-type branches and the sold-out tip.
        switch (mCommodityDetailsModel.getState()) {
            case 0:
                mButtonOptionBuy.setVisibility(View.GONE);
                mButtonOptionAddToCart.setVisibility(View.GONE);
                mButtonJoinGroup.setVisibility(View.GONE);
                mButtonStartGroup.setVisibility(View.GONE);
                mButtonOptionStateTip.setText("该商品审核中");
                mButtonOptionStateTip.setVisibility(View.VISIBLE);
                break;
            case 2:
                mButtonOptionBuy.setVisibility(View.GONE);
                mButtonOptionAddToCart.setVisibility(View.GONE);
                mButtonJoinGroup.setVisibility(View.GONE);
                mButtonStartGroup.setVisibility(View.GONE);
                mButtonOptionStateTip.setText("该商品审核失败");
                mButtonOptionStateTip.setVisibility(View.VISIBLE);
                break;
            case 5:
                mButtonOptionBuy.setVisibility(View.GONE);
                mButtonOptionAddToCart.setVisibility(View.GONE);
                mButtonJoinGroup.setVisibility(View.GONE);
                mButtonStartGroup.setVisibility(View.GONE);
                mButtonOptionStateTip.setText("该商品已停售");
                mButtonOptionStateTip.setVisibility(View.VISIBLE);
                break;
            case 3:
                mButtonOptionBuy.setVisibility(View.GONE);
                mButtonOptionAddToCart.setVisibility(View.GONE);
                mButtonJoinGroup.setVisibility(View.GONE);
                mButtonStartGroup.setVisibility(View.GONE);
                mButtonOptionStateTip.setText("该商品已下架");
                mButtonOptionStateTip.setVisibility(View.VISIBLE);
                break;
            default:
        }

        // Forces a new layout pass for the price so the new span sizes take effect.
        mTextViewSinglePrice.requestLayout();

    }

    private void initClick() {
        mImageViewClose.setOnClickListener(v -> dismiss());
        // A tap on the dimmed coordinator area outside the sheet closes the dialog, just like the
        // close icon.
        mCoordinatorLayout.setOnClickListener(v -> dismiss());

        // Opens a number-entry dialog bounded by MOQ and stock, seeded with the current quantity
        // or MOQ when empty. The chosen value goes back into the field, where the text watcher
        // still clamps it.
        mTextViewNumber.setOnClickListener(v -> {
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSpecificationBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean::isLocalChecked));

            if (multiSpecificationBean == null) {
                ToastUtil.showToast("请先选择规格");
                return;
            }
            if (multiSpecificationBean.getInventory() == 0) {
                ToastUtil.showToast("该规格已售罄");
                return;
            }
            ModityShopcarNumDialogFragment modityShopcarNumDialogFragment = new ModityShopcarNumDialogFragment(multiSpecificationBean.getMoq(), multiSpecificationBean.getInventory(), TextUtils.isEmpty(mTextViewNumber.getText()) ? multiSpecificationBean.getMoq() : Integer.parseInt(mTextViewNumber.getText().toString()), true);
            modityShopcarNumDialogFragment.setDialogClickLisenter(pos -> {
                mTextViewNumber.setText(pos + "");
                modityShopcarNumDialogFragment.dismiss();
            });
            modityShopcarNumDialogFragment.show(getChildFragmentManager(), "modityShopcarNumDialogFragment");
        });

        // Increments by 1 while below stock. An empty field becomes 1 for sale type 4, or MOQ (at
        // least 1) otherwise.
        mTextViewAdd.setOnClickListener(v -> {
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSpecificationBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean::isLocalChecked));
            if (multiSpecificationBean == null) {
                ToastUtil.showToast("请先选择规格");
                return;
            }
            if (multiSpecificationBean.getSaleType() == 4) {
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSaleTypeBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean::isLocalChecked));
                if (goodsSaleTypeBean == null) {
                    return;
                }
                // The limit check runs before the increment. With limit 5, stock 20 and quantity
                // 5, the click sets 6, and the text watcher then shows the limit toast and puts 5
                // back.
                if (goodsSaleTypeBean.getSaleType() == 4) {
                    if (mTextViewNumber.getText().toString().length() > 0) {
                        if (goodsSaleTypeBean.getActivityLimit() > 0 && Integer.parseInt(mTextViewNumber.getText().toString()) > goodsSaleTypeBean.getActivityLimit()) {
                            ToastUtil.showToast("该商品限购" + goodsSaleTypeBean.getActivityLimit() + "份");
                            mTextViewNumber.setText(goodsSaleTypeBean.getActivityLimit() + "");
                            return;
                        }
                        if (Integer.parseInt(mTextViewNumber.getText().toString()) < multiSpecificationBean.getInventory()) {
                            mTextViewNumber.setText((Integer.parseInt(mTextViewNumber.getText().toString()) + 1) + "");
                        } else {
                            ToastUtil.showToast("不能大于库存");
                        }
                    } else {
                        mTextViewNumber.setText("1");
                    }
                }
            } else {
                if (mTextViewNumber.getText().toString().length() > 0) {
                    if (Integer.parseInt(mTextViewNumber.getText().toString()) < multiSpecificationBean.getInventory()) {
                        mTextViewNumber.setText((Integer.parseInt(mTextViewNumber.getText().toString()) + 1) + "");
                    } else {
                        // At stock the toast depends on sale type: pre-sale (2) reports the
                        // bookable amount, the others report stock.
                        ToastUtil.showToast(multiSpecificationBean.getSaleType() == 2 ? "不能大于可预订数量" : "不能大于库存");
                    }
                } else {
                    mTextViewNumber.setText((multiSpecificationBean.getMoq() == 0 ? 1 : multiSpecificationBean.getMoq()) + "");
                }
            }
        });

        // A long press jumps straight to the full stock and gives a short vibration.
        mTextViewAdd.setOnLongClickListener(v -> {
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSpecificationBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean::isLocalChecked));
            if (multiSpecificationBean == null) {
                ToastUtil.showToast("请先选择规格");
                return false;
            }

            mTextViewNumber.setText(multiSpecificationBean.getInventory() + "");

            ContextKt.vibrateShot(requireContext(), VIBRATE_DURATION);
            return true;
        });

        // A long press jumps to MOQ. With MOQ 0 and stock available, the text watcher turns the 0
        // into 1.
        mTextViewReduce.setOnLongClickListener(v -> {
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSpecificationBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean::isLocalChecked));
            if (multiSpecificationBean == null) {
                ToastUtil.showToast("请先选择规格");
                return false;
            }

            mTextViewNumber.setText(multiSpecificationBean.getMoq() + "");

            ContextKt.vibrateShot(requireContext(), VIBRATE_DURATION);
            return true;
        });

        // Decrements only while above MOQ; an empty field is left untouched.
        mTextViewReduce.setOnClickListener(v -> {
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSpecificationBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean::isLocalChecked));
            if (multiSpecificationBean == null) {
                ToastUtil.showToast("请先选择规格");
                return;
            }

            if (mTextViewNumber.getText().toString().length() > 0) {
                if (Integer.parseInt(mTextViewNumber.getText().toString()) > multiSpecificationBean.getMoq()) {
                    mTextViewNumber.setText((Integer.parseInt(mTextViewNumber.getText().toString()) - 1) + "");
                } else {
                    ToastUtil.showToast("不能小于起订量");
                }
            }

        });

        // Sale type 4 orders only in activity state 1 and returns in every other state with a
        // toast. An expired pre-sale specification is refused. Everything else goes to
        // orderConfirm without starting a group.
        mButtonOptionBuy.setOnClickListener(v -> {

            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSpecificationBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean::isLocalChecked));
            if (multiSpecificationBean == null) {
                ToastUtil.showToast("请先选择规格");
                return;
            }

            if (multiSpecificationBean.getSaleType() == 4) {
                switch (mActivitySaleState) {
                    case 0:
                        ToastUtil.showToast("活动未开售");
                        break;
                    case 1:
                        //继续执行下单
                        orderConfirm();
                        break;
                    case 2:
                        ToastUtil.showToast("活动已停售");
                        break;
                    default:
                        ToastUtil.showToast("初始化商品数据失败");
                }
                return;
            }

            if (multiSpecificationBean.getSaleType() == 2 && mIsPreSaleExpired) {
                ToastUtil.showToast("该规格预售已过期");
                return;
            }

            orderConfirm();
        });

        // Forces a new group even when a joinable group exists, by passing true to orderConfirm.
        mButtonStartGroup.setOnClickListener(v -> {
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSpecificationBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean::isLocalChecked));
            if (multiSpecificationBean == null) {
                ToastUtil.showToast("请先选择规格");
                return;
            }
            orderConfirm(true);
        });

        // Joins through the plain path; orderConfirm picks the passed-in or first fetched group
        // for sale type 3.
        mButtonJoinGroup.setOnClickListener(v -> {
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSpecificationBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean::isLocalChecked));

            if (multiSpecificationBean == null) {
                ToastUtil.showToast("请先选择规格");
                return;
            }
            orderConfirm();
        });

        mButtonOptionAddToCart.setOnClickListener(v -> {
            addToCart();
        });
    }

    /**
     * Checks that a specification is chosen and the quantity is at least MOQ. A logged-in user
     * then either reports the choice to the cart-edit callback or sends the cart request; a guest
     * is sent to login, and the request is retried from onActivityResult.
     */
    private void addToCart() {
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSpecificationBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean::isLocalChecked));
        if (multiSpecificationBean == null) {
            ToastUtil.showToast("请先选择规格");
            return;
        }
        if (TextUtils.isEmpty(mTextViewNumber.getText().toString())) {
            ToastUtil.showToast("请输入最低起订量：" + multiSpecificationBean.getMoq());
            return;
        }
        // With MOQ 3, a quantity of 2 is refused with a toast that names 3.
        if (Integer.parseInt(mTextViewNumber.getText().toString()) < multiSpecificationBean.getMoq()) {
            ToastUtil.showToast("请输入最低起订量：" + multiSpecificationBean.getMoq());
            return;
        }
        if (FengSettings.isLogin()) {
            if (mModifShoppingCart) {
                if (mModifySpecificationCallbacks != null) {
                    mModifySpecificationCallbacks.onModifyShoppingCartSpecification(multiSpecificationBean.getGoodsMultiSpecificationKeyID(), TextUtils.isEmpty(mTextViewNumber.getText().toString()) ? multiSpecificationBean.getMoq() : Integer.parseInt(mTextViewNumber.getText().toString()));
                }
            } else {
                myLoadingDialog.showDialog();
                mSave2ShoppingCartPresenter.addShoppingCart(multiSpecificationBean.getGoodsMultiSpecificationKeyID(), TextUtils.isEmpty(mTextViewNumber.getText().toString()) ? multiSpecificationBean.getMoq() : Integer.parseInt(mTextViewNumber.getText().toString()));
            }
        } else {
            startActivityForResult(LoginV2Activity.newIntent(requireContext(), 1), REQUEST_CODE_ADD_CART);
        }
    }

    private void orderConfirm() {
        orderConfirm(false);
    }

    /**
     * Checks for a chosen specification and a quantity of at least MOQ, then blocks the merchant
     * from buying their own goods. For sale type 3 without a forced new group it tries to join a
     * group; otherwise it opens order confirmation and closes the dialog. A guest is sent to login
     * with the start-group flag kept.
     */
    private void orderConfirm(boolean startGroup) {
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSpecificationBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean::isLocalChecked));
        if (multiSpecificationBean == null) {
            ToastUtil.showToast("请先选择规格");
            return;
        }
        if (TextUtils.isEmpty(mTextViewNumber.getText().toString())) {
            ToastUtil.showToast("请输入最低起订量：" + multiSpecificationBean.getMoq());
            return;
        }
        if (Integer.parseInt(mTextViewNumber.getText().toString()) < multiSpecificationBean.getMoq()) {
            ToastUtil.showToast("请输入最低起订量：" + multiSpecificationBean.getMoq());
            return;
        }
        if (FengSettings.isLogin()) {
            if (FengViewModel.getUserBean().getUserID() == mCommodityContentGroupModel.getContent().getMerchantModel().getUserID()) {
                ToastUtil.showToast("不能购买自己的商品");
                return;
            }

            if (!startGroup && multiSpecificationBean.getSaleType() == 3) {
                // Uses the passed-in group, or the first group fetched for the first sale type 3
                // entry.
                GroupListBean.Content groupContent = mJoinGroupBean;
                if (groupContent == null) {
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeBean : mSaleTypeBRVAHAdapter.getData()) {
                        if (saleTypeBean.getSaleType() == 3) {
                            if (saleTypeBean.getLocalGroupListBean() != null && saleTypeBean.getLocalGroupListBean().content.size() > 0) {
                                groupContent = saleTypeBean.getLocalGroupListBean().content.get(0);
                            }
                            break;
                        }
                    }
                }
                GroupListBean.Content content = groupContent;
                if (content != null) {
                    // Now type 1 on the group leads to a dialog inviting friends, which closes
                    // this dialog and hands the group to mCallbacks for sharing, instead of a
                    // second order.
                    if (content.getNowType() == 1) {
                        if (requireContext() != null) {
                            new MaterialDialog.Builder(requireContext())
                                    .title("邀友拼单")
                                    .content("您已参与本拼单，邀请好友参与拼单吧！")
                                    .positiveText("邀请")
                                    .negativeText("取消")
                                    .onPositive((dialog, which) -> {
                                        dialog.dismiss();
                                        dismiss();
                                        if (mCallbacks != null) {
                                            mCallbacks.onShareGroup(content);
                                        }
                                    })
                                    .show();
                        }
                    } else {
                        if (FengViewModel.getUserBean().getUserID() == mCommodityContentGroupModel.getContent().getMerchantModel().getUserID()) {
                            ToastUtil.showToast("不能购买自己的商品");
                        } else {
                            // Joins the chosen group: mode 3 with the group content, sale type,
                            // specification id and the trimmed quantity, or MOQ when the field is
                            // empty.
                            startActivity(OrderConfirmMergeActivity.newIntent(requireContext(), 3,
                                    mCommodityContentGroupModel, content, multiSpecificationBean.getSaleType(),
                                    multiSpecificationBean.getGoodsMultiSpecificationKeyID(),
                                    mTextViewNumber.getText().toString().trim().length() > 0 ? Integer.parseInt(mTextViewNumber.getText().toString().trim()) : multiSpecificationBean.getMoq()));

                            dismiss();
                        }
                    }
                    // Returns after handling a group, so the plain order below runs only when no
                    // group was found.
                    return;
                }
            }
            // Opens order confirmation in mode 4 for sale type 3 (a new group) and mode 1 for
            // every other sale type.
            Intent intent = OrderConfirmMergeActivity.newIntent(requireContext(), multiSpecificationBean.getSaleType() == 3 ? 4 : 1,
                    mCommodityContentGroupModel, multiSpecificationBean.getSaleType(),
                    multiSpecificationBean.getGoodsMultiSpecificationKeyID(),
                    mTextViewNumber.getText().toString().trim().length() > 0 ? Integer.parseInt(mTextViewNumber.getText().toString().trim()) : multiSpecificationBean.getMoq());
            startActivity(intent);
            dismiss();
        } else {
            mPendingStartGroup = startGroup;
            startActivityForResult(LoginV2Activity.newIntent(requireContext(), 1), REQUEST_CODE_BUY_CONFIRM);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE_PREVIEW:
                    LLog.d("预览后回来无需操作");
                    break;
                case REQUEST_CODE_OPEN_SHOPPING_CART:
                    startActivity(new Intent(getContext(), ShoppingCartActivity.class));
                    break;
                case REQUEST_CODE_BUY_CONFIRM:
                    orderConfirm(mPendingStartGroup);
                    break;
                // In cart-edit mode the choice is sent straight to the callback, as addToCart
                // does. Otherwise addToCart runs again, now logged in.
                case REQUEST_CODE_ADD_CART:
                    if (mModifShoppingCart) {
                        if (mModifySpecificationCallbacks != null) {
                            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean = CollectionsKt.firstOrNull(CollectionsKt.filter(mSpecificationBRVAHAdapter.getData(), CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean::isLocalChecked));
                            if (multiSpecificationBean == null) {
                                ToastUtil.showToast("请先选择规格");
                                return;
                            }
                            mModifySpecificationCallbacks.onModifyShoppingCartSpecification(multiSpecificationBean.getGoodsMultiSpecificationKeyID(), TextUtils.isEmpty(mTextViewNumber.getText().toString()) ? multiSpecificationBean.getMoq() : Integer.parseInt(mTextViewNumber.getText().toString()));
                        }
                    } else {
                        addToCart();
                    }
                    break;
                default:
            }
        }

    }

    @Subscribe
    public void getMyCartNum(FirstEvent event) {
        event.getMsg().equals("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION");
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        mHandler.removeCallbacksAndMessages(null);
        if (mCallbacks != null) {
            mCallbacks.onDialogDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mSubscription != null) {
            mSubscription.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        mSave2ShoppingCartPresenter.detachPresenter();
        mGetCanTuanListPresenter.detachPresenter();
    }

    @Override
    protected void chooseAddressDialog() {
        ChooseAddressDialogFragment chooseAddressDialogFragment = ChooseAddressDialogFragment.newInstance(mUserAddressContentBean, false);
        chooseAddressDialogFragment.setCallbacks(new ChooseAddressDialogFragment.Callbacks() {
            @Override
            public void onChoose(FindAddressListModel.ContentBeanX.ContentBean contentBean) {
                refreshUserAddressInfo(contentBean);
                if (mCallbacks != null) {
                    mCallbacks.onChooseAddress(contentBean);
                }

            }

            @Override
            public void onDialogDismiss() {

            }
        });
        chooseAddressDialogFragment.show(getChildFragmentManager(), "bottomSheetChooseAddressFragment");
    }

    @Override
    protected CommodityContentGroupModel onGetCommodityContentGroupModel() {
        return mCommodityContentGroupModel;
    }

    /**
     * Assumes the model is present; it is read from arguments in onCreate.
     */
    @Override
    protected int onGetCommodityDetailsKeyId() {
        return mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID();
    }

    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    /**
     * Host hooks: onDialogDismiss comes from onDismiss, onChooseAddress from the address chooser,
     * onAddToCartSuccess from the cart presenter, and onShareGroup from the group-invite dialog.
     */
    public interface Callbacks {
        void onDialogDismiss();

        void onChooseAddress(FindAddressListModel.ContentBeanX.ContentBean contentBean);

        /**
         * 加入购物车成功后回调
         *
         * @param multiSpecificationBean 选好的规格
         */
        void onAddToCartSuccess(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean);

        void onShareGroup(GroupListBean.Content groupContent);
    }

    /**
     * View references bound by initViews in onCreateView; they are valid only while the view
     * exists.
     */
    ImageView mImageViewCommodityImage;
    TextView mTextViewSinglePrice;
    TextView mTextViewActivityOriginalPrice;
    TextView mTextViewUnit;
    TextView mTextViewStoke;
    TextView mTextViewSpecificationId;
    LinearLayout mLinearLayoutPriceInfo;
    ImageView mImageViewClose;
    View mViewDividingLine;
    TextView mTextViewSaleTypeTitle;
    RecyclerView mRecyclerViewSaleType;
    TextView mTextViewSaleType;
    RecyclerView mRecyclerViewSpecification;
    TextView mTextViewMoq;
    TextView mTextViewReduce;
    TextView mTextViewNumber;
    TextView mTextViewAdd;
    ImageView mImageViewUserAddressLocation;
    TextView mTextViewUserAddress;
    LinearLayout mLinearLayoutUserAddress;
    ProgressBar mProcessBarExpressInfo;
    TextView mTextViewExpressInfo;
    ImageView mImageViewExpressInfo;
    LinearLayout mLinearLayoutExpressInfo;
    ImageView mImageViewSendAddress;
    TextView mTextViewSendAddress;
    LinearLayout mLinearLayoutSendAddress;
    ImageView mImageViewSendTime;
    TextView mTextViewSendTime;
    LinearLayout mLinearLayoutSendTime;
    ImageView mImageViewNotShipping;
    TextView mTextViewNotShipping;
    LinearLayout mLinearLayoutNotShipping;
    ImageView mImageViewConditionFreeShipping;
    TextView mTextViewConditionFreeShipping;
    LinearLayout mLinearLayoutConditionFreeShipping;
    ImageView mImageViewSaveFreight;
    TextView mTextViewSaveFreight;
    LinearLayout mLinearLayoutSaveFreight;
    ImageView mImageViewMerchantExpress;
    TextView mTextViewMerchantExpress;
    LinearLayout mLinearLayoutMerchantExpress;
    ImageView mImageViewSevenDay;
    TextView mTextViewSevenDay;
    LinearLayout mLinearLayoutSevenDay;
    LinearLayout mLinearLayoutFreightInfo;
    LinearLayout mLinearLayoutExpressInfoContainer;
    LinearLayout mLinearLayoutHelpInfo;
    TextView mTextViewExpress;
    LinearLayout mLinearLayoutExpressOld;
    TextView mTextViewWholesale;
    LinearLayout mLinearLayoutWholesale;
    LinearLayout mLinearLayoutExpress;
    TextView mTextViewLastDate;
    TextView mTextViewSendDateMode;
    TextView mTextViewSendDate;
    TextView mTextViewPercent;
    LinearLayout mLinearLayoutPreSale;
    TextView mTextViewGroupSaleJoinNumber;
    LinearLayout mLinearLayoutGroupSale;
    TextView mTextViewActivitySaleStartDate;
    TextView mTextViewActivitySaleLastDate;
    TextView mTextViewActivitySaleConsumeTime;
    LinearLayout mLinearLayoutActivitySaleConsumeTime;
    TextView mTextViewActivitySaleCanRetreat;
    LinearLayout mLinearLayoutActivitySaleCanRetreat;
    TextView mTextViewActivitySaleLimit;
    LinearLayout mLinearLayoutActivitySaleLimit;
    TextView mTextViewActivitySaleCanSweep;
    LinearLayout mLinearLayoutSweep;
    LinearLayout mLinearLayoutActivitySale;
    LinearLayout mLinearLayoutSpecificationInfo;
    TextView mTextViewRemark;
    LinearLayout mLinearLayoutRemark;
    NestedScrollView mScrollView;
    RelativeLayout mRelativeLayoutBottomSheet;
    Button mButtonOptionAddToCart;
    Button mButtonOptionBuy;
    Button mButtonStartGroup;
    ImageView mImageViewGroupTime;
    TextView mTextViewGroupTime;
    LinearLayout mButtonJoinGroup;
    Button mButtonOptionStateTip;
    LinearLayout mLinearLayoutBottom;
    FrameLayout mFrameLayoutBottom;
    TextView mTextViewCommodityTitleName;
    View mViewDividingLineTitle;
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Looks up every view by id in the inflated layout. It must run before any field is used, and
     * a missing id leaves that field null.
     */
    private void initViews(View view) {
        mTextViewCommodityTitleName = view.findViewById(R.id.text_view_commodity_title_name);
        mViewDividingLineTitle = view.findViewById(R.id.view_dividing_line_title);
        mImageViewCommodityImage = view.findViewById(R.id.image_view_commodity_image);
        mTextViewSinglePrice = view.findViewById(R.id.text_view_single_price);
        mTextViewActivityOriginalPrice = view.findViewById(R.id.text_view_activity_original_price);
        mTextViewUnit = view.findViewById(R.id.text_view_unit);
        mTextViewStoke = view.findViewById(R.id.text_view_stoke);
        mTextViewSpecificationId = view.findViewById(R.id.text_view_specification_id);
        mLinearLayoutPriceInfo = view.findViewById(R.id.linear_layout_price_info);
        mImageViewClose = view.findViewById(R.id.image_view_close);
        mViewDividingLine = view.findViewById(R.id.view_dividing_line);
        mTextViewSaleTypeTitle = view.findViewById(R.id.text_view_sale_type_title);
        mRecyclerViewSaleType = view.findViewById(R.id.recycler_view_sale_type);
        mTextViewSaleType = view.findViewById(R.id.text_view_sale_type);
        mRecyclerViewSpecification = view.findViewById(R.id.recycler_view_specification);
        mTextViewMoq = view.findViewById(R.id.text_view_moq);
        mTextViewReduce = view.findViewById(R.id.text_view_reduce);
        mTextViewNumber = view.findViewById(R.id.text_view_number);
        mTextViewAdd = view.findViewById(R.id.text_view_add);
        mImageViewUserAddressLocation = view.findViewById(R.id.image_view_user_address_location);
        mTextViewUserAddress = view.findViewById(R.id.text_view_user_address);
        mLinearLayoutUserAddress = view.findViewById(R.id.linear_layout_user_address);
        mProcessBarExpressInfo = view.findViewById(R.id.process_bar_express_info);
        mTextViewExpressInfo = view.findViewById(R.id.text_view_express_info);
        mImageViewExpressInfo = view.findViewById(R.id.image_view_express_info);
        mLinearLayoutExpressInfo = view.findViewById(R.id.linear_layout_express_info);
        mImageViewSendAddress = view.findViewById(R.id.image_view_send_address);
        mTextViewSendAddress = view.findViewById(R.id.text_view_send_address);
        mLinearLayoutSendAddress = view.findViewById(R.id.linear_layout_send_address);
        mImageViewSendTime = view.findViewById(R.id.image_view_send_time);
        mTextViewSendTime = view.findViewById(R.id.text_view_send_time);
        mLinearLayoutSendTime = view.findViewById(R.id.linear_layout_send_time);
        mImageViewNotShipping = view.findViewById(R.id.image_view_not_shipping);
        mTextViewNotShipping = view.findViewById(R.id.text_view_not_shipping);
        mLinearLayoutNotShipping = view.findViewById(R.id.linear_layout_not_shipping);
        mImageViewConditionFreeShipping = view.findViewById(R.id.image_view_condition_free_shipping);
        mTextViewConditionFreeShipping = view.findViewById(R.id.text_view_condition_free_shipping);
        mLinearLayoutConditionFreeShipping = view.findViewById(R.id.linear_layout_condition_free_shipping);
        mImageViewSaveFreight = view.findViewById(R.id.image_view_save_freight);
        mTextViewSaveFreight = view.findViewById(R.id.text_view_save_freight);
        mLinearLayoutSaveFreight = view.findViewById(R.id.linear_layout_save_freight);
        mImageViewMerchantExpress = view.findViewById(R.id.image_view_merchant_express);
        mTextViewMerchantExpress = view.findViewById(R.id.text_view_merchant_express);
        mLinearLayoutMerchantExpress = view.findViewById(R.id.linear_layout_merchant_express);
        mImageViewSevenDay = view.findViewById(R.id.image_view_seven_day);
        mTextViewSevenDay = view.findViewById(R.id.text_view_seven_day);
        mLinearLayoutSevenDay = view.findViewById(R.id.linear_layout_seven_day);
        mLinearLayoutFreightInfo = view.findViewById(R.id.linear_layout_freight_info);
        mLinearLayoutExpressInfoContainer = view.findViewById(R.id.linear_layout_express_info_container);
        mLinearLayoutHelpInfo = view.findViewById(R.id.linear_layout_help_info);
        mTextViewExpress = view.findViewById(R.id.text_view_express);
        mLinearLayoutExpressOld = view.findViewById(R.id.linear_layout_express_old);
        mTextViewWholesale = view.findViewById(R.id.text_view_wholesale);
        mLinearLayoutWholesale = view.findViewById(R.id.linear_layout_wholesale);
        mLinearLayoutExpress = view.findViewById(R.id.linear_layout_express);
        mTextViewLastDate = view.findViewById(R.id.text_view_last_date);
        mTextViewSendDateMode = view.findViewById(R.id.text_view_send_date_mode);
        mTextViewSendDate = view.findViewById(R.id.text_view_send_date);
        mTextViewPercent = view.findViewById(R.id.text_view_percent);
        mLinearLayoutPreSale = view.findViewById(R.id.linear_layout_pre_sale);
        mTextViewGroupSaleJoinNumber = view.findViewById(R.id.text_view_group_sale_join_number);
        mLinearLayoutGroupSale = view.findViewById(R.id.linear_layout_group_sale);
        mTextViewActivitySaleStartDate = view.findViewById(R.id.text_view_activity_sale_start_date);
        mTextViewActivitySaleLastDate = view.findViewById(R.id.text_view_activity_sale_last_date);
        mTextViewActivitySaleConsumeTime = view.findViewById(R.id.text_view_activity_sale_consume_time);
        mLinearLayoutActivitySaleConsumeTime = view.findViewById(R.id.linear_layout_activity_sale_consume_time);
        mTextViewActivitySaleCanRetreat = view.findViewById(R.id.text_view_activity_sale_can_retreat);
        mLinearLayoutActivitySaleCanRetreat = view.findViewById(R.id.linear_layout_activity_sale_can_retreat);
        mTextViewActivitySaleLimit = view.findViewById(R.id.text_view_activity_sale_limit);
        mLinearLayoutActivitySaleLimit = view.findViewById(R.id.linear_layout_activity_sale_limit);
        mTextViewActivitySaleCanSweep = view.findViewById(R.id.text_view_activity_sale_can_sweep);
        mLinearLayoutSweep = view.findViewById(R.id.linear_layout_sweep);
        mLinearLayoutActivitySale = view.findViewById(R.id.linear_layout_activity_sale);
        mLinearLayoutSpecificationInfo = view.findViewById(R.id.linear_layout_specification_info);
        mTextViewRemark = view.findViewById(R.id.text_view_remark);
        mLinearLayoutRemark = view.findViewById(R.id.linear_layout_remark);
        mScrollView = view.findViewById(R.id.scroll_view);
        mRelativeLayoutBottomSheet = view.findViewById(R.id.relative_layout_bottom_sheet);
        mButtonOptionAddToCart = view.findViewById(R.id.button_option_add_to_cart);
        mButtonOptionBuy = view.findViewById(R.id.button_option_buy);
        mButtonStartGroup = view.findViewById(R.id.button_start_group);
        mImageViewGroupTime = view.findViewById(R.id.image_view_group_time);
        mTextViewGroupTime = view.findViewById(R.id.text_view_group_time);
        mButtonJoinGroup = view.findViewById(R.id.button_join_group);
        mButtonOptionStateTip = view.findViewById(R.id.button_option_state_tip);
        mLinearLayoutBottom = view.findViewById(R.id.linear_layout_bottom);
        mFrameLayoutBottom = view.findViewById(R.id.frame_layout_bottom);
        mCoordinatorLayout = view.findViewById(R.id.coordinator_layout);
    }

    /**
     * Receives the specification key id and quantity chosen in cart-edit mode; the quantity falls
     * back to MOQ when the field is empty.
     */
    public interface ModifySpecificationCallbacks {
        void onModifyShoppingCartSpecification(int goodsMultiSpecificationKeyId, int number);
    }

    public void setModifySpecificationCallbacks(ModifySpecificationCallbacks modifySpecificationCallbacks) {
        this.mModifySpecificationCallbacks = modifySpecificationCallbacks;
    }

}
