/*
 * Shows the signed-in user's shopping cart as one flat RecyclerView list, where the user can
 * select, re-count, re-specify, delete, favorite and check out items. A cart load flattens groups
 * and their items into mShoppingCartModelList. It then pages in invalid items behind a marker row,
 * and when those run out it appends a "猜你喜欢" marker row plus a footer view whose loading is driven
 * through EventBus messages. Presenter callbacks update that shared list and the adapter, and
 * delete, move-to-favorites and specification changes post a change event that this same fragment
 * receives and answers with a full reload. Edit mode, the select-all flag and the invalid-page
 * fields are kept in step by hand across the refresh, load-more and title-button handlers.
 */
package com.alrezo.ui.main.shopcar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.adapter.ShoppingCartMergeAdapter;
import com.alrezo.contract.GetInvalidMyCartView;
import com.alrezo.contract.GetNewGoodsDetailsByGoodsIDView;
import com.alrezo.contract.GoodsCollectView;
import com.alrezo.contract.ModifyShoppingCartSpecificationView;
import com.alrezo.contract.ModityShopcarSingleView;
import com.alrezo.contract.MoveToFavoritesView;
import com.alrezo.contract.ShopcarDeleteView;
import com.alrezo.contract.ShoppingCartView;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.InvalidMyCartModel;
import com.alrezo.model.bean.ShoppingCartBean;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GetInvalidMyCartPresenter;
import com.alrezo.presenter.GetNewGoodsDetailsByGoodsIDPresenter;
import com.alrezo.presenter.GoodsCollectPresenter;
import com.alrezo.presenter.ModifyShoppingCartSpecificationPresenter;
import com.alrezo.presenter.ModityShopcarSinglePresenter;
import com.alrezo.presenter.MoveToFavoritesPresenter;
import com.alrezo.presenter.ShopcarDeletePresenter;
import com.alrezo.presenter.ShoppingCartPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.dialog.ModityShopcarNumDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.home.sixCgoods.OrderConfirmActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.WrapContentLinearLayoutManager;
import com.alrezo.view.popupwindow.SelectSpecificationPopupSaleNow;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.StickyNestedScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's Callbacks, so row taps in ShoppingCartMergeAdapter come back here,
 * where the flat list is changed and the adapter is told which positions to redraw.
 */
public class ShoppingCartMergeFragment extends BaseFragment implements ShoppingCartMergeAdapter.Callbacks {

