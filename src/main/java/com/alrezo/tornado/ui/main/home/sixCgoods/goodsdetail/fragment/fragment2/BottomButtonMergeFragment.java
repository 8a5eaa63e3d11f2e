/*
 * Drives the bottom action bar of a goods detail screen: favourite toggle, cart shortcut with a
 * count badge, add-to-cart and buy buttons, and a status tip. The product model arrives serialized
 * in the arguments through newInstance, is read in onCreate, and initView then sets up the bar
 * from the product's sale state, stock and favourite flag. For goods that can be bought,
 * resetBuyState watches the stored selection records for this product and relabels the buy button
 * from the first record in each emitted list. setActivitySaleStart may run before or after that,
 * and its value is kept so either order ends with the same label. Taps do not act themselves but
 * report a sale type through Callbacks, so nothing happens until setCallbacks is called; actions
 * that need a login resume in onActivityResult.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaren.lib.view.LikeView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GoodsCollectView;
import com.alrezo.tornado.database.AppDatabase;
import com.alrezo.tornado.database.entity.CommoditySelectionRecord;
import com.alrezo.tornado.flutter.einstein.EinsteinNativeChannelActivity;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GoodsCollectPresenter;
import com.alrezo.tornado.ui.loginAndRegister.LoginActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;

import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscription;

/**
 * @Description 单一，或者合买商品底部按钮
 */

