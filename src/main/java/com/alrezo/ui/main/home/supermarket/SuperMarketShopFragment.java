/*
 * Shows a paged list of merchants for a search, with pull-to-refresh, load-more, two sort toggles
 * and a seller-type popup. Every trigger (first lazy load, setSaleType, loadData, sort clicks,
 * popup choice, pull-to-refresh, tapping the empty header, scrolling to the end) goes through
 * getGoodsList. getGoodsList sets mPage and isLoadMore and asks SearchHomePresenter for one page.
 * The presenter's view callbacks then either replace or extend mMerchantData and push it to the
 * adapter, or undo the page step on failure. onCreate builds the presenter before any view exists,
 * onCreateView binds views before initView wires them, and onDestroyView detaches the presenter
 * and then unbinds.
 */
package com.alrezo.ui.main.home.supermarket;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.adapter.SearchShopMergeAdapter;
import com.alrezo.contract.SearchHomeView;
import com.alrezo.model.bean.SearchDataBean;
import com.alrezo.presenter.SearchHomePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.AbstractSearchFragment;
import com.alrezo.ui.base.HomeSearchCallbacks;
import com.alrezo.utils.AnimationUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.ChoiceMenuWordPopup;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题--超市--店铺
 */

public class SuperMarketShopFragment extends AbstractSearchFragment{