    private static final String TAG = ShoppingCartMergeFragment.class.getSimpleName();

    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.nav_scroll_view)
    StickyNestedScrollView mNavScrollView;
    @BindView(R.id.Relative_layout_edit_status)
    RelativeLayout mEditStatusRelativeLayout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.text_view_lightning_clear)
    TextView mTextViewLightningClear;
    @BindView(R.id.text_view_collect)
    TextView mTextViewCollect;
    @BindView(R.id.text_view_edit_delete)
    TextView mEditDeleteTextView;
    @BindView(R.id.button_settlement)
    Button mButtonSettlement;
    @BindView(R.id.image_view_settlement_select_all)
    ImageView mSettlementSelectAllImageView;
    @BindView(R.id.linear_layout_settlement_select_all)
    LinearLayout mSettlementSelectAllLinearLayout;
    @BindView(R.id.relative_layout_settlement_status)
    RelativeLayout mSettlementStatusLinearLayout;
    @BindView(R.id.text_view_total_money)
    TextView mTotalMoneyTextView;
    @BindView(R.id.count_number)
    TextView mCountNumber;
    @BindView(R.id.linear_layout_price)
    LinearLayout mLinearLayoutPrice;

    private Unbinder unbinder;

    /**
     * Built in initView and set to null in onDestroyView, so it exists only while the view does.
     */
    private ShoppingCartMergeAdapter mAdapter;
    private ShoppingCartPresenter mShoppingCartPresenter;
    private ModityShopcarSinglePresenter modityShopcarSinglePresenter;
    private ShopcarDeletePresenter shopcarDeletePresenter;
    private GetNewGoodsDetailsByGoodsIDPresenter mGetNewGoodsDetailsByGoodsIDPresenter;
    private ModifyShoppingCartSpecificationPresenter mModifyShoppingCartSpecificationPresenter;
    private GetInvalidMyCartPresenter mGetInvalidMyCartPresenter;
    private GoodsCollectPresenter mGoodsCollectPresenter;
    private MoveToFavoritesPresenter mMoveToFavoritesPresenter;

    /**
     * Host listener that receives the item quantity; it may be null, so every use checks it first.
     */
    private Callbacks mCallbacks;
    private MyLoadingDialog myLoadingDialog;

    /**
     * True while the title button shows 完成. In this mode refresh and load-more are off, the
     * settlement button is disabled and select-all also marks invalid rows.
     */
    private boolean isEditStatus;
    /**
     * Read from the arguments in onCreate. It shows the back arrow and makes initView start the
     * first load through autoRefresh instead of lazyLoad.
     */
    private boolean mNeedBackButton;

    /**
     * Direction of the last plus or minus tap, read by the quantity success callback to step the
     * stored digit up or down by one.
     */
    private boolean isAdd;
    /**
     * Exact quantity typed in the number dialog, written into the row on success while
     * isClickEditNum is set.
     */
    private int mCurrentNum;
    /**
     * 修改订单id
     */
    private int mModifyKeyID;
    /**
     * The current specification and count of the row being re-specified, handed to the
     * specification popup so it opens on that choice.
     */
    private int mPreSpecificationId;
    private int mSelectCount;

    /**
     * Only 0 and 1 are used, with 1 meaning the select-all icon is checked; setSelectAllView and
     * setUnSelectAllView keep the flag and the icon together.
     */
    private int isSelectAll = 0; // 是否选中了全部
    /**
     * Number of rows, group headers plus items, that the valid cart occupies at the front of the
     * list, so every index from here on belongs to the invalid section or the favorites marker.
     * Example: two groups holding 2 and 1 items give 5.
     */
    private int mShoppingCartSize;
    /**
     * Set only when an invalid-cart page comes back empty; from then on load-more goes to the
     * favorites footer instead of asking for another invalid page.
     */
    private boolean mIsGetInvalidCartFinish;

    private static final String NEED_BACK_BUTTON = "need_back_button";

    /**
     * 创建一个开始的fragment
     *
     * @return 新的ShoppingCartMergeFragment
     */
    public static ShoppingCartMergeFragment newInstance(@NonNull boolean needBackButton) {
        // The flag travels in the arguments Bundle, so it is still there when the system recreates
        // the fragment; onCreate reads it back.
        Bundle args = new Bundle();
        args.putBoolean(NEED_BACK_BUTTON, needBackButton);
        ShoppingCartMergeFragment fragment = new ShoppingCartMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // Only the instance without a back button loads here, because the other one starts its own
        // load in initView with autoRefresh.
        if (!mNeedBackButton) getShoppingCartData();
    }

    /**
     * The flat adapter model: for each valid group its Content header followed by its DataList
     * items, then optionally the invalid marker and invalid rows, then optionally the favorites
     * marker as the last row. The adapter callbacks below use their position arguments directly as
     * indices into this list.
     */
    private List<BaseAbsModel> mShoppingCartModelList = new ArrayList<>();
    /**
     * Empty-cart tip shown as the RecyclerView header. It is added or removed only after checking
     * getHeaderItemCount, so it is never attached twice.
     */
    private View headerEmptyTipView;
    /**
     * Favorites footer. Whenever it is attached, the favorites marker row is the list's last
     * element, which is why every removal of the footer also drops the last row.
     */
    private View footView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is assumed non-null here, so the fragment has to be created through
        // newInstance.
        mNeedBackButton = getArguments().getBoolean(NEED_BACK_BUTTON);
    }

    /**
     * The presenters are detached in onDestroyView, so each new view builds them again.
     */
    private void initPresenters() {

        // On success the list is not edited locally; the change event posted below reaches event()
        // in this fragment, which reloads the whole cart.
        shopcarDeletePresenter = new ShopcarDeletePresenter(new ShopcarDeleteView() {
            @Override
            public void deleteSuccess(String successInfo) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("选择的商品已经删除");
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_ACTION"));
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
            }

            @Override
            public void deleteFail(String errorInfo) {
                myLoadingDialog.closeDialog();
                // An error text containing 无权访问 is treated as a lost login and sends the user to
                // the login screen instead of showing a toast, and the other callbacks follow the
                // same rule.
                if (errorInfo.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(errorInfo);
                }
            }
        });

        mShoppingCartPresenter = new ShoppingCartPresenter(new ShoppingCartView() {
            @Override
            public void onSuccess(ShoppingCartBean shoppingCartBean) {
                myLoadingDialog.closeDialog();
                // Ends the pull-to-refresh animation with no delay and as a success.
                mRefreshLayout.finishRefresh(0, true);
                // Selections are rebuilt from fresh data, so the select-all icon is cleared first.
                setUnSelectAllView();
                convertShoppingCartBeanToList(shoppingCartBean);
                if (mShoppingCartModelList != null) {
                    // The empty tip goes once data arrives. The settlement bar is shown here only
                    // when the valid part has rows, though the invalid load below can still show
                    // it.
                    if (mRecyclerView.getHeaderItemCount() > 0) {
                        mRecyclerView.removeHeaderView(headerEmptyTipView);
                    }
                    mAdapter.notifyDataChange(mShoppingCartModelList);

                    if (mShoppingCartSize > 0)
                        mSettlementStatusLinearLayout.setVisibility(View.VISIBLE);
                }
                // Every valid-cart load restarts the invalid section from page 1, so invalid rows
                // are always appended after the freshly built valid rows.
                mInvalidCartPage = 1;
                isInvalidCartLoadMore = false;
                mGetInvalidMyCartPresenter.getInvalidMyCart(mInvalidCartPage);
                refreshTitle();
            }

            @Override
            public void onFailure(String errorInfo) {
                myLoadingDialog.closeDialog();
                mRefreshLayout.finishRefresh(false);
                if (errorInfo.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(errorInfo);
                    // After a failure the cart is shown as empty: the tip header is attached, the
                    // list is cleared and the host is told the count is 0.
                    if (mRecyclerView.getHeaderItemCount() == 0)
                        mRecyclerView.addHeaderView(headerEmptyTipView);

                    if (mAdapter != null) {
                        mShoppingCartModelList.clear();
                        mAdapter.notifyDataChange(mShoppingCartModelList);
                    }

                    if (mCallbacks != null)
                        mCallbacks.onShoppingCartNumberRefresh(0);
                }
            }
        });

        modityShopcarSinglePresenter = new ModityShopcarSinglePresenter(new ModityShopcarSingleView() {
            @Override
            public void modityShopcarSingleSuccess(BaseModel baseModel) {
                // The kind of edit that started the request decides the local update: a typed
                // number sets the digit outright, otherwise the stored digit moves by one in the
                // isAdd direction. mEditNumberPosition holds a single pending change, so that
                // index must still point at the same row when the answer arrives.
                if (isClickEditNum) {
                    isClickEditNum = false;
                    ((ShoppingCartBean.DataList) mShoppingCartModelList.get(mEditNumberPosition)).setDigit(mCurrentNum);
                } else if (isAdd) {
                    ((ShoppingCartBean.DataList) mShoppingCartModelList.get(mEditNumberPosition)).digit++;
                } else {
                    ((ShoppingCartBean.DataList) mShoppingCartModelList.get(mEditNumberPosition)).digit--;
                }
                myLoadingDialog.closeDialog();
                // Only the changed row is redrawn, then the title and host count are recomputed
                // from the new digits.
                mAdapter.notifyDataChange(mShoppingCartModelList, mEditNumberPosition);
                refreshTitle();
            }

            @Override
            public void modityShopcarSingleFail(String errorInfo) {
                // The typed-number flag is cleared on failure too, so the next plus or minus
                // answer is not taken for a typed value.
                isClickEditNum = false;
                myLoadingDialog.closeDialog();
                if (errorInfo.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(errorInfo);
                }
            }
        });

        mGoodsCollectPresenter = new GoodsCollectPresenter(new GoodsCollectView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast("收藏成功!");
            }

            @Override
            public void onFailure(String errorInfo) {
                if (errorInfo.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(errorInfo);
                }
            }
        });

        // Goods details are fetched here only to open the specification popup for the row chosen
        // in onEditSpecification.
        mGetNewGoodsDetailsByGoodsIDPresenter = new GetNewGoodsDetailsByGoodsIDPresenter(new GetNewGoodsDetailsByGoodsIDView() {
            @Override
            public void onSuccess(CommodityContentGroupModel commodityContentGroupModel) {
                myLoadingDialog.closeDialog();
                // Only the first sale type equal to 1 opens the popup; if the goods have none,
                // isFailure stays true and an error toast is shown.
                boolean isFailure = true;
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : commodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                    if (goodsSaleTypeBean.getSaleType() == 1) {
                        // Opens on the row's previous specification and count saved by
                        // onEditSpecification.
                        SelectSpecificationPopupSaleNow popupSaleNow = new SelectSpecificationPopupSaleNow(getContext(), commodityContentGroupModel, true, mPreSpecificationId, mSelectCount);
                        popupSaleNow.setCallbacks(new SelectSpecificationPopupSaleNow.Callbacks() {
                            @Override
                            public void onModifyShoppingCartSpecification(int ID, int num) {
                                // The chosen specification ID and count go to the modify call
                                // together with mModifyKeyID, the cart row saved when the edit
                                // began.
                                popupSaleNow.dismiss();
                                myLoadingDialog.showDialog();
                                mModifyShoppingCartSpecificationPresenter.modifyShoppingCartSpecification(mModifyKeyID, ID, num);
                            }
                        });
                        // Restores full window opacity and drops the dim flag set when the popup
                        // was shown, so closing the popup in any way undims the screen.
                        popupSaleNow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow()
                                        .getAttributes();
                                lp.alpha = 1.0f;
                                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                ((Activity) getContext()).getWindow().setAttributes(lp);
                            }
                        });
                        popupSaleNow.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);
                        // Dims the activity window to 30% opacity behind the popup; these casts
                        // require getContext to be an Activity.
                        WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow()
                                .getAttributes();
                        lp.alpha = 0.3f;
                        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ((Activity) getContext()).getWindow().setAttributes(lp);
                        isFailure = false;
                        break;
                    }
                }
                if (isFailure) {
                    ToastUtil.showToastError("商品信息错误");
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                myLoadingDialog.closeDialog();
                if (errorInfo.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(errorInfo);
                }
            }
        });

        mModifyShoppingCartSpecificationPresenter = new ModifyShoppingCartSpecificationPresenter(new ModifyShoppingCartSpecificationView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The loading dialog stays open here, because the change event makes event()
                // reload the cart and the cart success callback closes it.
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_ACTION"));
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
            }

            @Override
            public void onFailure(String errorInfo) {
                myLoadingDialog.closeDialog();
                if (errorInfo.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(errorInfo);
                }
            }
        });

        // Handles one page of invalid items. A non-empty page is appended, with the 已失效的商品 marker
        // added only before the first page, and a short page attaches the favorites footer. An
        // empty page ends invalid paging and may switch the screen to its empty state.
        mGetInvalidMyCartPresenter = new GetInvalidMyCartPresenter(new GetInvalidMyCartView() {
            @Override
            public void onSuccess(InvalidMyCartModel invalidMyCartModel) {
                // Only load-more requests have a loading footer to stop; first-page requests are
                // made with isInvalidCartLoadMore false.
                if (isInvalidCartLoadMore) mRefreshLayout.finishLoadmore(true);

                if (invalidMyCartModel.getContent().size() > 0) {
                    mSettlementStatusLinearLayout.setVisibility(View.VISIBLE);
                    // isInvalidCartLoadMore also means the marker row is already in, so later
                    // pages append item rows only.
                    if (!isInvalidCartLoadMore) {
                        mShoppingCartModelList.add(new ShoppingCartBean.Content(1, "已失效的商品"));
                        isInvalidCartLoadMore = true;
                    }

                    mShoppingCartModelList.addAll(invalidMyCartModel.getContent());
                    // The page number advances only after a non-empty page, so the next load-more
                    // asks for the following page.
                    mInvalidCartPage++;

                    // Fewer than 8 rows is taken as the last page. Example: outside edit mode a
                    // page of 5 attaches the favorites marker and footer at once, while a page of
                    // 8 only redraws the list and waits for load-more.
                    if (invalidMyCartModel.getContent().size() < 8) {
                        if (!isEditStatus) {
                            // The footer count guards against attaching the footer and its marker
                            // row twice. The marker is appended before addFooterView, so it stays
                            // the last row while the footer is attached.
                            if (mRecyclerView.getFooterItemCount() == 0) {
                                mShoppingCartModelList.add(new ShoppingCartBean.Content(-1, "猜你喜欢"));
                                mAdapter.notifyDataChange(mShoppingCartModelList);
                                mRecyclerView.addFooterView(footView);
                                // Posted so the favorites content behind the footer starts its
                                // first load.
                                EventBus.getDefault().post(new FirstEvent("FAVORITE_LAZY_LOAD_ACTION"));
                            }
                        } else {
                            // In edit mode the footer is kept off, so the new rows are only
                            // redrawn.
                            mAdapter.notifyDataChange(mShoppingCartModelList);
                        }
                    } else {
                        mAdapter.notifyDataChange(mShoppingCartModelList);
                    }
                } else {
                    // An empty invalid page with no valid rows means the whole cart is empty, so
                    // the settlement bar hides and the empty tip shows.
                    if (mShoppingCartSize == 0) {
                        mSettlementStatusLinearLayout.setVisibility(View.GONE);
                        if (mRecyclerView.getHeaderItemCount() == 0)
                            mRecyclerView.addHeaderView(headerEmptyTipView);

                        // Edit mode is left as well, restoring the title, refresh, load-more and
                        // button state that the title button restores, and marking load-more as
                        // having no more data.
                        if (isEditStatus && mShoppingCartSize == 0) {
                            isEditStatus = false;
                            mTitleRight.setText("编辑");
                            mRefreshLayout.setEnableRefresh(true);
                            mRefreshLayout.setEnableLoadMore(true);
                            mRefreshLayout.setNoMoreData(true);
                            mEditStatusRelativeLayout.setVisibility(View.GONE);
                            mButtonSettlement.setEnabled(true);
                            mButtonSettlement.setTextColor(getResources().getColor(R.color.white));
                        }
                    }

                    // Reached only on an empty page; later load-more pulls go to the favorites
                    // list.
                    mIsGetInvalidCartFinish = true;
                    // Outside edit mode an empty invalid page still attaches the favorites footer
                    // if it is not already there.
                    if (!isEditStatus) {
                        if (mRecyclerView.getFooterItemCount() == 0) {
                            mShoppingCartModelList.add(new ShoppingCartBean.Content(-1, "猜你喜欢"));
                            mAdapter.notifyDataChange(mShoppingCartModelList);
                            mRecyclerView.addFooterView(footView);
                            EventBus.getDefault().post(new FirstEvent("FAVORITE_LAZY_LOAD_ACTION"));
                        }
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                myLoadingDialog.closeDialog();
                mRefreshLayout.finishLoadmore(false);
                // A failure with no valid rows shows the empty tip, as an empty invalid result
                // would.
                if (mShoppingCartSize == 0) {
                    mSettlementStatusLinearLayout.setVisibility(View.GONE);
                    if (mRecyclerView.getHeaderItemCount() == 0)
                        mRecyclerView.addHeaderView(headerEmptyTipView);
                }
                if (s.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(s);
                }
            }
        });

        // As with delete, the posted change event reloads the list instead of rows being removed
        // here.
        mMoveToFavoritesPresenter = new MoveToFavoritesPresenter(new MoveToFavoritesView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("选中的商品已移入收藏夹");
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_ACTION"));
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
            }

            @Override
            public void onFailure(String s) {
                myLoadingDialog.closeDialog();
                if (s.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(s);
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initPresenters and initView touch them. The EventBus registration
        // here is undone in onDestroyView, so the next view can register again.
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // One loading dialog is shared by every request started from this view.
        myLoadingDialog = new MyLoadingDialog(getContext());
        initPresenters();
        initView(view);
        return view;
    }

    /**
     * Clears the list and flattens the bean. Each Content is added, its DataList items are stamped
     * with the Content's index as their parent position and appended after it, and then the
     * Content's own item list is emptied. Example: group A with two items and group B with one
     * give [A, a1, a2, B, b1], with parent positions 0, 0, 3 and mShoppingCartSize 5.
     */
    private void convertShoppingCartBeanToList(ShoppingCartBean shoppingCartBean) {
        mShoppingCartModelList.clear();
        for (int i = 0; i < shoppingCartBean.getContent().size(); i++) {
            mShoppingCartModelList.add(shoppingCartBean.getContent().get(i));
            List<ShoppingCartBean.DataList> dataList = shoppingCartBean.getContent().get(i).getDataList();
            for (ShoppingCartBean.DataList list : dataList) {
                // size() - 1 is the index of the Content just added.
                list.setLocalParentPosition(mShoppingCartModelList.size() - 1);
            }
            mShoppingCartModelList.addAll(dataList);
            // Emptied here and refilled by convertListToShoppingCartBean at checkout.
            dataList.clear();
        }
        mShoppingCartSize = mShoppingCartModelList.size();
    }

    /**
     * Rebuilds a ShoppingCartBean from the valid part of the flat list: each Content whose invalid
     * tag is 0 gets back the DataList rows that follow it, up to the next Content. The loop ends
     * at the first Content with any other tag, which keeps later rows out. Every valid group and
     * item goes in, selected or not, carrying its local click flag.
     */
    private ShoppingCartBean convertListToShoppingCartBean() {
        List<ShoppingCartBean.Content> list = new ArrayList<>();
        List<ShoppingCartBean.DataList> dataLists = new ArrayList<>();
        for (int i = 0; i < mShoppingCartModelList.size(); i++) {
            if (mShoppingCartModelList.get(i) instanceof ShoppingCartBean.Content) {
                if (((ShoppingCartBean.Content) mShoppingCartModelList.get(i)).getLocalInvalidTag() == 0) {
                    list.add(((ShoppingCartBean.Content) mShoppingCartModelList.get(i)));
                    // The group's stored items are cleared before refilling, so calling this more
                    // than once does not double them.
                    list.get(list.size() - 1).getDataList().clear();
                    for (int j = i + 1; j < mShoppingCartModelList.size(); j++) {
                        if (mShoppingCartModelList.get(j) instanceof ShoppingCartBean.Content) {
                            break;
                        }
                        // Every non-Content row between two headers is cast to DataList.
                        dataLists.add(((ShoppingCartBean.DataList) mShoppingCartModelList.get(j)));
                    }
                    list.get(list.size() - 1).getDataList().addAll(dataLists);
                    dataLists.clear();
                } else {
                    break;
                }
            }
        }

        ShoppingCartBean bean = new ShoppingCartBean();
        bean.setContent(list);
        return bean;
    }

    /**
     * Next invalid-cart page to request. It is reset to 1 by refresh, by the change event and when
     * leaving edit mode.
     */
    private int mInvalidCartPage = 1;
    /**
     * False until the first non-empty invalid page adds the marker row; onSuccess also reads it to
     * know whether a load-more footer needs finishing.
     */
    private boolean isInvalidCartLoadMore;

    /**
     * Uses the default thread mode, so this runs on whichever thread posts. Both subscriber
     * methods in this class receive every FirstEvent and each one filters by message text.
     */
    @Subscribe
    public void event(FirstEvent firstEvent) {
        switch (firstEvent.getMsg()) {
            // Cart contents changed after a delete, move to favorites or specification change:
            // paging resets, the favorites footer and its marker row go, and the cart reloads. The
            // event is ignored when logged out.
            case "GET_SHOPPING_CART_NUMBER_CHANGE_ACTION":
                if (LoginUtil.isLogin) {
                    mRefreshLayout.resetNoMoreData();
                    mIsGetInvalidCartFinish = false;
                    isInvalidCartLoadMore = false;
                    mInvalidCartPage = 1;
                    // The footer and the last list row are removed together, since the marker row
                    // is always appended along with the footer.
                    if (mRecyclerView.getFooterItemCount() > 0) {
                        mRecyclerView.removeFooterView(footView);
                        if (mShoppingCartModelList.size() > 0)
                            mShoppingCartModelList.remove(mShoppingCartModelList.size() - 1);
                    }
                    getShoppingCartData();
                }
                break;
            // These three messages report the favorites list's load-more result and only close
            // this layout's load-more state to match.
            case "FAVORITE_LOAD_MORE_COMPLETE_ACTION":
                mRefreshLayout.finishLoadmore();
                break;
            case "FAVORITE_NO_MORE_ACTION":
                mRefreshLayout.finishLoadmoreWithNoMoreData();
                break;
            case "FAVORITE_LOAD_FAILURE_ACTION":
                mRefreshLayout.finishLoadmore(false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        mAdapter = null;
        shopcarDeletePresenter.detachPresenter();
        mShoppingCartPresenter.detachPresenter();
        modityShopcarSinglePresenter.detachPresenter();
        mGetNewGoodsDetailsByGoodsIDPresenter.detachPresenter();
        mModifyShoppingCartSpecificationPresenter.detachPresenter();
        mGoodsCollectPresenter.detachPresenter();
        mGetInvalidMyCartPresenter.detachPresenter();
        mMoveToFavoritesPresenter.detachPresenter();
        unbinder.unbind();
    }

    /**
     * CutPasteId is suppressed because the header and footer inflations both look up
     * android.R.id.content on the same view.
     */
    @SuppressLint("CutPasteId")
    private void initView(View view) {
        // INVISIBLE rather than GONE keeps the back button's space in the title bar.
        mTitleBack.setVisibility(mNeedBackButton ? View.VISIBLE : View.INVISIBLE);
        mTitleRight.setText("编辑");
        mTitleRight.setVisibility(View.VISIBLE);
        mTitleCenter.setText("购物车");

        mAdapter = new ShoppingCartMergeAdapter();
        mAdapter.setCallbacks(this);
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        // The empty tip is attached up front and removed by the cart success callback once data
        // arrives.
        headerEmptyTipView = LayoutInflater.from(getContext()).inflate(R.layout.shop_car_header, (ViewGroup) view.findViewById(android.R.id.content), false);
        mRecyclerView.addHeaderView(headerEmptyTipView);
        footView = LayoutInflater.from(getContext()).inflate(R.layout.shop_car_foot, (ViewGroup) view.findViewById(android.R.id.content), false);

        // Only the back-button instance starts loading here; lazyLoad covers the other case.
        if (mNeedBackButton) mRefreshLayout.autoRefresh();

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext())
                .setDrawableSize(20));
        // Load-more first pages through invalid items. After an empty invalid page it attaches the
        // favorites footer, or, if the footer is already there, asks the favorites list for its
        // next page.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mIsGetInvalidCartFinish) {
                    if (mRecyclerView.getFooterItemCount() == 0) {
                        mShoppingCartModelList.add(new ShoppingCartBean.Content(-1, "猜你喜欢"));
                        mAdapter.notifyDataChange(mShoppingCartModelList);
                        mRecyclerView.addFooterView(footView);
                        EventBus.getDefault().post(new FirstEvent("FAVORITE_LAZY_LOAD_ACTION"));
                    } else {
                        EventBus.getDefault().post(new FirstEvent("FAVORITE_LOAD_MORE_ACTION"));
                    }
                } else {
                    mGetInvalidMyCartPresenter.getInvalidMyCart(mInvalidCartPage);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Same reset as the change event: paging restarts, the footer and its marker row
                // go, and the cart reloads from scratch.
                if (mRefreshLayout != null) {
                    mRefreshLayout.resetNoMoreData();
                    mIsGetInvalidCartFinish = false;
                    isInvalidCartLoadMore = false;
                    mInvalidCartPage = 1;
                    if (mRecyclerView.getFooterItemCount() > 0) {
                        mRecyclerView.removeFooterView(footView);
                        if (mShoppingCartModelList.size() > 0)
                            mShoppingCartModelList.remove(mShoppingCartModelList.size() - 1);
                    }
                    getShoppingCartData();
                }
            }
        });

        initOnClickListener();
    }

    private void initOnClickListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode reloads the invalid items from page 1 so that the footer and
                // marker come back. The existing invalid rows and their header are removed before
                // this reload.
                if (isEditStatus) {
                    isEditStatus = false;
                    mTitleRight.setText("编辑");
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadMore(true);
                    mRefreshLayout.resetNoMoreData();
                    mEditStatusRelativeLayout.setVisibility(View.GONE);
                    mButtonSettlement.setEnabled(true);
                    mButtonSettlement.setTextColor(getResources().getColor(R.color.white));

                    // Example: with mShoppingCartSize 5 and a list of 9 rows, indices 5 to 8 are
                    // cut, leaving only the valid cart.
                    if (mShoppingCartModelList.size() > mShoppingCartSize)
                        mShoppingCartModelList.subList(mShoppingCartSize, mShoppingCartModelList.size()).clear();
                    mAdapter.notifyDataChange(mShoppingCartModelList);
                    mIsGetInvalidCartFinish = false;
                    isInvalidCartLoadMore = false;
                    mInvalidCartPage = 1;
                    mGetInvalidMyCartPresenter.getInvalidMyCart(mInvalidCartPage);
                } else {
                    // Entering edit mode removes the favorites footer and its marker row and turns
                    // off refresh and load-more, so the list ends with the invalid rows, which
                    // select-all can then mark.
                    isEditStatus = true;
                    mTitleRight.setText("完成");
                    if (mRecyclerView.getFooterItemCount() > 0) {
                        mRecyclerView.removeFooterView(footView);
                        if (mShoppingCartModelList.size() > 0)
                            mShoppingCartModelList.remove(mShoppingCartModelList.size() - 1);
                        mRefreshLayout.resetNoMoreData();
                    }
                    mEditStatusRelativeLayout.setVisibility(View.VISIBLE);
                    mButtonSettlement.setEnabled(false);
                    mButtonSettlement.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableLoadMore(false);
                    mAdapter.notifyDataChange(mShoppingCartModelList);
                }
            }
        });

        mSettlementSelectAllLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectAll == 0) { // 如果全部未选中
                    setSelectAllView();
                    // Outside edit mode, marking ends at the first Content with a non-zero invalid
                    // tag or the first DataList whose state is not 1, so only the leading valid
                    // part is selected. In edit mode every Content and DataList row is marked,
                    // invalid ones included.
                    if (mShoppingCartModelList.size() > 0) {
                        for (BaseAbsModel baseAbsModel : mShoppingCartModelList) {
                            if (baseAbsModel instanceof ShoppingCartBean.Content) {
                                if (isEditStatus) {
                                    ((ShoppingCartBean.Content) baseAbsModel).setLocalIsClick(1);
                                } else {
                                    if (((ShoppingCartBean.Content) baseAbsModel).getLocalInvalidTag() == 0)
                                        ((ShoppingCartBean.Content) baseAbsModel).setLocalIsClick(1);
                                    else
                                        break;
                                }
                            }
                            if (baseAbsModel instanceof ShoppingCartBean.DataList) {
                                if (isEditStatus) {
                                    ((ShoppingCartBean.DataList) baseAbsModel).setLocalIsClick(1);
                                } else {
                                    if (((ShoppingCartBean.DataList) baseAbsModel).getState() == 1)
                                        ((ShoppingCartBean.DataList) baseAbsModel).setLocalIsClick(1);
                                    else
                                        break;
                                }
                            }
                        }
                    }
                } else if (isSelectAll == 1) { // 如果全部已选中
                    // Clearing has no such limit: every Content and DataList row is unmarked.
                    setUnSelectAllView();
                    if (mShoppingCartModelList.size() > 0) {
                        for (BaseAbsModel baseAbsModel : mShoppingCartModelList) {
                            if (baseAbsModel instanceof ShoppingCartBean.Content) {
                                ((ShoppingCartBean.Content) baseAbsModel).setLocalIsClick(0);
                            }
                            if (baseAbsModel instanceof ShoppingCartBean.DataList) {
                                ((ShoppingCartBean.DataList) baseAbsModel).setLocalIsClick(0);
                            }
                        }
                    }
                }
                mAdapter.notifyDataChange(mShoppingCartModelList);
            }
        });

        mTextViewLightningClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mTextViewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same selection and dialog path serves both buttons; true moves the selected
                // items to favorites, false deletes them.
                deleteShoppingCart(true);
            }
        });

        mEditDeleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteShoppingCart(false);
            }
        });

        mButtonSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout needs at least one selected item, but it hands over the whole valid
                // cart rebuilt from the list.
                if (getSelectedKeyIds().size() > 0) {
                    startActivity(OrderConfirmActivity.newIntent(getContext(), convertListToShoppingCartBean()));
                } else {
                    ToastUtil.showToast("请选择你要购买的商品");
                }
            }
        });
    }

    /**
     * 收藏或删除购物车的商品
     * @param isCollect
     */
    private void deleteShoppingCart(boolean isCollect) {
        // The selected keys are read once, when the button is tapped, and the dialog's confirm
        // callback reuses that list.
        List<String> keyList = getSelectedKeyIds();

        if (keyList.size() > 0) {
            if (isCollect) {// 点击 收藏的结果集
                new MaterialDialog.Builder(getContext())
                        .autoDismiss(true)
                        .content("确认将商品加入收藏夹吗？")
                        .positiveText("加入收藏夹")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                myLoadingDialog.showDialog();
                                // Arrays.toString gives text such as [12, 34]; the regex strips
                                // brackets and whitespace, leaving 12,34 as the comma-separated
                                // key string.
                                mMoveToFavoritesPresenter.moveToFavorites(Arrays.toString(keyList.toArray()).replaceAll("[\\[\\]\\s]", ""));
                            }
                        }).show();
            } else {
                new MaterialDialog.Builder(getContext())
                        .autoDismiss(true)
                        .content("确认将商品删除吗？")
                        .positiveText("删除商品")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                myLoadingDialog.showDialog();
                                // Delete also sends the user ID from LauncherActivity.userBean, so
                                // that must be filled in whenever this runs.
                                shopcarDeletePresenter.deleteCommodity(LauncherActivity.userBean.content.userID, Arrays.toString(keyList.toArray()).replaceAll("[\\[\\]\\s]", ""));
                            }
                        }).show();
            }
        } else {
            if (isCollect) {
                ToastUtil.showToast("请选择你要收藏的商品");
            } else {
                ToastUtil.showToast("请选择你要删除的商品");
            }
        }
    }

    @NonNull
    private List<String> getSelectedKeyIds() {
        // Collects, in list order and as strings, the key IDs of every DataList row whose local
        // click flag is 1; Content rows are skipped.
        List<String> keyList = new ArrayList<>();
        for (int i = 0; i < mShoppingCartModelList.size(); i++) {
            if (mShoppingCartModelList.get(i) instanceof ShoppingCartBean.DataList) {
                if (((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getLocalIsClick() == 1) {
                    keyList.add("" + ((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getKeyID());
                }
            }
        }
        return keyList;
    }

    private void getShoppingCartData() {
        // LoginUtil.isLogin is read at call time; logged-out users are sent to login and nothing
        // is requested.
        if (LoginUtil.isLogin) {
            mShoppingCartPresenter.getShoppingCart();
        } else {
            LoginActivity.intentThere(getActivity());
        }
    }

    /**
     * Set only by the number dialog path, so the quantity success callback writes mCurrentNum
     * instead of stepping by one.
     */
    private boolean isClickEditNum;
    /**
     * List index of the row whose quantity request is in flight.
     */
    private int mEditNumberPosition;

    @Override
    public void onClickIncrease(int position, int keyId, int num) {
        // num is passed to the request unchanged; locally the row is only stepped by one once the
        // request succeeds.
        isAdd = true;
        mEditNumberPosition = position;
        myLoadingDialog.showDialog();
        modityShopcarSinglePresenter.modityShopcarSingle(keyId, num);
    }

    @Override
    public void onClickReduce(int position, int keyId, int num) {
        isAdd = false;
        mEditNumberPosition = position;
        myLoadingDialog.showDialog();
        modityShopcarSinglePresenter.modityShopcarSingle(keyId, num);
    }

    /**
     * Applies state to a group header and to its items, which are the consecutive DataList rows
     * right after it whose parent position equals groupPosition. lastItemPosition ends at the last
     * such row, or stays 0 if none follow, and bounds the redraw range. Example: in [A, a1, a2, B,
     * b1], onGroupSelect(0, 1) marks rows 0 to 2.
     */
    @Override
    public void onGroupSelect(int groupPosition, int state) {
        int lastItemPosition = 0;
        if (mShoppingCartModelList.get(groupPosition) instanceof ShoppingCartBean.Content) {
            ((ShoppingCartBean.Content) mShoppingCartModelList.get(groupPosition)).setLocalIsClick(state);
            for (int i = groupPosition + 1; i < mShoppingCartModelList.size(); i++) {
                if (mShoppingCartModelList.get(i) instanceof ShoppingCartBean.DataList) {
                    if (((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getLocalParentPosition() == groupPosition) {
                        lastItemPosition = i;
                        ((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).setLocalIsClick(state);
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }

            // Select-all counts as checked when every Content header before the first stop row is
            // selected. The stop row is the first Content tagged -1, or, outside edit mode, the
            // first tagged 1. Java precedence groups the test as (tag == 1 && !isEditStatus) ||
            // tag == -1.
            boolean isAll = true;
            for (BaseAbsModel baseAbsModel : mShoppingCartModelList) {
                if (baseAbsModel instanceof ShoppingCartBean.Content) {
                    if (((ShoppingCartBean.Content) baseAbsModel).getLocalInvalidTag() == 1 && !isEditStatus || ((ShoppingCartBean.Content) baseAbsModel).getLocalInvalidTag() == -1) {
                        break;
                    } else {
                        if (((ShoppingCartBean.Content) baseAbsModel).getLocalIsClick() == 0) {
                            isAll = false;
                            break;
                        }
                    }
                }
            }
            if (isAll) {
                setSelectAllView();
            } else {
                setUnSelectAllView();
            }
            mAdapter.notifyDataChange(mShoppingCartModelList, groupPosition, lastItemPosition);
        }
    }

    /**
     * Updates one item and keeps its group header and the select-all icon consistent with it.
     */
    @Override
    public void onItemSelect(int dataItemPosition, int state) {
        if (mShoppingCartModelList.get(dataItemPosition) instanceof ShoppingCartBean.DataList) {
            ((ShoppingCartBean.DataList) mShoppingCartModelList.get(dataItemPosition)).setLocalIsClick(state);
            int contentPosition = ((ShoppingCartBean.DataList) mShoppingCartModelList.get(dataItemPosition)).getLocalParentPosition();
            boolean parentStateChanged = false;
            // Unchecking any item clears a checked parent and always clears select-all;
            // parentStateChanged widens the redraw to include the header.
            if (state == 0) {
                // This cast assumes the parent position points to a Content entry, so it is skipped
                // for a parent position of -1.
                if (contentPosition != -1 && ((ShoppingCartBean.Content) mShoppingCartModelList.get(contentPosition)).getLocalIsClick() == 1) {
                    parentStateChanged = true;
                    ((ShoppingCartBean.Content) mShoppingCartModelList.get(contentPosition)).setLocalIsClick(0);
                }
                setUnSelectAllView();
            }

            if (contentPosition != -1) {
                // When checking, the rows after the header are scanned up to the next non-DataList
                // row; if all are checked, onGroupSelect marks the header and re-evaluates
                // select-all. Example: in [A, a1, a2], checking a2 while a1 is already checked
                // selects A too.
                if (state == 1) {
                    boolean isAll = true;
                    for (int i = contentPosition + 1; i < mShoppingCartModelList.size(); i++) {
                        if (mShoppingCartModelList.get(i) instanceof ShoppingCartBean.DataList) {
                            if (((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getLocalIsClick() == 0) {
                                isAll = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }

                    if (isAll)
                        onGroupSelect(contentPosition, state);
                    else {
                        if (parentStateChanged) {
                            mAdapter.notifyDataChange(mShoppingCartModelList, contentPosition, dataItemPosition);
                        } else {
                            mAdapter.notifyDataChange(mShoppingCartModelList, dataItemPosition);
                        }
                    }
                } else {
                    if (parentStateChanged) {
                        mAdapter.notifyDataChange(mShoppingCartModelList, contentPosition, dataItemPosition);
                    } else {
                        mAdapter.notifyDataChange(mShoppingCartModelList, dataItemPosition);
                    }
                }
            } else {
                // With no parent position only the row itself is redrawn.
                mAdapter.notifyDataChange(mShoppingCartModelList, dataItemPosition);
            }
        }
    }

    /**
     * Kept in a field so the confirm callback can dismiss it and drop the reference.
     */
    private ModityShopcarNumDialogFragment modityShopcarNumDialogFragment;

    @Override
    public void onEditedNumber(int position, int keyId) {
        // Only item rows open the dialog, which is seeded with the row's minimum order quantity,
        // stock and current quantity.
        if (!(mShoppingCartModelList.get(position) instanceof ShoppingCartBean.Content)) {
            modityShopcarNumDialogFragment = new ModityShopcarNumDialogFragment(((ShoppingCartBean.DataList) mShoppingCartModelList.get(position)).getMinOrderDigit(), ((ShoppingCartBean.DataList) mShoppingCartModelList.get(position)).getGoodsStock(), ((ShoppingCartBean.DataList) mShoppingCartModelList.get(position)).getDigit());
            modityShopcarNumDialogFragment.show(getChildFragmentManager(), "modityShopcarNumDialogFragment");
            modityShopcarNumDialogFragment.setDialogClickLisenter(new ModityShopcarNumDialogFragment.DialogClickLisenter() {
                @Override
                public void sureClick(int num) {
                    // A number of 0 or less leaves the dialog open and sends nothing.
                    if (num > 0) {
                        isClickEditNum = true;
                        mCurrentNum = num;
                        mEditNumberPosition = position;
                        myLoadingDialog.showDialog();
                        modityShopcarSinglePresenter.modityShopcarSingle(keyId, mCurrentNum);
                        modityShopcarNumDialogFragment.dismiss();
                        modityShopcarNumDialogFragment = null;
                    }
                }
            });
        }
    }

    /**
     * Answers the adapter's Callbacks query with the current edit flag.
     */
    @Override
    public boolean getEditState() {
        return isEditStatus;
    }

    /**
     * Stores the row being changed and its current choice, then fetches fresh goods details; the
     * popup opens from that request's success callback.
     */
    @Override
    public void onEditSpecification(int keyID, int goodsId, int preSpecificationId, int selectCount) {
        myLoadingDialog.showDialog();
        mModifyKeyID = keyID;
        mPreSpecificationId = preSpecificationId;
        mSelectCount = selectCount;
        mGetNewGoodsDetailsByGoodsIDPresenter.getNewGoodsDetailsByGoodsID(goodsId);
    }

    @Override
    public void onWantToShop(int merchantID) {
        ShopDetailsMergeActivity.intentThere(getContext(), merchantID);
    }

    @Override
    public void onWantToCommodity(ShoppingCartBean.DataList data, int goodsID) {
        // Opens the goods page with the row's image, discount price as text, name and goods ID.
        startActivity(CommodityDetailsMergeActivity.newIntent(getContext(), data.getGoodsImg(), data.getDiscountPrice() + "", data.getGoodsName(), data.getGoodsID()));
    }

    /**
     * Shows the selected total and count, with counts above 99 displayed as 99+, and tapping the
     * count toggles between 99+ and the exact figure. Example: with count 150 the label starts at
     * 99+, one tap shows 150 and another shows 99+ again. Each call installs a new listener, so
     * the toggle always uses the latest count.
     */
    @Override
    public void onCountChange(final int count, double money) {
        mTotalMoneyTextView.setText(String.format(getString(R.string.rmb), money));
        mCountNumber.setText(String.format(getString(R.string.count_number), count + ""));
        if(count > 99){
            mCountNumber.setText(String.format(getString(R.string.count_number), "99+"));
        }

        mCountNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCountNumber.getText().toString().contains("99+")){
                    mCountNumber.setText(String.format(getString(R.string.count_number), count + ""));
                }else{
                    if(count > 99){
                        mCountNumber.setText(String.format(getString(R.string.count_number), "99+"));
                    }
                }
            }
        });
    }

    /**
     * 设置全部选中
     */
    private void setSelectAllView() {
        // Only the flag and the icon change; callers update the row flags themselves.
        isSelectAll = 1;
        mSettlementSelectAllImageView.setBackgroundResource(R.drawable.selecte);
    }

    /**
     * 设置全部没选中
     */
    private void setUnSelectAllView() {
        isSelectAll = 0;
        mSettlementSelectAllImageView.setBackgroundResource(R.drawable.selecte_un);
    }

    /**
     * The title shows how many valid item rows there are, while the host receives their summed
     * quantity.
     */
    private void refreshTitle() {
        mTitleCenter.setText("购物车(" + getGoodsCount() + ")");
        if (mCallbacks != null)
            mCallbacks.onShoppingCartNumberRefresh(getGoodsNumber());
    }

    /**
     * Sums digit over DataList rows with state 1 and returns at the first DataList with any other
     * state. Example: valid rows with quantities 2 and 3 give 5.
     */
    private int getGoodsNumber() {
        int number = 0;
        for (int i = 0; i < mShoppingCartModelList.size(); i++) {
            if (mShoppingCartModelList.get(i) instanceof ShoppingCartBean.DataList) {
                if (((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getState() == 1) {
                    number += ((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getDigit();
                } else {
                    return number;
                }
            }
        }

        return number;
    }

    /**
     * Walks the rows as getGoodsNumber does but counts them instead of summing digits, so the same
     * example gives 2.
     */
    private int getGoodsCount() {
        int number = 0;
        for (int i = 0; i < mShoppingCartModelList.size(); i++) {
            if (mShoppingCartModelList.get(i) instanceof ShoppingCartBean.DataList) {
                if (((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getState() == 1) {
                    number += 1;
                } else {
                    return number;
                }
            }
        }

        return number;
    }

    /**
     * Runs on the main thread and reloads after a LOGIN_STATUS event, but only while the fragment
     * is marked visible to the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLoginStatus(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("LOGIN_STATUS")) {
            if (getUserVisibleHint()) {
                getShoppingCartData();
            }
        }
    }

    public Callbacks getCallbacks() {
        return mCallbacks;
    }

    /**
     * No null check is needed here, because every use of mCallbacks checks it first.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Receives the summed quantity of valid items after each cart load or quantity change, and 0
     * after a failed cart load.
     */
    public interface Callbacks {
        void onShoppingCartNumberRefresh(int number);
    }
}
