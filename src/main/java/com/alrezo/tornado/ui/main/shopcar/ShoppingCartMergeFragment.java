/*
 * Shows the signed-in user's shopping cart as one flat RecyclerView list built in three stages:
 * cart groups with their items from the cart request, then paged invalid items under a title row,
 * then paged footprint goods once the invalid pages run out. Each stage's success callback starts
 * the next stage, and load-more requests continue whichever stage is unfinished. Quantity edits
 * update the row in place, while specification changes, deletion and moving to favorites post a
 * FirstEvent that resets the paging fields and reloads everything. Edit mode removes footprint
 * rows and lets select-all reach every group header. Selection totals come back from the adapter
 * through onCountChange, and the cart count goes to the host through Callbacks.
 */
package com.alrezo.tornado.ui.main.shopcar;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ShoppingCartMergeAdapter;
import com.alrezo.tornado.contract.GetInvalidMyCartView;
import com.alrezo.tornado.contract.GetNewGoodsDetailsByGoodsIDView;
import com.alrezo.tornado.contract.GoodsCollectView;
import com.alrezo.tornado.contract.ModifyShoppingCartSpecificationView;
import com.alrezo.tornado.contract.ModityShopcarSingleView;
import com.alrezo.tornado.contract.MoveToFavoritesView;
import com.alrezo.tornado.contract.MyfootprintView;
import com.alrezo.tornado.contract.ShopcarDeleteView;
import com.alrezo.tornado.contract.ShoppingCartView;
import com.alrezo.tornado.database.AppDatabase;
import com.alrezo.tornado.database.entity.CommoditySelectionRecord;
import com.alrezo.tornado.database.entity.GoodsSelectionRecord;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.InvalidMyCartModel;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintSuperModel;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GetInvalidMyCartPresenter;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsByGoodsIDPresenter;
import com.alrezo.tornado.presenter.GoodsCollectPresenter;
import com.alrezo.tornado.presenter.ModifyShoppingCartSpecificationPresenter;
import com.alrezo.tornado.presenter.ModityShopcarSinglePresenter;
import com.alrezo.tornado.presenter.MoveToFavoritesPresenter;
import com.alrezo.tornado.presenter.MyfootprintPresenter;
import com.alrezo.tornado.presenter.ShopcarDeletePresenter;
import com.alrezo.tornado.presenter.ShoppingCartPresenter;
import com.alrezo.tornado.ui.base.BaseImmersionBarFragment;
import com.alrezo.tornado.ui.dialog.ModityShopcarNumDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.loginAndRegister.LoginActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.OrderConfirmCartActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.SelectSpecificationDialogFragment;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.TemplateBlurTitle;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Row buttons (quantity, specification, count change) report back through the adapter Callbacks
 * implemented here, and the adapter reads edit mode through getEditState. The fragment owns the
 * flat item list and all paging state.
 */
public class ShoppingCartMergeFragment extends BaseImmersionBarFragment implements ShoppingCartMergeAdapter.Callbacks{
    private static final String TAG = "ShoppingCartMergeFragment";
    /**
     * Bundle key for the back-button flag. newInstance writes it and onCreate reads it, so the
     * flag also survives fragment recreation through the arguments.
     */
    private static final String NEED_BACK_BUTTON = "need_back_button";

    private Unbinder unbinder;
    private ShopcarDeletePresenter shopcarDeletePresenter;
    private ShoppingCartPresenter mShoppingCartPresenter;
    private GetNewGoodsDetailsByGoodsIDPresenter mGetNewGoodsDetailsByGoodsIDPresenter;
    private GoodsCollectPresenter mGoodsCollectPresenter;
    private ModifyShoppingCartSpecificationPresenter mModifyShoppingCartSpecificationPresenter;
    private MoveToFavoritesPresenter mMoveToFavoritesPresenter;
    private ModityShopcarSinglePresenter modityShopcarSinglePresenter;
    private MyfootprintPresenter mFootprintPresenter;
    private GetInvalidMyCartPresenter mGetInvalidMyCartPresenter;

