/*
 * Builds the bottom action bar of a goods detail screen from a serialized
 * CommodityContentGroupModel passed in through newInstance: a collect heart, a shopping cart entry
 * with a count badge, add-to-cart and buy areas, and a tip for sold-out, stopped or removed goods.
 * onCreate reads the model and creates a GoodsCollectPresenter whose view callbacks flip the heart
 * and its label. onCreateView binds the views and then wires them from the model's stock, state
 * and collect flag. Choices that need a specification go to the host through Callbacks, and taps
 * that need login open the login screen and resume in onActivityResult by request code. The host
 * also pushes the cart count, the sale activity state and the group-buy choice through public
 * methods.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaren.lib.view.LikeView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GoodsCollectView;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GoodsCollectPresenter;
import com.alrezo.tornado.ui.main.mine.buyer.shopcar.ShoppingCartActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscription;

@Deprecated
public class BottomButtonMergeFragment extends Fragment {
    private static final String TAG = "BottomButtonMergeFragment";

    /**
     * Request code for a login opened from the collect tap; an OK result sends the collect request
     * again.
     */
    private static final int REQUEST_CODE_COLLECT = 1024;

    /**
     * Request code for a login opened from the cart tap; an OK result opens the shopping cart
     * screen.
     */
    private static final int REQUEST_CODE_SHOPPING_CART = 1025;
    /**
     * Bundle key under which newInstance stores the model and onCreate reads it back.
     */
    private static final String ARGS_MODEL = "args_model";
    TextView mTextViewShoppingCart;
    LinearLayout mLinearLayoutShoppingCart;
    TextView mTextViewCartNumberTip;
    TextView mTextViewCollect;
    LikeView mLikeView;
    RelativeLayout mRelativeLayoutLike;
    RelativeLayout mRelativeLayoutAddShoppingCart;
    TextView mTextViewBuy;
    TextView mTextViewBuySaleType;
    ShimmerFrameLayout mShimmerLayoutBuySaleType;
    ImageView mImageViewContainWholesaleBuy;
    RelativeLayout mRelativeLayoutBuy;
    LinearLayout mLinearLayoutButton;
    TextView mTextViewStateTip;
    /**
     * Set by the host through setCallbacks and may be null; every call site checks it before use.
     */
    private Callbacks mCallbacks;
    /**
     * 是否显示掀车
     */
    private boolean mShowTruck;
    private GoodsCollectPresenter mGoodsCollectPresenter;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private Subscription mSubscription;
    /**
     * 活动销售开始标识（0:未开始,1：已开始,2：已停售)
     */
    private int mActivitySaleState = -1;

    /**
     * 活动销售最低价
     */
    private String mActivitySaleMinPrice;

    /**
     * 是否拼单
     */
    private boolean isJoinGroup;

    /**
     * 团购成员数据
     */
    private GroupListBean.Content mGroupBean;



    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * model reaches the fragment through newInstance instead.
     */
    public BottomButtonMergeFragment() {

    }


    /**
     * The model is stored as a Serializable argument, so it is still there when the framework
     * recreates the fragment and onCreate runs again.
     */
    public static BottomButtonMergeFragment newInstance(CommodityContentGroupModel commodityContentGroupModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, commodityContentGroupModel);
        BottomButtonMergeFragment fragment = new BottomButtonMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the model stays null, yet initView dereferences it without a
            // check, so callers must create the fragment through newInstance.
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
        }
        mGoodsCollectPresenter = new GoodsCollectPresenter(new GoodsCollectView() {
            @Override
            public void onSuccess(BaseModel baseModel) {

                // The returned model is not read; the callback infers which request succeeded from
                // the heart. A checked heart means flag 1 (uncollect) was sent, so it unchecks,
                // and an unchecked heart means flag 0 (collect), so it checks.
                if (mLikeView.isChecked()) {
                    ToastUtil.showToast("取消收藏成功");
                    mTextViewCollect.setText("收藏");
                    mLikeView.setChecked(false);
                } else {
                    ToastUtil.showToast("收藏成功");
                    mTextViewCollect.setText("已收藏");
                    mLikeView.setChecked(true);
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                ToastUtil.showToast(msg);
                // A failure message containing the already-collected text forces the collected
                // state. Any other failure leaves the heart unchanged and only resyncs the label
                // to it.
                if (msg.contains("已收藏")) {
                    mTextViewCollect.setText("已收藏");
                    mLikeView.setChecked(true);
                } else {
                    if (mLikeView.isChecked()) {
                        mTextViewCollect.setText("已收藏");
                    } else {
                        mTextViewCollect.setText("收藏");
                    }

                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bottom_button, container, false);

        // initViews must run first, because initView sets listeners and text on the views it
        // binds.
        initViews(view);

        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscription != null) {
            mSubscription.cancel();
        }
        // The presenter's callbacks write to views bound in onCreateView, so it is detached as
        // those views are released.
        mGoodsCollectPresenter.detachPresenter();
    }

    /**
     * 拼单
     *
     * @param groupBean
     */
    public void joinGroup(GroupListBean.Content groupBean) {
        // Sale type 3 goes to the host together with the group to join.
        this.mGroupBean = groupBean;
        this.isJoinGroup = true;
        if (mCallbacks != null) {
            mCallbacks.onSelectSpecification(3, groupBean);
        }
    }

    /**
     * 单购 / 发起拼单
     */
    public void startGroup() {
        // Uses the same sale type 3 as joinGroup but passes a null group and clears the join flag.
        this.isJoinGroup = false;
        if (mCallbacks != null) {
            mCallbacks.onSelectSpecification(3, null);
        }
    }

    public void setShopCarNum(int num) {
        // A count of zero or less hides the badge, though its text is still set. Above 99 it shows
        // "99+", so 150 gives "99+" and 7 gives "7".
        if (num > 0) {
            mTextViewCartNumberTip.setVisibility(View.VISIBLE);
        } else {
            mTextViewCartNumberTip.setVisibility(View.GONE);
        }
        if (num > 99) {
            mTextViewCartNumberTip.setText("99+");
        } else {
            mTextViewCartNumberTip.setText("" + num);
        }
    }

    private void initView() {
        mRelativeLayoutLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, flag 1 uncollects a checked heart and flag 0 collects an
                // unchecked one.
                if (FengSettings.isLogin()) {
                    if (mLikeView.isChecked()) {
                        mGoodsCollectPresenter.goodsCollect(
                                mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID(), 1);

                    } else {
                        mGoodsCollectPresenter.goodsCollect(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID(), 0);
                    }
                } else {
                    // The heart is forced unchecked before login. After login, onActivityResult
                    // sends flag 0, and onSuccess sees an unchecked heart, so both treat the
                    // action as a collect.
                    mLikeView.setChecked(false);
                    Intent intent = LoginV2Activity.newIntent(getContext(), 1);
                    startActivityForResult(intent, REQUEST_CODE_COLLECT);
                }
            }
        });


        // Zero stock shows the sold-out tip whatever the state. For state 1 or 4 with zero stock
        // that tip stays and resetBuyState is skipped.
        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getStockSum() == 0) {
            mTextViewStateTip.setText("已售罄");
            mTextViewStateTip.setVisibility(View.VISIBLE);

        }

        // State 1 or 4 with stock sets up the buy areas, 5 shows the stopped tip, and any other
        // value, such as 2, shows the removed tip.
        int state = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getState();
        if (state == 1 || state == 4) {
            if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getStockSum() != 0) {
                resetBuyState();
            }
        } else if (state == 5) {
            mTextViewStateTip.setText("已停售");
            mTextViewStateTip.setVisibility(View.VISIBLE);
        } else {
            mTextViewStateTip.setText("已下架");
            mTextViewStateTip.setVisibility(View.VISIBLE);
        }
        // Only 0 and 1 set the heart, without animation. Any other value leaves the heart and
        // label as the layout defines them.
        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsCollect() == 0) {
            mLikeView.setCheckedWithoutAnimator(false);
            mTextViewCollect.setText("收藏");
        } else if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsCollect() == 1) {
            mLikeView.setCheckedWithoutAnimator(true);
            mTextViewCollect.setText("已收藏");
        }

        mLinearLayoutShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FengSettings.isLogin()) {
                    startActivity(new Intent(getContext(), ShoppingCartActivity.class));
                } else {
                    Intent intent = LoginV2Activity.newIntent(getContext(), 1);
                    startActivityForResult(intent, REQUEST_CODE_SHOPPING_CART);
                }
            }
        });

        // A tap on the tip opens the specification choice with the first sale type in the list. An
        // empty list does nothing, and an exception such as one from a null list is caught and
        // printed.
        mTextViewStateTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Open the specification selection with the first sale type
                    if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList().size() > 0) {
                        if (mCallbacks != null) {
                            mCallbacks.onSelectSpecification(
                                    mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList().get(0).getSaleType(),
                                    null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private void resetBuyState() {
        // Shows the wholesale badge if any sale type has isContainsWholesale equal to 1, stopping
        // at the first match.
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean commodityDetailsModelBean = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        boolean hasWholesale = false;
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : commodityDetailsModelBean.getGoodsSaleTypeList()) {
            if (goodsSaleTypeBean.getIsContainsWholesale() == 1) {
                hasWholesale = true;
                break;
            }
        }
        mImageViewContainWholesaleBuy.setVisibility(hasWholesale ? View.VISIBLE : View.GONE);

        // The add-to-cart area appears, with a listener sending sale type 1, only when the select
        // type list contains the string "1"; otherwise it is hidden.
        boolean containsAddShoppingCard = commodityDetailsModelBean.getSelectTypeList().contains("1");
        if (containsAddShoppingCard) {
            mRelativeLayoutAddShoppingCart.setVisibility(View.VISIBLE);
            mRelativeLayoutAddShoppingCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallbacks != null) {
                        mCallbacks.onSelectSpecification(1, null);
                    }
                }
            });
        } else {
            mRelativeLayoutAddShoppingCart.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every OK result, for either request code, first posts the cart number change event and
        // then resumes the action that needed login. Other result codes do nothing.
        if (resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
            switch (requestCode) {
                case REQUEST_CODE_COLLECT:
                    // After login the flag 0 is sent, the same flag a tap on an unchecked heart
                    // sends, because the heart was left unchecked when login opened.
                    mGoodsCollectPresenter.goodsCollect(
                            mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID(), 0);


                    break;
                case REQUEST_CODE_SHOPPING_CART:
                    startActivity(new Intent(getContext(), ShoppingCartActivity.class));

                    break;
            }
        }
    }

    /**
     * 设置活动销售状态
     *
     * @param activitySaleState
     */
    public void setActivitySaleStart(int activitySaleState) {
        // The state is stored even before the views exist, but the text and background change only
        // once mTextViewBuy is bound. Values other than 0, 1 and 2 are stored and change nothing.
        this.mActivitySaleState = activitySaleState;
        switch (activitySaleState) {
            case 0:
                if (mTextViewBuy != null) {
                    mTextViewBuy.setText("活动未开售");
                    // States 0 and 2 grey out the buy area, and state 1 restores the buy_bg
                    // drawable.
                    mRelativeLayoutBuy.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
                }
                break;
            case 1:
                if (mTextViewBuy != null) {
                    mTextViewBuy.setText("立即购买");
                    mRelativeLayoutBuy.setBackground(getContext().getResources().getDrawable(R.drawable.buy_bg));
                }
                break;
            case 2:
                if (mTextViewBuy != null) {
                    mTextViewBuy.setText("活动已停售");
                    mRelativeLayoutBuy.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
                }
                break;

        }
    }

    public void setShowTruck(boolean showTruck) {
        mShowTruck = showTruck;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Each cast assumes the view with that id in fragment_bottom_button has the matching type.
     */
    private void initViews(View view) {
        mTextViewShoppingCart = (TextView) view.findViewById(R.id.text_view_shopping_cart);
        mLinearLayoutShoppingCart = (LinearLayout) view.findViewById(R.id.linear_layout_shopping_cart);
        mTextViewCartNumberTip = (TextView) view.findViewById(R.id.text_view_cart_number_tip);
        mTextViewCollect = (TextView) view.findViewById(R.id.text_view_collect);
        mLikeView = (LikeView) view.findViewById(R.id.like_view);
        mRelativeLayoutLike = (RelativeLayout) view.findViewById(R.id.relative_layout_like);
        mRelativeLayoutAddShoppingCart = (RelativeLayout) view.findViewById(R.id.relative_layout_add_shopping_cart);
        mTextViewBuy = (TextView) view.findViewById(R.id.text_view_buy);
        mTextViewBuySaleType = (TextView) view.findViewById(R.id.text_view_buy_sale_type);
        mShimmerLayoutBuySaleType = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_layout_buy_sale_type);
        mImageViewContainWholesaleBuy = (ImageView) view.findViewById(R.id.image_view_contain_wholesale_buy);
        mRelativeLayoutBuy = (RelativeLayout) view.findViewById(R.id.relative_layout_buy);
        mLinearLayoutButton = (LinearLayout) view.findViewById(R.id.linear_layout_button);
        mTextViewStateTip = (TextView) view.findViewById(R.id.text_view_state_tip);
    }

    @Deprecated
    public void intentToOrderConfirmMergeActivity(int saleType) {

    }

    /**
     * The host receives sale type 1 from add-to-cart, 3 from the group actions, or the first
     * listed sale type from the state tip, plus the group to join or null.
     */
    public interface Callbacks {
        void onSelectSpecification(int saleType, GroupListBean.Content groupBean);
    }
}
