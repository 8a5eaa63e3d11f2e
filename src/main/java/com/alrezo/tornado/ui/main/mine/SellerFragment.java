/*
 * Shows the seller-centre screen: shop header data, balance, points, auth badges and a draggable
 * grid of seller menu tiles. onCreate builds three presenters whose callbacks drive the UI.
 * onCreateView binds the views, registers with EventBus and sets up the refresh layout and grid
 * through initView. A pull-to-refresh, a lazy load or a cash-refresh event asks for the user info
 * by token, and success fills the header from the static LauncherActivity.userBean. Each drag or
 * reset of the tiles uploads the new tile order through modifyShopInfoPresenter, and
 * setMerchantViewData restores that order on the next load. onDestroyView detaches the presenters,
 * unregisters from EventBus and unbinds the views.
 */
package com.alrezo.tornado.ui.main.mine;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetUserInfoByTokenView;
import com.alrezo.tornado.contract.ModifyShopInfoView;
import com.alrezo.tornado.model.MineMenuModel;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.tornado.presenter.ModifyShopInfoPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.ui.main.commom.UserScoreActivity;
import com.alrezo.tornado.ui.main.mine.seller.accountblance.AccountBalanceActivity;
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.ReleaseCommodityActivityNew;
import com.alrezo.tornado.ui.main.mine.seller.shopManager.ShopManagerActivity;
import com.alrezo.tornado.ui.zxing.QRCodeActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUserData;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  卖家中心
 */
public class SellerFragment extends BaseFragment {
    private static final String TAG = SellerFragment.class.getSimpleName();

