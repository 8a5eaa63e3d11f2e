/*
 * Shows a paged, expandable list of supermarket commodities whose specification rows let the user
 * add, remove or edit shopping-cart quantities. initView wires the adapter, scroll, sticky-header,
 * refresh and sort listeners and then starts the first load. getGoodsList asks
 * GetSupermarketDockingListPresenter for a page, and the presenter callback either replaces the
 * rows, appends to them or, for a retain-position refresh, copies only cart counts into the rows
 * already shown. A cart tap stores one pending edit in the temp fields and shows the loading
 * dialog, which also blocks a second tap, then sends it through Save2ShoppingCartPresenter; that
 * presenter's callbacks animate, resync or roll back the edit and clear it. The host learns about
 * cart totals, refreshes, logins and filter taps through Callbacks, so setCallbacks should run
 * before the first page arrives, because the first-page success path calls mCallbacks without a
 * null check.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.supermarket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.oubowu.stickyitemdecoration.OnStickyChangeListener;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.oubowu.stickyitemdecoration.StickyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AddShoppingCartView;
import com.alrezo.tornado.contract.GetSupermarketDockingView;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.SupermarketSpecificationModel;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.model.bean.SupermarketModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GetSupermarketDockingListPresenter;
import com.alrezo.tornado.presenter.Save2ShoppingCartPresenter;
import com.alrezo.tornado.ui.base.AbstractSearchFragment;
import com.alrezo.tornado.ui.base.HomeSearchCallbacks;
import com.alrezo.tornado.ui.dialog.ModityShopcarNumDialogFragment;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.ViewUtils;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SuperMarketCommodityFragment extends AbstractSearchFragment {
    private static final String TAG = SuperMarketCommodityFragment.class.getSimpleName();
    private static final String ARGS_KEY_WORD = "args_key_word";
    TextView mTextViewSort;
    android.widget.ImageView mImageViewSortTip;
    LinearLayout mLinearLayoutSort;
    TextView mTextViewSalesPriority;
    android.widget.ImageView mSwitchImageView;
    TextView mTextViewFilter;
    android.widget.ImageView mImageViewFilter;
    RelativeLayout mRelativeLayoutFilter;
    LinearLayout mLinearLayout;
    /**
     * Carries the load-more footer and, only when a fresh load comes back empty, the empty-state
     * header; the loadMoreFinish, loadMoreError and header calls in the list callback drive it.
     */
    SwipeRecyclerView mRecyclerView;
    /**
     * The views from here down to mCardViewCommodity are looked up in the fragment layout, not in
     * list rows; setStickyHeadData fills most of them for the commodity card pinned above the
     * list.
     */
    RoundImageView mImg;
    android.widget.ImageView mImageViewSellOut;
    FrameLayout mFrameLayoutImage;
    TextView mTextViewBadge;
    TextView mTextViewGoodsName;
    AppCompatImageView mImageViewOnSale;
    AppCompatImageView mImageViewPreSale;
    TextView mTextViewShopName;
    LinearLayout mLinearLayoutEnterCommodity;
    TextView mTextViewAddress;
    TextView mTextViewPrice;
    TextView mTextViewSaleNum;
    TextView mTextViewExpand;
    AppCompatImageView mImageViewExpandIndicator;
    LinearLayout mLinearLayoutBuy;
    LinearLayout mLinearLayoutExpand;
    LinearLayout mLinearLayoutExpandSpecification;
    LinearLayout mLinearLayoutItem;
    FrameLayout mCardViewCommodity;
    StickyHeadContainer mStickyHeadContainer;
    SmartRefreshLayout mRefreshLayout;
    /**
     * Back-to-top button; the scroll listener slides it in or out by changing translationY and
     * alpha.
     */
    ImageView mFloatActionButtonBackTop;
    RelativeLayout mRelativeLayoutSearchCommodity;
    private Callbacks mCallbacks;
    /**
     * Matched in onActivityResult, so a successful login started from a no-access cart failure
     * reloads the list while keeping its position.
     */
    private static final int REQUEST_CODE_LOGIN = 1024;
    /**
     * Also the multiplier for the retain-position reload, which asks for mPage times this many
     * items as one page.
     */
    private static final int PAGE_SIZE = 8;// 每页要加载出来的数据总条数
    /**
     * Values of tempState that name the pending cart action; the cart presenter callbacks branch
     * on them to animate, resync or roll back.
     */
    private static final int TRUCK_EDIT = 0;
    private static final int TRUCK_ADD = 1;
    private static final int TRUCK_DEL = 2;
    private LinearLayoutManager mLinearLayoutManager;
    private ModityShopcarNumDialogFragment modityShopcarNumDialogFragment;//编辑购物车的输入框
    private SupermarketSpecificationModel tempModifySpecification;//当前编辑的规格
    private int tempModifySpecificationCurrentNum;//当前编辑的规格存在购物车的数量
    private List<MultiItemEntity> tempData;//临时保存递归加载出来的数据，用于同步购物车数量
    private int tempState;
    /**
     * Adapter position of the pending specification row. After a finished save it is -1, which the
     * success path treats as "no row", and the failure path checks it against the data size before
     * casting.
     */
    private int tempModifyPosition;
    /**
     * At most one of these is running. Each sets itself to null when it stops, and the scroll
     * listener checks for null so it does not restart an animation on every scroll event.
     */
    private ViewAnimator mUpAnimator;
    private ViewAnimator mDownAnimator;
    /**
     * The tapped view, kept only as the start point of the flying add-to-cart animation.
     */
    private View tempModifyView;
    // 以下是供当前fragment viewpager父类调用的参数
    private int mSaleType;
    private String mSubTypeIds;
    private String mSearchKeyWord;
    // 以下是该fragment递归加载所需参数
    private int mPage = 1;
    private boolean isLoadMore;
    /**
     * True while the sales-volume order is selected; picking an entry from the sort popup clears
     * it.
     */
    private boolean isSalesPriority;
    private ChoiceMenuWordPopup mSortPopupMenu;
    private List<String> mSortBeans = new ArrayList<>();
    /**
     * Adapter position bound into the sticky card; the card's buy button expands or collapses the
     * row at this position.
     */
    private int mStickyPosition;
    /**
     * Sort field sent with mStrOrder: empty for the default order, "minPrice" or "salesVolume"
     * otherwise, and null until the user picks one.
     */
    private String mSort;
    private String mStrOrder = "desc";
    private SupermarketCommodityBRVAHAdapter mSupermarketCommodityBRVAHAdapter;
    private MyLoadingDialog mLoadingDialog;
    private View mHeaderView;
    private android.widget.ImageView mHeaderViewImageView;
    private GetSupermarketDockingListPresenter mGetSupermarketDockingListPresenter;
    private Save2ShoppingCartPresenter mSave2ShoppingCartPresenter;
    /**
     * Non-zero while a retain-position reload is in flight. It holds the number of pages being
     * reloaded and makes the list callback merge cart counts instead of replacing rows.
     */
    private int mScrollToPage;

    /**
     * Builds the fragment with an empty argument bundle; sale type, category ids and keyword
     * arrive later through setSaleType.
     */
    public static SuperMarketCommodityFragment newInstance() {
        Bundle args = new Bundle();
        SuperMarketCommodityFragment fragment = new SuperMarketCommodityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both presenters are created here, before any view exists. Their callbacks use views that
        // initView assigns later, so results have to arrive after onCreateView.
        super.onCreate(savedInstanceState);
        mGetSupermarketDockingListPresenter = new GetSupermarketDockingListPresenter(new GetSupermarketDockingView() {
            @Override
            public void onSuccess(SupermarketModel model) {
                // A response with null content is ignored, which leaves both the list and the
                // loading dialog as they are.
                if (model.getContent() != null) {
                    // Retain-position reload: the response holds every page loaded so far as one
                    // page, and only its cart counts are copied into the rows already shown, so
                    // the scroll position and expansion state survive.
                    if (mScrollToPage > 0) {
                        if (tempData == null){
                            tempData = new ArrayList<>();
                        }
                        tempData.addAll(model.getMultiItemEntityData());
                        LLog.d(TAG, "mScrollToPage " + mScrollToPage + " mPage " + mPage);
                        mScrollToPage = 0;
                        List<MultiItemEntity> data = mSupermarketCommodityBRVAHAdapter.getData();
                        // Each returned commodity is matched to a shown one by
                        // CommodityDetailsKeyID, and then each of its specifications by
                        // GoodsMultiSpecificationKeyID. For example, a returned commodity with id
                        // 7 and count 3 sets the shown commodity 7 to 3 and copies each matching
                        // specification's count.
                        for (MultiItemEntity multiItemEntity : tempData) {// 当前需要更新的数据
                            if (multiItemEntity instanceof SupermarketCommodityModel) {
                                for (MultiItemEntity entity : data) {
                                    if (entity instanceof SupermarketCommodityModel) {
                                        SupermarketCommodityModel model1 = (SupermarketCommodityModel) entity;
                                        if (model1.getCommodityDetailsKeyID() == ((SupermarketCommodityModel) multiItemEntity).getCommodityDetailsKeyID()) {
                                            model1.setPurchaseCarDigit(((SupermarketCommodityModel) multiItemEntity).getPurchaseCarDigit());
                                            for (Object specItem : ((SupermarketCommodityModel) multiItemEntity).getSubItems()) {
                                                for (SupermarketSpecificationModel model2 : model1.getSubItems()) {
                                                    if (model2.getGoodsMultiSpecificationKeyID() == ((SupermarketSpecificationModel) specItem).getGoodsMultiSpecificationKeyID()) {
                                                        model2.setPurchaseCarDigit(((SupermarketSpecificationModel) specItem).getPurchaseCarDigit());
                                                    }
                                                }
                                            }
                                            // Stops at the first shown commodity with the same id,
                                            // so a duplicate id later in the list keeps its old
                                            // counts.
                                            break;
                                        }
                                    }
                                }

                            }
                        }
                        mSupermarketCommodityBRVAHAdapter.notifyDataSetChanged();//更新递归加出来的数据的购物车数量
                        tempData.clear();
                        // Dropping the buffer means the next retain-position reload starts from an
                        // empty list.
                        tempData = null;
                        mLoadingDialog.closeDialog();
                        return;
                    } else {
                        mLoadingDialog.closeDialog();
                        // A non-empty page tells the footer that more pages may follow. A
                        // load-more appends; a fresh load replaces the data and notifies the host.
                        if (model.getContent().size() > 0) {
                            mRecyclerView.loadMoreFinish(false, true);
                            if (isLoadMore) {
                                // The key ID of the commodity that owns the pending specification,
                                // or 0 when no cart edit is pending, is handed to the model when
                                // the rows are built.
                                mSupermarketCommodityBRVAHAdapter.addData(model.getMultiItemEntityData(tempModifySpecification != null ? tempModifySpecification.getCommodityDetailsKeyID() : 0));
                            } else {
                                mSupermarketCommodityBRVAHAdapter.setNewData(model.getMultiItemEntityData(tempModifySpecification != null ? tempModifySpecification.getCommodityDetailsKeyID() : 0));
                                mCallbacks.onRefresh();
                            }
                            mRefreshLayout.finishRefresh(true);
                            // Removes the empty-state header that an earlier empty fresh load may
                            // have added.
                            if (mRecyclerView.getHeaderCount() > 0) {
                                mRecyclerView.removeHeaderView(mHeaderView);
                            }
                        } else {
                            // An empty page ends paging. After a load-more, the flag is cleared
                            // and the empty result is appended; after a fresh load, the sticky
                            // card is hidden and the empty image header is shown.
                            mRecyclerView.loadMoreFinish(false, false);
                            if (isLoadMore) {
                                isLoadMore = false;
                                mSupermarketCommodityBRVAHAdapter.addData(model.getMultiItemEntityData());
                            } else {
                                mStickyHeadContainer.reset();
                                mStickyHeadContainer.setVisibility(View.INVISIBLE);
                                mRefreshLayout.finishRefresh(true);
                                mSupermarketCommodityBRVAHAdapter.setNewData(model.getMultiItemEntityData());
                                mHeaderViewImageView.setImageResource(R.drawable.empty);
                                // The header count check keeps the empty header from being added
                                // twice when several empty loads happen in a row.
                                if (mRecyclerView.getHeaderCount() <= 0) {
                                    mRecyclerView.addHeaderView(mHeaderView);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                mLoadingDialog.closeDialog();
                ToastUtil.showToastError(msg);
                // Only a load-more has a footer to show the error in. A fresh load relies on the
                // toast and on the refresh layout finishing with failure.
                if (isLoadMore) {
                    mRecyclerView.loadMoreError(0, msg);
                }
                // A failed retain-position reload just drops its buffer. A failed load-more undoes
                // the page increment, so 3 raised to 4 goes back to 3 and the next attempt asks
                // for page 4 again.
                if (mScrollToPage > 0) {
                    mScrollToPage = 0;
                    tempData = null;
                } else if (isLoadMore) {
                    mPage--;
                }
                mRefreshLayout.finishRefresh(false);
            }
        });
        mSave2ShoppingCartPresenter = new Save2ShoppingCartPresenter(new AddShoppingCartView() {
            @Override
            public void onSuccess(BaseModel model) {
                // Success side effects need the host: an add plays the flying animation toward the
                // host's cart location, and an edit writes back the quantity that was saved. Both
                // then recount the owning commodity's total.
                if (mCallbacks != null) {
                    if (tempModifySpecification != null) {
                        if (tempModifyPosition > -1) {
                            if (tempState == TRUCK_ADD) {
                                // The label is the minimum order quantity when the new count is at
                                // or below it, otherwise "1". With moq 5, a count of 5 shows "5"
                                // (the first add jumped to the minimum) and a count of 6 shows
                                // "1".
                                ViewUtils.addTvAnim(tempModifyView, mCallbacks.getTruckLocation(), getContext(), mCallbacks.getRootView(), tempModifySpecification.getPurchaseCarDigit() <= tempModifySpecification.getMoq() ? "" + tempModifySpecification.getMoq() : "1");
                            } else if (tempState == TRUCK_EDIT) {
                                ((SupermarketSpecificationModel) mSupermarketCommodityBRVAHAdapter.getData().get(tempModifyPosition)).setPurchaseCarDigit(tempModifySpecificationCurrentNum);
                                mSupermarketCommodityBRVAHAdapter.notifyItemChanged(tempModifyPosition);
                            }
                            onTruckCommodityChange(tempModifyPosition, tempModifySpecification);
                        }
                    }
                    // The response content is expected to hold the cart's new total. If it cannot
                    // be parsed, the host is told 0 instead of the save being treated as failed.
                    try {
                        mCallbacks.onTruckChange(Integer.parseInt(model.getContent()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        mCallbacks.onTruckChange(0);
                    }
                }
                // Clears the pending edit and closes the busy dialog so the next cart tap is
                // accepted.
                tempModifyView = null;
                tempModifyPosition = -1;
                tempModifySpecification = null;
                mLoadingDialog.closeDialog();
                if (modityShopcarNumDialogFragment != null) {
                    modityShopcarNumDialogFragment.dismiss();
                    modityShopcarNumDialogFragment = null;
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                // The bounds check protects the rollback when the list was replaced while the
                // request was in flight.
                if (tempModifyPosition > -1 && tempModifyPosition < mSupermarketCommodityBRVAHAdapter.getData().size()) {
                    if (((SupermarketSpecificationModel) mSupermarketCommodityBRVAHAdapter.getData().get(tempModifyPosition)).getItemType() == 2) {
                        if (tempState == TRUCK_EDIT) {
                            // An edit failure only redraws the row, because the saved quantity is
                            // written to the model only on success.
                            mSupermarketCommodityBRVAHAdapter.notifyItemChanged(tempModifyPosition);
                        } else {//恢复原来即可
                            SupermarketSpecificationModel model = ((SupermarketSpecificationModel) mSupermarketCommodityBRVAHAdapter.getData().get(tempModifyPosition));
                            // The count sent was already on the model, so it is undone here. An
                            // add goes back by one, or to 0 if that falls below the minimum: with
                            // moq 5, 5 becomes 0 and 7 becomes 6. A delete goes forward by one, or
                            // up to the minimum: 0 becomes 5 and 6 becomes 7.
                            model.setPurchaseCarDigit(tempState == TRUCK_ADD ? (tempModifySpecification.getPurchaseCarDigit() - 1 < tempModifySpecification.getMoq() ? 0 : tempModifySpecification.getPurchaseCarDigit() - 1) : (tempModifySpecification.getPurchaseCarDigit() + 1 < tempModifySpecification.getMoq() ? tempModifySpecification.getMoq() : tempModifySpecification.getPurchaseCarDigit() + 1));
                            mSupermarketCommodityBRVAHAdapter.notifyItemChanged(tempModifyPosition);
                            // On the no-access message the pending fields are kept and the login
                            // screen opens instead of a toast.
                            if (!msg.contains("无权访问")) {
                                tempModifyView = null;
                                tempModifyPosition = -1;
                                tempModifySpecification = null;
                            }
                        }
                    }
                }
                mLoadingDialog.closeDialog();
                if (msg.contains("无权访问")) {
                    startActivityForResult(LoginV2Activity.newIntent(getContext(), 1), REQUEST_CODE_LOGIN);
                } else {
                    ToastUtil.showToastError(msg);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews has to run before initView, because initView registers listeners on the views
        // it looks up and then starts the first load.
        View view = inflater.inflate(R.layout.fragment_supermarket_commodity, container, false);
        initViews(view);
        initView();
        return view;
    }

    private void initView() {
        // Besides showing progress, whether this dialog is showing serves as the busy flag that
        // each cart click checks.
        mLoadingDialog = new MyLoadingDialog(getActivity(), false, true);
        mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mSupermarketCommodityBRVAHAdapter = new SupermarketCommodityBRVAHAdapter(null, new SupermarketCommodityBRVAHAdapter.OnAddClick() {
            @Override
            public void onAddClick(View view, BaseViewHolder holder, SupermarketSpecificationModel model) {
                // Only one cart request may be pending, because the temp fields hold a single
                // edit; taps while the dialog is up are dropped.
                if (mLoadingDialog.isShowing()) {
                    return;
                }
                mLoadingDialog.showDialog();
                tempState = TRUCK_ADD;
                tempModifyView = view;
                // The row position is taken now, so the callbacks can find the row again even
                // after rebinding.
                tempModifyPosition = holder.getAdapterPosition();
                tempModifySpecification = model;
                // Sends the count currently on the model, which the adapter is expected to have
                // changed already; onFailure relies on this when it steps the count back.
                mSave2ShoppingCartPresenter.saveTruck(model.getGoodsMultiSpecificationKeyID(), model.getPurchaseCarDigit(),null);
            }

            @Override
            public void onDelClick(View view, BaseViewHolder holder, SupermarketSpecificationModel model) {
                if (mLoadingDialog.isShowing()) {
                    return;
                }
                mLoadingDialog.showDialog();
                tempState = TRUCK_DEL;
                tempModifyView = view;
                tempModifyPosition = holder.getAdapterPosition();
                tempModifySpecification = model;
                mSave2ShoppingCartPresenter.saveTruck(model.getGoodsMultiSpecificationKeyID(), model.getPurchaseCarDigit(),null);
            }

            @Override
            public void onEditClick(View view, final BaseViewHolder holder, final SupermarketSpecificationModel model) {
                if (mLoadingDialog.isShowing()) {
                    return;
                }
                mLoadingDialog.showDialog();
                tempState = TRUCK_EDIT;
                tempModifyView = view;
                tempModifyPosition = holder.getAdapterPosition();
                tempModifySpecification = model;
                // Keeps the typed quantity so onSuccess can write it to the row only once the
                // server has accepted it.
                tempModifySpecificationCurrentNum = model.getPurchaseCarDigit();
                mSave2ShoppingCartPresenter.saveTruck(model.getGoodsMultiSpecificationKeyID(), tempModifySpecificationCurrentNum,null);
            }
        });
        mSupermarketCommodityBRVAHAdapter.setOnExpendListener(new SupermarketCommodityBRVAHAdapter.OnExpendListener() {
            @Override
            public void onExpanded(final BaseViewHolder holder) {
                // Scrolls the commodity that was just expanded to the top so its specification
                // rows are in view.
                mLinearLayoutManager.scrollToPositionWithOffset(holder.getAdapterPosition(), 0);
            }
        });
        mSupermarketCommodityBRVAHAdapter.setOnItemClickListener(new SupermarketCommodityBRVAHAdapter.OnItemClickListener() {
            @Override
            public void onClickCommodity(final BaseViewHolder holder, final SupermarketCommodityModel contentBean) {
                // Passes the row image so the host can use it as the cover view when it opens the
                // commodity.
                mCallbacks.onShowCommodity(holder.getView(R.id.img), contentBean);
            }
        });
        mRecyclerView.setAdapter(mSupermarketCommodityBRVAHAdapter);
        // Scrolling near the end calls getGoodsList(true, false), which loads the next page.
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.useDefaultLoadMore();//默认加载更多视图
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getGoodsList(true, false);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button slides in once the list has scrolled more than one screen height and
                // slides out when it is back within the first screen.
                int i = mRecyclerView.computeVerticalScrollOffset();
                if (i > ScreenUtils.getHeight(getContext())) {
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }
                        // An animation starts only if the button is not already at its target, so
                        // repeated scroll events past the threshold do nothing.
                        if (mFloatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator.animate(mFloatActionButtonBackTop).translationY(mFloatActionButtonBackTop.getTranslationY(), 0).alpha(mFloatActionButtonBackTop.getAlpha(), 1).duration(300).accelerate().onStop(new AnimationListener.Stop() {
                                @Override
                                public void onStop() {
                                    //这是动画结束的回调
                                    mUpAnimator = null;
                                }
                            });
                            mUpAnimator.start();
                        }
                    }
                } else {
                    if (mDownAnimator == null) {
                        if (mUpAnimator != null) {
                            mUpAnimator.cancel();
                            mUpAnimator = null;
                        }
                        // Hidden means 98dp below its resting place with alpha 0; the check skips
                        // the animation when it is already there.
                        if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(98)) {
                            mDownAnimator = ViewAnimator.animate(mFloatActionButtonBackTop).translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(98)).alpha(mFloatActionButtonBackTop.getAlpha(), 0).duration(300).decelerate().onStop(new AnimationListener.Stop() {
                                @Override
                                public void onStop() {
                                    mDownAnimator = null;
                                }
                            });
                            mDownAnimator.start();
                        }
                    }
                }
            }
        });
        mFloatActionButtonBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting runs the scroll after any layout still pending, then moves smoothly to
                // the first item.
                mRecyclerView.post(new Runnable() {
                    public void run() {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                });
            }
        });
        mStickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {

            @Override
            public void onDataChange(int position) {
                // An empty list, or a position past its size, hides the pinned card; otherwise the
                // item at that position is bound into it.
                if (mSupermarketCommodityBRVAHAdapter.getData().size() >= position && mSupermarketCommodityBRVAHAdapter.getData().size() != 0) {
                    mStickyPosition = position;
                    setStickyHeadData(mSupermarketCommodityBRVAHAdapter.getData().get(mStickyPosition));
                } else {
                    mStickyHeadContainer.reset();
                    mStickyHeadContainer.setVisibility(View.INVISIBLE);
                    mCardViewCommodity.setVisibility(View.GONE);
                }
            }
        });
        StickyItemDecoration headDecor = new StickyItemDecoration(mStickyHeadContainer, 1);
        headDecor.setOnStickyChangeListener(new OnStickyChangeListener() {

            @Override
            public void onScrollable(int currentStickyViewTop) {
                mStickyHeadContainer.scrollChild(currentStickyViewTop);
                mStickyHeadContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                mStickyHeadContainer.reset();
                mStickyHeadContainer.setVisibility(View.INVISIBLE);
            }
        });
        mRecyclerView.addItemDecoration(headDecor);

        // Inflated once and added only for an empty fresh load; tapping its image retries a fresh
        // load.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodsList(false, false);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh turns off adapter load-more and reloads page 1 with flicker set,
                // so the refresh spinner is shown instead of the loading dialog.
                mSupermarketCommodityBRVAHAdapter.setEnableLoadMore(false);
                getGoodsList(false, true);
            }
        });

        // The list index is the popup position, and onItemClick maps 0, 1 and 2 to sort field and
        // order.
        mSortBeans.clear();
        mSortBeans.add("综合排序");
        mSortBeans.add("价格由高到低");
        mSortBeans.add("价格由低到高");
        mLinearLayoutSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap and reused; its item listener sets the sort,
                // clears the sales-volume mode and reloads from page 1.
                if (mSortPopupMenu == null)
                    mSortPopupMenu = new ChoiceMenuWordPopup(getContext(), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mSortPopupMenu != null) {
                                mSortPopupMenu.dismiss();
                            }
                            mTextViewSort.setText(mSortBeans.get(position));
                            mTextViewSort.setTextColor(getResources().getColor(R.color.themecolor));
                            mImageViewSortTip.setImageResource(R.drawable.dao_san_jiao_color);
                            isSalesPriority = false;
                            mTextViewSalesPriority.setTextColor(getResources().getColor(R.color.word_color_greyes));
                            switch (position) {
                                case 0:
                                    mStrOrder = "desc";
                                    mSort = "";
                                    break;
                                case 1:
                                    mStrOrder = "desc";
                                    mSort = "minPrice";
                                    break;
                                case 2:
                                    mStrOrder = "asc";
                                    mSort = "minPrice";
                                    break;
                            }
                            getGoodsList(false, false);
                        }
                    }, mSortBeans, ScreenUtils.getWidth(getContext()));
                mSortPopupMenu.showAsDropDown(mLinearLayoutSort, 0, 0);
            }
        });
        mTextViewSalesPriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping again while sales-volume order is active does nothing; the flag is set
                // only after the reload request has been sent.
                if (isSalesPriority) {
                    return;
                }
                mPage = 1;
                mTextViewSort.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mImageViewSortTip.setImageResource(R.drawable.dao_san_jiao);
                mTextViewSalesPriority.setTextColor(getResources().getColor(R.color.themecolor));
                mStrOrder = "desc";
                mSort = "salesVolume";
                getGoodsList(false, false);
                isSalesPriority = true;
            }
        });
        initClick();
        getGoodsList(false, false);
    }

    private void setStickyHeadData(MultiItemEntity contentBeanMultiItemEntity) {
        // A null item leaves the card unchanged. An item that is not a commodity also leaves it
        // unchanged, so the card keeps the previous commodity's data.
        if (contentBeanMultiItemEntity == null) {
            return;
        }
        if (contentBeanMultiItemEntity instanceof SupermarketCommodityModel) {
            mCardViewCommodity.setVisibility(View.VISIBLE);
            final SupermarketCommodityModel contentBean = (SupermarketCommodityModel) contentBeanMultiItemEntity;
            Glide.with(getContext()).load(contentBean.getGoodsImg()).into(mImg);
            ViewGroup.LayoutParams layoutParams = mImg.getLayoutParams();
            // The cover image is made a square one fifth of the screen width wide.
            layoutParams.width = ScreenUtils.getScreenSize(getContext(), false)[0] / 5;
            layoutParams.height = ScreenUtils.getScreenSize(getContext(), false)[0] / 5;

            mTextViewGoodsName.setText(contentBean.getGoodsName());
            mTextViewShopName.setText(contentBean.getShopName());
            mTextViewAddress.setText(contentBean.getShopAddress());
            // Shows the commodity as a price range from its lowest to its highest price.
            mTextViewPrice.setText("¥" + StringUtils.floattostring(contentBean.getMinPrice(), false) + "-¥" + StringUtils.floattostring(contentBean.getMaxPrice(), false));
            mTextViewSaleNum.setText(contentBean.getSalesVolume());
            mTextViewBadge.setText("" + contentBean.getPurchaseCarDigit());
            // The badge shows the commodity's total cart count and is hidden when that count is 0
            // or less.
            mTextViewBadge.setVisibility(contentBean.getPurchaseCarDigit() > 0 ? View.VISIBLE : View.GONE);
            // Each tag icon shows only when the commodity's type list contains that code.
            mImageViewOnSale.setVisibility(contentBean.getSelectTypeList().contains("1") ? View.VISIBLE : View.GONE);
            mImageViewPreSale.setVisibility(contentBean.getSelectTypeList().contains("2") ? View.VISIBLE : View.GONE);
            if (contentBean.isExpanded()) {
                mImageViewExpandIndicator.setImageResource(R.drawable.ic_expansion_down);
                mTextViewExpand.setText("收起规格");
            } else {
                mImageViewExpandIndicator.setImageResource(R.drawable.ic_expansion_right);
                mTextViewExpand.setText("立即购买");
            }

            mLinearLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallbacks.onShowCommodity(mImg, contentBean);
                }
            });

            // Expands or collapses the adapter row at mStickyPosition based on the commodity's
            // expanded flag at the time of the click.
            mLinearLayoutBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contentBean.isExpanded()) {
                        mTextViewExpand.setText("收起规格");
                        mSupermarketCommodityBRVAHAdapter.collapse(mStickyPosition);
                    } else {
                        mTextViewExpand.setText("立即购买");
                        mSupermarketCommodityBRVAHAdapter.expand(mStickyPosition);
                    }

                }
            });


        }
    }

    private void getGoodsList(boolean isLoadMore, boolean flicker) {
        // The page is raised first and then reset to 1 for a fresh load. So a load-more from page
        // 2 asks for page 3, and any other call asks for page 1 after scrolling to the top.
        this.isLoadMore = isLoadMore;
        mPage++;
        if (!isLoadMore) {
            mPage = 1;
            mRecyclerView.scrollToPosition(0);
            // flicker is set by pull-to-refresh and loadData, which show no loading dialog.
            if (!flicker){
                mLoadingDialog.showDialog();
            }
        }
        mGetSupermarketDockingListPresenter.getSupermarketDockingList(1, mSort, mStrOrder, mSaleType, mSearchKeyWord, mSubTypeIds, PAGE_SIZE, mPage);
    }

    private void getGoodsList(int totalPage) {
        // Reloads everything shown so far as a single page. With mPage 3 it asks for page 1 with
        // 24 items, and mPage stays 3, so the next load-more asks for page 4.
        isLoadMore = false;
        mLoadingDialog.showDialog();
        mScrollToPage = totalPage;
        mGetSupermarketDockingListPresenter.getSupermarketDockingList(1, mSort, mStrOrder, mSaleType, mSearchKeyWord, mSubTypeIds, totalPage * PAGE_SIZE, 1);
    }

    /**
     * Used after login so cart counts for the new account appear without losing the scroll
     * position.
     */
    public void refreshGoodsListRetainPosition() {
        getGoodsList(mPage);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login screen reloads the list and tells the host.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            refreshGoodsListRetainPosition();
            if (mCallbacks != null) {
                mCallbacks.onLogin();
            }
        }
    }

    private boolean mIsAdapterExpand;

    /**
     * The switch button expands or collapses every commodity, and the filter area forwards its tap
     * to the host.
     */
    private void initClick() {
        mSwitchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsAdapterExpand) {
                    mIsAdapterExpand = false;
                    mSwitchImageView.setImageResource(R.drawable.ic_supermarket_expand);
                    // The button is disabled during the loop so a second tap cannot start the
                    // opposite pass partway through.
                    mSwitchImageView.setEnabled(false);
                    // The size is read on every pass because expanding inserts specification rows
                    // right after index i. The loop then meets those rows and skips them, since
                    // they are not commodities.
                    for (int i = 0; i < mSupermarketCommodityBRVAHAdapter.getData().size(); i++) {
                        if (mSupermarketCommodityBRVAHAdapter.getData().get(i) instanceof SupermarketCommodityModel) {
                            mSupermarketCommodityBRVAHAdapter.collapse(i, true);
                        }
                    }
                    mSwitchImageView.setEnabled(true);
                } else {
                    mIsAdapterExpand = true;
                    mSwitchImageView.setImageResource(R.drawable.ic_supermarket_collapse);
                    mSwitchImageView.setEnabled(false);
                    for (int i = 0; i < mSupermarketCommodityBRVAHAdapter.getData().size(); i++) {
                        if (mSupermarketCommodityBRVAHAdapter.getData().get(i) instanceof SupermarketCommodityModel) {
                            mSupermarketCommodityBRVAHAdapter.expand(i, true);
                        }
                    }
                    mSwitchImageView.setEnabled(true);
                }
            }
        });
        mRelativeLayoutFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onClickFilter();
                }
            }
        });
    }

    /**
     * Only changes how the filter entry looks; the host decides when a filter is active.
     */
    public void selectFilterView(boolean isSelect) {
        if (isSelect) {
            mTextViewFilter.setTextColor(getResources().getColor(R.color.themecolor));
            mImageViewFilter.setImageResource(R.drawable.filter_color);
        } else {
            mTextViewFilter.setTextColor(getResources().getColor(R.color.word_color_greyes));
            mImageViewFilter.setImageResource(R.drawable.filter);
        }
    }


    @Override
    public void setSaleType(int saleType, String selectSortId, String key) {
        this.mSaleType = saleType;
        this.mSubTypeIds = selectSortId;
        this.mSearchKeyWord = key;
        getGoodsList(false, false);
    }

    @Override
    public void loadData() {
        getGoodsList(false, true);
    }

    @Override
    public void onDestroyView() {
        // Cancels the button animations and detaches both presenters when the view goes away; the
        // presenters themselves were created in onCreate.
        super.onDestroyView();
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
        mGetSupermarketDockingListPresenter.detachPresenter();
        mSave2ShoppingCartPresenter.detachPresenter();
    }

    //购物车中规格数量变化时，同步列表中的数量
    public void onTruckSpecificationChange(ShoppingCartBean.DataList model) {
        // The label lets the inner match leave both loops, so only the first specification with
        // that id is updated.
        label:
        for (MultiItemEntity multiItemEntity : mSupermarketCommodityBRVAHAdapter.getData()) {
            if (!(multiItemEntity instanceof SupermarketCommodityModel))
                continue;
            SupermarketCommodityModel commodityModel = (SupermarketCommodityModel) multiItemEntity;//规格所属的商品
            //遍历当前所属商品的所有规格列表
            for (SupermarketSpecificationModel specificationModel : commodityModel.getSubItems()) {
                if (specificationModel.getGoodsMultiSpecificationKeyID() == model.getGoodsMultiSpecificationKeyID()) {//找到规格
                    //修改商品总购物车数量
                    commodityModel.setPurchaseCarDigit(commodityModel.getPurchaseCarDigit() - specificationModel.getPurchaseCarDigit() + model.getDigit());
                    //更新可购买商品在商品列表中的数量
                    specificationModel.setPurchaseCarDigit(model.getDigit());
                    break label;
                }
            }
        }
        // Redraws the whole list even when no specification matched.
        mSupermarketCommodityBRVAHAdapter.notifyDataSetChanged();
    }

    public void onTruckCommodityChange(int position, SupermarketSpecificationModel specificationModel) {
        List<MultiItemEntity> data = mSupermarketCommodityBRVAHAdapter.getData();
        // Specification rows come after their commodity in the flat list. So the loop walks back
        // from the specification's position to the first commodity with the same key ID and sets
        // its total to the sum of its specifications' counts. For example, with the commodity at 4
        // and the specification at 6, it checks 6, then 5, then 4.
        if (mSupermarketCommodityBRVAHAdapter.getData().size() > position) {
            while (position >= 0) {
                if (data.get(position) instanceof SupermarketCommodityModel) {
                    if (((SupermarketCommodityModel) data.get(position)).getCommodityDetailsKeyID() == specificationModel.getCommodityDetailsKeyID()) {
                        int num = 0;
                        for (SupermarketSpecificationModel specification : ((SupermarketCommodityModel) data.get(position)).getSubItems()) {
                            num += specification.getPurchaseCarDigit();
                        }
                        ((SupermarketCommodityModel) data.get(position)).setPurchaseCarDigit(num);
                        break;
                    }
                }
                position--;
            }
            // If no owning commodity is found, the position ends at -1 and is clamped so that row
            // 0 gets redrawn.
            if (position < 0) {
                position = 0;
            }
            mSupermarketCommodityBRVAHAdapter.notifyItemChanged(position);
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Sets every commodity count and specification count in the loaded data to 0 and redraws the
     * list.
     */
    public void clearListSelectCount() {
        for (MultiItemEntity multiItemEntity : mSupermarketCommodityBRVAHAdapter.getData()) {
            if (multiItemEntity instanceof SupermarketCommodityModel) {
                SupermarketCommodityModel model = (SupermarketCommodityModel) multiItemEntity;
                model.setPurchaseCarDigit(0);
                for (SupermarketSpecificationModel model1 : model.getSubItems()) {
                    model1.setPurchaseCarDigit(0);
                }
            }
        }
        mSupermarketCommodityBRVAHAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up every view field in the inflated layout; only onCreateView calls it, just before
     * initView.
     */
    private void initViews(View view) {
        mTextViewSort = view.findViewById(R.id.text_view_sort);
        mImageViewSortTip = view.findViewById(R.id.image_view_sort_tip);
        mLinearLayoutSort = view.findViewById(R.id.linear_layout_sort);
        mTextViewSalesPriority = view.findViewById(R.id.text_view_sales_priority);
        mSwitchImageView = view.findViewById(R.id.switch_item_layout);
        mTextViewFilter = view.findViewById(R.id.text_view_filter);
        mImageViewFilter = view.findViewById(R.id.image_view_filter);
        mRelativeLayoutFilter = view.findViewById(R.id.relative_layout_filter);
        mLinearLayout = view.findViewById(R.id.linear_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mImg = view.findViewById(R.id.img);
        mImageViewSellOut = view.findViewById(R.id.image_view_sell_out);
        mFrameLayoutImage = view.findViewById(R.id.frame_layout_image);
        mTextViewBadge = view.findViewById(R.id.text_view_badge);
        mTextViewGoodsName = view.findViewById(R.id.text_view_goods_name);
        mImageViewOnSale = view.findViewById(R.id.image_view_on_sale);
        mImageViewPreSale = view.findViewById(R.id.image_view_pre_sale);
        mTextViewShopName = view.findViewById(R.id.text_view_shop_name);
        mLinearLayoutEnterCommodity = view.findViewById(R.id.linear_layout_enter_commodity);
        mTextViewAddress = view.findViewById(R.id.text_view_address);
        mTextViewPrice = view.findViewById(R.id.text_view_price);
        mTextViewSaleNum = view.findViewById(R.id.text_view_sale_num);
        mTextViewExpand = view.findViewById(R.id.text_view_expand);
        mImageViewExpandIndicator = view.findViewById(R.id.image_view_expand_indicator);
        mLinearLayoutBuy = view.findViewById(R.id.linear_layout_buy);
        mLinearLayoutExpand = view.findViewById(R.id.linear_layout_expand);
        mLinearLayoutExpandSpecification = view.findViewById(R.id.linear_layout_expand_specification);
        mLinearLayoutItem = view.findViewById(R.id.linear_layout_item);
        mCardViewCommodity = view.findViewById(R.id.card_view_commodity);
        mStickyHeadContainer = view.findViewById(R.id.sticky_head_container);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mFloatActionButtonBackTop = view.findViewById(R.id.float_action_button_back_top);
        mRelativeLayoutSearchCommodity = view.findViewById(R.id.relative_layout_search_commodity);
    }

    /**
     * Implemented by the host screen. It opens commodity details, provides the cart icon location
     * and the root view for the flying animation, takes the new cart total, and hears about
     * logins, filter taps and fresh first-page loads.
     */
    public interface Callbacks extends HomeSearchCallbacks {
        void onShowCommodity(android.widget.ImageView coverImageView, SupermarketCommodityModel model);

        void onLogin();

        void onTruckChange(int count);

        int[] getTruckLocation();

        ViewGroup getRootView();

        void onClickFilter();

        void onRefresh();

    }
}