    @BindView(R.id.default_sort)
    TextView mDefaultSort;
    @BindView(R.id.default_sort_layout)
    RelativeLayout mDefaultSortLayout;
    @BindView(R.id.star_level_sort)
    TextView mStarLevelSort;
    @BindView(R.id.iview_star_level_arrow)
    ImageView mIviewStarLevelrrow;
    @BindView(R.id.star_level_sort_layout)
    RelativeLayout mStarLevelSortLayout;
    @BindView(R.id.ji_fen_sort)
    TextView mJiFenSort;
    @BindView(R.id.iview_ji_fen_arrow)
    ImageView mIviewJiFenArrow;
    @BindView(R.id.ji_fen_sort_layout)
    RelativeLayout mJiFenSortLayout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.relative_layout_search_commodity)
    RelativeLayout mRelativeLayoutSearchCommodity;

    private static final String TAG = SuperMarketShopFragment.class.getSimpleName();
    private static final String ARGS_KEY_WORD = "args_key_word";

    private Unbinder unbinder;
    private SearchHomePresenter mSearchHomePresenter;
    private MyLoadingDialog mLoadingDialog;
    private LinearLayoutManager mVerticalLayoutManager;
    private SearchShopMergeAdapter mSearchShopAdapter;
    private List<SearchDataBean.MerchantData> mMerchantData;
    private HomeSearchCallbacks mCallbacks;
    private String mSearchKeyWord, mSubTypeIds;
    private int mSaleType;
    private View mHeaderView;
    private ImageView mHeaderViewImageView;
    /**
     * Sort order sent with each request, "desc" or "asc"; one value is shared by both sort
     * buttons, and each click flips it.
     */
    private String mStrOrder = "desc";
    /**
     * Sort field sent with each request: "mLevel" after a star-level click, "jiFen" after the
     * other sort button.
     */
    private String mSort = "mLevel";
    private boolean isSalesPriority;
    /**
     * One-based page number; set to 1 for a fresh load, raised by one for load-more, lowered again
     * when a load-more fails.
     */
    private int mPage = 1;
    /**
     * Remembers whether the pending request should append, because the presenter callbacks read it
     * later, not the argument.
     */
    private boolean isLoadMore;
    private boolean isListLayout = true; //列表或者格子

    private AnimationUtil animationUtil;
    private ChoiceMenuWordPopup pup;
    private ChoiceMenuWordPopup mSortPopupMenu;

    private List<String> shopName = new ArrayList<>();
    /**
     * Indexed in step with shopName, so the popup position picks the label and the filter string
     * at the same index.
     */
    private String []shopStrFilterArray = {"","ziYing","yaoYue","puTong"};   //用以判定是否是自营的字符串判定条件 自营传ziYing 要约传yaoYue
    private String strFilter = shopStrFilterArray[0];

    /**
     * The arguments bundle stays empty; search terms arrive later through setSaleType.
     */
    public static SuperMarketShopFragment newInstance() {
        Bundle args = new Bundle();
        SuperMarketShopFragment fragment = new SuperMarketShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置presenter
        mSearchHomePresenter = new SearchHomePresenter(new SearchHomeView() {
            // A null merchant list is treated as empty. On a fresh load the new page replaces the
            // old list, so even an empty result clears earlier rows.
            @Override
            public void onSuccess(SearchDataBean model) {

                mLoadingDialog.closeDialog();
                List<SearchDataBean.MerchantData> merchantData = model.getContent().getMerchantData();
                if (merchantData == null) {
                    merchantData = new ArrayList<>();
                }
                if (!isLoadMore) {
                    mMerchantData = merchantData;
                }
                if (merchantData.size() > 0) {

                    // Tells the list that loading finished and more pages may follow.
                    mRecyclerView.loadMoreFinish(false, true);
                    if (isLoadMore) {
                        // Only load-more reaches here with old data kept: after pages of 10 and 10
                        // the list holds 20 merchants.
                        mMerchantData.addAll(merchantData);
                    }
                    mSearchShopAdapter.setData(mMerchantData);

                    // Rows are present, so the empty-result header is taken off if it was showing.
                    if (mRecyclerView.getHeaderItemCount() > 0){
                        mRecyclerView.removeHeaderView(mHeaderView);
                    }
                } else {
                    // An empty page means no further pages.
                    mRecyclerView.loadMoreFinish(false, false);
                    // An empty load-more page leaves the list as it is and returns before
                    // finishRefresh.
                    if (isLoadMore) {
                        isLoadMore = false;
                        return;
                    }
                    // A fresh load came back empty: the adapter gets the empty list and the header
                    // with the empty image is added, at most once.
                    mSearchShopAdapter.setData(mMerchantData);
                    mHeaderViewImageView.setImageResource(R.drawable.empty);
                    if(mRecyclerView.getHeaderItemCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                }
                mRefreshLayout.finishRefresh(true);
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                mLoadingDialog.closeDialog();
                ToastUtil.showToastError(error);
                if (isLoadMore) {
                    mRecyclerView.loadMoreError(0, error);
                    mPage--;
                }
                mRefreshLayout.finishRefresh(false);
            }
        });


    }
    /**
     * ButterKnife.bind must run before initView, because initView uses the bound fields.
     * animationUtil is created only once and is kept when the view is recreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_search_shop, container, false);
        unbinder = ButterKnife.bind(this,view);
        initView();

        if (animationUtil == null) {
            animationUtil = new AnimationUtil();
        }
        return view;
    }

    /**
     * Wires the list, its load-more and empty header, and pull-to-refresh, then fills the
     * seller-type labels and attaches click handlers.
     */
    private void initView(){
        mLoadingDialog = new MyLoadingDialog(getContext(), true);
        mVerticalLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        /**
         * RecyclerView 设置初始化属性
         */
        mRecyclerView.setLayoutManager(mVerticalLayoutManager);
        mSearchShopAdapter = new SearchShopMergeAdapter(getContext());
        mRecyclerView.setAdapter(mSearchShopAdapter);

        /**
         * RecyclerView 开启加载更多
         */
        mRecyclerView.useDefaultLoadMore(); // 使用默认的加载更多的View。
        // Load-more appends the next page without the loading dialog.
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getGoodsList(true, false);
            }
        });

        /**
         * 列表头部视图（空数据提示）
         */
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        /**
         * 刷新数据
         */
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick( View v ) {
                getGoodsList( false, false );
            }
        });
        /**
         * 刷新控件事件
         */
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getGoodsList( false, true );
            }
        });

        /**
         * 初始化数据集合
         */

        shopName.clear();
        shopName.add("全部");
        shopName.add("自营卖家");
        shopName.add("要约卖家");
        shopName.add("普通卖家");

        /**
         * 初始化点击事件
         */

        initClick();
    }

    /**
     * For load-more, mPage rises (2 becomes 3). For a fresh load it is reset to 1, the list
     * scrolls to the top, and the dialog shows unless isAutoLoad is set. The request passes a
     * fixed first argument of 2 with the current sort, order, sale type, keyword, subtype ids and
     * page.
     */
    private void getGoodsList( boolean isLoadMore, boolean isAutoLoad ) {
        this.isLoadMore = isLoadMore;
        mPage++;
        if (!this.isLoadMore) {
            mPage = 1;
            mRecyclerView.scrollToPosition(0);
            if (!isAutoLoad){
                mLoadingDialog.showDialog();
            }
        }
        mSearchHomePresenter.searchHome(2, mSort, mStrOrder, mSaleType, mSearchKeyWord, mSubTypeIds, mPage);
    }

    /**
     * Because both sort buttons flip the shared mStrOrder, switching buttons also flips the order.
     * Clicking star level once sets "asc", and then clicking the other button sets "desc". The
     * clicked button's arrow turns one way for "asc" and back for "desc".
     */
    private void initClick() {
        mJiFenSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is just a check for "desc"; comparing with != false adds nothing.
                if (mStrOrder.equals("desc")!=false){
                    mStrOrder = "asc";
                    animationUtil.RotationPoint(mIviewJiFenArrow, 500, 0, 180);
                } else {
                    mStrOrder = "desc";
                    animationUtil.RotationPoint(mIviewJiFenArrow, 500, 180, 0);
                }
                // The active sort label turns green and the other one grey.
                mStarLevelSort.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mJiFenSort.setTextColor(getResources().getColor(R.color.btn_green));

                mSort = "jiFen";
                getGoodsList(false,false);
            }
        });

        mStarLevelSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStrOrder.equals("desc")!=false){
                    mStrOrder = "asc";
                    animationUtil.RotationPoint(mIviewStarLevelrrow, 500, 0, 180);
                } else {
                    mStrOrder = "desc";
                    animationUtil.RotationPoint(mIviewStarLevelrrow, 500, 180, 0);
                }
                mStarLevelSort.setTextColor(getResources().getColor(R.color.btn_green));
                mJiFenSort.setTextColor(getResources().getColor(R.color.word_color_greyes));

                mSort = "mLevel";
                getGoodsList(false,false);
            }
        });

        mDefaultSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on each click at the width of the sort layout. A choice
                // sets the label and filter for that position, reloads page 1, then closes the
                // popup.
                pup = new ChoiceMenuWordPopup(getContext(), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mDefaultSort.setText(shopName.get(position));
                        strFilter = shopStrFilterArray[position];
                        getGoodsList(false, false);
                        pup.dismiss();
                    }
                },shopName,mDefaultSortLayout.getWidth());
                pup.showAsDropDown(mDefaultSortLayout, 0, 0);
            }
        });

    }

    /**
     * The first lazy load shows the loading dialog.
     */
    @Override
    protected void lazyLoad() {
        getGoodsList(false, false);
    }
    /**
     * The presenter is detached before unbind clears the view fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSearchHomePresenter.detachPresenter();
        unbinder.unbind();
    }


    /**
     * Stores the new search terms and reloads page 1 with the dialog.
     */
    @Override
    public void setSaleType(int saleType, String subTypeIds, String searchKeyWord) {
        this.mSaleType = saleType;
        this.mSubTypeIds = subTypeIds;
        this.mSearchKeyWord = searchKeyWord;
        getGoodsList(false, false);
    }

    /**
     * Reloads page 1 without the dialog.
     */
    @Override
    public void loadData() {
        getGoodsList(false, true);
    }

    public void setCallbacks(HomeSearchCallbacks callbacks) {
        this.mCallbacks = callbacks;
    }

}
