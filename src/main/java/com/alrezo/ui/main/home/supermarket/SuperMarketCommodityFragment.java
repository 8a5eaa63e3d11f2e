/*
 * Shows a paged, sortable and filterable list of supermarket commodities, each with expandable
 * specification rows, and lets the user add, remove or edit cart quantities per specification.
 * Both presenters are created in onCreate. The list presenter's callback either replaces or
 * appends adapter data, or, during a retain-position refresh, re-fetches pages one by one and
 * merges cart counts into the rows already shown. Each cart action first stores the pending item
 * in the temp fields and shows the loading dialog. Only then does it call the cart presenter,
 * whose callbacks read those fields to animate, commit or roll back the change and then clear
 * them. The host is reached through Callbacks for the cart icon, total, filter, login and refresh
 * events.
 */
package com.alrezo.ui.main.home.supermarket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.contract.AddShoppingCartView;
import com.alrezo.contract.GetSupermarketDockingView;
import com.alrezo.model.SupermarketCommodityModel;
import com.alrezo.model.SupermarketSpecificationModel;
import com.alrezo.model.bean.ShoppingCartBean;
import com.alrezo.model.bean.SupermarketModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GetSupermarketDockingListPresenter;
import com.alrezo.presenter.Save2ShoppingCartPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.AbstractSearchFragment;
import com.alrezo.ui.base.HomeSearchCallbacks;
import com.alrezo.ui.dialog.ModityShopcarNumDialogFragment;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.utils.ViewUtils;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.ChoiceMenuWordPopup;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.StickyNestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 超市订货(商品)
 */
public class SuperMarketCommodityFragment extends AbstractSearchFragment {

    /**
     * Log tag for the presenter callbacks' debug lines.
     */
    private final static String TAG = SuperMarketCommodityFragment.class.getSimpleName();

    /**
     * Request code passed when the login screen is launched after a no-access cart error, matched
     * again in onActivityResult.
     */
    private final static int REQUEST_CODE_LOGIN = 1024;

    /**
     * The three values below are stored in tempState. The cart success handler animates on ADD and
     * writes the dialog number on EDIT, and the failure handler reverses ADD and DEL in opposite
     * directions.
     */
    private static final int TRUCK_EDIT = 0; // 编辑购物车

    private static final int TRUCK_ADD = 1; // 加入购物车

    private static final int TRUCK_DEL = 2; // 删减购物车

    private static final String ARGS_KEY_WORD = "args_key_word";

    /**
     * Vertical list backed by the adapter; it also carries the empty-state header view when a
     * first page comes back empty.
     */
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;

    @BindView(R.id.linear_layout_sort)
    LinearLayout mLinearLayoutSort;

    @BindView(R.id.text_view_sales_priority)
    TextView mTextViewSalesPriority;

    @BindView(R.id.image_view_sort_tip)
    ImageView mImageViewSortTip;

    @BindView(R.id.text_view_sort)
    TextView mTextViewSort;

    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;

    /**
     * Toggles between expanding and collapsing every commodity row; its icon reflects
     * mIsAdapterExpand.
     */
    @BindView(R.id.switch_item_layout)
    ImageView mSwitchImageView;

    @BindView(R.id.relative_layout_search_commodity)
    RelativeLayout mRelativeLayoutSearchCommodity;

    @BindView(R.id.nav_scroll_view)
    StickyNestedScrollView mNavScrollView;

    /**
     * Drives pull-to-refresh and load-more; the list callbacks finish each gesture with success or
     * failure.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.relative_layout_filter)
    RelativeLayout mRelativeLayoutFilter;

    @BindView(R.id.text_view_filter)
    TextView mTextViewFilter;

    @BindView(R.id.image_view_filter)
    ImageView mImageViewFilter;

    private MyLoadingDialog mLoadingDialog;
    /**
     * Its data mixes commodity rows (SupermarketCommodityModel, with specification sub items) and
     * specification rows; several methods tell them apart with instanceof.
     */
    private SupermarketCommodityBRVAHAdapter mSupermarketCommodityBRVAHAdapter;

