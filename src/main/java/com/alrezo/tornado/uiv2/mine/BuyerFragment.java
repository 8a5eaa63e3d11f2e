/*
 * Drives the buyer half of a "mine" screen: a header that switches between a logged-out prompt and
 * the user's profile counters, a row of five order-status shortcuts with count badges, and a grid
 * of account and service entries. The request presenters are built in onCreate, each with an
 * anonymous view callback that writes into mBinding, so requests should start only after
 * onCreateView has inflated the binding. onResume and pull-to-refresh both go through getUserInfo,
 * which reloads the profile and the type 11 system setting that controls the agency banner.
 * Entries that need an account call needWaitLogin, which opens the login screen with a RESULT_INT
 * marker; onActivityResult later uses that marker to resume the chosen action. Badge strings
 * stored in mOrderAdapter are summed by getBadgeCount and pushed to mCallbacks when order or
 * after-sale counts arrive, and EventBus events for login and payment trigger further refreshes.
 */
package com.alrezo.tornado.uiv2.mine;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ChangeUserInfosView;
import com.alrezo.tornado.contract.CustomerUserView;
import com.alrezo.tornado.contract.FindOrderListView;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetAgencyInfoView;
import com.alrezo.tornado.contract.GetTypeBySystemInfoView;
import com.alrezo.tornado.contract.GetUserInfoByTokenView;
import com.alrezo.tornado.databinding.FragmentMineBuyerBinding;
import com.alrezo.tornado.model.MineMenuModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeOrderListContentModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.bean.SystemInfoModel;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.ChangeUserInfosPresenter;
import com.alrezo.tornado.presenter.FindOrderListPresenter;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.presenter.GetAgencyInfoPresenter;
import com.alrezo.tornado.presenter.GetTypeBySystemInfoPresenter;
import com.alrezo.tornado.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.tornado.presenter.ShouHouPresenter;
import com.alrezo.tornado.ui.main.commom.UserScoreActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.AccountManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.AddressManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.BuyerShouhouActivity;
import com.alrezo.tornado.ui.main.mine.buyer.collection.CollecteActivity;
import com.alrezo.tornado.ui.main.mine.buyer.myFootprint.MyFootPrintActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.ui.main.more.setting.SettingActivity;
import com.alrezo.tornado.ui.zxing.QRCodeActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.FengViewModelKt;
import com.alrezo.tornado.uiv2.agency.BranchApplyActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mCallbacks is inherited from the supertype, and getBadgeCount overrides a supertype method so
 * the host can read the total of the order badges shown here.
 */
public class BuyerFragment extends AbsMineFragment {

    private static final String TAG = "BuyerFragment";

    /**
     * Assigned in onCreateView. Every presenter callback built in onCreate dereferences it, so a
     * request must not be started before the view is inflated; getUserInfo is reached from
     * onResume and the refresh listener, which both run after onCreateView.
     */
    private FragmentMineBuyerBinding mBinding;

    /**
     * Created in initView. The agency, QR code and user-info-edit callbacks close it on both
     * success and failure, so any path that shows it is ended by one of those responses.
     */
    private MyLoadingDialog myLoadingDialog;

    private GetUserInfoByTokenPresenter mGetUserInfoByTokenPresenter;

    /**
     * Its response carries the agency certification state, and the callback turns that state into
     * a dialog or a screen change.
     */
    private GetAgencyInfoPresenter mGetAgencyInfoPresenter;

    //获取二维码

    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;

    ///编辑用户信息
    private ChangeUserInfosPresenter changeUserInfosPresenter;

    /**
     * Supplies the per-status order counts that become badges on the first four order shortcuts;
     * its success callback also pushes the new badge total to the host.
     */
    private FindOrderListPresenter mFindOrderListPresenter;

    /**
     * Five order-status shortcuts whose types 0 to 4 equal their list positions, which lets the
     * click handler in initView switch on position. FindOrderListPresenter fills the badges of
     * types 0 to 3, and the ShouHouPresenter callbacks write the last entry (type 4) by index size
     * - 1. iconList is static, so it is initialized when the class loads, before any instance
     * field initializer here reads from it.
     */
    private final MineFunctionAdapter mOrderAdapter = new MineFunctionAdapter(Arrays.asList(
            new MineMenuModel(0, "待付款", iconList[0]),
            new MineMenuModel(1, "待成团", iconList[1]),
            new MineMenuModel(2, "待发货", iconList[2]),
            new MineMenuModel(3, "待收货", iconList[3]),
            new MineMenuModel(4, "退款/售后", iconList[4])
    ));

    /**
     * Only getTuikuanDataSuccess and getTuikuanDataFail change the UI, and both write the
     * after-sale badge at the end of the order row.
     */
    private ShouHouPresenter shPresenter; //售后

