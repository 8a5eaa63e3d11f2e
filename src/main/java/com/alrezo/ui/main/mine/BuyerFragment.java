/*
 * Shows the buyer side of the "mine" page: a profile header, a three-column grid of menu entries,
 * and links to the account, QR code and score screens. Four presenters are built in onCreate and
 * report back through anonymous callbacks that touch the views bound in onCreateView. User info is
 * fetched on lazy load, on pull-to-refresh and after a payment event; a success fills the header
 * through setUserViewData. The shared buyerUserList holds menu types 101 to 108 plus an optional
 * 109 entry, added or removed from user flags, and each change is pushed to the adapter with
 * setList. Actions that need a login go through LoginActivity, and their results come back through
 * onActivityResult by request code.
 */
package com.alrezo.ui.main.mine;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.MyApplication;
import com.alrezo.adapter.MineMenuAdapter;
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.contract.GetAgencyInfoView;
import com.alrezo.contract.GetUserInfoByTokenView;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.MineMenuModel;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.presenter.GetAgencyInfoPresenter;
import com.alrezo.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.commom.QRCodeActivity;
import com.alrezo.ui.main.commom.UserScoreActivity;
import com.alrezo.ui.main.home.sixCgoods.OrderPayActivity;
import com.alrezo.ui.main.mine.buyer.AcountManagerActivity;
import com.alrezo.ui.main.mine.buyer.agency.AgencyManagerActivity;
import com.alrezo.ui.main.mine.seller.auth.AuthAgencyActivity;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.RoundImageView;
import com.alrezo.view.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ 用户端界面
 */
public class BuyerFragment extends BaseFragment {
    private static final String TAG = BuyerFragment.class.getSimpleName();

    /**
     * Request code used when a menu tap needs a login first; the returned extra names the tapped
     * entry.
     */
    private static final int REQUEST_CODE_BUYER_ITEM = 0x400;

    /**
     * Request code for the agency-fee payment screen started from the unpaid branch of the agency
     * state dialog.
     */
    private static final int REQUEST_CODE_PAY = 0x401;

    /**
     * Request code for the login started from the logged-out header; on success the header is
     * refilled from the cached user.
     */
    private static final int REQUEST_CODE_LOGIN = 0x402;

    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;

    @BindView(R.id.iview_buyer_avatar)
    RoundImageView mIviewBuyerAvatar;

    @BindView(R.id.txt_buyer_nickname)
    TextView mTxtBuyerNickname;

    @BindView(R.id.txt_buyer_account)
    TextView mTxtBuyerAccount;

    @BindView(R.id.txt_shop_name)
    TextView mTxtShopName;

    @BindView(R.id.iview_buyer_qr_code)
    ImageView mIviewBuyerQrCode;

    @BindView(R.id.recycler_view_buyer)
    RecyclerView mRecyclerViewBuyer;

    @BindView(R.id.txt_buyer_score)
    TextView mTxtBuyerScore;

    @BindView(R.id.llayout_buyer_score)
    LinearLayout mLlayoutBuyerScore;

    @BindView(R.id.llayout_user_buyer_layout)
    LinearLayout mLlayoutUserBuyerLayout;