    /**
     * Inflated once in initView and attached as a list header only when a non-load-more request
     * returns no content; tapping its image reloads page one.
     */
    private View mHeaderView;
    private ImageView mHeaderViewImageView;

    /**
     * Created lazily on the first tap of the sort bar and reused afterwards.
     */
    private ChoiceMenuWordPopup mSortPopupMenu;

    private Unbinder unbinder;

    /**
     * True after the switch expanded all commodity rows; each tap flips it.
     */
    private boolean mIsAdapterExpand;

    /**
     * Labels for the sort popup; their index is what the popup's switch maps to mSort and
     * mStrOrder.
     */
    private List<String> mSortBeans = new ArrayList<>();

    private boolean isSalesPriority; // 标记是否选中销量排序

    /**
     * mSaleType, mSubTypeIds and mSearchKeyWord are set together in setSaleType and sent unchanged
     * with every list request.
     */
    private int mSaleType; // 查询的商品Type

    private String mSubTypeIds;

    private String mSearchKeyWord; // 搜索关键字

    // 网络请求参数
    private String mStrOrder = "desc"; // desc 降序 asc 升序

    /**
     * Empty for the combined sort, "minPrice" for both price orders and "salesVolume" for sales
     * priority.
     */
    private String mSort; // 排序规则 minPrice 最低价格 salesVolume 销量

    /**
     * Page number of the last list request; getGoodsList resets it to 1 for a fresh load or raises
     * it by one for load-more.
     */
    private int mPage = 1; // 分页

    /**
     * Decides in the list callback whether a page is appended (addData) or replaces the list
     * (setNewData).
     */
    private boolean isLoadMore; // 是否为加载更多

    private GetSupermarketDockingListPresenter mGetSupermarketDockingListPresenter;

    private Save2ShoppingCartPresenter mSave2ShoppingCartPresenter;

    // 显示商品更改数量（记录临时商品数据）
    private int tempState; // 商品操作的状态
    /**
     * tempModifyView, tempModifyPosition and tempModifySpecification describe the one cart
     * operation in flight. The click handlers set them before saveTruck, the callbacks read them,
     * and -1/null mean none.
     */
    private View tempModifyView; // 商品购物车动画控件
    private int tempModifyPosition; // 商品在 mSupermarketCommodityBRVAHAdapter 中的位置

    private SupermarketSpecificationModel tempModifySpecification; // 商品

    /**
     * The quantity chosen in the edit dialog; written into the row only after the server accepts
     * it.
     */
    private int tempModifySpecificationCurrentNum; // 商品当前加入购物车数量

