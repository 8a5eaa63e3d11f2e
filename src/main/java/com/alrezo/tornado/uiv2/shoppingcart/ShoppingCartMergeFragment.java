/*
 * Shows the user's shopping cart as one flat RecyclerView list. Valid store groups with their
 * goods come first, then a titled section of invalid goods loaded page by page, then footprint
 * goods in a two-column staggered grid. A cart load through getShoppingCartData triggers the first
 * invalid-goods page, and once invalid goods run out, footprint pages follow through the list's
 * load-more listener. Quantity, specification, delete and favorites actions go through presenters,
 * and their success paths either patch a row in place or post a cart-change event that notifyEvent
 * answers with a full reload. An edit mode swaps the settlement button for delete and collect
 * actions, and selection totals are recomputed by scanning the adapter's data.
 */
package com.alrezo.tornado.uiv2.shoppingcart;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import carbon.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.gyf.immersionbar.ImmersionBar;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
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
import com.alrezo.tornado.database.entity.SpecificationSelectionRecord;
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
import com.alrezo.tornado.ui.base.BaseImmersionFragment;
import com.alrezo.tornado.ui.dialog.ModityShopcarNumDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.OrderConfirmCartActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.home.commodity.goods.SelectSpecificationDialogFragment;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.TemplateTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's callback target, so quantity buttons, the number dialog and specification
 * edits in rows call back here. The positions they pass still include the RecyclerView header
 * count, which each handler subtracts before indexing the adapter data.
 */
public class ShoppingCartMergeFragment extends BaseImmersionFragment implements ShoppingCartMergeAdapter.Callbacks {
    private static final String TAG = "ShoppingCartMergeFragment";
    TextView mTextViewCollect;
    SmartRefreshLayout mRefreshLayout;
    SwipeRecyclerView mRecyclerView;
    TextView mEditDeleteTextView;
    RelativeLayout mEditStatusRelativeLayout;
    android.widget.ImageView mSettlementSelectAllImageView;
    LinearLayout mSettlementSelectAllLinearLayout;
    TextView mTotalMoneyTextView;
    Button mButtonSettlement;
    RelativeLayout mSettlementStatusLinearLayout;
    TextView mTextViewLightningClear;
    TemplateTitleBar mTemplateBlurTitle;
    ImageView mFloatActionButtonBackTop;

    private ModityShopcarNumDialogFragment modityShopcarNumDialogFragment;
    private MyLoadingDialog myLoadingDialog;
    private ShoppingCartPresenter mShoppingCartPresenter;
    private ModityShopcarSinglePresenter modityShopcarSinglePresenter;
    private GetNewGoodsDetailsByGoodsIDPresenter mGetNewGoodsDetailsByGoodsIDPresenter;
    private GoodsCollectPresenter mGoodsCollectPresenter;
    private ShopcarDeletePresenter shopcarDeletePresenter;
    private GetInvalidMyCartPresenter mGetInvalidMyCartPresenter;
    private MoveToFavoritesPresenter mMoveToFavoritesPresenter;
    private ModifyShoppingCartSpecificationPresenter mModifyShoppingCartSpecificationPresenter;
    private MyfootprintPresenter mFootprintPresenter;

    /**
     * Bound to the thread that builds the fragment. It is used only to close the loading dialog
     * 200 ms after the quantity dialog is dismissed.
     */
    private final Handler mHandler = new Handler();
    /**
     * True while the cart is in edit mode. It stops footprint loading, makes select-all and
     * onCountChange count invalid-section headers as well, and disables pull-to-refresh and
     * load-more.
     */
    private boolean isEditStatus;
    /**
     * Flat sequence of group headers, each followed by its goods, built by
     * convertShoppingCartBeanToList and handed to the adapter. Readers such as getGoodsCount and
     * convertListToShoppingCartBean stop at the first entry that is not a valid group or valid
     * item, so entries placed after the valid groups are not counted.
     */
    private List<MultiItemEntity> mShoppingCartModelList = new ArrayList<>();
    private int isSelectAll = 0; // 0未选择，1选择
    private ShoppingCartMergeAdapter mAdapter;
    private int mInvalidCartPage = 1; // 失效商品的分页页码
    /**
     * Becomes true once the invalid-goods title row has been added in the current load cycle, so
     * later invalid pages append without a second title. It is reset on refresh, on a cart-change
     * event, on each cart load and by the first footprint page.
     */
    private boolean isInvalidCartLoadMore;
    /**
     * Adapter-data index of the invalid-goods title row. It is stored as the parent position on
     * every invalid item so those rows can find their header.
     */
    private int mInvalidTitlePosition;
    /**
     * True once an invalid-goods page comes back shorter than 8 items or empty. The load-more
     * listener then asks for footprint pages instead of more invalid goods.
     */
    private boolean mIsGetInvalidCartFinish;
    /**
     * Non-null only while the back-to-top show animation runs; its onStop clears it, and the
     * scroll listener uses the null check to avoid starting a second one.
     */
    private ViewAnimator mUpAnimator;
    private ViewAnimator mDownAnimator;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private View mHeaderView;
    private View mHeaderViewContent;
    private View mHeaderViewTip;
    private TextView mHeaderViewLogin;
    private boolean mNeedBackButton;
    private Callbacks mCallbacks;
    /**
     * Size of the flat list after the last successful cart load, headers included, so a single
     * group with two goods gives 3. Zero is read as an empty cart by the visibility and
     * empty-header logic.
     */
    private int mShoppingCartSize;
    /**
     * Captured with mPreSpecificationId and mModifyKeyID in onEditSpecification, because the
     * goods-details response that needs them arrives later in a separate callback.
     */
    private int mSelectCount;
    private int mPreSpecificationId;
    private int mModifyKeyID;
    /**
     * Adapter-data index, with the header count already removed, of the row whose quantity request
     * is in flight. Only one index is kept, so a second request started before the first returns
     * overwrites it.
     */
    private int mEditNumberPosition;
    /**
     * Last footprint page requested in this cycle; 0 means none yet, so the next load-more starts
     * footprints at page 1.
     */
    private int mFooterPage;