    @BindView(R.id.button_settlement)
    Button mButtonSettlement;
    @BindView(R.id.text_view_lightning_clear)
    TextView mTextViewLightningClear;
    @BindView(R.id.text_view_collect)
    TextView mTextViewCollect;
    @BindView(R.id.text_view_edit_delete)
    TextView mEditDeleteTextView;
    @BindView(R.id.view_title_background)
    View mViewTitleBackground;
    @BindView(R.id.linear_layout_settlement_select_all)
    LinearLayout mSettlementSelectAllLinearLayout;
    @BindView(R.id.image_view_settlement_select_all)
    ImageView mSettlementSelectAllImageView;
    @BindView(R.id.text_view_total_money)
    TextView mTotalMoneyTextView;
    @BindView(R.id.count_number)
    TextView mCountNumber;
    @BindView(R.id.linear_layout_price)
    LinearLayout mLinearLayoutPrice;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.template_blur_title)
    TemplateBlurTitle mTemplateBlurTitle;
    @BindView(R.id.float_action_button_back_top)
    FloatingActionButton mFloatActionButtonBackTop;
    @BindView(R.id.relative_layout_settlement_status)
    RelativeLayout mSettlementStatusLinearLayout;
    @BindView(R.id.Relative_layout_edit_status)
    RelativeLayout mEditStatusRelativeLayout;

    private ModityShopcarNumDialogFragment modityShopcarNumDialogFragment;
    private MyLoadingDialog myLoadingDialog;
    private ShoppingCartMergeAdapter mAdapter;
    /**
     * Used only to close the loading dialog 200 ms after the quantity dialog is dismissed.
     */
    private Handler mHandler = new Handler();
    private boolean isEditStatus;
    /**
     * Flat display list: each Content header (item type 0) is followed by its DataList rows, and
     * every row stores its header's index through setLocalParentPosition. It is given to the
     * adapter with setNewData and read by getSelectedKeyIds, the counters and
     * convertListToShoppingCartBean.
     */
    private List<MultiItemEntity> mShoppingCartModelList = new ArrayList<>();
    private int mShoppingCartSize;//获取到购物车的条数（不包括失效的商品条数）
    private View mEmptyView;
    private boolean mNeedBackButton;
    private boolean isClickEditNum;
    private View headerEmptyTipView;
    private boolean isAdd=false;
    /**
     * Index into the adapter data, with header views already subtracted, of the row whose quantity
     * is being changed. The quantity success callback reads it to find and redraw that row.
     */
    private int mEditNumberPosition;
    /**
     * False until the invalid-goods title row has been added for the current load. After that,
     * further invalid pages are treated as load-more and no second title is added. The footprint
     * path also sets it.
     */
    private boolean isInvalidCartLoadMore;
    /**
     * Adapter-data index of the invalid-goods title. It becomes the parent position of every
     * invalid row on every page.
     */
    private int mInvalidTitlePosition;
    /**
     * Specification, cart key and count captured in onEditSpecification. The details and
     * specification callbacks read them later, so they must be set before the details request is
     * sent.
     */
    private int mPreSpecificationId;
    /**
     * Quantity chosen in the number dialog. It is applied to the row only when isClickEditNum is
     * set.
     */
    private int mCurrentNum;
    private int mModifyKeyID;
    private int mSelectCount;

    /**
     * Footprint page last requested. Zero means none has been requested since the last reset, and
     * getFooterPrint turns it into 1 or the next page.
     */
    private int mFooterPage;
    /**
     * Next invalid-cart page to request. It starts at 1 and rises by one after each non-empty
     * page.
     */
    private int mInvalidCartPage = 1;
    /**
     * Set once an invalid page comes back empty or holds fewer than 8 entries. From then on,
     * load-more fetches footprints instead of invalid goods.
     */
    private boolean mIsGetInvalidCartFinish;

    /**
     * Back-to-top button animators. A non-null field means that animation is running, which keeps
     * the scroll listener from starting it again on every scroll event.
     */
    private ViewAnimator mDownAnimator;
    private ViewAnimator mUpAnimator;

    /**
     * Builds the fragment with the back-button flag in its arguments. The flag also decides
     * whether the cart loads in initData or at the end of initView.
     */
    public static ShoppingCartMergeFragment newInstance(boolean needBackButton) {
        Bundle args = new Bundle();
        args.putBoolean(NEED_BACK_BUTTON, needBackButton);

        ShoppingCartMergeFragment fragment = new ShoppingCartMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        if (!mNeedBackButton) {
            getShoppingCartData();
        }
    }

    //初始化沉浸式
    @Override
    protected void initImmersionBar() {
        // Dark status-bar text over a transformable status-bar colour. The navigation bar is left
        // alone.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColorTransformEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(false).init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the flag written by newInstance. getArguments must not be null, so the fragment
        // has to be created through newInstance.
        mNeedBackButton = getArguments().getBoolean(NEED_BACK_BUTTON);
    }

    /**
     * The presenters are detached in onDestroyView, so each new view builds them again.
     */
    private void initPresenters() {

        // Deletion success does not change the list itself. The posted event makes event() reset
        // the paging fields and reload the whole cart.
        shopcarDeletePresenter = new ShopcarDeletePresenter(new ShopcarDeleteView() {
            @Override
            public void deleteSuccess(String userId) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("选择的商品已经删除");
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
            }

            @Override
            public void deleteFail(String message) {
                myLoadingDialog.closeDialog();
                // A failure message containing the access-denied text sends the user to the login
                // screen. Any other message is shown as an error toast. The other callbacks below
                // follow the same rule.
                if (message.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(message);
                }
            }
        });

        mShoppingCartPresenter = new ShoppingCartPresenter(new ShoppingCartView() {
            @Override
            public void onSuccess(ShoppingCartBean shoppingCartBean) {
                myLoadingDialog.closeDialog();
                // Ends the pull-to-refresh animation at once with success, and resets the
                // load-more footer to "more may follow" so the invalid and footprint stages can
                // page again.
                mRefreshLayout.finishRefresh(0,true);
                mRecyclerView.loadMoreFinish(false,true);

                // Select-all is cleared before the list is rebuilt. The adapter's later count
                // callback sets it again if every group is selected.
                setUnSelectAllView();
                convertShoppingCartBeanToList(shoppingCartBean);
                if (mShoppingCartModelList != null) {
                    if (mEmptyView != null) {
                        mEmptyView.setVisibility(View.GONE);
                    }
                    // The empty view is hidden even when the cart is empty. The invalid-cart
                    // callback shows it again when both the cart and the invalid goods turn out to
                    // be empty.
                    mAdapter.setNewData(mShoppingCartModelList);
                    // mShoppingCartSize counts header and item rows together, so any group at all
                    // shows the settlement bar.
                    if (mShoppingCartSize >0){
                        mSettlementStatusLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Every successful cart load restarts the invalid-goods stage at page 1 without a
                // title row. That page is appended after the rows just set.
                mInvalidCartPage=1;
                isInvalidCartLoadMore = false;
                mGetInvalidMyCartPresenter.getInvalidMyCart(mInvalidCartPage);
                // Title and host count are taken from the freshly rebuilt list.
                refreshTitle();
            }

            @Override
            public void onFailure(String message) {
                myLoadingDialog.closeDialog();
                mRefreshLayout.finishRefresh(false);
                if (message.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(message);
                    //添加header
                    if (mRecyclerView.getHeaderItemCount() == 0) mRecyclerView.addHeaderView(headerEmptyTipView);
                    if (mEmptyView != null) mEmptyView.setVisibility(View.VISIBLE);
                    if (mAdapter != null) {
                        // On failure the list is emptied and the header is re-added if it was
                        // removed, so only the empty-state view remains. The host is told the
                        // count is 0.
                        mShoppingCartModelList.clear();
                        mAdapter.setNewData(mShoppingCartModelList);
                    }
                    if (mCallbacks != null) mCallbacks.onShoppingCartNumberRefresh(0);
                }
            }
        });

        mGetInvalidMyCartPresenter = new GetInvalidMyCartPresenter(new GetInvalidMyCartView() {
            @Override
            public void onSuccess(InvalidMyCartModel invalidMyCartModel) {
                // Only a load-more request leaves the load-more footer in loading state. The first
                // page arrives straight from the cart success callback.
                if(isInvalidCartLoadMore){
                    mRecyclerView.loadMoreFinish(false,true);
                }
                // A non-empty page shows the settlement bar even when the cart itself is empty, so
                // select-all and delete can reach invalid rows in edit mode.
                if(invalidMyCartModel.getContent().size()>0){
                    if(mEmptyView!=null){
                        mEmptyView.setVisibility(View.GONE);
                    }
                    mSettlementStatusLinearLayout.setVisibility(View.VISIBLE);
                    // On the first non-empty page a title Content with localTag 1 is appended and
                    // its index stored. For example, with 7 cart rows the title lands at index 7
                    // and each invalid row gets parent position 7.
                    if (!isInvalidCartLoadMore) {
                        mAdapter.addData(new ShoppingCartBean.Content(1,"已失效的商品"));
                        mInvalidTitlePosition = mAdapter.getData().size() - 1;
                        isInvalidCartLoadMore = true;
                    }
                    // Advances only after a non-empty page, so an empty page never moves the page
                    // number forward.
                    mInvalidCartPage++;

                    for (ShoppingCartBean.DataList content : invalidMyCartModel.getContent()){
                        content.setLocalParentPosition(mInvalidTitlePosition);
                    }

                    mAdapter.addData(invalidMyCartModel.getContent());
                    // A page shorter than 8 entries is taken as the last one. Footprints then
                    // start from page 1, but only outside edit mode, because edit mode removes
                    // footprint rows.
                    if(invalidMyCartModel.getContent().size() < 8){
                        mIsGetInvalidCartFinish = true;
                        if(!isEditStatus){
                            getFooterPrint(false);
                        }
                    }

                }else{

                    // An empty invalid page with an empty cart shows the empty state. If the user
                    // was in edit mode, it also leaves edit mode and restores the settlement
                    // button, since nothing is left to edit.
                    if(mShoppingCartSize == 0){
                        mSettlementStatusLinearLayout.setVisibility(View.GONE);

                        //添加header
                        if (mRecyclerView.getHeaderItemCount() == 0) mRecyclerView.addHeaderView(headerEmptyTipView);
                        if (mEmptyView != null) mEmptyView.setVisibility(View.VISIBLE);

                        if(isEditStatus){
                            if(mShoppingCartSize == 0){
                                isEditStatus = false;
                                mTemplateBlurTitle.setMoreText("编辑");
                                mEditStatusRelativeLayout.setVisibility(View.GONE);
                                mButtonSettlement.setEnabled(true);
                                mButtonSettlement.setTextColor(getResources().getColor(R.color.white));
                            }
                        }
                    }
                    // An empty page also ends the invalid stage, so the next load-more or the call
                    // below moves on to footprints.
                    mIsGetInvalidCartFinish = true;
                    if(!isEditStatus){
                        getFooterPrint(false);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                myLoadingDialog.closeDialog();
                // Shows the failure in the load-more footer. The empty state appears only when
                // there are no cart rows to keep on screen.
                mRecyclerView.loadMoreError(0, message);

                if(mShoppingCartSize ==0){
                    mSettlementStatusLinearLayout.setVisibility(View.GONE);
                    //添加header
                    if (mRecyclerView.getHeaderItemCount() == 0) mRecyclerView.addHeaderView(headerEmptyTipView);
                    if (mEmptyView != null) mEmptyView.setVisibility(View.VISIBLE);
                }

                if (message.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(message);

                }
            }
        });

        // Only goods footprints are requested here, so the other footprint callbacks are left
        // empty.
        mFootprintPresenter = new MyfootprintPresenter(new MyfootprintView() {
            @Override
            public void getfootprintZhibosSuccess(MyFootprintSuperModel myfootprintModel) {

            }

            @Override
            public void getfootprintStoresSuccess(MyFootprintSuperModel myfootprintModel) {

            }

            @Override
            public void getfootprintGoodsSuccess(MyFootprintSuperModel myfootprintModel) {
                // A non-empty footprint page keeps load-more enabled. An empty page closes it with
                // no more data and turns pull-to-refresh back on.
                if (myfootprintModel.getContent().size() > 0) {

                    mRecyclerView.loadMoreFinish(false, true);
                    mSettlementStatusLinearLayout.setVisibility(View.VISIBLE);
                    // On the first footprint page a title Content with localTag -1 is appended,
                    // unless the list currently ends with the invalid title row (type 0, localTag
                    // 1). Edit mode later removes both this title and the type 2 rows.
                    if (mFooterPage == 1)
                        if(mAdapter.getData().size() == 0 ||  (mAdapter.getData().size() > 0 && (mAdapter.getData().get(mAdapter.getData().size() - 1).getItemType() != 0 || ((ShoppingCartBean.Content)mAdapter.getData().get(mAdapter.getData().size() - 1)).getLocalTag() != 1))){
                            mAdapter.addData(new ShoppingCartBean.Content(-1, ""));
                            // Also marks the invalid stage as past its first page, so a later
                            // invalid page cannot append a second invalid title.
                            isInvalidCartLoadMore = true;
                        }
                    mAdapter.addData(myfootprintModel.getContent());
                } else {
                    mRecyclerView.loadMoreFinish(false, false);
                    mRefreshLayout.setEnableRefresh(true);
                }

            }

            @Override
            public void getfootprintNewsSuccess(MyFootprintSuperModel myfootprintModel) {

            }

            @Override
            public void getfootprintDingchuangsSuccess(MyFootprintSuperModel myfootprintModel) {

            }

            @Override
            public void getfootprintFail(String message) {
                myLoadingDialog.closeDialog();
                mRecyclerView.loadMoreError(0, message);
            }
        });

        modityShopcarSinglePresenter = new ModityShopcarSinglePresenter(new ModityShopcarSingleView() {

            @Override
            public void modityShopcarSingleSuccess(BaseModel baseModel) {
                // mEditNumberPosition already excludes header views, so it indexes the adapter
                // data directly.
                MultiItemEntity dataList = mAdapter.getItem(mEditNumberPosition);

                // A dialog edit sets the row to the exact quantity. A plus or minus click instead
                // moves the local digit by one according to isAdd, without reading the quantity
                // from the server.
                if (isClickEditNum) {
                    isClickEditNum = false;
                    if(dataList != null)
                        ((ShoppingCartBean.DataList)dataList).setDigit(mCurrentNum);
                } else {
                    if (isAdd){
                        if(dataList != null)
                            ((ShoppingCartBean.DataList)dataList).digit++;
                    }else {
                        if(dataList != null)
                            ((ShoppingCartBean.DataList)dataList).digit--;
                    }

                }
                myLoadingDialog.closeDialog();
                // Only the edited row is redrawn. refreshTitle then recounts the title and host
                // badge from the list.
                mAdapter.notifyItemChanged(mEditNumberPosition);
                refreshTitle();
            }

            @Override
            public void modityShopcarSingleFail(String message) {
                // Cleared on failure as well, so the next plus or minus click is not mistaken for
                // a dialog edit.
                isClickEditNum = false;
                myLoadingDialog.closeDialog();
                if (message.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(message);
                }
            }
        });

        // Favourite success only shows a toast and does not reload the cart.
        mGoodsCollectPresenter = new GoodsCollectPresenter(new GoodsCollectView() {
            @Override
            public void onSuccess(BaseModel baseModel) {

                ToastUtil.showToast("收藏成功!");
            }

            @Override
            public void onFailure(String message) {
                if (message.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(message);
                }
            }
        });

        mGetNewGoodsDetailsByGoodsIDPresenter = new GetNewGoodsDetailsByGoodsIDPresenter(new GetNewGoodsDetailsByGoodsIDView() {
            @Override
            public void onSuccess(CommodityContentGroupModel getNewGoodsDetailsByGoodsIDModel) {
                myLoadingDialog.closeDialog();
                boolean showError = true;
                // Uses the first sale type equal to 1. If none is found, showError stays true and
                // an error toast is shown instead of the dialog.
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : getNewGoodsDetailsByGoodsIDModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                    if (goodsSaleTypeBean.getSaleType() == 1) {
                        // The lookup is subscribed on the io scheduler, so the database work runs
                        // off the main thread. The specification dialog below is shown without
                        // waiting for it.
                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().getSingle(goodsSaleTypeBean.getCommodityDetailsKeyID())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {
                                        // An existing selection record is updated with the goods
                                        // ID, the cart row's previous specification and the count
                                        // captured in onEditSpecification.
                                        GoodsSelectionRecord goodsSelectionRecord = commoditySelectionRecord.getGoodsSelectionRecord();
                                        goodsSelectionRecord.setGoodsID(goodsSaleTypeBean.getGoodsID());
                                        goodsSelectionRecord.setSpecificationID(mPreSpecificationId);
                                        goodsSelectionRecord.setVolume(mSelectCount);
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().update(new CommoditySelectionRecord(goodsSelectionRecord));
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // When the lookup fails, for example because no record
                                        // exists yet, a new record is added from the same values
                                        // instead.
                                        e.printStackTrace();
                                        //保存当前规格商品到数据库
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().add(new CommoditySelectionRecord(new GoodsSelectionRecord(
                                                getNewGoodsDetailsByGoodsIDModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID(),
                                                goodsSaleTypeBean.getGoodsID(),
                                                mPreSpecificationId,
                                                mSelectCount
                                        )));
                                    }
                                });
                        // Opens the specification picker. A confirmed choice changes the cart row
                        // identified by mModifyKeyID and reloads the cart through the posted
                        // event.
                        final SelectSpecificationDialogFragment selectSpecificationDialogFragment = SelectSpecificationDialogFragment.newInstance(getNewGoodsDetailsByGoodsIDModel, true);
                        selectSpecificationDialogFragment.setModifySpecificationCallbacks(new SelectSpecificationDialogFragment.ModifySpecificationCallbacks() {
                            @Override
                            public void onModifyShoppingCartSpecification(int specificationId, int count) {
                                selectSpecificationDialogFragment.dismiss();
                                myLoadingDialog.showDialog();
                                mModifyShoppingCartSpecificationPresenter.modifyShoppingCartSpecification(mModifyKeyID, specificationId, count);
                            }
                        });
                        selectSpecificationDialogFragment.show(getChildFragmentManager(), "SelectSpecificationDialogFragment");
                        showError = false;
                        break;
                    }
                }
                // Shown only when the model had no sale type equal to 1.
                if (showError) ToastUtil.showToastError("商品信息错误");
            }

            @Override
            public void onFailure(String message) {
                myLoadingDialog.closeDialog();
                if (message.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(message);
                }
            }
        });

        mModifyShoppingCartSpecificationPresenter = new ModifyShoppingCartSpecificationPresenter(new ModifyShoppingCartSpecificationView() {


            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                // Changing a specification can merge or reorder rows, so the whole cart is
                // reloaded through the event instead of patching one row.
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
            }

            @Override
            public void onFailure(String message) {
                myLoadingDialog.closeDialog();
                if (message.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(message);
                }
            }
        });

        mMoveToFavoritesPresenter = new MoveToFavoritesPresenter(new MoveToFavoritesView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Moving items to favourites removes them from the cart, so the event triggers a
                // full reload.
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("选中的商品已移入收藏夹");
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
            }

            @Override
            public void onFailure(String message) {
                myLoadingDialog.closeDialog();
                if (message.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(message);
                }
            }
        });
    }

    private void convertShoppingCartBeanToList(ShoppingCartBean response) {
        // Flattens the response in place. For example, groups with 3 and 2 items give 7 rows:
        // headers at 0 and 4, rows 1 to 3 with parent 0 and rows 5 to 6 with parent 4.
        mShoppingCartModelList.clear();
        response.getContent().size();
        for (int i = 0; i < response.getContent().size(); i++) {
            mShoppingCartModelList.add(response.getContent().get(i));
            List<ShoppingCartBean.DataList> dataLists = response.getContent().get(i).getDataList();
            for (ShoppingCartBean.DataList dataList : dataLists){
                dataList.setLocalParentPosition(mShoppingCartModelList.size() - 1);
            }
            mShoppingCartModelList.addAll(dataLists);
            // Each Content's nested list is emptied after its rows are copied out, so the rows
            // then exist only in the flat list. convertListToShoppingCartBean fills the nested
            // lists again.
            dataLists.clear();
        }
        // Header and item rows together, taken before any invalid or footprint rows are appended.
        // A value of 0 means the cart came back with no groups.
        mShoppingCartSize = mShoppingCartModelList.size();
    }


    /**
     * Rebuilds a nested ShoppingCartBean from the flat list for order confirmation. Each group
     * carries all of its rows, with selection left on the row flags rather than filtered here.
     */
    private ShoppingCartBean convertListToShoppingCartBean() {
        List<ShoppingCartBean.Content> contentList = new ArrayList<>();
        List<ShoppingCartBean.DataList> dataLists = new ArrayList<>();
        for (int i = 0; i < mShoppingCartModelList.size(); i++) {
            if (mShoppingCartModelList.get(i) instanceof ShoppingCartBean.Content) {
                // Headers marked localTag -2 in the adapter data at the same index are skipped
                // without ending the scan.
                if (mAdapter.getData().get(i).getItemType() == 0 && ((ShoppingCartBean.Content) mAdapter.getData().get(i)).getLocalTag() == -2){
                    continue;
                }
                // The first header with a localTag other than 0 (the invalid title or the
                // footprint title) ends the scan, so only normal cart groups are collected.
                if(((ShoppingCartBean.Content) mShoppingCartModelList.get(i)).getLocalTag() != 0)
                    break;

                contentList.add(((ShoppingCartBean.Content) mShoppingCartModelList.get(i)));
                // The header's nested list is cleared before refilling, so calling this twice
                // never duplicates rows.
                contentList.get(contentList.size() - 1).getDataList().clear();
                // Rows are gathered from just after the header up to the next non-DataList entry,
                // which is the next header or the end of the list.
                for (int j = i + 1; j < mShoppingCartModelList.size(); j++) {
                    if (mShoppingCartModelList.get(j) instanceof ShoppingCartBean.DataList) {
                        dataLists.add((ShoppingCartBean.DataList) mShoppingCartModelList.get(j));
                    } else {
                        break;
                    }
                }
                contentList.get(contentList.size() - 1).getDataList().addAll(dataLists);
                dataLists.clear();
            }
        }
        ShoppingCartBean response = new ShoppingCartBean();
        response.setContent(contentList);
        return response;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        myLoadingDialog = new MyLoadingDialog(getContext());

        // Both the refresh header inset and the title background use the status-bar height,
        // counted only from API 19, plus 45 dp. This keeps the refresh indicator and the list
        // below the translucent title.
        mRefreshLayout.setHeaderInsetStart(com.scwang.smartrefresh.layout.util.DensityUtil.px2dp(((Build.VERSION.SDK_INT >= 19) ? ImmersionBar.getStatusBarHeight(getActivity()) : 0) + ScreenUtils.dpToPx(getActivity(), 45f)));
        mViewTitleBackground.getLayoutParams().height = ((Build.VERSION.SDK_INT >= 19) ? ImmersionBar.getStatusBarHeight(getActivity()) : 0) + ScreenUtils.dpToPx(getActivity(), 45f);
        // Presenters must exist before initView, because with a back button initView ends by
        // requesting the cart.
        initPresenters();
        initView(rootView);
        return rootView;
    }


    private void getFooterPrint(boolean isLoadMore) {
        // Adds one for load-more and otherwise restarts at 1. For example, 0 becomes 1 for the
        // first page, and later calls with true give 2, 3 and so on.
        mFooterPage++;
        if(!isLoadMore)
            mFooterPage = 1;
        mFootprintPresenter.getGoods(LauncherActivity.userBean.getContent().getUserID(), 0, mFooterPage);

    }

    @Subscribe
    public void event(FirstEvent event) {
        String actionName = event.getMsg();
        switch (actionName) {
            case "GET_SHOPPING_CART_NUMBER_CHANGE_ACTION":
                if (LoginUtil.isLogin) {
                    mIsGetInvalidCartFinish = false;
                    isInvalidCartLoadMore = false;
                    mInvalidCartPage = 1;
                    mFooterPage = 0;
                    getShoppingCartData();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The animators are cancelled before the views are unbound, so no stop listener touches
        // the button afterwards.
        super.onDestroyView();
        if(mUpAnimator != null){
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if(mDownAnimator != null){
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
        EventBus.getDefault().unregister(this);
        // Presenters are detached so their callbacks no longer reach this fragment's views.
        // initPresenters builds new ones for the next view.
        mAdapter = null;
        shopcarDeletePresenter.detachPresenter();
        mShoppingCartPresenter.detachPresenter();
        modityShopcarSinglePresenter.detachPresenter();
        mGetNewGoodsDetailsByGoodsIDPresenter.detachPresenter();
        mModifyShoppingCartSpecificationPresenter.detachPresenter();
        mGoodsCollectPresenter.detachPresenter();
        mGetInvalidMyCartPresenter.detachPresenter();
        mMoveToFavoritesPresenter.detachPresenter();
        mFootprintPresenter.detachPresenter();
        unbinder.unbind();
    }

    @SuppressLint("CutPasteId")
    private void initView(View rootView) {
        //给返回键设置显示隐藏
        mTemplateBlurTitle.setCanBack(mNeedBackButton);
        // The adapter starts empty and is attached to the recycler before the layout manager is
        // set. The cart load fills it later.
        mAdapter = new ShoppingCartMergeAdapter(null);
        mAdapter.setCallbacks(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Two-column grid. Footprint goods (type 2) take one span and sit two per row, while every
        // other type takes both spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(mAdapter.getData().get(position).getItemType() == 2){
                    return 1;
                }else {
                    return 2;
                }
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Load-more continues the invalid stage until it is finished, then requests footprints:
        // page 1 if none has been requested since the last reset, otherwise the next page.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(mIsGetInvalidCartFinish){
                    if(mFooterPage == 0)
                        getFooterPrint(false);
                    else
                        getFooterPrint(true);
                }else {
                    mGetInvalidMyCartPresenter.getInvalidMyCart(mInvalidCartPage);
                }
            }
        });


        // The header holds both a status-bar spacer (45 dp plus the status bar from API 19) and
        // the empty-state view, so the first list row always starts below the title.
        headerEmptyTipView = LayoutInflater.from(getContext()).inflate(R.layout.shop_car_header, (ViewGroup) rootView.findViewById(android.R.id.content), false);
        headerEmptyTipView.findViewById(R.id.view_status_bar_mask).getLayoutParams().height = ScreenUtils.dpToPx(getContext(), 45f) + ((Build.VERSION.SDK_INT >= 19) ? ScreenUtils.getStatusBarHeight(getContext()) : 0);
        mEmptyView = headerEmptyTipView.findViewById(R.id.llayout_parent_content);
        mRecyclerView.addHeaderView(headerEmptyTipView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of vertical scroll, compared against the screen height to decide
            // whether the back-to-top button should show.
            int mTotalDy;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mTotalDy += dy;

                // Past one screen height the button slides from its current offset to 0 and fades
                // in over 500 ms, cancelling any hide animation first. It does this only if the
                // button is still offset.
                if (mTotalDy > ScreenUtils.getHeight(getContext())) {
                    if (mUpAnimator == null) {

                        if(mDownAnimator != null){
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }

                        if (mFloatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), 0)
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 1.0f)
                                    .duration(500)
                                    .accelerate()
                                    .onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
                                            // Elevation is restored only after the slide-in ends,
                                            // from Lollipop on, so no shadow appears while the
                                            // button moves.
                                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                                mFloatActionButtonBackTop.setElevation(6);
                                            mUpAnimator = null;
                                        }
                                    })
                                    .start();
                        }

                    }
                } else {
                    // Within the first screen the button slides down to 101 dp and fades out,
                    // unless it is already there. Any show animation is cancelled first.
                    if (mDownAnimator == null) {

                        if(mUpAnimator != null){
                            mUpAnimator.cancel();
                            mUpAnimator = null;
                        }
                        if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(101)) {
                            mDownAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(101))
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 0)
                                    .duration(500)
                                    .decelerate()
                                    .onStart(new AnimationListener.Start() {
                                        @Override
                                        public void onStart() {
                                            // Elevation is dropped as soon as the hide starts, so
                                            // the shadow does not linger during the fade.
                                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                                mFloatActionButtonBackTop.setElevation(0);
                                        }
                                    })
                                    .onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
                                            mDownAnimator = null;
                                        }
                                    })
                                    .start();
                        }
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh callback can fire after the view has been unbound, so a null layout
                // ends it early.
                if (mRefreshLayout == null)
                    return;

                // Resets paging the same way event() does, so a refresh rebuilds cart, invalid
                // goods and footprints from their first pages.
                mIsGetInvalidCartFinish = false;
                isInvalidCartLoadMore = false;
                mInvalidCartPage = 1;
                mFooterPage = 0;

                getShoppingCartData();
            }
        });
        //回到顶部
        mFloatActionButtonBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backTop();
            }
        });

        initOnClickListener();
        if (mNeedBackButton) getShoppingCartData();
    }

    private void backTop() {
        // Posted so the scroll runs after any pending layout pass.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    private void initOnClickListener() {
        mTemplateBlurTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mTemplateBlurTitle.setMoreTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode restores the full list and, once no invalid page is left,
                // reloads footprints, because entering edit mode removed them from the adapter data.
                if (isEditStatus) {
                    isEditStatus = false;
                    mTemplateBlurTitle.setMoreText("编辑");
                    mRefreshLayout.setEnableRefresh(true);
                    mRecyclerView.setAutoLoadMore(true);
                    mEditStatusRelativeLayout.setVisibility(View.GONE);
                    mButtonSettlement.setEnabled(true);
                    mButtonSettlement.setTextColor(getResources().getColor(R.color.white));
                    mAdapter.setNewData(mShoppingCartModelList);
                    mAdapter.checkCount();
                    if (mIsGetInvalidCartFinish) {
                        getFooterPrint(false);
                    }


                } else {
                    // Edit mode cannot be entered with an empty flat list. Refresh and auto
                    // load-more are turned off while editing so the list cannot be rebuilt under a
                    // selection.
                    if(mShoppingCartModelList.size() == 0){
                        ToastUtil.showToast("购物车中没有商品");
                        return;
                    }
                    isEditStatus = true;
                    mTemplateBlurTitle.setMoreText("完成");
                    mEditStatusRelativeLayout.setVisibility(View.VISIBLE);
                    mButtonSettlement.setEnabled(false);
                    mButtonSettlement.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mRefreshLayout.setEnableRefresh(false);
                    mRecyclerView.setAutoLoadMore(false);
                    // The flag records whether anything was removed, so notify and recount run
                    // only when footprint rows or the footprint title were actually taken out.
                    boolean hasInvalidGoods = false;
                    // 编辑状态下移除足迹商品及其标题
                    Iterator<MultiItemEntity> iterator = mAdapter.getData().iterator();
                    while (iterator.hasNext()){
                        MultiItemEntity item = iterator.next();
                        // Removes footprint goods (type 2) and the footprint title (type 0,
                        // localTag -1) from the adapter data. Leaving edit mode brings them back
                        // through getFooterPrint.
                        if(item.getItemType() == 2 || (item.getItemType() == 0 && ((ShoppingCartBean.Content)item).getLocalTag() == -1)){
                            iterator.remove();
                            if(!hasInvalidGoods)
                                hasInvalidGoods = true;
                        }

                    }
                    if(hasInvalidGoods){
                        mAdapter.notifyDataSetChanged();
                        mAdapter.checkCount();
                    }
                }
            }
        });

        mSettlementSelectAllLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSelectAll mirrors the select-all icon. 0 selects rows, 1 clears them, and the
                // adapter count callback sets the value again.
                if (isSelectAll == 0) {

                    if(mShoppingCartModelList.size() > 0){

                        for(MultiItemEntity item : mAdapter.getData()){
                            // Both loops stop at the first footprint row, because footprints can
                            // never be selected.
                            if(item.getItemType() == 2)
                                break;

                            if(item instanceof ShoppingCartBean.Content){
                                // Headers with localTag -2 are skipped. In edit mode every other
                                // header is selected, including the invalid title. Outside edit
                                // mode the first header with a nonzero tag stops the loop, so
                                // invalid rows stay unselected.
                                if(item.getItemType() == 0 && ((ShoppingCartBean.Content)item).getLocalTag() == -2){
                                    continue;
                                }else if((isEditStatus || ((ShoppingCartBean.Content)item).getLocalTag() == 0)){
                                    ((ShoppingCartBean.Content)item).setLocalIsClick(1);
                                }else break;
                            }

                            // Every row reached before the loop stops is selected. Its group
                            // header was already handled above.
                            if(item instanceof ShoppingCartBean.DataList){
                                ((ShoppingCartBean.DataList) item).setLocalIsClick(1);
                            }
                        }
                    }
                    mAdapter.checkCount();

                    // Outside edit mode, if the last visible row is a footprint, the list scrolls
                    // to just above the first header whose tag is neither 0 nor -2. That header is
                    // the first one after the cart groups, which shows the user where the selected
                    // goods end.
                    if(!isEditStatus && mRecyclerView.getLayoutManager() instanceof GridLayoutManager){
                        int lastItemPosition = ((GridLayoutManager)mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        if(lastItemPosition >0 && lastItemPosition < mAdapter.getData().size() && mAdapter.getData().get(lastItemPosition).getItemType() == 2){
                            for(int i=0; i< mAdapter.getData().size(); i++){
                                if(mAdapter.getData().get(i).getItemType() == 0 && ((ShoppingCartBean.Content)mAdapter.getData().get(i)).getLocalTag() == -2){
                                    continue;
                                }
                                else if(mAdapter.getData().get(i).getItemType() == 0 && ((ShoppingCartBean.Content)mAdapter.getData().get(i)).getLocalTag() != 0){
                                    // The target is the row before that header, and only when the
                                    // header's index is above 1. The scroll is posted so it runs
                                    // after the data-set change below.
                                    if(i> 1){
                                        final int finalI = i;
                                        mRecyclerView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mRecyclerView.smoothScrollToPosition(finalI - 1);
                                            }
                                        });
                                    }
                                    break;
                                }

                            }
                        }
                    }

                } else if(isSelectAll == 1) {

                    // Clearing skips no header types, so every flag up to the first footprint row
                    // is reset, including invalid rows.
                    if(mShoppingCartModelList.size() > 0){

                        for(MultiItemEntity item : mAdapter.getData()){
                            if(item.getItemType() == 2)
                                break;

                            if(item instanceof ShoppingCartBean.Content){
                                ((ShoppingCartBean.Content)item).setLocalIsClick(0);
                            }

                            if(item instanceof ShoppingCartBean.DataList){
                                ((ShoppingCartBean.DataList) item).setLocalIsClick(0);
                            }
                        }
                    }
                    mAdapter.checkCount();
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mTextViewLightningClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        mTextViewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteShoppingCart(true);
            }
        });

        mEditDeleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteShoppingCart(false);
            }
        });

        mButtonSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout needs at least one selected row. The whole group structure is handed
                // over through convertListToShoppingCartBean.
                if (getSelectedKeyIds().size() > 0) {
                    startActivity(OrderConfirmCartActivity.newIntent(getContext(), convertListToShoppingCartBean()));
                } else {
                    ToastUtil.showToast("请选择你要购买的商品");
                }
            }
        });
    }

    private void deleteShoppingCart(boolean isCollect) {
        // Collect and delete share the same selection, and either one asks for confirmation first.
        final List<String> keyIdList = getSelectedKeyIds();

        if (keyIdList.size() > 0){
            if(isCollect){
                new MaterialDialog.Builder(getContext())
                        .autoDismiss(true)
                        .content("确认将商品加入收藏夹吗？")
                        .positiveText("加入收藏夹")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                myLoadingDialog.showDialog();
                                // Keys are joined into one comma list by removing brackets and
                                // whitespace from Arrays.toString. For example, ["12","34"]
                                // becomes "[12, 34]" and then "12,34".
                                mMoveToFavoritesPresenter.moveToFavorites(Arrays.toString(keyIdList.toArray()).replaceAll("[\\[\\]\\s]", ""));
                            }
                        })
                        .show();
            }else {
                new MaterialDialog.Builder(getContext())
                        .autoDismiss(true)
                        .content("确认将商品删除吗？")
                        .positiveText("删除商品")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                myLoadingDialog.showDialog();
                                shopcarDeletePresenter.deleteCommodity(LauncherActivity.userBean.getContent().getUserID(),
                                        Arrays.toString(keyIdList.toArray()).replaceAll("[\\[\\]\\s]", ""));
                            }
                        })
                        .show();
            }



        } else {

            if(isCollect){
                ToastUtil.showToast("请选择你要收藏的商品");
            } else {
                ToastUtil.showToast("请选择你要删除的商品");
            }
        }
    }

    @NonNull
    private List<String> getSelectedKeyIds() {
        List<String> keyId = new ArrayList<>();
        for(int i=0; i< mShoppingCartModelList.size(); i++){
            if(mShoppingCartModelList.get(i) instanceof ShoppingCartBean.DataList){
                if (((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getLocalIsClick() == 1) {
                    keyId.add(((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getKeyID() + "");
                }
            }
        }
        return keyId;
    }

    /**
     * A signed-out user is sent to login instead of loading, so every reload path depends on
     * LoginUtil.isLogin.
     */
    private void getShoppingCartData() {
        if (LoginUtil.isLogin) {
            mShoppingCartPresenter.getShoppingCart();
        } else {
            LoginActivity.intentThere(getActivity());
        }
    }

    @Override
    public void onClickIncrease(int position,int id,int mCurrentNum) {
        // Adapter positions include the header views, so the data index is position minus the
        // header count. With one header, position 5 is data index 4. The call is skipped when the
        // data size is smaller than that index or the entry is a group header.
        if(mAdapter.getData().size() < position - mRecyclerView.getHeaderItemCount() || mAdapter.getData().get(position - mRecyclerView.getHeaderItemCount()) instanceof ShoppingCartBean.Content){

        }else {
            isAdd = true;
            // The quantity in the arguments goes straight to the server, while isAdd tells the
            // success callback which way to move the local digit.
            mEditNumberPosition = position - mRecyclerView.getHeaderItemCount();
            myLoadingDialog.showDialog();
            modityShopcarSinglePresenter.modityShopcarSingle(id, mCurrentNum);
        }

    }

    @Override
    public void onClickReduce(int position, int id, int mCurrentNum) {

        // Same index translation and guard as onClickIncrease, but isAdd is false so success
        // lowers the local digit by one.
        if(mAdapter.getData().size() < position - mRecyclerView.getHeaderItemCount() || mAdapter.getData().get(position - mRecyclerView.getHeaderItemCount()) instanceof ShoppingCartBean.Content){

        }else {
            isAdd = false;
            mEditNumberPosition = position - mRecyclerView.getHeaderItemCount();
            myLoadingDialog.showDialog();
            modityShopcarSinglePresenter.modityShopcarSingle(id, mCurrentNum);
        }
    }



    @Override
    public void onEditedNumber(int position,int id) {

        if(mAdapter.getData().size() < position - mRecyclerView.getHeaderItemCount() || mAdapter.getData().get(position - mRecyclerView.getHeaderItemCount()) instanceof ShoppingCartBean.Content){

        }else {
            // The dialog is bounded by the row's minimum order quantity and stock and starts at
            // its current quantity, all read from the flat list at the translated index.
            modityShopcarNumDialogFragment = new ModityShopcarNumDialogFragment(((ShoppingCartBean.DataList) mShoppingCartModelList.get(position - mRecyclerView.getHeaderItemCount())).getMinOrderDigit(), ((ShoppingCartBean.DataList) mShoppingCartModelList.get(position - mRecyclerView.getHeaderItemCount())).getGoodsStock(), ((ShoppingCartBean.DataList) mShoppingCartModelList.get(position - mRecyclerView.getHeaderItemCount())).getDigit());
            modityShopcarNumDialogFragment.show(getChildFragmentManager(), "modityShopcarNumDialogFragment");
            modityShopcarNumDialogFragment.setDialogClickLisenter(new ModityShopcarNumDialogFragment.DialogClickLisenter() {


                @Override
                public void sureClick(int num) {
                    // Only a positive quantity is sent. isClickEditNum and mCurrentNum must be set
                    // before the request, because the success callback reads them.
                    if (num > 0) {
                        isClickEditNum = true;
                        mCurrentNum = num;
                        mEditNumberPosition = position - mRecyclerView.getHeaderItemCount();
                        myLoadingDialog.showDialog();
                        modityShopcarSinglePresenter.modityShopcarSingle(id, mCurrentNum);
                        modityShopcarNumDialogFragment.dismiss();
                        modityShopcarNumDialogFragment = null;
                    }
                }
            });
            modityShopcarNumDialogFragment.setDialogDismissLisenter(new ModityShopcarNumDialogFragment.DialogDismissLisenter() {
                @Override
                public void onDismiss() {
                    // Every dismissal shows the loading dialog and closes it 200 ms later through
                    // mHandler. The null check guards the delayed close.
                    myLoadingDialog.showDialog();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (myLoadingDialog != null) {
                                myLoadingDialog.closeDialog();
                            }
                        }
                    }, 200);

                }
            });

        }
    }



    @Override
    public boolean getEditState() {
        return isEditStatus;
    }

    @Override
    public void onEditSpecification(int keyId, int goodsId,int preSpecificationId,int mSelectCount) {
        // Stores the cart key, previous specification and count before asking for goods details.
        // The details callback and its database record depend on these fields.
        myLoadingDialog.showDialog();
        mModifyKeyID = keyId;
        mPreSpecificationId = preSpecificationId;
        this.mSelectCount = mSelectCount;
        mGetNewGoodsDetailsByGoodsIDPresenter.getNewGoodsDetailsByGoodsID(goodsId);
    }

    @Override
    public void onCountChange(int count, double totalPrice) {
        // Select-all holds only when at least one counted entry exists and no relevant header is
        // unselected. The scan stops at the first footprint row and skips headers tagged -2.
        boolean isAllSelect = true;
        boolean isHasItem = false;
        for(MultiItemEntity item : mAdapter.getData()){
            if(item.getItemType() == 2){
                break;
            }

            if(item.getItemType() == 0 && ((ShoppingCartBean.Content)item).getLocalTag() == -2){
                continue;
            }

            // In edit mode every remaining header counts, including the invalid title. Outside
            // edit mode only normal groups (localTag 0) count, so invalid headers never block
            // select-all.
            if(item.getItemType() == 0){
                if(isEditStatus){
                    if(((ShoppingCartBean.Content)item).getLocalIsClick() == 0){
                        isAllSelect = false;
                        break;
                    }
                }else {
                    ShoppingCartBean.Content itemContent = ((ShoppingCartBean.Content)item);
                    if(itemContent.getLocalTag() == 0){
                        if(itemContent.getLocalIsClick() == 0){
                            isAllSelect = false;
                            break;
                        }
                    }

                }
            }
            // Any entry reached without a break or skip, header or row, makes the list non-empty
            // for select-all. An all-footprint list therefore leaves select-all off.
            isHasItem = true;
        };
        if (isAllSelect && isHasItem) {
            setSelectAllView();
        }else {
            setUnSelectAllView();
        }

        mTotalMoneyTextView.setText(String.format(getString(R.string.rmb), totalPrice));
        mCountNumber.setText(String.format(getString(R.string.count_number), count + ""));
        // Tapping the count switches between the full number and "99+" when the count is above 99.
        // The count starts as the full number.
        mCountNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(mCountNumber.getText().toString().contains("99+")){
                    mCountNumber.setText(String.format(getString(R.string.count_number), count + ""));
                }else if(count>99){
                    mCountNumber.setText(String.format(getString(R.string.count_number), "99+"));
                }
            }
        });
    }

    /**
     * 1 when the select-all icon is shown selected, otherwise 0. It is changed only through
     * setSelectAllView and setUnSelectAllView, so the field and the icon stay in step.
     */
    private int isSelectAll = 0;

    private void setSelectAllView() {
        isSelectAll = 1;
        mSettlementSelectAllImageView.setBackgroundResource(R.drawable.selecte);
    }

    private void setUnSelectAllView() {
        isSelectAll = 0;
        mSettlementSelectAllImageView.setBackgroundResource(R.drawable.selecte_un);
    }

    /**
     * The title shows the number of valid rows, while the host receives their summed quantities.
     */
    private void refreshTitle() {
        mTemplateBlurTitle.setTitleText("购物车(" + getGoodsCount() + ")");
        if (mCallbacks != null) mCallbacks.onShoppingCartNumberRefresh(getGoodsNumber());
    }

    /**
     * Sums digit over rows with state 1 and stops at the first row with another state. For
     * example, states 1, 1, 0, 1 with digits 2, 3, 5, 1 give 5.
     */
    private int getGoodsNumber() {
        int number = 0;
        for (int i = 0; i < mShoppingCartModelList.size(); i++) {

            if(mShoppingCartModelList.get(i) instanceof ShoppingCartBean.DataList){
                if(((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getState()==1){
                    number += ((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getDigit();
                }else {
                    return number;
                }
            }
        }
        return number;
    }

    /**
     * Counts rows with state 1 and stops at the first row with another state. The example above
     * gives 2.
     */
    private int getGoodsCount() {
        int goodsCount = 0;
        for (int i = 0; i < mShoppingCartModelList.size(); i++)
            if(mShoppingCartModelList.get(i) instanceof ShoppingCartBean.DataList){

                if(((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getState()==1){
                    goodsCount++;
                }else {
                    return goodsCount;
                }
            }
        return goodsCount;
    }

    /**
     * Both handlers receive every FirstEvent and each filters by message. This one runs on the
     * main thread and reloads after login only while the fragment is visible to the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLoginStatus(FirstEvent event) {
        if (event.getMsg().equals("LOGIN_STATUS")) {
            if (getUserVisibleHint())
                getShoppingCartData();
        }
    }

    /**
     * Receives the cart quantity after each refresh, or 0 after a failed load.
     */
    public interface Callbacks {
        void onShoppingCartNumberRefresh(int number);
    }

    /**
     * Optional listener. Every use is null-checked, so a host may leave it unset.
     */
    private Callbacks mCallbacks;

    public Callbacks getCallbacks() {
        return mCallbacks;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }
}
