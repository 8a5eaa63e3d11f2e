/*
 * Shows goods search results for a keyword as a paged list with pull-to-refresh, load-more,
 * sorting and a back-to-top button. Load-more, pull-to-refresh, sort choices, the sales-priority
 * button, the empty-result header and the host's filter changes all end in getGoodsList.
 * getGoodsList sets the shared isLoadMore flag and mPage before calling the presenter. The
 * presenter callbacks created in onCreate read that flag to either replace or extend
 * mGoodsDataList, then push it to the adapter. onCreate must run before onCreateView, because the
 * view setup issues the first request through the presenter.
 */
package com.alrezo.tornado.ui.main.home.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.SearchCommodityMergeAdapter;
import com.alrezo.tornado.contract.SearchHomeView;
import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.presenter.SearchHomePresenter;
import com.alrezo.tornado.ui.base.AbstractSearchFragment;
import com.alrezo.tornado.ui.base.HomeSearchCallbacks;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：(搜索商品Fragment)
 */
public class SearchCommodityFragment extends AbstractSearchFragment {

    private static final String TAG = SearchCommodityFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the search keyword; onCreate reads it back into
     * mSearchKeyWord.
     */
    private static final String ARGS_KEY_WORD = "args_key_word";

    TextView mTextViewSort;               //排序
    android.widget.ImageView mImageViewSortTip;       //排序尖头
    LinearLayout mLinearLayoutSort;       //排序容器
    TextView mTextViewSalesPriority;      //销量优先
    TextView mTextViewFilter;             //筛选
    android.widget.ImageView mImageViewFilter;        //筛选图标
    RelativeLayout mRelativeLayoutFilter;  //筛选容器
    LinearLayout mLinearLayout;           //排序筛选
    SwipeRecyclerView mRecyclerView;     //Swipe
    SmartRefreshLayout mRefreshLayout;
    ImageView mFloatActionButtonBackTop;       // 回到顶部
    RelativeLayout mRelativeLayoutSearchCommodity;   //搜索结果

    private ViewAnimator mUpAnimator;                  //上移动画
    private ViewAnimator mDownAnimator;                //下移动画
    private LinearLayoutManager mVerticalLayoutManager;         //纵向方向管理
    private SearchHomePresenter mSearchHomePresenter;
    private boolean isListLayout = true;
    /**
     * Sale type sent with every request; stays 0 until setSaleType replaces it.
     */
    private int mSaleType;
    /**
     * True while the sales-volume sort is active; it blocks repeated taps on that button and is
     * cleared when a sort is picked from the popup.
     */
    private boolean isSalesPriority;
    /**
     * Sort direction sent to the presenter, either "desc" or "asc".
     */
    private String mStrOrder = "desc";
    /**
     * Sort field sent to the presenter: null before any choice, "" for the comprehensive sort,
     * "minPrice" or "salesVolume" otherwise.
     */
    private String mSort;
    /**
     * 1-based page number: raised by one for load-more, reset to 1 for any other request, and
     * lowered again when a load-more fails.
     */
    private int mPage = 1;
    /**
     * Set at the start of each request and read by the presenter callbacks, so only the most
     * recent request decides between append and replace.
     */
    private boolean isLoadMore;

    /**
     * Popup labels; their indexes 0 to 2 must match the cases of the switch in the popup item
     * handler.
     */
    private List<String> mSortBeans = new ArrayList<>();
    private ChoiceMenuWordPopup mSortPopupMenu;
    private MyLoadingDialog mLoadingDialog;
    private String mSearchKeyWord;
    private String mSubTypeIds;
    private SearchCommodityMergeAdapter mCommodityMergeAdapter;
    private View mHeaderView;
    private android.widget.ImageView mHeaderViewImageView;
    /**
     * The list handed to the adapter: replaced by the response list on a fresh load and extended
     * in place on load-more.
     */
    private List<SearchDataBean.GoodsData> mGoodsDataList;


