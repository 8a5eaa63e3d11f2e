/*
 * Shows the seller's own page: a header with shop name, logo, account label, balance, score, grade
 * and certification badges, and three five-column grids for order states, goods states and shop
 * functions, each item able to carry a count badge. Presenters are built in onCreate, views are
 * bound in onCreateView, and onResume, pull-to-refresh and the REFRESHTHECASH event all go through
 * getMerchantInfo. A successful user-info response redraws the header and then fires three count
 * requests whose callbacks fill the order and goods badges. The order callbacks also push the
 * summed badge total to mCallbacks. The apply button sends a logged-out user to login first, then
 * routes by the real-name certification state.
 */
package com.alrezo.tornado.uiv2.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.rename.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AuthResultView;
import com.alrezo.tornado.contract.CustomerUserView;
import com.alrezo.tornado.contract.FindOrderListView;
import com.alrezo.tornado.contract.GetUserInfoByTokenView;
import com.alrezo.tornado.contract.GroupGoodsListView;
import com.alrezo.tornado.contract.ModifyShopInfoView;
import com.alrezo.tornado.model.MineMenuModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GroupGoodsListModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeOrderListContentModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.presenter.AuthResultPresenter;
import com.alrezo.tornado.presenter.FindOrderListPresenter;
import com.alrezo.tornado.presenter.GetGroupGoodsListPresenter;
import com.alrezo.tornado.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.tornado.presenter.ModifyShopInfoPresenter;
import com.alrezo.tornado.presenter.ShouHouPresenter;
import com.alrezo.tornado.ui.main.commom.UserScoreActivity;
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.AddressManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.accountblance.AccountBalanceActivity;
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdvertisementManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.commodityManager.CommodityManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.DingchuangManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.commoditytemplate.CommodityTemplateActivity;
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.ReleaseCommodityActivityNew;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist.SellerOrderManagerActivity2;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.SellerShouhouActivity;
import com.alrezo.tornado.ui.main.mine.seller.shopManager.ShopManagerActivity;
import com.alrezo.tornado.ui.main.more.setting.SettingActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.FengViewModelKt;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.uiv2.seller.auth.AuthListActivity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.CustomDialog;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.TemplateTitleBar;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mCallbacks and the getBadgeCount contract come from AbsMineFragment; this class only supplies
 * the seller-side data and views.
 */
public class SellerFragment extends AbsMineFragment {
    private static final String TAG = "SellerFragment";
    /**
     * Request code for the login screen started by the apply button, matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_LOGIN = 1024;
    /**
     * Passed into the login intent and expected back as the "extra_type_int" extra, so only a
     * login started from the apply button continues into the certification check.
     */
    private static final int RESULT_INT_LOGIN = 200;

    TemplateTitleBar mTemplateBlurTitle;
    Button mButtonApply;
    RelativeLayout mRelativeLayoutUnLogin;
    RoundImageView mIviewSellerAvatar;
    TextView mTextViewShopName;
    LinearLayout mLlayoutAuthIcon;
    TextView mTxtAccount;
    LinearLayout mLlayoutShopAuth;
    TextView mTxtShopGrade;
    ImageView mIviewBuyerQrCode;
    LinearLayout mLinearLayoutAccount;
    TextView mTxtSellerBalance;
    LinearLayout mLlayoutBalance;
    TextView mTxtSellerScore;
    LinearLayout mLlayoutSellerScore;
    LinearLayout mLlayoutReleaseCommodity;
    LinearLayout mLlayoutUserSellerLayout;
    LinearLayout mLinearLayoutMoreOrder;
    RecyclerView mRecyclerViewOrder;
    LinearLayout mLinearLayoutMoreGoods;
    RecyclerView mRecyclerViewGoods;
    LinearLayout mLinearLayoutSetting;
    RecyclerView mRecyclerViewFunction;
    LinearLayout mLinearLayout;
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the SHOW_TITLE argument in initView; it decides whether the blurred title bar is
     * shown.
     */
    private boolean showTitle = false;
    private ModifyShopInfoPresenter modifyShopInfoPresenter;
    private GetUserInfoByTokenPresenter mGetUserInfoByTokenPresenter;
    private AuthResultPresenter mAuthResultPresenter; // 实名认证结果
    private FindOrderListPresenter mFindOrderListPresenter;
    private ShouHouPresenter shPresenter;
    private GetGroupGoodsListPresenter mGetGroupGoodsListPresenter;
    /**
     * Created in initView, so any presenter callback that closes it assumes the view has already
     * been created.
     */
    private MyLoadingDialog mMyLoadingDialog;

