/*
 * Shows a paged, searchable list of agency products and lets the user start a share for any item.
 * Three presenters are created with the view and detached in onDestroyView. The list presenter
 * serves both pull-to-refresh and load-more. getList moves mPage and passes it along with mState
 * and mQuery, and the list callbacks read mPage to choose between replacing the list, appending to
 * it, or showing a header image. A share click opens the loading dialog and chains two requests:
 * goods details, then QR generation. The dialog stays open across both and is closed by whichever
 * step ends the chain.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetAgencyProductInfoView;
import com.alrezo.tornado.contract.GetNewGoodsDetailsView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.AgencyProductInfoModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.presenter.GetAgencyProductInfoPresenter;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

@Deprecated
public class AgencyProductFragment extends BaseFragment {

    private static final String ARGS_STATE = "args_state";

    private static final String ARGS_SRARCH = "args_srarch";

    SwipeRecyclerView mRecyclerView;

    SmartRefreshLayout mRefreshLayout;

    RealtimeBlurView mBlurView;

    SearchView mSearchView;

    TextView mTextViewSearch;

    RelativeLayout mLinearLayoutSearch;

    private int mState;
    private String mQuery;

    private LinearLayoutManager mLinearLayoutManager;

    private MyLoadingDialog mLoadingDialog;

    private int mPage;

    private GetAgencyProductInfoPresenter mGetAgencyProductInfoPresenter;
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;

    private AgencyProductListAdapter mAgencyProductListAdapter;
    private List<AgencyProductInfoModel.ContentBean> mList;

    private ImageView mHeaderViewImageView;
    private View mHeaderView;

    private CommodityContentGroupModel mCommodityContentGroupModel;

    private static final String TAG = AgencyProductFragment.class.getSimpleName();

    /**
     * Stores the flag as an int under ARGS_STATE; onCreate reads it back into mState, which every
     * list request sends.
     */
    public static AgencyProductFragment newInstance(int isRecommendedProducts) {
        Bundle args = new Bundle();
        args.putInt(ARGS_STATE, isRecommendedProducts);
        AgencyProductFragment agencyProductFragment = new AgencyProductFragment();
        agencyProductFragment.setArguments(args);
        return agencyProductFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Falls back to 1 when the arguments exist but lack the key; with no arguments at all,
            // mState stays at the int default of 0.
            mState = getArguments().getInt(ARGS_STATE, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run first, because everything below reads the view fields it assigns.
        View rootView = inflater.inflate(R.layout.refresh_layout_and_recycler_view, container, false);

        initViews(rootView);

        // The blur bar, search row and list are all pushed down by the status bar height. The
        // list's top padding and the refresh header inset use the same sum (status bar plus
        // 125dp), so the refresh header appears where the list content starts.
        ViewGroup.LayoutParams layoutParams = mBlurView.getLayoutParams();
        layoutParams.height += ImmersionBar.getStatusBarHeight(getActivity());
        mBlurView.setLayoutParams(layoutParams);

        mLinearLayoutSearch.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 80), 0, 0);
        mRefreshLayout.setHeaderInsetStart(ScreenUtils.pxToDp(ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 125)));
        mRecyclerView.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()) + ScreenUtils.dpToPx(getActivity(), 125), 0, 0);

        // The presenters are made with the view, since onDestroyView detaches them with it; a view
        // made again for the same page gets its own.
        mGetAgencyProductInfoPresenter = new GetAgencyProductInfoPresenter(new GetAgencyProductInfoView() {
            @Override
            public void onSuccess(AgencyProductInfoModel agencyProductInfoModel) {
                mLoadingDialog.closeDialog();

                // On page 1 mList becomes the response's own list, and the adapter is given that
                // same reference. Later pages append to it, so page 1 with 10 items followed by
                // page 2 with 10 items leaves mList at 20.
                if (mPage == 1) {
                    mList = agencyProductInfoModel.getContent();
                }
                if (agencyProductInfoModel.getContent().size() > 0) {
                    // The second argument tells the recycler more pages may follow; the empty
                    // branch passes false, which stops automatic load-more until a refresh.
                    mRecyclerView.loadMoreFinish(false, true);

                    if (mPage > 1) {
                        mList.addAll(agencyProductInfoModel.getContent());
                    }

                    mAgencyProductListAdapter.setList(mList);

                    mRefreshLayout.finishRefresh(true);
                    if (mRecyclerView.getHeaderCount() > 0) {
                        // Removes the empty or error header left by an earlier page-1 result, now
                        // that there is data to show.
                        mRecyclerView.removeHeaderView(mHeaderView);
                    }

                } else {
                    mRecyclerView.loadMoreFinish(false, false);

                    // An empty later page only ends load-more. An empty first page also shows the
                    // empty image as a header; the image is clickable and retries.
                    if (mPage <= 1) {
                        mRefreshLayout.finishRefresh(true);
                        mAgencyProductListAdapter.setList(mList);

                        mHeaderViewImageView.setImageResource(R.drawable.empty);
                        if (mRecyclerView.getHeaderCount() <= 0) {
                            mRecyclerView.addHeaderView(mHeaderView);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                mLoadingDialog.closeDialog();
                if (mPage == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
                // A message containing this text sends the user to the login screen, in addition
                // to the error toast.
                if (msg.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(getContext(), false));
                }
                // A page-1 failure swaps in the error header and clears the rows. A later-page
                // failure steps mPage back so the retry asks for the same page: page 3 fails,
                // mPage returns to 2, and the next load-more raises it to 3 again.
                if (mPage == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                    mAgencyProductListAdapter.setList(null);
                } else {
                    mPage--;
                }
                mRecyclerView.loadMoreError(0, msg);
                mRefreshLayout.finishRefresh(false);
                mLoadingDialog.closeDialog();
            }
        });
        mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
            @Override
            public void onSuccess(final CommodityContentGroupModel commodityContentGroupModel) {
                // Kept so the later QR step can run while the dialog opened by the share click
                // stays up. Both failure paths reset it to null.
                mCommodityContentGroupModel = commodityContentGroupModel;
                ShareModel shareModel = new ShareModel(1);
                shareModel.setCommodityDetailsKeyID(commodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
                // Starts the second request of the share chain; the dialog is closed in the QR
                // callbacks, not here.
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
            }

            @Override
            public void onFailure(String msg) {
                mLoadingDialog.closeDialog();
                mCommodityContentGroupModel = null;
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
                if (msg.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireContext(), false));
                }
            }
        });
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                mLoadingDialog.closeDialog();

            }

            @Override
            public void onFailure(String msg) {
                mLoadingDialog.closeDialog();
                mCommodityContentGroupModel = null;
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
            }
        });

        initView();

        return rootView;
    }

    private void initView() {
        mLoadingDialog = new MyLoadingDialog(getActivity());

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1 with the current query.
                getList(false);
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // With auto load-more on, reaching the list end calls getList(true), which asks for mPage
        // + 1.
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getList(true);
            }
        });

        // The header is inflated against the recycler for its layout params but left unattached;
        // the list callbacks add or remove it as page-1 results arrive.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);

        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);

        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getList(false);
            }
        });

        mAgencyProductListAdapter = new AgencyProductListAdapter(getContext());
        mAgencyProductListAdapter.setCallbacks(new AgencyProductListAdapter.Callbacks() {
            @Override
            public void onAgencyShare(int position, AgencyProductInfoModel.ContentBean item) {
                // The dialog opened here stays up through both the details request and the QR
                // request.
                mLoadingDialog.showDialog();
                mGetNewGoodsDetailsPresenter.getNewGoodsDetails(item.getCommodityDetailsKeyID());
            }
        });
        mRecyclerView.setAdapter(mAgencyProductListAdapter);

        // Tapping the search row expands the SearchView and hides the hint text; onClose and
        // onBackPressed show the hint again.
        mLinearLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchView.setIconified(false);
                mTextViewSearch.setVisibility(View.GONE);
            }
        });

        mSearchView.setSubmitButtonEnabled(true);

        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTextViewSearch.setVisibility(View.GONE);
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit only shows a toast and keeps the previous query. A non-empty one
                // becomes mQuery and reloads from page 1. Returning false leaves the SearchView's
                // default submit handling in place.
                if (TextUtils.isEmpty(query)) {
                    ToastUtil.showToast("请输入搜索内容");
                    return false;
                }
                mQuery = query;
                getList(false);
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
                // Clears the filter before reloading, so page 1 comes back unfiltered.
                mQuery = null;
                getList(false);
                mTextViewSearch.setVisibility(View.VISIBLE);
                return false;
            }
        });

        // Startup load. The presenters are made in onCreateView before initView, so they exist by
        // this point.
        getList(false);
    }

    /**
     * Increments, then resets to 1 for a refresh. From mPage 2, load-more requests page 3 and
     * refresh requests page 1; the first call after creation takes mPage from 0 to 1.
     */
    private void getList(boolean isLoadMore) {
        mPage++;
        if (!isLoadMore) {
            mPage = 1;
        }
        mGetAgencyProductInfoPresenter.getAgencyProductInfoList(mState, mQuery, mPage);
    }

    /**
     * Scrolls to the top when the first visible row is not 0; when already at the top, or before a
     * layout manager exists, it reloads page 1.
     */
    public void scrollToTopOrRefresh() {
        if (null != mLinearLayoutManager && mLinearLayoutManager.findFirstVisibleItemPosition() != 0) {
            mRecyclerView.smoothScrollToPosition(0);
        } else {
            getList(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops presenter callbacks from touching the views after they are
        // destroyed. The presenters live as long as the view; a new view makes new ones.
        mGetAgencyProductInfoPresenter.detachPresenter();
        mGetNewGoodsDetailsPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
    }

    /**
     * Returns true when the back press was used to collapse the search view. It returns false,
     * letting the caller handle back, when the search hint is visible or the search is already
     * iconified.
     */
    public boolean onBackPressed() {
        if (mTextViewSearch.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (!mSearchView.isIconified()) {
            // The query is dropped before collapsing, so the reload below returns the unfiltered
            // list.
            mQuery = null;
            mSearchView.setIconified(true);
            mSearchView.clearFocus();
            mSearchView.onActionViewCollapsed();
            if (mTextViewSearch.getVisibility() != View.VISIBLE) {
                mTextViewSearch.setVisibility(View.VISIBLE);
                getList(false);
            }
            return true;
        }
        return false;
    }

    private void initViews(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recycler_view);

        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);

        mBlurView = rootView.findViewById(R.id.blur_view);

        mSearchView = rootView.findViewById(R.id.search_view);

        mTextViewSearch = rootView.findViewById(R.id.text_view_search);

        mLinearLayoutSearch = rootView.findViewById(R.id.linear_layout_search);
    }

}
