/*
 * Shows a paged list of shops that can be narrowed by keyword and shop type and sorted by star
 * level or points, and lets the user start a new keyword search from the title bar. onCreateView
 * binds the views, creates the presenter, builds the UI and then loads page 1; getShopData sends
 * each request, and the presenter's callback either replaces the list (page 1) or appends to it
 * (later pages). The sort and filter click handlers change the shared fields mSort, mOrder and
 * mShopType, redraw the option bar through initOption and reload from page 1. A scroll listener
 * slides a back-to-top button in or out, and an EventBus subscription reloads the list when a
 * network-available message arrives.
 */
package com.alrezo.tornado.uiv2.home.industry;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.uiv2.ShopListBRVAHAdapter;
import com.alrezo.tornado.contract.SearchHomeView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.model.bean.SearchRecordBean;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.presenter.SearchHomePresenter;
import com.alrezo.tornado.ui.base.BaseImmersionFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.WindowInsetsHelperKt;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.CommonRecyclerViewPopMenu;
import com.alrezo.tornado.view.popupwindow.adapter.SelectShopTypePopMenuAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class IndustryShopListFragment extends BaseImmersionFragment {

    /**
     * Bundle key for the search keyword. It is written with putSerializable and read back with
     * getString, which works because a String is Serializable.
     */
    private static final String ARGS_KEYWORD = "args_keyword";

    private static final String TAG = IndustryShopListFragment.class.getSimpleName();

    /**
     * Only "asc" or "desc" is ever assigned. The sort click handlers flip it, and initOption picks
     * the arrow icon from it.
     */
    private String mOrder = "desc"; // 排序方式 asc、desc
    /**
     * Only "mLevel" or "jiFen" is ever assigned. These exact strings are compared with equals in
     * initOption and the click handlers, and are sent to the presenter as given.
     */
    private String mSort = "mLevel"; // 排序字段 mLevel 评级、jiFen 积分
    /**
     * The empty string selects all shop types, matching the "全部" entry in the shop-type popup. It
     * is used as the receiver of equals, so it must never be null.
     */
    private String mShopType = ""; // 商家类型

    /**
     * Page of the last request. It stays 0 until the first load, is set to 1 for every fresh load,
     * goes up by one on each load-more, and goes back down by one when a later page fails.
     */
    private int mPage;
    /**
     * Stays null if the fragment was created without arguments. doSearch replaces it.
     */
    private String mKeyword;


    /**
     * 加载中的loading
     */
    private MyLoadingDialog mLoadingDialog;


    private ShopListBRVAHAdapter mShopListBRVAHAdapter;
    /**
     * Holds the popup from the most recent shop-type click, so that the item-click listener can
     * dismiss it.
     */
    private CommonRecyclerViewPopMenu<SelectShopTypePopMenuAdapter> mShopTypePopMenu;
    private SearchHomePresenter mSearchHomePresenter;
    private View rootView;

    public static IndustryShopListFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_KEYWORD, keyword);
        IndustryShopListFragment fragment = new IndustryShopListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mKeyword = getArguments().getString(ARGS_KEYWORD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. initViews fills the view fields that every later step uses.
        // initPresenter must run before initData, otherwise getShopData finds a null presenter and
        // returns without loading. initView creates the loading dialog that a fresh load shows.
        rootView = inflater.inflate(R.layout.fragment_industry_shop, container, false);
        initViews(rootView);
        WindowInsetsHelperKt.applyWindowInsets(mRecyclerView);

        initPresenter();
        initView();
        initData();
        return rootView;
    }

    private void initPresenter() {
        mSearchHomePresenter = new SearchHomePresenter(new SearchHomeView() {
            @Override
            public void onSuccess(SearchDataBean model) {
                mLoadingDialog.closeDialog();
                if (mPage > 1) {
                    mShopListBRVAHAdapter.addData(model.content.merchantData);
                    // The arguments mean "data empty" and "has more". For example, if page 3
                    // returns 0 shops, the call is loadMoreFinish(true, false), which ends
                    // auto-loading. If it returns 20 shops, the call is loadMoreFinish(false,
                    // true).
                    mRecyclerView.loadMoreFinish(model.content.merchantData.size() == 0, model.content.merchantData.size() > 0);
                } else {
                    mShopListBRVAHAdapter.setNewData(model.content.merchantData);
                    // After a fresh load, "has more" is set to true whatever the count, so the
                    // next scroll to the bottom tries page 2. An empty result still sets "data
                    // empty".
                    mRecyclerView.loadMoreFinish(model.content.merchantData.size() == 0, true);
                }

            }

            @Override
            public void onFailure(String errorMessage) {
                LLog.d(TAG, errorMessage);
                mLoadingDialog.closeDialog();
                ToastUtil.showToastError(errorMessage);
                // A failed later page is rolled back, so the next load-more asks for the same page
                // again.
                if (mPage > 1) {
                    mPage--;
                }
                // Shows the error in the load-more footer. Because of the rollback above, the
                // retry asks for the page that failed.
                mRecyclerView.loadMoreError(0, errorMessage);

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Always a fresh load of page 1. The network-available event also calls this to refresh.
        getShopData(false);
    }

    /**
     * With no presenter it returns early, so mPage stays unchanged.
     */
    private void getShopData(boolean isLoadMore) {
        if (mSearchHomePresenter == null) {
            return;
        }

        // The page is incremented first and then overwritten for a fresh load. For example, with
        // mPage at 3, a load-more requests page 4 and a fresh load requests page 1. Only a fresh
        // load shows the blocking dialog, because load-more uses the list footer.
        mPage++;
        if (!isLoadMore) {
            mPage = 1;
            mLoadingDialog.showDialog();
        }
        mSearchHomePresenter.searchHome(2, mShopType, mSort, mOrder, 0, mKeyword, "",0,mPage);
    }


    /**
     * Used when the search screen returns a keyword to an existing list. It updates the title text
     * and reloads from page 1 with the current sort and shop-type filter.
     */
    public void doSearch(String keyword) {
        this.mKeyword = keyword;
        initKeywordView();
        getShopData(false);
    }


    /**
     * Posted to the list's message queue, so it runs after any pending layout. It then jumps to
     * the first row and expands the app bar with animation, so the option bar shows again.
     */
    private void backTop() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(0);
                mAppBarLayout.setExpanded(true, true);
            }
        });
    }

    private void initView() {
        mLoadingDialog = new MyLoadingDialog(getActivity());
        // A touch outside closes the dialog. A close that comes later from the presenter callback
        // finds it already gone.
        mLoadingDialog.setTouchOutsideDismiss(true);
        initTitleBar();
        mFloatActionButtonBackTop.setOnClickListener(v -> backTop());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Auto load-more with the default footer. Reaching the bottom calls the listener below,
        // which requests the next page.
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getShopData(true);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button is shown once the list has scrolled more than one screen height and
                // hidden otherwise. For example, on a 2000 px screen an offset of 2100 slides it
                // in, and 1500 slides it out.
                int y = mRecyclerView.computeVerticalScrollOffset();
                if (y > ScreenUtils.getHeight(getContext())) {
                    // A non-null animator means that animation is running, so a new one is started
                    // only when none is. Any running animation in the opposite direction is
                    // cancelled first, so the two never fight.
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }
                        // A translation of 0 is the visible resting place, so nothing is animated
                        // if the button is already there.
                        if (mFloatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator
                                    .animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), 0)
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 1)
                                    .duration(500)
                                    .accelerate()
                                    .onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
                                            // Elevation comes back only when the button has
                                            // arrived, and the cleared field lets a later hide
                                            // start.
                                            mFloatActionButtonBackTop.setElevation(6);
                                            mUpAnimator = null;
                                        }
                                    });
                            mUpAnimator.start();
                        }
                    }
                } else {
                    if (mDownAnimator == null) {
                        if (mUpAnimator != null) {
                            mUpAnimator.cancel();
                            mUpAnimator = null;
                        }
                        // 98 dp below is the hidden place. The hide animation is skipped if the
                        // button is already there, and fading to alpha 0 makes it invisible.
                        if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(98)) {
                            mDownAnimator = ViewAnimator
                                    .animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(98))
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 0)
                                    .duration(500)
                                    .decelerate()
                                    .onStart(new AnimationListener.Start() {
                                        @Override
                                        public void onStart() {
                                            // The shadow is dropped as soon as the hide starts, so
                                            // no shadow shows while the button fades.
                                            mFloatActionButtonBackTop.setElevation(0);

                                        }
                                    })
                                    .onStop(new AnimationListener.Stop() {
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
        // Starts empty. The first successful response replaces the data through setNewData.
        mShopListBRVAHAdapter = new ShopListBRVAHAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mShopListBRVAHAdapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, rootView.findViewById(android.R.id.content), false);
        // The progress bar in the shared empty layout is hidden, so an empty result shows only the
        // empty state.
        emptyView.findViewById(R.id.process_bar).setVisibility(View.GONE);
        mShopListBRVAHAdapter.setEmptyView(emptyView);


        // Draws the option bar from the default sort and filter before the click handlers are
        // wired.
        initOption();
        initClick();

    }

    private void initTitleBar() {
        // The mask view is sized to the status bar height so the title bar sits below it.
        mViewStatusBarMask.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getContext());
        mTitleSwitchImageView.setVisibility(View.GONE);
        mTitleTextViewCategory.setVisibility(View.GONE);
        // The title bar shows the keyword as plain text in the hint view. Tapping it opens a
        // separate search screen instead of editing in place.
        mEditTextSearch.setVisibility(View.GONE);
        initKeywordView();
        mTitleImageViewBack.setOnClickListener(v -> getActivity().finish());

        mTitleLinearLayoutKeyword.setOnClickListener(v -> {
            // Closes any loading dialog before the search screen covers this list.
            mLoadingDialog.closeDialog();
            ArrayList<String> keywordArrayList = new ArrayList<>();
            // Search history is read from the stored SearchRecordBean under
            // "SEARCHRECORDBEAN_KEY". If nothing is stored or the list is empty, the search screen
            // gets an empty list.
            if (LauncherActivity.saveAndGetObject.readObject("SEARCHRECORDBEAN_KEY") != null) {
                SearchRecordBean searchRecordBean = (SearchRecordBean) LauncherActivity.saveAndGetObject.readObject("SEARCHRECORDBEAN_KEY");
                if (searchRecordBean != null) {
                    if (searchRecordBean.getRecordList().size() > 0) {
                        keywordArrayList.addAll(searchRecordBean.getRecordList());
                    }
                }
            }
            CommonSearchFragment fragment = CommonSearchFragment.newInstance(mKeyword, keywordArrayList, null, -1);
            fragment.setCallbacks(new CommonSearchFragment.Callbacks() {
                @Override
                public void onSearch(String keyword, boolean isGlobal) {
                    // A non-empty back stack means the search fragment was added on top of this
                    // list. The list is then found by its tag, which is its simple class name, as
                    // in the replace branch below, searched again, and the search fragment is
                    // popped. Otherwise the container is replaced by a new list built with the
                    // keyword.
                    if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        IndustryShopListFragment fragment1 = (IndustryShopListFragment) getActivity().getSupportFragmentManager().findFragmentByTag(IndustryShopListFragment.class.getSimpleName());
                        if (fragment1 != null) {
                            fragment1.doSearch(keyword);
                        }
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {

                        GoodsSystemModel.ContentBean contentBeanItem = new GoodsSystemModel.ContentBean();
                        contentBeanItem.setTypeID(-1);
                        contentBeanItem.setKeyword(keyword);
                        IndustryShopListFragment fragment1 = IndustryShopListFragment.newInstance(keyword);
                        getActivity().getSupportFragmentManager().beginTransaction().replace(((IndustryActivity)getActivity()).getFragmentContainerId(), fragment1, fragment1.getClass().getSimpleName()).commitAllowingStateLoss();
                    }
                }

                @Override
                public void onClearAll() {
                    // Clears the history by saving a SearchRecordBean with an empty record list
                    // under the same key.
                    SearchRecordBean searchRecordBean = new SearchRecordBean();
                    searchRecordBean.setRecordList(new ArrayList<>());
                    LauncherActivity.saveAndGetObject.saveObject("SEARCHRECORDBEAN_KEY", searchRecordBean);
                }

                @Override
                public void onClear(int position) {

                }
            });
            // Uses add rather than replace, so this list stays underneath. addToBackStack lets
            // Back, or the pop in onSearch, return to it.
            getActivity().getSupportFragmentManager().beginTransaction().add(((IndustryActivity)getActivity()).getFragmentContainerId(), fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commitAllowingStateLoss();
        });
    }

    private void initKeywordView() {
        // Shows mKeyword in the title, or nothing when it is null.
        mTitleTextViewHint.setText(mKeyword);
    }


    private void initClick() {
        mShopOptionLinearLayoutShopType.setOnClickListener(v -> {
            // Returns without doing anything if the shop types have not been loaded yet.
            if (ShopTypeModel.sShopTypeModel.getValue() == null) {
                return;
            }
            ArrayList<ShopTypeModel> shopTypeList = new ArrayList<>();
            // The popup list is an entry with id -1, then "全部" with an empty shop type, then the
            // loaded types. Only entries whose shop type equals mShopType are checked.
            shopTypeList.add(new ShopTypeModel().setId(-1));
            shopTypeList.add(new ShopTypeModel().setId(0).setShopType("").setShopTypeName("全部\u3000"));
            shopTypeList.addAll(ShopTypeModel.sShopTypeModel.getValue());
            for (ShopTypeModel shopTypeModelItem : shopTypeList) {
                shopTypeModelItem.setCheck(mShopType.equals(shopTypeModelItem.getShopType()));
            }
            SelectShopTypePopMenuAdapter selectShopTypePopMenuAdapter = new SelectShopTypePopMenuAdapter(shopTypeList);
            selectShopTypePopMenuAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                int viewId = view.getId();
                if (viewId == R.id.linear_layout_shop_type) {
                    // Picking the shop type that is already active does nothing and leaves the
                    // popup open. A different type is stored, the option bar is redrawn, the list
                    // reloads from page 1, and the popup closes.
                    if (!selectShopTypePopMenuAdapter.getData().get(position).getShopType().equals(mShopType)) {
                        mShopType = selectShopTypePopMenuAdapter.getData().get(position).getShopType();
                        initOption();
                        getShopData(false);
                        mShopTypePopMenu.dismiss();
                    }
                } else if (viewId == R.id.linear_layout_shop_type_title) {
                    mShopTypePopMenu.dismiss();
                }
            });
            // A new popup is built on every click and shown against the tapped option. It is moved
            // up by 10 dp and drawn over a colored background.
            mShopTypePopMenu = new CommonRecyclerViewPopMenu<>(getContext(), selectShopTypePopMenuAdapter);
            mShopTypePopMenu.setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            mShopTypePopMenu.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE);
            mShopTypePopMenu.setOffsetY(-ScreenUtils.dp2px(10).intValue());
            mShopTypePopMenu.setBackgroundColor(getResources().getColor(R.color.transparency_40));
            mShopTypePopMenu.showPopupWindow(v);
        });


        // Tapping the option that is already active flips its direction. Tapping the other option
        // switches to it in descending order. For example, after sorting by points ascending, one
        // tap gives star level descending and a second tap gives star level ascending.
        mShopOptionLinearLayoutStarLevel.setOnClickListener(v -> {
            if ("mLevel".equals(mSort)) {
                if ("asc".equals(mOrder)) {
                    mOrder = "desc";
                } else {
                    mOrder = "asc";
                }
            } else {
                mOrder = "desc";
            }
            mSort = "mLevel";
            initOption();
            getShopData(false);
        });

        // Same toggle rule as star level, applied to the "jiFen" sort.
        mShopOptionLinearLayoutJifen.setOnClickListener(v -> {
            if ("jiFen".equals(mSort)) {
                if ("asc".equals(mOrder)) {
                    mOrder = "desc";
                } else {
                    mOrder = "asc";
                }
            } else {
                mOrder = "desc";
            }
            mSort = "jiFen";
            initOption();
            getShopData(false);
        });
    }

    /**
     * Redraws the whole option bar from mSort, mOrder and mShopType. The active sort is bold and
     * green, with a down or up arrow for desc or asc. The inactive one is normal weight and black,
     * with the neutral vertical arrow. For example, with "mLevel" and "desc", star level gets
     * ic_arrow_bottom and points gets ic_arrow_vertical_out.
     */
    private void initOption() {
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        StyleSpan normalStyle = new StyleSpan(Typeface.NORMAL);
        SpannableString spannableStringStarLevel = new SpannableString("星级");
        spannableStringStarLevel.setSpan("mLevel".equals(mSort) ? boldStyle : normalStyle, 0, spannableStringStarLevel.length(), SpannableString.SPAN_COMPOSING);
        mShopOptionTextViewStarLevel.setText(spannableStringStarLevel);
        mShopOptionTextViewStarLevel.setTextColor("mLevel".equals(mSort) ? getResources().getColor(R.color.green_v6) : getResources().getColor(R.color.black_v1));
        mShopOptionTextViewStarLevelArrow.setImageResource("mLevel".equals(mSort) ? "desc".equals(mOrder) ? R.drawable.ic_arrow_bottom : R.drawable.ic_arrow_top : R.drawable.ic_arrow_vertical_out);
        mShopOptionTextViewStarLevelArrow.setColorFilter("mLevel".equals(mSort) ? getResources().getColor(R.color.green_v6) : getResources().getColor(R.color.black_v1));

        SpannableString spannableStringJifen = new SpannableString("积分");
        spannableStringJifen.setSpan("jiFen".equals(mSort) ? boldStyle : normalStyle, 0, spannableStringJifen.length(), SpannableString.SPAN_COMPOSING);
        mShopOptionTextViewJifen.setText(spannableStringJifen);
        mShopOptionTextViewJifen.setTextColor("jiFen".equals(mSort) ? getResources().getColor(R.color.green_v6) : getResources().getColor(R.color.black_v1));
        mShopOptionTextViewJifenArrow.setImageResource("jiFen".equals(mSort) ? "desc".equals(mOrder) ? R.drawable.ic_arrow_bottom : R.drawable.ic_arrow_top : R.drawable.ic_arrow_vertical_out);
        mShopOptionTextViewJifenArrow.setColorFilter("jiFen".equals(mSort) ? getResources().getColor(R.color.green_v6) : getResources().getColor(R.color.black_v1));

        // The lookup result for mShopType is used without a null check. An empty type name falls
        // back to "全部".
        String shopTypeName = ShopTypeModel.getShopTypeModelWith(mShopType).getShopTypeName();
        mShopOptionTextViewShopType.setText(TextUtils.isEmpty(shopTypeName) ? "全部" : shopTypeName);
        // When the selected type has an icon, the icon loaded by Glide replaces the text label.
        // Without one, the text shows and the image view is hidden.
        boolean isEmptyShopTypeIcon = TextUtils.isEmpty(ShopTypeModel.getShopTypeModelWith(mShopType).getShopTypeIcon());
        // A custom target puts the drawable straight into the view and invalidates it once the
        // image is ready.
        Glide.with(mImageViewCheckShopType).load(ShopTypeModel.getShopTypeModelWith(mShopType).getShopTypeIcon()).into(new ImageViewTarget<Drawable>(mImageViewCheckShopType) {
            @Override
            protected void setResource(@Nullable Drawable resource) {
                view.setImageDrawable(resource);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                view.invalidate();
            }
        });
        mShopOptionTextViewShopType.setVisibility(isEmptyShopTypeIcon ? View.VISIBLE : View.GONE);
        mImageViewCheckShopType.setVisibility(isEmptyShopTypeIcon ? View.GONE : View.VISIBLE);
    }

    /**
     * Each is non-null only while its animation runs and is cleared in onStop or on cancel. The
     * scroll listener uses them as guards.
     */
    private ViewAnimator mUpAnimator;
    private ViewAnimator mDownAnimator;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Running button animations are cancelled as the view goes away.
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
        // Detaches the presenter created in initPresenter, then unregisters from EventBus, ending
        // the registration made in onCreate.
        mSearchHomePresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only the "on_network_available" message triggers a reload of
     * page 1; every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThis(FirstEvent firstEvent) {
        if (firstEvent.getmMsg().equals("on_network_available")) {
            initData();
        }
    }

    /**
     * These view fields are filled by initViews and are null until onCreateView runs.
     */
    CollapsingToolbarLayout mCollapsingToolbar;
    android.widget.ImageView mTitleImageViewBack;
    TextView mTitleTextViewCategory;
    TextView mTitleTextViewHint;
    AppCompatEditText mEditTextSearch;
    TextView mTitleTextViewSearch;
    android.widget.ImageView mTitleSwitchImageView;
    LinearLayout mLinearLayoutTitleBar;
    LinearLayout mTitleLinearLayoutKeyword;
    TextView mShopOptionTextViewShopType;
    LinearLayout mShopOptionLinearLayoutShopType;
    android.widget.ImageView mImageViewCheckShopType;
    TextView mShopOptionTextViewStarLevel;
    android.widget.ImageView mShopOptionTextViewStarLevelArrow;
    LinearLayout mShopOptionLinearLayoutStarLevel;
    TextView mShopOptionTextViewJifen;
    android.widget.ImageView mShopOptionTextViewJifenArrow;
    LinearLayout mShopOptionLinearLayoutJifen;
    LinearLayout mShopOptionLinearLayoutItem;
    AppBarLayout mAppBarLayout;
    SwipeRecyclerView mRecyclerView;
    CoordinatorLayout mMainContent;
    ImageView mFloatActionButtonBackTop;
    View mViewStatusBarMask;

    /**
     * Must run before any other setup step, because every later step reads these fields.
     */
    private void initViews(View rootView) {
        mTitleImageViewBack = rootView.findViewById(R.id.title_image_view_back);
        mTitleTextViewCategory = rootView.findViewById(R.id.title_text_view_category);
        mTitleTextViewHint = rootView.findViewById(R.id.title_text_view_hint);
        mEditTextSearch = rootView.findViewById(R.id.edit_text_search);
        mTitleLinearLayoutKeyword = rootView.findViewById(R.id.title_linear_layout_keyword);
        mTitleTextViewSearch = rootView.findViewById(R.id.title_text_view_search);
        mTitleSwitchImageView = rootView.findViewById(R.id.title_switch_image_view);
        mLinearLayoutTitleBar = rootView.findViewById(R.id.linear_layout_title_bar);
        mCollapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);

        mShopOptionTextViewShopType = rootView.findViewById(R.id.shop_option_text_view_shop_type);
        mShopOptionLinearLayoutShopType = rootView.findViewById(R.id.shop_option_linear_layout_shop_type);
        mImageViewCheckShopType = rootView.findViewById(R.id.imageViewCheckShopType);

        mShopOptionTextViewStarLevel = rootView.findViewById(R.id.shop_option_text_view_star_level);
        mShopOptionTextViewStarLevelArrow = rootView.findViewById(R.id.shop_option_text_view_star_level_arrow);
        mShopOptionLinearLayoutStarLevel = rootView.findViewById(R.id.shop_option_linear_layout_star_level);

        mShopOptionTextViewJifen = rootView.findViewById(R.id.shop_option_text_view_jifen);
        mShopOptionTextViewJifenArrow = rootView.findViewById(R.id.shop_option_text_view_jifen_arrow);
        mShopOptionLinearLayoutJifen = rootView.findViewById(R.id.shop_option_linear_layout_jifen);
        mShopOptionLinearLayoutItem = rootView.findViewById(R.id.shop_option_linear_layout_item);
        mAppBarLayout = rootView.findViewById(R.id.app_bar_layout);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mMainContent = rootView.findViewById(R.id.main_content);
        mViewStatusBarMask = rootView.findViewById(R.id.view_status_bar_mask);
        mFloatActionButtonBackTop = rootView.findViewById(R.id.float_action_button_back_top);

    }
}