    /**
     * Puts the keyword into the fragment arguments, so onCreate reads it back rather than it being
     * passed to a constructor.
     */
    public static SearchCommodityFragment newInstance(String searchKeyWord) {
        Bundle args = new Bundle();
        args.putString(ARGS_KEY_WORD, searchKeyWord);
        SearchCommodityFragment fragment = new SearchCommodityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mSearchKeyWord = getArguments().getString(ARGS_KEY_WORD);
        }

        // 搜索mSearchHomePresenter
        mSearchHomePresenter = new SearchHomePresenter(new SearchHomeView() {
            // Closes the loading dialog, then updates the list according to whether the page has
            // goods and whether it came from load-more.
            @Override
            public void onSuccess(SearchDataBean model) {
                mLoadingDialog.closeDialog();
                // A fresh load drops the old results, so a new sort or filter never mixes with
                // earlier pages.
                if (!isLoadMore) {
                    mGoodsDataList = model.getContent().getGoodsData();
                }

                // When the response carries no goods list at all, neither the list, the header nor
                // the refresh indicator is updated.
                if (model.getContent().getGoodsData() != null) {
                    if (model.getContent().getGoodsData().size() > 0) {
                        // Reports that the page was not empty and that more may follow, so
                        // scrolling to the end can trigger another load-more.
                        mRecyclerView.loadMoreFinish(false, true);
                        if (isLoadMore) {
                            mGoodsDataList.addAll(model.getContent().getGoodsData());
                        }
                        mCommodityMergeAdapter.setData(mGoodsDataList);
                        // Once results exist, the empty-state header is removed if it was showing.
                        if (mRecyclerView.getHeaderCount() > 0) {
                            mRecyclerView.removeHeaderView(mHeaderView);
                        }
                    } else {
                        // An empty page tells the list that no further pages follow, which stops
                        // load-more.
                        mRecyclerView.loadMoreFinish(false, false);
                        // An empty load-more page leaves the shown list untouched; the method
                        // returns before reaching finishRefresh, since no pull-to-refresh was
                        // running.
                        if (isLoadMore) {
                            isLoadMore = false;
                            return;
                        }
                        // A fresh empty result hands the empty list to the adapter and shows the
                        // empty image as a header; tapping that header reloads.
                        mCommodityMergeAdapter.setData(mGoodsDataList);
                        mHeaderViewImageView.setImageResource(R.drawable.empty);
                        if (mRecyclerView.getHeaderCount() <= 0) {
                            mRecyclerView.addHeaderView(mHeaderView);
                        }
                    }
                    // Ends the pull-to-refresh indicator as successful after either branch above.
                    mRefreshLayout.finishRefresh(true);
                }
            }

            // A failed load-more rolls the page back. For example, if page 3 fails, mPage returns
            // to 2, so the next load-more asks for page 3 again. Any running refresh is ended as
            // failed.
            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                mLoadingDialog.closeDialog();
                ToastUtil.showToastError(msg);
                if (isLoadMore) {
                    mPage--;
                    mRecyclerView.loadMoreError(0, msg);
                }
                mRefreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * initViews must run before initView, because initView wires listeners onto the fields that
     * initViews binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_commodity, container, false);

        initViews(view);
        initView();

        return view;
    }

