/*
 * Drives a paged, pull-to-refresh list of invited users under a blurred title bar that sits below
 * the status bar. onCreate builds a presenter whose callbacks receive each page. onCreateView
 * binds views, sizes the title area and calls initView, which wires refresh, load-more and a
 * header view and then starts an automatic refresh. getList keeps the page counter mPage, which
 * the callbacks read to decide whether a result replaces the list (page 1) or extends it. The list
 * is handed to the adapter by reference, and one header view serves as both the empty display and
 * the error display.
 */
package com.alrezo.ui.main.mine.buyer.agency.report;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.contract.GetInvitedUserView;
import com.alrezo.model.bean.InvitedUserListModel;
import com.alrezo.presenter.GetInvitedUserPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AgencyInviteNewListFragment extends BaseFragment {

    private static final String TAG = AgencyInviteNewListFragment.class.getSimpleName();

    private Unbinder unbinder;
    private MyLoadingDialog mLoadingDialog;

    private GetInvitedUserPresenter mGetInvitedUserPresenter;
    /**
     * Rows received so far: page 1 replaces it on success, and later pages append to it.
     */
    private List<InvitedUserListModel.ContentBean> mList;
    private AgencyInviteNewListAdapter mAgencyInviteNewListAdapter;
    /**
     * A full-width header that is shown only when page 1 is empty or fails; its image shows which
     * case applies, and tapping it reloads page 1.
     */
    private View mHeaderView;
    private ImageView mHeaderViewImageView;
    /**
     * The last requested page. It starts at 0, each refresh sets it to 1, each load-more raises it
     * by one, and it drops back by one when a later page fails.
     */
    private int mPage;

    @BindView(R.id.title_image_view_back)
    ImageView mTitleImageViewBack;
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.img_title_right)
    ImageView mImgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout mTitleRight;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_blur_view_bg)
    View mViewBlurViewBg;
    @BindView(R.id.blur_view)
    RealtimeBlurView mBlurView;
    @BindView(R.id.relative_layout_title_bar)
    RelativeLayout mRelativeLayoutTitleBar;
    private ImmersionBar mImmersionBar;

    public static AgencyInviteNewListFragment newInstance() {

        // The fragment takes no parameters, so the argument bundle stays empty.
        Bundle args = new Bundle();

        AgencyInviteNewListFragment fragment = new AgencyInviteNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mGetInvitedUserPresenter = new GetInvitedUserPresenter(new GetInvitedUserView() {
            @Override
            public void onSuccess(InvitedUserListModel model) {

                // Both callbacks read mPage as it was set by the getList call that started the
                // request.
                mLoadingDialog.closeDialog();
                // Page 1 replaces whatever was loaded before, even when its content is empty.
                if (mPage == 1) {
                    mList = model.getContent();
                }

                if (model.getContent().size() > 0) {
                    // Tells the list that data came back and more may follow, which keeps
                    // automatic load-more active.
                    mRecyclerView.loadMoreFinish(false, true);
                    if (mPage > 1) {
                        // Later pages append to the list kept from page 1, starting an empty one
                        // when page 1 did not succeed.
                        if (mList == null) {
                            mList = new ArrayList<>();
                        }
                        mList.addAll(model.getContent());
                    }
                    mAgencyInviteNewListAdapter.setList(mList);
                    mRefreshLayout.finishRefresh(true);
                    // Once rows exist, this removes any empty or error header left over from an
                    // earlier page 1 result.
                    if (mRecyclerView.getHeaderItemCount() > 0){
                        mRecyclerView.removeHeaderView(mHeaderView);
                    }
                } else {
                    // An empty page marks the end of the data, so load-more stops. On a later page
                    // the rows already shown stay, and mPage keeps the empty page's number.
                    mRecyclerView.loadMoreFinish(false, false);
                    if (mPage <= 1) {
                        mRefreshLayout.finishRefresh(true);
                        // Here mList is page 1's empty content, so no rows are shown under the
                        // empty header.
                        mAgencyInviteNewListAdapter.setList(mList);
                        // 显示空界面
                        mHeaderViewImageView.setImageResource(R.drawable.empty);
                        // The header count check stops the header from being added twice across
                        // repeated empty refreshes.
                        if (mRecyclerView.getHeaderItemCount() <= 0) {
                            mRecyclerView.addHeaderView(mHeaderView);
                        }
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                mLoadingDialog.closeDialog();
                // A failed refresh ends the pull animation as failed. A failed later page leaves
                // load-more able to try again.
                if (mPage == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);

                // If the error text contains the access-denied phrase, the login screen is opened.
                if (error.contains("无权访问")) {
                    startActivity(LoginActivity.newIntent(getContext(), false));
                }

                if (mPage == 1) {
                    // 显示错误界面
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderItemCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                    // Clearing the adapter leaves only the error header, and tapping it retries
                    // page 1.
                    mAgencyInviteNewListAdapter.setList(null);
                }
                // Steps back so the next load-more asks for the same page. For example, a failure
                // on page 3 sets mPage to 2, and getList raises it to 3 again.
                if (mPage > 1) {
                    mPage--;
                }

                // These lines run for every failure, whichever page was requested: the load-more
                // footer shows the error text and the refresh ends as failed.
                mRecyclerView.loadMoreError(0, error);
                mRefreshLayout.finishRefresh(false);
                mLoadingDialog.closeDialog();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_and_recycler_view_with_title_bar_blur, container, false);
        unbinder = ButterKnife.bind(this, view);

        // ImmersionBar.titleBarMarginTop below moves the title bar down by the status bar height.
        // Both blur layers grow by that same height so they still cover the title bar.
        ViewGroup.LayoutParams params = mViewBlurViewBg.getLayoutParams();
        params.height = params.height + ImmersionBar.getStatusBarHeight(getActivity());
        mViewBlurViewBg.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = mBlurView.getLayoutParams();
        params2.height = params2.height + ImmersionBar.getStatusBarHeight(getActivity());
        mBlurView.setLayoutParams(params2);

        // The refresh header and the list content both start below the status bar plus 45 dp. For
        // a 72 px status bar, where dpToPx gives 135 px, both offsets are 207 px.
        mRefreshLayout.setHeaderInsetStartPx(ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 45));
        mRecyclerView.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 45), 0, 0);

        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar.titleBarMarginTop(mRelativeLayoutTitleBar)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.navigation_bar_color).init();

        // 返回箭头着主题色
        Drawable mDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.back).mutate());
        ColorStateList mColorStateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.themecolor));
        // The tint goes onto the mutated, wrapped drawable, so other users of the back resource
        // keep their own color.
        DrawableCompat.setTintList(mDrawable, mColorStateList);
        mTitleImageViewBack.setImageDrawable(mDrawable);

        initView();

        return view;
    }

    /**
     * Runs after binding, so all bound views exist here. It also creates the loading dialog that
     * the presenter callbacks close.
     */
    private void initView() {
        // titleBar设置
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        mTitleCenter.setText("拉新明细");
        mTitleRight.setVisibility(View.GONE);

        mLoadingDialog = new MyLoadingDialog(getContext());

        // Starts the first load as a refresh; every refresh asks for page 1 through the listener
        // below.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getList(false);
            }
        });
        // 列表开始
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Load-more fires by itself near the end of the list and asks for the next page.
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getList(true);
            }
        });
        // Inflated with the list as parent, so it gets matching layout params, but not attached;
        // it is added as a header only when needed.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = (ImageView) mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getList(false);
            }
        });

        mAgencyInviteNewListAdapter = new AgencyInviteNewListAdapter(getContext());
        mRecyclerView.setAdapter(mAgencyInviteNewListAdapter);


    }

    /**
     * Both paths raise mPage first, and a refresh then resets it. After pages 1 to 3 have loaded,
     * a refresh asks for page 1 and the next load-more asks for page 2.
     */
    private void getList(boolean whetherLoadMore) {
        mPage++;
        if (!whetherLoadMore) {
            mPage = 1;
        }
        mGetInvitedUserPresenter.getInvitedUser(mPage);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached and the immersion bar is reset before unbind nulls the bound
        // views.
        mGetInvitedUserPresenter.detachPresenter();
        mImmersionBar.reset().destroy();
        unbinder.unbind();
    }
}
