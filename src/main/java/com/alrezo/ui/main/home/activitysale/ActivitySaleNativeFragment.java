/*
 * Shows a paged goods list for a sale activity, either through the shared goods adapter or as
 * full-width banners through ActivitySaleNativeAdapter, chosen once by the useNormal argument.
 * Pull-to-refresh, a tap on the header image and load-more at the list's end all go through
 * getList, which sets mPage and asks GetGroupListPresenter for that page. The presenter callbacks
 * built in onCreate fill or append to the chosen adapter and finish the refresh and load-more
 * indicators. They also show the header view as an empty or error placeholder. Because they touch
 * bound views and mLoadingDialog, they rely on initView having run.
 */
package com.alrezo.ui.main.home.activitysale;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.adapter.GoodsListMergeItemBRVAHAdapter;
import com.alrezo.contract.GroupListView;
import com.alrezo.model.bean.ActivityPropertyModel;
import com.alrezo.model.bean.GroupListModel;
import com.alrezo.presenter.GetGroupListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 活动特卖专区，原生的
 */
public class ActivitySaleNativeFragment extends BaseFragment {

    private static final String TAG = ActivitySaleNativeFragment.class.getSimpleName();
    private static final String ARGS_ACTIVITY_PROPERTY_MODEL = "args_activity_property_model";
    private static final String ARGS_USE_NORMAL = "args_use_normal";   // 使用普通的商品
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
    private GoodsListMergeItemBRVAHAdapter mGoodsListMergeItemAdapter;
    private ActivitySaleNativeAdapter mActivitySaleNativeAdapter;
    private Unbinder unbinder;
    private GetGroupListPresenter mGetGroupListPresenter;
    private MyLoadingDialog mLoadingDialog;
    /**
     * Used only on the banner path: it holds page 1's content, grows by appending, and is the same
     * object handed to ActivitySaleNativeAdapter.
     */
    private List<GroupListModel.ContentBean> mList; // 列表数据
    /**
     * Page last requested. It starts at 0, is reset to 1 on every refresh, and is stepped back on
     * a failed load-more so the same page is asked for again.
     */
    private int mPage;  // 页数
    /**
     * Placeholder row shown above the list when page 1 is empty or fails; tapping its image
     * refreshes.
     */
    private View mHeaderView;   // 头布局
    private ImageView mHeaderViewImageView;
    private boolean mUseNormal; // 是否使用普通的非混合展示的商品展示
    private ActivityPropertyModel mActivityPropertyModel;

    public static ActivitySaleNativeFragment newInstance(ActivityPropertyModel activityPropertyModel) {
        // The one-argument form always picks the normal goods list.
        return newInstance(activityPropertyModel, true);
    }