    /**
     * Builds the dialog, list, adapter, header and all listeners, then issues the first request
     * (page 1, with the loading dialog).
     */
    private void initView() {
        // 加载弹框
        mLoadingDialog = new MyLoadingDialog(getActivity(), true);

        // 纵向方向管理
        mVerticalLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mVerticalLayoutManager);
        // 商品列表
        mCommodityMergeAdapter = new SearchCommodityMergeAdapter(getContext());
        // 列表
        mRecyclerView.setAdapter(mCommodityMergeAdapter);
        // 启动加载更多
        mRecyclerView.useDefaultLoadMore();
        // 设置加载更多监听
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            // Load-more requests the next page; its result is appended in onSuccess.
            @Override
            public void onLoadMore() {
                getGoodsList(true, false);
            }
        });


        // 监听列表
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button appears once the scroll offset exceeds one screen height.
                // For example, with a 1920 px screen, an offset of 2000 shows it and 1500 hides
                // it.
                int offset = mRecyclerView.computeVerticalScrollOffset();
                int score = ScreenUtils.getHeight(getContext());
                if (offset > score) {
                    // Only one of the two animators runs at a time: starting the show animation
                    // cancels a hide in progress. Each onStop clears its field so the next scroll
                    // event can start a new animation.
                    if (null == mUpAnimator) {
                        if (null != mDownAnimator) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }
                        // Skips the animation when the button is already in place at translation
                        // 0.
                        if (mFloatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), 0)
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 1)
                                    .duration(300).accelerate().onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
                                            mUpAnimator = null;
                                        }
                                    });
                            mUpAnimator.start();
                        }
                    }
                } else {
                    if (null == mDownAnimator) {
                        if (null != mUpAnimator) {
                            mUpAnimator.cancel();
                            mUpAnimator = null;
                        }
                        // Hides the button by sliding it 98dp down while fading it out; no
                        // animation starts if it is already at or below that offset.
                        if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(98)) {
                            mDownAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(98))
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 0)
                                    .duration(300).decelerate().onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
                                            mDownAnimator = null;
                                        }
                                    });
                            mDownAnimator.start();
                        }
                    }
                }
            }
        });

        mFloatActionButtonBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scroll is posted to the list's message queue, so it runs after the click
                // handling instead of inside it.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                });
            }
        });

        // 头
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header,
                (ViewGroup) mRecyclerView, false);
        // The header is inflated against the list for its layout parameters but is not attached;
        // onSuccess adds or removes it.
        mHeaderViewImageView = ((android.widget.ImageView) mHeaderView.findViewById(R.id.image_view_header));
        // Tapping the empty-state image retries the search from page 1, with the loading dialog.
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodsList(false, false);
            }
        });

        // Pull-to-refresh reloads page 1 without the loading dialog, since the refresh indicator
        // already shows progress.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getGoodsList(false, true);
            }
        });

        // 加入排序
        mSortBeans.add("综合排序");
        mSortBeans.add("价格由高到低");
        mSortBeans.add("价格由低到高");

        // 排序
        mLinearLayoutSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created on the first tap only and reused afterwards; it is as wide
                // as the screen.
                if (null == mSortPopupMenu) {
                    mSortPopupMenu = new ChoiceMenuWordPopup(getContext(), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (null != mSortPopupMenu) {
                                mSortPopupMenu.dismiss();
                            }
                            // Picking a sort highlights the sort control and turns off sales
                            // priority, so the sales button can be tapped again.
                            mTextViewSort.setText(mSortBeans.get(position));
                            mTextViewSort.setTextColor(getResources().getColor(R.color.themecolor));
                            mImageViewSortTip.setImageResource(R.drawable.dao_san_jiao_color);
                            isSalesPriority = false;
                            mTextViewSalesPriority.setTextColor(getResources().getColor(R.color.word_color_greyes));
                            // Maps the chosen index to the request parameters: 0 gives "desc" with
                            // an empty sort field, 1 gives "minPrice" descending, and 2 gives
                            // "minPrice" ascending.
                            switch (position) {
                                case 0:
                                    mStrOrder = "desc";
                                    mSort = "";
                                    break;
                                case 1:
                                    mStrOrder = "desc";
                                    mSort = "minPrice";
                                    break;
                                case 2:
                                    mStrOrder = "asc";
                                    mSort = "minPrice";
                                    break;
                            }
                            getGoodsList(false, false);
                        }
                    }, mSortBeans, ScreenUtils.getWidth(getContext()));
                }

                mSortPopupMenu.showAsDropDown(mLinearLayoutSort, 0, 0);
            }
        });

        // 销量优先
        mTextViewSalesPriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap while sales priority is already active sends no new request.
                if (isSalesPriority) {
                    return;
                }
                mPage = 1;
                mTextViewSort.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mImageViewSortTip.setImageResource(R.drawable.dao_san_jiao);
                mTextViewSalesPriority.setTextColor(getResources().getColor(R.color.themecolor));
                mStrOrder = "desc";
                mSort = "salesVolume";
                getGoodsList(false, false);
                isSalesPriority = true;
            }
        });

        initClick();

        getGoodsList(false, false);
    }

    /**
     * 获取商品列表
     *
     * @param isLoadMore  是否是加载更多
     * @param isAutoFresh 是否自动
     */
    private void getGoodsList(boolean isLoadMore, boolean isAutoFresh) {
        // Stored in the field rather than only passed along, because the presenter callbacks read
        // it when the response arrives.
        this.isLoadMore = isLoadMore;

        // 页数重置
        if (isLoadMore) {
            mPage++;
        } else {
            mPage = 1;
            // Non-load-more requests start again from page 1 and scroll the list to the top; only
            // requests that are not automatic refreshes show the dialog.
            mRecyclerView.scrollToPosition(0);
            if (!isAutoFresh) {
                mLoadingDialog.showDialog();
            }
        }

        // Sends the current sort field, direction, sale type, keyword, subtype ids and page; the
        // other arguments are fixed.
        mSearchHomePresenter.searchHome(1, "", mSort, mStrOrder, mSaleType, mSearchKeyWord, mSubTypeIds, 0, mPage);
    }

    /**
     * Forwards taps on the filter area to the host through mCallbacks; the tap does nothing until
     * setCallbacks has been called.
     */
    private void initClick() {
        mRelativeLayoutFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onClickFilter();
                }
            }
        });
    }

    /**
     * Switches the filter label and icon between the theme-colored and grey states; the host calls
     * it to reflect whether a filter is set.
     */
    public void selectFilterView(boolean isSelect) {
        if (isSelect) {
            mTextViewFilter.setTextColor(getResources().getColor(R.color.themecolor));
            mImageViewFilter.setImageResource(R.drawable.filter_color);
        } else {
            mTextViewFilter.setTextColor(getResources().getColor(R.color.word_color_greyes));
            mImageViewFilter.setImageResource(R.drawable.filter);
        }
    }

    /**
     * Replaces the sale type, subtype ids and keyword all at once, then reloads from page 1 with
     * the loading dialog.
     */
    @Override
    public void setSaleType(int saleType, String subTypeIds, String searchKeyWord) {
        mSaleType = saleType;
        mSubTypeIds = subTypeIds;
        mSearchKeyWord = searchKeyWord;
        getGoodsList(false, false);
    }

    /**
     * Reloads page 1 without the loading dialog.
     */
    @Override
    public void loadData() {
        getGoodsList(false, true);
    }

    /**
     * Cancels any back-to-top animation and clears both fields, then detaches the presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mUpAnimator) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (null != mDownAnimator) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
        mSearchHomePresenter.detachPresenter();
    }

    /**
     * Host listener for filter taps; null until setCallbacks is called.
     */
    private Callbacks mCallbacks;

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    // 绑定布局控件
    private void initViews(View view) {
        // The casts assume the layout declares these widget types; a mismatch would throw
        // ClassCastException here.
        mTextViewSort = (TextView) view.findViewById(R.id.text_view_sort);
        mImageViewSortTip = (android.widget.ImageView) view.findViewById(R.id.image_view_sort_tip);
        mLinearLayoutSort = (LinearLayout) view.findViewById(R.id.linear_layout_sort);
        mTextViewSalesPriority = (TextView) view.findViewById(R.id.text_view_sales_priority);
        mTextViewFilter = (TextView) view.findViewById(R.id.text_view_filter);
        mImageViewFilter = (android.widget.ImageView) view.findViewById(R.id.image_view_filter);
        mRelativeLayoutFilter = (RelativeLayout) view.findViewById(R.id.relative_layout_filter);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.linear_layout);
        mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        mFloatActionButtonBackTop = (ImageView) view.findViewById(R.id.float_action_button_back_top);
        mRelativeLayoutSearchCommodity = (RelativeLayout) view.findViewById(R.id.relative_layout_search_commodity);
    }

    /**
     * Extends the shared search callbacks with a filter-tap event that initClick raises.
     */
    public interface Callbacks extends HomeSearchCallbacks {
        void onClickFilter();       // 筛选
    }
}
