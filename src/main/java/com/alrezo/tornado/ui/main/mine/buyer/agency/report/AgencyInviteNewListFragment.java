/*
 * Shows a paged, pull-to-refresh list of invited users under a blurred title bar. onCreate builds
 * the presenter with a callback object, and onCreateView sizes the bars and calls initView.
 * initView wires refresh, auto load-more and the placeholder header before requesting page 1, so
 * the presenter must exist before the first request. Every request goes through getList, which
 * sets mPage, and the success and failure callbacks read mPage when the response arrives to decide
 * whether to replace the list, append to it, or show the shared header view as an empty or error
 * placeholder. The title shows the member count from each successful response that reaches that
 * step.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.report;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetInvitedUserView;
import com.alrezo.tornado.model.bean.InvitedUserListModel;
import com.alrezo.tornado.presenter.GetInvitedUserPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AgencyInviteNewListFragment extends BaseFragment {

    private static final String TAG = "AgencyInviteNewListFragment";

    private GetInvitedUserPresenter mGetInvitedUserPresenter;
    /**
     * Page last requested: 1 after a refresh, one higher after each load-more, and one lower again
     * after a failed load-more.
     */
    private int mPage;
    private MyLoadingDialog mLoadingDialog;
    /**
     * Rows handed to the adapter; page 1 replaces it with the response content and later pages
     * append to it.
     */
    private List<InvitedUserListModel.ContentBean> mList;
    private AgencyInviteNewListAdapter mAgencyInviteNewListAdapter;
    private ImmersionBar mImmersionBar;
    /**
     * One header view reused as both the empty and the error placeholder; it is added only when
     * the recycler has no header and removed when data arrives.
     */
    private View mHeaderView;
    private ImageView mHeaderViewImageView;
    View mViewBlurViewBg;
    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    RealtimeBlurView mBlurView;
    ImageView mTitleImageViewBack;
    RelativeLayout mTitleBack;
    TextView mTitleCenter;
    ImageView mImgTitleRight;
    RelativeLayout mTitleRight;
    RelativeLayout mRelativeLayoutTitleBar;

    public static AgencyInviteNewListFragment newInstance() {
        Bundle args = new Bundle();
        AgencyInviteNewListFragment fragment = new AgencyInviteNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callbacks touch the loading dialog, recycler, refresh layout and header set up in
        // initView, so they rely on the view existing when a response arrives.
        mGetInvitedUserPresenter = new GetInvitedUserPresenter(new GetInvitedUserView() {
            @Override
            public void onSuccess(InvitedUserListModel invitedUserListModel) {
                mLoadingDialog.closeDialog();
                // Page 1 takes the response list as the new data even when it is empty, dropping
                // any rows from earlier pages.
                if (mPage == 1) {
                    mList = invitedUserListModel.getContent();
                }
                if (invitedUserListModel.getContent().size() > 0) {
                    // A non-empty page leaves load-more available, so reaching the end of the list
                    // asks for the next page.
                    mRecyclerView.loadMoreFinish(false, true);
                    if (mPage > 1) {
                        // Starts an empty list when page one did not succeed.
                        if (mList == null) {
                            mList = new ArrayList<>();
                        }
                        mList.addAll(invitedUserListModel.getContent());
                    }
                    mAgencyInviteNewListAdapter.setList(mList);
                    mRefreshLayout.finishRefresh(true);
                    // Data arrived, so the placeholder header is taken out if it is showing.
                    if (mRecyclerView.getHeaderCount() > 0) {
                        mRecyclerView.removeHeaderView(mHeaderView);
                    }
                } else {
                    // An empty page tells the recycler there is nothing more to load, which stops
                    // further automatic load-more requests.
                    mRecyclerView.loadMoreFinish(false, false);
                    // An empty later page keeps the rows already shown and returns before the
                    // title is updated. For example, if page 3 comes back empty, pages 1 and 2
                    // stay and mPage stays 3.
                    if (mPage > 1) {
                        return;
                    }
                    mRefreshLayout.finishRefresh(true);
                    mAgencyInviteNewListAdapter.setList(mList);
                    mHeaderViewImageView.setImageResource(R.drawable.empty);
                    // Only page 1 reaches this point, so an empty first page shows the empty image
                    // in the header, adding the header only once.
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                }
                // The title is rebuilt from the response's total count on each success that gets
                // this far.
                mTitleCenter.setText("拉新明细(" + invitedUserListModel.getCountNum() + "位会员)");


            }

            @Override
            public void onFailure(String message) {
                mLoadingDialog.closeDialog();
                // A failed refresh ends the pull animation as failed; a failed load-more ends the
                // footer but keeps load-more available for a retry.
                if (mPage == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
                // A message containing this phrase also opens the login screen, after the error
                // toast has been shown.
                if (message.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireContext(), false));
                }
                // When page 1 fails, the adapter is emptied and the header shows the error image;
                // tapping that image calls getList(false) to retry.
                if (mPage == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                    mAgencyInviteNewListAdapter.setList(null);
                }
                // Example: a failed request for page 4 leaves mPage at 3, so the next load-more
                // sends 4 again.
                if (mPage > 1) {
                    mPage--;
                }
                mRecyclerView.loadMoreError(0, message);
                mRefreshLayout.finishRefresh(false);
                mLoadingDialog.closeDialog();
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_and_recycler_view_with_title_bar_blur, container, false);
        initViews(view);
        // The blur background and the blur view each grow by the status bar height, so they extend
        // under the status bar as well as the title bar.
        ViewGroup.LayoutParams lp = mViewBlurViewBg.getLayoutParams();
        lp.height += ImmersionBar.getStatusBarHeight(getActivity());
        mViewBlurViewBg.setLayoutParams(lp);
        ViewGroup.LayoutParams lp1 = mBlurView.getLayoutParams();
        lp1.height += ImmersionBar.getStatusBarHeight(getActivity());
        mBlurView.setLayoutParams(lp1);
        // The refresh header inset and the list's top padding both equal the status bar height
        // plus 45 dp, so the first row and the refresh header start below the title bar. For
        // example, with a 24 px status bar and 45 dp converted to 135 px, the padding is 159 px.
        // The inset goes through pxToDp because it is passed in dp.
        mRefreshLayout.setHeaderInsetStart(ScreenUtils.pxToDp(ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 45)));
        mRecyclerView.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 45), 0, 0);
        mImmersionBar = ImmersionBar.with(getActivity());
        // Pushes the title bar below the status bar and sets dark status bar text; onDestroyView
        // resets these settings.
        mImmersionBar.titleBarMarginTop(mRelativeLayoutTitleBar)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();

        // mutate gives this drawable its own state, so tinting it with the theme colour does not
        // change other users of the same back drawable.
        Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.back).mutate());
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.themecolor)));
        mTitleImageViewBack.setImageDrawable(wrappedDrawable);
        initView();
        return view;
    }

    private void initView() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mTitleCenter.setText("拉新明细");
        mTitleRight.setVisibility(View.GONE);
        mLoadingDialog = new MyLoadingDialog(getActivity());
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // With auto load-more, scrolling to the end of the list calls the listener, so
        // getList(true) runs without a tap.
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getList(true);
            }
        });
        // Inflated against the recycler to get its layout params but not attached; the success and
        // failure callbacks add or remove it as a header.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getList(false);
            }
        });

        mAgencyInviteNewListAdapter = new AgencyInviteNewListAdapter(getContext());
        mRecyclerView.setAdapter(mAgencyInviteNewListAdapter);
        // The first request is sent only after the adapter is set, because the callbacks pass
        // their data to it.
        getList(false);
    }


    /**
     * Increments for load-more, otherwise resets to 1; the increment happens before the request,
     * and a failed load-more steps it back so the next load-more retries that page.
     */
    private void getList(boolean loadMore) {
        mPage++;
        if (!loadMore) {
            mPage = 1;
        }
        // The callbacks read mPage when the response arrives, not the page number that was sent
        // with this request.
        mGetInvitedUserPresenter.getInvitedUser(mPage);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter created in onCreate and resets the immersion bar configured in
        // onCreateView.
        mGetInvitedUserPresenter.detachPresenter();
        mImmersionBar.reset();
    }

    /**
     * Looks up the title bar, blur, refresh and list views from the inflated layout; it must run
     * before onCreateView uses any of these fields.
     */
    private void initViews(View view) {
        mViewBlurViewBg = view.findViewById(R.id.view_blur_view_bg);
        mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        mBlurView = (RealtimeBlurView) view.findViewById(R.id.blur_view);
        mTitleImageViewBack = (ImageView) view.findViewById(R.id.title_image_view_back);
        mTitleBack = (RelativeLayout) view.findViewById(R.id.title_back);
        mTitleCenter = (TextView) view.findViewById(R.id.title_center);
        mImgTitleRight = (ImageView) view.findViewById(R.id.img_title_right);
        mTitleRight = (RelativeLayout) view.findViewById(R.id.title_right);
        mRelativeLayoutTitleBar = (RelativeLayout) view.findViewById(R.id.relative_layout_title_bar);
    }
}
