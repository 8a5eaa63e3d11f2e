/*
 * Shows the buyer side of the user's own page: a profile header filled from a user bean, a
 * three-column grid of menu tiles, and pull-to-refresh that reloads the profile. onCreate builds
 * five presenters whose view callbacks drive dialogs and navigation. onCreateView binds the views,
 * registers with EventBus and calls initView, which seeds the grid and wires clicks, dragging and
 * refresh. The tile order is shared state: setUserViewData rebuilds it from the user's
 * comma-separated function sequence, and dragging or resetting writes it back through
 * changeUserInfos in the same format. One MyLoadingDialog is shown before each agency, service and
 * QR request and closed in that request's callbacks.
 */
package com.alrezo.tornado.ui.main.mine;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.old.library.adapter.base.listener.OnItemDragListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.MineMenuAdapter;
import com.alrezo.tornado.contract.ChangeUserInfosView;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetAgencyInfoView;
import com.alrezo.tornado.contract.GetUserInfoByTokenView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.MineMenuModel;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.ChangeUserInfosPresenter;
import com.alrezo.tornado.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.presenter.GetAgencyInfoPresenter;
import com.alrezo.tornado.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.ui.main.commom.UserScoreActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.AcountManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity;
import com.alrezo.tornado.uiv2.seller.auth.AuthAgencyActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.ui.zxing.QRCodeActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyerFragment extends BaseFragment {

    /**
     * Log tag used by the failure callbacks when they pass server messages to LLog.
     */
    private static final String TAG = BuyerFragment.class.getSimpleName();

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it so the bound
     * fields stop referring to the destroyed view tree.
     */
    private Unbinder unbinder;
    private GetUserInfoByTokenPresenter mGetUserInfoByTokenPresenter;
    private GetAgencyInfoPresenter mGetAgencyInfoPresenter;
    /**
     * Left public and, unlike the other presenters, detached in onDestroy rather than
     * onDestroyView. The under-review and rejected agency dialogs both use it to open the service
     * chat.
     */
    public ServiceInfosPresneter mServiceInfosPresneter;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Used only to save the tile order. Its callbacks just close the loading dialog and log
     * failures.
     */
    private ChangeUserInfosPresenter changeUserInfosPresenter;

    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.recycler_view_buyer)
    RecyclerView recycler_view_buyer;
    /**
     * Owns the list of MineMenuModel tiles. Several methods read and rewrite its data list in
     * place, so the order on screen is the order sent to the server.
     */
    private MineMenuAdapter buyer_adapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.llayout_user_buyer_layout)
    LinearLayout mLlayoutUserBuyerLayout;
    @BindView(R.id.llayout_balance_buyer)
    LinearLayout mLlayoutBalanceBuyer;
    @BindView(R.id.llayout_loginout_layout)
    LinearLayout mLlayoutLoginoutLayout;
    //登录跳转
    @BindView(R.id.iview_buyer_avatar)
    RoundImageView iview_buyer_avatar;

    @BindView(R.id.txt_buyer_nickname)
    TextView txt_buyer_nickname;

    @BindView(R.id.txt_buyer_account)
    TextView txt_buyer_account;

    @BindView(R.id.txt_shop_name)
    TextView txt_shop_name;

    @BindView(R.id.txt_seller_balance)
    TextView txt_seller_balance;

    @BindView(R.id.iview_buyer_qr_code)
    ImageView iview_buyer_qr_code;
    @BindView(R.id.text_view_long_press_tip)
    TextView text_view_long_press_tip;

    @BindView(R.id.llayout_buyer_score)
    LinearLayout llayout_buyer_score;

    @BindView(R.id.txt_buyer_score)
    TextView txt_buyer_score;

    /**
     * Created in initView, while the callbacks that close it are built earlier in onCreate; those
     * callbacks rely on the view having been created before any request is made.
     */
    private MyLoadingDialog myLoadingDialog;

    /**
     * The public no-argument constructor lets the framework re-create the fragment from saved
     * state.
     */
    public BuyerFragment() {
    }

    /**
     * Attaches an empty arguments bundle; getArguments is never read in this class.
     */
    public static BuyerFragment newInstance() {
        Bundle args = new Bundle();

        BuyerFragment fragment = new BuyerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Base fragment's lazy-load hook: fetches the profile when the base class decides data should
     * load, instead of at creation.
     */
    @Override
    protected void lazyLoad() {
        getUserInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Profile callbacks. Success ends the refresh animation as successful, saves the user
        // through LoginUtil and redraws the header and grid. Failure ends the animation as failed.
        mGetUserInfoByTokenPresenter = new GetUserInfoByTokenPresenter(new GetUserInfoByTokenView() {

            @Override
            public void onSuccess(UserBean userBean) {
                mRefreshLayout.finishRefresh(true);
                LoginUtil.saveUserInfos(userBean);
                setUserViewData(userBean);
            }

            @Override
            public void onFailure(String msg) {
                mRefreshLayout.finishRefresh(false);
                LLog.d(TAG, msg);
                // A message containing the no-access phrase is treated as a lost login. The header
                // flips to the logged-out layout, the agency tile (type 109) is dropped, and a
                // dialog offers to log in. Any other message is shown as an error toast.
                if (msg.contains("无权访问")) {
                    mLlayoutUserBuyerLayout.setVisibility(View.GONE);
                    mLlayoutLoginoutLayout.setVisibility(View.VISIBLE);

                    try {
                        // Linear search for the first tile of type 109; j stays -1 when there is
                        // none, and nothing is removed. Example: types [101,102,109] give j = 2,
                        // and notifyItemRemoved(2) animates only that tile away.
                        int j = -1;
                        for (int i = 0; i < buyer_adapter.getData().size(); i++) {
                            if (buyer_adapter.getData().get(i).getType() == 109) {
                                j = i;
                                break;
                            }
                        }

                        if (j > -1) {
                            buyer_adapter.getData().remove(j);
                            buyer_adapter.notifyItemRemoved(j);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new MaterialDialog.Builder(getContext())
                            .autoDismiss(true)
                            .content("是否立即登陆？")
                            .positiveText("登录")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    LoginActivity.intentThere(getActivity());
                                }
                            })
                            .show();
                } else {
                    ToastUtil.showToastError(msg);
                }
            }
        });

        // Agency callbacks map the server's state code to a dialog or a screen. Both paths close
        // the loading dialog first, because the grid tap opened it before the request.
        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {
            @Override
            public void onSuccess(AgencyInfoModel agencyInfoModel) {
                myLoadingDialog.closeDialog();
                // States -2 and -1 both offer to fill in the agency application. 0 reports that
                // review is in progress, 1 opens agency management, 2 shows the rejection reason,
                // and 3 asks for payment only when the pay state is 0. Any other code, or state 3
                // with another pay state, shows nothing.
                switch (agencyInfoModel.getContent().getState()) {
                    case -2:
                        new MaterialDialog.Builder(getContext())
                                .autoDismiss(true)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料")
                                .negativeText("取消")
                                .positiveColorRes(R.color.themecolor)
                                .negativeColorRes(R.color.gray)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        getContext().startActivity(AuthAgencyActivity.newIntent(getContext()));
                                    }
                                }).show();
                        break;
                    case -1:
                        new MaterialDialog.Builder(getContext())
                                .autoDismiss(true)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料")
                                .positiveColorRes(R.color.themecolor)
                                .negativeColorRes(R.color.gray)
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        getContext().startActivity(AuthAgencyActivity.newIntent(getContext()));
                                    }
                                }).show();
                        break;
                    case 0:
                        new MaterialDialog.Builder(getContext())
                                .autoDismiss(true)
                                .content("平台正在审核中，请耐心等待。")
                                .positiveText("确定")
                                .neutralText("联系平台")
                                .positiveColorRes(R.color.themecolor)
                                .negativeColorRes(R.color.gray)
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Contacting the platform needs the cached user id, so a
                                        // logged-out user is sent to login instead. A logged-in
                                        // user sees the loading dialog while the service presenter
                                        // looks up a support agent.
                                        if (LoginUtil.isLogin)
                                        {
                                            myLoadingDialog.showDialog();
                                            mServiceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                                        } else
                                        {
                                            LoginActivity.intentThere(getContext());
                                        }
                                    }
                                })
                                .show();
                        break;

                    case 1:
                        // An approved agent goes straight to the agency management screen with no
                        // dialog.
                        startActivity(AgencyManagerActivity.newIntent(getContext()));
                        break;
                    case 2:
                        // The server's rejection reason is appended on a new line below the fixed
                        // heading. Positive reopens the application form, and neutral contacts the
                        // platform through the same logic as the review dialog.
                        new MaterialDialog.Builder(getContext())
                                .autoDismiss(true)
                                .content("审核不通过\n" + agencyInfoModel.getContent().getFailMsg())
                                .positiveText("修改认证信息")
                                .negativeText("取消")
                                .neutralText("联系平台")
                                .positiveColorRes(R.color.themecolor)
                                .negativeColorRes(R.color.gray)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        getContext().startActivity(AuthAgencyActivity.newIntent(getContext()));
                                    }
                                }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (LoginUtil.isLogin)
                                {
                                    myLoadingDialog.showDialog();
                                    mServiceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                                } else
                                {
                                    LoginActivity.intentThere(getContext());
                                }
                            }
                        })
                                .show();
                        break;
                    case 3:
                        // The payment prompt appears only for an unpaid state 3. Its neutral
                        // button reopens the application form for edits.
                        if (agencyInfoModel.getContent().getPayState() == 0) {
                            new MaterialDialog.Builder(getContext())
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

                                            // The payment dialog takes the fee and the order
                                            // number from this same agency response. On success, a
                                            // confirmation dialog says the application now awaits
                                            // review.
                                            PayDialogFragment payDialogFragment = PayDialogFragment.newInstance(10, agencyInfoModel.getContent().getAuthMoney(), null, agencyInfoModel.getContent().getOrderNo());
                                            payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                                                @Override
                                                public void onPaySuccess() {
                                                    new MaterialDialog.Builder(getContext())
                                                            .autoDismiss(true)
                                                            .content("付款成功。等待平台审核，请耐心等待。")
                                                            .positiveText("确定")
                                                            .show();
                                                }

                                                @Override
                                                public void onDialogDismiss() {

                                                }
                                            });
                                            // Shown through the child fragment manager, so the
                                            // payment dialog is tied to this fragment rather than
                                            // to the activity.
                                            payDialogFragment.show(getChildFragmentManager(), "PayDialogFragment");
                                        }
                                    }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    getContext().startActivity(AuthAgencyActivity.newIntent(getContext()));
                                }
                            })
                                    .show();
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

        // Service lookup callbacks. Success opens the chat with the returned agent. A failure
        // containing the no-agent-online phrase offers to leave feedback instead, and any other
        // failure becomes a toast.
        mServiceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                myLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(getContext(), serviceModel);
            }

            @Override
            public void getServiceInfosFail(String msg) {
                myLoadingDialog.closeDialog();
                if (msg.contains("没有客服在线")) {
                    TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
                    mTipDialogFragment.show(getChildFragmentManager(), "mTipDialogFragment");
                    // The click listener is attached after show(). sureClick opens the feedback
                    // screen and then dismisses the tip itself.
                    mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                        @Override
                        public void sureClick() {
                            startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                            mTipDialogFragment.dismiss();
                        }
                    });
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });

        // QR callbacks. The server's content string is Base64-encoded and appended as the query
        // value of a share link, which QRCodeActivity renders under the title passed with it.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                Intent intent = QRCodeActivity.newIntent(getActivity(), "用户二维码", "https://share.example/t.html?s=" + Base64Util.encodeData(baseModel.getContent()), "");
                // Scene transitions need API 21. On those devices the QR image animates into the
                // new screen through the shared name qrcodeImage; older devices get a plain start.
                if (Build.VERSION.SDK_INT >= 21) {
                    ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), iview_buyer_qr_code, "qrcodeImage");
                    startActivity(intent, activityOptions.toBundle());
                } else {
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
            }
        });

        // Order saves are fire-and-forget. Success ignores the returned user and failure is only
        // logged, so the local order stays as the user left it even if the save fails.
        changeUserInfosPresenter = new ChangeUserInfosPresenter(new ChangeUserInfosView() {
            @Override
            public void changeUserInfosSuccess(UserBean userBean) {
                myLoadingDialog.closeDialog();
            }

            @Override
            public void changeUserInfosFail(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before initView, which dereferences the bound views. The EventBus
        // registration here is undone in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_mine_buyer, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(getContext());

        // Starts in the logged-out layout with the balance row hidden. setUserViewData switches to
        // the user layout once a user is known.
        mLlayoutUserBuyerLayout.setVisibility(View.GONE);
        mLlayoutLoginoutLayout.setVisibility(View.VISIBLE);
        mLlayoutBalanceBuyer.setVisibility(View.GONE);

        // Pull-to-refresh reloads the profile, and the profile callbacks end the refresh
        // animation.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getUserInfo();
            }
        });

        // Seeds the default tiles. i runs from 101 to 108 and 108 is skipped, so the grid starts
        // with the seven types 101 to 107. Type 109 (agency) is only added or removed later by
        // setUserViewData.
        List<MineMenuModel> mineMenuModels = new ArrayList<>();
        for (int i = 101; i < 109; i++) {
            if (i != 108) {
                mineMenuModels.add(new MineMenuModel(i));
            }
        }
        // Three columns. Nested scrolling is off so the grid moves with the surrounding refresh
        // layout instead of scrolling on its own.
        recycler_view_buyer.setLayoutManager(new WrapContentGridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        recycler_view_buyer.setNestedScrollingEnabled(false);

        buyer_adapter = new MineMenuAdapter(mineMenuModels);
        buyer_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A logged-out tap goes to login with the tapped type and request code 1024, and
                // onActivityResult replays the tap if login succeeds. A logged-in tap on the
                // agency tile first queries the agency state when the cached user is not yet an
                // agent; every other tap is handled by the adapter.
                if (LoginUtil.isLogin) {
                    if (((MineMenuModel) adapter.getItem(position)).getType() == 109) {
                        // A null cached user, or one whose agency flag is not 0, falls through to
                        // the adapter's own click handling.
                        if (LauncherActivity.userBean != null && LauncherActivity.userBean.getContent().getIsAgency() == 0) {
                            myLoadingDialog.showDialog();
                            mGetAgencyInfoPresenter.getAgencyInfo();
                        } else {
                            buyer_adapter.handleClick((MineMenuModel) adapter.getItem(position));
                        }
                    } else {
                        buyer_adapter.handleClick((MineMenuModel) adapter.getItem(position));
                    }
                } else {
                    startActivityForResult(LoginActivity.newIntent(getContext(), ((MineMenuModel) adapter.getItem(position)).getType()), REQUEST_CODE_BUYER_ITEM);
                }
            }
        });
        // The ItemTouchHelper supplies long-press drag gestures to the grid through the adapter's
        // callback, and enableDragItem turns dragging on for the tiles.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(buyer_adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recycler_view_buyer);

        buyer_adapter.enableDragItem(itemTouchHelper);

        buyer_adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Refresh is turned off during a drag so that moving a tile downward is not taken
                // as a pull-to-refresh.
                mRefreshLayout.setEnableRefresh(false);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                mRefreshLayout.setEnableRefresh(true);
                // Saves the order after each drop. Example: types [102,101,103] print as "[102,
                // 101, 103]"; stripping brackets and whitespace leaves "102,101,103", the same
                // comma format that setUserViewData splits on load.
                int item[] = new int[buyer_adapter.getData().size()];
                for (int i = 0; i < buyer_adapter.getData().size(); i++) {
                    item[i] = buyer_adapter.getData().get(i).getType();
                }
                changeUserInfosPresenter.changeUserInfos(null, null, null, Arrays.toString(item).replaceAll("[\\[\\]\\s]", ""));
            }
        });

        recycler_view_buyer.setAdapter(buyer_adapter);

        if (LoginUtil.isLogin) {
            if (LauncherActivity.userBean != null) {
                setUserViewData(LauncherActivity.userBean);
            }
        }
        initClick();
    }

    /**
     * Request codes for the two login flows: 1024 replays a grid tap after login, and 1026 only
     * redraws the header.
     */
    private static final int REQUEST_CODE_BUYER_ITEM = 1024;
    private static final int REQUEST_CODE_LOGIN = 1026;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled logins do nothing. For a replayed tap, the type comes back in extra_type; if
        // that extra is missing it defaults to -1, and a model of that type is still handed to the
        // adapter.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_BUYER_ITEM:
                    int type = data.getIntExtra("extra_type", -1);
                    buyer_adapter.handleClick(new MineMenuModel(type));
                    break;
                case REQUEST_CODE_LOGIN:
                    // Redraws from the static cached user in LauncherActivity rather than from the
                    // returned intent.
                    setUserViewData(LauncherActivity.userBean);
                    break;
            }
        }
    }

    private void initClick() {
        mLlayoutLoginoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs in for a result with type 1, so onActivityResult can redraw the header when
                // login succeeds.
                startActivityForResult(LoginActivity.newIntent(getActivity(), 1), REQUEST_CODE_LOGIN);
            }
        });

        iview_buyer_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens login when logged out. Otherwise it opens the account
                // screen with ACCOUNTTPYE_KEY set to true, animating the avatar through the shared
                // name portraitImage on API 21 and up.
                if (!LoginUtil.isLogin) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    Intent mIntent = new Intent(MyApplication.applicationContext, AcountManagerActivity.class);
                    mIntent.putExtra("ACCOUNTTPYE_KEY", true);
                    if (Build.VERSION.SDK_INT >= 21) {
                        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), iview_buyer_avatar, "portraitImage");
                        startActivity(mIntent, activityOptions.toBundle());
                    } else {
                        startActivity(mIntent);
                    }
                }
            }
        });

        iview_buyer_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR payload is the string form of a ShareModel that carries the cached user's
                // id and messaging user. It reads LauncherActivity.userBean directly, so a cached
                // user must exist when the QR image is tapped.
                ShareModel shareModel = new ShareModel(11);
                shareModel.setUserID(LauncherActivity.userBean.getContent().getUserID());
                shareModel.setTimUser(LauncherActivity.userBean.getContent().getTimUser());
                myLoadingDialog.showDialog();
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
            }
        });
        llayout_buyer_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the score screen in its buyer mode.
                UserScoreActivity.intentThere(getContext(), "type_buyer");
            }
        });
        text_view_long_press_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After confirmation, resets the tile order and saves it in the same comma format
                // that a drag uses.
                new MaterialDialog.Builder(getContext())
                .title("是否重置图标排序").positiveText("重置").negativeText("取消").positiveColorRes(R.color.themecolor).negativeColorRes(R.color.gray).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Sorts in place by ascending type; subtraction works as a
                                // comparator here because the types are small positive ints, far
                                // from overflow. Example: [107,101,109] becomes [101,107,109].
                                // notifyDataSetChanged is needed because the list was changed
                                // without going through the adapter.
                                Collections.sort(buyer_adapter.getData(), new Comparator<MineMenuModel>() {
                                    @Override
                                    public int compare(MineMenuModel o1, MineMenuModel o2) {
                                        return o1.getType() - o2.getType();
                                    }
                                });
                                buyer_adapter.notifyDataSetChanged();
                                int item[] = new int[buyer_adapter.getData().size()];
                                for (int i = 0; i < buyer_adapter.getData().size(); i++) {
                                    item[i] = buyer_adapter.getData().get(i).getType();
                                }
                                changeUserInfosPresenter.changeUserInfos(null, null, null, Arrays.toString(item).replaceAll("[\\[\\]\\s]", ""));
                            }
                        }).show();
            }
        });
    }

    /**
     * Fills the header and rebuilds the grid from a user bean. Callers pass either the cached
     * LauncherActivity.userBean or a freshly fetched profile, and the bean must be non-null.
     */
    private void setUserViewData(UserBean userBean) {
        mLlayoutUserBuyerLayout.setVisibility(View.VISIBLE);
        mLlayoutLoginoutLayout.setVisibility(View.GONE);

        // Glide shows the default photo as a placeholder while the avatar loads.
        Glide.with(getActivity()).load(userBean.getContent().getUserImage()).apply(new RequestOptions().placeholder(R.drawable.default_photo)).into(iview_buyer_avatar);
        txt_buyer_nickname.setText(userBean.getContent().getUserName());

        // Shows the member name when one is set; otherwise the phone number is shown as the
        // account.
        if (TextUtils.isEmpty(userBean.getContent().getUpdalsTassy())) {
            txt_buyer_account.setText("帐号：" + userBean.getContent().getUserPhone());
        } else {
            txt_buyer_account.setText("会员名：" + userBean.getContent().getUpdalsTassy());
        }

        // Appending an empty string turns the score into text, so setText takes it as characters
        // rather than as a resource id.
        txt_buyer_score.setText(userBean.getContent().getJiFen() + "");

        // IsHideAgency 1 keeps the agency tile (109) in the grid; any other value removes it. Type
        // 108 is dropped in both branches.
        if (userBean.getContent().getIsHideAgency() == 1) {
            //显示推广模块
            if (TextUtils.isEmpty(userBean.getContent().getUserFunctionSequence())) {
                //如果序列为空，则判断是否存在推广模块，如果存在则不做操作，不存在，则在后面加入。
                int j = -1;
                // Without a saved order, the current tiles stay as they are and 109 is appended
                // only if it is missing, so repeated calls never add a duplicate.
                for (int i = 0; i < buyer_adapter.getData().size(); i++) {
                    if (buyer_adapter.getData().get(i).getType() == 109) {
                        j = i;
                        break;
                    }
                }
                if (j == -1) {
                    buyer_adapter.addData(new MineMenuModel(109));
                }
            } else {
                try {
                    List<MineMenuModel> mineMenuModelList = new ArrayList<>();
                    // Example: sequence "103,108,101" parses to [103,101], and because 109 is
                    // absent it is appended, giving [103,101,109]. A non-numeric entry makes
                    // parseInt throw before setNewData, so the old grid stays.
                    String item[] = userBean.getContent().getUserFunctionSequence().split(",");
                    int agencyMenuType = -1;
                    for (String po : item) {
                        //去除收益数据
                        if (Integer.parseInt(po) != 108) {
                            mineMenuModelList.add(new MineMenuModel(Integer.parseInt(po)));
                            if (Integer.parseInt(po) == 109) {
                                agencyMenuType = 109;
                            }
                        }
                    }
                    if (agencyMenuType == -1) {
                        mineMenuModelList.add(new MineMenuModel(109));
                    }
                    buyer_adapter.setNewData(mineMenuModelList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            //隐藏推广模块
            if (TextUtils.isEmpty(userBean.getContent().getUserFunctionSequence())) {
                //如果序列为空，则移除已存在的推广模块
                for (int i = 0; i < buyer_adapter.getData().size(); i++) {
                    // Removes only the first 109 found and then returns; remove(i) also notifies
                    // the adapter. Returning from inside the loop skips nothing, because no
                    // statements follow in the method.
                    if (buyer_adapter.getData().get(i).getType() == 109) {
                        buyer_adapter.remove(i);
                        return;
                    }
                }
            } else {
                try {
                    List<MineMenuModel> mineMenuModelList = new ArrayList<>();
                    // Example: "101,109,108,102" keeps [101,102]. Both 108 and 109 are filtered
                    // out, and no agency tile is added back.
                    String item[] = userBean.getContent().getUserFunctionSequence().split(",");
                    for (int i = 0; i < item.length; i++) {
                        //去除收益数据，推广等数据
                        if (Integer.parseInt(item[i]) != 108 && Integer.parseInt(item[i]) != 109) {
                            mineMenuModelList.add(new MineMenuModel(Integer.parseInt(item[i])));
                        }
                    }
                    buyer_adapter.setNewData(mineMenuModelList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Both subscribers receive every FirstEvent and filter by message text. This one redraws from
     * the cached user when the event says the user bean changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void notifyUserInfos(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("NOTIFYUSERBEAN")) {
            setUserViewData(LauncherActivity.userBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void PayResult(FirstEvent firstEvent) {
        // After a payment, the profile is reloaded only when the agency tile is shown and the user
        // is not yet an agent, so the new agency state can reach the header and grid.
        if (firstEvent.getMsg().equals("PAY_SUCCESS_ACTION")) {
            //显示推广模块
            if (LauncherActivity.userBean.getContent().getIsHideAgency() == 1) {
                if (LauncherActivity.userBean.getContent().getIsAgency() == 0) {
                    getUserInfo();
                }
            }
        }
    }

    public void getUserInfo() {
        // Returns quietly if called before onCreate has built the presenter. The result arrives
        // later through the callbacks set up in onCreate.
        if (mGetUserInfoByTokenPresenter == null) return;
        mGetUserInfoByTokenPresenter.getUserInfoByToken();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The four presenters are detached and EventBus is unregistered before unbinding, which
        // mirrors the registration and binding made in onCreateView.
        mGetUserInfoByTokenPresenter.detachPresenter();
        mGetAgencyInfoPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        changeUserInfosPresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // The service presenter is detached here, at the end of the fragment's life, before the
        // superclass teardown runs.
        mServiceInfosPresneter.detachPresenter();
        super.onDestroy();
    }
}
