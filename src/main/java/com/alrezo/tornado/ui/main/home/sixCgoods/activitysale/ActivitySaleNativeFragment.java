/*
 * Shows a paged list of activity goods, fetched through GetGroupListPresenter, inside a
 * pull-to-refresh layout with a title bar. Arguments supply an optional ActivityPropertyModel for
 * the title and a use-normal flag that picks the row adapter: GoodsListMergeItemBRVAHAdapter when
 * true, ActivitySaleNativeAdapter when false. getList sets mPage and asks the presenter for that
 * page. The presenter callbacks built in onCreate merge results into the chosen adapter, stop the
 * refresh and load-more indicators, and show an empty or error header on page 1. onCreateView
 * binds views before initView wires listeners and starts the first load.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.activitysale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.GoodsListMergeItemBRVAHAdapter;
import com.alrezo.tornado.contract.GroupListView;
import com.alrezo.tornado.model.bean.ActivityPropertyModel;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.presenter.GetGroupListPresenter;
import com.alrezo.tornado.ui.base.BaseBroadcastFragment;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 活动商品列表页面
 */

public class ActivitySaleNativeFragment extends BaseBroadcastFragment {

    private static final String TAG = ActivitySaleNativeFragment.class.getSimpleName();

    private static final String ARGS_ACTIVITY_PROPERTY_MODEL = "args_activity_property_model";
    /**
     * Argument key for the flag choosing between the merge-item adapter (true) and
     * ActivitySaleNativeAdapter (false).
     */
    private static final String ARGS_USE_NORMAL = "args_use_normal";

    RelativeLayout mTitleBack;
    TextView mTitleCenter;
    android.widget.ImageView mImgTitleRight;
    RelativeLayout mTitleRight;
    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    ImageView mFloatActionButtonBackTop;

    /**
     * Header row added only on page 1 to show an empty or error image; tapping it reloads page 1,
     * and it is removed once data arrives.
     */
    private View mHeaderView;
    private android.widget.ImageView mHeaderViewImageView;

    /**
     * One-based page number of the most recent request; 0 until the first getList call.
     */
    private int mPage;
    private ViewAnimator mUpAnimator;
    private ViewAnimator mDownAnimator;
    private ActivityPropertyModel mActivityPropertyModel;
    private MyLoadingDialog mLoadingDialog;
    private ActivitySaleNativeAdapter mActivitySaleNativeAdapter;
    private GetGroupListPresenter mGetGroupListPresenter;

    private GoodsListMergeItemBRVAHAdapter mGoodsListMergeItemAdapter;
    /**
     * First-page content list; in ActivitySaleNativeAdapter mode later pages are appended to it
     * and it is the list that adapter displays.
     */
    private List<GroupListModel.ContentBean> mList;

    private boolean mUseNormal;

    public ActivitySaleNativeFragment() {
        // Required empty public constructor
    }