    /**
     * Arguments bundle is empty; sale type, filters and keyword arrive later through setSaleType.
     */
    public static SuperMarketCommodityFragment newInstance() {
        Bundle args = new Bundle();
        SuperMarketCommodityFragment fragment = new SuperMarketCommodityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Non-zero only during refreshGoodsListRetainPosition; it holds the page that was loaded
     * before the refresh, and the callback keeps fetching until mPage reaches it.
     */
    private int mScrollToPage; // 展示截止分页

    /**
     * Collects every page fetched during a retain-position refresh; merged into the current rows
     * and then dropped.
     */
    private List<MultiItemEntity> tempData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list callback has two modes: retain-position refresh (mScrollToPage > 0), which
        // merges cart counts, and normal loading, which sets or appends rows and manages the empty
        // header.
        mGetSupermarketDockingListPresenter = new GetSupermarketDockingListPresenter(new GetSupermarketDockingView() {
            @Override
            public void onSuccess(SupermarketModel model) {
                // 这里判断是否为保留位置的刷新
                if (model.getContent() != null) {
                    // Example: refresh starts at mPage 3, so mScrollToPage = 3 and page 1 is
                    // requested. When page 1 arrives, 1 < 3, so page 2 is loaded as load-more.
                    // Page 3 then satisfies mPage >= 3 and the merge runs.
                    if (mScrollToPage > 0) {
                        if (tempData == null)
                            tempData = new ArrayList<>();
                        tempData.addAll(model.getMultiItemEntityData());
                        LLog.d(TAG, "mScrollToPage " + mScrollToPage + " mPage " + mPage);
                        if (mPage >= mScrollToPage) {
                            mScrollToPage = 0;
                            // 这里循环更新
                            List<MultiItemEntity> oldData = mSupermarketCommodityBRVAHAdapter.getData();
                            // Rows are matched by commodity id and only cart counts are copied, so
                            // the existing row objects, their expand state and the scroll position
                            // stay as they are; the break stops at the first matching commodity.
                            for (MultiItemEntity tempDatum : tempData) {
                                if (tempDatum instanceof SupermarketCommodityModel) {
                                    for (MultiItemEntity oldDatum : oldData) {
                                        if (oldDatum instanceof SupermarketCommodityModel && ((SupermarketCommodityModel) oldDatum).getCommodityDetailsKeyID() == ((SupermarketCommodityModel) tempDatum).getCommodityDetailsKeyID()) {
                                            ((SupermarketCommodityModel) oldDatum).setPurchaseCarDigit(((SupermarketCommodityModel) tempDatum).getPurchaseCarDigit());
                                            List tempSubItem = ((SupermarketCommodityModel) tempDatum).getSubItems();
                                            for (Object object : tempSubItem) {
                                                for (Object o : ((SupermarketCommodityModel) oldDatum).getSubItems()) {
                                                    // Specification counts are copied pairwise by
                                                    // specification id; a specification missing on
                                                    // either side keeps its old count.
                                                    if (((SupermarketSpecificationModel) o).getGoodsMultiSpecificationKeyID() == ((SupermarketSpecificationModel) object).getGoodsMultiSpecificationKeyID()) {
                                                        ((SupermarketSpecificationModel) o).setPurchaseCarDigit(((SupermarketSpecificationModel) object).getPurchaseCarDigit());
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            // One full redraw after all in-place count changes, then the collected
                            // pages are discarded and the dialog closed.
                            mSupermarketCommodityBRVAHAdapter.notifyDataSetChanged();
                            tempData = null;
                            mLoadingDialog.closeDialog();
                        } else {
                            getGoodsList(true, false);
                        }
                    } else {
                        // Normal mode: the loading dialog is closed before branching on whether
                        // the page has content.
                        mLoadingDialog.closeDialog();

                        if (model.getContent().size() > 0) {
                            mRefreshLayout.finishLoadMore(true);
                            if (isLoadMore) {
                                // Both branches pass the commodity id of the pending cart item, or
                                // 0 when none is pending, to the model's row builder.
                                mSupermarketCommodityBRVAHAdapter.addData(model.getMultiItemEntityData(tempModifySpecification != null ? tempModifySpecification.getCommodityDetailsKeyID() : 0));
                            } else {
                                mSupermarketCommodityBRVAHAdapter.setNewData(model.getMultiItemEntityData(tempModifySpecification != null ? tempModifySpecification.getCommodityDetailsKeyID() : 0));
                                // The host is told after a first page replaces the list, not after
                                // load-more.
                                mCallbacks.onRefresh();
                            }
                            mRefreshLayout.finishRefresh(true);
                            // Content arrived, so any empty-state header left from an earlier
                            // empty result is removed.
                            if (mRecyclerView.getHeaderItemCount() > 0) {
                                mRecyclerView.removeHeaderView(mHeaderView);
                            }
                        } else {
                            mRefreshLayout.finishLoadMore(true);

                            // An empty load-more page still appends whatever rows the model yields
                            // and ends load-more mode.
                            if (isLoadMore) {
                                isLoadMore = false;
                                mSupermarketCommodityBRVAHAdapter.addData(model.getMultiItemEntityData());
                            } else {
                                // An empty first page clears the list and shows the empty image as
                                // a header; the header count check keeps it from being added
                                // twice.
                                mRefreshLayout.finishRefresh(true);
                                mSupermarketCommodityBRVAHAdapter.setNewData(model.getMultiItemEntityData());
                                mHeaderViewImageView.setImageResource(R.drawable.empty);
                                if (mRecyclerView.getHeaderItemCount() <= 0) {
                                    mRecyclerView.addHeaderView(mHeaderView);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                // Every failure closes the dialog and shows the error before the paging state is
                // restored.
                mLoadingDialog.closeDialog();
                ToastUtil.showToastError(error);

                if (isLoadMore) {
                    mRefreshLayout.finishLoadMore(false);
                }

                // A failed retain-position refresh restores mPage to the page reached before it
                // (e.g. 3), drops partial pages and leaves mode, so later load-more continues from
                // there.
                if (mScrollToPage > 0) {
                    mPage = mScrollToPage;
                    mScrollToPage = 0;
                    tempData = null;
                } else if (isLoadMore) {
                    // A failed plain load-more undoes getGoodsList's increment, so the next
                    // attempt asks for the same page again.
                    mPage -= 1;
                }

                // Ends any pull-to-refresh gesture as failed.
                mRefreshLayout.finishRefresh(false);
            }
        });

        // The cart callback commits or reverts the single pending operation held in the temp
        // fields.
        mSave2ShoppingCartPresenter = new Save2ShoppingCartPresenter(new AddShoppingCartView() {
            @Override
            public void onSuccess(BaseModel model) {
                // Animation, row commit and cart total all need the host, so with no host only the
                // cleanup below runs.
                if (mCallbacks != null) {
                    if (tempModifySpecification != null) {
                        // ADD animates the amount added. With moq 5, a count of 5 shows "5"
                        // because that was the first add at minimum quantity; a count of 6 shows
                        // "1".
                        if (tempState == TRUCK_ADD) {
                            // 这里如果点击加号，判断，如果当前数量已经超过 moq，则购物车加一，反之加 moq
                            ViewUtils.addTvAnim(tempModifyView, mCallbacks.getTruckLocation(), getContext(), mCallbacks.getRootView(), tempModifySpecification.getPurchaseCarDigit() <= tempModifySpecification.getMoq() ? tempModifySpecification.getMoq() + "" : "1");
                        } else if (tempState == TRUCK_EDIT) {
                            ((SupermarketSpecificationModel) mSupermarketCommodityBRVAHAdapter.getData().get(tempModifyPosition)).setPurchaseCarDigit(tempModifySpecificationCurrentNum);
                            // EDIT writes the confirmed dialog number into the row at the stored
                            // position; ADD and DEL rows are not written here, and the failure
                            // handler reverts them instead.
                            mSupermarketCommodityBRVAHAdapter.notifyItemChanged(tempModifyPosition);
                        }

                        // Recomputes the parent commodity's total from its specification counts so
                        // the header row matches.
                        onTruckCommodityChange(tempModifyPosition, tempModifySpecification);
                    }

                    // The response content is taken as the new cart total; if it is not a number,
                    // the host receives 0.
                    try {
                        mCallbacks.onTruckChange(Integer.parseInt(model.getContent()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        mCallbacks.onTruckChange(0);
                    }
                }

                // 校验完成 清空数据
                tempModifyView = null;
                // Clears the pending operation so a later callback cannot touch a stale row.
                tempModifyPosition = -1;
                tempModifySpecification = null;

                mLoadingDialog.closeDialog();

                // Dismisses the edit dialog when this success came from an EDIT confirmation.
                if (modityShopcarNumDialogFragment != null) {
                    modityShopcarNumDialogFragment.dismiss();
                    modityShopcarNumDialogFragment = null;
                }
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                // 如果下标位置存在，并且当前显示的 item是新增商品的位置
                // 请求修改数据库时失败，进行 UI 效果返回
                if (tempModifyPosition > -1 && tempModifyPosition < mSupermarketCommodityBRVAHAdapter.getData().size() && ((SupermarketSpecificationModel) mSupermarketCommodityBRVAHAdapter.getData().get(tempModifyPosition)).getItemType() == 2) {
                    // Reversal by state, with moq 5. ADD: count 8 goes back to 7, count 5 goes to
                    // 4, which is below moq, so 0. DEL: count 6 goes to 7, count 0 goes to 1,
                    // which is below moq, so 5.
                    if(tempState != TRUCK_EDIT) {
                        ((SupermarketSpecificationModel) mSupermarketCommodityBRVAHAdapter.getData().get(tempModifyPosition)).setPurchaseCarDigit(tempState == TRUCK_ADD ? (tempModifySpecification.getPurchaseCarDigit() - 1 < tempModifySpecification.getMoq() ? 0 : tempModifySpecification.getPurchaseCarDigit() - 1) : (tempModifySpecification.getPurchaseCarDigit() + 1 < tempModifySpecification.getMoq() ? tempModifySpecification.getMoq() : tempModifySpecification.getPurchaseCarDigit() + 1));
                        // The guard above confirms the position is still in range and still points
                        // at a specification row (type 2) before casting and redrawing.
                        mSupermarketCommodityBRVAHAdapter.notifyItemChanged(tempModifyPosition);

                        // 非授权异常 清除记录数据
                        if (!error.contains("无权访问")) {
                            // On a no-access error the pending item is kept, so the list reload
                            // after login still passes its commodity id to the row builder.
                            tempModifyView = null;
                            tempModifyPosition = -1;
                            tempModifySpecification = null;
                        }
                    } else {
                        // EDIT never changed the row before the request, so a redraw is enough.
                        mSupermarketCommodityBRVAHAdapter.notifyItemChanged(tempModifyPosition);
                    }
                }

                mLoadingDialog.closeDialog();
                ToastUtil.showToastError(error);

                if (error.contains("无权访问")) {
                    // Login result returns to onActivityResult with REQUEST_CODE_LOGIN.
                    startActivityForResult(LoginActivity.newIntent(getContext(), 1), REQUEST_CODE_LOGIN);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supermarket_commodity, container, false);
        // Binding must happen before initView touches any bound view; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Also serves as the click guard: cart handlers do nothing while it is showing.
        mLoadingDialog = new MyLoadingDialog(getContext(), false, true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts with no data; rows arrive from the first getGoodsList call at the end of
        // initView.
        mSupermarketCommodityBRVAHAdapter = new SupermarketCommodityBRVAHAdapter(null, new SupermarketCommodityBRVAHAdapter.OnAddClick() {
            @Override
            public void onAddClick(View view, BaseViewHolder helper, SupermarketSpecificationModel model) {
                // 防止快速点击
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.showDialog();

                    tempState = TRUCK_ADD;
                    tempModifyView = view;
                    // Adapter position is captured now because the callbacks use it to find and
                    // redraw the row later.
                    tempModifyPosition = helper.getAdapterPosition();
                    tempModifySpecification = model;

                    // Sends the specification's current purchase count as the quantity to save.
                    mSave2ShoppingCartPresenter.saveTruck(model.getGoodsMultiSpecificationKeyID(), model.getPurchaseCarDigit());
                }
            }

            @Override
            public void onDelClick(View view, BaseViewHolder helper, SupermarketSpecificationModel model) {
                // 防止快速点击
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.showDialog();

                    tempState = TRUCK_DEL;
                    tempModifyView = view;
                    tempModifyPosition = helper.getAdapterPosition();
                    tempModifySpecification = model;

                    // Same request as ADD; only tempState differs, which changes how a failure is
                    // reversed.
                    mSave2ShoppingCartPresenter.saveTruck(model.getGoodsMultiSpecificationKeyID(), model.getPurchaseCarDigit());
                }
            }

            @Override
            public void onEditClick(View view, BaseViewHolder helper, SupermarketSpecificationModel model) {
                // The edit dialog is not opened while another cart request is pending.
                if (!mLoadingDialog.isShowing()) {
                    // The dialog receives minimum order quantity, inventory and the current count.
                    modityShopcarNumDialogFragment = new ModityShopcarNumDialogFragment(model.getMoq(), model.getInventory(), model.getPurchaseCarDigit());
                    modityShopcarNumDialogFragment.show(getChildFragmentManager(), "modityShopcarNumDialogFragment");

                    modityShopcarNumDialogFragment.setDialogClickLisenter(new ModityShopcarNumDialogFragment.DialogClickLisenter() {
                        @Override
                        public void sureClick(int currentNum) {
                            // A zero quantity sends nothing, so the temp fields stay as they were.
                            if (currentNum > 0) {
                                mLoadingDialog.showDialog();

                                tempState = TRUCK_EDIT;
                                tempModifyView = view;
                                tempModifyPosition = helper.getAdapterPosition();
                                tempModifySpecification = model;
                                tempModifySpecificationCurrentNum = currentNum;

                                // Sends the chosen quantity, not the row's current one; the row is
                                // updated only on success.
                                mSave2ShoppingCartPresenter.saveTruck(model.getGoodsMultiSpecificationKeyID(), tempModifySpecificationCurrentNum);
                            }
                        }
                    });

                    // Closing the dialog without confirming clears the pending item.
                    modityShopcarNumDialogFragment.setDialogDismissLisenter(new ModityShopcarNumDialogFragment.DialogDismissLisenter() {
                        @Override
                        public void onDismiss() {
                            if (modityShopcarNumDialogFragment != null) {
                                modityShopcarNumDialogFragment.dismiss();
                                modityShopcarNumDialogFragment = null;
                            }

                            tempModifyView = null;
                            tempModifyPosition = -1;
                            tempModifySpecification = null;
                        }
                    });
                }
            }
        });

        // Nested scrolling is off for the inner views, so the outer scroll view handles the
        // gesture.
        mNavScrollView.setNestedScrollingEnabled(false);
        mNavScrollView.setShadowHeight(20);
        mRecyclerView.setAdapter(mSupermarketCommodityBRVAHAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Inflated against the list so its layout params fit, but not attached here.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads page one with the loading dialog.
                getGoodsList(false, false);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新时关闭 mSupermarketCommodityBRVAHAdapter 的加载更多
                mSupermarketCommodityBRVAHAdapter.setEnableLoadMore(false);
                // isAutoLoad is true because the refresh header already shows progress, so no
                // loading dialog.
                getGoodsList(false, true);
            }
        });

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableSize(20));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads the next page; getGoodsList raises mPage.
                getGoodsList(true, false);
            }
        });

        // Cleared first so a second initView does not duplicate the labels.
        mSortBeans.clear();
        mSortBeans.add("综合排序");
        mSortBeans.add("价格由高到低");
        mSortBeans.add("价格由低到高");

        mLinearLayoutSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener is attached once when the popup is created.
                if (mSortPopupMenu == null) {
                    mSortPopupMenu = new ChoiceMenuWordPopup(getContext(), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, final View view, int position, long id) {
                            if (mSortPopupMenu != null) {
                                mSortPopupMenu.dismiss();
                            }

                            mTextViewSort.setText(mSortBeans.get(position));
                            mTextViewSort.setTextColor(getResources().getColor(R.color.themecolor));
                            mImageViewSortTip.setImageResource(R.drawable.dao_san_jiao_color);
                            // Choosing any popup sort turns sales priority off so it can be
                            // selected again.
                            isSalesPriority = false;
                            mTextViewSalesPriority.setTextColor(getResources().getColor(R.color.word_color_greyes));
                            // Position 0 clears the sort field, while 1 and 2 sort by minPrice
                            // descending and ascending.
                            switch (position) {
                                case 0:// 综合排序
                                    mStrOrder = "desc";
                                    mSort = "";
                                    break;
                                case 1:// 价格由高到低
                                    mStrOrder = "desc";
                                    mSort = "minPrice";
                                    break;
                                case 2:// 价格由低到高
                                    mStrOrder = "asc";
                                    mSort = "minPrice";
                                    break;
                                default:
                                    break;
                            }
                            // A new sort always reloads from page one.
                            getGoodsList(false, false);
                        }
                    }, mSortBeans, ScreenUtils.getWidth(getContext()));
                }
                mSortPopupMenu.showAsDropDown(mLinearLayoutSort, 0, 0);
            }
        });

        mTextViewSalesPriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping sales priority again while it is active sends no request.
                if (!isSalesPriority) {
                    mPage = 1;
                    mTextViewSort.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mImageViewSortTip.setImageResource(R.drawable.dao_san_jiao);
                    mTextViewSalesPriority.setTextColor(getResources().getColor(R.color.themecolor));
                    mStrOrder = "desc";
                    mSort = "salesVolume";
                    getGoodsList(false, false);
                    isSalesPriority = true;
                }
            }
        });

        // Listeners first, then the first page is requested with the loading dialog.
        initClick();
        getGoodsList(false, false);
    }

    /**
     * 获取商品列表
     */
    private void getGoodsList(boolean loadMore, boolean isAutoLoad) {
        // Load-more raises the page (2 becomes 3). Otherwise the page is reset to 1 and the list
        // scrolled to the top, and isAutoLoad suppresses the dialog for pull-to-refresh and
        // loadData.
        isLoadMore = loadMore;
        mPage += 1;

        if (!isLoadMore) {
            mPage = 1;
            mRecyclerView.scrollToPosition(0);

            if(!isAutoLoad)
                mLoadingDialog.showDialog();
        }

        // Every request carries the current sort, order, sale type, keyword, sub types and page.
        mGetSupermarketDockingListPresenter.getSupermarketDockingList(1, mSort, mStrOrder, mSaleType, mSearchKeyWord, mSubTypeIds, mPage);
    }

    /**
     * 购物车操作后保留原始位置刷新列表
     */
    public void refreshGoodsListRetainPosition() {
        // Records how far the user had paged (e.g. 3) before reloading from page 1, so the
        // callback re-fetches pages 1 to 3 and merges counts without resetting the rows.
        mScrollToPage = mPage;
        getGoodsList(false, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOGIN:
                    // After a successful login the cart counts are refreshed in place before the
                    // host is told.
                    refreshGoodsListRetainPosition();

                    if (mCallbacks != null) {
                        mCallbacks.onLogin();
                    }
                    break;
            }
        }
    }

    private void initClick() {
        mSwitchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsAdapterExpand) {
                    mIsAdapterExpand = false;
                    mSwitchImageView.setImageResource(R.drawable.ic_supermarket_expand);
                    // Disabled while the loop runs so repeated taps are ignored.
                    mSwitchImageView.setEnabled(false);
                    // The size is re-read on every pass because expanding inserts specification
                    // rows after row i; the instanceof check skips those.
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
                // Filtering itself is left to the host, which later calls selectFilterView and
                // setSaleType.
                if (mCallbacks != null) {
                    mCallbacks.onClickFilter();
                }
            }
        });
    }

    /**
     * 筛选视图的点击或者取消选中效果
     *
     * @param isSelect 是否选中
     */
    public void selectFilterView(boolean isSelect) {
        // Only changes the filter label's colour and icon; no request is made.
        if (isSelect) {
            mTextViewFilter.setTextColor(getResources().getColor(R.color.themecolor));
            mImageViewFilter.setImageResource(R.drawable.filter_color);
        } else {
            mTextViewFilter.setTextColor(getResources().getColor(R.color.word_color_greyes));
            mImageViewFilter.setImageResource(R.drawable.filter);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setSaleType(int saleType, String subTypeIds, String searchKeyWord) {
        // New sale type, sub types and keyword always reload from page one with the dialog.
        mSaleType = saleType;
        mSubTypeIds = subTypeIds;
        mSearchKeyWord = searchKeyWord;
        getGoodsList(false, false);
    }

    @Override
    public void loadData() {
        // Reloads page one without the loading dialog.
        getGoodsList(false,true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenters are detached before the views are unbound, since their callbacks use bound
        // views.
        mGetSupermarketDockingListPresenter.detachPresenter();
        mSave2ShoppingCartPresenter.detachPresenter();
        unbinder.unbind();
    }

    /**
     * Non-null while the edit dialog is open; cleared on cart success or on dismiss.
     */
    private ModityShopcarNumDialogFragment modityShopcarNumDialogFragment; // 编辑购物车输入框 dialog

    /**
     * 根据规格购物车数量重置该商品
     */
    public void onTruckSpecificationChange(ShoppingCartBean.DataList model) {
        // Finds the first specification with the given id and shifts its parent's total by the
        // difference. Parent 10, old specification count 4, new 7 gives 10 - 4 + 7 = 13.
        outer:
        for (MultiItemEntity datum : mSupermarketCommodityBRVAHAdapter.getData()) {
            if (!(datum instanceof SupermarketCommodityModel)) {
                continue;
            }

            for (Object object : ((SupermarketCommodityModel) datum).getSubItems()) {
                if (((SupermarketSpecificationModel) object).getGoodsMultiSpecificationKeyID() == model.getGoodsMultiSpecificationKeyID()) {
                    ((SupermarketCommodityModel) datum).setPurchaseCarDigit(((SupermarketCommodityModel) datum).getPurchaseCarDigit() - ((SupermarketSpecificationModel) object).getPurchaseCarDigit() + model.getDigit());
                    ((SupermarketSpecificationModel) object).setPurchaseCarDigit(model.digit);
                    // 找到第一个匹配的规格后结束全部查找
                    break outer;
                }
            }
        }

        // Redraws the whole list, whether or not a match was found.
        mSupermarketCommodityBRVAHAdapter.notifyDataSetChanged();
    }

    /**
     * 根据规格数量重新统计所属商品的购物车数量
     */
    public void onTruckCommodityChange(int position, SupermarketSpecificationModel model) {
        // Walks backwards from the specification's position to the nearest commodity row with the
        // same commodity id, then sets that row's total to the sum of its specification counts (3,
        // 0 and 5 give 8).
        List<MultiItemEntity> data = mSupermarketCommodityBRVAHAdapter.getData();
        // A position past the end does nothing. For -1 the loop does not run and row 0 is redrawn,
        // as it is when no matching parent is found.
        if (mSupermarketCommodityBRVAHAdapter.getData().size() > position) {
            int firstPosition = 0;
            for (int i = position; i >= 0; i--) {
                if (data.get(i) instanceof SupermarketCommodityModel && ((SupermarketCommodityModel) data.get(i)).getCommodityDetailsKeyID() == model.getCommodityDetailsKeyID()) {
                    int digit = 0;
                    for (Object o : ((SupermarketCommodityModel) data.get(i)).getSubItems()) {
                        digit += ((SupermarketSpecificationModel) o).getPurchaseCarDigit();
                    }
                    firstPosition = i;
                    ((SupermarketCommodityModel) data.get(i)).setPurchaseCarDigit(digit);
                    break;
                }
            }
            mSupermarketCommodityBRVAHAdapter.notifyItemChanged(firstPosition);
        }
    }

    /**
     * Host hooks; null until setCallbacks, and most uses check for null first.
     */
    private Callbacks mCallbacks;

    public interface Callbacks extends HomeSearchCallbacks {
        /**
         * Screen position used as the target of the add-to-cart animation.
         */
        int[] getTruckLocation();

        ViewGroup getRootView();

        void onClickFilter();

        /**
         * Receives the cart total parsed from the save response, or 0.
         */
        void onTruckChange(int num);

        void onLogin();

        void onRefresh();
    }

    /**
     * Must be set before cart results can reach the host.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void clearListSelectCount() {
        // 将列表显示该商品及其规格的选购数量清零
        for (MultiItemEntity datum : mSupermarketCommodityBRVAHAdapter.getData()) {
            if (datum instanceof SupermarketCommodityModel) {
                ((SupermarketCommodityModel) datum).setPurchaseCarDigit(0L);
                for (Object object : ((SupermarketCommodityModel) datum).getSubItems()) {
                    ((SupermarketSpecificationModel) object).setPurchaseCarDigit(0);
                }
            }
        }
        mSupermarketCommodityBRVAHAdapter.notifyDataSetChanged();
    }
}
