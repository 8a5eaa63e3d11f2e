/*
 * Shows the signed-in user's cart, grouped by merchant, in an XRecyclerView with an empty-cart
 * header and a footer. ShoppingCartPresenter loads the cart, the reply replaces datasList and goes
 * to ShoppingCarAdapter, and the adapter calls back here for quantity, selection, specification
 * and navigation actions. Each change is sent to its own presenter; the fragment first records the
 * target group, item or cart key in fields so the success handler knows what to update, and the
 * handlers close the shared loading dialog. A title button switches between the checkout bar and
 * an edit bar that deletes selected items. EventBus events trigger reloads here and drive a
 * separate favourites list, and the host gets the cart quantity through Callbacks.
 */
package com.alrezo.ui.main.shopcar;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.adapter.ShoppingCarAdapter;
import com.alrezo.tornado.contract.GetNewGoodsDetailsByGoodsIDView;
import com.alrezo.tornado.contract.GoodsCollectView;
import com.alrezo.tornado.contract.ModifyShoppingCartSpecificationView;
import com.alrezo.tornado.contract.ModityShopcarSingleView;
import com.alrezo.tornado.contract.ShopcarDeleteView;
import com.alrezo.tornado.contract.ShoppingCartView;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsByGoodsIDPresenter;
import com.alrezo.tornado.presenter.GoodsCollectPresenter;
import com.alrezo.tornado.presenter.ModifyShoppingCartSpecificationPresenter;
import com.alrezo.tornado.presenter.ModityShopcarSinglePresenter;
import com.alrezo.tornado.presenter.ShopcarDeletePresenter;
import com.alrezo.tornado.presenter.ShoppingCartPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.dialog.ModityShopcarNumDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.SelectSpecificationPopupSaleNow;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.StrBuilder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:购物车界面
 */
@Deprecated
public class ShoppingCartFragment extends BaseFragment implements ShoppingCarAdapter.Callbacks, XRecyclerView.LoadingListener {

