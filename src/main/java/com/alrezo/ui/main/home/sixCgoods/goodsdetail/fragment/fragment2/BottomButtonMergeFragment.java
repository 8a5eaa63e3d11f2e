/*
 * Builds the bottom action bar of a goods detail screen from the CommodityContentGroupModel passed
 * in its arguments. The bar has a cart button with a count badge, a heart button for collecting
 * the item, and up to four sale buttons whose visibility and price labels follow the model's
 * stock, state and sale-type list. A sale button opens a SelectSpecificationAllDialogFragment for
 * its sale type and tells the host through Callbacks. The host's later addToCart and order-confirm
 * calls go to the dialog that was opened last. Group buying goes through a
 * SelectSpecificationPopupSaleGroup that dims the activity window while it is shown, and actions
 * that need a login resume in onActivityResult.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.alrezo.contract.GoodsCollectView;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GroupListBean;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GoodsCollectPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.mine.buyer.shopcar.ShoppingCartActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.popupwindow.SelectSpecificationPopupSaleGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情，点击对话框弹出一个对话框
 */
public class BottomButtonMergeFragment extends Fragment {
    /**
     * Used as the log tag when a collect request fails.
     */
    private final static String TAG = BottomButtonMergeFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the model and onCreate reads it back.
     */
    private static final String ARGS_MODEL = "args_model";

    /**
     * The two request codes tell onActivityResult which action started the login, so it can resume
     * that action: collecting the item here, opening the cart for the next code.
     */
    private static final int REQUEST_CODE_COLLECT = 1024;
    private static final int REQUEST_CODE_SHOPPING_CART = 1025;

    @BindView(R.id.txt_car_num_tip)
    TextView mTxtCarNumTip;

    @BindView(R.id.txt_shopcar)
    TextView mTxtShopcar;

    @BindView(R.id.text_view_state_tip)
    TextView mTextViewStateTip;

    @BindView(R.id.shine_button_heart)
    ShineButton mShineButtonHeart;

    @BindView(R.id.text_view_collect)
    TextView mTextViewCollect;

    @BindView(R.id.txt_sale_pre)
    TextView txtSalePre;

    @BindView(R.id.txt_sale_group)
    TextView txtSaleGroup;

    @BindView(R.id.txt_sale_now)
    TextView txtSaleNow;

    @BindView(R.id.txt_sale_activity)
    TextView mTxtSaleActivity;

    @BindView(R.id.linear_layout_shopping_cart)
    LinearLayout mLinearLayoutShoppingCart;

    /**
     * Holds the dialog opened by the most recent sale-button click. It stays null until one is
     * clicked, so addToCart and the order-confirm paths for types 1, 2, 3 and 5 need a click
     * first.
     */
    SelectSpecificationAllDialogFragment mSpecificationAllDialogFragment;

    /**
     * Popup for group buying, kept between joinGroup and startGroup calls so it can be shown again
     * instead of rebuilt.
     */
    private SelectSpecificationPopupSaleGroup mSelectSpecificationPopupSaleGroup;

    /**
     * Group most recently passed to joinGroup, which is also handed to the popup's constructor.
     */
    private GroupListBean.Content mGroupBean;
    //当前弹窗所使用的团购信息
    private GroupListBean.Content mPopupGroupBean;
    private boolean isJoinGroup;
    //0未开售，1开售中，2已停售
    private int mActivitySaleState = -1;
    /**
     * Minimum activity price formatted to two decimals by setViewStatu or setData.
     * setActivitySaleStart reuses it to rebuild the activity label without reading the model
     * again.
     */
    private String mActivitySaleMinPrice;


    /**
     * 网络操作
     */
    private GoodsCollectPresenter mGoodsCollectPresenter;

    /**
     * ButterKnife绑定
     */
    private Unbinder unbinder;

    //商品模型
    private CommodityContentGroupModel mCommodityContentGroupModel;

    //回调
    private Callbacks mCallbacks;