    /**
     * Account and service grid whose list order differs from its type numbers. For example,
     * position 2 holds type 5 (orders) and position 5 holds type 2 (partner), so its click handler
     * switches on getType() rather than on position. Index 4 of iconList is shared with the order
     * row's after-sale shortcut.
     */
    private final MineFunctionAdapter mFunctionAdapter = new MineFunctionAdapter(Arrays.asList(
            new MineMenuModel(0, "账户管理", iconList[5]),
            new MineMenuModel(1, "收货地址", iconList[6]),
            new MineMenuModel(5,"我的订单", iconList[13]),
            new MineMenuModel(6,"退款/售后", iconList[4],1),
            new MineMenuModel(7,"卖家",iconList[12]),
            new MineMenuModel(2, "合伙人", iconList[7]),
            new MineMenuModel(3, "联系平台", iconList[8]),
            new MineMenuModel(4, "意见反馈", iconList[9])
    ));

    /**
     * Queried with key 11 from getUserInfo and after a login event. Its response content is parsed
     * as the end date before which the agency banner is reloaded.
     */
    private GetTypeBySystemInfoPresenter mGetTypeBySystemInfoPresenter;//广告图

    public BuyerFragment() { }

    /**
     * Creates the fragment with an empty argument Bundle, so no state is passed in through
     * arguments.
     */
    public static BuyerFragment newInstance() {
        Bundle args = new Bundle();
        BuyerFragment fragment = new BuyerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //菜单对应图片链接
    static final String[] iconList = new String[]{
            "https://img.shop.example/dfk_001@3x.png",
            "https://img.shop.example/dct_002@3x.png",
            "https://img.shop.example/dfh_003@3x.png",
            "https://img.shop.example/dsh_004@3x.png",
            "https://img.shop.example/tk_005@3x.png",
            "https://img.shop.example/zhgl_011@3x.png",
            "https://img.shop.example/shdz_013@3x.png",
            "https://img.shop.example/hhr_014@3x.png",
            "https://img.shop.example/lxpt_012@3x.png",
            "https://img.shop.example/yjfk_012@3x.png",
            "https://img.shop.example/20210531agency.gif",
            "https://img.shop.example/agency/%E5%8A%A9%E5%86%9C%E6%8E%A8%E5%B9%BF%E8%B5%9A%E6%8B%A5%E9%87%91%20%E7%BB%BF%E8%89%B2.gif",
            "https://img.shop.example/merchant.png",
            "https://img.shop.example/order_img_white.png",
    };

    /**
     * Builds the seven request presenters once per fragment instance. None of them issues a
     * request here; requests start in getUserInfo, in event handlers and in click handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either outcome finishes the pull-to-refresh indicator, so a refresh started by the
        // listener in initView always ends. On success the header is refilled from the returned
        // content through setUserViewData.
        mGetUserInfoByTokenPresenter = new GetUserInfoByTokenPresenter(new GetUserInfoByTokenView() {
            @Override
            public void onSuccess(UserBean userBean) {
                mBinding.refreshLayout.finishRefresh(true);
                setUserViewData(userBean.getContent());
            }

            @Override
            public void onFailure(String errMsg) {
                mBinding.refreshLayout.finishRefresh(false);
                LLog.d(TAG, errMsg);
                //界面适配
                if(errMsg.contains("无权访问")){
                    // A failure containing the 无权访问 text is treated as a logged-out session: every
                    // order badge is reset to "0", the adapter is notified, and the header swaps
                    // back to the login prompt without a toast. Any other failure only shows an
                    // error toast and leaves the header as it was.
                    for(MineMenuModel model : mOrderAdapter.getData()){
                        model.setBadge("0");
                    }
                    mOrderAdapter.notifyDataSetChanged();
                    mBinding.includeUser.llayoutUserBuyerLayout.setVisibility(View.GONE);
                    mBinding.includeLogin.llayoutLoginoutLayout.setVisibility(View.VISIBLE);
                }else {
                    ToastUtil.showToastError(errMsg);
                }
            }
        });

        // Closes the loading dialog first and then branches on the certification state in the
        // response. A state without a case, or state 3 with a pay state other than 0, closes the
        // dialog and shows nothing else.
        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {
            @Override
            public void onSuccess(AgencyInfoModel model) {
                myLoadingDialog.closeDialog();
                switch (model.getContent().getState()) {
                    // States -2 and -1 show the same invitation to fill in certification details,
                    // and the positive button opens AgencyManagerActivity in both cases.
                    case -2:
                        new MaterialDialog.Builder(requireContext())
                                .autoDismiss(true)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .negativeText("取消")
                                .positiveText("填写资料")
                                .positiveColorRes(R.color.themecolor)
                                .negativeColorRes(R.color.gray)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivity(AgencyManagerActivity.newIntent(requireContext()));
                                    }
                                }).show();
                        break;
                    case -1:
                        new MaterialDialog.Builder(requireContext())
                                .autoDismiss(true)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料")
                                .positiveColorRes(R.color.themecolor)
                                .negativeColorRes(R.color.gray)
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivity(AgencyManagerActivity.newIntent(requireContext()));
                                    }
                                }).show();
                        break;

                    // Under review: the dialog offers only an acknowledgement and a neutral button
                    // that calls getServiceIM on the shared view model.
                    case 0:
                        new MaterialDialog.Builder(requireContext())
                                .autoDismiss(true)
                                .content("平台正在审核中，请耐心等待。")
                                .positiveText("确定")
                                .neutralText("联系平台")
                                .positiveColorRes(R.color.themecolor)
                                .negativeColorRes(R.color.gray)
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        FengViewModelKt.fengViewModel().getServiceIM();
                                    }
                                }).show();
                        break;
                    // Approved state skips every dialog and opens the agency manager directly.
                    case 1:
                        startActivity(AgencyManagerActivity.newIntent(requireContext()));
                        break;
                    // Rejected state appends getFailMsg on a new line under the heading. The
                    // positive button reopens the certification form, and the neutral button calls
                    // getServiceIM.
                    case 2:  //审核不通过
                        new MaterialDialog.Builder(requireContext())
                                .autoDismiss(true)
                                .content("审核不通过\n" + model.getContent().getFailMsg())
                                .positiveText("修改认证信息")
                                .negativeText("取消")
                                .neutralText("联系平台")
                                .positiveColorRes(R.color.themecolor)
                                .negativeColorRes(R.color.gray)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivity(AgencyManagerActivity.newIntent(requireContext()));
                                    }
                                }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                FengViewModelKt.fengViewModel().getServiceIM();
                            }
                        }).show();
                        break;

                    case 3:  //待缴纳费用
                        // Fee pending: the payment offer appears only when getPayState is 0. The
                        // neutral button reopens the certification form for edits.
                        if (model.getContent().getPayState() == 0) {
                            new MaterialDialog.Builder(requireContext())
                                    .autoDismiss(true)
                                    .content("未支付认证费用")
                                    .positiveText("马上支付")
                                    .negativeText("取消")
                                    .neutralText("修改认证信息")
                                    .positiveColorRes(R.color.themecolor)
                                    .negativeColorRes(R.color.gray)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Shows the payment sheet as a child fragment, passing
                                            // the certification amount and order number from the
                                            // response. A successful payment only shows an
                                            // informational dialog, and dismissing the sheet has
                                            // no effect.
                                            PayDialogFragment fragment = PayDialogFragment.newInstance(10,
                                                    model.getContent().getAuthMoney(), null,
                                                    model.getContent().getOrderNo());
                                            fragment.setCallbacks(new PayDialogFragment.Callbacks() {
                                                @Override
                                                public void onPaySuccess() {
                                                    new MaterialDialog.Builder(requireContext())
                                                            .autoDismiss(true)
                                                            .content("付款成功。等待平台审核，请耐心等待。")
                                                            .positiveText("确定").show();
                                                }

                                                @Override
                                                public void onDialogDismiss() {
                                                }
                                            });
                                            fragment.show(getChildFragmentManager(), "PayDialogFragment");
                                        }
                                    }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startActivity(AgencyManagerActivity.newIntent(requireContext()));
                                }
                            }).show();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToast(msg);
            }
        });

        // getContent holds the code payload. It is Base64-encoded by Base64Util and appended as
        // the s query parameter of the share link handed to QRCodeActivity.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                Intent intent = QRCodeActivity.newIntent(getActivity(), "用户二维码",
                        "https://app.shop.example/share/t.html?s=" + Base64Util.encodeData(baseModel.getContent()), "");
                // The scene transition pairs the header QR icon with the shared-element name
                // "qrcodeImage". The receiving activity's view must carry the same transition name
                // for the icon to animate across.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                        mBinding.includeUser.iviewBuyerQrCode, "qrcodeImage").toBundle());
            }

            @Override
            public void onFailure(String errMsg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, errMsg);
                ToastUtil.showToastError(errMsg);
            }
        });

        ///编辑用户信息
        changeUserInfosPresenter = new ChangeUserInfosPresenter(new ChangeUserInfosView() {
            // Profile edit results only close the loading dialog; a failure is logged and not
            // shown to the user.
            @Override
            public void changeUserInfosSuccess(UserBean userBean) {
                myLoadingDialog.closeDialog();
            }

            @Override
            public void changeUserInfosFail(String errMsg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, errMsg);
            }
        });

        //订单数量统计
        mFindOrderListPresenter = new FindOrderListPresenter(new FindOrderListView() {
            // Copies the four status counts into the badges of types 0 to 3 as strings. For
            // example, a getWeiFuKuanNum of 2 becomes "2" on the first shortcut. Type 4 has no
            // case and keeps whatever the after-sale callback wrote.
            @Override
            public void onSuccess(AbsBaseModel<MergeOrderListContentModel> model) {

                for(MineMenuModel item :  mOrderAdapter.getData()){
                    switch (item.getType()){
                        case 0:
                            item.setBadge(model.getContent().getDataNum().getWeiFuKuanNum() + "");
                            break;
                        case 1:
                            item.setBadge(model.getContent().getDataNum().getDaichengtuanNum() + "");
                            break;
                        case 2:
                            item.setBadge(model.getContent().getDataNum().getDaiFaHouNum() + "");
                            break;
                        case 3:
                            item.setBadge(model.getContent().getDataNum().getDaiShouHouNum() + "");
                            break;
                    }
                }

                // The models were changed in place, so the adapter must be notified or the row
                // keeps drawing the old badges. The total is then pushed to the host only when
                // mCallbacks is attached.
                mOrderAdapter.notifyDataSetChanged();
                if (mCallbacks != null){
                    mCallbacks.refreshBadgeCount(getBadgeCount());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                LLog.d(TAG, errMsg);
                // On failure every badge, including the after-sale one, becomes "0". A message
                // with the no-access text is not toasted, matching the user-info failure path that
                // already switches the header to the login prompt.
                for(MineMenuModel item : mOrderAdapter.getData()){
                    item.setBadge("0");
                }
                mOrderAdapter.notifyDataSetChanged();
                if(!errMsg.contains("无权访问")) {
                    ToastUtil.showToast(errMsg);
                }
            }
        });

        //售后
        shPresenter = new ShouHouPresenter(new CustomerUserView() {
            @Override
            public void gethuanhuoDataSuccess(OrderListModel orderListModel) {

            }

            @Override
            public void gethuanhuoDataFail(String errMsg) {
            }

            @Override
            public void getTuihuoTuiKuanDataSuccess(OrderListModel orderListModel) {
            }

            @Override
            public void getTuihuoTuiKuanDataFail(String errMsg) {
            }

            @Override
            public void getTuikuanDataSuccess(OrderListModel orderListModel) {
                try {
                    // The after-sale badge is the sum of getTuiHuoTuiKuanNum and getJinTuiKuanNum.
                    // For example, 2 and 1 give "3", which is written to the last order shortcut.
                    // An exception from the chained getters is printed and skips the whole update,
                    // including the host notification.
                    int badgeNum = orderListModel.getContent().getDataNum().getTuiHuoTuiKuanNum() + orderListModel.getContent().getDataNum().getJinTuiKuanNum();
                    mOrderAdapter.getData().get(mOrderAdapter.getData().size() - 1).setBadge(badgeNum+"");
                    mOrderAdapter.notifyDataSetChanged();

                    if(mCallbacks != null) {
                        mCallbacks.refreshBadgeCount(getBadgeCount());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getTuikuanDataFail(String errMsg) {
                // Failure blanks the after-sale badge with an empty string. getBadgeCount cannot
                // parse that and counts it as 0, and no total is pushed to the host on this path.
                mOrderAdapter.getData().get(mOrderAdapter.getData().size() - 1).setBadge("");
                mOrderAdapter.notifyDataSetChanged();
            }
        });


        // The response content is read as a date by DateUtils.stringToDate and used as the end of
        // the period in which the banner is reloaded.
        mGetTypeBySystemInfoPresenter = new GetTypeBySystemInfoPresenter(this, new GetTypeBySystemInfoView() {
            @Override
            public void onSuccess(SystemInfoModel model) {
                // A ParseException leaves the date null, so an unparsable value makes the check
                // below false and leaves the banner untouched.
                Date agencyEndDate = null;
                try {
                    agencyEndDate = DateUtils.stringToDate(model.getContent().getContent());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Date nowDate = new Date();
                // The banner is reloaded only while the current time is before the end date. A
                // logged-in agency user (getIsAgency 1) gets iconList[11] and everyone else gets
                // iconList[10]. For example, an end date a week ahead reloads the banner, while
                // yesterday's date leaves the image that initView or the login event already
                // loaded.
                boolean bool = agencyEndDate != null && nowDate.before(agencyEndDate);
                if (bool){ //还是显示底部图片
                    Glide.with(requireContext())
                            .load(FengSettings.isLogin() && FengViewModel.getUserBean().getIsAgency() == 1 ? iconList[11] : iconList[10])
                            .into(mBinding.imageViewAgencyAd);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        mBinding = FragmentMineBuyerBinding.inflate(inflater, container, false);
        // Paired with the unregister in onDestroyView, so each view instance subscribes once.
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

        // Built before any click listener is wired, so the callbacks that close it always have an
        // instance once the view exists.
        myLoadingDialog = new MyLoadingDialog(getActivity());//loadingDialog

        // Starts in the logged-out layout with the balance row hidden. The cached-user check below
        // switches to the profile when a session is present.
        mBinding.includeUser.llayoutUserBuyerLayout.setVisibility(View.GONE);
        mBinding.includeLogin.llayoutLoginoutLayout.setVisibility(View.VISIBLE);
        mBinding.includeUser.llayoutBalanceBuyer.setVisibility(View.GONE);

        // Pull-to-refresh only starts getUserInfo. The indicator is finished in the user-info
        // callbacks, not here.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getUserInfo();
            }
        });

        // The first banner choice uses the cached login state and agency flag. A later type 11
        // response may reload it while the end date is still ahead.
        Glide.with(this).load(FengSettings.isLogin() && FengViewModel.getUserBean().getIsAgency() == 1 ? iconList[11] : iconList[10]).into(mBinding.imageViewAgencyAd);

        // Uses the cached user bean so the header is filled immediately instead of waiting for the
        // network response that onResume triggers.
        if (FengSettings.isLogin() && FengViewModel.getUserBean() != null) {
            setUserViewData(FengViewModel.getUserBean());
        }

        // Order shortcuts are matched by position, which equals type in mOrderAdapter. Each gate
        // passes its own RESULT_INT marker so the same screen opens after a successful login.
        // Positions 0 to 3 pass that same index to BuyerOrderManagerActivity as the tab to open.
        mOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0://待付款
                    if (needWaitLogin(RESULT_INT_UN_PAY)) {
                        return;
                    }
                    startActivity(BuyerOrderManagerActivity.newIntent(requireContext(), 0));
                    break;
                case 1://待成团
                    if (needWaitLogin(RESULT_INT_UN_GROUP)) {
                        return;
                    }
                    startActivity(BuyerOrderManagerActivity.newIntent(requireContext(), 1));
                    break;
                case 2://待发货
                    if (needWaitLogin(RESULT_INT_UN_SEND)) {
                        return;
                    }
                    startActivity(BuyerOrderManagerActivity.newIntent(requireContext(), 2));
                    break;

                case 3://待收货
                    if (needWaitLogin(RESULT_INT_UN_RECEIPT)) {
                        return;
                    }
                    startActivity(BuyerOrderManagerActivity.newIntent(requireContext(), 3));
                    break;
                case 4:
                    if (needWaitLogin(RESULT_INT_SALE_AFTER_BUYER)) {
                        return;
                    }
                    startActivity(BuyerShouhouActivity.newIntent(requireContext(), false));
                    break;
            }
        });


        mBinding.recyclerViewOrder.setAdapter(mOrderAdapter);
        //父类滑动问题
        mBinding.recyclerViewOrder.setNestedScrollingEnabled(false);

        // Looks up the tapped model's type, because grid positions in mFunctionAdapter do not line
        // up with the type numbers used in the cases.
        mFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            int type = mFunctionAdapter.getData().get(position).getType();

            switch (type) {
                //账户管理
                case 0:
                    if (needWaitLogin(RESULT_INT_ACCOUNT)) {
                        return;
                    }
                    AccountManagerActivity.intentThere(requireContext());
                    break;

                case 1:
                    if (needWaitLogin(RESULT_INT_ADDRESS)) {
                        return;
                    }
                    AddressManagerActivity.intentThere(requireContext(), true);
                    break;

                case 2://合伙人
                    if (needWaitLogin(RESULT_INT_AGENCY)) {
                        return;
                    }
                    if (FengSettings.isLogin()){
                        if (FengViewModel.getUserBean().getIsAgency() == 1) {
                            startActivity(AgencyManagerActivity.newIntent(requireContext()));
                        } else {
                            startActivity(BranchApplyActivity.newIntent(requireContext()));
                        }
                    } else {
                        startActivityForResult(LoginV2Activity.newIntent(requireContext(), 0), REQUEST_CODE_AGENCY_AD);
                    }
                    break;

                case 3://联系平台
                    // Contacting the platform needs no login check and goes straight to
                    // getServiceIM.
                    FengViewModelKt.fengViewModel().getServiceIM();
                    break;

                case 4://意见反馈
                    if (needWaitLogin(RESULT_INT_FEEDBACK)) {
                        return;
                    }
                    startActivity(new Intent(requireContext(), FeedbackActivity.class));
                    break;
                case 5: //订单
                    if (needWaitLogin(RESULT_INT_MORE_ORDER)) {
                        return;
                    }
                    startActivity(BuyerOrderManagerActivity.newIntent(requireContext()));
                    break;
                case 6: //退款售后
                    if (needWaitLogin(RESULT_INT_SALE_AFTER_BUYER)) {
                        return;
                    }
                    startActivity(BuyerShouhouActivity.newIntent(requireContext(), false));
                    break;
                case 7: //卖家
                    if (needWaitLogin(RESULT_INT_SELLER)){
                        return;
                    }
                    startActivity(new Intent(requireContext(), SellerActivity.class));
                    break;

            }
        });

        mBinding.recyclerViewFunction.setAdapter(mFunctionAdapter);
        mBinding.recyclerViewFunction.setNestedScrollingEnabled(false);

        // Wires the header counters, the more-orders link, the agency banner and the settings row
        // after both adapters are in place.
        initClick();
    }

    private void initClick() {
        // The logged-out header and its counter twins only start login. The chosen action
        // completes later in onActivityResult using the marker passed here. For example, tapping
        // the logged-out collection counter passes RESULT_INT_COLLECTION, and a successful login
        // then opens CollecteActivity.
        mBinding.includeLogin.llayoutLoginoutLayout.setOnClickListener(v -> {
            if (needWaitLogin(RESULT_INT_LOGIN)) {
                return;
            }
        });
        //账户管理
        mBinding.includeUser.linearLayoutAccount.setOnClickListener(v -> {
            if (needWaitLogin(RESULT_INT_ACCOUNT)) {
                return;
            }
            AccountManagerActivity.intentThere(requireContext());
        });
        //收藏
        mBinding.includeUser.linearLayoutStar.setOnClickListener(v -> {
            if (needWaitLogin(RESULT_INT_COLLECTION)) {
                return;
            }
            startActivity(new Intent(requireContext(), CollecteActivity.class));
        });
        // Logged-out twin of the collection counter: it only starts login with the collection
        // marker, and nothing opens here.
        mBinding.includeLogin.linearLayoutStar2.setOnClickListener(v -> {
            if (needWaitLogin(RESULT_INT_COLLECTION)) {
                return;
            }
        });
        //足迹
        mBinding.includeUser.linearLayoutFootPrint.setOnClickListener(v -> {
            if (needWaitLogin(RESULT_INT_FOOT)) {
                return;
            }
            startActivity(new Intent(requireContext(), MyFootPrintActivity.class));
        });
        mBinding.includeLogin.linearLayoutFootPrint2.setOnClickListener(v -> {
            if (needWaitLogin(RESULT_INT_FOOT)) {
                return;
            }
        });
        //积分
        mBinding.includeUser.llayoutBuyerScore.setOnClickListener(v -> {
            if (needWaitLogin(RESULT_INT_SCORE)) {
                return;
            }
            UserScoreActivity.intentThere(requireContext(), "type_buyer");
        });
        mBinding.includeLogin.linearLayoutScore2.setOnClickListener(v -> {
            if (needWaitLogin(RESULT_INT_SCORE)) {
                return;
            }
        });
        //查看更多订单
        mBinding.linearLayoutMoreOrder.setOnClickListener(v -> {
            if (needWaitLogin(RESULT_INT_MORE_ORDER)) {
                return;
            }
            startActivity(BuyerOrderManagerActivity.newIntent(requireContext()));
        });
        //成为合伙人图片点击
        mBinding.imageViewAgencyAd.setOnClickListener(v -> {
            // Banner taps require login. Agency users (getIsAgency 1) go to the agency manager,
            // and other users go to the branch application screen.
            if (needWaitLogin(RESULT_INT_AGENCY_AD)) {
                return;
            }
            if(FengSettings.isLogin()){
                if (FengViewModel.getUserBean().getIsAgency() == 1) {
                    startActivity(AgencyManagerActivity.newIntent(requireContext()));
                } else {
                    startActivity(BranchApplyActivity.newIntent(requireContext()));
                }
            } else {
                startActivity(BranchApplyActivity.newIntent(requireContext()));
            }
        });
        //点击设置
        mBinding.linearLayoutSetting.setOnClickListener(v -> {
            // Settings opens without a login check, so it works in both header states.
            startActivity(SettingActivity.newIntent(requireContext()));
        });
    }

    /**
     * Request codes for startActivityForResult, matched in onActivityResult. 1026 marks a return
     * from the needWaitLogin gate, and 1027 marks the login started from the grid's partner entry.
     */
    private static final int REQUEST_CODE_BUYER_ITEM = 1024;

    private static final int REQUEST_CODE_LOGIN = 1026;

    private static final int REQUEST_CODE_AGENCY_AD = 1027;


    /**
     * Markers handed to LoginV2Activity by needWaitLogin and read back from the extra_type_int
     * extra in onActivityResult to pick the destination after login. They share one switch, so
     * each value must stay distinct.
     */
    private static final int RESULT_INT_LOGIN = 99;
    private static final int RESULT_INT_ACCOUNT = 100;
    private static final int RESULT_INT_COLLECTION = 101;
    private static final int RESULT_INT_FOOT = 102;
    private static final int RESULT_INT_SCORE = 103;
    private static final int RESULT_INT_MORE_ORDER = 104;
    private static final int RESULT_INT_UN_PAY = 105;
    private static final int RESULT_INT_UN_GROUP = 106;
    private static final int RESULT_INT_UN_SEND = 107;
    private static final int RESULT_INT_UN_RECEIPT = 108;
    private static final int RESULT_INT_SALE_AFTER_BUYER = 109;
    private static final int RESULT_INT_ADDRESS = 110;
    private static final int RESULT_INT_AGENCY = 111;
    private static final int RESULT_INT_CONTACT = 112;
    private static final int RESULT_INT_FEEDBACK = 113;
    private static final int RESULT_INT_AGENCY_AD = 114;
    private static final int RESULT_INT_SELLER = 115;


    /**
     * 检查需不需要登录
     */
    private boolean needWaitLogin(int resultInt) {
        // With no cached session, starts the login screen under REQUEST_CODE_LOGIN carrying the
        // marker and returns true, so callers simply return. With a session it returns false and
        // the caller proceeds.
        if (!FengSettings.isLogin()) {
            startActivityForResult(LoginV2Activity.newIntent(requireContext(), resultInt), REQUEST_CODE_LOGIN);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled login or other activity leaves the
        // screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_BUYER_ITEM:
                    int index = data.getIntExtra("extra_type", -1);
                    break;

                case REQUEST_CODE_LOGIN: //如果从登录界面返回
                    // The header is refreshed before the login check, so it shows the latest
                    // cached user whenever the login screen returns OK.
                    setUserViewData(FengViewModel.getUserBean());

                    // If there is still no session after the login screen returns, no destination
                    // is opened.
                    if (!FengSettings.isLogin()) {
                        break;
                    }

                    // Reads the marker sent by needWaitLogin. The default of 0 matches no case and
                    // does nothing. RESULT_INT_LOGIN has no destination because the header refresh
                    // above is its whole effect.
                    switch (data.getIntExtra("extra_type_int", 0)) {
                        case RESULT_INT_LOGIN:

                            break;
                        case RESULT_INT_ACCOUNT:
                            AccountManagerActivity.intentThere(requireContext());
                            break;
                        case RESULT_INT_COLLECTION:
                            startActivity(new Intent(requireContext(), CollecteActivity.class));
                            break;
                        case RESULT_INT_FOOT:
                            startActivity(new Intent(requireContext(), MyFootPrintActivity.class));
                            break;
                        case RESULT_INT_SCORE:
                            UserScoreActivity.intentThere(requireContext(), "type_buyer");
                            break;
                        case RESULT_INT_MORE_ORDER:
                            startActivity(BuyerOrderManagerActivity.newIntent(requireContext()));
                            break;
                        case RESULT_INT_UN_PAY:
                            startActivity(BuyerOrderManagerActivity.newIntent(requireContext(), 0));
                            break;
                        case RESULT_INT_UN_GROUP:
                            startActivity(BuyerOrderManagerActivity.newIntent(requireContext(), 1));
                            break;
                        case RESULT_INT_UN_SEND:
                            startActivity(BuyerOrderManagerActivity.newIntent(requireContext(), 2));
                            break;
                        case RESULT_INT_UN_RECEIPT:
                            startActivity(BuyerOrderManagerActivity.newIntent(requireContext(), 3));
                            break;
                        case RESULT_INT_SALE_AFTER_BUYER:
                            startActivity(BuyerShouhouActivity.newIntent(requireContext(), false));
                            break;
                        case RESULT_INT_ADDRESS:
                            AddressManagerActivity.intentThere(requireContext(), true);
                            break;
                        // Agency destinations recheck getIsAgency on the freshly loaded user, so a
                        // user who just logged in as an agency lands on the manager and others on
                        // the application screen.
                        case RESULT_INT_AGENCY:
                            if (FengSettings.isLogin() && FengViewModel.getUserBean().getIsAgency() == 1) {
                                startActivity(AgencyManagerActivity.newIntent(requireContext()));
                            } else {
                                startActivity(BranchApplyActivity.newIntent(requireContext()));
                            }
                            break;
                        case RESULT_INT_CONTACT:
                            FengViewModelKt.fengViewModel().getServiceIM();
                            break;
                        case RESULT_INT_FEEDBACK:
                            startActivity(new Intent(requireContext(), FeedbackActivity.class));
                            break;

                        case RESULT_INT_SELLER:
                            startActivity(new Intent(requireContext(), SellerActivity.class));
                            break;

                        case RESULT_INT_AGENCY_AD:
                            if (FengSettings.isLogin() && FengViewModel.getUserBean().getIsAgency() == 1) {
                                startActivity(AgencyManagerActivity.newIntent(requireContext()));
                            } else {
                                startActivity(BranchApplyActivity.newIntent(requireContext()));
                            }
                            break;

                        default:
                            break;
                    }
                    break;
                // Return from the login started by the grid's partner entry: it chooses between
                // the agency manager and the application screen by the user's agency flag.
                case REQUEST_CODE_AGENCY_AD:
                    if (FengViewModel.getUserBean().getIsAgency() == 1) {
                        startActivity(AgencyManagerActivity.newIntent(requireContext()));
                    } else {
                        startActivity(BranchApplyActivity.newIntent(requireContext()));
                    }
            }
        }
    }

