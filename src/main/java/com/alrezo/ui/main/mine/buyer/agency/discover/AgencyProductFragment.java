/*
 * Shows a pageable, searchable list of agency products and lets the user share one of them.
 * Pull-to-refresh, tapping the empty or error header, submitting a search and closing the search
 * all call getList(false), which resets mPage to 1. Reaching the end of the list calls
 * getList(true), which moves on to the next page; every request sends mState, mQuery and mPage to
 * the list presenter. Sharing chains two requests: the item's details are fetched and kept in
 * mCommodityContentGroupModel, then a QR code source is generated, and that success opens the
 * share sheet. The loading dialog opens when sharing starts and is closed by whichever callback
 * ends the chain.
 */
package com.alrezo.ui.main.mine.buyer.agency.discover;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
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
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.contract.GetAgencyProductInfoView;
import com.alrezo.contract.GetNewGoodsDetailsView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.AgencyProductInfoModel;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.presenter.GetAgencyProductInfoPresenter;
import com.alrezo.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.ShareCommodityDialogFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.ShareCommodityQRDialogFragment;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ShareUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class AgencyProductFragment extends BaseFragment {
    private static final String TAG = AgencyProductFragment.class.getSimpleName();
    private static final String ARGS_SRARCH = "args_srarch";
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.linear_layout_search)
    RelativeLayout mLinearLayoutSearch;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.text_view_search)
    TextView mTextViewSearch;
    @BindView(R.id.blur_view)
    RealtimeBlurView mBlurView;
    private Unbinder unbinder;
    private LinearLayoutManager mLinearLayoutManager;
    private AgencyProductListAdapter mAgencyProductListAdapter;
    /**
     * Items shown so far. A page-1 result replaces the list, later pages append to it, and the
     * whole list is handed to the adapter each time.
     */
    private List<AgencyProductInfoModel.ContentBean> mList;

    private static final String ARGS_STATE = "args_state";
    private GetAgencyProductInfoPresenter mGetAgencyProductInfoPresenter;
    private View mHeaderView;
    private ImageView mHeaderViewImageView;
    private MyLoadingDialog mLoadingDialog;
    /**
     * List kind sent with every request. It is read from the arguments and falls back to 1 only
     * when the key is absent.
     */
    private int mState;
    /**
     * Page of the latest request. It is 0 before the first request, 1 after any refresh or search,
     * and one higher for each load-more.
     */
    private int mPage;
    /**
     * Search text sent with every request; null while no search is active.
     */
    private String mQuery;
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Details of the item being shared. The details callback sets it and the QR callback reads it;
     * either failure sets it back to null.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * The list kind goes into the arguments rather than a field, so onCreate can read it back into
     * mState even after the system recreates the fragment.
     */
    public static AgencyProductFragment newInstance(int isRecommendedProducts) {
        Bundle args = new Bundle();
        args.putInt(ARGS_STATE, isRecommendedProducts);
        AgencyProductFragment fragment = new AgencyProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mState = getArguments().getInt(ARGS_STATE, 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_layout_and_recycler_view, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The blur view grows by the status bar height, and the search bar, refresh header and
        // list are pushed down by that height plus fixed dp offsets, so content starts below the
        // bar and the overlaid search area.
        ViewGroup.LayoutParams layoutParams = mBlurView.getLayoutParams();
        layoutParams.height = layoutParams.height + ImmersionBar.getStatusBarHeight(getActivity());
        mBlurView.setLayoutParams(layoutParams);
        mLinearLayoutSearch.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 80), 0, 0);
        mRefreshLayout.setHeaderInsetStartPx(ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 125));
        mRecyclerView.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 125), 0, 0);

        // The presenters are made with the view, since onDestroyView detaches them with it; a view
        // made again for the same page gets its own.
        mGetAgencyProductInfoPresenter = new GetAgencyProductInfoPresenter(new GetAgencyProductInfoView() {
            @Override
            public void onSuccess(AgencyProductInfoModel agencyProductInfoModel) {
                mLoadingDialog.closeDialog();
                // A page-1 result replaces the list, so a refresh or a new search drops every page
                // loaded before it.
                if (mPage == 1) {
                    mList = agencyProductInfoModel.getContent();
                }

                // Non-empty page: load-more is ended with more data still expected, and the empty
                // or error header is removed if it is showing.
                if (agencyProductInfoModel.getContent().size() > 0) {
                    mRecyclerView.loadMoreFinish(false, true);
                    // 如果page > 1说明是加载更多
                    if (mPage > 1) {
                        // Pages after the first append to the list set by page 1, so mList must
                        // already hold an earlier page-1 result here.
                        mList.addAll(agencyProductInfoModel.getContent());
                    }

                    mAgencyProductListAdapter.setList(mList);
                    mRefreshLayout.finishRefresh(true);

                    if (mRecyclerView.getHeaderItemCount() > 0) {
                        mRecyclerView.removeHeaderView(mHeaderView);
                    }
                } else {
                    mRecyclerView.loadMoreFinish(false, false);
                    if (mPage <= 1) {
                        mRefreshLayout.finishRefresh(true);
                        mAgencyProductListAdapter.setList(mList);
                        mHeaderViewImageView.setImageResource(R.drawable.empty);
                        if (mRecyclerView.getHeaderItemCount() <= 0) {
                            mRecyclerView.addHeaderView(mHeaderView);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorText) {
                mLoadingDialog.closeDialog();
                // Only the control that started the request is ended: the refresh for page 1,
                // load-more otherwise.
                if (mPage == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }

                LLog.d(TAG, errorText);
                ToastUtil.showToastError(errorText);

                // An error text containing the no-access phrase also opens the login screen, after
                // the toast has been shown.
                if (errorText.contains("无权访问")) {
                    startActivity(LoginActivity.newIntent(getContext(), false));
                }

                // On page 1 the list is cleared and the header shows the error picture. On a later
                // page mPage steps back, so a failed page 3 leaves mPage at 2 and the next
                // load-more asks for page 3 again.
                if (mPage == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderItemCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                    mAgencyProductListAdapter.setList(null);
                } else {
                    mPage--;
                }
                mRecyclerView.loadMoreError(0, errorText);
                mRefreshLayout.finishRefresh(false);
                mLoadingDialog.closeDialog();
            }
        });

        mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
            @Override
            public void onSuccess(CommodityContentGroupModel mCommodityContentGroupModel) {
                // Stores the details for the QR callback and the share dialogs, then requests a QR
                // code source for the item's key; the loading dialog stays open until that second
                // request ends.
                AgencyProductFragment.this.mCommodityContentGroupModel = mCommodityContentGroupModel;
                ShareModel shareModel = new ShareModel(1, true);
                shareModel.setCommodityDetailsKeyID(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
            }

            @Override
            public void onFailure(String errorText) {
                mLoadingDialog.closeDialog();
                AgencyProductFragment.this.mCommodityContentGroupModel = null;
                LLog.d(TAG, errorText);
                ToastUtil.showToastError(errorText);
                if (errorText.contains("无权访问")) {
                    startActivity(LoginActivity.newIntent(getContext(), false));
                }
            }
        });

        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                mLoadingDialog.closeDialog();

                // A fixed default sender name is used unless the user's agency flag is 1, in which
                // case the name is built from the user's own name.
                String senderUserName = "农卷风";
                if(LauncherActivity.userBean.content.getIsAgency() == 1) {
                    senderUserName = LauncherActivity.userBean.content.userName + "分享的农卷风产品";
                }

                // 分享
                ShareUtil.shareCommodity(senderUserName,
                        "快来围观商品《" + mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsName() + "》吧" +
                                "https://app.share.example/app/t.html?s=" + Base64Util.encodeData(baseModel.getContent()),
                        "https://app.share.example/app/t.html?s=" + Base64Util.encodeData(baseModel.getContent()),
                        mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg(),
                        new ShareUtil.Callbacks() {
                            @Override
                            public void onShareCover() {
                                // 分享封面
                                ShareCommodityDialogFragment dialogFragment = ShareCommodityDialogFragment.newInstance(mCommodityContentGroupModel, LauncherActivity.userBean.content.getAgencyUUID());
                                // commitAllowingStateLoss lets the dialog be added even when this
                                // callback runs after the fragment's state has been saved; such an
                                // add is simply not restored later.
                                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                                fragmentTransaction.add(dialogFragment, "ShareCommodityDialogFragment");
                                fragmentTransaction.commitAllowingStateLoss();
                            }

                            @Override
                            public void onShareQr() {
                                // 分享二维码
                                ShareCommodityQRDialogFragment dialogFragment = ShareCommodityQRDialogFragment.newInstance(mCommodityContentGroupModel, LauncherActivity.userBean.content.getAgencyUUID());
                                dialogFragment.setCallbacks(new ShareCommodityQRDialogFragment.Callbacks() {
                                    @Override
                                    public void onDialogDismiss() {

                                    }
                                });
                                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                                fragmentTransaction.add(dialogFragment, "ShareCommodityDialogFragment");
                                fragmentTransaction.commitAllowingStateLoss();
                            }
                        }
                );
            }

            @Override
            public void onFailure(String errorText) {
                mLoadingDialog.closeDialog();
                AgencyProductFragment.this.mCommodityContentGroupModel = null;
                LLog.d(TAG, errorText);
                ToastUtil.showToastError(errorText);
            }
        });

        initView();

        return view;
    }

    /**
     * Needs the bound views and the three presenters, so it is called at the end of onCreateView;
     * the loading dialog it creates is used by every presenter callback.
     */
    private void initView() {
        mLoadingDialog = new MyLoadingDialog(getContext());
        // 设置下拉刷新
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList(false);
            }
        });
        // 设置布局管理器
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager); // 布局管理器。
        mRecyclerView.setAutoLoadMore(true);// 自动加载更多
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getList(true);
            }
        });

        // The header is inflated once and then added or removed by the list callbacks to show the
        // empty or error picture; tapping its image reloads page 1.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = (ImageView) mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getList(false);
            }
        });

        // 设置适配器
        mAgencyProductListAdapter = new AgencyProductListAdapter(getContext());
        mAgencyProductListAdapter.setCallbacks(new AgencyProductListAdapter.Callbacks() {
            @Override
            public void onAgencyShare(int position, AgencyProductInfoModel.ContentBean item) {
                // The dialog opened here is closed by the details failure or by either QR
                // callback; a successful details request leaves it open.
                mLoadingDialog.showDialog();
                mGetNewGoodsDetailsPresenter.getNewGoodsDetails(item.getCommodityDetailsKeyID(), 0, 0);
            }
        });
        mRecyclerView.setAdapter(mAgencyProductListAdapter);

        // Tapping the search bar opens the SearchView and hides the hint text; onBackPressed uses
        // that hint visibility to tell that a search is open.
        mLinearLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchView.setIconified(false);
                mTextViewSearch.setVisibility(View.GONE);
            }
        });
        mSearchView.setSubmitButtonEnabled(true);
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextViewSearch.setVisibility(View.GONE);
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit only shows a toast. Otherwise the query is kept and page 1
                // reloads with it, and returning false leaves SearchView's own submit handling in
                // place.
                if(TextUtils.isEmpty(query)) {
                    ToastUtil.showToast("请输入搜索内容");
                } else {
                    mQuery = query;
                    getList(false);
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search drops the query, reloads page 1 without a filter and shows
                // the hint text again.
                mQuery = null;
                getList(false);
                mTextViewSearch.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    /**
     * mPage is raised first and then reset for non-load-more calls. A load-more after page 2 asks
     * for page 3; a refresh, search or header tap always asks for page 1.
     */
    private void getList(boolean isLoadMore) {
        mPage++;
        if(!isLoadMore) {
            mPage = 1;
        }

        // 请求接口
        mGetAgencyProductInfoPresenter.getAgencyProductInfoList(mState, mQuery, mPage);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenters are detached before unbind sets the bound view fields back to null.
        mGetAgencyProductInfoPresenter.detachPresenter();
        mGetNewGoodsDetailsPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        unbinder.unbind();
    }

    public void scrollToTopOrRefresh() {
        // If the list is not already at its first row, it scrolls back up. When it is at the top,
        // or has no layout manager yet, a refresh starts instead.
        if (mLinearLayoutManager != null && mLinearLayoutManager.findFirstVisibleItemPosition() != 0) {
            mRecyclerView.smoothScrollToPosition(0);
        } else { // 判断列表是否滚动到顶部
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Returns true when the back press was consumed here. The search state is reset only when the
     * hint text is hidden and the SearchView is open. The query is cleared and the list reloads.
     */
    public boolean onBackPressed() {
        boolean isBackPressed = false;

        if (mTextViewSearch.getVisibility() != View.VISIBLE && !mSearchView.isIconified()) {
            mQuery = null;
            mSearchView.setIconified(true);
            mSearchView.clearFocus();
            mSearchView.onActionViewCollapsed();
            if (mTextViewSearch.getVisibility() != View.VISIBLE) {
                mTextViewSearch.setVisibility(View.VISIBLE);
                getList(false);
            }
            isBackPressed = true;
        }

        return isBackPressed;
    }
}