    /**
     * Each sale button opens the specification dialog with the sale-type code its label uses in
     * setViewStatu: 2 pre-sale, 3 group, 1 current sale, 4 activity.
     */
    @OnClick({R.id.linear_layout_shopping_cart,
            R.id.txt_sale_pre,
            R.id.txt_sale_now,
            R.id.txt_sale_activity,
            R.id.txt_sale_group})
    void click(View view) {
        switch (view.getId()) {
            case R.id.linear_layout_shopping_cart:
                // The login state is read from the static LoginUtil flag at click time, not cached
                // in this fragment.
                if (LoginUtil.isLogin) {
                    startActivity(new Intent(getContext(), ShoppingCartActivity.class));
                } else {
                    // The login screen is started for a result so that onActivityResult can open
                    // the cart once the login succeeds.
                    Intent intent = LoginActivity.newIntent(getContext(), 1);
                    startActivityForResult(intent, REQUEST_CODE_SHOPPING_CART);
                }
                break;
            case R.id.txt_sale_pre:
                // A new dialog replaces any earlier one in the field, so later host calls reach
                // the dialog for this sale type.
                mSpecificationAllDialogFragment = SelectSpecificationAllDialogFragment.newInstance(mCommodityContentGroupModel, 2);
                // Only dismissal is forwarded from the dialog. The show notice to the host is sent
                // by this fragment right after show().
                mSpecificationAllDialogFragment.setCallbacks(new SelectSpecificationAllDialogFragment.Callbacks() {
                    @Override
                    public void onDialogDismiss() {
                        if (mCallbacks != null) {
                            mCallbacks.onDialogDismiss();
                        }
                    }
                });
                // The dialog is shown through the child fragment manager, so it belongs to this
                // fragment rather than to the activity.
                mSpecificationAllDialogFragment.show(getChildFragmentManager(), "SelectSpecificationAllDialogFragment");
                if (mCallbacks != null) {
                    mCallbacks.onDialogShow();
                }

                break;
            case R.id.txt_sale_group:
                mSpecificationAllDialogFragment = SelectSpecificationAllDialogFragment.newInstance(mCommodityContentGroupModel, 3);
                mSpecificationAllDialogFragment.setCallbacks(new SelectSpecificationAllDialogFragment.Callbacks() {
                    @Override
                    public void onDialogDismiss() {
                        if (mCallbacks != null) {
                            mCallbacks.onDialogDismiss();
                        }
                    }
                });
                mSpecificationAllDialogFragment.show(getChildFragmentManager(), "SelectSpecificationAllDialogFragment");
                if (mCallbacks != null) {
                    mCallbacks.onDialogShow();
                }


                break;
            case R.id.txt_sale_now:
                mSpecificationAllDialogFragment = SelectSpecificationAllDialogFragment.newInstance(mCommodityContentGroupModel, 1);
                mSpecificationAllDialogFragment.setCallbacks(new SelectSpecificationAllDialogFragment.Callbacks() {
                    @Override
                    public void onDialogDismiss() {
                        if (mCallbacks != null) {
                            mCallbacks.onDialogDismiss();
                        }
                    }
                });
                mSpecificationAllDialogFragment.show(getChildFragmentManager(), "SelectSpecificationAllDialogFragment");
                if (mCallbacks != null) {
                    mCallbacks.onDialogShow();
                }
                break;
            case R.id.txt_sale_activity:
                // States 0 and 2 only toast and then break out of the inner switch, so the dialog
                // still opens with that state. Only an unknown state, such as the initial -1,
                // returns before any dialog is built.
                switch (mActivitySaleState) {
                    case 0:
                        ToastUtil.showToast("活动未开售");
                        break;
                    case 1:
                        break;
                    case 2:
                        ToastUtil.showToast("活动已停售");
                        break;
                    default:
                        ToastUtil.showToast("初始化商品数据失败");
                        return;
                }
                // The activity dialog also gets the current sale state, so it can tell a
                // not-yet-open or stopped sale from an open one.
                mSpecificationAllDialogFragment = SelectSpecificationAllDialogFragment.newInstance(mCommodityContentGroupModel, 4, mActivitySaleState);
                mSpecificationAllDialogFragment.setCallbacks(new SelectSpecificationAllDialogFragment.Callbacks() {
                    @Override
                    public void onDialogDismiss() {
                        if (mCallbacks != null) {
                            mCallbacks.onDialogDismiss();
                        }
                    }
                });
                mSpecificationAllDialogFragment.show(getChildFragmentManager(), "SelectSpecificationAllDialogFragment");
                if (mCallbacks != null) {
                    mCallbacks.onDialogShow();
                }
                break;
        }

    }