    public static ActivitySaleNativeFragment newInstance(ActivityPropertyModel activityPropertyModel) {
        // Defaults to the merge-item adapter.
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
    protected int getBroadcastOffsetY() {
        // Returns 64dp converted to pixels for the base fragment's broadcast offset.
        return ScreenUtils.dip2px(getContext(), 64);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mActivityPropertyModel = (ActivityPropertyModel) getArguments().getSerializable(ARGS_ACTIVITY_PROPERTY_MODEL);
            mUseNormal = getArguments().getBoolean(ARGS_USE_NORMAL);
        }
        // Callbacks run after a getList request; they compare mPage to tell a first-page load or
        // refresh from a load-more.
        mGetGroupListPresenter = new GetGroupListPresenter(new GroupListView() {
            @Override
            public void onSuccess(GroupListModel model) {
                mLoadingDialog.closeDialog();
                if (mPage == 1) {
                    // A first-page result replaces the list, so a refresh discards earlier pages.
                    mList = model.getContent();
                }
                if (model.getContent().size() > 0) {
                    // Non-empty page: the load-more footer stays ready for another page.
                    mRecyclerView.loadMoreFinish(false, true);
                    if (mUseNormal) {
                        if (mPage > 1) {
                            mGoodsListMergeItemAdapter.addData(model.getContent());
                        } else {
                            mGoodsListMergeItemAdapter.setNewData(model.getContent());
                        }
                    } else {
                        if (mPage > 1) {
                            // Appends into the same list object the adapter already holds, then
                            // setList forces the redraw.
                            mList.addAll(model.getContent());
                        }
                        mActivitySaleNativeAdapter.setList(mList);
                    }

                    mRefreshLayout.finishRefresh(true);
                    if (mRecyclerView.getHeaderCount() > 0) {
                        // Real data came in, so any empty or error header from a previous attempt
                        // is removed.
                        mRecyclerView.removeHeaderView(mHeaderView);
                    }
                } else {
                    // An empty page ends load-more; only an empty first page also shows the empty
                    // header, while an empty later page leaves the existing rows in place.
                    mRecyclerView.loadMoreFinish(false, false);
                    if (mPage <= 1) {
                        mRefreshLayout.finishRefresh(true);
                        if (mUseNormal) {
                            mGoodsListMergeItemAdapter.setNewData(model.getContent());
                        } else {
                            mActivitySaleNativeAdapter.setList(mList);
                        }
                        mHeaderViewImageView.setImageResource(R.drawable.empty);
                        if (mRecyclerView.getHeaderCount() <= 0) {
                            mRecyclerView.addHeaderView(mHeaderView);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                mLoadingDialog.closeDialog();
                if (mPage == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
                // A failed first page shows the error header and empties the adapter, so stale
                // rows do not sit under the error image.
                if (mPage == 1) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                    if (mUseNormal) {
                        mGoodsListMergeItemAdapter.setNewData(null);
                    } else {
                        mActivitySaleNativeAdapter.setList(null);
                    }
                }
                if (mPage > 1) {
                    // Steps the page back so the next load-more asks for the failed page again;
                    // for example, if page 3 fails, mPage returns to 2 and the next getList(true)
                    // requests 3.
                    mPage -= 1;
                }
                mRecyclerView.loadMoreError(0, message);
                mRefreshLayout.finishRefresh(false);
                mLoadingDialog.closeDialog();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.refresh_layout_and_recycler_view_with_title_bar, container, false);
        // initViews must run first because initView uses the views it binds.
        initViews(view);
        initView();
        return view;
    }

    private void initView() {
        // The title comes from the model's activity name when a model was passed in, otherwise
        // from a fixed default.
        if (mActivityPropertyModel != null){
            mTitleCenter.setText(mActivityPropertyModel.getContent().getActivityName());
        } else {
            mTitleCenter.setText("新鲜活动");
        }

        mTitleRight.setVisibility(View.GONE);
        mLoadingDialog = new MyLoadingDialog(getActivity());
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts at page 1.
                getList(false);
            }
        });
        // Paging is driven by SwipeRecyclerView's auto load-more, not by the refresh layout.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(() -> getList(true));
        mRecyclerView.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The back-to-top button slides in once the list has scrolled past one screen
                // height and slides out below that; for example, on a 1920px-tall screen an offset
                // of 2000 brings it in.
                int height = ScreenUtils.getHeight(getContext());
                int scrollDy = mRecyclerView.computeVerticalScrollOffset();

                if (scrollDy > height) {
                    // Only one animator runs at a time: a running animation in the same direction
                    // is left alone, and the opposite one is cancelled first. onStop clears the
                    // field so the next change can start.
                    if (mUpAnimator != null) {
                        return;
                    }
                    if (mDownAnimator != null) {
                        mDownAnimator.cancel();
                        mDownAnimator = null;
                    }

                    // Animates only if the button is not already fully in (translation 0, alpha
                    // 1).
                    if (mFloatActionButtonBackTop.getTranslationY() > 0) {
                        mUpAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                .translationY(mFloatActionButtonBackTop.getTranslationY(), 0)
                                .alpha(mFloatActionButtonBackTop.getAlpha(), 1)
                                .duration(300)
                                .accelerate()
                                .onStop(() -> mUpAnimator = null);
                        mUpAnimator.start();
                    }
                } else {
                    if (mDownAnimator != null) {
                        return;
                    }
                    if (mUpAnimator != null) {
                        mUpAnimator.cancel();
                        mUpAnimator = null;
                    }

                    // Animates only if the button is not already fully out (98dp down, alpha 0).
                    if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(98)) {
                        mDownAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                .translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(98))
                                .alpha(mFloatActionButtonBackTop.getAlpha(), 0)
                                .duration(300)
                                .decelerate()
                                .onStop(() -> mDownAnimator = null);
                        mDownAnimator.start();
                    }
                }

            }
        });

        mFloatActionButtonBackTop.setOnClickListener(v -> {
            // Posting runs the scroll on a later pass of the view's message queue instead of
            // directly inside the click callback.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            });
        });

        // Passing the RecyclerView as parent with attachToRoot false gives the header correct
        // layout params without adding it yet.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(v -> getList(false));

        // The adapter is chosen once here; the presenter callbacks test the same mUseNormal flag
        // to know which adapter field is set.
        if (mUseNormal) {
            mGoodsListMergeItemAdapter = new GoodsListMergeItemBRVAHAdapter(GoodsListMergeItemBRVAHAdapter.LIST_LAYOUT_MERGE_ID, true);
            mGoodsListMergeItemAdapter.openLoadAnimation(1);
            mRecyclerView.setAdapter(mGoodsListMergeItemAdapter);
        } else {
            mActivitySaleNativeAdapter = new ActivitySaleNativeAdapter(getContext());
            mRecyclerView.setAdapter(mActivitySaleNativeAdapter);
        }

        initClick();
        // Starts the first load at page 1 as soon as the views are ready.
        getList(false);
    }

    private void initClick() {
        mTitleBack.setOnClickListener(v -> getActivity().finish());
    }

    private void getList(boolean addPage) {
        // Load-more moves to the next page, and any other call resets to 1; for example, from
        // mPage 2, getList(true) asks for 3 and getList(false) asks for 1.
        mPage += 1;
        if (!addPage) {
            mPage = 1;
        }
        // All other request arguments are fixed; only the page number changes between calls.
        mGetGroupListPresenter.getGroupList(0, 0, 1, "lastUpdateTime", 0, "", "", "", "", mPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any back-to-top animation that is still running so it does not outlive the view.
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
        // Detaches the presenter when the view is destroyed; also clears the merge adapter's
        // countdowns when that adapter is in use.
        mGetGroupListPresenter.detachPresenter();
        if (mGoodsListMergeItemAdapter != null) {
            mGoodsListMergeItemAdapter.clearCountdown();
        }
    }


    /**
     * Binds the title bar, list, refresh layout and back-to-top button from the inflated layout by
     * id.
     */
    private void initViews(View rootView) {
        mTitleBack = (RelativeLayout) rootView.findViewById(R.id.title_back);
        mTitleCenter = (TextView) rootView.findViewById(R.id.title_center);
        mImgTitleRight = (android.widget.ImageView) rootView.findViewById(R.id.img_title_right);
        mTitleRight = (RelativeLayout) rootView.findViewById(R.id.title_right);
        mRecyclerView = (SwipeRecyclerView) rootView.findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        mFloatActionButtonBackTop = (ImageView) rootView.findViewById(R.id.float_action_button_back_top);
    }
}
