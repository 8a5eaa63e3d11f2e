/*
 * Shows a searchable list of merchants with sorting, type filtering, paging and pull-to-refresh.
 * Every query goes through getGoodsList, which sends the current keyword, type filter, sort field,
 * sort order, sale type, subtype ids and page to SearchHomePresenter, whose view callbacks then
 * replace or extend the adapter data. Fields such as mPage, isLoadMore, mSort, mStrOrder and
 * strFilter hold the query state shared by the click, scroll, refresh and lifecycle handlers.
 * initViews must run before initView because initView and initClick wire listeners onto the views
 * it looks up. A back-to-top button slides in or out depending on how far the list has scrolled.
 */
package com.alrezo.tornado.ui.main.home.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.alrezo.tornado.adapter.SearchShopAdapter;
import com.alrezo.tornado.contract.SearchHomeView;
import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.presenter.SearchHomePresenter;
import com.alrezo.tornado.ui.base.AbstractSearchFragment;
import com.alrezo.tornado.ui.base.HomeSearchCallbacks;
import com.alrezo.tornado.utils.AnimationUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 搜索商家列表页面
 */
public class SearchShopFragment extends AbstractSearchFragment {

    private static final String TAG = SearchShopFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the search keyword; onCreate reads it back.
     */
    private static final String ARGS_KEY_WORD = "args_key_word";

    TextView mDefaultSort;
    RelativeLayout mDefaultSortLayout;
    TextView mStarLevelSort;
    RelativeLayout mStarLevelSortLayout;
    TextView mJiFenSort;
    android.widget.ImageView mIviewJiFenArrow;
    android.widget.ImageView mIviewStarLevelrrow;
    RelativeLayout mJiFenSortLayout;
    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    ImageView mFloatActionButtonBackTop;
    RelativeLayout mRelativeLayoutSearchCommodity;

    private boolean isSalesPriority;
    /**
     * Shared by both sort columns, so it flips on every sort click regardless of which column was
     * clicked.
     */
    private String mStrOrder = "desc";//升序： asc    降序： desc
    private String mSort="mLevel";//排序字段 jiFen：积分排序  mLevel：星级排序
    /**
     * Page sent with each query; getGoodsList resets it to 1 for a fresh query and increments it
     * for load-more.
     */
    private int mPage = 1;
    private int mSaleType;
    private String mSubTypeIds;
    private String mSearchKeyWord;

    private SearchHomePresenter mSearchHomePresenter;
    private LinearLayoutManager mVerticalLayoutManager;

    private SearchShopAdapter mSearchShopAdapter;

    /**
     * Backing list handed to the adapter: a fresh query replaces it and load-more appends to it.
     */
    private List<SearchDataBean.MerchantData> mMerchantData;//商家列表数据
    private ViewAnimator mUpAnimator;
    /**
     * Each animator clears itself in onStop, so a non-null value means that slide is still running
     * and should not be started again.
     */
    private ViewAnimator mDownAnimator;//回到顶部悬浮按钮动画效果
    private HomeSearchCallbacks mCallbacks;
    private boolean isListLayout = true;
    private ChoiceMenuWordPopup pup;
    private ChoiceMenuWordPopup mSortPopupMenu;

    /**
     * Tells the presenter callbacks whether the response belongs to a load-more request (append)
     * or a fresh query (replace).
     */
    private boolean isLoadMore;
    private View mHeaderView;//RecyclerView空状态展示的view
    private android.widget.ImageView mHeaderViewImageView;
    private String strFilter;//商家类型

    private MyLoadingDialog mLoadingDialog;
    private AnimationUtil animationUtil;//旋转箭头动画