public class BottomButtonMergeFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the serialized model and onCreate reads it back.
     */
    private static final String ARGS_MODEL = "args_model";

    private static final String TAG = BottomButtonMergeFragment.class.getSimpleName();

    /**
     * Request codes passed to LoginActivity, so that onActivityResult knows which action to resume
     * after a successful login.
     */
    private final static int REQUEST_CODE_COLLECT = 0x00000400;

    private final static int REQUEST_CODE_SHOPPING_CART = 0x00000401;

    @BindView(R.id.text_view_shopping_cart)
    TextView mTextViewShoppingCart;
    @BindView(R.id.linear_layout_shopping_cart)
    LinearLayout mLinearLayoutShoppingCart;
    @BindView(R.id.text_view_cart_number_tip)
    TextView mTextViewCartNumberTip;
    @BindView(R.id.text_view_collect)
    TextView mTextViewCollect;
    @BindView(R.id.text_view_state_tip)
    TextView mTextViewStateTip;
    @BindView(R.id.relative_layout_add_shopping_cart)
    RelativeLayout mRelativeLayoutAddShoppingCart;
    @BindView(R.id.text_view_buy)
    TextView mTextViewBuy;
    @BindView(R.id.image_view_contain_wholesale_buy)
    ImageView mImageViewContainWholesaleBuy;
    @BindView(R.id.relative_layout_buy)
    RelativeLayout mRelativeLayoutBuy;
    @BindView(R.id.linear_layout_button)
    LinearLayout mLinearLayoutButton;
    @BindView(R.id.text_view_buy_sale_type)
    TextView mTextViewBuySaleType;
    @BindView(R.id.shimmer_layout_buy_sale_type)
    ShimmerFrameLayout mShimmerLayoutBuySaleType;
    @BindView(R.id.like_view)
    LikeView mLikeView;
    @BindView(R.id.relative_layout_like)
    RelativeLayout mRelativeLayoutLike;

    private GoodsCollectPresenter mGoodsCollectPresenter;

    /**
     * Read from the arguments in onCreate; initView and resetBuyState dereference it without a
     * null check, so a model must be supplied before the view is created.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * Set from the matching sale entry's minimum price, formatted by StringUtils.doubletostring
     * with 2 as its second argument, and only when that entry has a non-empty multiSpecification
     * list.
     */
    private String mActivitySaleMinPrice;
    private Callbacks mCallbacks;

    @Deprecated
    public void intentToOrderConfirmMergeActivity(int defaultType) {
    }

    /**
     * The model goes into the arguments rather than a field, so it is restored with the fragment
     * when the system recreates it.
     */
    public static BottomButtonMergeFragment newInstance(@Nullable CommodityContentGroupModel commodityContentGroupModel) {
        Bundle argus = new Bundle();
        argus.putSerializable(ARGS_MODEL, commodityContentGroupModel);
        BottomButtonMergeFragment bottomButtonMergeFragment = new BottomButtonMergeFragment();
        bottomButtonMergeFragment.setArguments(argus);

        return bottomButtonMergeFragment;
    }

    /**
     * Last activity sale state passed to setActivitySaleStart; -1 matches none of its cases, so
     * until a real state arrives the label from the selection record stays as it is.
     */
    private int mActivitySaleState = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
        }

        // The presenter reports only success or failure, so the callbacks infer the new favourite
        // state from the heart's current state: success flips it.
        mGoodsCollectPresenter = new GoodsCollectPresenter(new GoodsCollectView() {
            @Override
            public void onSuccess(BaseModel result) {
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

                // A failure whose message contains the already-collected text still counts as
                // collected, so the heart is checked and the label matches; any other failure just
                // puts the label back in line with the heart.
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

    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_button, container, false);
        // The Unbinder is kept so onDestroyView can null out the bound views when the view goes
        // away.
        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private Subscription mSubscription;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The subscription is set only once resetBuyState has subscribed, which happens only for
        // purchasable goods that are in stock, so it may still be null here.
        if (mSubscription != null)
            mSubscription.cancel();

        // Cancelling first stops further selection-record emissions from touching views that
        // unbind is about to clear.
        mGoodsCollectPresenter.detachPresenter();
        unbinder.unbind();
    }

    private GroupListBean.Content mGroupBean;
    private boolean isJoinGroup;

    /**
     * Keeps the chosen group and asks the host for sale type 3 with it; startGroup asks for the
     * same type with null, and isJoinGroup records which of the two happened last.
     */
    public void joinGroup(GroupListBean.Content content) {
        mGroupBean = content;
        isJoinGroup = true;
        if (mCallbacks != null) {
            mCallbacks.onSelectSpecification(3, mGroupBean);
        }
    }

    public void startGroup() {
        isJoinGroup = false;
        if (mCallbacks != null) {
            mCallbacks.onSelectSpecification(3, null);
        }
    }

    /**
     * The badge is hidden for zero or negative counts and capped in text: 150 shows "99+", 7 shows
     * "7", and 0 sets "0" but stays hidden.
     */
    public void setShopCarNum(int num) {
        if (num > 0) {
            mTextViewCartNumberTip.setVisibility(View.VISIBLE);
        } else {
            mTextViewCartNumberTip.setVisibility(View.GONE);
        }

        if (num > 99) {
            mTextViewCartNumberTip.setText("99+");
        } else {
            mTextViewCartNumberTip.setText(num + "");
        }
    }


    private void initView() {
        mRelativeLayoutLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged in, the flag sent follows the heart's current state: 1 when it is
                // checked, 0 when it is not. Logged out, the heart is reset and the request is
                // resumed in onActivityResult after login.
                if (LoginUtil.isLogin) {
                    if (mLikeView.isChecked()) {
                        mGoodsCollectPresenter.goodsCollect(
                                mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID(),
                                1
                        );
                    } else {
                        mGoodsCollectPresenter.goodsCollect(
                                mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID(),
                                0
                        );
                    }
                } else {
                    mLikeView.setChecked(false);
                    Intent intent = LoginActivity.newIntent(getContext(), 1);
                    startActivityForResult(intent, REQUEST_CODE_COLLECT);
                }
            }
        });

        // A stock of zero sets the sold-out tip first; for state 2, 5 and unknown states the
        // switch below overwrites the tip text, while for states 1 and 4 the sold-out tip stays
        // and the buy setup is skipped.
        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getStockSum() == 0) {
            //商品售罄状态
            mTextViewStateTip.setText("已售罄");
            mTextViewStateTip.setVisibility(View.VISIBLE);
        }

        switch (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getState()) {
            // States 1 and 4 are the only ones that set up the buy buttons, and only when stock is
            // not zero.
            case 1:
                if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getStockSum() != 0) {
                    resetBuyState();
                }
                break;
            case 2:
                mTextViewStateTip.setText("已下架");
                mTextViewStateTip.setVisibility(View.VISIBLE);
                break;
            case 4:
                if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getStockSum() != 0) {
                    resetBuyState();
                }
                break;
            case 5:
                mTextViewStateTip.setText("已停售");
                mTextViewStateTip.setVisibility(View.VISIBLE);
                break;
            default:
                mTextViewStateTip.setText("已下架");
                mTextViewStateTip.setVisibility(View.VISIBLE);
                break;
        }

        // Any favourite flag other than 0 or 1 leaves the heart and its label as the layout
        // defines them.
        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsCollect() == 0) {
            mLikeView.setCheckedWithoutAnimator(false);
            mTextViewCollect.setText("收藏");
        } else if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsCollect() == 1) {
            mLikeView.setCheckedWithoutAnimator(true);
            mTextViewCollect.setText("已收藏");
        }

        //跳转购物车界面
        mLinearLayoutShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtil.isLogin) {
                    startActivity(EinsteinNativeChannelActivity.newIntent(getContext(), "njf://njf.com/mall/shopping_cart"));
                } else {
                    Intent intent = LoginActivity.newIntent(getContext(), 1);
                    startActivityForResult(intent, REQUEST_CODE_SHOPPING_CART);
                }
            }
        });

        // Tapping the tip asks for the first sale type in the product's list; an empty list does
        // nothing, and any exception, such as from a null list, is caught and only printed.
        mTextViewStateTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList().size() > 0) {
                        if (mCallbacks != null)
                            mCallbacks.onSelectSpecification(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList().get(0).getSaleType(), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets up the wholesale badge, the buy button and the add-to-cart button for goods that can be
     * bought; the buy button appears only after the selection-record stream emits a matching
     * record.
     */
    private void resetBuyState() {
        final CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean commodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();

        boolean containsWholesale = false;
        // The badge shows if any sale entry has the wholesale flag set to 1; the loop stops at the
        // first one found.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : commodityDetailsModel.getGoodsSaleTypeList()) {
            if (goodsSaleTypeBean.getIsContainsWholesale() == 1) {
                containsWholesale = true;
                break;
            }
        }

        mImageViewContainWholesaleBuy.setVisibility(containsWholesale ? View.VISIBLE : View.GONE);

        // The query runs on the IO scheduler and results arrive on the main thread, where they
        // update views; distinctUntilChanged drops repeated emissions of an equal list.
        AppDatabase.getInstance(getContext())
                .commoditySelectionRecordDao()
                .get(commodityDetailsModel.getCommodityDetailsKeyID())
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<List<CommoditySelectionRecord>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        mSubscription = s;
                        // Requests Integer.MAX_VALUE items rather than one, so every later change
                        // to the records is delivered, not only the first result.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(final List<CommoditySelectionRecord> commoditySelectionRecordList) {
                        //根据最近一条规格选择记录对应的购买方式，设置购买按钮的显示内容
                        if (commoditySelectionRecordList.size() > 0) {
                            for (final CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : commodityDetailsModel.getGoodsSaleTypeList()) {

                                // Only the sale entry whose goods ID matches the first record's
                                // goods ID is used; if none match, or the list is empty, the buy
                                // button is left as it was.
                                if (goodsSaleTypeBean.getGoodsID() == commoditySelectionRecordList.get(0).getGoodsSelectionRecord().getGoodsID()) {
                                    String buy = "";
                                    // Sale types 1 and 4 share a label; any other type leaves the
                                    // label empty.
                                    switch (goodsSaleTypeBean.getSaleType()) {
                                        case 1:
                                            buy = "立即购买";
                                            break;
                                        case 2:
                                            buy = "立即下单";
                                            break;
                                        case 3:
                                            buy = "发起拼单";
                                            break;
                                        case 4:
                                            buy = "立即购买";
                                            break;
                                    }

                                    // Each digit in the comma-separated list is replaced by a
                                    // sale-mode name and commas become slashes, so "1,3" becomes
                                    // the spot-sale name, a slash, then the group-buy name.
                                    final String finalBuy = commodityDetailsModel.getSelectTypeList().replace("1", "现售").replace("2", "预售").replace("3", "团购").replace("4", "活动").replaceAll(",", "/");
                                    mTextViewBuy.setText(buy);
                                    // The list of sale modes is shown only when the product has
                                    // more than one sale entry.
                                    if (commodityDetailsModel.getGoodsSaleTypeList().size() > 1) {
                                        mTextViewBuySaleType.setText("（" + finalBuy + "）");
                                        mShimmerLayoutBuySaleType.setVisibility(View.VISIBLE);
                                    } else {
                                        mShimmerLayoutBuySaleType.setVisibility(View.GONE);
                                    }
                                    mRelativeLayoutBuy.setVisibility(View.VISIBLE);

                                    // The listener is replaced on every emission, so the button
                                    // always reports the sale type of the latest matching record.
                                    mRelativeLayoutBuy.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (mCallbacks != null) {
                                                mCallbacks.onSelectSpecification(goodsSaleTypeBean.getSaleType(), null);
                                            }
                                        }
                                    });

                                    // For an activity sale on an activity product, the stored
                                    // activity state is applied again, because setting the label
                                    // above would otherwise overwrite a state delivered earlier.
                                    if (goodsSaleTypeBean.getSaleType() == 4 && mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsActivity() == 1) {

                                        if ((goodsSaleTypeBean.getMultiSpecification() != null) && (goodsSaleTypeBean.getMultiSpecification().size() != 0)) {
                                            mActivitySaleMinPrice = StringUtils.doubletostring(goodsSaleTypeBean.getMinPrice(), 2);
                                        }

                                        setActivitySaleStart(mActivitySaleState);
                                    }
                                    // Returns after the first match so that later entries with the
                                    // same goods ID cannot change the button again.
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        LLog.d(TAG, "onComplete");
                    }
                });

        // Add-to-cart is offered only when the sale-mode list contains "1", and it always reports
        // sale type 1.
        if (commodityDetailsModel.getSelectTypeList().contains("1")) {
            mRelativeLayoutAddShoppingCart.setVisibility(View.VISIBLE);
            mRelativeLayoutAddShoppingCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

        // Cancelled or failed logins resume nothing; a successful one first posts an event so that
        // other screens refresh the cart count, then resumes the action that needed the login.
        if (resultCode == Activity.RESULT_OK) {
            //通知购物车数量变更
            EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));

            switch (requestCode) {
                case REQUEST_CODE_SHOPPING_CART:
                    startActivity(EinsteinNativeChannelActivity.newIntent(getContext(), "njf://njf.com/mall/shopping_cart"));
                    break;
                case REQUEST_CODE_COLLECT:
                    // After login from the heart, always sends flag 0, the same value the click
                    // handler sends when the heart is unchecked, as it was reset before login.
                    mGoodsCollectPresenter.goodsCollect(
                            mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID(),
                            0
                    );
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Labels and colours the buy button for states 0, 1 and 2; other values are stored but change
     * nothing. The null check covers calls made before the view is bound or after it is unbound,
     * and the stored value is applied again by the selection-record handler.
     */
    public void setActivitySaleStart(int activitySaleState) {
        mActivitySaleState = activitySaleState;

        switch (mActivitySaleState) {
            case 0:
                if (mTextViewBuy != null) {
                    mTextViewBuy.setText("活动未开售");
                    mRelativeLayoutBuy.setBackgroundColor(this.getContext().getResources().getColor(R.color.gray));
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

    /**
     * Stored by setShowTruck but not read by any of the code shown here.
     */
    private boolean mShowTruck;

    public void setShowTruck(boolean showTruck) {
        mShowTruck = showTruck;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Implemented by the host to receive a sale type (1 to 4 as used here) and, for joining a
     * group, the chosen group.
     */
    public interface Callbacks {
        void onSelectSpecification(int type, @Nullable GroupListBean.Content content);
    }
}