    /**
     * Argument key written by newInstance and read in onCreate to decide whether the back button
     * is shown.
     */
    private static final String NEED_BACK_BUTTON = "need_back_button";

    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title_center)
    TextView mTitleCenter;

    private ShoppingCarAdapter mAdapter;
    private View headerEmpetyTipView;
    private View footView;

    /**
     * Set only when the number dialog is confirmed, so the quantity success handler writes
     * mCurrentNum instead of adding or subtracting one; the handler clears it again.
     */
    private boolean isClickEditNum;
    private LinearLayout headerView;

    @BindView(R.id.Relative_layout_edit_status)
    RelativeLayout mEditStatusRelativeLayout;//编辑状态view
    @BindView(R.id.image_view_settlement_select_all)
    ImageView mSettlementSelectAllImageView;//结算—全选图标
    @BindView(R.id.linear_layout_settlement_select_all)
    LinearLayout mSettlementSelectAllLinearLayout;//结算,全选View
    @BindView(R.id.text_view_edit_delete)
    TextView mEditDeleteTextView;//编辑状态-删除
    @BindView(R.id.relative_layout_settlement_status)
    RelativeLayout mSettlementStatusLinearLayout;//非编辑状态
    @BindView(R.id.count_number)
    TextView mCountNumber;
    @BindView(R.id.text_view_total_money)
    TextView mTotalMoneyTextView;

    /**
     * Mirrors the select-all icon; only setSelectAll and setUnSelectAll change it, and the
     * select-all click handler branches on it.
     */
    private int isSelectAll = 0;//0 未选中，1，选中
    private int mSelectCount;//选中内容数量
    private double total;//总数
    /**
     * True while the delete bar is shown; in this mode items with state 0 can be selected so they
     * can be deleted.
     */
    private boolean isEditStatus;
    /**
     * Replaced wholesale by each successful cart load. It starts empty so the size checks in the
     * click handlers work before the first response.
     */
    private List<ShoppingCartBean.Content> datasList = new ArrayList<>();
    private ShoppingCartBean mShopCarBean;
    private Unbinder unbinder;


    private ModityShopcarSinglePresenter modityShopcarSinglePresenter;//修改购物车内某一条数量
    private ShopcarDeletePresenter shopcarDeletePresenter;
    private ShoppingCartPresenter shopcarPresenter;
    private ModityShopcarNumDialogFragment modityShopcarNumDialogFragment;
    private MyLoadingDialog myLoadingDialog;
    private LinearLayoutManager linearLayoutManager;
    private GoodsCollectPresenter mGoodsCollectPresenter;
    private GetNewGoodsDetailsByGoodsIDPresenter mGetNewGoodsDetailsByGoodsIDPresenter;//获取商品详情
    private ModifyShoppingCartSpecificationPresenter mModifyShoppingCartSpecificationPresenter;//修改商品规格
    /**
     * Cart record key saved by onEditSpecification and sent later, when the user confirms a new
     * specification in the popup.
     */
    private int mModifyKeyID;//购物车记录的keyID
    private int mPreSpecificationId;
    /**
     * Group index of the entry whose quantity is being changed; set before the request and read in
     * the success handler together with mEditEditGroupItem.
     */
    private int mEditGroup;//记录编辑的是哪组的数据
    private boolean isRegetData;
    /**
     * Direction of the last plus or minus request: true adds one to the local quantity on success,
     * false subtracts one.
     */
    private boolean isAdd;
    /**
     * Comma-separated key IDs of the selected items, rebuilt from scratch on every
     * deleteShoppingCart call.
     */
    private String strDelKeyIDs = "";
    private int mEditEditGroupItem;
    private boolean mNeedBackButton;
    @BindView(R.id.text_view_collect)
    TextView textViewCollect;
    /**
     * Quantity chosen in the number dialog, kept until the modify request succeeds.
     */
    private int mCurrentNum;
    private Callbacks mCallbacks;

    /**
     * Lets the host show a badge: it receives the summed quantity of valid items after each
     * refresh, and 0 when the load fails.
     */
    public interface Callbacks {
        void onShoppingCartNumberRefresh(int number);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is undone in onDestroyView, so events only arrive while the view exists.
        EventBus.getDefault().register(this);

        // After a delete the whole cart is reloaded from the server rather than removing rows
        // locally; that reload also refreshes the title and the host count.
        shopcarDeletePresenter = new ShopcarDeletePresenter(new ShopcarDeleteView() {
            @Override
            public void deleteSuccess(String success) {
                myLoadingDialog.closeDialog();
                getShoppingCartData();
            }

            @Override
            public void deleteFail(String error) {
                myLoadingDialog.closeDialog();
                // An error message containing "无权访问" (no access) is treated as a lost session and
                // opens the login screen. The other presenters handle errors the same way.
                if (error.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(error);
                }
            }
        });

        //购物车数据
        shopcarPresenter = new ShoppingCartPresenter(new ShoppingCartView() {
            @Override
            public void onSuccess(ShoppingCartBean shopCarBean) {
                // Stops the pull-to-refresh indicator whether the load came from a pull or not.
                mRecyclerView.refreshComplete();
                mShopCarBean = shopCarBean;
                // mAdapter is nulled in onDestroyView, so a reply that arrives late only stores
                // the bean and skips all view updates.
                if (mAdapter != null) {
                    datasList = mShopCarBean.content;
                    // A non-empty cart shows the edit button and checkout bar, unless edit mode is
                    // active, in which case the current bars are left alone. An empty cart forces
                    // edit mode off and shows the empty-tip header.
                    if (datasList.size() > 0) {
                        if (!isEditStatus) {
                            mTitleRight.setVisibility(View.VISIBLE);
                            mEditStatusRelativeLayout.setVisibility(View.GONE);
                            mSettlementStatusLinearLayout.setVisibility(View.VISIBLE);
                            headerView.setVisibility(View.GONE);
                            footView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        isEditStatus = false;
                        mTitleRight.setText("编辑");
                        mTitleRight.setVisibility(View.GONE);
                        mEditStatusRelativeLayout.setVisibility(View.GONE);
                        mSettlementStatusLinearLayout.setVisibility(View.GONE);
                        headerView.setVisibility(View.VISIBLE);
                        footView.setVisibility(View.VISIBLE);
                    }
                    // The select-all icon is reset on every load, so the user has to select again
                    // after a refresh.
                    setUnSelectAll();
                    mAdapter.notifyDataChange(datasList);
                }
                // Closes the dialog even when the adapter is gone, so a dialog opened by lazyLoad
                // or a modify request is never left open.
                myLoadingDialog.closeDialog();
                refreshTitle();
            }

            @Override
            public void onFailure(String error) {

                myLoadingDialog.closeDialog();
                if (error.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(error);
                    // A failure that is not a login problem drops back to the empty-cart layout.
                    // datasList itself is kept, but the host is told the count is 0.
                    isEditStatus = false;
                    mTitleRight.setText("编辑");
                    mTitleRight.setVisibility(View.GONE);
                    mEditStatusRelativeLayout.setVisibility(View.GONE);
                    mSettlementStatusLinearLayout.setVisibility(View.GONE);
                    headerView.setVisibility(View.VISIBLE);
                    if (mAdapter != null) {
                        mAdapter.notifyDataChange(null);
                        ToastUtil.showToastError(error);
                    }
                    if (mCallbacks != null) {
                        mCallbacks.onShoppingCartNumberRefresh(0);
                    }
                }

            }
        });

        //修改某一条数量
        modityShopcarSinglePresenter = new ModityShopcarSinglePresenter(new ModityShopcarSingleView() {
            @Override
            public void modityShopcarSingleSuccess(BaseModel baseModel) {

                // Applies the change locally instead of reloading. Example: with digit 3, pressing
                // plus sends 4, and on success the isAdd branch turns 3 into 4. A dialog choice of
                // 7 writes 7 directly.
                if (isClickEditNum) {
                    isClickEditNum = false;
                    datasList.get(mEditGroup).dataList.get(mEditEditGroupItem).digit = mCurrentNum;
                } else if (isAdd) {
                    datasList.get(mEditGroup).dataList.get(mEditEditGroupItem).digit++;
                } else {
                    datasList.get(mEditGroup).dataList.get(mEditEditGroupItem).digit--;
                }

                myLoadingDialog.closeDialog();
                // Re-renders the list and recomputes the title count and host badge from the
                // updated digit.
                mAdapter.notifyDataChange(datasList);
                refreshTitle();
            }

            @Override
            public void modityShopcarSingleFail(String error) {

                myLoadingDialog.closeDialog();
                if (error.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(error);
                }
            }
        });

        //添加收藏
        mGoodsCollectPresenter = new GoodsCollectPresenter(new GoodsCollectView() {
            @Override
            public void onSuccess(BaseModel baseModel) {

                ToastUtil.showToast("收藏成功!");
                // After a successful collect, the selected items are removed from the cart.
                // Passing true only changes the toast shown when nothing is selected.
                deleteShoppingCart(true);
            }

            @Override
            public void onFailure(String error) {
                if (error.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(error);
                }
            }
        });

        //获取商品的详情
        mGetNewGoodsDetailsByGoodsIDPresenter = new GetNewGoodsDetailsByGoodsIDPresenter(new GetNewGoodsDetailsByGoodsIDView() {
            @Override
            public void onSuccess(final CommodityContentGroupModel commodityContentGroupModel) {

                myLoadingDialog.closeDialog();
                // The popup is seeded with the specification and quantity that onEditSpecification
                // stored before this request.
                final SelectSpecificationPopupSaleNow popupSaleNow = new SelectSpecificationPopupSaleNow(getContext(), commodityContentGroupModel, true, mPreSpecificationId, mSelectCount);
                popupSaleNow.setCallbacks(new SelectSpecificationPopupSaleNow.Callbacks() {
                    @Override
                    public void onModifyShoppingCartSpecification(int goodsMultiSpecificationKeyID, int quantity) {

                        popupSaleNow.dismiss();
                        myLoadingDialog.showDialog();
                        mModifyShoppingCartSpecificationPresenter.modifyShoppingCartSpecification(mModifyKeyID, goodsMultiSpecificationKeyID, quantity);
                    }
                });
                // Restores full window opacity when the popup closes, undoing the dimming applied
                // right after it is shown.
                popupSaleNow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
                        lp.alpha = 1f;
                        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        ((Activity) getContext()).getWindow().setAttributes(lp);
                    }
                });
                popupSaleNow.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);

                // Dims the host activity's window to 30% opacity behind the popup. This needs
                // getContext() to be an Activity.
                WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
                lp.alpha = 0.3f;
                ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ((Activity) getContext()).getWindow().setAttributes(lp);
            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                if (error.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(error);
                }
            }
        });

        //修改规格
        mModifyShoppingCartSpecificationPresenter = new ModifyShoppingCartSpecificationPresenter(new ModifyShoppingCartSpecificationView() {
            @Override
            public void onSuccess(BaseModel model) {
                // Reloads the cart; the loading dialog opened when the specification was confirmed
                // is closed by the cart response.
                getShoppingCartData();
            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                if (error.contains("无权访问")) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    ToastUtil.showToastError(error);
                }
            }
        });
        myLoadingDialog = new MyLoadingDialog(getContext());
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Uses EventBus's default posting thread. The reload goes out only for the
     * GET_SHOPPING_CART_NUMBER_ACTION message.
     */
    @Subscribe
    public void shopCarChange(FirstEvent event) {

        if (event.getMsg().equals("GET_SHOPPING_CART_NUMBER_ACTION")) {
            getShoppingCartData();
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown order: stop receiving events, null the adapter so late presenter replies skip
        // list updates, detach every presenter, then release the ButterKnife bindings.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mAdapter = null;
        shopcarDeletePresenter.detachPresenter();
        shopcarPresenter.detachPresenter();
        modityShopcarSinglePresenter.detachPresenter();
        mGetNewGoodsDetailsByGoodsIDPresenter.detachPresenter();
        mModifyShoppingCartSpecificationPresenter.detachPresenter();
        mGoodsCollectPresenter.detachPresenter();
        unbinder.unbind();
    }

    private void initView(View view) {
        // mNeedBackButton is already set here because onCreate runs before onCreateView.
        mTitleBack.setVisibility(mNeedBackButton ? View.VISIBLE : View.INVISIBLE);
        mTitleRight.setText("编辑");
        // The edit button stays hidden until a load returns a non-empty cart.
        mTitleRight.setVisibility(View.INVISIBLE);
        mTitleCenter.setText("购物车");

        mAdapter = new ShoppingCarAdapter();
        mAdapter.setCallbacks(this);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        //--头--
        headerEmpetyTipView = LayoutInflater.from(getContext()).inflate(R.layout.shop_car_header, (ViewGroup) view.findViewById(android.R.id.content), false);
        mRecyclerView.addHeaderView(headerEmpetyTipView);
        // This header container is toggled by the load handlers: visible only for an empty cart or
        // a failed load.
        headerView = (LinearLayout) headerEmpetyTipView.findViewById(R.id.llayout_parent_content);
        //--脚--
        footView = LayoutInflater.from(getContext()).inflate(R.layout.shop_car_foot, (ViewGroup) view.findViewById(android.R.id.content), false);
        mRecyclerView.addFootView(footView);

        mRecyclerView.setLoadingListener(this);
        // When scrolling stops with the last visible position at or past the layout manager's last
        // item, an event is posted, presumably so a recommendation list further down can load.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition >= linearLayoutManager.getItemCount() - 1) {
                        EventBus.getDefault().post(new FirstEvent("GuessCustomerFavoriteFragment"));
                    }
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

        // Toggles edit mode. Both directions clear every group and item selection. Edit mode turns
        // off pull-to-refresh and load-more so the list does not reload while items are being
        // picked for deletion.
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the select-all icon even when the cart is empty and nothing else changes.
                setUnSelectAll();
                if (datasList.size() > 0) {
                    if (!isEditStatus) {//点击编辑，修改控件
                        isEditStatus = true;
                        mTitleRight.setText("完成");
                        mRecyclerView.setLoadingMoreEnabled(false);
                        mRecyclerView.setPullRefreshEnabled(false);
                        mSettlementStatusLinearLayout.setVisibility(View.GONE);
                        mEditStatusRelativeLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < datasList.size(); i++) {
                            datasList.get(i).localIsClick = 0;
                            for (int j = 0; j < datasList.get(i).dataList.size(); j++) {
                                datasList.get(i).dataList.get(j).localIsClick = 0;
                            }
                        }
                    } else {//点击完成，修改控件
                        isEditStatus = false;
                        mTitleRight.setText("编辑");
                        mRecyclerView.setLoadingMoreEnabled(true);
                        mRecyclerView.setPullRefreshEnabled(true);
                        mSettlementStatusLinearLayout.setVisibility(View.VISIBLE);
                        mEditStatusRelativeLayout.setVisibility(View.GONE);
                        for (int i = 0; i < datasList.size(); i++) {
                            datasList.get(i).localIsClick = 0;
                            for (int j = 0; j < datasList.get(i).dataList.size(); j++) {
                                datasList.get(i).dataList.get(j).localIsClick = 0;
                            }
                        }
                    }
                    mAdapter.notifyDataChange(datasList);
                }
            }
        });

        mSettlementSelectAllLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selecting all marks every group but only items whose state is not 0. This holds
                // even in edit mode, so invalid items must be picked one by one to delete them.
                // Unselecting clears everything.
                if (isSelectAll == 0) {
                    setSelectAll();
                    if (datasList.size() > 0) {
                        for (int i = 0; i < datasList.size(); i++) {
                            datasList.get(i).localIsClick = 1;
                            for (int j = 0; j < datasList.get(i).dataList.size(); j++) {
                                if (datasList.get(i).dataList.get(j).getState() != 0) {
                                    datasList.get(i).dataList.get(j).localIsClick = 1;
                                }
                            }
                        }
                    }

                } else if (isSelectAll == 1) {
                    setUnSelectAll();
                    if (datasList.size() > 0) {
                        for (int i = 0; i < datasList.size(); i++) {
                            datasList.get(i).localIsClick = 0;
                            for (int j = 0; j < datasList.get(i).dataList.size(); j++) {
                                datasList.get(i).dataList.get(j).localIsClick = 0;
                            }
                        }
                    }
                }
                mAdapter.notifyDataChange(datasList);
            }
        });

        //删除按钮
        mEditDeleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteShoppingCart(false);
            }
        });

        textViewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the selected key IDs only to test whether any item is selected.
                StrBuilder keys = new StrBuilder();
                for (ShoppingCartBean.Content content : datasList) {
                    List<ShoppingCartBean.DataList> dataLists = content.dataList;
                    for (int i = 0; i < dataLists.size(); i++) {
                        if (content.dataList.get(i).localIsClick == 1) {
                            keys.append(content.dataList.get(i).getKeyID());
                            if (i != dataLists.size() - 1) {
                                keys.append(",");
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(keys.toString())) {
                    ToastUtil.showToast("待后台接口");
                } else {
                    ToastUtil.showToast("请选择你要收藏的商品");
                }
            }
        });
    }

    /**
     * 删除购物车数据
     *
     * @param isCollect 是否要收藏
     */
    private void deleteShoppingCart(boolean isCollect) {
        // Each selected item adds ",keyID", and the leading comma is cut off afterwards. Example:
        // keys 12 and 15 selected give ",12,15", which becomes "12,15".
        strDelKeyIDs = "";
        for (int i = 0; i < datasList.size(); i++) {
            datasList.get(i).localIsClick = 1;
            for (int j = 0; j < datasList.get(i).dataList.size(); j++) {
                ShoppingCartBean.DataList data = datasList.get(i).dataList.get(j);
                if (data.localIsClick == 1) {
                    strDelKeyIDs += "," + data.keyID;
                }
            }
        }
        if (strDelKeyIDs.length() > 0) {
            strDelKeyIDs = strDelKeyIDs.substring(1, strDelKeyIDs.length());
        }

        // The delete request carries the signed-in user's ID from LauncherActivity.userBean. With
        // no selection there is no request, only a toast that depends on isCollect.
        if (strDelKeyIDs.length() > 0) {
            shopcarDeletePresenter.deleteCommodity(LauncherActivity.userBean.getContent().getUserID(), strDelKeyIDs);
        } else {
            if (isCollect) {
                ToastUtil.showToast("请选择你要收藏的商品");
            } else {
                ToastUtil.showToast("请选择你要删除的商品");
            }
        }
    }


    /**
     * 购物车的商品
     */
    private void getShoppingCartData() {
        // Does nothing when not logged in, so no response arrives to close a dialog or end the
        // refresh indicator.
        if (LoginUtil.isLogin) {
            shopcarPresenter.getShoppingCart();
        }
    }

    @Override
    public void onClickIncrease(int group, int item) {

        // The limit check compares the quantity as text with goodsStock. Example: digit 5 and
        // goodsStock "5" show the stock toast; digit 4 sends a request for 5.
        if ((datasList.get(group).dataList.get(item).digit + "").equals(datasList.get(group).dataList.get(item).goodsStock)) {
            ToastUtil.showToast("超过现有库存：" + datasList.get(group).dataList.get(item).goodsStock);
        } else {
            // The target indexes and direction must be stored before the request, because the
            // success handler reads them to know which digit to increment.
            mEditGroup = group;
            mEditEditGroupItem = item;
            isAdd = true;
            myLoadingDialog.showDialog();
            modityShopcarSinglePresenter.modityShopcarSingle(datasList.get(group).dataList.get(item).keyID
                    , datasList.get(group).dataList.get(item).digit + 1);
        }
    }

    @Override
    public void onClickReduce(int group, int item) {

        // The minimum-order toast appears only when the quantity is above 2. Example: minimum 3
        // and digit 3 give 2 < 3 with 3 > 2, so the toast shows. With digit 2 the check fails, and
        // a request for 1 is sent. With digit 1 nothing happens.
        if (datasList.get(group).dataList.get(item).digit - 1 < datasList.get(group).dataList.get(item).minOrderDigit && datasList.get(group).dataList.get(item).digit > 2) {
            ToastUtil.showToast("最小起订量为：" + datasList.get(group).dataList.get(item).minOrderDigit);
        } else {
            mEditGroup = group;
            mEditEditGroupItem = item;
            isAdd = false;
            if (datasList.get(group).dataList.get(item).digit > 1) {
                myLoadingDialog.showDialog();
                modityShopcarSinglePresenter.modityShopcarSingle(datasList.get(group).dataList.get(item).keyID
                        , datasList.get(group).dataList.get(item).digit - 1);
            }
        }
    }

    @Override
    public void onGroupSelect(int group, int selectState) {

        // Items with state 0 follow the group flag only in edit mode, so outside it they are never
        // marked by a group click.
        datasList.get(group).localIsClick = selectState;
        for (ShoppingCartBean.DataList data : datasList.get(group).dataList) {
            if (data.getState() != 0 || isEditStatus) {//0:失效
                data.localIsClick = selectState;
            }
        }

        // Deselecting clears the select-all icon. Selecting turns it on only when every group flag
        // is set, as checkAllGroup checks.
        if (selectState == 0) {
            setUnSelectAll();
            mAdapter.notifyDataChange(datasList);
        } else {
            if (checkAllGroup()) {
                setSelectAll();
            }
            mAdapter.notifyDataChange(datasList);
        }
    }

    @Override
    public void onItemSelect(int group, int item, int selectState) {
        // Outside edit mode, taps on items with state 0 are ignored.
        if (datasList.get(group).dataList.get(item).getState() == 0 && !isEditStatus) {
            return;
        }

        datasList.get(group).dataList.get(item).localIsClick = selectState;
        // Deselecting one item also clears its group flag and select-all. Selecting checks whether
        // every item in the group is now selected, and if so promotes the group, which may set
        // select-all. A group holding a state-0 item is therefore never promoted outside edit
        // mode.
        if (selectState == 0) {
            datasList.get(group).localIsClick = selectState;
            setUnSelectAll();
            mAdapter.notifyDataChange(datasList);
        } else {
            if (checkGroup(group)) {
                selectGroup(group, 1);
            }
            mAdapter.notifyDataChange(datasList);
        }
    }

    @Override
    public void onEditNumber(final int group, final int item) {

        // The target indexes are stored before the dialog opens so the shared success handler
        // updates the right entry.
        mEditGroup = group;
        mEditEditGroupItem = item;
        // The dialog gets the minimum order quantity, the stock and the current quantity to bound
        // the user's choice.
        modityShopcarNumDialogFragment = new ModityShopcarNumDialogFragment(datasList.get(group).dataList.get(item).minOrderDigit, datasList.get(group).dataList.get(item).getGoodsStock(), datasList.get(group).dataList.get(item).digit);
        modityShopcarNumDialogFragment.show(getFragmentManager(), "modityShopcarNumDialogFragment");
        modityShopcarNumDialogFragment.setDialogClickLisenter(new ModityShopcarNumDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick(int currentNum) {
                // A choice of 0 or less leaves the dialog open and sends nothing. isClickEditNum
                // must be set before the request so the success handler writes the exact number.
                if (currentNum > 0) {
                    isClickEditNum = true;
                    mCurrentNum = currentNum;
                    modityShopcarSinglePresenter.modityShopcarSingle(datasList.get(group).dataList.get(item).keyID, mCurrentNum);
                    myLoadingDialog.showDialog();//最后关闭
                    modityShopcarNumDialogFragment.dismiss();
                    modityShopcarNumDialogFragment = null;
                }
            }
        });
    }

    /**
     * Lets the adapter query the current edit mode.
     */
    @Override
    public boolean getEditState() {
        return isEditStatus;
    }

    /**
     * 修改规格
     *
     * @param keyID           购物车主键
     * @param goodsID         商品id
     * @param specificationId 规格id
     * @param selectCount     这个规格的数量
     */
    @Override
    public void onEditSpecification(int keyID, int goodsID, int specificationId, int selectCount) {
        myLoadingDialog.showDialog();
        mModifyKeyID = keyID;
        mPreSpecificationId = specificationId;
        mGetNewGoodsDetailsByGoodsIDPresenter.getNewGoodsDetailsByGoodsID(goodsID);
        mSelectCount = selectCount;
    }

    /**
     * Opens the shop of the group's merchant.
     */
    @Override
    public void onWantToShop(ShoppingCartBean.Content content) {//进入店铺
        ShopDetailsActivity2.intentThere(getContext(), content.merchantID);
    }

    /**
     * Opens the product detail screen for the item at index within the group.
     */
    @Override
    public void onWantToCommodity(ShoppingCartBean.Content content, int index) {//进入商品详情
        startActivity(CommodityDetailsMergeActivity.newIntent(getActivity(), content.dataList.get(index).goodsID, 0));
    }

    @Override
    public void onCountChange(final int count, double money) {//商品总数    //总价
        total = count;
        mTotalMoneyTextView.setText(String.format(getString(R.string.rmb), money));
        mCountNumber.setText(String.format(getString(R.string.count_number), count + ""));
        if (count > 99) {
            mCountNumber.setText(String.format(getString(R.string.count_number), "99+"));
        }
        mCountNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCountNumber.getText().toString().contains("99+")) {
                    mCountNumber.setText(String.format(getString(R.string.count_number), count + ""));
                } else {
                    if (count > 99) {
                        mCountNumber.setText(String.format(getString(R.string.count_number), "99+"));
                    }
                }
            }
        });
    }

    /**
     * 全选某一组数据
     *
     * @param group  哪一组的数据
     * @param select 全部选择/全部不选择
     */
    private void selectGroup(int group, int select) {
        datasList.get(group).localIsClick = select;
        for (ShoppingCartBean.DataList data : datasList.get(group).dataList) {
            data.localIsClick = select;
        }

        if (select == 0) {
            setUnSelectAll();
        } else {
            if (checkAllGroup()) {
                setSelectAll();
            }
        }
    }

    /**
     * 检查某一组的选择状态
     *
     * @param group 哪一组
     * @return 是否全部选择
     */
    private boolean checkGroup(int group) {
        for (ShoppingCartBean.DataList data : datasList.get(group).dataList) {
            if (data.localIsClick == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查所有组的选择状态
     *
     * @return 是否全部选择
     */
    private boolean checkAllGroup() {
        for (ShoppingCartBean.Content content : datasList) {
            if (content.localIsClick == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only these two methods change isSelectAll and the icon together, which keeps them
     * consistent.
     */
    private void setSelectAll() {
        isSelectAll = 1;
        mSettlementSelectAllImageView.setBackgroundResource(R.drawable.selecte);
    }

    private void setUnSelectAll() {
        isSelectAll = 0;
        mSettlementSelectAllImageView.setBackgroundResource(R.drawable.selecte_un);
    }

    @Override
    public void onRefresh() {
        getShoppingCartData();
        EventBus.getDefault().post(new FirstEvent("FAVORITE_LAZY_LOAD_ACTION"));
        refreshTitle();
    }

    @Override
    public void onLoadMore() {
        EventBus.getDefault().post(new FirstEvent("FAVORITE_LOAD_MORE_ACTION"));
        refreshTitle();
    }

    private void refreshTitle() {
        // The title counts line items, while the host gets the summed quantity of valid items.
        // Example: valid items with digits 2 and 3 plus a state-0 item with digit 4 give a title
        // of 3 and a callback of 5.
        mTitleCenter.setText("购物车(" + getGoodsCount() + ")");
        if (mCallbacks != null) {
            mCallbacks.onShoppingCartNumberRefresh(getGoodsNumber());
        }
    }

    /**
     * Sums digit over items whose state is not 0; items with state 0 do not count toward the
     * badge.
     */
    private int getGoodsNumber() {
        int number = 0;
        for (int i = 0; i < datasList.size(); i++) {
            List<ShoppingCartBean.DataList> dataLists = datasList.get(i).dataList;
            for (int j = 0; j < dataLists.size(); j++) {
                if (dataLists.get(j).getState() != 0) {//0:失效
                    number += dataLists.get(j).digit;//数量
                }
            }
        }
        return number;
    }

    /**
     * Counts every item in every group, including state-0 items.
     */
    private int getGoodsCount() {
        int count = 0;
        for (ShoppingCartBean.Content content : datasList) {
            count += content.dataList.size();
        }
        return count;
    }

    /**
     * 登录状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLoginStatus(FirstEvent event) {

        if (event.getMsg().equals("LOGIN_STATUS")) {
            getShoppingCartData();
        }
    }

    public Callbacks getCallbacks() {
        return mCallbacks;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * The arguments bundle must be set through this method, because onCreate reads it without a
     * null check.
     */
    public static ShoppingCartFragment newInstance(@NonNull boolean needBackButton) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(NEED_BACK_BUTTON, needBackButton);
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // When logged in, the first visible load shows the dialog, which is closed by the cart response.
        if (LoginUtil.isLogin) {
            // Assumes getShoppingCartData is called next and its response closes the dialog. When
            // logged out no request is sent, so no dialog is opened.
            myLoadingDialog.showDialog();
        }
        getShoppingCartData();
        // Asks the favourites list to do its first load each time this lazy load runs, even when
        // logged out.
        EventBus.getDefault().post(new FirstEvent("FAVORITE_LAZY_LOAD_ACTION"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Reads the flag before onCreateView uses it in initView to show or hide the back button.
        mNeedBackButton = arguments.getBoolean(NEED_BACK_BUTTON);
    }
}