    public static SearchShopFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString(ARGS_KEY_WORD, keyword);
        SearchShopFragment fragment = new SearchShopFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Values sent as the type filter, indexed by the same position as the popup labels in
     * shopStrNameList.
     */
    private String[] shopStrFilterArray = {""};//提交的数据字段名
    private List<String> shopStrNameList = new ArrayList<>();//条目展示的数据
    /**
     * Builds the filter values from the shop types held by ShopTypeModel.sShopTypeModel, inserting
     * an empty entry at index 0 so the list lines up with the popup's first label. If no types are
     * available yet, the array keeps its single empty entry. strFilter starts at index 0 either
     * way.
     */
    public SearchShopFragment() {
        //商家类型
        List<ShopTypeModel> data = ShopTypeModel.sShopTypeModel.getValue();
        if (data != null) {
            List<String> strings = data.stream().map(ShopTypeModel::getShopType).collect(Collectors.toList());
            strings.add(0,"");
            shopStrFilterArray = strings.toArray(new String[0]);
        }
        strFilter = shopStrFilterArray[0];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSearchKeyWord = getArguments().getString(ARGS_KEY_WORD);
        }
        // The presenter is created here, before the view exists, but its callbacks use
        // mLoadingDialog, the RecyclerView and the refresh layout, all of which initView creates.
        mSearchHomePresenter = new SearchHomePresenter(new SearchHomeView() {
            @Override
            public void onSuccess(SearchDataBean model) {
                mLoadingDialog.closeDialog();
                // A fresh query replaces the list with the new page; a load-more keeps the old
                // list so the new page can be appended below.
                if(!isLoadMore){
                    mMerchantData = model.getContent().getMerchantData();
                }
                if (model.getContent().getMerchantData() != null) {
                    int dataSize = model.getContent().getMerchantData().size();
                    // A non-empty page reports that more may follow, shows the data and removes
                    // the empty-state header if one was added earlier.
                    if (dataSize > 0) {
                        mRecyclerView.loadMoreFinish(false, true);
                        if (isLoadMore) {
                            mMerchantData.addAll(model.getContent().getMerchantData());
                        }
                        mSearchShopAdapter.setData(mMerchantData);
                        if (mRecyclerView.getHeaderCount() > 0) {
                            mRecyclerView.removeHeaderView(mHeaderView);
                        }
                    } else {//没有数据展示空白页
                        mRecyclerView.loadMoreFinish(false, false);
                        // An empty load-more page only ends paging and returns without calling
                        // finishRefresh, so the current list stays as it is.
                        if (isLoadMore) {
                            isLoadMore = false;//没有更多数据
                            return;
                        } else {
                            // An empty first page still hands the (empty) list to the adapter and
                            // adds the empty-state header only once, checked by the header count.
                            mSearchShopAdapter.setData(mMerchantData);
                            mHeaderViewImageView.setImageResource(R.drawable.empty);
                            if (mRecyclerView.getHeaderCount() <= 0) {//没有headerView则添加空状态headerView
                                mRecyclerView.addHeaderView(mHeaderView);
                            }
                        }
                    }
                    //结束下拉刷新
                    mRefreshLayout.finishRefresh(true);
                }
            }

            @Override
            public void onFailure(String failureCode) {
                LLog.d(TAG, failureCode);
                mLoadingDialog.closeDialog();
                ToastUtil.showToastError(failureCode);
                if (isLoadMore) {
                    // Rolls the page back so a retry requests the same page again; for example, a
                    // failed request for page 3 leaves mPage at 2, and the next load-more asks for
                    // 3 again.
                    mPage--;
                    mRecyclerView.loadMoreError(0, failureCode);
                }
                mRefreshLayout.finishRefresh(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_shop, container, false);
        initViews(view);
        initView();
        if(animationUtil == null){
            animationUtil = new AnimationUtil();
        }
        return view;
    }


    /**
     * Sets up the list, paging, back-to-top button, empty-state header, pull-to-refresh and
     * sort/filter clicks; it relies on initViews having filled the view fields first.
     */
    private void initView() {
        mLoadingDialog = new MyLoadingDialog(getActivity(), true);
        mVerticalLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mVerticalLayoutManager);
        mSearchShopAdapter = new SearchShopAdapter(getContext());
        mRecyclerView.setAdapter(mSearchShopAdapter);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes isMore=true, which increments mPage instead of resetting it and
                // does not show the loading dialog.
                getGoodsList(true, false);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Compares the scroll distance with the screen height: past one screen the button
                // slides up to translation 0 and fades in; otherwise it slides 98dp down and fades
                // out.
                int height = mRecyclerView.computeVerticalScrollOffset();
                int value = ScreenUtils.getHeight(getContext());
                if (height > value) {
                    if (mUpAnimator == null) {
                        // The opposite animation is cancelled first so the two slides never fight
                        // over translation and alpha.
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }
                        // The slide-up only starts when the button is still below its resting
                        // position, so repeated scroll events while it is shown do nothing.
                        if (mFloatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), 0f)
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 1f)
                                    .duration(300)
                                    .accelerate()
                                    .onStop(() -> mUpAnimator = null);
                            mUpAnimator.start();
                        }
                    }
                } else {
                    if (mDownAnimator == null) {
                        if (mUpAnimator != null) {
                            mUpAnimator.cancel();
                            mUpAnimator = null;
                        }
                        if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(98)) {
                            mDownAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(98))
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 0f)
                                    .duration(300)
                                    .decelerate()
                                    .onStop(() -> mDownAnimator = null);
                            mDownAnimator.start();
                        }
                    }
                }
            }
        });
        //悬浮按钮监听，回到顶部
        mFloatActionButtonBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scroll is posted to the RecyclerView's message queue rather than run
                // directly inside the click handler.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                });
            }
        });
        //RecyclerView空状态headerView
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty-state image reruns the first-page query with the loading
                // dialog shown.
                getGoodsList(false, false);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 without the loading dialog, because the refresh
                // layout shows its own indicator.
                getGoodsList(false,true);
            }
        });
        // Four popup labels whose positions select the matching entry in shopStrFilterArray when
        // chosen.
        shopStrNameList.clear();
        shopStrNameList.add("全部");
        shopStrNameList.add("自营卖家");
        shopStrNameList.add("要约卖家");
        shopStrNameList.add("普通卖家");
        initClick();
    }


    /**
     * 获取商家列表数据
     *
     * @param isMore
     */
    private void getGoodsList(boolean isMore, boolean autoRefresh) {
        // For a fresh query the increment is immediately overwritten by the reset to 1; for
        // load-more it moves to the next page, e.g. from 2 to 3.
        isLoadMore = isMore;
        mPage++;
        if (!isMore) {
            mPage = 1;
            mRecyclerView.scrollToPosition(0);//回到顶部
            // autoRefresh marks callers that already show their own progress, so the modal dialog
            // is skipped for them.
            if(!autoRefresh){
                //显示加载框
                mLoadingDialog.showDialog();
            }
        }
        mSearchHomePresenter.searchHome(2, strFilter, mSort, mStrOrder, mSaleType, mSearchKeyWord, mSubTypeIds, 0, mPage);
    }

    private void initClick() {
        // Because mStrOrder is shared, the order keeps alternating across both columns: starting
        // from desc, clicking this column sets asc, and then clicking the star-level column sets
        // desc.
        mJiFenSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换升序/降序并旋转箭头
                if (mStrOrder.equals("desc")) {
                    mStrOrder = "asc";
                    // The arrow turns from 0 to 180 degrees when switching to ascending and back
                    // to 0 when switching to descending.
                    animationUtil.RotationPoint(mIviewJiFenArrow, 500, 0, 180);
                } else {
                    mStrOrder = "desc";
                    animationUtil.RotationPoint(mIviewJiFenArrow, 500, 180, 0);
                }

                // The selected column is shown in green and the other in grey before the list
                // reloads from page 1.
                mStarLevelSort.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mJiFenSort.setTextColor(getResources().getColor(R.color.btn_green));
                mSort="jiFen";
                getGoodsList(false,false);
            }
        });
        mStarLevelSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换升序/降序并旋转箭头
                if (mStrOrder.equals("desc")) {
                    mStrOrder = "asc";
                    animationUtil.RotationPoint(mIviewStarLevelrrow, 500, 0, 180);
                } else {
                    mStrOrder = "desc";
                    animationUtil.RotationPoint(mIviewStarLevelrrow, 500, 180, 0);
                }
                mStarLevelSort.setTextColor(getResources().getColor(R.color.btn_green));
                mJiFenSort.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mSort="mLevel";
                getGoodsList(false,false);
            }
        });

        mDefaultSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click, matched to the layout's width; the listener
                // dismisses it through the pup field.
                pup = new ChoiceMenuWordPopup(getContext(), new adapterOnItemClick(), shopStrNameList, mDefaultSortLayout.getWidth());
                pup.showAsDropDown(mDefaultSortLayout, 0, 0);
            }
        });
    }

    /**
     * Maps the chosen popup position to both the visible label and the filter value, then reloads
     * page 1 with the dialog shown.
     */
    class adapterOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mDefaultSort.setText(shopStrNameList.get(position));
            strFilter = shopStrFilterArray[position];
            getGoodsList(false,false);
            pup.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first one, reloads page 1 with the current criteria.
        getGoodsList(false,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any running slide so its listener no longer works on the destroyed view, and
        // detaches the presenter after that.
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
        mSearchHomePresenter.detachPresenter();
    }

    @Override
    public void setSaleType(int saleType, String brandSubTypeIds,String keyword) {
        mSaleType = saleType;
        mSubTypeIds = brandSubTypeIds;
        mSearchKeyWord = keyword;
        //根据条件重新请求商家数据
        getGoodsList(false,false);
    }

    @Override
    public void loadData() {
        //重新发起获取数据的请求
        getGoodsList(false,true);
    }

    public void setCallbacks(HomeSearchCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Looks up every view field from the inflated layout; onCreateView calls this before initView,
     * which uses these fields.
     */
    private void initViews(View view) {
        mDefaultSort = (TextView) view.findViewById(R.id.default_sort);
        mDefaultSortLayout = (RelativeLayout) view.findViewById(R.id.default_sort_layout);
        mStarLevelSort = (TextView) view.findViewById(R.id.star_level_sort);
        mIviewStarLevelrrow = (android.widget.ImageView) view.findViewById(R.id.iview_star_level_arrow);
        mStarLevelSortLayout = (RelativeLayout) view.findViewById(R.id.star_level_sort_layout);
        mJiFenSort = (TextView) view.findViewById(R.id.ji_fen_sort);
        mIviewJiFenArrow = (android.widget.ImageView) view.findViewById(R.id.iview_ji_fen_arrow);
        mJiFenSortLayout = (RelativeLayout) view.findViewById(R.id.ji_fen_sort_layout);
        mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        mFloatActionButtonBackTop = (ImageView) view.findViewById(R.id.float_action_button_back_top);
        mRelativeLayoutSearchCommodity = (RelativeLayout) view.findViewById(R.id.relative_layout_search_commodity);
    }
}
