/*
 * Lists merchants returned by a search presenter, with paging, pull-to-refresh, two sort toggles
 * and a shop-type filter popup. Every load goes through getGoodsList, which sets the shared
 * isLoadMore flag and the page number before calling the presenter. The presenter's callbacks then
 * read that flag to either replace or extend mMerchantData and to settle the refresh and load-more
 * indicators. Each query is built from the sort key, order, type filter, sale type, sub-type IDs
 * and keyword held in fields, and the host changes the last three through setSaleType. Page 1 is
 * reloaded on every onResume.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.supermarket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SuperMarketShopFragment extends AbstractSearchFragment {

    private static final String TAG = SuperMarketShopFragment.class.getSimpleName();
    private static final String ARGS_KEY_WORD = "args_key_word";
    TextView mDefaultSort;
    RelativeLayout mDefaultSortLayout;
    TextView mStarLevelSort;
    RelativeLayout mStarLevelSortLayout;
    ImageView mIviewStarLevelrrow;
    TextView mJiFenSort;
    ImageView mIviewJiFenArrow;
    RelativeLayout mJiFenSortLayout;
    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    RelativeLayout mRelativeLayoutSearchCommodity;

    private SearchShopAdapter mSearchShopAdapter;
    private LinearLayoutManager mVerticalLayoutManager;
    private ImageView mHeaderViewImageView;
    private View mHeaderView;

    private ChoiceMenuWordPopup pup;
    private ChoiceMenuWordPopup mSortPopupMenu;

    /**
     * Order sent with each search; both sort buttons share it, so every tap on either one flips
     * it.
     */
    private String mStrOrder = "desc";
    /**
     * Sort key sent with each search, switched between "mLevel" and "jiFen" by the two sort
     * buttons.
     */
    private String mSort = "mLevel";
    /**
     * 1-based page number: getGoodsList resets it to 1 for a fresh load and advances it for
     * load-more.
     */
    private int mPage = 1;
    private boolean isListLayout = true;

    private SearchHomePresenter mSearchHomePresenter;
    /**
     * Set by getGoodsList before each request and read by the callbacks to choose between
     * replacing and appending.
     */
    private boolean isLoadMore;

    private String mSearchKeyWord;

    /**
     * Current merchant list given to the adapter: replaced by a first-page result and extended by
     * load-more pages.
     */
    private List<SearchDataBean.MerchantData> mMerchantData;

    private MyLoadingDialog mLoadingDialog;

    /**
     * Popup labels; their positions are used as indexes into shopStrFilterArray, so the two must
     * keep the same order.
     */
    private List<String> shopName = new ArrayList<>();

    // 商家分类
    private String[] shopStrFilterArray;
    /**
     * Shop type sent as the search filter, where the empty string means no type filter.
     */
    private String strFilter;

    private int mSaleType;
    private String mSubTypeIds;

    private boolean isSalesPriority;

    private HomeSearchCallbacks mCallbacks;

    // 用于动画效果的工具类
    private AnimationUtil animationUtil;

    /**
     * The filter array is the shop types with "" prepended, so index 0 means no type filter and
     * lines up with "全部" in the popup list. If the shared type list has no value yet, the array
     * stays null and the filter starts empty.
     */
    public SuperMarketShopFragment() {
        List<ShopTypeModel> models = ShopTypeModel.sShopTypeModel.getValue();
        if (models != null) {
            List<String> shopTypes = models.stream().map(ShopTypeModel::getShopType).collect(Collectors.toList());
            shopTypes.add(0, "");
            shopStrFilterArray = shopTypes.toArray(new String[0]);
        }
        strFilter = shopStrFilterArray != null ? shopStrFilterArray[0] : "";
    }

    public static SuperMarketShopFragment newInstance() {
        Bundle args = new Bundle();
        SuperMarketShopFragment fragment = new SuperMarketShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSearchHomePresenter = new SearchHomePresenter(new SearchHomeView() {
            @Override
            public void onSuccess(SearchDataBean model) {
                // The loading dialog is closed on every result, even after silent loads that never
                // showed it.
                mLoadingDialog.closeDialog();
                List<SearchDataBean.MerchantData> merchantData = model.getContent().getMerchantData();
                if (merchantData == null) {
                    merchantData = new ArrayList<>();
                }
                // A first-page result replaces the list reference, and later load-more pages are
                // added to that same list object.
                if (!isLoadMore) {
                    mMerchantData = merchantData;
                }
                // A non-empty page reports that more may follow, is appended when loading more,
                // and removes the empty-state header if it is showing.
                if (merchantData.size() > 0) {
                    mRecyclerView.loadMoreFinish(false, true);
                    if (isLoadMore) {
                        mMerchantData.addAll(merchantData);
                    }
                    mSearchShopAdapter.setData(mMerchantData);
                    if (mRecyclerView.getHeaderCount() > 0) {
                        mRecyclerView.removeHeaderView(mHeaderView);
                    }
                } else {
                    // An empty page marks load-more as finished with nothing further. An empty
                    // load-more page clears the flag and returns before finishRefresh, leaving the
                    // shown list untouched. An empty first page shows the empty list and adds the
                    // empty-state header, and tapping that header's image reloads.
                    mRecyclerView.loadMoreFinish(false, false);
                    if (isLoadMore) {
                        isLoadMore = false;
                        return;
                    }
                    mSearchShopAdapter.setData(mMerchantData);
                    mHeaderViewImageView.setImageResource(R.drawable.empty);
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                }
                // A missing merchant list is read as an empty page, so the refresh is finished
                // here too.
                mRefreshLayout.finishRefresh(true);
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                mLoadingDialog.closeDialog();
                ToastUtil.showToastError(msg);
                // A failed load-more rolls the page back, so the next attempt asks for the same
                // page again: a failed request for page 4 leaves mPage at 3.
                if (isLoadMore) {
                    mRecyclerView.loadMoreError(0, msg);
                    mPage--;
                }
                // The refresh is marked as failed whether or not one was in progress.
                mRefreshLayout.finishRefresh(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_shop, container, false);

        initViews(view);

        initView();

        if (animationUtil == null) {
            animationUtil = new AnimationUtil();
        }

        return view;
    }

    private void initView() {
        mLoadingDialog = new MyLoadingDialog(getActivity(), true);
        mVerticalLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mVerticalLayoutManager);
        mSearchShopAdapter = new SearchShopAdapter(getContext());
        mRecyclerView.setAdapter(mSearchShopAdapter);
        // Reaching the end of the list requests the next page through getGoodsList(true, false).
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getGoodsList(true, false);
            }
        });
        // The header is inflated against the list without being attached; it is added only when a
        // first page comes back empty.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodsList(false, false);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 without the loading dialog; the callbacks finish
                // the refresh indicator.
                getGoodsList(false, true);
            }
        });

        // The list is cleared first so that a recreated view does not add the labels a second
        // time.
        shopName.clear();
        shopName.add("全部");
        shopName.add("自营卖家");
        shopName.add("要约卖家");
        shopName.add("普通卖家");

        initClick();
    }

    /**
     * With loadMore true the request asks for the page after mPage; with false it resets to page 1
     * and scrolls to the top. isAutoLoad only suppresses the loading dialog on a first-page load.
     * For example, with mPage at 3, a load-more sends page 4, while any fresh load sends page 1.
     */
    private void getGoodsList(boolean loadMore, boolean isAutoLoad) {
        isLoadMore = loadMore;
        ++mPage;
        if (!loadMore) {
            mPage = 1;
            mRecyclerView.scrollToPosition(0);
            if (!isAutoLoad) {
                mLoadingDialog.showDialog();
            }
        }
        // The keyword and sub-type IDs stay null, and the sale type stays 0, until setSaleType is
        // called.
        mSearchHomePresenter.searchHome(2, strFilter, mSort, mStrOrder, mSaleType, mSearchKeyWord, mSubTypeIds, 0, mPage);
    }


    private void initClick() {

        mJiFenSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sort buttons flip the shared order, so moving from one button to the other
                // also reverses it. Starting at desc, a tap on the star-level button gives asc,
                // and a following tap on the jiFen button gives desc.
                if (mStrOrder.equals("desc")) {
                    mStrOrder = "asc";
                    // The arrow is turned from 0 to 180 when the order becomes asc, and back when
                    // it becomes desc; the other button's arrow keeps its angle.
                    animationUtil.RotationPoint(mIviewJiFenArrow, 500, 0f, 180f);
                } else {
                    mStrOrder = "desc";
                    animationUtil.RotationPoint(mIviewJiFenArrow, 500, 180f, 0f);
                }
                // Highlights the chosen key in green and greys the other before page 1 is reloaded
                // with the new sort.
                mStarLevelSort.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mJiFenSort.setTextColor(getResources().getColor(R.color.btn_green));
                mSort = "jiFen";
                getGoodsList(false, false);
            }
        });


        mStarLevelSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStrOrder.equals("desc")) {
                    mStrOrder = "asc";
                    animationUtil.RotationPoint(mIviewStarLevelrrow, 500, 0f, 180f);
                } else {
                    mStrOrder = "desc";
                    animationUtil.RotationPoint(mIviewStarLevelrrow, 500, 180f, 0f);
                }
                mStarLevelSort.setTextColor(getResources().getColor(R.color.btn_green));
                mJiFenSort.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mSort = "mLevel";
                getGoodsList(false, false);
            }
        });

        mDefaultSortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap, sized to the current width of the sort row.
                pup = new ChoiceMenuWordPopup(getContext(), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mDefaultSort.setText(shopName.get(position));
                        // Position 0 maps to the empty string that the constructor prepends,
                        // meaning no type filter. When no type list was loaded, the filter stays
                        // empty for any choice.
                        strFilter = shopStrFilterArray != null ? shopStrFilterArray[position] : "";
                        getGoodsList(false, false);
                        pup.dismiss();
                    }
                }, shopName, mDefaultSortLayout.getWidth());
                pup.showAsDropDown(mDefaultSortLayout, 0, 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every return to the foreground reloads page 1 and shows the loading dialog.
        getGoodsList(false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Its callbacks write into views bound in initViews, so it is detached together with them.
        mSearchHomePresenter.detachPresenter();
    }

    @Override
    public void setSaleType(int saleType, String subTypeIds, String keyWord) {
        // Stores the host's new query terms and reloads page 1.
        mSaleType = saleType;
        mSubTypeIds = subTypeIds;
        mSearchKeyWord = keyWord;
        getGoodsList(false, false);
    }

    @Override
    public void loadData() {
        // Silent first-page reload that does not show the loading dialog.
        getGoodsList(false, true);
    }

    public void setCallbacks(HomeSearchCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    private void initViews(View view) {
        mDefaultSort = (TextView) view.findViewById(R.id.default_sort);
        mDefaultSortLayout = (RelativeLayout) view.findViewById(R.id.default_sort_layout);
        mStarLevelSort = (TextView) view.findViewById(R.id.star_level_sort);
        mIviewStarLevelrrow = (ImageView) view.findViewById(R.id.iview_star_level_arrow);
        mStarLevelSortLayout = (RelativeLayout) view.findViewById(R.id.star_level_sort_layout);
        mJiFenSort = (TextView) view.findViewById(R.id.ji_fen_sort);
        mIviewJiFenArrow = (ImageView) view.findViewById(R.id.iview_ji_fen_arrow);
        mJiFenSortLayout = (RelativeLayout) view.findViewById(R.id.ji_fen_sort_layout);
        mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRelativeLayoutSearchCommodity = (RelativeLayout) view.findViewById(R.id.relative_layout_search_commodity);
    }
}
