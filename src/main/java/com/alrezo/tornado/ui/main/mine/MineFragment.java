/*
 * Hosts a two-page "mine" screen with a buyer page at index 0 and a seller page at index 1,
 * switched by a title-bar button rather than by swiping. Switching to the seller page checks the
 * merchant ID on LauncherActivity.userBean. Without one, it asks AuthResultPresenter for
 * authentication states, and a state of 1 starts a token-based user-info request. That request
 * saves the user and, if the pager is still on page 0 and a merchant ID now exists, tries the
 * switch again. Login and password-change events arriving over EventBus reset the screen to the
 * buyer page and reload buyer info.
 */
package com.alrezo.tornado.ui.main.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AuthResultView;
import com.alrezo.tornado.contract.GetUserInfoByTokenView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.authresult.AuthResultModel;
import com.alrezo.tornado.presenter.AuthResultPresenter;
import com.alrezo.tornado.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.ui.main.mine.seller.auth.AuthenInstructorshipActivity;
import com.alrezo.tornado.ui.main.mine.seller.eduLiveManager.EduLiveManagerActivity;
import com.alrezo.tornado.ui.main.more.MoreActivity;
import com.alrezo.tornado.uiv2.seller.auth.ShiMingAuthActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.CustomDialog;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.NoScrollViewPager;
import com.alrezo.tornado.view.SuccessTipDialog;
import com.alrezo.tornado.view.TemplateBlurTitle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements AuthResultView {

    private static final String TAG = "MineFragment";

    private Unbinder unbinder;
    @BindView(R.id.view_pager_mine)
    NoScrollViewPager mViewPagerMine;
    @BindView(R.id.template_blur_title)
    TemplateBlurTitle mTemplateBlurTitle;

    /**
     * Replaced in instantiateItem by the fragments the pager actually attaches, so after a restore
     * these may not be the instances created by newInstance in initView.
     */
    private BuyerFragment mBuyerFragment;
    private SellerFragment mSellerFragment;

    /**
     * Created on the first seller switch that needs an auth check and set back to null in
     * onDestroyView, so one instance lasts at most one view lifetime.
     */
    private AuthResultPresenter authResultPresenter;
    private GetUserInfoByTokenPresenter mGetUserInfoByTokenPresenter;
    /**
     * Built in initView; both presenters' callbacks close it, so they depend on initView having
     * run before any reply arrives.
     */
    private MyLoadingDialog myLoadingDialog;
    private boolean isClickEdu; // 为 true 时按讲师认证结果处理

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGetUserInfoByTokenPresenter = new GetUserInfoByTokenPresenter(new GetUserInfoByTokenView() {
            @Override
            public void onSuccess(UserBean userBean) {
                myLoadingDialog.closeDialog();
                LoginUtil.saveUserInfos(userBean);
                // Only acts while the pager still shows the buyer page, so a reply that arrives
                // after the user has moved on is just saved; with a merchant ID above zero it goes
                // through changeState(false) again, otherwise it shows a toast.
                if (mViewPagerMine != null && mViewPagerMine.getCurrentItem() == 0) {
                    if (userBean.getContent().getMerchantID() > 0) {
                        changeState(false);
                    } else {
                        ToastUtil.showToast("此功能暂时不可用，请联系平台。");
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, e);
                ToastUtil.showToastError(e);
                // Only failures whose text contains the access-denied phrase open LoginActivity;
                // every other failure is just logged and toasted.
                if (e.contains("无权访问")) {
                    startActivity(LoginActivity.newIntent(getContext(), true));
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine_older, container, false);
        unbinder = ButterKnife.bind(this, rootView);//绑定初始化
        // Registered here and unregistered in onDestroyView, so toLoginStatus only runs while the
        // bound pager and title views exist.
        EventBus.getDefault().register(this);
        initView();
        return rootView;
    }

    /**
     * Left empty because all setup runs eagerly from onCreateView through initView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (authResultPresenter != null) {
            authResultPresenter.detachPresenter();
        }
        // Dropped so the next view makes a new one.
        authResultPresenter = null;
        // Unbinding nulls the pager and title fields, which is why showUpdateBadge and the token
        // callback check them for null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Created in onCreate, so it is never null here, unlike authResultPresenter, which is made
        // lazily. Detached here, not in onDestroyView, so it still answers after the view is
        // re-created.
        mGetUserInfoByTokenPresenter.detachPresenter();
    }

    public void initView() {

        // Recreated with each view, so a dialog tied to an earlier view's context is not reused.
        myLoadingDialog = new MyLoadingDialog(getContext());
        mBuyerFragment = BuyerFragment.newInstance();
        mSellerFragment = SellerFragment.newInstance();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mBuyerFragment);
        fragmentList.add(mSellerFragment);
        // With swiping off, pages change only through the setCurrentItem calls in changeState,
        // changeLoginoutState and toLoginStatus.
        mViewPagerMine.setNoScroll(true);
        // instantiateItem keeps the fields on the fragments the pager shows, including restored
        // ones, so calls like getMerchantInfo reach them; getCount must stay equal to the list size.
        mViewPagerMine.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Position 0 is taken as the buyer page and any other position as the seller page;
                // the casts depend on fragmentList keeping that order.
                if (position == 0) {
                    mBuyerFragment = (BuyerFragment) fragment;
                } else {
                    mSellerFragment = (SellerFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        mViewPagerMine.setCurrentItem(0);

        initClick();

    }

    private void initClick() {
        // On page 0 the button attempts the seller switch, otherwise it returns to buyer; without
        // a logged-in user and a cached userBean it opens login instead, which also keeps
        // changeState(false) from reading a null userBean.
        mTemplateBlurTitle.setLeftTextListener(v -> {
            if (LoginUtil.isLogin && LauncherActivity.userBean != null) {
                if (mViewPagerMine.getCurrentItem() == 0) {
                    changeState(false);
                } else {
                    changeState(true);
                }
            } else {
                LoginActivity.intentThere(getActivity());
            }
        });
        mTemplateBlurTitle.setMoreTextListener((View v) -> {
            startActivity(new Intent(getContext(), MoreActivity.class));
        });

    }

    /**
     * With isBuy true it goes straight to page 0. With isBuy false it needs a merchant ID above
     * zero to show page 1 and reload merchant info; otherwise it shows the loading dialog and
     * requests auth states, and the flow continues in getAuthResultSuccess.
     */
    private void changeState(boolean isBuy) {
        if (isBuy) {
            mTemplateBlurTitle.setLeftText("切换为卖家");
            mTemplateBlurTitle.setTitleText("买家");
            mViewPagerMine.setCurrentItem(0, false);
        } else {
            if (LauncherActivity.userBean.getContent().getMerchantID() > 0) {
                mTemplateBlurTitle.setLeftText("切换为买家");
                mTemplateBlurTitle.setTitleText("卖家");
                mViewPagerMine.setCurrentItem(1, false);
                if (mSellerFragment != null) {
                    mSellerFragment.getMerchantInfo();
                }
            } else {
                if (authResultPresenter == null) {
                    authResultPresenter = new AuthResultPresenter(this);
                }
                myLoadingDialog.showDialog();
                authResultPresenter.getAuthResult();

            }
        }
    }

    /**
     * Needs the view to have been created, since mBuyerFragment is first assigned in initView.
     */
    public void changeLoginoutState() {
        mViewPagerMine.setCurrentItem(0, false);
        mBuyerFragment.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLoginStatus(FirstEvent event) {
        // Both events reset to the buyer page when logged in, but only the login event also shows
        // the success tip for one second, and only while the activity is not finishing.
        if (event.getMsg().equals("LOGIN_STATUS") || event.getMsg().equals("on_password_chaned")) {
            if (LoginUtil.isLogin) {
                changeState(true);
                mViewPagerMine.setCurrentItem(0, false);
                mBuyerFragment.getUserInfo();
                if (event.getMsg().equals("LOGIN_STATUS") && getActivity() != null && !getActivity().isFinishing()) {
                    SuccessTipDialog successTipDialog = new SuccessTipDialog(getActivity(), "登录成功");
                    successTipDialog.showDialogDismissDelay(1000L);
                }
            }
        }
    }

    // 是否需要认证的弹框
    private void authTipDialog(String message, AuthResultModel authResultModel) {

        // Confirm dismisses the dialog and opens ShiMingAuthActivity; cancel only dismisses it.
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确定",
                (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    startActivity(ShiMingAuthActivity.newIntent(getContext()));
                });
        builder.setNegativeButton("取消",
                (DialogInterface dialog, int which) -> dialog.dismiss());
        builder.create().show();

    }

    /**
     * Same dialog as authTipDialog, except that confirm hands the whole auth result to
     * AuthenInstructorshipActivity.
     */
    private void authTeacheTipDialog(String message, AuthResultModel authResultModel) {

        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确定",
                (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    AuthenInstructorshipActivity.intentThere(getContext(), authResultModel);
                });
        builder.setNegativeButton("取消",
                (DialogInterface dialog, int which) -> dialog.dismiss());
        builder.create().show();

    }

    @Override
    public void getAuthResultSuccess(AuthResultModel authResultModel) {
        // Closed first because state 1 reopens it for the follow-up token request.
        myLoadingDialog.closeDialog();
        if (!isClickEdu && authResultModel.getContent().size() > 0) {
            if (authResultModel.getContent().get(0).getAuthState() == -1) {
                authTipDialog("您并非商家，立即申请成为商家？", authResultModel);
            } else if (authResultModel.getContent().get(0).getAuthState() == 0) {
                // 正在审核中，请耐心等候
                ToastUtil.showToast("正在审核中，请耐心等候");
            } else if (authResultModel.getContent().get(0).getAuthState() == 2) {
                authTipDialog("实名认证审核失败，是否重新认证？", authResultModel);
            } else if (authResultModel.getContent().get(0).getAuthState() == 1) {
                myLoadingDialog.showDialog();
                mGetUserInfoByTokenPresenter.getUserInfoByToken();
            } else if (authResultModel.getContent().get(0).getAuthState() == 3) {
                authTipDialog("您并非商家，立即申请成为商家？", authResultModel);
            }
        }
        if (isClickEdu && authResultModel.getContent().size() > 0) {
            // Reset before branching, so the next auth result is handled as a merchant check
            // unless the flag is set again.
            isClickEdu = false;
            if (authResultModel.getContent().get(6).getAuthState() == -1) {
                authTeacheTipDialog("您还没申请成为讲师，立即申请成为讲师？", authResultModel);
            } else if (authResultModel.getContent().get(6).getAuthState() == 0) {
                // 正在审核中，请耐心等候
                ToastUtil.showToast("正在审核中，请耐心等候");
            } else if (authResultModel.getContent().get(6).getAuthState() == 2) {
                authTeacheTipDialog("讲师认证审核失败，是否重新认证？", authResultModel);
            } else if (authResultModel.getContent().get(6).getAuthState() == 1) {
                // State 1 opens the live-course manager directly, starting it from the application
                // context.
                startActivity(new Intent(MyApplication.applicationContext, EduLiveManagerActivity.class));
            } else if (authResultModel.getContent().get(6).getAuthState() == 3) {
                authTeacheTipDialog("您还没申请成为讲师，立即申请成为讲师？", authResultModel);
            }
        }
    }

    @Override
    public void getAuthResultFail(String msg) {
        // A failure only closes the dialog and logs the message; nothing is shown to the user.
        myLoadingDialog.closeDialog();
        LLog.d(TAG, msg);
    }

    /**
     * Returns early when no view is bound, because the title field is null before onCreateView and
     * after unbind.
     */
    public void showUpdateBadge(boolean show) {
        if (mTemplateBlurTitle == null) {
            return;
        }
        mTemplateBlurTitle.setShowBadge(show);
    }
}