    /**
     * The framework rebuilds fragments through this no-argument constructor, so the model must
     * come from arguments and not from constructor parameters.
     */
    public BottomButtonMergeFragment() {
        // Required empty public constructor
    }

    /**
     * 商品详情，点击对话框弹出一个对话框
     *
     * @param commodityContentGroupModel
     * @return A new instance of fragment BottomButtonMergeFragment.
     */
    public static BottomButtonMergeFragment newInstance(CommodityContentGroupModel commodityContentGroupModel) {
        // Storing the model as a Serializable argument keeps it available when the framework
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, commodityContentGroupModel);
        BottomButtonMergeFragment fragment = new BottomButtonMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only set when the fragment is made by newInstance; creating it any
        // other way makes this line fail.
        mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);

        // The presenter's results do not say which operation they answer. Both callbacks read the
        // heart's checked state at reply time to decide whether it was a collect or a cancel.
        mGoodsCollectPresenter = new GoodsCollectPresenter(new GoodsCollectView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // A checked heart means flag 0 was sent, so success shows "已收藏". An unchecked
                // heart means flag 1 was sent, so success shows "收藏".
                if (mShineButtonHeart.isChecked()) {
                    ToastUtil.showToast("收藏成功");
                    mTextViewCollect.setText("已收藏");
                } else {
                    ToastUtil.showToast("取消收藏成功");
                    mTextViewCollect.setText("收藏");
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                ToastUtil.showToast(msg);

                // A failure message containing "已收藏" forces the heart on. Any other failure flips
                // the heart back. For example, a heart checked just before a failed collect ends
                // up unchecked with the label "收藏".
                if (msg.contains("已收藏")) {
                    mTextViewCollect.setText("已收藏");
                    mShineButtonHeart.setChecked(true,true);
                } else {
                    if (mShineButtonHeart.isChecked()) {
                        mTextViewCollect.setText("收藏");
                        mShineButtonHeart.setChecked(false,true);
                    } else {
                        mTextViewCollect.setText("已收藏");
                        mShineButtonHeart.setChecked(true,true);
                    }
                }
            }
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bottom_button, container, false);
        // Views must be bound before setViewStatu, because it writes to the bound fields straight
        // away.
        unbinder = ButterKnife.bind(this, view);

        setViewStatu();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, because its callbacks write to
        // the heart button and its label.
        mGoodsCollectPresenter.detachPresenter();
        unbinder.unbind();
    }

    /**
     * Opens the group popup for joining the given group. getView() must be non-null, so this works
     * only while the fragment's view exists.
     */
    public void joinGroup(GroupListBean.Content bean) {
        mGroupBean = bean;
        isJoinGroup = true;
        // The popup is reused while it was built for the same group bean, otherwise it is built
        // again. The callbacks are replaced on every call.
        if (mSelectSpecificationPopupSaleGroup == null || mPopupGroupBean != bean) {
            mPopupGroupBean = bean;
            mSelectSpecificationPopupSaleGroup = new SelectSpecificationPopupSaleGroup(getContext(), mCommodityContentGroupModel, mGroupBean);
            mSelectSpecificationPopupSaleGroup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the dimming applied after showAtLocation: alpha goes back to 1.0 and
                    // the dim flag is cleared.
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(lp);
                }
            });
        }
        // The share callback is replaced on every call, so a reused popup always reports to the
        // host's current Callbacks.
        mSelectSpecificationPopupSaleGroup.setCallbacks(new SelectSpecificationPopupSaleGroup.Callbacks() {
            @Override
            public void onShareGroup(GroupListBean.Content bean) {
                if (mCallbacks != null) {
                    mCallbacks.onShareGroup(bean);
                }
            }
        });
        mSelectSpecificationPopupSaleGroup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        // The activity window is dimmed to 30% alpha while the popup is open. The dismiss listener
        // set above restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Opens the group popup to start a new group, built with a null group.
     */
    public void startGroup(){
        isJoinGroup = true;
        // A popup built by joinGroup for a specific group (non-null mPopupGroupBean) is discarded
        // and rebuilt with null. A popup that startGroup built before is reused.
        if (mSelectSpecificationPopupSaleGroup == null || mPopupGroupBean != null) {
            mPopupGroupBean = null;
            mSelectSpecificationPopupSaleGroup = new SelectSpecificationPopupSaleGroup(getContext(), mCommodityContentGroupModel, null);
            mSelectSpecificationPopupSaleGroup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(lp);
                }
            });
        }
        mSelectSpecificationPopupSaleGroup.setCallbacks(new SelectSpecificationPopupSaleGroup.Callbacks() {
            @Override
            public void onShareGroup(GroupListBean.Content bean) {
                if (mCallbacks != null) {
                    mCallbacks.onShareGroup(bean);
                }
            }
        });
        mSelectSpecificationPopupSaleGroup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * The badge is hidden for zero or negative counts and shown otherwise. Counts over 99 are
     * capped in the text: 150 shows "99+", while 42 shows "42".
     */
    public void setShopCarNum(int num) {
        if (num > 0) {
            mTxtCarNumTip.setVisibility(View.VISIBLE);
        } else {
            mTxtCarNumTip.setVisibility(View.GONE);
        }
        if (num > 99) {
            mTxtCarNumTip.setText("99+");
        } else {
            mTxtCarNumTip.setText(num + "");
        }
    }

    //添加到购物车。
    public void addToCart() {
        // Passes the request to the dialog opened last, so the item goes to the cart with whatever
        // was selected there.
        mSpecificationAllDialogFragment.addToCart();
    }

    //跳转到订单确认页面
    public void intentToOrderConfirmMergeActivity(int saleType) {
        //这里要判断一下，是哪一个saleType，然后再跳转
        switch (saleType) {
            // Types 1 to 3 go to orderConfirm unchanged, 4 starts a group through the popup, and 5
            // maps to orderConfirm(4). Any other value does nothing.
            case 1:
                mSpecificationAllDialogFragment.orderConfirm(1);
                break;
            case 2:
                mSpecificationAllDialogFragment.orderConfirm(2);
                break;
            case 3:
                mSpecificationAllDialogFragment.orderConfirm(3);
                break;
            case 4:
                // Needs joinGroup or startGroup to have created the popup first.
                mSelectSpecificationPopupSaleGroup.startGroup();
                break;
            case 5:
                mSpecificationAllDialogFragment.orderConfirm(4);
                break;
        }
    }

    /**
     * 根据CommodityContentGroupModel
     * 设置相应的视图状态
     */
    private void setViewStatu() {
        // The ShineButton is initialised with the activity before its listener and checked state
        // are set below.
        mShineButtonHeart.init(getActivity());
        // The heart's checked state at click time decides the request flag. Checked sends 0
        // (collect) and unchecked sends 1 (cancel), both with the item's detail key.
        mShineButtonHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果没有登陆，点击收藏就弹出登陆，然后进一步处理结果；
                //如果登陆了，修改服务器的收藏状态；
                if (LoginUtil.isLogin) {
                    if (mShineButtonHeart.isChecked()) {
                        //收藏
                        mGoodsCollectPresenter.goodsCollect(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID(), 0);
                    } else {
                        //取消收藏
                        mGoodsCollectPresenter.goodsCollect(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID(), 1);
                    }
                } else {
                    //跳转到登陆
                    mShineButtonHeart.setChecked(false);
                    Intent intent = LoginActivity.newIntent(getContext(), 1);
                    startActivityForResult(intent, REQUEST_CODE_COLLECT);
                }
            }
        });

        //模型转化为View

        /*
         * 库存为0，显示已售罄,这个是基本信息
         */
        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getStockSum() == 0) {
            mTextViewStateTip.setText("已售罄");
            mTextViewStateTip.setVisibility(View.VISIBLE);
        }

        //商品状态
        switch (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getState()) {
            case 0:
                mTextViewStateTip.setText("已下架");
                mTextViewStateTip.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTextViewStateTip.setText("已下架");
                mTextViewStateTip.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTextViewStateTip.setText("已下架");
                mTextViewStateTip.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getStockSum() != 0) {//有库存
                    // A sale type is shown only if its multiSpecification list is non-null and
                    // non-empty. Its minimum price is formatted to two decimals above the sale
                    // name, for example "¥12.50" then "预售".
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                        if (bean.getSaleType() == 2 && bean.getMultiSpecification() != null && bean.getMultiSpecification().size() != 0) {
                            txtSalePre.setVisibility(View.VISIBLE);
                            txtSalePre.setText("¥" + StringUtils.doubletostring(bean.getMinPrice(), 2) + "\n预售");
                        }
                        if (bean.getSaleType() == 3 && bean.getMultiSpecification() != null && bean.getMultiSpecification().size() != 0) {
                            txtSaleGroup.setVisibility(View.VISIBLE);
                            txtSaleGroup.setText("¥" + StringUtils.doubletostring(bean.getMinPrice(), 2) + "\n团购");
                        }
                        if (bean.getSaleType() == 1 && bean.getMultiSpecification() != null && bean.getMultiSpecification().size() != 0) {
                            txtSaleNow.setVisibility(View.VISIBLE);
                            txtSaleNow.setText("¥" + StringUtils.doubletostring(bean.getMinPrice(), 2) + "\n现售");
                        }
                        // When the item has no activity (isActivity not 1), the break leaves the
                        // whole for loop, not just this type. Sale types after the activity entry
                        // in the list are then never shown.
                        if (bean.getSaleType() == 4) {
                            if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsActivity() == 1) {//有活动商品
                                if (bean.getMultiSpecification() != null && bean.getMultiSpecification().size() != 0) {
                                    mTxtSaleActivity.setVisibility(View.VISIBLE);
                                    mActivitySaleMinPrice = StringUtils.doubletostring(bean.getMinPrice(), 2);
                                    // The label and background follow the activity sale state. An
                                    // unset state (-1) is drawn like an open sale. An activity
                                    // limit of 3 adds "(限购3份)"; a limit of zero or less adds
                                    // nothing.
                                    switch (mActivitySaleState) {
                                        case 0:
                                            mTxtSaleActivity.setText("¥" + mActivitySaleMinPrice + "\n活动未开售" + (bean.getActivityLimit() > 0 ? "(限购" + bean.getActivityLimit() + "份)" : ""));
                                            mTxtSaleActivity.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
                                            break;
                                        case 1:
                                            mTxtSaleActivity.setText("¥" + mActivitySaleMinPrice + "\n立即购买" + (bean.getActivityLimit() > 0 ? "(限购" + bean.getActivityLimit() + "份)" : ""));
                                            mTxtSaleActivity.setBackgroundColor(getContext().getResources().getColor(R.color.activity_sale_color));
                                            break;
                                        case 2:
                                            mTxtSaleActivity.setText("¥" + mActivitySaleMinPrice + "\n活动已停售" + (bean.getActivityLimit() > 0 ? "(限购" + bean.getActivityLimit() + "份)" : ""));
                                            mTxtSaleActivity.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
                                            break;
                                        default:
                                            mTxtSaleActivity.setText("¥" + mActivitySaleMinPrice + "\n立即购买" + (bean.getActivityLimit() > 0 ? "(限购" + bean.getActivityLimit() + "份)" : ""));
                                            mTxtSaleActivity.setBackgroundColor(getContext().getResources().getColor(R.color.activity_sale_color));
                                            break;
                                    }
                                }
                            } else {
                                //没有活动时，不再处理后面的售卖类型
                                break;
                            }
                        }
                    }
                }
                break;
        }

        // Only isCollect values 0 and 1 set the heart and its label. Any other value leaves both
        // as the layout defines them.
        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsCollect() == 0) {
            mShineButtonHeart.setChecked(false);
            mTextViewCollect.setText("收藏");
        } else if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsCollect() == 1) {
            mShineButtonHeart.setChecked(true);
            mTextViewCollect.setText("已收藏");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled logins are ignored. On success, two events are posted so that subscribers can
        // refresh cart counts for the now logged-in user.
        if (resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_ACTION"));
            EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));

            switch (requestCode) {
                case REQUEST_CODE_COLLECT:
                    // After a successful login from the heart button this sends flag 0 for the
                    // item. That is the same flag the click handler sends when the heart is
                    // checked, so the heart is checked before the request.
                    mShineButtonHeart.setChecked(true);
                    mGoodsCollectPresenter.goodsCollect(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID(), 0);
                    break;
                // Completes the cart tap that needed a login first.
                case REQUEST_CODE_SHOPPING_CART:
                    startActivity(new Intent(getContext(), ShoppingCartActivity.class));
                    break;
            }
        }
    }

    /**
     * 重新设置CommodityContentGroupModel，并刷新按钮显示
     */
    @Deprecated
    public void setData(CommodityContentGroupModel commodityContentGroupModel) {
        this.mCommodityContentGroupModel = commodityContentGroupModel;

        //模型转化为View
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : commodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
            if (bean.getSaleType() == 1 && bean.getMultiSpecification().size() != 0) {
                txtSaleNow.setVisibility(View.VISIBLE);
                txtSaleNow.setText("¥" + StringUtils.doubletostring(bean.getMinPrice(), 2) + "\n现售");
            }
            if (bean.getSaleType() == 2 && bean.getMultiSpecification().size() != 0) {
                txtSalePre.setVisibility(View.VISIBLE);
                txtSalePre.setText("¥" + StringUtils.doubletostring(bean.getMinPrice(), 2) + "\n预售");
            }
            if (bean.getSaleType() == 3 && bean.getMultiSpecification().size() != 0) {
                txtSaleGroup.setVisibility(View.VISIBLE);
                txtSaleGroup.setText("¥" + StringUtils.doubletostring(bean.getMinPrice(), 2) + "\n团购");
            }
            if (bean.getSaleType() == 4 && bean.getMultiSpecification().size() != 0) {
                mTxtSaleActivity.setVisibility(View.VISIBLE);
                mActivitySaleMinPrice = StringUtils.doubletostring(bean.getMinPrice(), 2);
                switch (mActivitySaleState) {
                    case 0:
                        mTxtSaleActivity.setText("¥" + mActivitySaleMinPrice + "\n活动未开售");
                        break;
                    case 1:
                        mTxtSaleActivity.setText("¥" + mActivitySaleMinPrice + "\n立即购买");
                        break;
                    case 2:
                        mTxtSaleActivity.setText("¥" + mActivitySaleMinPrice + "\n活动已停售");
                        break;
                    default:
                        mTxtSaleActivity.setText("¥" + mActivitySaleMinPrice + "\n立即购买");
                        break;
                }
            }
        }

        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsCollect() == 0) {
            mShineButtonHeart.setChecked(false, true);
            mTextViewCollect.setText("收藏");
        } else if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsCollect() == 1) {
            mShineButtonHeart.setChecked(true, true);
            mTextViewCollect.setText("已收藏");
        }


    }

    /**
     * Stores the activity sale state and relabels the activity button when it is bound. The view
     * may be absent before onCreateView or after unbinding, hence the null checks. Values other
     * than 0 to 2 are stored without touching the label, and these labels carry no purchase-limit
     * suffix.
     */
    public void setActivitySaleStart(int state) {
        mActivitySaleState = state;
        switch (mActivitySaleState) {
            case 0:
                if (mTxtSaleActivity != null) {
                    mTxtSaleActivity.setText("¥" + mActivitySaleMinPrice + "\n活动未开售");
                    mTxtSaleActivity.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
                }
                break;
            case 1:
                if (mTxtSaleActivity != null) {
                    mTxtSaleActivity.setText("¥" + mActivitySaleMinPrice + "\n立即购买");
                    mTxtSaleActivity.setBackgroundColor(getContext().getResources().getColor(R.color.activity_sale_color));
                }
                break;
            case 2:
                if (mTxtSaleActivity != null) {
                    mTxtSaleActivity.setText("¥" + mActivitySaleMinPrice + "\n活动已停售");
                    mTxtSaleActivity.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
                }
                break;
        }
    }

    /**
     * The host should set this before the user can open dialogs or popups. Every forwarding point
     * checks for null, so events are dropped while it is unset.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * 对话框显示、关闭以及拼团分享的回调
     */
    public interface Callbacks {
        void onShareGroup(GroupListBean.Content bean);

        void onDialogShow();//弹出对话框

        void onDialogDismiss();//停止对话框

    }
}