    /**
     * 填充用户信息
     */
    private void setUserViewData(UserBean.Content content) {
        // Switches the header to the profile layout, the reverse of the no-access handling in the
        // user-info failure callback.
        mBinding.includeUser.llayoutUserBuyerLayout.setVisibility(View.VISIBLE);
        mBinding.includeLogin.llayoutLoginoutLayout.setVisibility(View.GONE);

        // The avatar shows default_photo as a placeholder until the image loads.
        // Glide.with(getActivity()) ties the request to the host activity's lifecycle.
        Glide.with(getActivity())
                .load(content.getUserImage())
                .apply(new RequestOptions().placeholder(R.drawable.default_photo))
                .into(mBinding.includeUser.iviewBuyerAvatar);

        mBinding.includeUser.txtBuyerNickname.setText(content.getUserName());
        // The account line shows getUpdalsTassy after the member-name label when it is non-empty,
        // and otherwise falls back to the phone number after the account label.
        if (TextUtils.isEmpty(content.getUpdalsTassy())) {
            mBinding.includeUser.txtBuyerAccount.setText("账号：" +
                    content.getUserPhone());
        } else {
            mBinding.includeUser.txtBuyerAccount.setText("会员名：" +
                    content.getUpdalsTassy());
        }

        // Each counter is joined to an empty string to become text. Passing a bare int to setText
        // would be treated as a string resource id.
        mBinding.includeUser.textViewStar.setText("" + content.getGoodsCollection());
        mBinding.includeUser.textViewFootPrint.setText("" + content.getZuJiSum());
        mBinding.includeUser.txtBuyerScore.setText("" + content.getJiFen());

    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view updates below are allowed
     * even when the event was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyUserInfos(FirstEvent event) {
        // A login status event refreshes the header and reselects the banner from the new agency
        // flag. It also re-queries setting 11 so the end-date check can reload the banner.
        if (event.getmMsg().equals(LoginV2Activity.LOGIN_STATUS)) {
            setUserViewData(FengViewModel.getUserBean());

            Glide.with(this).load(FengSettings.isLogin() && FengViewModel.getUserBean().getIsAgency() == 1 ? iconList[11] : iconList[10]).into(mBinding.imageViewAgencyAd);
            mGetTypeBySystemInfoPresenter.getTypeBySystemInfo(11);
        }
        // After a payment event, user info is refetched only for a user whose getIsHideAgency is 1
        // and getIsAgency is 0; other users keep their current data.
        if( event.getMsg().equals("PAY_SUCCESS_ACTION")){
            if(FengViewModel.getUserBean().getIsHideAgency() == 1 && FengViewModel.getUserBean().getIsAgency() == 0) {
                getUserInfo();  //可以重新获取
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the profile and banner refresh after returning from any
        // activity started here, such as the order, address or agency screens.
        getUserInfo();
    }

    public void getUserInfo() {
        // Returns early when onCreate has not yet built the presenters, because this public method
        // may be called by the host before then.
        if(mGetUserInfoByTokenPresenter == null) return;
        // Starts the user-info request and then the type 11 setting request. The two responses are
        // independent and may arrive in either order.
        this.mGetUserInfoByTokenPresenter.getUserInfoByToken();
        //根据广告状况显示合伙人图片
        mGetTypeBySystemInfoPresenter.getTypeBySystemInfo(11);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from EventBus to match the registration in onCreateView, then detaches the
        // request presenters built in onCreate.
        EventBus.getDefault().unregister(this);
        mGetUserInfoByTokenPresenter.detachPresenter();
        mGetAgencyInfoPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        changeUserInfosPresenter.detachPresenter();
		mFindOrderListPresenter.detachPresenter();
		shPresenter.detachPresenter();
    }

    @Override
    public int getBadgeCount() {
        int badgeCount = 0;
        // Sums the parsed badge of each order shortcut. A badge that fails to parse, such as the
        // empty string left by the after-sale failure callback, is printed and contributes 0.
        for (MineMenuModel model : mOrderAdapter.getData()){
            try {
                int badge = Integer.parseInt(model.getBadge());
                badgeCount = badgeCount + badge;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Worked example: badges "2", "0", "1", "3" and "" give 2 + 0 + 1 + 3 + 0 = 6.
        return badgeCount;
    }
}