    @BindView(R.id.llayout_loginout_layout)
    LinearLayout mLlayoutLoginoutLayout;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.txt_seller_balance)
    TextView mTxtSellerBalance;

    @BindView(R.id.llayout_balance_buyer)
    LinearLayout mLlayoutBalanceBuyer;

    private Unbinder unbinder;

    private MineMenuAdapter mBuyerAdapter;

    /**
     * Created in initView, so it exists only after the view is built; every presenter callback
     * that closes it relies on that.
     */
    private MyLoadingDialog myLoadingDialog;

    //我的服务接口
    public ServiceInfosPresneter mServiceInfosPresneter;

    private GetUserInfoByTokenPresenter mGetUserInfoByTokenPresenter;

    private GetAgencyInfoPresenter mGetAgencyInfoPresenter;

    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;

    /**
     * Menu model list shared between the adapter and setUserViewData, and the token-failure
     * handler; it is mutated in place and then handed back to the adapter with setList.
     */
    private List<MineMenuModel> buyerUserList;

    /**
     * Empty arguments bundle; the fragment takes no parameters.
     */
    public static BuyerFragment newInstance() {

        Bundle args = new Bundle();

        BuyerFragment fragment = new BuyerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callbacks use mRefreshLayout and buyerUserList, which are only set once onCreateView
        // has run, so a result must not arrive before the view exists.
        mGetUserInfoByTokenPresenter = new GetUserInfoByTokenPresenter(new GetUserInfoByTokenView() {
            @Override
            public void getUserInfoByTokenSuccess(UserBean model) {
                // Ends the pull-to-refresh spinner as successful, then persists the fresh user and
                // redraws the header and menu.
                mRefreshLayout.finishRefresh(true);
                LoginUtil.saveUserInfos(model);
                setUserViewData(model);
            }

            @Override
            public void getUserInfoByTokenFail(String data) {
                // Ends the refresh as failed and shows the server message before checking it for
                // the no-permission case.
                mRefreshLayout.finishRefresh(false);
                LLog.d(TAG, data);
                ToastUtil.showToastError(data);
                // Only a message containing this access-denied text resets the page to its
                // logged-out state; any other failure just shows the toast.
                if (data.contains("无权访问")) {
                    mLlayoutUserBuyerLayout.setVisibility(View.GONE);
                    mLlayoutLoginoutLayout.setVisibility(View.VISIBLE);
                    try {
                        // Removes the type-109 entry if present, so the logged-out grid shows only
                        // types 101 to 108; an exception here is printed and the login prompt
                        // still shows.
                        int pos = -1;
                        for (int i = 0; i < buyerUserList.size(); i++) {
                            if (buyerUserList.get(i).getType() == 109) {
                                pos = i;
                                break;
                            }
                        }
                        if (pos > -1) {
                            buyerUserList.remove(pos);
                            mBuyerAdapter.setList(buyerUserList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Asks whether to log in now; the positive button opens LoginActivity without
                    // a request code, so no result is handled here.
                    new MaterialDialog.Builder(getContext()).autoDismiss(true).content("是否立即登陆？").positiveText("登录").negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    LoginActivity.intentThere(getActivity());
                                }
                            }).show();
                }
            }
        });

        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {
            @Override
            public void onSuccess(AgencyInfoModel model) {
                myLoadingDialog.closeDialog();
                // Branches on the agency application state from the server; a state outside -2 to
                // 3 does nothing beyond closing the loading dialog.
                switch (model.getContent().getState()) {
                    // State -2 passes the returned model to the form, so AuthAgencyActivity can
                    // start from the existing data.
                    case -2: {
                        new MaterialDialog.Builder(getContext()).autoDismiss(true).content("您现在可以申请推广认证，是否马上填写资料？").positiveText("填写资料").negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        getContext().startActivity(AuthAgencyActivity.newIntent(getContext(),model));
                                    }
                                }).show();
                    }
                    break;
                    // State -1 shows the same prompt, but opens the form with no model, so it
                    // starts empty.
                    case -1: {
                        new MaterialDialog.Builder(getContext()).autoDismiss(true).content("您现在可以申请推广认证，是否马上填写资料？").positiveText("填写资料").negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        getContext().startActivity(AuthAgencyActivity.newIntent(getContext(), null));
                                    }
                                }).show();
                    }
                    break;
                    // State 0 means pending review; the neutral button opens customer-service
                    // chat, or the login screen when logged out.
                    case 0:
                        //  提交中（待平台审核）
                        new MaterialDialog.Builder(getContext()).autoDismiss(true)
                                .content("平台正在审核中，请耐心等待。").positiveText("确定").neutralText("联系平台")
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        if (!LoginUtil.isLogin) {
                                            LoginActivity.intentThere(getContext());
                                        } else {
                                            myLoadingDialog.showDialog();
                                            // Shows the loading dialog first because the service
                                            // callbacks close it on both success and failure.
                                            mServiceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.content.userID);
                                        }
                                    }
                                }).show();
                        break;
                    // State 1 means approved; the management screen opens at once, without a
                    // dialog.
                    case 1:
                        //  已通过
                        startActivity(AgencyManagerActivity.newIntent(getContext()));
                        break;
                    // State 2 means rejected; the dialog shows the server's failure message and
                    // offers to edit the submitted model or to contact the platform.
                    case 2:
                        //  未通过
                        new MaterialDialog.Builder(getContext()).autoDismiss(true).content("审核不通过\n" + model.getContent().getFailMsg()).
                                positiveText("修改认证信息").negativeText("取消").neutralText("联系平台")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        getContext().startActivity(AuthAgencyActivity.newIntent(getContext(),model));
                                    }
                                }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (!LoginUtil.isLogin) {
                                    LoginActivity.intentThere(getContext());
                                } else {
                                    myLoadingDialog.showDialog();
                                    mServiceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.content.userID);
                                }
                            }
                        })
                                .show();
                        break;
                    // State 3 only prompts when payState is 0 (unpaid); with any other payState
                    // nothing is shown.
                    case 3:
                        //  未支付（0：未支付，1：已支付）
                        if (model.getContent().getPayState() == 0) {
                            new MaterialDialog.Builder(getContext()).autoDismiss(true).content("未支付认证费用").
                                    positiveText("马上支付").negativeText("取消").neutralText("修改认证信息")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        // The payment result comes back as REQUEST_CODE_PAY, where
                                        // onActivityResult shows the awaiting-review notice.
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            //  进入支付界面
                                            startActivityForResult(OrderPayActivity.newIntent(getContext(), 10,
                                                    model.getContent().getOrderNo(), "" + model.getContent().getAuthMoney()), REQUEST_CODE_PAY);
                                        }
                                    }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    getContext().startActivity(AuthAgencyActivity.newIntent(getContext(),model));
                                }
                            })
                                    .show();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(String msg) {
                // Closes the dialog opened before getAgencyInfo and shows a plain toast, not an
                // error toast.
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToast(msg);
            }
        });

        mServiceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel model) {
                myLoadingDialog.closeDialog();
                // Opens the chat screen with the returned service info.
                ServiceChatActivity.intentThere(getContext(), model);
            }

            @Override
            public void getServiceInfosFail(String data) {
                myLoadingDialog.closeDialog();
                //  没有客服在线提交意见

                if (data.contains("没有客服在线")){
                    TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
                    mTipDialogFragment.show(getChildFragmentManager(), "mTipDialogFragment");
                    mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                        @Override
                        public void sureClick() {
                            // Confirming opens FeedbackActivity from the application context and
                            // then dismisses the tip dialog itself.
                            startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                            mTipDialogFragment.dismiss();
                        }
                    });
                }else {
                    ToastUtil.showToast(data);
                }
            }
        });

        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {
                myLoadingDialog.closeDialog();
                //  生成二维码
                Intent intent = QRCodeActivity.newIntent(getActivity(), "用户二维码", "https://app.shop.example/share/t.html?s="
                        + Base64Util.encodeData(model.getContent()), "");
                // Shared-element transitions need API 21, so older devices get a plain start with
                // no animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    // Animates the tapped QR image into the new screen under the transition name
                    // "qrcodeImage".
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), mIviewBuyerQrCode,
                            "qrcodeImage").toBundle());
                }else {
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG,msg);
                // Closes the loading dialog opened by the QR click before reporting the failure.
                ToastUtil.showToastError(msg);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_mine_buyer, container, false);
        // Binding must come before initView, which reads the bound views straight away.
        unbinder = ButterKnife.bind(this, contentView);
        // Registered here and unregistered in onDestroyView, so each view instance has one
        // subscription for notifyUserInfos and PayResult.
        EventBus.getDefault().register(this);
        initView();
        return contentView;
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(getContext());
        // Starts in the logged-out layout with the balance row hidden; setUserViewData later swaps
        // the header when a user is known.
        mLlayoutUserBuyerLayout.setVisibility(View.GONE);
        mLlayoutLoginoutLayout.setVisibility(View.VISIBLE);
        mLlayoutBalanceBuyer.setVisibility(View.GONE);
        // Pull-to-refresh re-requests user info, and the token callbacks close the spinner.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getUserInfo();
            }
        });
        buyerUserList = new ArrayList<>();
        // Hex 0x65 to 0x6c gives types 101 to 108, eight entries; type 109 is added later only
        // when the user flags allow it.
        for (int i = 0x65; i < 0x6d; i++) {
            MineMenuModel mineMenuModel = new MineMenuModel(i);
            buyerUserList.add(mineMenuModel);
        }
        mBuyerAdapter = new MineMenuAdapter(getContext());
        mBuyerAdapter.setCallbacks(new MineMenuAdapter.Callbacks() {
            @Override
            public void onItemClick(int position, MineMenuModel mineMenuModel) {
                // Logged-out taps go to login with position+1, so the login result can name the
                // entry (tap position 2 sends 3, and 3-1=2 is handled on return).
                if (LoginUtil.isLogin) {
                    //  跳转
                    if (mineMenuModel.getType() == 109) {
                        //  我是推广员;
                        if (LauncherActivity.userBean == null ||
                                LauncherActivity.userBean.content.getIsAgency() != 0) {
                            // Reached when there is no cached user, or when the cached user's
                            // isAgency flag is non-zero; only a flag of 0 makes the server check
                            // the application state first.
                            startActivity(AgencyManagerActivity.newIntent(getContext()));
                        } else {
                            //  请求该接口，校验是否已经认证；
                            myLoadingDialog.showDialog();
                            mGetAgencyInfoPresenter.getAgencyInfo();
                        }
                    } else {
                        // Every entry except 109 is handled by the adapter itself.
                        mBuyerAdapter.handleClick(mineMenuModel);
                    }
                } else {
                    startActivityForResult(LoginActivity.newIntent(getContext(), position + 1), REQUEST_CODE_BUYER_ITEM);
                }
            }
        });
        // Three columns in a wrap-content grid with nested scrolling off, so the grid sizes to its
        // content inside the outer scroll.
        mRecyclerViewBuyer.setLayoutManager(new WrapContentGridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerViewBuyer.setNestedScrollingEnabled(false);
        mRecyclerViewBuyer.setAdapter(mBuyerAdapter);
        mBuyerAdapter.setList(buyerUserList);
        // Draws a cached user straight away, so the header is filled before the lazy network
        // refresh.
        if (LoginUtil.isLogin && LauncherActivity.userBean != null) {
            setUserViewData(LauncherActivity.userBean);
        }
        initClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PAY:
                    new MaterialDialog.Builder(getContext()).autoDismiss(true)
                            .content("付款成功。等待平台审核，请耐心等待。").positiveText("确定").show();
                    break;
                case REQUEST_CODE_BUYER_ITEM:
                    // Returns the 1-based value sent at launch, and 1 is taken off to get back the
                    // adapter position; a missing extra (-1) does nothing.
                    int index = data.getIntExtra("extra_type", -1);
                    if (index > -1) {
                        mBuyerAdapter.handleClick(index - 1);
                    }
                    break;
                case REQUEST_CODE_LOGIN:
                    // Redraws from the user cached in LauncherActivity, not from anything in the
                    // result Intent.
                    setUserViewData(LauncherActivity.userBean);
                    break;
            }
        }
    }

    private void initClick() {
        mLlayoutLoginoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 1 as the extra, and the result comes back as REQUEST_CODE_LOGIN, which
                // only redraws the header.
                startActivityForResult(LoginActivity.newIntent(getActivity(), 1), REQUEST_CODE_LOGIN);
            }
        });

        mIviewBuyerAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out taps on the avatar open login without a request code; logged-in taps
                // open account management.
                if (!LoginUtil.isLogin) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    //  进入账户管理设置界面
                    Intent intent = new Intent(MyApplication.applicationContext, AcountManagerActivity.class);
                    // Sets the flag under the extra key AcountManagerActivity reads.
                    intent.putExtra("ACCOUNTTPYE_KEY", true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Animates the avatar into the account screen under the transition name
                        // "portraitImage" on API 21 and above.
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), mIviewBuyerAvatar,
                                "portraitImage").toBundle());
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });

        mIviewBuyerQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  请求获取到图片再跳转
                ShareModel shareModel = new ShareModel(11, true);
                shareModel.setUserID(LauncherActivity.userBean.content.userID);
                myLoadingDialog.showDialog();
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
            }
        });

        mLlayoutBuyerScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserScoreActivity.intentThere(getContext(), "type_buyer");
            }
        });
    }


    /**
     * Shows the logged-in header and syncs the optional type-109 menu entry with the user's
     * hide-agency flag.
     */
    private void setUserViewData(UserBean bean) {
        mLlayoutUserBuyerLayout.setVisibility(View.VISIBLE);
        mLlayoutLoginoutLayout.setVisibility(View.GONE);
        // Loads the avatar with Glide and shows the default photo while it loads.
        Glide.with(getActivity()).load(bean.content.userImage).apply(new RequestOptions().placeholder(R.drawable.default_photo)).into(mIviewBuyerAvatar);
        mTxtBuyerNickname.setText(bean.content.userName);
        mTxtBuyerAccount.setText("会员名: " + bean.content.updalsTassy);
        // A score of exactly "0.0" leaves the score text as it was; any other string is shown as
        // given.
        if (!bean.content.jiFen.equals("0.0")) {
            mTxtBuyerScore.setText(bean.content.jiFen);
        }

        // A flag of 1 makes sure one type-109 entry exists, appended at the end after types 101 to
        // 108; any other value removes it.
        if (bean.content.getIsHideAgency() == 1) {
            //  显示
            int index = -1;
            for (int i = 0; i < buyerUserList.size(); i++) {
                if (buyerUserList.get(i).getType() == 109) {
                    index = i;
                    break;
                }
            }
            // Adds only when absent, so repeated refreshes never make duplicates.
            if (index == -1) {
                buyerUserList.add(new MineMenuModel(109));
                mBuyerAdapter.setList(buyerUserList);
            }
        } else {
            //  隐藏
            int index = -1;
            for (int i = 0; i < buyerUserList.size(); i++) {
                if (buyerUserList.get(i).getType() == 109) {
                    index = i;
                    break;
                }
            }
            // Removes only when found, and updates the adapter only when the list actually
            // changed.
            if (index > -1) {
                buyerUserList.remove(index);
                mBuyerAdapter.setList(buyerUserList);
            }
        }
    }

    /**
     * Delivered on the main thread so it can touch views; only the message "NOTIFYUSERBEAN"
     * redraws from the cached user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyUserInfos(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("NOTIFYUSERBEAN")) {
            setUserViewData(LauncherActivity.userBean);
        }
    }

    /**
     * After a "PAY_SUCCESS_ACTION" event, user info is refetched only when the agency entry is
     * shown and the user is not yet an agency.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("PAY_SUCCESS_ACTION")) {
            if (LauncherActivity.userBean.content.getIsHideAgency() == 1
                    && LauncherActivity.userBean.content.getIsAgency() == 0) {
                //  刷新用户信息，重新刷新列表
                getUserInfo();
            }
        }
    }

    /**
     * The deferred first load refetches user info through the token presenter.
     */
    @Override
    protected void lazyLoad() {
        getUserInfo();
    }

    /**
     * Public refresh that does nothing while the presenter is still null, before onCreate has run.
     */
    public void getUserInfo() {
        //  重新请求用户信息
        if (mGetUserInfoByTokenPresenter != null) {
            mGetUserInfoByTokenPresenter.getUserInfoByToken();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the three presenters whose callbacks touch views, before unbind clears the
        // bound fields.
        mGetUserInfoByTokenPresenter.detachPresenter();
        mGetAgencyInfoPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();

    }

    @Override
    public void onDestroy() {
        // The service presenter is detached here, so it outlives view destruction until the
        // fragment itself is destroyed.
        mServiceInfosPresneter.detachPresenter();
        super.onDestroy();
    }
}