    /**
     * ButterKnife injects the views below in onCreateView and they are released through unbinder
     * in onDestroyView, so presenter and event callbacks that touch them depend on the view
     * existing.
     */
    @BindView(R.id.iview_shop_qr_code)
    ImageView mIviewShopQrCode;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iview_seller_avatar)
    RoundImageView mIviewSellerAvatar;
    @BindView(R.id.txt_shop_grade)
    TextView mTxtShopGrade;
    @BindView(R.id.text_view_shop_name)
    TextView mTextViewShopName;
    @BindView(R.id.txt_account)
    TextView mTxtAccount;
    @BindView(R.id.txt_seller_balance)
    TextView mTxtSellerBalance;
    @BindView(R.id.txt_seller_score)
    TextView mTxtSellerScore;
    @BindView(R.id.llayout_auth_icon)
    LinearLayout mLlayoutAuthIcon;
    @BindView(R.id.llayout_shop_auth)
    LinearLayout mLlayoutShopAuth;
    @BindView(R.id.text_view_long_press_tip)
    TextView mTextViewLongPressTip;
    @BindView(R.id.recycler_view_seller)
    RecyclerView mRecyclerViewSeller;
    @BindView(R.id.llayout_release_commodity)
    LinearLayout mLlayoutReleaseCommodity;
    @BindView(R.id.llayout_seller_score)
    LinearLayout mLlayoutSellerScore;
    @BindView(R.id.llayout_balance)
    LinearLayout mLlayoutBalance;
    @BindView(R.id.llayout_user_seller_layout)
    LinearLayout mLlayoutUserSellerLayout;

    /**
     * Returned by ButterKnife.bind and used once, in onDestroyView, to release the injected views.
     */
    private Unbinder unbinder;
    private GetUserInfoByTokenPresenter mGetUserInfoByTokenPresenter;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    private ModifyShopInfoPresenter modifyShopInfoPresenter;
    /**
     * Created in initView rather than onCreate, so it only exists once the view has been built;
     * the QR and modify callbacks close it.
     */
    private MyLoadingDialog mMyLoadingDialog;
    /**
     * Holds the tiles in display order; the list it owns is the source for every uploaded sequence
     * and is replaced by setNewData when server data arrives.
     */
    private MineMenuAdapter mSellerAdapter;

    /**
     * The arguments Bundle is empty, so the fragment takes no parameters.
     */
    public static SellerFragment newInstance() {
        Bundle args = new Bundle();
        SellerFragment fragment = new SellerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_seller, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration happens with the view and is undone in onDestroyView, so the event handlers
        // only run while views are bound.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters are created here, before onCreateView, so getMerchantInfo can run as soon as
        // the view exists.
        mGetUserInfoByTokenPresenter = new GetUserInfoByTokenPresenter(new GetUserInfoByTokenView() {
            @Override
            public void onSuccess(UserBean userBean) {
                mRefreshLayout.finishRefresh(true);
                // Refresh is re-enabled only when LoginUtil reports a logged-in user; signed-out
                // users cannot pull to refresh.
                mRefreshLayout.setEnableRefresh(LoginUtil.isLogin);
                LoginUtil.saveUserInfos(userBean);
                // The header is filled from LauncherActivity.userBean, not from the userBean
                // argument, so this relies on that static holding the current data after
                // saveUserInfos.
                setMerchantViewData(LauncherActivity.userBean.getContent().getMerchantInfo());
            }

            @Override
            public void onFailure(String error) {
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.setEnableRefresh(LoginUtil.isLogin);
                // An error message containing this text gets a login prompt dialog instead of a
                // toast.
                if(error.contains("无权访问")){
                    new MaterialDialog.Builder(getContext())
                            .autoDismiss(true)
                            .content("是否立即登陆？")
                            .positiveText("登录")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                // The boolean passed to LoginActivity.newIntent is set to true
                                // here and in the QR failure path.
                                startActivity(LoginActivity.newIntent(getContext(), true));
                            })
                            .show();
                }else
                ToastUtil.showToast(error);
                    LLog.d(TAG, error);
            }
        });

        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
                // The server content is Base64-encoded and appended as the query value of the
                // share URL; the shop logo URL is passed as well for the QR screen.
                Intent intent = QRCodeActivity.newIntent(getActivity(), "店铺二维码", "https://qr.example/share/t.html?s=" + Base64Util.encodeData(baseModel.getContent()), LauncherActivity.userBean.getContent().getMerchantInfo().getLogoUrl());
                // Shared-element transitions need Lollipop or later; older devices start the
                // screen without the animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), mIviewShopQrCode, "qrcodeImage");
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String error) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                // On this error the login screen is opened, and the error toast below is still
                // shown.
                if(error.contains("无权访问"))
                    startActivity(LoginActivity.newIntent(getContext(), true));
                ToastUtil.showToastError(error);
            }
        });

        // Only onSuccess and onFailure close the loading dialog; the other callbacks are left
        // empty.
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
            public void ModifyShopNameSuccess(BaseModel baseModel) {

            }

            @Override
            public void ModifyShopNameFail(String error) {

            }

            @Override
            public void ModifyShopAddressSuccess(BaseModel baseModel) {
            }

            @Override
            public void ModifyShopAddressFail(String error) {

            }

            @Override
            public void ModifyType1Success(BaseModel baseModel) {
            }

            @Override
            public void ModifyType1ContactFail(String error) {

            }

            @Override
            public void ModifyShopContactSuccess(BaseModel baseModel) {

            }

            @Override
            public void ModifyShopContactFail(String error) {

            }

            @Override
            public void ModifyShopLogoSuccess(BaseModel baseModel) {

            }

            @Override
            public void ModifyShopLogoFail(String error) {

            }

            @Override
            public void ModifyType2ContactFail(String error) {

            }

            @Override
            public void ModifyType2Success(BaseModel baseModel) {
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound refresh layout and recycler view.
     */
    private void initView() {
        mMyLoadingDialog = new MyLoadingDialog(getContext());

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMerchantInfo();
            }
        });

        // Refresh starts enabled only for a logged-in user; drag start and drag end change this
        // later.
        mRefreshLayout.setEnableRefresh(LoginUtil.isLogin);

        // Default tiles are types 201 to 213 without 208 and 209, giving 11 tiles in ascending
        // order; setMerchantViewData builds the same list when the server has no saved order.
        List<MineMenuModel> sellerMenuModels = new ArrayList<>();
        for (int i = 201; i <= 213; i++) {
            if (i != 208 && i != 209)
                sellerMenuModels.add(new MineMenuModel(i));
        }

        // Three-column vertical grid, so the 11 default tiles fill three full rows plus two tiles.
        mRecyclerViewSeller.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the grid scrolls with the surrounding refresh layout.
        mRecyclerViewSeller.setNestedScrollingEnabled(false);
        mSellerAdapter = new MineMenuAdapter(sellerMenuModels);
        mSellerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSellerAdapter.handleClick((MineMenuModel) adapter.getItem(position));
            }
        });

        // The callback reorders the adapter's data while dragging, and enableDragItem ties
        // dragging to the attached ItemTouchHelper.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mSellerAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerViewSeller);
        mSellerAdapter.enableDragItem(itemTouchHelper);

        mSellerAdapter.setOnItemDragListener(new OnItemDragListener() {
            // 拖拽开始是关闭下拉刷新
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Refresh is turned off during a drag so vertical finger movement moves the tile
                // instead of starting a pull-to-refresh.
                mRefreshLayout.setEnableRefresh(false);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            // 拖拽完成分之后将排好的数据上传
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Refresh is turned back on as soon as the drag ends, whatever the login state.
                mRefreshLayout.setEnableRefresh(true);

                // The current adapter order is read after the drag, so it already holds the moved
                // tile at its new position.
                int[] sequence = new int[mSellerAdapter.getData().size()];
                for (int i = 0 ; i < mSellerAdapter.getData().size(); i ++) {
                    sequence[i] = mSellerAdapter.getData().get(i).getType();
                }
                // Arrays.toString gives text like "[203, 201, 202]"; the regex strips brackets and
                // whitespace, leaving "203,201,202", which setMerchantViewData later splits on
                // commas.
                modifyShopInfoPresenter.modifyShopInfo("merchantFunctionSequence", Arrays.toString(sequence).replaceAll("[\\[\\]\\s]",""));
            }
        });
        mRecyclerViewSeller.setAdapter(mSellerAdapter);
    }

    // 获取店铺信息
    public void getMerchantInfo() {
        // The presenter is null only before onCreate; later calls always reach the token request.
        if (mGetUserInfoByTokenPresenter != null) {
            mGetUserInfoByTokenPresenter.getUserInfoByToken();
        }
    }

    // 更新页面
    private void setMerchantViewData(MerchantContentModel merchantContentModel) {
        // A null merchant info leaves every view, the stored shop and the tile order unchanged.
        if (merchantContentModel != null) {
            // The balance comes from the user content, not from the merchant model; the
            // empty-string concatenation turns the value into text.
            mTxtSellerBalance.setText(LauncherActivity.userBean.getContent().getBalance() + "");

            mTxtShopGrade.setText(merchantContentModel.getJiFenLevel() + "");

            mTxtSellerScore.setText(merchantContentModel.getJiFen() + "");

            mTextViewShopName.setText(merchantContentModel.getShopName());

            // The default photo is shown while the logo loads.
            Glide.with(getActivity()).load(merchantContentModel.getLogoUrl()).apply(new RequestOptions().placeholder(R.drawable.default_photo)).into(mIviewSellerAvatar);

            // The member name is shown when present, otherwise the phone number is shown as the
            // account.
            if (TextUtils.isEmpty(LauncherActivity.userBean.getContent().getUpdalsTassy())) {
                mTxtAccount.setText("帐号：" + LauncherActivity.userBean.getContent().getUserPhone());
            } else {
                mTxtAccount.setText("会员名：" + LauncherActivity.userBean.getContent().getUpdalsTassy());
            }
            // The merchant content is wrapped in a MerchantModel and stored through
            // PreferenceUserData so other screens can read the shop.
            MerchantModel merchantModel = new MerchantModel();
            merchantModel.setContent(merchantContentModel);
            PreferenceUserData.keepShop(merchantModel);

            // Auth codes are matched by substring, so a list such as "1,3" shows the badges for 1
            // and 3.
            String auth = merchantContentModel.getAuthList();
            // The container is cleared before one fresh badge layout is inflated, so repeated
            // loads do not stack badge rows.
            if (auth.length() > 0) {
                mLlayoutShopAuth.removeAllViews();
                mLlayoutShopAuth.setVisibility(View.VISIBLE);
                View authView = LayoutInflater.from(MyApplication.applicationContext).inflate(R.layout.auth_layout, null);
                mLlayoutShopAuth.addView(authView);
                if (auth.contains("1")) {
                    authView.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                }

                if (auth.contains("2")) {
                    authView.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                }

                if (auth.contains("3")) {
                    authView.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                }

                if (auth.contains("4")) {
                    authView.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                }

                if (auth.contains("5")) {
                    authView.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                }

                if (auth.contains("6")) {
                    authView.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
                }

                if (auth.contains("7")) {
                    authView.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
                }

                // Code 8 shows the six badges for codes 1 to 6 but not the teacher badge for code
                // 7.
                if (auth.contains("8")) {
                    authView.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                    authView.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                    authView.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                    authView.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                    authView.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                    authView.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
                }

            }

            // With no saved sequence, the tiles go back to the default 11-tile order built in
            // initView.
            if (TextUtils.isEmpty(merchantContentModel.getMerchantFunctionSequence())) {
                List<MineMenuModel> sellerMenuModels = new ArrayList<>();
                for (int i = 201; i <= 213; i++) {
                    if (i != 208 && i != 209)
                        sellerMenuModels.add(new MineMenuModel(i));
                }
                mSellerAdapter.setNewData(sellerMenuModels);
            } else {
                try {
                    // The saved sequence is the comma-joined list uploaded after a drag or a
                    // reset, for example "203,201,202".
                    String[] sequence = merchantContentModel.getMerchantFunctionSequence().split(",");
                    List<MineMenuModel> sellerMenuModels = new ArrayList<>();
                    for (String id: sequence) {
                        // Types 208 and 209 are dropped even when the saved sequence contains
                        // them, matching the default list.
                        if (!(Integer.parseInt(id) == 208 || Integer.parseInt(id) == 209))
                            sellerMenuModels.add(new MineMenuModel(Integer.parseInt(id)));
                    }
                    // Tile 213 is appended at the end when the stored text lacks "213", so a
                    // sequence saved without it still shows that tile.
                    if (!merchantContentModel.getMerchantFunctionSequence().contains("213")) {
                        sellerMenuModels.add(new MineMenuModel(213));
                    }
                    mSellerAdapter.setNewData(sellerMenuModels);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the poster's thread; only the
     * REFRESHTHECASH message triggers a reload.
     */
    @Subscribe
    public void refreshTheCash(FirstEvent event) {
        if (event.getMsg().equals("REFRESHTHECASH")) {
            mGetUserInfoByTokenPresenter.getUserInfoByToken();
        }
    }

    /**
     * Runs on the main thread because it updates views; it redraws from the cached userBean
     * without a network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyMerchantInfos(FirstEvent event) {
        if (event.getMsg().equals("NOTIFYMERCHANTINFOS")) {
            setMerchantViewData(LauncherActivity.userBean.getContent().getMerchantInfo());
        }
    }

    /**
     * One handler for all clickable views, switched on view id.
     */
    @OnClick({R.id.iview_shop_qr_code, R.id.iview_seller_avatar, R.id.text_view_long_press_tip, R.id.llayout_seller_score, R.id.llayout_release_commodity, R.id.llayout_balance})
    void click(View view) {
        switch (view.getId()) {
            case R.id.text_view_long_press_tip:
                // Tapping the long-press tip offers to reset the tile order.
                new MaterialDialog.Builder(getContext())
                        .title("是否重置图标排序")
                        .positiveText("重置")
                        .negativeText("取消")
                        .positiveColorRes(R.color.themecolor)
                        .negativeColorRes(R.color.gray)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@androidx.annotation.NonNull MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {
                                // Sorting by type restores ascending order, so a grid of
                                // 203,201,202 becomes 201,202,203; types are small, so the
                                // subtraction cannot overflow.
                                Collections.sort(mSellerAdapter.getData(), new Comparator<MineMenuModel>() {
                                    @Override
                                    public int compare(MineMenuModel o1, MineMenuModel o2) {
                                        return o1.getType() - o2.getType();
                                    }
                                });
                                // The sort changes the adapter's own list in place, so only a
                                // refresh notification is needed before uploading.
                                mSellerAdapter.notifyDataSetChanged();
                                int[] sequence = new int[mSellerAdapter.getData().size()];
                                for (int i = 0 ; i < mSellerAdapter.getData().size(); i ++) {
                                    sequence[i] = mSellerAdapter.getData().get(i).getType();
                                }
                                // Uploads the sorted order in the same comma-joined form as after
                                // a drag, so the server copy matches the reset grid.
                                modifyShopInfoPresenter.modifyShopInfo("merchantFunctionSequence", Arrays.toString(sequence).replaceAll("[\\[\\]\\s]",""));
                            }
                        })
                        .show();
                break;
            case R.id.iview_seller_avatar:// 头像进入店铺资料
                // Signed-out users are sent to login instead of shop management.
                if (!LoginUtil.isLogin) {
                    LoginActivity.intentThere(getActivity());
                } else {
                    // Same API check as the QR path; the avatar is the shared element on Lollipop
                    // and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Intent intent = new Intent(MyApplication.applicationContext, ShopManagerActivity.class);
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), mIviewSellerAvatar, "portraitImage");
                        startActivity(intent, options.toBundle());
                    } else {
                        startActivity(new Intent(MyApplication.applicationContext, ShopManagerActivity.class));
                    }
                }

                break;
            case R.id.iview_shop_qr_code: {// 店铺码点击生成图片
                // The merchant id comes from the cached userBean; the model's toString result is
                // the payload sent to the QR presenter.
                ShareModel shareModel = new ShareModel(3);
                shareModel.setMerchantID(LauncherActivity.userBean.getContent().getMerchantID());
                // The dialog stays up until the QR callback closes it on success or failure.
                mMyLoadingDialog.showDialog();
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
            }
            break;
            case R.id.llayout_seller_score:// 进入积分
                UserScoreActivity.intentThere(getContext(), "type_seller");
                break;
            case R.id.llayout_release_commodity: {// 商品管理点击
                // Opens the commodity screen with 0 as its second argument.
                Intent intent = ReleaseCommodityActivityNew.newIntent(getActivity(), 0);
                startActivity(intent);
            }
            break;
            case R.id.llayout_balance: {// 点击进入账户余额
                Intent intent = new Intent(getActivity(), AccountBalanceActivity.class);
                startActivity(intent);
            }
            break;
            default:
                break;
        }

    }

    @Override
    protected void lazyLoad() {
        // Called by BaseFragment's lazy loading; it starts the same token request as a
        // pull-to-refresh.
        getMerchantInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenters are detached when the view goes away, so pending results do not reach the
        // unbound views.
        mGetUserInfoByTokenPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        modifyShopInfoPresenter.detachPresenter();
        // Unregistering here pairs with the registration in onCreateView, so a rebuilt view does
        // not register twice.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