    public static ActivitySaleNativeFragment newInstance(ActivityPropertyModel activityPropertyModel, boolean useNormal) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_ACTIVITY_PROPERTY_MODEL, activityPropertyModel);
        args.putBoolean(ARGS_USE_NORMAL, useNormal);
        ActivitySaleNativeFragment fragment = new ActivitySaleNativeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the model stays null and useNormal stays false.
        if (getArguments() != null) {
            mActivityPropertyModel = (ActivityPropertyModel) getArguments().getSerializable(ARGS_ACTIVITY_PROPERTY_MODEL);
            mUseNormal = getArguments().getBoolean(ARGS_USE_NORMAL);
        }
        mGetGroupListPresenter = new GetGroupListPresenter(new GroupListView() {
            @Override
            public void onSuccess(GroupListModel model) {
                mLoadingDialog.closeDialog();
                // A first page replaces the cached list; later pages keep it so they can be
                // appended.
                if (mPage == 1) {
                    // 下拉刷新
                    mList = model.getContent();
                }
                // For a non-empty page, the second argument true lets the list keep asking for
                // more pages.
                if (model.getContent().size() > 0) {
                    mRecyclerView.loadMoreFinish(false, true);
                    if (mUseNormal) {
                        // Page 1 replaces the goods adapter's data; later pages are appended.
                        if (mPage > 1) {
                            mGoodsListMergeItemAdapter.addData(model.getContent());
                        } else {
                            mGoodsListMergeItemAdapter.setNewData(model.getContent());
                        }
                    } else {
                        // mList is the adapter's own list, so after appending, setList redraws
                        // with every page loaded so far.
                        if (mPage > 1) {
                            // 上拉加载
                            mList.addAll(model.getContent());
                        }
                        mActivitySaleNativeAdapter.setList(mList);
                    }
                    mRefreshLayout.finishRefresh(true);
                    // Data arrived, so any empty or error placeholder left from an earlier load is
                    // removed.
                    if (mRecyclerView.getHeaderItemCount() > 0) {
                        // 移除头布局
                        mRecyclerView.removeHeaderView(mHeaderView);
                    }
                } else {
                    // For an empty page, passing false stops further load-more requests. An empty
                    // later page changes nothing else, so earlier pages stay visible.
                    mRecyclerView.loadMoreFinish(false, false);
                    if (mPage <= 1) {
                        mRefreshLayout.finishRefresh(true);
                        // 显示没有数据的头布局
                        if (mUseNormal) {
                            // Clears the chosen adapter with the empty page and shows the empty
                            // image in the header. The header is added only when it is not already
                            // present, so it is never added twice.
                            mGoodsListMergeItemAdapter.setNewData(model.getContent());
                        } else {
                            mActivitySaleNativeAdapter.setList(mList);
                        }
                        mHeaderViewImageView.setImageResource(R.drawable.empty);
                        if (mRecyclerView.getHeaderItemCount() <= 0) {
                            mRecyclerView.addHeaderView(mHeaderView);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                mLoadingDialog.closeDialog();
                // Refresh failures and load-more failures finish different indicators.
                if (mPage == 1) {
                    // 下拉刷新
                    mRefreshLayout.finishRefresh(false);
                } else {
                    // 上拉加载
                    mRecyclerView.loadMoreFinish(false, true);
                }
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
                // Only a failed first page replaces the list with the error placeholder; a failed
                // later page keeps the rows already loaded.
                if (mPage == 1) {
                    // 显示出错的头布局
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderItemCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                    if (mUseNormal) {
                        mGoodsListMergeItemAdapter.setNewData(null);
                    } else {
                        mActivitySaleNativeAdapter.setList(null);
                    }
                }
                // Undoes the increment made in getList. Example: page 3 fails, mPage goes back to
                // 2, and the next scroll asks for page 3 again.
                if (mPage > 1) {
                    mPage -= 1;
                }
                // Shows the error text in the load-more footer.
                mRecyclerView.loadMoreError(0, error);
                mRefreshLayout.finishRefresh(false);
                mLoadingDialog.closeDialog();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.refresh_layout_and_recycler_view_with_title_bar, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        // The title comes from the activity model's content when a model was passed, otherwise
        // from a fixed default.
        if (mActivityPropertyModel != null) {
            mTitleCenter.setText(mActivityPropertyModel.getContent().getActivityName());
        } else {
            mTitleCenter.setText("新鲜活动");
        }
        mTitleRight.setVisibility(View.GONE);   // 隐藏标题右边布局
        // Both callbacks close this dialog, so it has to exist before the first response arrives.
        mLoadingDialog = new MyLoadingDialog(getContext());

        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新数据
                getList(false);
            }
        });
        // Load-more is handled by the recycler view's own footer and listener below, not by the
        // refresh layout.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getList(true);
            }
        });

        // 初始化头布局
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        // The header is inflated with the recycler view as its parent for layout params but is not
        // attached; the callbacks add or remove it as a header row.
        mHeaderViewImageView = (ImageView) mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getList(false);
            }
        });

        // The adapter choice is fixed for the fragment's lifetime. The callbacks branch on the
        // same flag, and only the matching adapter field is non-null.
        if (mUseNormal) {
            // 商品列表
            mGoodsListMergeItemAdapter = new GoodsListMergeItemBRVAHAdapter(R.layout.item_fisheries_merge_list, true);
            mGoodsListMergeItemAdapter.openLoadAnimation(1);
            mRecyclerView.setAdapter(mGoodsListMergeItemAdapter);
        } else {
            mActivitySaleNativeAdapter = new ActivitySaleNativeAdapter(getContext());
            mRecyclerView.setAdapter(mActivitySaleNativeAdapter);
        }
        initClick();
    }

    private void initClick() {
        // 点击了返回
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 获取列表
     *
     * @param isLoadMore 是否是加载更多
     */
    private void getList(boolean isLoadMore) {
        // Load-more moves to the next page, while a refresh overrides the increment and restarts
        // at page 1. Example: after pages 1 and 2, load-more asks for 3, and a refresh asks for 1.
        mPage++;
        if (!isLoadMore) {
            // 下拉刷新
            mPage = 1;
        }
        // Only the page number varies between calls; the other arguments are the same on every
        // request.
        mGetGroupListPresenter.getGroupList(0, 0, 1,
                "lastUpdateTime", 0, "", "", "", "", mPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, because the callbacks use bound
        // views that unbind sets to null.
        mGetGroupListPresenter.detachPresenter();
        unbinder.unbind();
    }
}
