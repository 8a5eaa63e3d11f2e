/*
 * Shows a goods feed for one industry, or a general home feed when the industry type is 0, in a
 * two-column staggered list with pull-to-refresh, automatic load-more and a back-to-top button
 * driven by scroll distance. Presenters are built in onCreateView, but their callbacks only touch
 * views and the list adapter, which initView creates in onViewCreated before initData sends the
 * first requests. Each response finds its target rows in the shared adapter data by item or home
 * type, edits them in place and posts a notify. Goods pages are numbered by mPage and sorted by
 * the options held in the -8 row. EventBus messages and the empty view's retry button run initData
 * again.
 */
package com.alrezo.tornado.uiv2.home.industry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.uiv2.HomeFlowBRVAHAdapter;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.contract.AdInfosView;
import com.alrezo.tornado.contract.GetUserInfoByTokenView;
import com.alrezo.tornado.databinding.EmptyLayoutBinding;
import com.alrezo.tornado.databinding.FragmentHomeFlowBinding;
import com.alrezo.tornado.databinding.FragmentIndustryHomeBinding;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.bean.HomeProfileModel;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel;
import com.alrezo.tornado.model.bean.adinfos.AdInfosModel;
import com.alrezo.tornado.model.bean.v2.home.HomeFlowModel;
import com.alrezo.tornado.model.bean.v2.home.IndustryModel;
import com.alrezo.tornado.presenter.AdInfosPresenter;
import com.alrezo.tornado.presenter.FindGoodsInfoListByTypePresenter;
import com.alrezo.tornado.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.tornado.presenter.GoodsSystemTypePresenter;
import com.alrezo.tornado.presenter.HomeFlowPresenter;
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.agency.BranchApplyActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeIndustryFragment extends AbsBackToTopFragment {

    public static final String PLEASE_HIDE_BACK_BUTTON = "please_hide_back_button";
    public static final String PLEASE_SHOW_BACK_BUTTON = "please_show_back_button";
    public static final String PLEASE_BACK_TO_TOP = "please_back_to_top";

    static final String TAG = "HomeIndustryFragment";
    /**
     * Argument key for the industry type. newInstance writes it and onCreate reads it back.
     */
    private static final String INDUSTRY_TYPE = "industry_type";
    FragmentIndustryHomeBinding mBinding;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    HomeFlowBRVAHAdapter mHomeFlowBRVAHAdapter;
    /**
     * Page number of the last goods request. A refresh sets it to 1, load-more raises it by one,
     * and a failed load-more lowers it again.
     */
    int mPage;
    private ViewAnimator mDownAnimator;
    private ViewAnimator mUpAnimator;
    /**
     * Binding for the nested header list. It stays null until the home flow succeeds, so the goods
     * callback checks for null before using it.
     */
    private FragmentHomeFlowBinding homeFlowBinding;
    private GoodsSystemTypePresenter mGoodsSystemTypePresenter;
    private GetUserInfoByTokenPresenter mGetUserInfoByTokenPresenter;
    private AdInfosPresenter mAdInfosPresenter;
    private HomeFlowPresenter homeFlowPresenter;
    private FindGoodsInfoListByTypePresenter mFindGoodsInfoListByTypePresenter;
    /**
     * Empty view built in initView. A failed home-flow request writes its error text into this
     * view.
     */
    private EmptyLayoutBinding emptyLayoutBinding;

    /**
     * Industry type from the arguments. The value 0 selects the general home flow. Other values
     * select the industry layout, and the same value is sent with every goods request.
     */
    int mIndustryType;


    private static final int REQUEST_CODE_AGENCY_AD = 10244;
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created.
     * Only a RESULT_OK from the login screen continues: an agency user (isAgency == 1) goes to
     * agency management and any other user goes to the branch application screen. The click
     * handlers route the same way when the user is already logged in.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (FengViewModel.getUserBean().getIsAgency() == 1) {
                        startActivity(AgencyManagerActivity.newIntent(requireContext()));
                    } else {
                        startActivity(BranchApplyActivity.newIntent(requireContext()));
                    }
                }
            }
    );


    /**
     * Stores the industry type in the fragment arguments rather than a field, so the value is
     * restored with the fragment.
     */
    public static HomeIndustryFragment newInstance(int industryType) {
        Bundle args = new Bundle();
        args.putInt(INDUSTRY_TYPE, industryType);
        HomeIndustryFragment fragment = new HomeIndustryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key reads as 0. With no arguments at all, the field keeps its default of
            // 0, which is the general home feed.
            mIndustryType = getArguments().getInt(INDUSTRY_TYPE, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentIndustryHomeBinding.inflate(inflater, container, false);

        // The presenter callbacks refer to mBinding, so the binding is inflated first.
        initPresenter();

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // initView must run before initData, because getGoodsList reads
        // mHomeFlowBRVAHAdapter.getData() and the adapter is only created in initView.
        initView();

        initData();

    }

    /**
     * Builds five presenters. Each success callback edits rows of the main adapter (or of the
     * nested header adapter) in place and then refreshes the list.
     */
    private void initPresenter() {
        homeFlowPresenter = new HomeFlowPresenter(this, new AbstractBaseView<AbsBaseModel<List<HomeFlowModel>>>() {
            @Override
            public void onSuccess(AbsBaseModel<List<HomeFlowModel>> model) {

                // Prepares rows before display. Type 1 rows copy their horizontal and vertical
                // ratios onto each banner, type 7 rows get the built-in industry list, and type 6
                // rows get a fixed background image.
                for (HomeFlowModel homeFlowModel : model.getContent()) {
                    if (homeFlowModel.getHomeType() == 1) {
                        if (homeFlowModel.getCustomBanners() != null) {
                            for (AdInfosContentModel customBanner : homeFlowModel.getCustomBanners()) {
                                customBanner.setHorizontalRatio(homeFlowModel.getHorizontalRatio());
                                customBanner.setVerticalRatio(homeFlowModel.getVerticalRatio());
                            }
                        }
                    }
                    if (homeFlowModel.getHomeType() == 7) {
                        homeFlowModel.setLocalIndustryList(IndustryModel.generateIndustryData());
                    }
                    if (homeFlowModel.getHomeType() == 6) {
                        homeFlowModel.setBackgroundImage("https://image2.cdn.example/homepage/images/%E4%B9%A1%E6%84%81%E5%A4%B4%E6%9D%A1.png");
                    }
                }
                // A -4 row is appended only to a non-empty list. The goods callback later looks
                // for this row and marks it as shown.
                if (model.getContent().size() > 0) {
                    model.getContent().add(new HomeFlowModel(-4));
                }
                // A new header binding and adapter are built on every success. setHeaderView at
                // index 0 then puts the new header in place of the first header.
                homeFlowBinding = FragmentHomeFlowBinding.inflate(getLayoutInflater(), mBinding.recyclerView, false);
                HomeFlowBRVAHAdapter homeFlowBRVAHAdapter = new HomeFlowBRVAHAdapter(model.getContent(), () -> HomeIndustryFragment.this);
                homeFlowBRVAHAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    HomeFlowModel homeFlowModel = homeFlowBRVAHAdapter.getData().get(position);
                    if (view.getId() == R.id.image_view_background && homeFlowModel.getItemType() == 8) {
                        if (FengSettings.isLogin()) {
                            if (FengViewModel.getUserBean().getIsAgency() == 1) {
                                startActivity(AgencyManagerActivity.newIntent(requireContext()));
                            } else {
                                startActivity(BranchApplyActivity.newIntent(requireContext()));
                            }
                        } else {
                            launcher.launch(LoginV2Activity.newIntent(getContext(), 0));
                        }
                    }
                });
                homeFlowBinding.recyclerView.setAdapter(homeFlowBRVAHAdapter);
                ((GridLayoutManager) homeFlowBinding.recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        HomeFlowModel homeFlowModel = model.getContent().get(position);
                        if (homeFlowModel.getColumnSpan() == 0) {
                            return 4;
                        } else {
                            return homeFlowModel.getColumnSpan();
                        }
                    }
                });
                // The whole home-flow grid becomes the first header of the main list, above the
                // goods rows.
                mHomeFlowBRVAHAdapter.setHeaderView(homeFlowBinding.getRoot(), 0);
            }

            @Override
            public void onFailure(String message) {
                // Besides the toast, the error text goes into the empty view and the option button
                // is shown, which lets the user retry through autoRefresh.
                ToastUtil.showToastError(message);
                emptyLayoutBinding.textViewTip.setText(message);
                emptyLayoutBinding.textViewOption.setVisibility(View.VISIBLE);
            }
        });

        mAdInfosPresenter = new AdInfosPresenter(new AdInfosView() {
            @Override
            public void getAdInfosSuccess(AdInfosModel model) {
                // Every row with item type -10 gets the ad list. A null or empty response becomes
                // a new empty list, so these rows never receive null.
                List<HomeFlowModel> homeFlowBRVAHData = mHomeFlowBRVAHAdapter.getData();
                for (int i = 0; i < homeFlowBRVAHData.size(); i++) {
                    if (homeFlowBRVAHData.get(i).getItemType() == -10) {
                        homeFlowBRVAHData.get(i).setLocalAdInfoList(model.getContent() != null && model.getContent().size() > 0 ? model.getContent() : new ArrayList<>());
                    }
                }
                // The notify is posted to the RecyclerView, so the refresh runs on its message
                // queue instead of inside the callback.
                mBinding.recyclerView.post(() -> mHomeFlowBRVAHAdapter.notifyDataSetChanged());
            }

            @Override
            public void getAdInfosFail(String message) {
                ToastUtil.showToastError(message);
            }
        });
        mGetUserInfoByTokenPresenter = new GetUserInfoByTokenPresenter(new GetUserInfoByTokenView() {
            @Override
            public void onSuccess(UserBean model) {
                // The user-info request is the one that ends the refresh spinner when it succeeds.
                // Its failure path also ends the spinner.
                mBinding.refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String message) {
                mBinding.refreshLayout.finishRefresh();
                LLog.d(TAG, message);
            }
        });
        mFindGoodsInfoListByTypePresenter = new FindGoodsInfoListByTypePresenter(this, new AbstractBaseView<GroupListModel>() {
            @Override
            public void onSuccess(GroupListModel model) {
                mBinding.refreshLayout.finishRefresh(true);

                // The list may not have been built yet when this response arrives.
                if (mHomeFlowBRVAHAdapter == null) return;

                // The -8 row holds the grid, sort and order choices. If there is no such row, a
                // new -8 row supplies its default values.
                HomeFlowModel homeFlowModel = mHomeFlowBRVAHAdapter.getData().stream()
                        .filter(item -> item.getItemType() == -8)
                        .findFirst().orElse(new HomeFlowModel(-8));
                if (model.getContent().size() > 0) {
                    // The -4 row lives in the nested header list; the main adapter's own rows
                    // are only -7, -10 and commodity rows.
                    if (homeFlowBinding != null && homeFlowBinding.recyclerView.getAdapter() instanceof HomeFlowBRVAHAdapter) {
                        HomeFlowBRVAHAdapter headerAdapter = (HomeFlowBRVAHAdapter) homeFlowBinding.recyclerView.getAdapter();
                        for (int i = 0; i < headerAdapter.getData().size(); i++) {
                            if (headerAdapter.getData().get(i).getHomeType() == -4) {
                                headerAdapter.getData().get(i).setLocalShowed(true);
                                break;
                            }
                        }
                        homeFlowBinding.recyclerView.post(() -> headerAdapter.notifyDataSetChanged());
                    }
                    mBinding.recyclerView.post(() -> mHomeFlowBRVAHAdapter.notifyDataSetChanged());
                    List<HomeFlowModel> commodityList = new ArrayList<>();
                    for (GroupListModel.ContentBean groupListModelContentBean : model.getContent()) {
                        // Each goods item is wrapped with the grid flag from the -8 row and a flag
                        // that is true only when an industry type is set.
                        commodityList.add(new HomeFlowModel(groupListModelContentBean, homeFlowModel.isLocalGrid(), mIndustryType != 0));
                    }

                    List<HomeFlowModel> data = mHomeFlowBRVAHAdapter.getData();
                    // Pages after the first are appended. Page 1 replaces everything from the
                    // first -5 or -6 row onward. For example, with data [-7, -10, -5, -5], index 2
                    // is found, so [-7, -10] is kept and the new goods follow. When no such row
                    // exists, the page is simply appended.
                    if (mPage > 1) {
                        mHomeFlowBRVAHAdapter.addData(commodityList);
                    } else {
                        int sectionHeaderIndex = -1;
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getHomeType() == -5 || data.get(i).getHomeType() == -6) {
                                sectionHeaderIndex = i;
                                break;
                            }
                        }
                        if (sectionHeaderIndex > -1) {
                            // Keep the items before the first commodity entry and replace the rest with the first page
                            List<HomeFlowModel> homeFlowModels = data.subList(0, sectionHeaderIndex);
                            homeFlowModels.addAll(commodityList);
                            mHomeFlowBRVAHAdapter.setNewData(homeFlowModels);
                        } else {
                            mHomeFlowBRVAHAdapter.addData(commodityList);
                        }
                    }
                }

                // An empty page is reported as empty with nothing more to load. A non-empty page
                // lets loading continue.
                mBinding.recyclerView.loadMoreFinish(model.getContent().size() == 0, model.getContent().size() > 0);
            }

            @Override
            public void onFailure(String message) {
                LLog.e(TAG, message);
                ToastUtil.showToastError(message);
                // Rolling the page back means the next load-more asks for the same page again. A
                // failed page 1 leaves mPage at 1.
                if (mPage > 1) {
                    mPage--;
                }

                mBinding.recyclerView.loadMoreError(0, message);
                mBinding.refreshLayout.finishRefresh(false);
            }
        });

        mGoodsSystemTypePresenter = new GoodsSystemTypePresenter(this, new AbstractBaseView<GoodsSystemModel>() {
            @Override
            public void onSuccess(GoodsSystemModel model) {

                // Only the first -7 row receives the goods-system content.
                List<HomeFlowModel> homeFlowBRVAData = mHomeFlowBRVAHAdapter.getData();
                for (int i = 0; i < homeFlowBRVAData.size(); i++) {
                    if (homeFlowBRVAData.get(i).getItemType() == -7) {
                        homeFlowBRVAData.get(i).setLocalGoodsSystemContents(model.getContent());
                        break;
                    }
                }

                mBinding.recyclerView.post(() -> mHomeFlowBRVAHAdapter.notifyDataSetChanged());
            }

            @Override
            public void onFailure(String message) {
                LLog.d(TAG, message);
            }
        });
    }

    private void getGoodsList(boolean isLoadMore) {
        getGoodsList(isLoadMore, false);
    }

    /**
     * The page is raised first and then reset when this is not a load-more. For example, mPage 3
     * becomes 4 on load-more but 1 on refresh.
     */
    private void getGoodsList(boolean isLoadMore, boolean isScrollToCommodityOption) {
        mPage++;
        if (!isLoadMore) {
            mPage = 1;
        }
        // Scrolls to the first -8 row. Any exception is printed and does not stop the request that
        // follows.
        if (isScrollToCommodityOption) {
            try {
                for (int i = 0; i < mHomeFlowBRVAHAdapter.getData().size(); i++) {
                    if (mHomeFlowBRVAHAdapter.getData().get(i).getHomeType() == -8) {
                        mBinding.recyclerView.scrollToPosition(i);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        HomeFlowModel homeFlowModel = mHomeFlowBRVAHAdapter.getData().stream()
                .filter(item -> item.getItemType() == -8)
                .findFirst().orElse(new HomeFlowModel(-8));
        // Sends the industry type and page along with the sort, sale type and order from the -8
        // row, or the defaults of a new row when none exists.
        mFindGoodsInfoListByTypePresenter.findGoodsInfoListByType(mIndustryType, 0, 0, homeFlowModel.getLocalSort(), homeFlowModel.getLocalSaleType(), null, "", "", homeFlowModel.getLocalOrder(), mPage);
    }

    private void initData() {
        // Presenters are created in onCreateView. If they are missing, nothing is requested.
        if (mGetUserInfoByTokenPresenter == null) return;
        mGetUserInfoByTokenPresenter.getUserInfoByToken();
        // Type 0 loads the home-flow header. An industry type instead fills the ad and
        // goods-system rows that initView placed at the top.
        if (mIndustryType == 0) {
            homeFlowPresenter.getHomeFlow();
        } else {
            mAdInfosPresenter.getAdInfos(mIndustryType);
            mGoodsSystemTypePresenter.getGoodsSystemType("", mIndustryType + "", true);
        }
        // Every call reloads goods starting from page 1.
        getGoodsList(false);
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Asks other subscribers to refresh the home profile before this fragment reloads its
            // own data.
            EventBus.getDefault().post(new FirstEvent("refresh_home_profile"));

            initData();
        });

        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        if (mBinding.recyclerView.getItemAnimator() != null) {
            // A change duration of 0 keeps the frequent notifyDataSetChanged calls from
            // cross-fading the rows.
            mBinding.recyclerView.getItemAnimator().setChangeDuration(0L);
        }
        mBinding.recyclerView.setAutoLoadMore(true);
        mBinding.recyclerView.useDefaultLoadMore();
        mBinding.recyclerView.setLoadMoreListener(() -> getGoodsList(true));
        // Gives -5 and -10 rows a grey background and padding based on their column. The left
        // column (span 0) gets 10dp on its outer left side, and the right column gets 10dp on its
        // outer right side. It sets padding on the view itself, so outRect keeps its default.
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                if (adapter == null || getContext() == null) {
                    return;
                }
                int type = adapter.getItemViewType(parent.getChildAdapterPosition(view));
                if (type == -5 || type == -10) {
                    view.setBackgroundColor(getContext().getResources().getColor(R.color.grey_v2));
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = params.getSpanIndex();
                    if (spanIndex == 0) {
                        view.setPadding(ScreenUtils.dpToPx(getContext(), 10f), ScreenUtils.dpToPx(getContext(), 2f), ScreenUtils.dpToPx(getContext(), 2f), ScreenUtils.dpToPx(getContext(), 3f));
                    } else {
                        view.setPadding(ScreenUtils.dpToPx(getContext(), 2f), ScreenUtils.dpToPx(getContext(), 2f), ScreenUtils.dpToPx(getContext(), 10f), ScreenUtils.dpToPx(getContext(), 2f));
                    }
                }
            }
        });
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Half the screen height is measured once, when the listener is created. Scrolling
            // past it shows the back-to-top button.
            final int halfHeight = ScreenUtils.getHeight(requireActivity()) / 2;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Past the threshold, any hide animation is cancelled and the button slides up to
                // translation 0 and alpha 1 over 300ms, if it is still shifted down. Otherwise any
                // show animation is cancelled and the button slides to 98dp and alpha 0. onStop
                // clears each animator field, so the next scroll can start another animation.
                if (recyclerView.computeVerticalScrollOffset() > halfHeight) {
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }

                        if (mBinding.floatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator.animate(mBinding.floatActionButtonBackTop).translationY(mBinding.floatActionButtonBackTop.getTranslationY(), 0).alpha(mBinding.floatActionButtonBackTop.getAlpha(), 1)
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
                        if (mBinding.floatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(98f)) {
                            mDownAnimator = ViewAnimator.animate(mBinding.floatActionButtonBackTop).translationY(mBinding.floatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(98f)).alpha(mBinding.floatActionButtonBackTop.getAlpha(), 0)
                                    .duration(300)
                                    .decelerate()
                                    .onStop(() -> mDownAnimator = null);
                            mDownAnimator.start();
                        }
                    }
                }
            }
        });

        mBinding.floatActionButtonBackTop.setOnClickListener(v -> {
            // The smooth scroll is posted so it runs after any pending layout of the list.
            mBinding.recyclerView.post(() -> mBinding.recyclerView.smoothScrollToPosition(0));
        });

        // The industry layout starts with two placeholder rows: a -7 row and a row from the
        // string-and-list constructor. Later callbacks fill them in. The general feed starts with
        // null data.
        List<HomeFlowModel> homeFlowModels = null;
        if (mIndustryType != 0) {
            homeFlowModels = new ArrayList<>();
            homeFlowModels.add(new HomeFlowModel(-7));
            homeFlowModels.add(new HomeFlowModel("", new ArrayList<>()));
        }
        mHomeFlowBRVAHAdapter = new HomeFlowBRVAHAdapter(homeFlowModels, () -> HomeIndustryFragment.this);
        // A tap on the background image of an item-type-8 row routes the same way as in the header
        // adapter. A guest user is sent to login through the launcher first.
        mHomeFlowBRVAHAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeFlowModel homeFlowModel = mHomeFlowBRVAHAdapter.getData().get(position);
            if (view.getId() == R.id.image_view_background && homeFlowModel.getItemType() == 8) {
                if (FengSettings.isLogin()) {
                    if (FengViewModel.getUserBean().getIsAgency() == 1) {
                        startActivity(AgencyManagerActivity.newIntent(requireContext()));
                    } else {
                        startActivity(BranchApplyActivity.newIntent(requireContext()));
                    }
                } else {
                    launcher.launch(LoginV2Activity.newIntent(getContext(), 0));
                }
            }
        });

        emptyLayoutBinding = EmptyLayoutBinding.inflate(getLayoutInflater(), mBinding.recyclerView, false);
        // The empty view fills the list's height. Its option button calls autoRefresh, which runs
        // the refresh listener and therefore initData.
        emptyLayoutBinding.constraintLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        emptyLayoutBinding.textViewOption.setOnClickListener(view -> mBinding.refreshLayout.autoRefresh());
        mHomeFlowBRVAHAdapter.setEmptyView(emptyLayoutBinding.getRoot());
        mBinding.recyclerView.setAdapter(mHomeFlowBRVAHAdapter);
    }

    /**
     * Reports the industry type as the system type for the base class.
     */
    @Override
    public int getSystemType() {
        return mIndustryType;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
        if (mHomeFlowBRVAHAdapter != null) {
            mHomeFlowBRVAHAdapter.clearCountdown();
        }
        // Registration happens in onViewCreated and unregistration here, so a view recreated from
        // the back stack subscribes again.
        EventBus.getDefault().unregister(this);
        mAdInfosPresenter.detachPresenter();
        mGetUserInfoByTokenPresenter.detachPresenter();
    }

    /**
     * Runs on the main thread. A network-available message, or a login-status message while the
     * user is logged in, runs initData again. A refresh_home_profile_success message reads the
     * stored home-profile JSON and parses it with Gson when it is not empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThis(FirstEvent event) {
        if (event.getmMsg().equals("on_network_available")) {
            initData();
        }
        if (event.getmMsg().equals(LoginV2Activity.LOGIN_STATUS) && FengSettings.isLogin()) {
            initData();
        }

        if (event.getmMsg().equals("refresh_home_profile_success")) {
            String homeProfileJson = FengSettings.getLocalLastHomeProfile();
            if (!TextUtils.isEmpty(homeProfileJson)) {
                Gson gson = new Gson();
                HomeProfileModel model = gson.fromJson(homeProfileJson, new TypeToken<HomeProfileModel>() {
                }.getType());
            }
        }

    }
}