    /**
     * Icon URLs picked by index when the three grids are built: 0–4 for the order grid, 18–22 for
     * the goods grid and 11–17 for the function grid.
     */
    private final String[] iconList = new String[]{
            "https://image2.example/dfk_001@3x.png",
            "https://image2.example/dct_002@3x.png",
            "https://image2.example/dfh_003@3x.png",
            "https://image2.example/dsh_004@3x.png",
            "https://image2.example/tk_005@3x.png",
            "https://image2.example/zhgl_011@3x.png",
            "https://image2.example/shdz_013@3x.png",
            "https://image2.example/hhr_014@3x.png",
            "https://image2.example/lxpt_012@3x.png",
            "https://image2.example/yjfk_012@3x.png",
            "https://image2.example/agency/%E5%8A%A9%E5%86%9C%E6%8E%A8%E5%B9%BF%E8%B5%9A%E6%8B%A5%E9%87%91%20%E7%BB%BF%E8%89%B2.gif",
            "https://image2.example/dpgl_006.png",
            "https://image2.example/rzxx_009.png",
            "https://image2.example/shdz_003.png",
            "https://image2.example/yfmb_007.png",
            "https://image2.example/gggl_010.png",
            "https://image2.example/kssq_008.png",
            "https://image2.example/ptkf_005.png",
            "https://image2.example/homepag/csz1.png",
            "https://image2.example/homepag/shz1.png",
            "https://image2.example/homepag/shsb1.png",
            "https://image2.example/homepag/yxj1.png",
            "https://image2.example/homepag/ts1.png",
            "https://image2.example/20210531agency.gif",

    };

    /**
     * Order-state grid. Item types 0–3 get their badges from the order-count request, while the
     * last item (type 4) gets its badge from the refund request, found by position size()-1. Click
     * positions 0–3 are passed straight through as the order list tab.
     */
    private final MineFunctionAdapter mOrderAdapter = new MineFunctionAdapter(Arrays.asList(
            new MineMenuModel(0, "待付款", iconList[0]),
            new MineMenuModel(1, "待成团", iconList[1]),
            new MineMenuModel(2, "待发货", iconList[2]),
            new MineMenuModel(3, "待收货", iconList[3]),
            new MineMenuModel(4, "退款/售后", iconList[4])));
    /**
     * Goods-state grid; types 0–4 are matched one-to-one to the sell, audit, audit-failed,
     * sold-out and off-sale counts in the goods-list callback.
     */
    private final MineFunctionAdapter mGoodsAdapter = new MineFunctionAdapter(Arrays.asList(
            new MineMenuModel(0, "出售中", iconList[18]),
            new MineMenuModel(1, "审核中", iconList[19]),
            new MineMenuModel(2, "审核失败", iconList[20]),
            new MineMenuModel(3, "已下架", iconList[21]),
            new MineMenuModel(4, "停售中", iconList[22])));
    /**
     * Function grid of seven entries; the click handler in setMerchantViewData chooses a
     * destination by position, so reordering this list changes which screen each icon opens.
     */
    private final MineFunctionAdapter mFunctionAdapter = new MineFunctionAdapter(Arrays.asList(
            new MineMenuModel(0, "店铺管理", iconList[11]),
            new MineMenuModel(1, "认证信息", iconList[12]),
            new MineMenuModel(2, "收货地址", iconList[13]),
            new MineMenuModel(3, "运费模板", iconList[14]),
            new MineMenuModel(4, "广告管理", iconList[15]),
            new MineMenuModel(5, "智慧农业", iconList[16]),
            new MineMenuModel(6, "联系平台", iconList[17])));