    /**
     * The flag decides both whether the title shows a back arrow and when the first cart load
     * runs: false loads from initData, true loads at the end of initView.
     */
    public static ShoppingCartMergeFragment newInstance(boolean needBackButton){
        Bundle bundle = new Bundle();
        bundle.putBoolean(NEED_BACK_BUTTON, needBackButton);
        ShoppingCartMergeFragment fragment = new ShoppingCartMergeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String NEED_BACK_BUTTON = "need_back_button";

    /**
     * Only the no-back-button variant loads here; the other variant loads after its views and
     * presenters exist in initView, so each instance loads once on creation.
     */
    @Override
    protected void initData() {
        super.initData();
        if (!mNeedBackButton){
            getShoppingCartData();
        }
    }

    @Override
    protected void initImmersionBar() {
        // Dark status-bar text with a white navigation bar and dark navigation icons, adjusted
        // automatically for dark mode.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColorTransformEnable(true)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments bundle without a null check, so the fragment expects to be created
        // through newInstance.
        mNeedBackButton = this.getArguments().getBoolean(NEED_BACK_BUTTON);
    }

    /**
     * The presenters are detached in onDestroyView, so each new view builds them again.
     */
    private void initPresenters() {
        // A successful delete does not edit the list directly; the posted cart-change event makes
        // notifyEvent reload the whole cart.
        shopcarDeletePresenter = new ShopcarDeletePresenter(new ShopcarDeleteView() {
            @Override
            public void deleteSuccess(String baseSaveEntity) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("选择的商品已经删除");
                // 通知购物车数量变化
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
            }

            @Override
            public void deleteFail(String msg) {
                myLoadingDialog.closeDialog();
                // Errors whose message contains 无权访问 open the login screen instead of showing a
                // toast; the same check recurs in the other presenters.
                if (msg.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireActivity(), true));
                    return;
                }
                ToastUtil.showToastError(msg);
            }
        });

        mShoppingCartPresenter = new ShoppingCartPresenter(new ShoppingCartView() {
            @Override
            public void onSuccess(ShoppingCartBean shoppingCartBean) {
                myLoadingDialog.closeDialog();
                mRefreshLayout.finishRefresh();
                // Ends any running load-more indicator while still allowing further loads, since
                // invalid and footprint pages may follow this cart load.
                mRecyclerView.loadMoreFinish(false, true);
                // Resets the select-all indicator before the rows are replaced, so it cannot stay
                // checked against a freshly loaded list.
                setUnSelectAllView();
                convertShoppingCartBeanToList(shoppingCartBean);
                if (mShoppingCartModelList != null) {
                    // 隐藏没有登陆状态下的商品样式HeaderView
                    if (mHeaderViewContent != null) {
                        mHeaderViewContent.setVisibility(View.GONE);
                    }
                    mAdapter.setNewData(mShoppingCartModelList);
                    // Only shows the settlement bar; hiding it for an empty cart is left to the
                    // invalid-goods callbacks, which also know whether invalid goods exist.
                    if (mShoppingCartSize > 0) {
                        mSettlementStatusLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Starts a fresh invalid-goods cycle at page 1, so every cart load chains into the
                // invalid section and, from there, into footprints.
                mInvalidCartPage = 1;
                isInvalidCartLoadMore = false;
                mGetInvalidMyCartPresenter.getInvalidMyCart(mInvalidCartPage);
                refreshTitle();
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                mRefreshLayout.finishRefresh(false);
                // For errors without the 无权访问 text, the cart is shown as empty, with the prompt
                // header, a cleared list and a count of 0 reported to the host. For 无权访问 errors
                // the current list and header are left untouched.
                if (!msg.contains("无权访问")) {
                    ToastUtil.showToastError(msg);

                    if (mRecyclerView.getHeaderCount() == 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                    // 显示没有登陆状态下的商品样式HeaderView
                    if (mHeaderViewContent != null) {
                        mHeaderViewContent.setVisibility(View.VISIBLE);
                    }
                    if (mAdapter != null){
                        mShoppingCartModelList.clear();
                        mAdapter.setNewData(mShoppingCartModelList);
                    }
                    if (mCallbacks != null){
                        mCallbacks.onShoppingCartNumberRefresh(0);
                    }
                }
                // The invalid-goods request is still made after a failure, so the invalid and
                // footprint sections can load even when the cart request failed.
                mGetInvalidMyCartPresenter.getInvalidMyCart(mInvalidCartPage);
                refreshTitle();

            }
        });
        mGetInvalidMyCartPresenter = new GetInvalidMyCartPresenter(new GetInvalidMyCartView() {
            @Override
            public void onSuccess(InvalidMyCartModel invalidMyCartModel) {
                // Only later pages are fed by load-more; the first page comes from the cart
                // success handler, which already closed the indicator.
                if (isInvalidCartLoadMore) {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                if (invalidMyCartModel.getContent().size() > 0) {
                    if (mHeaderViewContent != null) {
                        mHeaderViewContent.setVisibility(View.GONE);
                    }
                    mSettlementStatusLinearLayout.setVisibility(View.VISIBLE);
                    // 添加一个失效标题
                    if (!isInvalidCartLoadMore) {
                        // The title row is added once per cycle; its index is the last data index
                        // right after the add, for example 5 when the data already held 5 rows.
                        mAdapter.addData(new ShoppingCartBean.Content(1, "已失效的商品"));
                        mInvalidTitlePosition = mAdapter.getData().size() - 1;
                        isInvalidCartLoadMore = true;
                    }
                    // The page advances only when items arrive, so an empty reply leaves the page
                    // number as it was.
                    mInvalidCartPage++;
                    for (ShoppingCartBean.DataList shoppingCartItemModel : invalidMyCartModel.getContent()) {
                        shoppingCartItemModel.setLocalParentPosition(mInvalidTitlePosition);
                    }
                    mAdapter.addData(invalidMyCartModel.getContent());
                    // A page of fewer than 8 goods is treated as the last one. For example, 5
                    // goods ends the invalid section and, outside edit mode, starts footprint page
                    // 1.
                    if (invalidMyCartModel.getContent().size() < 8) {
                        mIsGetInvalidCartFinish = true;
                        if (!isEditStatus){
                            getFooterPrint(false);
                        }
                    }
                } else {
                    // No invalid goods and an empty cart: the settlement bar is hidden and the
                    // prompt header is shown, adding it first if the header was removed.
                    if (mShoppingCartSize == 0) {
                        mSettlementStatusLinearLayout.setVisibility(View.GONE);
                        if (mRecyclerView.getHeaderCount() == 0) {
                            mRecyclerView.addHeaderView(mHeaderView);
                        }
                        // 显示没有登陆状态下的商品样式HeaderView
                        if (mHeaderViewContent != null) {
                            mHeaderViewContent.setVisibility(View.VISIBLE);
                        }
                        // With nothing left to edit, edit mode is turned off and the settlement
                        // button is restored, mirroring the leave-edit branch of the title button.
                        if (isEditStatus && mShoppingCartSize == 0) {
                            isEditStatus = false;
                            mTemplateBlurTitle.setMoreText("编辑");
                            mEditStatusRelativeLayout.setVisibility(View.GONE);
                            mButtonSettlement.setEnabled(true);
                            mButtonSettlement.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    // An empty page also ends the invalid section, so load-more moves on to
                    // footprints.
                    mIsGetInvalidCartFinish = true;
                    if (!isEditStatus){
                        getFooterPrint(false);
                    }
                }
                refreshTitle();
            }

            @Override
            public void onFailure(String msg) {
                // Closes the indicator with more still allowed, shows the empty-cart header when
                // the cart is empty, and still moves on to footprints outside edit mode.
                myLoadingDialog.closeDialog();
                mRecyclerView.loadMoreFinish(false, true);
                // 显示没有登陆状态下的商品样式HeaderView
                if (mShoppingCartSize == 0) {
                    mSettlementStatusLinearLayout.setVisibility(View.GONE);
                    if (mRecyclerView.getHeaderCount() == 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                    if (mHeaderViewContent != null) {
                        mHeaderViewContent.setVisibility(View.VISIBLE);
                    }
                }
                if (!msg.contains("无权访问")) {
                    ToastUtil.showToastError(msg);
                }
                if (!isEditStatus){
                    getFooterPrint(false);
                }
                refreshTitle();
            }
        });
        mFootprintPresenter = new MyfootprintPresenter(new MyfootprintView() {
            @Override
            public void getfootprintGoodsSuccess(MyFootprintSuperModel myfootprintModel) {
                if (myfootprintModel.getContent().size() > 0){
                    mRecyclerView.loadMoreFinish(false, true);
                    // The first footprint page adds a separator header before its goods. It also
                    // clears isInvalidCartLoadMore, so the next cycle adds the invalid title
                    // again.
                    if (mFooterPage == 1){
                        mAdapter.addData(new ShoppingCartBean.Content(-1, ""));
                        isInvalidCartLoadMore = false;
                    }
                    mAdapter.addData(myfootprintModel.getContent());
                }else {
                    // An empty footprint page tells the list there is nothing more to load, which
                    // ends load-more until the next refresh resets paging.
                    mRecyclerView.loadMoreFinish(false, false);
                }
            }

            @Override
            public void getfootprintDingchuangsSuccess(MyFootprintSuperModel myfootprintModel) {

            }

            @Override
            public void getfootprintNewsSuccess(MyFootprintSuperModel myfootprintModel) {

            }

            @Override
            public void getfootprintStoresSuccess(MyFootprintSuperModel myfootprintModel) {

            }

            @Override
            public void getfootprintZhibosSuccess(MyFootprintSuperModel myfootprintModel) {

            }

            @Override
            public void getfootprintFail(String msg) {
                myLoadingDialog.closeDialog();
                // Shows the failure in the load-more footer, where the list offers a retry through
                // the same load-more listener.
                mRecyclerView.loadMoreError(0, msg);
            }
        });

        modityShopcarSinglePresenter = new ModityShopcarSinglePresenter(new ModityShopcarSingleView() {
            @Override
            public void modityShopcarSingleSuccess(BaseModel baseModel) {


                // The server reply carries no quantity, so the value the request stored with
                // setWhat1 is written into the row. Then only that row is redrawn, and the title
                // and totals are recomputed.
                MultiItemEntity multiItemEntity = mAdapter.getItem(mEditNumberPosition);
                if (multiItemEntity != null) {
                    ((ShoppingCartBean.DataList) multiItemEntity).setDigit(modityShopcarSinglePresenter.getWhat1());
                }
                myLoadingDialog.closeDialog();
                mAdapter.notifyItemChanged(mEditNumberPosition);
                refreshTitle();
                doNumberChange();
            }



            @Override
            public void modityShopcarSingleFail(String msg) {
                myLoadingDialog.closeDialog();
                if (msg.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireActivity(), true));
                    return;
                }
                ToastUtil.showToastError(msg);
            }
        });

        mGoodsCollectPresenter = new GoodsCollectPresenter(new GoodsCollectView() {
            @Override
            public void onSuccess(BaseModel collectEntity) {
                ToastUtil.showToast("收藏成功!");
            }



            @Override
            public void onFailure(String msg) {
                if (msg.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireActivity(), true));
                } else {
                    ToastUtil.showToastError(msg);
                }
            }
        });
        // Goods-details reply for a specification change. It drops sale types without any
        // multi-specification entries, then opens the specification picker for the first sale type
        // whose saleType is 1.
        mGetNewGoodsDetailsByGoodsIDPresenter = new GetNewGoodsDetailsByGoodsIDPresenter(new GetNewGoodsDetailsByGoodsIDView() {
            @Override
            public void onSuccess(CommodityContentGroupModel commodityContentGroupModel) {
                myLoadingDialog.closeDialog();
                List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> goodsSaleTypeList = commodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList();
                Iterator<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> goodsSaleTypeBeans = goodsSaleTypeList.iterator();
                while (goodsSaleTypeBeans.hasNext()) {
                    CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean = goodsSaleTypeBeans.next();
                    // Removal goes through the iterator, so the list is pruned in place while it
                    // is walked and the later loop sees only sale types with specifications.
                    if (goodsSaleTypeBean.getMultiSpecification() == null || goodsSaleTypeBean.getMultiSpecification().size() == 0) {
                        goodsSaleTypeBeans.remove();
                    }
                }

                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : goodsSaleTypeList) {
                    if (goodsSaleTypeBean.getSaleType() == 1){
                        // Stores the row's current specification and count, keyed by the goods
                        // ids, in the local Room database on the io scheduler. The result is
                        // ignored, and the picker opens without waiting for it.
                        AppDatabase.getInstance(requireContext()).goodsSelectionRecordDao().add(new SpecificationSelectionRecord(
                                commodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID(),
                                goodsSaleTypeBean.getGoodsID(),
                                mPreSpecificationId,
                                mSelectCount
                        )).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                        
                        final SelectSpecificationDialogFragment fragment = SelectSpecificationDialogFragment.newInstance(commodityContentGroupModel, true);
                        // Confirming in the picker sends the new specification and count for the
                        // cart row captured in mModifyKeyID. The success handler of that presenter
                        // posts the cart-change event that reloads the list.
                        fragment.setModifySpecificationCallbacks((specificationId, count) -> {
                            fragment.dismiss();
                            myLoadingDialog.showDialog();
                            mModifyShoppingCartSpecificationPresenter.modifyShoppingCartSpecification(mModifyKeyID, specificationId, count);
                        });
                        fragment.show(getChildFragmentManager(),"SelectSpecificationDialogFragment");
                        // Returning here keeps the error toast below for the case where no sale
                        // type with saleType 1 survived the pruning.
                        return;
                    }
                }

                ToastUtil.showToastError("商品信息错误");
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                if (msg.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireActivity(), true));
                } else {
                    ToastUtil.showToastError(msg);
                }
            }
        });

        mModifyShoppingCartSpecificationPresenter = new ModifyShoppingCartSpecificationPresenter(new ModifyShoppingCartSpecificationView() {

            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                if (msg.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireActivity(), true));
                } else {
                    ToastUtil.showToastError(msg);
                }
            }
        });

        // Moving to favorites posts the same cart-change event as a delete, because moved goods
        // leave the cart and the list must be reloaded.
        mMoveToFavoritesPresenter = new MoveToFavoritesPresenter(new MoveToFavoritesView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("选中的商品已移入收藏夹");
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                if (msg.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireActivity(), true));
                } else {
                    ToastUtil.showToastError(msg);
                }
            }
        });

    }

    /**
     * Totals the checked valid goods that appear before the first footprint row and hands them to
     * onCountChange. For example, checked rows of 2 × 12.5 and 1 × 3.0 give num 3 and money 28.0.
     */
    public void doNumberChange(){
        int num = 0;
        double money = 0;

        for (MultiItemEntity entity : mAdapter.getData()) {
            if (entity.getItemType() == 2) {
                break;
            }
            if (entity.getItemType() == 1) {
                // Only rows with local click 1 and state 1 count, so unchecked rows and rows in
                // other states add nothing to the count or the money.
                if (((ShoppingCartBean.DataList) entity).getLocalIsClick() == 1 && ((ShoppingCartBean.DataList) entity).getState() == 1) {
                    num += ((ShoppingCartBean.DataList) entity).digit;
                    money += ((ShoppingCartBean.DataList) entity).getDiscountPrice() * ((ShoppingCartBean.DataList) entity).getDigit();
                }
            }
        }
        onCountChange(num,money);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: the views must be bound before the presenters, whose callbacks touch
        // them. The loading dialog must exist before any callback closes it. The presenters must
        // exist before initView, which can start the first cart load.
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        initViews(view);
        EventBus.getDefault().register(this);
        myLoadingDialog = new MyLoadingDialog(requireActivity(), true, true);
        initPresenters();
        initView(view);
        return view;
    }
    
    /**
     * 把购物车的bean转化成RecyclerView可以识别的数据
     * @param shoppingCartBean
     */
    private void convertShoppingCartBeanToList(ShoppingCartBean shoppingCartBean){
        // Flattens the server groups into the shared list. For example, groups of 2 and 1 goods
        // become [G1, a, b, G2, c], with parent positions 0 for a and b and 3 for c, and a size of
        // 5.
        mShoppingCartModelList.clear();

        for (int i = 0;i < shoppingCartBean.getContent().size(); i++){
            mShoppingCartModelList.add(shoppingCartBean.getContent().get(i));
            List<ShoppingCartBean.DataList> dataListsList = shoppingCartBean.getContent().get(i).getDataList();
            for (ShoppingCartBean.DataList shoppingCartItemModel : dataListsList) {
                shoppingCartItemModel.setLocalParentPosition(mShoppingCartModelList.size() - 1);
            }
            mShoppingCartModelList.addAll(dataListsList);
            // Each group's own child list is emptied after copying, so every item lives only in
            // the flat list until convertListToShoppingCartBean rebuilds the groups.
            dataListsList.clear();
        }

        mShoppingCartSize = mShoppingCartModelList.size();
    }
    /**
     * 把RecyclerView可以识别的数据转化成购物车的bean
     */
    private ShoppingCartBean convertListToShoppingCartBean(){
        // Rebuilds grouped cart data from the flat list for the order screen, taking every item
        // under each valid header whether checked or not. For example, [H, a, b, H2, c, invalid
        // title, x] gives groups {a, b} and {c}.
        List<ShoppingCartBean.Content> contentList = new ArrayList<>();
        List<ShoppingCartBean.DataList> dataListsList = new ArrayList<>();
        for (int i = 0; i < mShoppingCartModelList.size(); i++) {
            if (mShoppingCartModelList.get(i) instanceof ShoppingCartBean.Content){
                // Headers with local tag -2 are skipped. The check reads the adapter data at the
                // same index, so it relies on both lists holding the same order.
                if (mAdapter.getData().get(i).getItemType() == 0 && ((ShoppingCartBean.Content)mAdapter.getData().get(i)).getLocalTag() == -2){
                    continue;
                }
                if (((ShoppingCartBean.Content) mShoppingCartModelList.get(i)).getLocalTag() == 0) {
                    contentList.add(((ShoppingCartBean.Content) mShoppingCartModelList.get(i)));
                    // The header's child list is cleared before refilling, so calling this twice
                    // does not duplicate goods.
                    contentList.get(contentList.size() - 1).getDataList().clear();
                    for (int j = i + 1; j < mShoppingCartModelList.size(); j++) {
                        if (mShoppingCartModelList.get(j) instanceof ShoppingCartBean.DataList) {
                            dataListsList.add(((ShoppingCartBean.DataList) mShoppingCartModelList.get(j)));
                        } else {
                            break;
                        }
                    }
                    contentList.get(contentList.size() - 1).getDataList().addAll(dataListsList);
                    dataListsList.clear();
                } else {
                    // The first header whose tag is not 0 ends the valid section, so invalid and
                    // footprint entries after it are never sent to checkout.
                    break;
                }
            }
        }
        ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
        shoppingCartBean.setContent(contentList);
        return shoppingCartBean;
    }

    /**
     * The counter always advances first, but a fresh load resets it to 1 and asks for page 1. For
     * example, a fresh call sets it to 1 and requests page 1, and each load-more after that
     * requests 2, then 3.
     */
    private void getFooterPrint(boolean isloadmore) {
        mFooterPage++;
        int page = 1;
        if (!isloadmore) {
            mFooterPage = page;
        } else {
            page = mFooterPage;
        }
        // Footprint goods are requested 15 per page.
        mFootprintPresenter.getGoods(15, page);
    }


    @Subscribe
    public void notifyEvent(FirstEvent mFirstEvent) {
        try {
            // A cart-change event from any of the presenters reloads the cart with paging reset,
            // but only while logged in.
            if (mFirstEvent.getMsg().equals("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION")) {
                // 如果是登陆状态更新购物车数量
                if (FengSettings.isLogin()) {
                    mIsGetInvalidCartFinish = false;
                    isInvalidCartLoadMore = false;
                    mInvalidCartPage = 1;
                    mFooterPage = 0;
                    getShoppingCartData();
                }
            }
            // A login or password change refreshes the login-dependent views and reloads the cart
            // whether or not the user is now logged in.
            if(mFirstEvent.getmMsg().equals(LoginV2Activity.LOGIN_STATUS) || mFirstEvent.getmMsg().equals("on_password_chaned")){
                initLogin();
                getShoppingCartData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLogin(){
        // The edit button needs both a login and a non-empty cart. The settlement bar and the
        // header button label follow the cart size and the login state.
        mTemplateBlurTitle.getBinding().textViewMore.setVisibility(FengSettings.isLogin() && mShoppingCartSize > 0 ? View.VISIBLE : View.GONE);
        mSettlementStatusLinearLayout.setVisibility(mShoppingCartSize == 0 ? View.GONE : View.VISIBLE);
        mHeaderViewLogin.setText(FengSettings.isLogin() ? "去购物" : "去登录");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Running animators are cancelled, because their listeners would otherwise touch the
        // back-to-top button after the view is gone.
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
        // Pairs with the register call in onCreateView, so each created view holds exactly one
        // EventBus subscription.
        EventBus.getDefault().unregister(this);
        mAdapter = null;

        // The presenters are detached here so replies arriving after the view is destroyed are not
        // delivered to it.
        shopcarDeletePresenter.detachPresenter();
        mShoppingCartPresenter.detachPresenter();
        modityShopcarSinglePresenter.detachPresenter();
        mGetNewGoodsDetailsByGoodsIDPresenter.detachPresenter();
        mModifyShoppingCartSpecificationPresenter.detachPresenter();
        mGoodsCollectPresenter.detachPresenter();
        mGetInvalidMyCartPresenter.detachPresenter();
        mMoveToFavoritesPresenter.detachPresenter();
        mFootprintPresenter.detachPresenter();
    }

    private void initView(View view) {

        mTemplateBlurTitle.setCanBack(mNeedBackButton);

        // Starts with no data; rows arrive through setNewData after the first cart load.
        mAdapter = new ShoppingCartMergeAdapter(null);
        mAdapter.setCallbacks(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Two columns, used by the footprint goods; the decoration below pads them according to
        // their column.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecyclerView.useDefaultLoadMore();
        // While logged in and the invalid section is unfinished, load-more fetches the next
        // invalid page. Otherwise it fetches footprints, starting at page 1 when none were loaded
        // in this cycle.
        mRecyclerView.setLoadMoreListener(() -> {
            if (FengSettings.isLogin() && !mIsGetInvalidCartFinish) {
                mGetInvalidMyCartPresenter.getInvalidMyCart(mInvalidCartPage);
            } else {
                if (mFooterPage == 0){
                    getFooterPrint(false);
                }else {
                    getFooterPrint(true);
                }
            }
        });
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.Adapter adapter = parent.getAdapter();
                // Returns early when the list has no adapter, leaving the default offsets.
                if (adapter == null || requireContext() == null) {
                    return;
                }
                final int type = adapter.getItemViewType(parent.getChildAdapterPosition(view));
                // Footprint rows get a grey background and padding by column: the left column gets
                // 10 dp on its outer left and 2 dp on the right, the right column the mirror, so
                // the two columns sit evenly.
                if (type == 2) {
                    view.setBackgroundColor(requireContext().getResources().getColor(R.color.grey_v2));
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = layoutParams.getSpanIndex();
                    if (spanIndex == 0) {
                        view.setPadding(ScreenUtils.dpToPx(requireContext(), 10), ScreenUtils.dpToPx(requireContext(), 2), ScreenUtils.dpToPx(requireContext(), 2), ScreenUtils.dpToPx(requireContext(), 3));
                    } else {
                        view.setPadding(ScreenUtils.dpToPx(requireContext(), 2), ScreenUtils.dpToPx(requireContext(), 2), ScreenUtils.dpToPx(requireContext(), 10), ScreenUtils.dpToPx(requireContext(), 2));
                    }
                }
            }
        });
        // A zero change duration makes notifyItemChanged redraw a quantity row at once instead of
        // cross-fading it.
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setChangeDuration(0);
        }

        // 初始化HeaderView,当没有登陆状态的时候
        mHeaderView = LayoutInflater.from(requireContext()).inflate(R.layout.shop_car_header, (ViewGroup) view.findViewById(android.R.id.content), false);
        mHeaderViewContent = mHeaderView.findViewById(R.id.llayout_parent_content);
        mHeaderViewTip = mHeaderView.findViewById(R.id.text_view_tip);
        mHeaderViewLogin = mHeaderView.findViewById(R.id.text_view_login);
        mHeaderViewLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FengSettings.isLogin()){
                    // When logged in, the header button scrolls the list so its vertical offset
                    // becomes the screen width in pixels; when logged out, it opens the login
                    // screen.
                    mRecyclerView.smoothScrollBy(0, ScreenUtils.getWidth(requireContext()) - mRecyclerView.computeVerticalScrollOffset());
                }else {
                    startActivity(LoginV2Activity.newIntent(requireActivity(),true));
                }
            }
        });
        // Header visibility and text are set before the header is attached, so it appears in the
        // right state on first layout.
        initLogin();
        mRecyclerView.addHeaderView(mHeaderView);

        // 设置Recyclerview滑动了一段距离显示回到顶部按钮
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button shows once the list has scrolled more than one screen
                // height and hides again below that.
                int scrollOffset = mRecyclerView.computeVerticalScrollOffset();
                int height = ScreenUtils.getHeight(requireContext());
                if (scrollOffset > height) {
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }
                        // Starts only if the button is still moved down, so repeated scroll events
                        // do not restart a finished show animation.
                        if (mFloatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), 0)
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 1)
                                    .duration(500)
                                    .accelerate()
                                    .onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
                                            mFloatActionButtonBackTop.setElevation(6.0f);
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
                        // 直接判断回到顶部浮动按钮有没有动画完成，如果已经完成才能再次进行动画
                        if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(98)) {
                            mDownAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(98))
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 0)
                                    .duration(500)
                                    .decelerate()
                                    .onStart(new AnimationListener.Start() {
                                        @Override
                                        public void onStart() {
                                            mFloatActionButtonBackTop.setElevation(0);
                                        }
                                    })
                                    .onStop(new AnimationListener.Stop() {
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

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Guards against a refresh arriving after the layout reference is gone.
                if (mRefreshLayout == null) {
                    return;
                }
                // Pull-to-refresh starts a whole new cycle: the invalid section from page 1 and
                // footprints from none.
                mIsGetInvalidCartFinish = false;
                isInvalidCartLoadMore = false;
                mInvalidCartPage = 1;
                mFooterPage = 0;
                getShoppingCartData();
            }
        });
        mFloatActionButtonBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTop();
            }
        });

        initOnClickListener();
        // The back-button variant loads here, after the adapter and listeners exist, because it
        // skipped the load in initData.
        if (mNeedBackButton){
            getShoppingCartData();
        }

    }
    private void backTop(){
        // Posting defers the jump until pending layout passes have run; it jumps without
        // animation.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(0);
            }
        });
    }

    private void initOnClickListener() {
        mTemplateBlurTitle.getBinding().imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        mTemplateBlurTitle.getBinding().textViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode puts back the cart list and turns refresh and load-more on
                // again. Footprint goods start again from page 1 once no invalid page is left.
                if (isEditStatus) {

                    isEditStatus = false;
                    mTemplateBlurTitle.setMoreText("编辑");
                    mRefreshLayout.setEnableRefresh(true);
                    mRecyclerView.useDefaultLoadMore();
                    mRecyclerView.setAutoLoadMore(true);
                    mEditStatusRelativeLayout.setVisibility(View.GONE);
                    mButtonSettlement.setEnabled(true);
                    mButtonSettlement.setTextColor(getResources().getColor(R.color.white));
                    mAdapter.setNewData(mShoppingCartModelList);
                    mAdapter.checkCount();
                    if (!FengSettings.isLogin() || mIsGetInvalidCartFinish) {
                        getFooterPrint(false);
                    }
                    return;
                } else {
                    // Entering edit mode needs at least one entry in the cart list; otherwise a
                    // toast is shown and nothing changes.
                    if (mShoppingCartModelList.size() == 0) {
                        ToastUtil.showToast("购物车中没有商品");
                        return;
                    }
                    isEditStatus = true;
                    mTemplateBlurTitle.setMoreText("完成");
                    mEditStatusRelativeLayout.setVisibility(View.VISIBLE);
                    mButtonSettlement.setEnabled(false);
                    mButtonSettlement.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    // Refresh and load-more are switched off while editing, so no new pages can be
                    // appended to the rows being selected.
                    mRefreshLayout.setEnableRefresh(false);
                    mRecyclerView.setAutoLoadMore(false);
                    mRecyclerView.setLoadMoreView(null);
                    // 清理足迹标题条目和足迹条目

                    boolean needNotifyDataSetChange = false;
                    // Removes every footprint row and the header with local tag -1 from the
                    // adapter's data, so edit mode shows only cart and invalid goods.
                    Iterator<MultiItemEntity> mItr = mAdapter.getData().iterator();
                    while (mItr.hasNext()) {
                        MultiItemEntity entity = mItr.next();
                        if (entity.getItemType() == 2
                                || (entity.getItemType() == 0 && ((ShoppingCartBean.Content) entity).getLocalTag() == -1)) {
                            mItr.remove();
                            if (!needNotifyDataSetChange) {
                                needNotifyDataSetChange = true;
                            }
                        }
                    }

                    // The adapter is redrawn only when something was removed.
                    if (needNotifyDataSetChange) {
                        mAdapter.notifyDataSetChanged();
                        mAdapter.checkCount();
                    }

                }
            }
        });
        mSettlementSelectAllLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Select-all covers rows up to the first footprint row and skips headers tagged
                // -2. In browse mode it stops at the first header that is not tag 0, so invalid
                // goods stay unselected; in edit mode it selects them too.
                if (isSelectAll == 0) {
                    if (mShoppingCartModelList.size() > 0) {
                        for (MultiItemEntity entity : mAdapter.getData()) {
                            if (entity.getItemType() == 2) {
                                break;
                            }
                            if (entity instanceof ShoppingCartBean.Content){
                                if (entity.getItemType() == 0
                                        && ((ShoppingCartBean.Content) entity).getLocalTag() == -2) {
                                    continue;
                                }
                                if (isEditStatus){//如果是编辑模式
                                    ((ShoppingCartBean.Content) entity).setLocalIsClick(1);
                                }else {//如果是浏览模式，请找出来有效的header
                                    if (((ShoppingCartBean.Content)entity).getLocalTag() == 0){
                                        ((ShoppingCartBean.Content) entity).setLocalIsClick(1);
                                    }else {
                                        break;
                                    }
                                }
                            }
                            if (entity instanceof ShoppingCartBean.DataList){
                                ((ShoppingCartBean.DataList) entity).setLocalIsClick(1);
                            }
                        }
                    }
                    // The adapter's checkCount runs after the flags change and before the redraw
                    // at the end.
                    mAdapter.checkCount();
                    if (!isEditStatus){
                        int lastVisibleItemPosition = -1;
                        // Scrolling applies only when the layout manager is a GridLayoutManager
                        // whose last visible row is a footprint row. It then posts a smooth scroll
                        // to just above the first header that is neither tag 0 nor tag -2, when
                        // that header is past index 1.
                        if(mRecyclerView.getLayoutManager() instanceof GridLayoutManager){
                            GridLayoutManager layoutManager = ((GridLayoutManager) mRecyclerView.getLayoutManager());
                            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                            if (lastVisibleItemPosition > 0 && lastVisibleItemPosition < mAdapter.getData().size()){
                                if (mAdapter.getData().get(lastVisibleItemPosition).getItemType() == 2){
                                    for (int i=0;i<mAdapter.getData().size();i++){
                                        if ((mAdapter.getData().get(i).getItemType() == 0
                                                && ((ShoppingCartBean.Content)mAdapter.getData().get(i)).getLocalTag() == -2)
                                                || mAdapter.getData().get(i).getItemType() != 0
                                                || ((ShoppingCartBean.Content)mAdapter.getData().get(i)).getLocalTag() == 0){
                                            continue;
                                        }
                                        if (i > 1){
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
                    }
                } else if (isSelectAll == 1) {
                    // Clearing covers both valid and invalid rows up to the first footprint row,
                    // whatever the mode.
                    if (mShoppingCartModelList.size() > 0) {
                        for (MultiItemEntity entity : mAdapter.getData()) {
                            if (entity.getItemType() == 2) {
                                break;
                            }
                            if (entity instanceof ShoppingCartBean.Content) {
                                ((ShoppingCartBean.Content) entity).setLocalIsClick(0);
                            }
                            if (entity instanceof ShoppingCartBean.DataList) {
                                ((ShoppingCartBean.DataList) entity).setLocalIsClick(0);
                            }
                        }
                    }
                    mAdapter.checkCount();
                }
                // Every row is redrawn, because any number of rows may have changed state.
                mAdapter.notifyDataSetChanged();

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
                // Collect and delete share one flow; the flag only changes the dialog text and the
                // presenter called.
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
            public void onClick(View view) {
                // Checkout needs at least one checked item and receives every item of the valid
                // groups rebuilt by convertListToShoppingCartBean.
                if (getSelectedKeyIds().size() > 0) {
                    startActivity(OrderConfirmCartActivity.newIntent(requireContext(), convertListToShoppingCartBean()));
                } else {
                    ToastUtil.showToast("请选择你要购买的商品");
                }
            }
        });
    }
    /**
     * Sends the checked keys as one comma-joined string after a confirmation dialog. For example,
     * keys 12 and 34 print as "[12, 34]", and the regex strips brackets and spaces to give
     * "12,34".
     */
    private void deleteShoppingCart(boolean collect){
        List<String> mKeyIDS = getSelectedKeyIds();
        if (mKeyIDS.size() > 0) {
            if (collect) {
                new MaterialDialog.Builder(requireContext()).autoDismiss(true)
                        .content("确认将商品加入收藏夹吗？")
                        .positiveText("加入收藏夹")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                myLoadingDialog.showDialog();
                                mMoveToFavoritesPresenter.moveToFavorites(Arrays.toString(mKeyIDS.toArray()).replaceAll("[\\[\\]\\s]", ""));
                            }
                        }).show();
            } else {
                new MaterialDialog.Builder(requireContext()).autoDismiss(true)
                        .content("确认将商品删除吗？")
                        .positiveText("删除商品")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                myLoadingDialog.showDialog();
                                // Delete also sends the logged-in user's id from FengViewModel
                                // along with the joined keys.
                                shopcarDeletePresenter.deleteCommodity(FengViewModel.getUserBean().getUserID(), Arrays.toString(mKeyIDS.toArray()).replaceAll("[\\[\\]\\s]", ""));
                            }
                        }).show();
            }
        } else {
            if (collect) {
                ToastUtil.showToast("请选择你要收藏的商品");
            } else {
                ToastUtil.showToast("请选择你要删除的商品");
            }
        }
    }

    /**
     * Collects keys of checked items from the cart list, in list order, with no check of state, as
     * strings ready for joining.
     */
    private List<String> getSelectedKeyIds() {
        List<String> mKeyIDS = new ArrayList<>();
        for (int i = 0; i < mShoppingCartModelList.size(); i++) {
            if (mShoppingCartModelList.get(i) instanceof ShoppingCartBean.DataList && ((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getLocalIsClick() == 1) {
                mKeyIDS.add("" + ((ShoppingCartBean.DataList) mShoppingCartModelList.get(i)).getKeyID());
            }
        }
        return mKeyIDS;
    }

    private void getShoppingCartData(){
        mShoppingCartPresenter.getShoppingCart();
    }


    @Override
    public void onClickIncrease(int position, int keyID, int number) {
        // Adapter positions include the header view, so the header count is subtracted; with one
        // header, position 4 is data index 3. Rows that are group headers are ignored.
        if (mAdapter.getData().size() >= position - mRecyclerView.getHeaderCount() && !(mAdapter.getData().get(position - mRecyclerView.getHeaderCount()) instanceof ShoppingCartBean.Content)) {
            mEditNumberPosition = position - mRecyclerView.getHeaderCount();
            myLoadingDialog.showDialog();
            // The requested quantity is stored on the presenter, so the success callback can write
            // it into the row.
            modityShopcarSinglePresenter.setWhat1(number);
            modityShopcarSinglePresenter.modityShopcarSingle(keyID, number);
        }
    }

    @Override
    public void onClickReduce(int position, int keyID, int num) {
        if (mAdapter.getData().size() >= position - mRecyclerView.getHeaderCount() && !(mAdapter.getData().get(position - mRecyclerView.getHeaderCount()) instanceof ShoppingCartBean.Content)) {
            mEditNumberPosition = position - mRecyclerView.getHeaderCount();
            myLoadingDialog.showDialog();
            modityShopcarSinglePresenter.setWhat1(num);
            modityShopcarSinglePresenter.modityShopcarSingle(keyID, num);
        }
    }

    @Override
    public void onEditedNumber(int position,int keyID) {
        if (mAdapter.getData().size() >= position - mRecyclerView.getHeaderCount() && !(mAdapter.getData().get(position - mRecyclerView.getHeaderCount()) instanceof ShoppingCartBean.Content)) {
            // A stock of zero stops the edit with a sold-out toast instead of opening the dialog.
            int maxCount = ((ShoppingCartBean.DataList) mShoppingCartModelList.get(position - mRecyclerView.getHeaderCount())).getGoodsStock();
            if (maxCount == 0) {
                ToastUtil.showToast("该规格已售罄");
                return;
            }
            // The dialog is bounded by the item's minimum order quantity and its stock, and it
            // starts at the current quantity.
            modityShopcarNumDialogFragment = new ModityShopcarNumDialogFragment(((ShoppingCartBean.DataList) mShoppingCartModelList.get(position - mRecyclerView.getHeaderCount())).getMinOrderDigit(),
                    maxCount, ((ShoppingCartBean.DataList) mShoppingCartModelList.get(position - mRecyclerView.getHeaderCount())).getDigit());
            modityShopcarNumDialogFragment.setDialogClickLisenter(number -> {
                // Only positive quantities are sent; the dialog is dismissed and released after
                // the request starts.
                if (number > 0) {
                    mEditNumberPosition = position - mRecyclerView.getHeaderCount();
                    myLoadingDialog.showDialog();
                    modityShopcarSinglePresenter.setWhat1(number);
                    modityShopcarSinglePresenter.modityShopcarSingle(keyID, number);
                    modityShopcarNumDialogFragment.dismiss();
                    modityShopcarNumDialogFragment = null;
                }
            });
            // Every dismissal shows the loading dialog and closes it 200 ms later through the
            // handler, if the dialog still exists.
            modityShopcarNumDialogFragment.setDialogDismissLisenter(() -> {
                myLoadingDialog.showDialog();
                mHandler.postDelayed(() -> {
                    if (myLoadingDialog != null) {
                        myLoadingDialog.closeDialog();
                    }
                }, 200);
            });
            modityShopcarNumDialogFragment.show(getChildFragmentManager(), "modityShopcarNumDialogFragment");
        }
    }


    @Override
    public boolean getEditState() {
        return isEditStatus;
    }

    @Override
    public void onEditSpecification(int keyID, int goodsID, int preSpecificationId, int selectCount) {
        // The loading dialog stays open until the goods-details reply arrives, and the captured
        // values are read by that reply's handler.
        myLoadingDialog.showDialog();
        mModifyKeyID = keyID;
        mPreSpecificationId = preSpecificationId;
        mSelectCount = selectCount;

        mGetNewGoodsDetailsByGoodsIDPresenter.getNewGoodsDetailsByGoodsID(goodsID);
    }

    @Override
    public void onCountChange(final int number,double money) {
        // Walks headers up to the first footprint row, skipping tag -2. Select-all shows checked
        // only if at least one entry was seen and no counted header is unchecked. In browse mode
        // only tag 0 headers are counted; in edit mode every header is.
        boolean isAllsettlement = true;
        boolean isHasSettlement = false;
        for (MultiItemEntity entity : mAdapter.getData()) {
            if (entity.getItemType() == 2) {
                break;
            }
            if (entity.getItemType() == 0
                    && ((ShoppingCartBean.Content) entity).getLocalTag() == -2) {
                continue;
            }
            if (entity.getItemType() == 0) {
                if (isEditStatus){ // 编辑模式
                    if (((ShoppingCartBean.Content) entity).getLocalIsClick() == 0) {
                        isAllsettlement = false;
                        isHasSettlement = true;
                        break;
                    }
                }else {
                    if (((ShoppingCartBean.Content) entity).getLocalTag() == 0){ // 非编辑模式只看有效的header
                        if (((ShoppingCartBean.Content) entity).getLocalIsClick() == 0) {
                            isAllsettlement = false;
                            isHasSettlement = true;
                            break;
                        }
                    }
                }
            }
            // Marks that at least one entry was seen, so an empty list never shows select-all as
            // checked.
            isHasSettlement = true;
        }
        if (isAllsettlement && isHasSettlement) {
            setSelectAllView();
        } else {
            setUnSelectAllView();
        }

        // The money value is formatted through the rmb string resource, so its format string sets
        // the decimals shown.
        mTotalMoneyTextView.setText(String.format(getString(R.string.rmb), money));
    }
    private void setSelectAllView(){
        // isSelectAll mirrors the icon, so the next tap on the select-all row toggles the opposite
        // way.
        isSelectAll = 1;
        Glide.with(requireContext()).load(R.drawable.selecte).into(mSettlementSelectAllImageView);
        mSettlementSelectAllImageView.setColorFilter(getResources().getColor(R.color.green_v1));
    }
    private void setUnSelectAllView(){
        isSelectAll = 0;
        Glide.with(requireContext()).load(R.drawable.selecte_un).into(mSettlementSelectAllImageView);
        mSettlementSelectAllImageView.setColorFilter(getResources().getColor(R.color.grey_v4));
    }

    private void refreshTitle(){
        // The title counts valid item rows, while the host callback gets the summed quantities.
        // For example, valid rows with quantities 2 and 3 give a title count of 2 and a callback
        // value of 5.
        mTemplateBlurTitle.setTitleText("购物车("+getGoodsCount()+")");
        if (mCallbacks != null){
            mCallbacks.onShoppingCartNumberRefresh(getGoodsNumber());
        }
        initLogin();
    }
    private int getGoodsNumber(){
        int number = 0;
        // Sums quantities of state-1 items and stops at the first item in another state, so items
        // after the valid groups are not counted.
        for (int i = 0 ;i<mShoppingCartModelList.size();i++){
            if (mShoppingCartModelList.get(i) instanceof ShoppingCartBean.DataList){
                if (((ShoppingCartBean.DataList)mShoppingCartModelList.get(i)).getState() == 1){
                    number += ((ShoppingCartBean.DataList)mShoppingCartModelList.get(i)).getDigit();
                }else {
                    break;
                }
            }
        }
        return number;
    }
    private int getGoodsCount(){
        int count = 0;
        // Counts state-1 item rows in the same way, stopping at the first item in another state.
        for (int i = 0 ;i<mShoppingCartModelList.size();i++){
            if (mShoppingCartModelList.get(i) instanceof ShoppingCartBean.DataList){
                if (((ShoppingCartBean.DataList)mShoppingCartModelList.get(i)).getState() == 1){
                    count += 1;
                }else {
                    break;
                }
            }
        }
        return count;
    }


    public Callbacks getCallbacks() {
        return mCallbacks;
    }

    /**
     * The host sets this to receive the goods total after each cart load and each quantity change,
     * and 0 after a failed load.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Binds every view field at once; it must run before anything reads these fields.
     */
    private void initViews(View view) {
        mTextViewCollect = view.findViewById(R.id.text_view_collect);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mEditDeleteTextView = view.findViewById(R.id.text_view_edit_delete);
        mEditStatusRelativeLayout = view.findViewById(R.id.Relative_layout_edit_status);
        mSettlementSelectAllImageView = view.findViewById(R.id.image_view_settlement_select_all);
        mSettlementSelectAllLinearLayout = view.findViewById(R.id.linear_layout_settlement_select_all);
        mTotalMoneyTextView = view.findViewById(R.id.text_view_total_money);
        mButtonSettlement = view.findViewById(R.id.button_settlement);
        mSettlementStatusLinearLayout = view.findViewById(R.id.relative_layout_settlement_status);
        mTextViewLightningClear = view.findViewById(R.id.text_view_lightning_clear);
        mTemplateBlurTitle = view.findViewById(R.id.template_blur_title);
        mFloatActionButtonBackTop = view.findViewById(R.id.float_action_button_back_top);
    }

    /**
     * Implemented by the host screen to show the cart's goods total, for example in a tab badge.
     */
    public interface Callbacks{
        void onShoppingCartNumberRefresh(int number);
    }
}
