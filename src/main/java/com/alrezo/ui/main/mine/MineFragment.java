/*
 * Runs the personal tab: a two-page pager shows a buyer page and a seller page, and the
 * switch_user text toggles between them. Switching to seller reads the logged-in user's merchantID
 * from LauncherActivity.userBean. A positive ID opens the seller page; otherwise an auth-result
 * request runs, and its answer prompts for real-name authentication, reports a pending review, or
 * refetches user info by token and calls changeState(false) again. EventBus login-status events
 * return the pager to the buyer page. Each created view registers for events and starts EMService,
 * and onDestroyView undoes both before unbinding the views.
 */
package com.alrezo.ui.main.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.MyApplication;
import com.alrezo.contract.AuthResultView;
import com.alrezo.contract.GetUserInfoByTokenView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.bean.authresult.AuthResultModel;
import com.alrezo.presenter.AuthResultPresenter;
import com.alrezo.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.service.EMService;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.mine.seller.auth.AuthNameActivity;
import com.alrezo.ui.main.mine.seller.auth.AuthenInstructorshipActivity;
import com.alrezo.ui.main.mine.seller.eduLiveManager.EduLiveManagerActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.CustomDialog;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements AuthResultView {

    /**
     * Tag for the debug log lines written when a request fails.
     */
    private static final String TAG = MineFragment.class.getSimpleName();

    @BindView(R.id.linear_layout_bar)
    LinearLayout mLinearLayoutBar;

    @BindView(R.id.view_pager_mine)
    NoScrollViewPager mViewPagerMine;

    @BindView(R.id.switch_user)
    TextView mSwitchUser;

    /**
     * Both pages are created in initView() and replaced by the pager's restored pages when it
     * restores them; the pager index 0 is the buyer page and 1 the seller page.
     */
    private BuyerFragment mBuyerFragment;
    private SellerFragment mSellerFragment;

    @BindView(R.id.title_center)
    TextView mTitleCenter;

    @BindView(R.id.title_right)
    RelativeLayout mTitleRight;

    private Unbinder unbinder;

    /**
     * Rebuilt in initView for each new view; the auth and token callbacks close it after a request
     * ends.
     */
    private MyLoadingDialog myLoadingDialog;
    // 实名认证
    private AuthResultPresenter authResultPresenter;
    /**
     * Made once per fragment and detached in onDestroy, so it spans several view lifetimes.
     */
    private GetUserInfoByTokenPresenter mGetUserInfoByTokenPresenter;
    // 判断是否为教育
    private boolean isClickEdu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate so it outlives view re-creation; it is detached in onDestroy, so its
        // callbacks check that the pager is still bound.
        mGetUserInfoByTokenPresenter = new GetUserInfoByTokenPresenter(new GetUserInfoByTokenView() {
            @Override
            public void getUserInfoByTokenSuccess(UserBean userBean) {
                myLoadingDialog.closeDialog();
                LoginUtil.saveUserInfos(userBean);
                // Switches only while the buyer page is still showing, so a late answer does not
                // change the page after the user has moved away.
                if (mViewPagerMine != null && mViewPagerMine.getCurrentItem() == 0) {
                    // A positive merchantID in the fetched bean counts as a merchant and retries
                    // the seller switch; zero or less shows an unavailable-feature toast.
                    if (userBean.content.merchantID > 0) {
                        changeState(false);
                    } else {
                        ToastUtil.showToast("此功能暂时不可用，请联系平台。");
                    }
                }

            }

            @Override
            public void getUserInfoByTokenFail(String error) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
                // A message containing "无权访问" (no access) is taken as a lost login and opens the
                // login screen.
                if (error.contains("无权访问")) {
                    startActivity(LoginActivity.newIntent(getContext(), true));
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before initView, which reads the bound pager and text views.
        unbinder = ButterKnife.bind(this, view);
        // Registered for each new view and unregistered in onDestroyView; EventBus throws if the
        // same subscriber registers twice.
        EventBus.getDefault().register(this);
        initView();

        // 开启环信服务
        Intent intent = new Intent(getContext(), EMService.class);
        // Started here and stopped in onDestroyView, so the service runs only while this view
        // exists.
        getActivity().startService(intent);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The auth presenter is detached before unbind so its callbacks stop reaching views that
        // are about to be nulled, and dropped so the next view makes a new one.
        EventBus.getDefault().unregister(this);
        if (authResultPresenter != null)
            authResultPresenter.detachPresenter();
        authResultPresenter = null;

        // 关闭环信服务
        Intent intent = new Intent(getContext(), EMService.class);
        getActivity().stopService(intent);

        // Runs last because the steps above do not need the views; afterwards the bound fields are
        // null, which the token callback checks.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the presenter's creation in onCreate, so it stays attached across view
        // re-creation.
        mGetUserInfoByTokenPresenter.detachPresenter();
    }

    /**
     * Creates fresh page instances and a fresh adapter each time the view is built, then shows the
     * buyer page.
     */
    public void initView() {
        myLoadingDialog = new MyLoadingDialog(getContext());
        mSwitchUser.setVisibility(View.VISIBLE);

        // 添加Buyer ViewPager
        mBuyerFragment = BuyerFragment.newInstance();
        // 添加Seller ViewPager
        mSellerFragment = SellerFragment.newInstance();

        // Captured by the adapter; getItem hands out these instances only when the pager has no
        // page for that position.
        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mBuyerFragment);
        fragmentList.add(mSellerFragment);

        mViewPagerMine.setNoScroll(true);
        // The child fragment manager makes both pages children of this fragment; the state adapter
        // may restore saved pages instead of calling getItem.
        mViewPagerMine.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The superclass returns either a restored page or the result of getItem; the
                // casts assume position 0 holds the buyer page and 1 the seller page.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    mBuyerFragment = (BuyerFragment) fragment;
                } else {
                    mSellerFragment = (SellerFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                // Must match the list size; any larger count would make getItem read past the
                // list.
                return 2;
            }
        });
        mViewPagerMine.setCurrentItem(0);


    }

    /**
     * Reads LauncherActivity.userBean for the seller case, so it must be non-null there; click()
     * checks this before calling.
     */
    private void changeState(boolean isBuyer) {
        if (isBuyer) {
            mSwitchUser.setText("切换为卖家");
            mTitleCenter.setText("买家");
            // Passing false jumps to the page without the scroll animation.
            mViewPagerMine.setCurrentItem(0, false);
        } else {
            // 如果用户商户ID不为0，即为商户
            if (LauncherActivity.userBean.content.merchantID > 0) {
                mSwitchUser.setText("切换为买家");
                mTitleCenter.setText("卖家");
                mViewPagerMine.setCurrentItem(1, false);
                // Asks the seller page to load its merchant data when it is shown; skipped if no
                // page reference is held.
                if (mSellerFragment != null) {
                    mSellerFragment.getMerchantInfo();
                }
            } else {
                // Created lazily and reused; onDestroyView nulls it, so a new view builds a new
                // one.
                if (authResultPresenter == null) {
                    authResultPresenter = new AuthResultPresenter(this);
                }
                // The dialog shown here is closed by either getAuthResultSuccess or
                // getAuthResultFail.
                myLoadingDialog.showDialog();
                // The numeric userID is sent as a string, for example 42 becomes "42".
                authResultPresenter.getAuthResult(LauncherActivity.userBean.content.userID + "");
            }

        }
    }

    /**
     * Returns to the buyer page and reloads the buyer's info, but leaves the title and switch
     * labels as they are, unlike changeState(true).
     */
    public void changeLoginoutState() {
        mViewPagerMine.setCurrentItem(0, false);
        mBuyerFragment.getUserInfo();
    }

    /**
     * Delivered on the main thread so views can be touched; only "LOGIN_STATUS" events act, and
     * only while logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLoginStatus(FirstEvent event) {
        if (event.getMsg().equals("LOGIN_STATUS")) {
            if (LoginUtil.isLogin) {
                changeState(true);
                mViewPagerMine.setCurrentItem(0, false);
                mBuyerFragment.getUserInfo();
            }
        }
    }

    /**
     * switch_user toggles according to the page showing when the user is logged in with a loaded
     * bean, otherwise opens login; title_right opens the more page.
     */
    @OnClick({R.id.switch_user, R.id.title_right})
    void click(View view) {
        switch (view.getId()) {
            case R.id.switch_user:
                if (LoginUtil.isLogin && LauncherActivity.userBean != null) {
                    if (mViewPagerMine.getCurrentItem() == 0) {
                        changeState(false);
                    } else {
                        changeState(true);
                    }
                } else {
                    LoginActivity.intentThere(getActivity());
                }
                break;
            case R.id.title_right:
                Intent intent = new Intent(view.getContext(), AddMoreFragmentActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Left empty; this fragment requests its data from the switch and the pages, not through this
     * hook.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Confirming opens AuthNameActivity with the same auth result; cancelling only dismisses the
     * dialog.
     */
    private void authTipDialog(String content, final AuthResultModel authResultModel) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(content);
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AuthNameActivity.intentThere(getContext(), authResultModel);
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Same flow as authTipDialog, but confirming opens AuthenInstructorshipActivity.
     */
    private void authTeacheTipDialog(String content,final AuthResultModel authResultModel) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(content);
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AuthenInstructorshipActivity.intentThere(getContext(), authResultModel);
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    public void getAuthResultSuccess(AuthResultModel authResultModel) {
        myLoadingDialog.closeDialog();
        if (!isClickEdu && authResultModel.getContent().size() > 0) {
            if (authResultModel.getContent().get(0).getAuthState() == -1) {
                authTipDialog("您并非商家，立即申请成为商家？", authResultModel);
            } else if (authResultModel.getContent().get(0).getAuthState() == 0) {
                ToastUtil.showToast("正在审核中，请耐心等候");
            } else if (authResultModel.getContent().get(0).getAuthState() == 2) {
                authTipDialog("实名认证审核失败，是否重新认证？", authResultModel);
            } else if (authResultModel.getContent().get(0).getAuthState() == 1) {
                // Shown again because the auth request already closed the dialog and the token
                // callbacks close it once more.
                myLoadingDialog.showDialog();
                mGetUserInfoByTokenPresenter.getUserInfoByToken();
            } else if (authResultModel.getContent().get(0).getAuthState() == 3) {
                authTipDialog("您并非商家，立即申请成为商家？", authResultModel);
            }
        }

        //判断教育
        if (isClickEdu && authResultModel.getContent().size() > 0) {
            // Reset before reading, so the next auth result takes the entry-0 merchant path.
            isClickEdu = false;
            // Same state codes as above, read from entry 6; state 1 opens EduLiveManagerActivity
            // instead of refetching user info.
            if (authResultModel.getContent().get(6).getAuthState() == -1) {
                authTeacheTipDialog("您还没申请成为讲师，立即申请成为讲师？", authResultModel);
            } else if (authResultModel.getContent().get(6).getAuthState() == 0) {
                ToastUtil.showToast("正在审核中，请耐心等候");
            } else if (authResultModel.getContent().get(6).getAuthState() == 2) {
                authTeacheTipDialog("讲师认证审核失败，是否重新认证？", authResultModel);
            } else if (authResultModel.getContent().get(6).getAuthState() == 1) {
                // The intent is built with the application context, but it is started through this
                // fragment.
                Intent intent = new Intent(MyApplication.applicationContext, EduLiveManagerActivity.class);
                startActivity(intent);
            } else if (authResultModel.getContent().get(6).getAuthState() == 3) {
                authTeacheTipDialog("您还没申请成为讲师，立即申请成为讲师？", authResultModel);
            }
        }
    }

    @Override
    public void getAuthResultFail(String msg) {
        // A failure only closes the dialog and logs the message; the user sees no notice.
        myLoadingDialog.closeDialog();
        LLog.d(TAG, msg);
    }
}