    /**
     * Builds the fragment with the SHOW_TITLE flag that initView reads, with a default of false.
     */
    public static SellerFragment newInstance(boolean showTitle) {
        Bundle bundle = new Bundle();
        SellerFragment fragment = new SellerFragment();
        fragment.setArguments(bundle);
        bundle.putBoolean("SHOW_TITLE", showTitle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Every presenter is created here once per fragment instance, before any view exists.
        // Their callbacks touch views and mMyLoadingDialog, so responses are only handled
        // correctly while the view is alive.
        super.onCreate(savedInstanceState);

        // User-info callbacks. Success closes the loading dialog, ends the refresh as successful
        // and re-enables pull-to-refresh only if still logged in. It then redraws the header from
        // the user bean held by FengViewModel.
        mGetUserInfoByTokenPresenter = new GetUserInfoByTokenPresenter(new GetUserInfoByTokenView() {
            @Override
            public void onSuccess(UserBean userBean) {
                mMyLoadingDialog.closeDialog();
                mRefreshLayout.finishRefresh(true);
                mRefreshLayout.setEnableRefresh(FengSettings.isLogin());

                setMerchantViewData(FengViewModel.getUserBean().getMerchantInfo());

                // The three count requests are issued one after another without waiting. Each
                // callback updates only its own grid, so they may finish in any order.
                mFindOrderListPresenter.findMerchantOrderList(0, 0, null, 0, null, null);
                shPresenter.getMerchantShouhouData(0, 0, 0, 4, 1);
                mGetGroupGoodsListPresenter.getGroupList(0, 1, null);
            }

            @Override
            public void onFailure(String error) {
                mMyLoadingDialog.closeDialog();
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.setEnableRefresh(FengSettings.isLogin());
                // Errors containing 无权访问 are only logged, not toasted; any other error is both
                // toasted and logged.
                if (!error.contains("无权访问")) {
                    ToastUtil.showToast(error);
                }
                LLog.d(TAG, error);
            }
        });

        // Shop-edit presenter; only its generic success and failure callbacks do anything here,
        // closing the loading dialog, and every per-field callback is left empty.
        modifyShopInfoPresenter = new ModifyShopInfoPresenter(new ModifyShopInfoView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
            }

            @Override
            public void onFailure(String error) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, error);
            }

            @Override
            public void ModifyShopAddressSuccess(BaseModel model) {

            }

            @Override
            public void ModifyShopAddressFail(String msg) {

            }

            @Override
            public void ModifyShopLogoSuccess(BaseModel model) {

            }

            @Override
            public void ModifyShopLogoFail(String msg) {

            }

            @Override
            public void ModifyShopNameSuccess(BaseModel model) {

            }

            @Override
            public void ModifyShopNameFail(String msg) {

            }

            @Override
            public void ModifyShopContactSuccess(BaseModel model) {

            }

            @Override
            public void ModifyShopContactFail(String msg) {

            }

            @Override
            public void ModifyType1Success(BaseModel model) {

            }

            @Override
            public void ModifyType1ContactFail(String msg) {

            }

            @Override
            public void ModifyType2Success(BaseModel model) {

            }

