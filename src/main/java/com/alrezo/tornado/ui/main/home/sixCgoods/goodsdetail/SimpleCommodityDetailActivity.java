/*
 * Shows one supermarket commodity passed in the launching Intent. The screen has a top pager with
 * an optional video and the commodity's images, price and sales details, a two-tab pager for
 * specifications and details, and a bottom-sheet purchase cart. Presenter callbacks drive the
 * screen: the count presenter reloads the cart list and badges, the save presenter confirms each
 * row's add, remove or edit, the clear presenter empties the cart, the favour presenter records a
 * like, and the state presenter fills in the monitor icon and distance. A row change stores its
 * kind, position and model in the temp fields before the save request, and the save callbacks read
 * and reset them, so one row change is tracked at a time. onCreate creates every presenter before
 * initView, because setData inside initView already sends the state request. Actions that need a
 * login open the login screen for a result, and onActivityResult resumes them.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.old.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaren.lib.view.LikeView;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AddShoppingCartView;
import com.alrezo.tornado.contract.GetDoubleCatStateView;
import com.alrezo.tornado.contract.GetMyCartNumView;
import com.alrezo.tornado.contract.GoodsFavourView;
import com.alrezo.tornado.contract.OneButtonClearShoppingCartView;
import com.alrezo.tornado.contract.ShoppingCartView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.bean.DoubleCatStateModel;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GetDoubleCatStatePresenter;
import com.alrezo.tornado.presenter.GetMyCartNumPresenter;
import com.alrezo.tornado.presenter.GoodsFavourPresenter;
import com.alrezo.tornado.presenter.OneButtonClearShoppingCartPresenter;
import com.alrezo.tornado.presenter.Save2ShoppingCartPresenter;
import com.alrezo.tornado.presenter.ShoppingCartPresenter;
import com.alrezo.tornado.ui.base.BaseActivityWithToolbar;
import com.alrezo.tornado.ui.dialog.ModityShopcarNumDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.OrderConfirmCartActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsDetailMergeFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsVideoMergeFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.ImageViewFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.supermarket.SuperMarketSpecificationFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.supermarket.TruckBRVAHAdapter;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtilKt;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ThirdMapUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MaxHeightRecyclerView;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyViewPager;
import com.alrezo.tornado.view.SupermarketTruckBarView;
import com.alrezo.tornado.view.TriangleTop;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class SimpleCommodityDetailActivity extends BaseActivityWithToolbar {

    private static final String TAG = "SimpleCommodityDetailActivity";
    private static final String EXTRA_SUPERMARKET_COMMODITY_MODEL = "extra_supermarket_commodity_model";
    /**
     * Request codes for the login screen. A successful REQUEST_CODE_LOGIN result reloads the cart
     * count, and a successful REQUEST_CODE_FAVOUR result sends the like again.
     */
    private static final int REQUEST_CODE_LOGIN = 1024, REQUEST_CODE_FAVOUR = 1025;
    /**
     * Kinds of cart-row change kept in tempState. The save callbacks use it to tell whether the
     * adapter already raised the quantity (TRUCK_ADD), already lowered it (TRUCK_DEL), or has to
     * receive the new quantity on success (TRUCK_EDIT).
     */
    private static final int TRUCK_EDIT = 0, TRUCK_ADD = 1, TRUCK_DEL = 2;

    /**
     * 绑定控件
     **/
    AppBarLayout mAppBarLayout;
    CollapsingToolbarLayout mCollapsingToolbar;
    ViewPager mViewPager;
    TextView mNumberIndicator;
    private FrameLayout mFrameLayoutVideoPictureContainer;
    RelativeLayout mRlayouyTopPicVideo;
    Toolbar mToolbar;
    LinearLayout mLinearLayoutGoodsName;
    TextView mToolbarTitle;
    TextView mTxtCommodityName;
    TextView mTxtCommodityPrice;
    TextView mTxtYushouliang;
    LinearLayout mLinearLayoutSaleVolume;
    ImageView mIviewMapIcon;
    TextView mTextViewDistance;
    TextView mTxtDistance;
    LinearLayout mRlayoutAddress;
    ImageView mIviewDownFrame;
    ImageView mIviewMonitor;
    private AppCompatImageView mImageViewInitGoodsImage;
    LikeView mLikeView;
    ImageView mIcClose, mIvClose;
    ImageView mIcShare, mImageViewShare;
    TriangleTop mTriangleRight;
    ImageView mImageViewCloseLoginTip;
    TextView mTextViewLoginTip;
    LinearLayout mLinearLayoutLoginTap;
    private FragmentPagerAdapter mTopPagerAdapter;
    private GoodsVideoMergeFragment mVideoFragment;
    MyViewPager mTopViewPager;
    private BottomSheetBehavior<View> behavior;

    /**
     * Window position of the cart icon, set when the order-confirm slide starts. A non-null value
     * in onResume means the icon was moved away and has to slide back into place.
     */
    private int[] mStartLocation;
    /**
     * Action waiting for the state reply: 0 is none, 1 opens the map and 2 opens the monitor room.
     * The address and monitor clicks set it when no state is loaded yet, and the success callback
     * resets it to 0 after acting on it.
     */
    private int mWantToX;
    private int tempState;
    private TextView mBadgeTextView;
    /**
     * Last known cart item count. It comes from server content parsed as an int or from the
     * specification fragment, and drops to 0 when the content does not parse.
     */
    private int mBadgeTag;
    /**
     * Adapter position of the row whose save is in flight; -1 when no row change is tracked.
     */
    private int tempModifyPosition;
    private ModityShopcarNumDialogFragment modityShopcarNumDialogFragment;

    /** Truck **/
    MagicIndicator mIndicator;
    LinearLayout mScrollContainer;
    View mBlackView;
    TextView mTextViewClearTruck;
    ImageView mImageViewClose;
    MaxHeightRecyclerView mRecyclerViewTruck;
    LinearLayout mCarContainer;
    TextView mCarNonselect, mTvAmount;
    LinearLayout mAmountContainer;
    RelativeLayout mRelativeLayoutAmount;
    TextView mCarLimit;
    RelativeLayout mCarRl;
    ImageView mIvShopCar;
    TextView mCarBadge;
    private SupermarketTruckBarView mCarMainfl;
    CoordinatorLayout mDetailMain;

    private DetailHeaderBehavior mDetailHeaderBehavior;
    private CollapsingToolbarLayoutState mState;
    /**
     * State reply for this commodity. It stays null until the first success, so the map and
     * monitor clicks defer their action through mWantToX instead of reading it.
     */
    private DoubleCatStateModel mDoubleCatStateModel;

    /* 是否已点赞 */
    private boolean isClickedFavour;

    /**
     * mLoadingDialog is the blocking dialog used for whole-screen requests. mTransLoadingDialog is
     * created with extra constructor flags in initView and is shown around cart-row saves.
     */
    private MyLoadingDialog mLoadingDialog, mTransLoadingDialog;
    SupermarketTruckBarView mSupermarketTruckBarView;
    TextView mTvClose;
    ImageView mImageViewArrowTwo;
    TextView mTextViewUpToView;
    RelativeLayout mRelativeLayoutUpToView;
    private ShoppingCartBean mShoppingCartBean;
    private View tempModifyView;
    /**
     * Quantity captured at the edit click. It is written into the row only after the save
     * succeeds.
     */
    private int tempModifySpecificationCurrentNum;
    private ShoppingCartBean.DataList tempModifyShoppingCartBean;

    /**
     * Commodity read from the Intent and replaced by setData. The key id, images, video URL,
     * prices and shop address shown on screen all come from it.
     */
    private SupermarketCommodityModel mSupermarketCommodityModel;
    private Save2ShoppingCartPresenter mSave2ShoppingCartPresenter;
    private GetMyCartNumPresenter mGetMyCartNumPresenter;
    private ShoppingCartPresenter mShoppingCartPresenter;
    private OneButtonClearShoppingCartPresenter mOneButtonClearShoppingCartPresenter;
    private GoodsFavourPresenter mGoodsFavourPresenter;
    private GetDoubleCatStatePresenter mGetDoubleCatStatePresenter;

    private DingchuangDetailModel mFakeDingChuangDetailModel;
    private SuperMarketSpecificationFragment mSuperMarketSpecificationFragment;
    private ViewPager mViewpager;
    private TruckBRVAHAdapter mTruckBRVAHAdapter;

    /**
     * Puts the commodity in as an extra that onCreate reads back with getSerializableExtra, so the
     * model has to arrive as a Serializable.
     */
    public static Intent newIntent(Context context, SupermarketCommodityModel supermarketCommodityModel) {
        Intent intent = new Intent(context, SimpleCommodityDetailActivity.class);
        intent.putExtra(EXTRA_SUPERMARKET_COMMODITY_MODEL, supermarketCommodityModel);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_detail_simple;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any presenter or view is built. initView dereferences it through setData, so
        // the extra is required.
        mSupermarketCommodityModel = (SupermarketCommodityModel) getIntent().getSerializableExtra(EXTRA_SUPERMARKET_COMMODITY_MODEL);

        // Handles the reply to every cart-row save. On success the quantities already in the
        // adapter are summed into the bar total, the badge is set from the server's item count,
        // and the specification fragment is told which row changed. The temp fields are then
        // cleared so the next click starts from nothing.
        mSave2ShoppingCartPresenter = new Save2ShoppingCartPresenter(new AddShoppingCartView() {
            @Override
            public void onSuccess(BaseModel model) {
                if (tempModifyShoppingCartBean != null) { // 修改本地数字 并更新Header控件
                    // For an add, the adapter has already raised the row quantity, so only the
                    // total is recomputed from discount price times quantity. Example: rows of 2.5
                    // × 2 and 1.0 × 3 give 5.0 + 3.0 = 8.0.
                    if (tempState == TRUCK_ADD) {
                        BigDecimal payAmountBigDecimal = new BigDecimal(0d);
                        for (ShoppingCartBean.DataList DataList : mTruckBRVAHAdapter.getData()) {
                            payAmountBigDecimal = payAmountBigDecimal.add(BigDecimal.valueOf(DataList.getDiscountPrice() * DataList.getDigit()));
                        }
                        mSupermarketTruckBarView.updateAmount(payAmountBigDecimal);
                    } else if (tempState == TRUCK_DEL) {
                        // A quantity of 0 after a delete means the row has to disappear. The whole
                        // cart is therefore reloaded from the server instead of patched locally,
                        // and the cart presenter's onSuccess rebuilds the list and total.
                        if (tempModifyShoppingCartBean.getDigit() == 0) { // 删除
                            mLoadingDialog.showDialog();
                            mShoppingCartPresenter.getTruck();
                        } else {
                            BigDecimal payAmountBigDecimal = new BigDecimal(0d);
                            for (ShoppingCartBean.DataList DataList : mTruckBRVAHAdapter.getData()) {
                                payAmountBigDecimal = payAmountBigDecimal.add(BigDecimal.valueOf(DataList.getDiscountPrice() * DataList.getDigit()));
                            }
                            mSupermarketTruckBarView.updateAmount(payAmountBigDecimal);
                        }
                    } else if (tempState == TRUCK_EDIT) {
                        // An edit is the only change whose new quantity is written here. It goes
                        // to the position saved at click time, and that row is rebound before the
                        // total is summed.
                        mTruckBRVAHAdapter.getData().get(tempModifyPosition).setDigit(tempModifySpecificationCurrentNum);
                        mTruckBRVAHAdapter.notifyItemChanged(tempModifyPosition);
                        BigDecimal payAmountBigDecimal = new BigDecimal(0d);
                        for (ShoppingCartBean.DataList DataList : mTruckBRVAHAdapter.getData()) {
                            payAmountBigDecimal = payAmountBigDecimal.add(BigDecimal.valueOf(DataList.getDiscountPrice() * DataList.getDigit()));
                        }
                        mSupermarketTruckBarView.updateAmount(payAmountBigDecimal);
                    }

                    // The reply content is the cart item count as text. Content that does not
                    // parse as an int sets the badge to 0.
                    try {
                        mBadgeTag = Integer.parseInt(model.getContent());
                        mSupermarketTruckBarView.showBadge(mBadgeTag);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mBadgeTag = 0;
                        mSupermarketTruckBarView.showBadge(mBadgeTag);
                    }
                    // Passing the changed row lets the specification list show the same quantity
                    // as the cart sheet.
                    mSuperMarketSpecificationFragment.onTruckSpecificationChange(tempModifyShoppingCartBean);
                }
                // These fields are cleared on every success, including when no row change was
                // tracked.
                tempModifyView = null;
                tempModifyPosition = -1;
                tempModifyShoppingCartBean = null;
                mTransLoadingDialog.closeDialog();
                // The quantity dialog, if one was opened, is dismissed only after a successful
                // save and is then forgotten.
                if (modityShopcarNumDialogFragment != null) {
                    modityShopcarNumDialogFragment.dismiss();
                    modityShopcarNumDialogFragment = null;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.d(TAG, errorMsg);
                // For an add or a delete, the adapter moved the quantity by one before the
                // request, so a failure steps it back. An add goes down by one and becomes 0 if
                // that is under the minimum order. A delete goes up by one and is raised to the
                // minimum if it is below it. Example with minimum 5: a failed add at 5 gives 4,
                // which is under 5, so 0; a failed delete at 0 gives 1, raised to 5. Edits wrote
                // nothing, so nothing is rolled back for them and their temp fields stay set.
                if (tempState != TRUCK_EDIT) {
                    if (tempModifyShoppingCartBean != null) {
                        // The rollback is skipped when the saved position is outside the current
                        // list, for example -1.
                        if(tempModifyPosition > -1 && tempModifyPosition < mTruckBRVAHAdapter.getData().size()) {
                            ShoppingCartBean.DataList item = mTruckBRVAHAdapter.getData().get(tempModifyPosition);
                            item.setDigit(tempState == TRUCK_ADD ? (tempModifyShoppingCartBean.getDigit() - 1 < tempModifyShoppingCartBean.getMinOrderDigit() ? 0 : (tempModifyShoppingCartBean.getDigit() - 1)) : (tempModifyShoppingCartBean.getDigit() + 1 < tempModifyShoppingCartBean.getMinOrderDigit() ? tempModifyShoppingCartBean.getMinOrderDigit() : (tempModifyShoppingCartBean.getDigit() + 1)));
                        }
                        mSuperMarketSpecificationFragment.onTruckSpecificationChange(tempModifyShoppingCartBean);
                    }
                    mTruckBRVAHAdapter.notifyItemChanged(tempModifyPosition);
                    tempModifyView = null;
                    tempModifyPosition = -1;
                    tempModifyShoppingCartBean = null;
                }
                mLoadingDialog.closeDialog();
                mTransLoadingDialog.closeDialog();

                // A message containing the no-access text opens the login screen. When that screen
                // returns OK, onActivityResult reloads the cart count.
                if (errorMsg.contains("无权访问")) {
                    startActivityForResult(LoginV2Activity.newIntent(SimpleCommodityDetailActivity.this, 1), REQUEST_CODE_LOGIN);
                } else {
                    ToastUtil.showToastError(errorMsg);
                }
            }
        });

        // Reply to the cart count request. Besides updating the badges, it asks for the full cart
        // list, so one count request refreshes both the bar and the sheet.
        mGetMyCartNumPresenter = new GetMyCartNumPresenter(new GetMyCartNumView() {
            @Override
            public void getMyCartNumSuccess(BaseModel model) {
                mLoadingDialog.closeDialog();
                mTransLoadingDialog.closeDialog();
                /*  update view badge */
                mShoppingCartPresenter.getTruck();
                // The previous count is kept so that the specification list is reloaded, keeping
                // its scroll position, only when the count changed. Example: 3 before and 3 after
                // skips the reload; 3 then 4 triggers it.
                int before = mBadgeTag;
                try {
                    mBadgeTag = Integer.parseInt(model.getContent());
                    mSupermarketTruckBarView.showBadge(mBadgeTag);
                    setCountInTabLayout(mBadgeTag);
                    if (before != mBadgeTag) {
                        mSuperMarketSpecificationFragment.refreshGoodsListRetainPosition();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBadgeTag = 0;
                    mSupermarketTruckBarView.showBadge(mBadgeTag);
                    setCountInTabLayout(mBadgeTag);
                    if (before != 0) {
                        mSuperMarketSpecificationFragment.refreshGoodsListRetainPosition();
                    }
                }
            }

            @Override
            public void getMyCartNumFail(String msg) {
                LLog.d(TAG, msg);
                mLoadingDialog.closeDialog();
                mTransLoadingDialog.closeDialog();
                // Unlike the save and clear presenters, a no-access failure here only closes the
                // dialogs and opens no login screen.
                if (!msg.contains("无权访问")) {
                    ToastUtil.showToastError(msg);
                }
            }
        });

        // Keeps the latest cart, which the order button checks later, and replaces the sheet rows
        // with its specification list.
        mShoppingCartPresenter = new ShoppingCartPresenter(new ShoppingCartView() {
            @Override
            public void onSuccess(ShoppingCartBean model) {
                mShoppingCartBean = model;
                mLoadingDialog.closeDialog();
                mTransLoadingDialog.closeDialog();

                mTruckBRVAHAdapter.setNewData(model.convertToSpecificationList());
                BigDecimal payAmountBigDecimal = new BigDecimal(0d);
                // The bar total is the sum of discount price times quantity over the rows; an
                // empty cart gives 0.
                for (ShoppingCartBean.DataList DataList : model.convertToSpecificationList()) {
                    payAmountBigDecimal = payAmountBigDecimal.add(BigDecimal.valueOf(DataList.getDiscountPrice() * DataList.getDigit()));
                }
                mSupermarketTruckBarView.updateAmount(payAmountBigDecimal);
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.d(TAG, errorMsg);
                mLoadingDialog.closeDialog();
                mTransLoadingDialog.closeDialog();
                if (!errorMsg.contains("无权访问")) {
                    ToastUtil.showToastError(errorMsg);
                }
            }
        });

        // On success the badge is zeroed at once, the cart is reloaded so the sheet empties, and
        // the specification list's selected counts are cleared.
        mOneButtonClearShoppingCartPresenter = new OneButtonClearShoppingCartPresenter(new OneButtonClearShoppingCartView() {
            @Override
            public void onSuccess(BaseModel model) {
                mLoadingDialog.closeDialog();
                mBadgeTag = 0;
                mSupermarketTruckBarView.showBadge(mBadgeTag);
                mShoppingCartPresenter.getTruck();
                clearSelectCount();
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.d(TAG, errorMsg);
                mLoadingDialog.closeDialog();
                if (errorMsg.contains("无权访问")) {
                    startActivityForResult(LoginV2Activity.newIntent(SimpleCommodityDetailActivity.this, 1), REQUEST_CODE_LOGIN);
                } else {
                    ToastUtil.showToastError(errorMsg);
                }
            }
        });

        // The like shows as checked on success. A no-access failure unchecks it and opens login
        // for REQUEST_CODE_FAVOUR. The once-a-day limit reply is treated as already liked, so
        // later clicks send nothing. Any other failure unchecks it and shows the error.
        mGoodsFavourPresenter = new GoodsFavourPresenter(new GoodsFavourView() {
            @Override
            public void onSuccess(BaseModel model) {
                isClickedFavour = true;
                mLikeView.setChecked(true);
                ToastUtil.showToast("点赞成功");
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.e(TAG, errorMsg);
                if (errorMsg.contains("无权访问")) {
                    mLikeView.setChecked(false);
                    favourNoPermission();
                } else if (errorMsg.contains("每天最多只能给她点一个赞")) {
                    isClickedFavour = true;
                    ToastUtil.showToast(errorMsg);
                } else {
                    mLikeView.setChecked(false);
                    ToastUtil.showToastError(errorMsg);
                }
            }
        });

        // Fills in the monitor animation and the distance line, then runs any action deferred
        // through mWantToX.
        mGetDoubleCatStatePresenter = new GetDoubleCatStatePresenter(new GetDoubleCatStateView() {
            @Override
            public void onSuccess(final DoubleCatStateModel model) {
                mLoadingDialog.closeDialog();
                mDoubleCatStateModel = model;

                // The frame animation chosen depends on the live and monitoring flags. When live
                // is 1 but monitoring is not, no branch matches and the icon keeps the background
                // it already had.
                if (mDoubleCatStateModel.getContent().getIsHaveLive() == 1 && mDoubleCatStateModel.getContent().getIsHaveMonitoring() == 1) {
                    mIviewMonitor.setBackgroundResource(R.drawable.owl_icon_animation);
                } else if (mDoubleCatStateModel.getContent().getIsHaveMonitoring() == 1 && mDoubleCatStateModel.getContent().getIsHaveLive() != 1) {
                    mIviewMonitor.setBackgroundResource(R.drawable.owl_icon_animation_noliving);
                } else if (mDoubleCatStateModel.getContent().getIsHaveMonitoring() != 1 && mDoubleCatStateModel.getContent().getIsHaveLive() != 1) {
                    mIviewMonitor.setBackgroundResource(R.drawable.owl_icon_animation_noall);
                }

                // The cast needs the icon's background to be an AnimationDrawable. The animation
                // is set to loop and started again on each state reply.
                AnimationDrawable animationDrawable = (AnimationDrawable) mIviewMonitor.getBackground();
                animationDrawable.setOneShot(false); // 循环播放
                animationDrawable.start(); // 开始动画

                String currentLngAndLat = FengSettings.getDynamicLocation();
                // A location counts only when it splits into exactly two parts around an
                // underscore, the same test getDoubleCatState uses. With one, the distance is
                // divided by 1000 for the kilometre label, so 2500 becomes 2.5 before formatting.
                // Without one, the line offers to show the shop on the map and the icon and label
                // stay hidden.
                if (currentLngAndLat != null && currentLngAndLat.contains("_") && currentLngAndLat.split("_").length == 2) { // 有坐标数据
                    mIviewMapIcon.setVisibility(View.VISIBLE);
                    mTextViewDistance.setVisibility(View.VISIBLE);
                    mTxtDistance.setText(ScreenUtils.doubleNumber(mDoubleCatStateModel.getContent().getDistance() / 1000.0) + "公里");
                    } else { // 无坐标数据
                    mTxtDistance.setText("在地图上查看商家");
                    mIviewMapIcon.setVisibility(View.GONE);
                    mTextViewDistance.setVisibility(View.GONE);
                }

                // Runs the action the user tapped before the state loaded, then clears it so a
                // later reload does not repeat it.
                switch (mWantToX) {
                    case 0:
                        break;
                    case 1:
                        jumpToMap();
                        break;
                    case 2:
                        jumpToMonitor();
                        break;
                }
                mWantToX = 0;
            }

            // The dialog closes on failure too, but mWantToX keeps its value, so a later
            // successful reply still runs the deferred action.
            @Override
            public void onFailure(String errorMsg) {
                mLoadingDialog.closeDialog();
                LLog.e(TAG, errorMsg);
                ToastUtil.showToast(errorMsg);
            }
        });

        // initView runs only after every presenter exists, since setData inside it already sends
        // the state request.
        initView();
    }

    /**
     * Resets the selected counts in the specification list after the cart has been emptied on the
     * server.
     */
    private void clearSelectCount() {
        mSuperMarketSpecificationFragment.clearListSelectCount();
    }

    /**
     * Acts only on RESULT_OK. Any such return while logged in hides the login tip. A login return
     * reloads the cart count, and a like return sends the like that was refused for lack of login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (FengSettings.isLogin()) {
                mLinearLayoutLoginTap.setVisibility(View.GONE);
            }
            switch (requestCode) {
                case REQUEST_CODE_LOGIN:
                    mLoadingDialog.showDialog();
                    mGetMyCartNumPresenter.getTruck();
                    break;
                case REQUEST_CODE_FAVOUR:
                    mGoodsFavourPresenter.addFavourNum(mSupermarketCommodityModel.getCommodityDetailsKeyID());
                    break;
            }
        }
    }

    /**
     * Normally this only reloads the cart count. After the order-confirm slide moved the icon
     * away, the icon slides in from the left instead. Its start offset is minus its x position
     * plus half its width, so an icon at x 40 with width 60 starts 70 px left of its place. The
     * badge and amount stay hidden during the slide, and the count is reloaded when it ends.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mStartLocation != null) {
            mIvShopCar.getLocationInWindow(mStartLocation);

            TranslateAnimation translateAnimation = new TranslateAnimation(
                    -(mStartLocation[0] + mIvShopCar.getWidth() / 2),
                    0, 0, 0);
            translateAnimation.setInterpolator(new DecelerateInterpolator());
            translateAnimation.setDuration(1000);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mSupermarketTruckBarView.showBadge(0);
                    mRelativeLayoutAmount.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mLoadingDialog.showDialog();
                    mGetMyCartNumPresenter.getTruck();
                    mRelativeLayoutAmount.setVisibility(View.VISIBLE);
                    // Cleared so that the next resume takes the plain reload path.
                    mStartLocation = null;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            mIvShopCar.startAnimation(translateAnimation);
        } else {
            mGetMyCartNumPresenter.getTruck();
        }
    }

    /**
     * Detaches the count, cart, clear, save and state presenters once the base class has handled
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGetMyCartNumPresenter.detachPresenter();
        mShoppingCartPresenter.detachPresenter();
        mOneButtonClearShoppingCartPresenter.detachPresenter();
        mSave2ShoppingCartPresenter.detachPresenter();
        mGetDoubleCatStatePresenter.detachPresenter();
    }

    /**
     * Order matters here. Views are bound first because every later step reads them. The dialogs
     * are created before setData sends its request, since the callbacks close them. The tab pager
     * and its specification fragment are built before setData, because the cart callbacks call
     * into that fragment.
     */
    private void initView() {

        /** 初始化控件 **/

        initViews();
        /** Dialog **/
        mLoadingDialog = new MyLoadingDialog(this);
        mTransLoadingDialog = new MyLoadingDialog(this, false, true);

        // The AppBarLayout's behaviour in the layout has to be a DetailHeaderBehavior, or this
        // cast throws. The video callback uses it to reset the header when playback starts.
        mDetailHeaderBehavior = (DetailHeaderBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();

        // The window resizes for the soft keyboard and opens with the keyboard hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        /** 初始化商品和详情TabLayout **/
        final String[] pagerTitle = new String[]{"规格", "商品详情"};
        // Titles and fragments share index order. Index 0 is the specification tab, the only one
        // that carries the cart badge, and index 1 is the detail tab.
        final List<Fragment> fragmentList = new ArrayList<>();

        final GoodsDetailMergeFragment mFragmentTwo = GoodsDetailMergeFragment.newInstance(mSupermarketCommodityModel, false);
        mSuperMarketSpecificationFragment = SuperMarketSpecificationFragment.newInstance(mSupermarketCommodityModel);
        // Lets the specification fragment reach the cart. It can ask for the cart icon's location
        // and the root view, and report a new item count, which updates the badge and reloads the
        // sheet. It can also ask for a cart count reload after the user logs in.
        mSuperMarketSpecificationFragment.setCallbacks(new SuperMarketSpecificationFragment.Callbacks() {
            @Override
            public int[] getTruckLocation() {
                return mSupermarketTruckBarView.carLoc;
            }

            @Override
            public ViewGroup getRootView() {
                return mDetailMain;
            }

            @Override
            public void onTruckChange(int memberTruckNum) {
                try {
                    mBadgeTag = memberTruckNum;
                    mSupermarketTruckBarView.showBadge(mBadgeTag);
                    mShoppingCartPresenter.getTruck();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLogin() {
                mLoadingDialog.showDialog();
                mGetMyCartNumPresenter.getTruck();
            }
        });
        fragmentList.add(mSuperMarketSpecificationFragment);
        fragmentList.add(mFragmentTwo);

        // A state pager adapter over a fixed list, so each position always returns the same
        // fragment instance.
        FragmentStatePagerAdapter fragmentpageradapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        mViewPager.setAdapter(fragmentpageradapter);
        mIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() { // 创建 指示器
            @Override
            public int getCount() {
                return pagerTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between gray and the theme colour. Tapping it switches the page
                // and collapses the header with animation.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.themecolor));
                simplePagerTitleView.setText(pagerTitle[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                        mAppBarLayout.setExpanded(false, true);
                    }
                });

                // Each title is wrapped in a badge view, and only the first tab gets the count
                // badge that setCountInTabLayout updates. setAutoCancelBadge(false) keeps the
                // badge when that tab is selected.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                if (index == 0) {
                    mBadgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                    badgePagerTitleView.setBadgeView(mBadgeTextView);
                } else {
                    badgePagerTitleView.setBadgeView(null);
                }

                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.themecolor));
                return linePagerIndicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Binding keeps the line indicator and the pager in step for both swipes and title taps.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        // setData fills the header and sends the state request. The login tip is shown only when
        // no user is logged in.
        setData(mSupermarketCommodityModel);
        if (!FengSettings.isLogin()) {
            mLinearLayoutLoginTap.setVisibility(View.VISIBLE);
        }


        initShoppingCart();

        initClick();
    }

    /**
     * Shows a positive count on the specification tab badge and hides the badge for 0 or less.
     * Example: 3 shows "3" and 0 hides it. Before the navigator has built the badge view, the call
     * does nothing.
     */
    private void setCountInTabLayout(int count) {
        if (mBadgeTextView == null) {
            return;
        }

        if (count <= 0) {
            mBadgeTextView.setVisibility(View.GONE);
            return;
        }

        mBadgeTextView.setVisibility(View.VISIBLE);
        mBadgeTextView.setText(count + "");
    }

    /**
     * Replaces the shown commodity and rebuilds the header. It sets up the media pager, a sold-out
     * overlay when stock is 0, the price text, name, sales volume and shop address. It then
     * requests the state, which can turn the address into a distance.
     */
    public void setData(SupermarketCommodityModel supermarketCommodityModel) {
        mSupermarketCommodityModel = supermarketCommodityModel;

        initViewPager();


        // 售光了
        if (mSupermarketCommodityModel.getStockSum() == 0) {
            mIviewDownFrame.setVisibility(View.VISIBLE);
            mIviewDownFrame.setImageResource(R.drawable.sell_out);
        }
        // The price has two decimal places, starts with the currency sign and ends with one suffix
        // character. The three spans size the sign, the number and the suffix separately. Example:
        // if the text is "¥12.50" plus the suffix, its length is 7, so the spans cover [0,1) at
        // 0.8, [1,6) at 1.2 and [6,7) at 0.7.
        String priceStr = "¥" + StringUtils.doubleToString(mSupermarketCommodityModel.getMinPrice(), 2) + "起";
        SpannableString stringSpan = new SpannableString(priceStr);
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(0.8f), sizeSpan2 = new RelativeSizeSpan(1.2f), sizeSpan3 = new RelativeSizeSpan(0.7f);
        stringSpan.setSpan(sizeSpan1, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringSpan.setSpan(sizeSpan2, 1, priceStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringSpan.setSpan(sizeSpan3, priceStr.length() - 1, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtCommodityPrice.setText(stringSpan);

        mToolbarTitle.setText(mSupermarketCommodityModel.getGoodsName());

        mTxtCommodityName.setText(mSupermarketCommodityModel.getGoodsName());
        mTxtYushouliang.setText(mSupermarketCommodityModel.getSalesVolume() + "");// 预售量
        // The map icon and distance label stay hidden until a state reply with a usable location
        // shows a distance.
        mIviewMapIcon.setVisibility(View.GONE);
        mTextViewDistance.setVisibility(View.GONE);
        mTxtDistance.setText(mSupermarketCommodityModel.getShopAddress());
        getDoubleCatState();
    }

    /**
     * Builds the top media pager. A video page comes first when the commodity has a video URL,
     * followed by one image page per comma-separated entry of the image list.
     */
    private void initViewPager() {
        final List<Fragment> topPagerFragments = new ArrayList<>();

        if (!TextUtils.isEmpty(mSupermarketCommodityModel.getGoodsVideoURL())) {
            mVideoFragment = GoodsVideoMergeFragment.newInstance(mSupermarketCommodityModel);
            mVideoFragment.setVideoPlayCallbacks(new GoodsVideoMergeFragment.VideoPlayCallbacks() {
                @Override
                public void onPlay() {
                    mDetailHeaderBehavior.resetAppBarLayout();
                }

                @Override
                public void onPause() {

                }
            });
            topPagerFragments.add(mVideoFragment);
        }

        // With a video, image index 0 is skipped so that the video takes its slot. Example: images
        // "a,b,c" with a video give the pages video, b and c; without a video they give a, b and
        // c.
        for (int i = 0; i < mSupermarketCommodityModel.getGoodsImgs().split(",").length; i++) {
            if (i == 0 && mVideoFragment != null) {
                continue;
            }
            topPagerFragments.add(ImageViewFragment.newInstance(mSupermarketCommodityModel.getGoodsImgs().split(",")[i]));
        }
        mTopPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return topPagerFragments.size();
            }

            @Override
            public Fragment getItem(final int position) {
                return topPagerFragments.get(position);
            }
        };
        mTopViewPager.setPagingEnabled(true);
        mTopViewPager.setAdapter(mTopPagerAdapter);
        mTopViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based, so position 0 of 3 pages shows 1/3.
                mNumberIndicator.setText(((position) + 1) + "/" + topPagerFragments.size());
                // Selecting any page other than 0 pauses the video. Page 0 holds the video only
                // when one exists, and with no video no pause is attempted.
                switch (position) {
                    case 1:
                        if (mVideoFragment != null) {
                            mVideoFragment.pauseVideo();
                        }
                        break;
                    case 0:
                        break;
                    default:
                        if (mVideoFragment != null) {
                            mVideoFragment.pauseVideo();
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is the ViewPager dragging state. Any drag pauses the video, including a
                // drag that starts on the video page.
                if (state == 1) { // 滚动占用
                    if (mVideoFragment != null) {
                        mVideoFragment.pauseVideo();
                    }
                }
            }
        });
        // Before any page change, the counter starts at the first page.
        mNumberIndicator.setText("1/" + topPagerFragments.size());

    }

    /**
     * Sets up the cart bottom sheet, the bar callbacks, the sheet's row adapter, and the clear,
     * close and order buttons.
     */
    private void initShoppingCart() {
        /* 底部弹窗 */
        behavior = BottomSheetBehavior.from(findViewById(R.id.car_container));
        // sheetScrolling is true while the sheet slides and false once it settles. The dim view's
        // alpha follows the slide offset, and the dim view hides when the sheet is collapsed or
        // hidden.
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                mSupermarketTruckBarView.sheetScrolling = false;
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:// 底部设置成0的时候
                    case BottomSheetBehavior.STATE_COLLAPSED://底部隐藏的时候
                        mBlackView.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                mSupermarketTruckBarView.sheetScrolling = true;
                mBlackView.setVisibility(View.VISIBLE);
                mBlackView.setAlpha(slideOffset);
            }
        });
        // Any touch on the dim area collapses the sheet and is consumed, so it never reaches the
        // views behind it.
        mBlackView.setOnTouchListener((view, motionEvent) -> {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        });
        mSupermarketTruckBarView.setBehavior(behavior, mBlackView);

        // The bar asks here for the row count. A tap on the bar sends a logged-out user to login;
        // for an empty cart it shows a message and shakes the icon.
        mSupermarketTruckBarView.setCallbacks(new SupermarketTruckBarView.Callbacks() {
            @Override
            public int onGetTruckItemCount() {
                return mTruckBRVAHAdapter.getData().size();
            }

            @Override
            public void onClickTruckBar() {
                if (!FengSettings.isLogin()) {
                    startActivityForResult(LoginV2Activity.newIntent(SimpleCommodityDetailActivity.this, 1), REQUEST_CODE_LOGIN);
                    return;
                }
                if (mTruckBRVAHAdapter.getData().size() == 0) {
                    ToastUtil.showToast("采购车为空，用商品来填满吧！");

                    // The shake moves left and right by the top-padding dimension at keyframes 0.1
                    // to 0.9 over 500 ms, starting and ending at 0. The vibration pattern {100,
                    // 100, 100} waits 100 ms, vibrates 100 ms and pauses 100 ms, and runs once
                    // because the repeat index is -1.
                    int offset = mIvShopCar.getResources().getDimensionPixelOffset(R.dimen.appbar_padding_top);
                    PropertyValuesHolder kf0 = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                            Keyframe.ofFloat(0, 0),
                            Keyframe.ofFloat(.1f, -offset),
                            Keyframe.ofFloat(.26f, offset),
                            Keyframe.ofFloat(.42f, -offset),
                            Keyframe.ofFloat(.58f, offset),
                            Keyframe.ofFloat(.74f, -offset),
                            Keyframe.ofFloat(.9f, offset),
                            Keyframe.ofFloat(1f, 0));

                    ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mIvShopCar, kf0).setDuration(500);
                    objectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                            long[] pattern = {100, 100, 100};
                            if (vibrator != null) {
                                vibrator.vibrate(pattern, -1);
                            }
                        }
                    });
                    objectAnimator.start();
                }
            }
        });

        /* 采购车列表适配器 */
        mRecyclerViewTruck.setLayoutManager(new LinearLayoutManager(mContext));
        ((DefaultItemAnimator) mRecyclerViewTruck.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter starts without data and gets its rows from the cart presenter. Each click
        // stores the change kind, row position, view and model in the temp fields, shows the
        // dialog and saves the row's quantity. Add and delete send the quantity the adapter
        // already changed; edit sends the value captured at click.
        mTruckBRVAHAdapter = new TruckBRVAHAdapter(null, new TruckBRVAHAdapter.OnAddClick() {
            @Override
            public void onAddClick(View view, BaseViewHolder baseViewHolder, ShoppingCartBean.DataList model) {
                mTransLoadingDialog.showDialog();
                tempState = TRUCK_ADD;
                tempModifyView = view;
                tempModifyPosition = baseViewHolder.getAdapterPosition();
                tempModifyShoppingCartBean = model;
                mSave2ShoppingCartPresenter.saveTruck(model.getGoodsMultiSpecificationKeyID(), model.getDigit(), null);
            }

            @Override
            public void onDelClick(View view, BaseViewHolder baseViewHolder, ShoppingCartBean.DataList model) {
                mTransLoadingDialog.showDialog();
                tempState = TRUCK_DEL;
                tempModifyView = view;
                tempModifyPosition = baseViewHolder.getAdapterPosition();
                tempModifyShoppingCartBean = model;
                mSave2ShoppingCartPresenter.saveTruck(model.getGoodsMultiSpecificationKeyID(), model.getDigit(), null);
            }

            @Override
            public void onEditClick(View view, BaseViewHolder baseViewHolder, ShoppingCartBean.DataList model) {
                tempState = TRUCK_EDIT;
                tempModifyPosition = baseViewHolder.getAdapterPosition();
                tempModifyView = view;
                tempModifyShoppingCartBean = model;
                tempModifySpecificationCurrentNum = model.getDigit();
                mTransLoadingDialog.showDialog();
                mSave2ShoppingCartPresenter.saveTruck(model.getGoodsMultiSpecificationKeyID(), tempModifySpecificationCurrentNum, null);
            }
        });
        mTruckBRVAHAdapter.bindToRecyclerView(mRecyclerViewTruck);

        /* 清空采购车 */
        mTextViewClearTruck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation uses the badge text as the number of items to clear, and only
                // the positive button sends the clear request. initClick later sets another
                // listener on the same view, and a view keeps one click listener, so that later
                // one is the one that runs.
                new MaterialDialog.Builder(SimpleCommodityDetailActivity.this).autoDismiss(true)
                        .title("确认清空采购车？")
                        .content("将有" + mSupermarketTruckBarView.car_badge.getText().toString() + "件商品被清空。")
                        .positiveText("清空")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mLoadingDialog.showDialog();
                                mOneButtonClearShoppingCartPresenter.oneButtonClearShoppingCart(1);
                            }
                        })
                        .show();
            }
        });

        // 关闭
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an expanded sheet is collapsed; a sheet in any other state is left alone.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        // 去核对订单
        mCarLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order flow needs a loaded, non-empty cart. The icon slides right to the
                // confirm button over 1000 ms with an anticipating curve and stays at its end
                // position. mStartLocation records where it started so that onResume can slide it
                // back.
                if (mShoppingCartBean != null && mShoppingCartBean.convertToSpecificationList().size() > 0) {
                    // 采购车平移到“确认订单”处，动画结束后跳转

                    // 获取采购车的位置
                    mStartLocation = new int[2]; // 采购车
                    mIvShopCar.getLocationInWindow(mStartLocation);

                    int[] confirmOrderLocation = new int[2]; // “确认订单”
                    mCarLimit.getLocationInWindow(confirmOrderLocation);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0,
                            confirmOrderLocation[0] - mStartLocation[0],
                            0, 0);
                    translateAnimation.setDuration(1000);
                    translateAnimation.setFillEnabled(true);
                    translateAnimation.setFillAfter(true);
                    translateAnimation.setInterpolator(new AnticipateInterpolator());
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        // The select-all cart is built when this listener is created, that is at
                        // click time, and is handed to the order screen when the slide ends.
                        private final ShoppingCartBean selectAll = mShoppingCartBean.selectAll();

                        @Override
                        public void onAnimationStart(Animation animation) {
                            // The badge and amount stay hidden while the icon is away and come
                            // back after onResume's return slide.
                            mSupermarketTruckBarView.showBadge(0);
                            mRelativeLayoutAmount.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            startActivity(OrderConfirmCartActivity.newIntent(SimpleCommodityDetailActivity.this, selectAll));
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    mIvShopCar.startAnimation(translateAnimation);
                } else {
                    ToastUtil.showToast("请先添加商品到采购车");
                }
            }
        });
    }

    /**
     * Binds every view field from the layout. It has to run before anything touches a view, and
     * each id has to match its cast type or the cast throws.
     */
    private void initViews() {
        mImageViewInitGoodsImage = (AppCompatImageView) findViewById(R.id.image_view_init_goods_image);
        mTopViewPager = (MyViewPager) findViewById(R.id.view_pager);
        mIviewDownFrame = (ImageView) findViewById(R.id.iview_down_frame);
        mLikeView = (LikeView) findViewById(R.id.like_view);
        mNumberIndicator = (TextView) findViewById(R.id.number_indicator);
        mRlayouyTopPicVideo = (RelativeLayout) findViewById(R.id.rlayouy_top_pic_video);
        mFrameLayoutVideoPictureContainer = (FrameLayout) findViewById(R.id.frame_layout_video_picture_container);
        mTxtCommodityName = (TextView) findViewById(R.id.txt_commodity_name);
        mLinearLayoutGoodsName = (LinearLayout) findViewById(R.id.linear_layout_goods_name);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mCollapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mTxtCommodityPrice = (TextView) findViewById(R.id.txt_commodity_price);
        mTxtYushouliang = (TextView) findViewById(R.id.txt_yushouliang);
        mLinearLayoutSaleVolume = (LinearLayout) findViewById(R.id.linear_layout_sale_volume);
        mIviewMapIcon = (ImageView) findViewById(R.id.iview_map_icon);
        mTextViewDistance = (TextView) findViewById(R.id.text_view_distance);
        mTxtDistance = (TextView) findViewById(R.id.txt_distance);
        mRlayoutAddress = (LinearLayout) findViewById(R.id.rlayout_address);
        mIviewMonitor = (ImageView) findViewById(R.id.iview_monitor);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.headerview);
        mIcClose = (ImageView) findViewById(R.id.ic_close);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIcShare = (ImageView) findViewById(R.id.ic_share);
        mImageViewShare = (ImageView) findViewById(R.id.image_view_share);
        mTriangleRight = (TriangleTop) findViewById(R.id.triangle_right);
        mImageViewCloseLoginTip = (ImageView) findViewById(R.id.image_view_close_login_tip);
        mTextViewLoginTip = (TextView) findViewById(R.id.text_view_login_tip);
        mLinearLayoutLoginTap = (LinearLayout) findViewById(R.id.linear_layout_login_tap);
        mTvClose = (TextView) findViewById(R.id.tv_close);
        mImageViewArrowTwo = (ImageView) findViewById(R.id.image_view_arrow_two);
        mTextViewUpToView = (TextView) findViewById(R.id.text_view_up_to_view);
        mRelativeLayoutUpToView = (RelativeLayout) findViewById(R.id.relative_layout_up_to_view);
        mIndicator = (MagicIndicator) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mScrollContainer = (LinearLayout) findViewById(R.id.scroll_container);
        mBlackView = findViewById(R.id.black_view);
        mTextViewClearTruck = (TextView) findViewById(R.id.text_view_clear_truck);
        mImageViewClose = (ImageView) findViewById(R.id.image_view_close);
        mRecyclerViewTruck = (MaxHeightRecyclerView) findViewById(R.id.recycler_view_truck);
        mCarContainer = (LinearLayout) findViewById(R.id.car_container);
        mCarNonselect = (TextView) findViewById(R.id.car_nonselect);
        mTvAmount = (TextView) findViewById(R.id.tv_amount);
        mAmountContainer = (LinearLayout) findViewById(R.id.amount_container);
        mRelativeLayoutAmount = (RelativeLayout) findViewById(R.id.relative_layout_amount);
        mCarLimit = (TextView) findViewById(R.id.car_limit);
        mCarRl = (RelativeLayout) findViewById(R.id.car_rl);
        mIvShopCar = (ImageView) findViewById(R.id.iv_shop_car);
        mCarBadge = (TextView) findViewById(R.id.car_badge);
        mSupermarketTruckBarView = (SupermarketTruckBarView) findViewById(R.id.car_mainfl);
        mDetailMain = (CoordinatorLayout) findViewById(R.id.detail_main);
    }

    /**
     * Wires the header controls. Close finishes the screen, share builds a link, the address and
     * monitor act once the state is loaded, the like is sent at most once, and the login tip can
     * be closed or opened.
     */
    private void initClick() {
        mIcClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses. mState starts null, so the first offset always records a state. Moving from
        // expanded to the middle state pauses the video page.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (mState != CollapsingToolbarLayoutState.EXPANDED) {
                        pauseViewPager(false, false);
                        mState = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                    }
                } else if (Math.abs(verticalOffset) > mAppBarLayout.getTotalScrollRange()) {
                    if (mState != CollapsingToolbarLayoutState.COLLAPSE) {
                        pauseViewPager(true, true);
                        mState = CollapsingToolbarLayoutState.COLLAPSE;//修改状态标记为折叠
                    }
                } else {
                    if (mState != CollapsingToolbarLayoutState.IDLE) {
                        if (mState == CollapsingToolbarLayoutState.EXPANDED) {
                            pauseViewPager(true, true);
                        }
                        mState = CollapsingToolbarLayoutState.IDLE;//修改状态标记为中间
                    }
                }
            }
        });
        mIcShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCommodity();
            }
        });
        mImageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCommodity();
            }
        });
        mRlayoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded state, the map request is remembered in mWantToX and the state
                // is fetched; the state reply then opens the map.
                if (mDoubleCatStateModel != null) {
                    jumpToMap();
                } else {
                    mWantToX = 1;
                    mLoadingDialog.showDialog();
                    getDoubleCatState();
                }
            }
        });
        mIviewMonitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same deferral as the address, with code 2 so that the reply opens the monitor
                // room.
                if (mDoubleCatStateModel != null) {
                    jumpToMonitor();
                } else {
                    mWantToX = 2;
                    mLoadingDialog.showDialog();
                    getDoubleCatState();
                }
            }
        });
        mLikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap unchecks the view and goes to login for REQUEST_CODE_FAVOUR.
                // Once the commodity is liked, a tap only keeps the view checked. A key id of 0 or
                // less is refused without a request.
                if (FengSettings.isLogin()) {
                    if (isClickedFavour) {
                        mLikeView.setChecked(true);
                        return;
                    }
                    if (mSupermarketCommodityModel.getCommodityDetailsKeyID() <= 0) {
                        mLikeView.setChecked(false);
                        ToastUtil.showToastError("商品不存在");
                    } else {
                        mGoodsFavourPresenter.addFavourNum(mSupermarketCommodityModel.getCommodityDetailsKeyID());
                    }
                } else {
                    mLikeView.setChecked(false);
                    favourNoPermission();
                }
            }
        });
        mTextViewClearTruck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(SimpleCommodityDetailActivity.this).autoDismiss(true)
                        .title("确认清空采购车？")
                        .content("将有" + mSupermarketTruckBarView.car_badge.getText().toString() + "件商品被清空。")
                        .positiveText("清空")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mLoadingDialog.showDialog();
                                mOneButtonClearShoppingCartPresenter.oneButtonClearShoppingCart(1);
                            }
                        })
                        .show();
            }
        });
        // The empty listener still makes the view clickable, so it consumes taps that would
        // otherwise reach the views below.
        mRelativeLayoutUpToView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mImageViewCloseLoginTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭
                mLinearLayoutLoginTap.setVisibility(View.GONE);
            }
        });
        // Login started from the tip returns through REQUEST_CODE_LOGIN, which hides the tip and
        // reloads the cart count.
        mTextViewLoginTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(LoginV2Activity.newIntent(SimpleCommodityDetailActivity.this, 1), REQUEST_CODE_LOGIN);
            }
        });
    }

    /**
     * Sends the state request with the stored location, a string of two parts around an
     * underscore, and the second part is passed before the first. Example: "x_y" sends y, then x.
     * Without a usable location both parts are "0" and parse to 0.0. Parts that are not numbers
     * make parseDouble throw.
     */
    private void getDoubleCatState() {
        String[] location = new String[]{"0", "0"};
        String currentLngAndLat = FengSettings.getDynamicLocation();
        if (currentLngAndLat != null && currentLngAndLat.contains("_") && currentLngAndLat.split("_").length == 2) {
            location = currentLngAndLat.split("_");
        }
        mGetDoubleCatStatePresenter.getDoubleCatState(mSupermarketCommodityModel.getCommodityDetailsKeyID(), Double.parseDouble(location[1]), Double.parseDouble(location[0]));
    }

    /**
     * Needs a loaded state. It passes the shop's longitude and latitude from the state, with the
     * commodity's address, to the map helper.
     */
    private void jumpToMap() {
        ThirdMapUtil.openThirdMap(mDoubleCatStateModel.getContent().getLongitude(), mDoubleCatStateModel.getContent().getLatitude(), mSupermarketCommodityModel.getShopAddress());
    }

    /**
     * With a nonzero monitoring flag, the monitor room opens for the window id. Without it, only a
     * nonzero window id opens the room, so nothing happens when both are 0.
     */
    private void jumpToMonitor() {
        if (mDoubleCatStateModel.getContent().getCorrespondingMonitoring() != 0) {
            startActivity(MonitorRoomActivity.newIntent(SimpleCommodityDetailActivity.this, mDoubleCatStateModel.getContent().getSeeWindowId()));
        } else {
            if (mDoubleCatStateModel.getContent().getSeeWindowId() != 0) {
                startActivity(MonitorRoomActivity.newIntent(SimpleCommodityDetailActivity.this, mDoubleCatStateModel.getContent().getSeeWindowId()));
            }
        }
    }

    /**
     * 点赞但无权限，跳转登录
     */
    private void favourNoPermission() {
        // Using REQUEST_CODE_FAVOUR makes onActivityResult resend the like once login returns OK.
        startActivityForResult(LoginV2Activity.newIntent(this, 1), REQUEST_CODE_FAVOUR);
    }

    /**
     * 分享商品
     */
    private void shareCommodity() {
        // Shows the loading dialog and shares a link built from the commodity key id. An agency
        // user's title includes their user name; other users get a generic recommendation title.
        if (mSupermarketCommodityModel != null) {
            mLoadingDialog.showDialog();
            ShareModel shareModel = new ShareModel(1);
            shareModel.setCommodityDetailsKeyID(mSupermarketCommodityModel.getCommodityDetailsKeyID());
            ShareUtilKt.shareLinkTo(this, shareModel,
                    FengViewModel.getUserBean().getIsAgency() == 1 ? FengViewModel.getUserBean().getUserName() + "分享的农卷风产品" : "我推荐此商品给你",
                    "快来围观商品《" + mSupermarketCommodityModel.getGoodsName() + "》吧",
                    mSupermarketCommodityModel.getGoodsImg());
        } else {
            ToastUtil.showToastError("初始化商品信息失败，请刷新后重试！");
        }
    }

    /**
     * Handles only a two-page header: when the current page is 0 and pauseVideo is set, the video
     * pauses. A missing adapter or a single page returns at once, and three or more pages fall
     * through without action.
     */
    public void pauseViewPager(boolean pauseImage, boolean pauseVideo) {
        if (mTopPagerAdapter == null || mTopPagerAdapter.getCount() == 1) {
            return;
        }
        switch (mTopPagerAdapter.getCount()) {
            case 0:
                break;
            case 2:
                if (mTopViewPager.getCurrentItem() == 0) {
                    if (mVideoFragment != null && pauseVideo) {
                        mVideoFragment.pauseVideo();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with an expanded sheet only collapses the sheet and returns false instead of
        // leaving the screen; otherwise the base handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 布局展开或折叠的状态
     * AppBarLayout除了展开和合上状态外还有中间状态（非上不挨着下）
     */
    enum CollapsingToolbarLayoutState {
        /**
         * IDLE stands for any offset between the two ends. onOffsetChanged switches among the
         * three states and acts only when the state changes.
         */
        EXPANDED, COLLAPSE, IDLE
    }
}