            @Override
            public void ModifyType2ContactFail(String msg) {

            }
        });

        // Certification result. Only the first entry's authState is checked, and an empty list
        // does nothing, leaving the loading dialog shown by the apply button open. States -1 and 3
        // open the certification list, 0 toasts that review is pending, 2 asks through
        // authTipDialog, and 1 reloads merchant info.
        mAuthResultPresenter = new AuthResultPresenter(new AuthResultView() {
            @Override
            public void getAuthResultSuccess(AuthResultModel authResultModel) {
                mMyLoadingDialog.closeDialog();
                if (authResultModel.getContent().size() > 0) {
                    if (authResultModel.getContent().get(0).getAuthState() == -1) {
                        startActivity(AuthListActivity.newIntent(requireContext()));

                    } else if (authResultModel.getContent().get(0).getAuthState() == 0) {
                        ToastUtil.showToast("正在审核中，请耐心等候");

                    } else if (authResultModel.getContent().get(0).getAuthState() == 2) {
                        authTipDialog("实名认证审核失败，是否重新认证？", authResultModel);

                    } else if (authResultModel.getContent().get(0).getAuthState() == 1) {
                        // The dialog is reopened only when getMerchantInfo will really send a
                        // request, since that request's callbacks are what close it again. With a
                        // merchant ID of 0 no request is sent, so showing the dialog here would
                        // leave it open.
                        if (FengViewModel.getUserBean() != null && FengViewModel.getUserBean().getMerchantID() != 0) {
                            mMyLoadingDialog.showDialog();
                        }
                        getMerchantInfo();

                    } else if (authResultModel.getContent().get(0).getAuthState() == 3) {
                        startActivity(AuthListActivity.newIntent(requireContext()));
                    }
                }
            }

            @Override
            public void getAuthResultFail(String error) {
                LLog.d(TAG, error);
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        // Order counts. Types 0–3 are filled from dataNum, and type 4 is skipped because the
        // refund callback owns that badge. After redrawing, the new total is pushed through
        // mCallbacks.
        mFindOrderListPresenter = new FindOrderListPresenter(new FindOrderListView() {
            @Override
            public void onSuccess(AbsBaseModel<MergeOrderListContentModel> model) {
                for (MineMenuModel mineMenuModel : mOrderAdapter.getData()) {
                    switch (mineMenuModel.getType()) {
                        case 0:
                            mineMenuModel.setBadge("" + model.getContent().getDataNum().getWeiFuKuanNum());
                            break;
                        case 1:
                            mineMenuModel.setBadge("" + model.getContent().getDataNum().getDaichengtuanNum());
                            break;
                        case 2:
                            mineMenuModel.setBadge("" + model.getContent().getDataNum().getDaiFaHouNum());
                            break;
                        case 3:
                            mineMenuModel.setBadge("" + model.getContent().getDataNum().getDaiShouHouNum());
                            break;
                    }
                }
                mOrderAdapter.notifyDataSetChanged();
                if (mCallbacks != null) {
                    mCallbacks.refreshBadgeCount(getBadgeCount());
                }
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                // On failure all five order badges become "0", including the refund badge, but
                // mCallbacks is not told, so the parent keeps its last total.
                for (MineMenuModel mineMenuModel : mOrderAdapter.getData()) {
                    mineMenuModel.setBadge("0");
                }
                mOrderAdapter.notifyDataSetChanged();
                if (!error.contains("无权访问")) {
                    ToastUtil.showToast(error);
                }
            }
        });

        // Refund counts; only getTuikuanDataSuccess and getTuikuanDataFail act, and the other four
        // callbacks are empty.
        shPresenter = new ShouHouPresenter(new CustomerUserView() {
            @Override
            public void getTuikuanDataSuccess(OrderListModel model) {
                try {
                    // The two refund kinds are summed onto the last order item; for example 2 + 3
                    // gives the badge "5". Any exception from a missing part of the response is
                    // printed and the badges are left unchanged.
                    int num1 = model.getContent().getDataNum().getTuiHuoTuiKuanNum();
                    int num2 = model.getContent().getDataNum().getJinTuiKuanNum();
                    int tuikuan = num1 + num2;
                    mOrderAdapter.getData().get(mOrderAdapter.getData().size() - 1).setBadge("" + tuikuan);
                    mOrderAdapter.notifyDataSetChanged();
                    if (mCallbacks != null) {
                        mCallbacks.refreshBadgeCount(getBadgeCount());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getTuikuanDataFail(String error) {
                // An empty badge is set on failure. getBadgeCount cannot parse "" and skips it, so
                // this item then adds 0 to the total.
                mOrderAdapter.getData().get(mOrderAdapter.getData().size() - 1).setBadge("");
                mOrderAdapter.notifyDataSetChanged();
            }

            @Override
            public void getTuihuoTuiKuanDataSuccess(OrderListModel model) {

            }

            @Override
            public void getTuihuoTuiKuanDataFail(String error) {

            }

            @Override
            public void gethuanhuoDataSuccess(OrderListModel model) {

            }

            @Override
            public void gethuanhuoDataFail(String error) {

            }
        });

        // Goods counts, one for each of the five goods types. Failure sets every goods badge to
        // "0", and neither path calls mCallbacks.
        mGetGroupGoodsListPresenter = new GetGroupGoodsListPresenter(new GroupGoodsListView() {
            @Override
            public void onSuccess(GroupGoodsListModel model) {
                for (MineMenuModel mineMenuModel : mGoodsAdapter.getData()) {
                    switch (mineMenuModel.getType()) {
                        case 0:
                            mineMenuModel.setBadge("" + model.getContent().getSellNum());
                            break;
                        case 1:
                            mineMenuModel.setBadge("" + model.getContent().getAuditNum());
                            break;
                        case 2:
                            mineMenuModel.setBadge("" + model.getContent().getAuditFailNum());
                            break;
                        case 3:
                            mineMenuModel.setBadge("" + model.getContent().getSoldOutNum());
                            break;
                        case 4:
                            mineMenuModel.setBadge("" + model.getContent().getOffSaleNum());
                            break;
                    }
                }
                mGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
                for (MineMenuModel mineMenuModel : mGoodsAdapter.getData()) {
                    mineMenuModel.setBadge("0");
                }
                mGoodsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews must run before initView, because initView and setMerchantViewData use the
        // bound fields.
        View v = inflater.inflate(R.layout.fragment_mine_seller_old, container, false);
        initViews(v);

        // Registering here pairs with the unregister in onDestroyView, so each view lifetime
        // registers exactly once.
        EventBus.getDefault().register(this);

        initView();

        return v;
    }

    private void initView() {
        // requireArguments throws if no arguments were set; newInstance always sets them.
        showTitle = requireArguments().getBoolean("SHOW_TITLE", false);
        mTemplateBlurTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);

        mMyLoadingDialog = new MyLoadingDialog(getActivity());

        // Pull-to-refresh reuses getMerchantInfo. The refresh indicator is stopped either by the
        // user-info callbacks or by getMerchantInfo's else branch.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMerchantInfo();
            }
        });

        mRefreshLayout.setEnableRefresh(FengSettings.isLogin());
        initClick();

        // Draws the header from the cached user bean right away, so the page is filled before the
        // network response from onResume arrives.
        setMerchantViewData(FengViewModel.getUserBean().getMerchantInfo());
    }

    private void initClick() {
        mButtonApply.setOnClickListener(view -> {
            // A logged-out user is sent to login, and the result comes back through
            // onActivityResult. A logged-in user gets the loading dialog and the certification
            // query straight away.
            if (!FengSettings.isLogin()) {
                startActivityForResult(LoginV2Activity.newIntent(getActivity(), RESULT_INT_LOGIN), REQUEST_CODE_LOGIN);
            } else {
                mMyLoadingDialog.showDialog();
                mAuthResultPresenter.getAuthResult();
            }
        });  //开通实名认证
        mLinearLayoutAccount.setOnClickListener(view -> 
                startActivity(new Intent(MyApplication.instance, ShopManagerActivity.class)));//账号 会员 id 设置
        mLlayoutBalance.setOnClickListener(view -> startActivity(new Intent(getActivity(), AccountBalanceActivity.class)));//余额
        // Opens the score screen with the "type_seller" type.
        mLlayoutSellerScore.setOnClickListener(view -> {
            UserScoreActivity.intentThere(getContext(), "type_seller");
        });
        mLlayoutReleaseCommodity.setOnClickListener(view -> {
            //发布商品
            startActivity(ReleaseCommodityActivityNew.newIntent(getActivity(), 0));
        });
        mLinearLayoutMoreOrder.setOnClickListener(view -> 
                startActivity(SellerOrderManagerActivity2.newIntent(getContext())));//全部订单
        mLinearLayoutMoreGoods.setOnClickListener(view -> 
                startActivity(CommodityManagerActivity.newIntent(getContext(), 0)));//全部商品
        mLinearLayoutSetting.setOnClickListener(view -> startActivity(SettingActivity.newIntent(getContext())));
    }

    /**
     * A request is sent only when a user bean exists with a non-zero merchant ID; otherwise an
     * active pull-to-refresh is ended as failed. The null checks let onResume and the event
     * handler call this safely at any point.
     */
    public void getMerchantInfo() {
        if (FengViewModel.getUserBean() != null && FengViewModel.getUserBean().getMerchantID() != 0) {
            if (mGetUserInfoByTokenPresenter != null) {
                mGetUserInfoByTokenPresenter.getUserInfoByToken();
            }
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh(false);
            }
        }
    }

    private void setMerchantViewData(MerchantContentModel merchantModel) {

        // A missing merchant or a merchant ID of 0 shows the logged-out panel with the apply
        // button. Any other value shows the merchant panel and rebuilds all three grids.
        if (merchantModel == null || merchantModel.getMerchantID() == 0) {//进行登陆
            mRelativeLayoutUnLogin.setVisibility(View.VISIBLE);
            mLinearLayout.setVisibility(View.GONE);
        } else {//已经登录了
            mRelativeLayoutUnLogin.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableRefresh(FengSettings.isLogin());
            // A zero balance is written too, so it replaces an earlier non-zero one.
            mTxtSellerBalance.setText("" + FengViewModel.getUserBean().getBalance());
            mTxtShopGrade.setText("" + merchantModel.getJiFenLevel());
            mTxtSellerScore.setText("" + merchantModel.getJiFen());
            mTextViewShopName.setText(merchantModel.getShopName());

            Glide.with(getActivity())
                    .load(merchantModel.getLogoUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.default_photo))
                    .into(mIviewSellerAvatar);

            // Shows the member name when it is non-empty, and falls back to the phone number
            // otherwise.
            if (TextUtils.isEmpty(FengViewModel.getUserBean().getUpdalsTassy())) {
                mTxtAccount.setText("账号：" + FengViewModel.getUserBean().getUserPhone());
            } else {
                mTxtAccount.setText("会员名：" + FengViewModel.getUserBean().getUpdalsTassy());
            }

            MerchantModel merchantModel1 = new MerchantModel();
            merchantModel1.setContent(merchantModel);

            // authList is searched by substring for digits. "1"–"7" each reveal one badge, and "8"
            // reveals the first six. For example "2,6" shows qi_auth and ding_auth, and "18" shows
            // all seven, because it contains "1" and "8".
            String authList = merchantModel.getAuthList();
            if (authList.length() > 0) {
                // Old badge views are cleared before inflating a new header, so repeated renders
                // do not stack copies.
                mLlayoutShopAuth.removeAllViews();
                mLlayoutShopAuth.setVisibility(View.VISIBLE);
                View headerView = LayoutInflater.from(MyApplication.instance).inflate(R.layout.auth_layout, null);
                mLlayoutShopAuth.addView(headerView);
                if (authList.contains("1")) {
                    headerView.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                }
                if (authList.contains("2")) {
                    headerView.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                }
                if (authList.contains("3")) {
                    headerView.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                }
                if (authList.contains("4")) {
                    headerView.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                }
                if (authList.contains("5")) {
                    headerView.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                }
                if (authList.contains("6")) {
                    headerView.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
                }
                if (authList.contains("7")) {
                    headerView.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
                }
                if (authList.contains("8")) {
                    headerView.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
                }
            }

            // Listeners, layout managers and adapters are set again on every render with the same
            // adapter instances, so the badge state kept in the adapters carries over.
            mOrderAdapter.setOnItemClickListener((adapter1, view, position) -> {
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        startActivity(SellerOrderManagerActivity2.newIntent(getContext(), position));
                        break;
                    case 4:
                        startActivity(new Intent(getContext(), SellerShouhouActivity.class));
                        break;
                }
            });

            mRecyclerViewOrder.setLayoutManager(new GridLayoutManager(getContext(), 5));
            mRecyclerViewOrder.setAdapter(mOrderAdapter);
            mRecyclerViewOrder.setNestedScrollingEnabled(false);

            // The goods list tab differs from the click position. Position 0 opens tab 0,
            // positions 1–3 open position + 1 (for example 2 opens 3), and position 4 opens tab 1.
            mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (position) {
                        case 0:
                            startActivity(CommodityManagerActivity.newIntent(getContext(), 0));
                            break;
                        case 1:
                        case 2:
                        case 3:
                            startActivity(CommodityManagerActivity.newIntent(getContext(), position + 1));
                            break;
                        case 4:
                            startActivity(CommodityManagerActivity.newIntent(getContext(), 1));
                            break;
                    }
                }
            });

            mRecyclerViewGoods.setLayoutManager(new GridLayoutManager(getContext(), 5));
            mRecyclerViewGoods.setAdapter(mGoodsAdapter);
            mRecyclerViewGoods.setNestedScrollingEnabled(false);

            mFunctionAdapter.setOnItemClickListener((adapter1, view, position) -> {
                switch (position) {
                    case 0:
                        startActivity(new Intent(getContext(), ShopManagerActivity.class));
                        break;
                    case 1:
                        startActivity(AuthListActivity.newIntent(requireContext()));
                        break;
                    case 2:
                        AddressManagerActivity.intentThere(getContext(), false);
                        break;
                    case 3:
                        startActivity(CommodityTemplateActivity.newIntent(getContext()));
                        break;
                    case 4:
                        startActivity(new Intent(getContext(), AdvertisementManagerActivity.class));
                        break;
                    case 5:
                        // Monitoring management opens only if authList contains "6" or "8", the
                        // same digits that reveal the ding_auth badge; otherwise a dialog offers
                        // the certification list.
                        if (!TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getAuthList()) && (FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("6") || FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("8"))) {
                            startActivity(new Intent(getContext(), DingchuangManagerActivity.class));
                        } else {
                            new MaterialDialog.Builder(requireActivity())
                                    .title("你没有监控可选")
                                    .content("你暂未开通盯窗认证安装监控功能，你可申请“要约认证”或“盯窗认证”以获得安装资格。")
                                    .positiveText("前去申请")
                                    .negativeText("取消")
                                    .negativeColorRes(R.color.gray)
                                    .onPositive((materialDialog1, dialogAction) -> {
                                        startActivity(AuthListActivity.newIntent(requireActivity()));
                                    })
                                    .show();
                        }
                        break;
                    case 6:
                        // 联系平台
                        FengViewModelKt.fengViewModel().getServiceIM();
                        break;
                }
            });
            mRecyclerViewFunction.setLayoutManager(new GridLayoutManager(getContext(), 5));
            mRecyclerViewFunction.setAdapter(mFunctionAdapter);
            mRecyclerViewFunction.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Confirm-or-cancel dialog. Confirming dismisses it and opens the certification list, and
     * cancelling only dismisses it.
     */
    private void authTipDialog(String tipContent, final AuthResultModel authResultModel) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(tipContent);
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
                startActivity(AuthListActivity.newIntent(requireContext()));
            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Runs on the main thread. REFRESHTHECASH fetches fresh data from the server, while
     * NOTIFYMERCHANTINFOS only redraws from the cached user bean with no request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTheCash(FirstEvent event) {
        if (event.getMsg().equals("REFRESHTHECASH")) {
            getMerchantInfo();
        }

        if (event.getMsg().equals("NOTIFYMERCHANTINFOS")) {
            setMerchantViewData(FengViewModel.getUserBean().getMerchantInfo());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // 处理实名认证登录成功后的跳转
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            // The certification check continues only if login succeeded, the user is now logged
            // in, and the login screen returned the tag that was sent with it.
            if (FengSettings.isLogin() && data.getIntExtra("extra_type_int", 0) == RESULT_INT_LOGIN) {
                // 实名认证跳转 - 登录成功后直接获取认证结果
                mMyLoadingDialog.showDialog();
                mAuthResultPresenter.getAuthResult();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Data is fetched again every time the fragment becomes visible, so badges and balance
        // follow changes made on other screens.
        getMerchantInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregisters from EventBus and detaches the presenters while the view goes away.
        EventBus.getDefault().unregister(this);
        mGetUserInfoByTokenPresenter.detachPresenter();
        modifyShopInfoPresenter.detachPresenter();
        mFindOrderListPresenter.detachPresenter();
        shPresenter.detachPresenter();
        mGetGroupGoodsListPresenter.detachPresenter();
    }

    /**
     * Adds every order and goods badge, skipping any text that will not parse as an integer. For
     * example, order badges 1,0,2,0,"" and goods badges 3,0,0,1,0 give 7.
     */
    @Override
    public int getBadgeCount() {
        int count = 0;
        for (MineMenuModel mineMenuModel : mOrderAdapter.getData()) {
            try {
                count = count + Integer.parseInt(mineMenuModel.getBadge());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (MineMenuModel mineMenuModel : mGoodsAdapter.getData()) {
            try {
                count = count + Integer.parseInt(mineMenuModel.getBadge());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * Binds every view field from the inflated layout by ID.
     */
    private void initViews(View rootView) {
        mTemplateBlurTitle = rootView.findViewById(R.id.template_blur_title);
        mButtonApply = rootView.findViewById(R.id.button_apply);
        mRelativeLayoutUnLogin = rootView.findViewById(R.id.relative_layout_un_login);
        mIviewSellerAvatar = rootView.findViewById(R.id.iview_seller_avatar);
        mTextViewShopName = rootView.findViewById(R.id.text_view_shop_name);
        mLlayoutAuthIcon = rootView.findViewById(R.id.llayout_auth_icon);
        mTxtAccount = rootView.findViewById(R.id.txt_account);
        mLlayoutShopAuth = rootView.findViewById(R.id.llayout_shop_auth);
        mTxtShopGrade = rootView.findViewById(R.id.txt_shop_grade);
        mIviewBuyerQrCode = rootView.findViewById(R.id.iview_buyer_qr_code);
        mLinearLayoutAccount = rootView.findViewById(R.id.linear_layout_account);
        mTxtSellerBalance = rootView.findViewById(R.id.txt_seller_balance);
        mLlayoutBalance = rootView.findViewById(R.id.llayout_balance);
        mTxtSellerScore = rootView.findViewById(R.id.txt_seller_score);
        mLlayoutSellerScore = rootView.findViewById(R.id.llayout_seller_score);
        mLlayoutReleaseCommodity = rootView.findViewById(R.id.llayout_release_commodity);
        mLlayoutUserSellerLayout = rootView.findViewById(R.id.llayout_user_seller_layout);
        mLinearLayoutMoreOrder = rootView.findViewById(R.id.linear_layout_more_order);
        mRecyclerViewOrder = rootView.findViewById(R.id.recycler_view_order);
        mLinearLayoutMoreGoods = rootView.findViewById(R.id.linear_layout_more_goods);
        mRecyclerViewGoods = rootView.findViewById(R.id.recycler_view_goods);
        mLinearLayoutSetting = rootView.findViewById(R.id.linear_layout_setting);
        mRecyclerViewFunction = rootView.findViewById(R.id.recycler_view_function);
        mLinearLayout = rootView.findViewById(R.id.linear_layout);
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);
    }
}
