/*
 * Shows a paged, filterable list of goods for one category ID passed in the launching intent. An
 * ad carousel sits above the list, with a right-hand filter drawer, sort controls and a search
 * box. onCreate binds the views and builds three presenters whose callbacks update the list, the
 * drawer's category tags and the customer-service flow; initView then wires every listener, and
 * getGoodsList requests page one. Each filter control writes shared fields (mSort, mOrder,
 * goodsName, isSalesPriority, mIsNavComplete and the drawer tag selections), and getGoodsList
 * reads all of them when it builds a request. The list callback uses isLoadMore to decide between
 * appending and replacing data, and mPage to track which page was asked for.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.GoodsListMergeItemBRVAHAdapter;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.bean.BaseTypeModel;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.bean.SaleTypeModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.FindGoodsInfoListByTypePresenter;
import com.alrezo.tornado.presenter.GoodsSystemTypePresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.ui.base.BaseBroadcastActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.home.adPositionFragment.AdPositionFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.adapter.TagCategoryAdapter;
import com.alrezo.tornado.ui.main.home.sixCgoods.adapter.TagTypeAdapter;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.AnimationUtil;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.MyLinearLayoutManager;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Screen for one goods category; mTypeID from the intent drives the search hint, the industry
 * label, the ad fragment, and every list and category request.
 */
@Deprecated
public class HomeFisheriesMergeActivity extends BaseBroadcastActivity {

    private static final String TAG = HomeFisheriesMergeActivity.class.getSimpleName();
    /**
     * Read in onCreate with a default of 0; an ID of 0 matches no case in the hint switch, so the
     * layout's default hint and label stay.
     */
    private static final String EXTRA_TYPE_ID = "extra_type_id";
    /**
     * Request codes for the login screen started from the top-right menu; onActivityResult uses
     * them to resume the action that needed a login.
     */
    private static final int REQUEST_CODE_WANT_TO_MESSAGE = 1024;
    private static final int REQUEST_CODE_WANT_TO_CUESTOM_SERVICE = 1025;

    /**
     * Builds the launch intent; typeId becomes mTypeID and is sent with each goods and category
     * query.
     */
    public static Intent newIntent(Context context, int typeId) {
        Intent intent = new Intent(context, HomeFisheriesMergeActivity.class);
        intent.putExtra(EXTRA_TYPE_ID, typeId);
        return intent;
    }

    @Override
    protected int getBroadcastOffsetY() {
        // Returns 88 dp, converted to pixels by ScreenUtils.dip2px, as the vertical offset the
        // base class asks for.
        return ScreenUtils.dip2px(this, 88);
    }

    ImageView imgTitleRight;
    ImageView mSwitchItemLayoutImageView;
    ImageView mImageViewRedPoint;
    RelativeLayout titleBack;

    CollapsingToolbarLayout mCollapsingToolbar;
    RelativeLayout titleRight;

    TextView mSortTextView;
    RelativeLayout mSortLinearLayout;
    TextView mSalesPriorityTextView;
    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    ImageView searchImg;
    EditText search;
    LinearLayout llayoutTitleSerach;
    RelativeLayout mLinearLayoutFilter;
    TextView mNavTextViewComplate;
    //导航抽屉
    TagFlowLayout mNavTagFlowLayoutSaletype;
    TagFlowLayout mNavTagFlowLayoutCategory;
    ImageView mImageViewSort;
    TextView mTextViewFilter;
    ImageView mImageViewFilter;
    AppBarLayout mAppBarLayout;
    carbon.widget.ImageView mFloatActionButtonBackTop;
    CoordinatorLayout mainContent;
    RelativeLayout rlayoutAd;

    TextView mNavTextViewReset;
    LinearLayout mNavLinearLayoutBottomButton;
    CheckBox mNavCheckBoxSaleType;
    LinearLayout mNavLinearLayoutBottomSalesType;
    TextView mNavTextViewIndustry;
    CheckBox mNavCheckBoxIndustry;
    LinearLayout mNavLinearLayoutIndustry;
    ImageView mNavImageViewTip;

    RelativeLayout mNavRelativeLayout;
    DrawerLayout mDrawerLayout;

    /**
     * Entries of the top-right popup menu; each entry's index is the position the menu click
     * handler switches on.
     */
    private List<ChoiceMenuBean> beans = new ArrayList<>();
    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    /**
     * 1-based page number; getGoodsList bumps it for load-more and resets it to 1 otherwise, and a
     * failed load-more steps it back.
     */
    private int mPage = 1;
    /**
     * Either "desc" or "asc", always set together with mSort by the sort controls and the keyboard
     * search.
     */
    private String mOrder = "desc";
    /**
     * Mirrors the search box text on every change, so any request uses whatever is typed, even if
     * search was never pressed.
     */
    private String goodsName = "";
    // 排序 ChoiceMenuWordPopup
    private ChoiceMenuWordPopup mSortPopupMenu;
    private List<String> mSortBeans = new ArrayList<>();
    /**
     * Starts null, so the first request passes null as the sort field; afterwards it is "",
     * "minPrice" or "salesVolume".
     */
    private String mSort;
    /**
     * True while the sales-volume sort is active; it makes a repeated tap on that label do
     * nothing, and the sort popup and the keyboard search clear it.
     */
    private boolean isSalesPriority;
    /**
     * Replaced on each layout switch, so code must read this field rather than keep its own
     * reference to an older adapter.
     */
    private GoodsListMergeItemBRVAHAdapter mGoodsListMergeItemAdapter;
    // items布局样式标识
    private boolean isListLayout = true;

    private ServiceInfosPresneter serviceInfosPresneter;
    private int mTypeID;
    private FindGoodsInfoListByTypePresenter mFindGoodsInfoListByTypePresenter;

    private ChoiceMenuWordPopup mSalesTypePopupMenu;
    /**
     * Kind of the latest request, set in getGoodsList and read by both list callbacks to choose
     * between appending and replacing, and to decide how a failure is handled.
     */
    private boolean isLoadMore;
    /**
     * Placeholder header that is added only when a first page comes back empty or fails, and
     * removed once items arrive; its image shows either the empty or the error drawable.
     */
    private View mHeaderView;
    private ImageView mHeaderViewImageView;
    // 商品分类
    private GoodsSystemModel mGoodsSystemModel;
    private TagCategoryAdapter mNavCategoryAdapter;
    private GoodsSystemTypePresenter mGoodsSystemTypePresenter;
    private TagTypeAdapter mNavSaleTypeAdapter;
    private int mTypeID2;
    /**
     * True once the drawer's complete button has applied the filters; while false, the category
     * filter is left out of requests.
     */
    private boolean mIsNavComplete;
    private AnimationUtil animationUtil;
    private boolean isFirstEnter;
    private boolean isItemNormalClick;
    private MyLoadingDialog mLoadingDialog;
    private int deviceheight;
    private int devicewidth;
    /**
     * Each animator is non-null only while its back-to-top animation runs; its onStop listener
     * clears it so the next scroll can start a new one.
     */
    private ViewAnimator mUpAnimator;
    private ViewAnimator mDownAnimator;
    /**
     * Kept so that switching back from the grid reuses this same manager.
     */
    private MyLinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_fisheries_merge);
        // 初始化视图
        initViews();
        // 初始化数据
        mTypeID = getIntent().getIntExtra(EXTRA_TYPE_ID, 0);

        // 初始化动画视图
        animationUtil = new AnimationUtil();
        // 初始化服务数据Presenter
        serviceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                // Closes the loading dialog, then opens the chat screen with the returned service
                // data.
                mLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(HomeFisheriesMergeActivity.this, serviceModel);
            }

            @Override
            public void getServiceInfosFail(String error) {
                LLog.e(TAG, error);
                mLoadingDialog.closeDialog();
                // An error whose message contains the no-agent-online text gets the
                // leave-a-message dialog instead of a toast; the match is a plain substring check.
                if (error.contains("没有客服在线")) {
                    handleServiceOfflineDialog();
                } else {
                    ToastUtil.showToastError(error);
                }
            }
        });

        // 初始化商品列表Presenter
        mFindGoodsInfoListByTypePresenter = new FindGoodsInfoListByTypePresenter(HomeFisheriesMergeActivity.this, new AbstractBaseView<GroupListModel>() {
            @Override
            public void onSuccess(GroupListModel model) {
                mLoadingDialog.closeDialog();
                // A non-empty page is appended on load-more or replaces the list otherwise, and
                // any empty or error placeholder is removed.
                if (model.getContent().size() > 0) {
                    // Reports that this page was not empty and that more may follow, so the
                    // load-more footer stays active for the next page.
                    mRecyclerView.loadMoreFinish(false, true);
                    if (isLoadMore) {
                        mGoodsListMergeItemAdapter.addData(model.getContent());
                    } else {
                        mGoodsListMergeItemAdapter.setNewData(model.getContent());
                    }
                    mRefreshLayout.finishRefresh(true);
                    if (mRecyclerView.getHeaderCount() > 0) {
                        mRecyclerView.removeHeaderView(mHeaderView);
                    }
                } else {
                    // An empty page ends load-more. On a load-more request it clears isLoadMore
                    // and returns early, leaving the drawer as it is. On a first page it empties
                    // the list, ends the refresh and shows the empty placeholder.
                    mRecyclerView.loadMoreFinish(false, false);
                    if (isLoadMore) {
                        isLoadMore = false;
                        mGoodsListMergeItemAdapter.addData(model.getContent());
                        return;
                    } else {
                        mRefreshLayout.finishRefresh(true);
                        mGoodsListMergeItemAdapter.setNewData(model.getContent());
                        mHeaderViewImageView.setImageResource(R.drawable.empty);
                        // The header count check keeps the placeholder from being added twice when
                        // consecutive first pages come back empty.
                        if (mRecyclerView.getHeaderCount() <= 0) {
                            mRecyclerView.addHeaderView(mHeaderView);
                        }
                    }
                }
                // 如果已经打开，点击后关闭Nav
                if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                    mDrawerLayout.closeDrawer(GravityCompat.END);
                }
            }

            @Override
            public void onFailure(String error) {
                LLog.e(TAG, error);
                ToastUtil.showToastError(error);
                // A failed first page shows the error image in the placeholder. A failed load-more
                // undoes the page bump so the next attempt asks for the same page: for example, if
                // loading page 3 fails, mPage returns to 2 and the next load-more bumps it back to
                // 3.
                if (!isLoadMore) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                } else {
                    mPage--;
                }
                // Both paths report the error to the load-more footer and end any pull-to-refresh
                // as failed.
                mRecyclerView.loadMoreError(0, error);
                mRefreshLayout.finishRefresh(false);
                mLoadingDialog.closeDialog();
            }
        });

        // Feeds the drawer's category tags; onDrawerOpened requests it only while
        // mGoodsSystemModel is null.
        mGoodsSystemTypePresenter = new GoodsSystemTypePresenter(HomeFisheriesMergeActivity.this, new AbstractBaseView<GoodsSystemModel>() {
            @Override
            public void onSuccess(GoodsSystemModel model) {
                mLoadingDialog.closeDialog();
                mNavImageViewTip.setVisibility(View.GONE);
                mGoodsSystemModel = model;
                // A new tag adapter is built on every success. Selecting or unselecting any tag
                // unchecks the all-industries box, so a chosen category is not overridden by it.
                mNavCategoryAdapter = new TagCategoryAdapter(model.getContent());
                mNavCategoryAdapter.setOnTagSelectListener(new TagCategoryAdapter.OnTagSelectListener() {
                    @Override
                    public void onSelectedItem(GoodsSystemModel.ContentBean contentBean, int position) {
                        mNavCheckBoxIndustry.setChecked(false);
                    }

                    @Override
                    public void onUnSelectedItem(GoodsSystemModel.ContentBean contentBean, int position) {
                        mNavCheckBoxIndustry.setChecked(false);
                    }
                });
                mNavTagFlowLayoutCategory.setAdapter(mNavCategoryAdapter);
                // This listener is attached only after categories load. Toggling the box refreshes
                // the category tag layout, and while the box is checked getMultiTypeIdString sends
                // no category filter.
                mNavCheckBoxIndustry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mNavTagFlowLayoutCategory.onChanged();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
                // Clearing the model makes the next drawer opening retry the request; the tip
                // image in the drawer shows meanwhile.
                mGoodsSystemModel = null;
                mNavImageViewTip.setVisibility(View.VISIBLE);
            }
        });

        // 初始化视图
        initView();

        // 获取商品列表
        getGoodsList(false, false);

        // 加载广告轮播组件
        loadAdFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any back-to-top animation still running and drops the references, then detaches
        // the list and service presenters and clears the adapter's countdowns.
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
        serviceInfosPresneter.detachPresenter();
        mFindGoodsInfoListByTypePresenter.detachPresenter();
        if (mGoodsListMergeItemAdapter != null) {
            mGoodsListMergeItemAdapter.clearCountdown();
        }
    }

    // * 初始化视图
    private void initView() {
        // The dialog must exist before the first getGoodsList call, because that method and every
        // presenter callback use it.
        mLoadingDialog = new MyLoadingDialog(this);
        //创建默认的线性LayoutManager
        linearLayoutManager = new MyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts in list layout; the adapter's layout ID must agree with isListLayout, which the
        // switch button toggles.
        mGoodsListMergeItemAdapter = new GoodsListMergeItemBRVAHAdapter(GoodsListMergeItemBRVAHAdapter.LIST_LAYOUT_MERGE_ID, false);
        mGoodsListMergeItemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        mRecyclerView.setAdapter(mGoodsListMergeItemAdapter);
        // SwipeRecyclerView's built-in footer drives paging, while SmartRefreshLayout has its own
        // load-more turned off further down, so it only handles pull-to-refresh.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each footer trigger asks for the next page and appends the result.
                getGoodsList(true, false);
            }
        });

        /**
         * 展示快速回顶部
         */
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button slides in once the list has scrolled more than one screen
                // height (ScreenUtils.getHeight), and slides out below that. For example, on a
                // 1920 px screen, an offset of 2000 px animates the button to translationY 0 and
                // alpha 1, while 1500 px moves it 98 dp down and fades it to 0.
                int verticalScrollOffset = mRecyclerView.computeVerticalScrollOffset();
                if (verticalScrollOffset > ScreenUtils.getHeight(HomeFisheriesMergeActivity.this)) {
                    // Starting one direction cancels the other. The translation check skips a
                    // button already in place, so scroll events while it is settled start no new
                    // animation.
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }
                        if (mFloatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator.animate(mFloatActionButtonBackTop).translationY(mFloatActionButtonBackTop
                                    .getTranslationY(), 0).alpha(mFloatActionButtonBackTop.getAlpha(), 1).duration(300).accelerate()
                                    .onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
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
                        if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(98)) {
                            mDownAnimator = ViewAnimator.animate(mFloatActionButtonBackTop).translationY(mFloatActionButtonBackTop
                                    .getTranslationY(), ScreenUtils.dp2px(98)).alpha(mFloatActionButtonBackTop.getAlpha(), 0).duration
                                    (300).decelerate().onStop(new AnimationListener.Stop() {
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
        /**
         * 快速回到首屏，Float Action Button 点击事件
         */
        mFloatActionButtonBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scroll is posted to the list's message queue instead of running inside the
                // click callback.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                });
            }
        });
        // 刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page one with isAutoLoad true, so the loading dialog is
                // not shown on top of the refresh header.
                getGoodsList(false, true);
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        // 占位图容器
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodsList(false, false);
            }
        });

        // The filter bar only toggles the drawer; filters take effect through the complete button.
        mLinearLayoutFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOrCloseNavView();
            }
        });
        // 抽屉滑动动画监听
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // While no filter is applied, opening or closing the drawer runs resetNavSelect;
                // since mIsNavComplete is already false, that does not reload the list.
                if (!mIsNavComplete) {
                    resetNavSelect();
                }
                // Category tags load lazily on the first opening, and again on any later opening
                // after a failed attempt.
                if (mGoodsSystemModel == null) {
                    mLoadingDialog.showDialog();
                    mGoodsSystemTypePresenter.getGoodsSystemType("", mTypeID + "", true);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (!mIsNavComplete) {
                    resetNavSelect();
                }
            }
        });

        // 设置销售模式组件
        List<SaleTypeModel> saleTypeModels = new ArrayList<>();
        // Sale types 1 to 4 in tag order; getSelectSaleType maps tag index 0 to 3 back to these
        // numbers.
        saleTypeModels.add(new SaleTypeModel(1));
        saleTypeModels.add(new SaleTypeModel(2));
        saleTypeModels.add(new SaleTypeModel(3));
        saleTypeModels.add(new SaleTypeModel(4));
        mNavSaleTypeAdapter = new TagTypeAdapter<SaleTypeModel>(saleTypeModels);
        mNavSaleTypeAdapter.setOnTagSelectListener(new TagTypeAdapter.OnTagSelectListener() {
            @Override
            public void onSelectedItem(BaseTypeModel contentBean, int position) {
            }

            @Override
            public void onUnSelectedItem(BaseTypeModel contentBean, int position) {
            }
        });
        mNavTagFlowLayoutSaletype.setAdapter(mNavSaleTypeAdapter);
        // 根据二级分类编号设置对应参数(例如：商品分类文字、搜索关键字)
        switch (mTypeID) {
            // Type IDs 1 to 9 each set the search hint and the industry label; any other ID keeps
            // the layout's defaults.
            case 1: {
                search.setHint("搜索畜牧业商品");
                mNavTextViewIndustry.setText("畜牧业(不选即全选)");
            }
            break;
            case 2: {
                search.setHint("搜索种植业商品");
                mNavTextViewIndustry.setText("种植业(不选即全选)");
            }
            break;
            case 3: {
                search.setHint("搜索教育直播");
                mNavTextViewIndustry.setText("教育直播(不选即全选)");
            }
            break;
            case 4: {
                search.setHint("搜索农业服务");
                mNavTextViewIndustry.setText("农业服务(不选即全选)");
            }
            break;
            case 5: {
                search.setHint("搜索现代农业信息");
                mNavTextViewIndustry.setText("现代农业(不选即全选)");
            }
            break;
            case 6: {
                search.setHint("搜索农资商品");
                mNavTextViewIndustry.setText("农资(不选即全选)");
            }
            break;
            case 7: {
                search.setHint("搜索副业商品");
                mNavTextViewIndustry.setText("副业(不选即全选)");
            }
            break;
            case 8: {
                search.setHint("搜索林业商品");
                mNavTextViewIndustry.setText("林业(不选即全选)");
            }
            break;
            case 9: {
                search.setHint("搜索渔业商品");
                mNavTextViewIndustry.setText("渔业(不选即全选)");
            }
            break;
        }

        // 设置重置和完成点击事件
        mNavTextViewReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears drawer selections; it reloads the list only if a filter had been applied.
                resetNavSelect();
            }
        });
        mNavTextViewComplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the filter as applied, tints the filter label and reloads page one; the
                // list success callback closes the drawer, so a failed load leaves it open.
                mIsNavComplete = true;
                mTextViewFilter.setTextColor(getResources().getColor(R.color.themecolor));
                mImageViewFilter.setImageResource(R.drawable.filter_color);
                getGoodsList(false, false);
            }
        });

        // 顶栏右侧弹出菜单数据
        beans.add(new ChoiceMenuBean("分类", R.drawable.menu_classify_bg));
        beans.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        beans.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        //广告区域
        devicewidth = ScreenUtils.getWidth(this);
        // Sizes the ad container to a 16:9 box across the screen width; with integer division, a
        // 1080 px width gives 1080*9/16 = 607 px of height. The cast requires the container's
        // params to be FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlayoutAd.getLayoutParams();
        layoutParams.width = devicewidth;
        layoutParams.height = devicewidth * 9 / 16;
        rlayoutAd.setLayoutParams(layoutParams);

        // 设置搜索点击事件
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A keyboard search resets the sort label and the sort fields to the first
                    // entry and turns off sales priority. mSortBeans is filled in
                    // initClickListener, which runs earlier in this method.
                    mSortTextView.setText(mSortBeans.get(0));
                    mSortTextView.setTextColor(getResources().getColor(R.color.themecolor));
                    mImageViewSort.setImageResource(R.drawable.dao_san_jiao_color);
                    isSalesPriority = false;
                    mOrder = "desc";
                    mSort = "";
                    mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    getGoodsList(false, false);
                    ScreenUtils.hideSoftInput(HomeFisheriesMergeActivity.this);
                    return true;
                }
                return false;
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only records the text; a request happens on the search key, a sort change, a
                // refresh or a filter change.
                goodsName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Called last in initView; it also fills mSortBeans, which the keyboard search handler
        // reads when it fires.
        initClickListener();
    }

    /**
     * Clears the applied state, unchecks the all-industries box, refreshes both tag layouts and
     * greys the filter label. It remembers whether a filter was applied and reloads page one only
     * when that changes: a reset after complete reloads, a reset with nothing applied does not.
     */
    private void resetNavSelect() {
        boolean isComplete = mIsNavComplete;
        mIsNavComplete = false;
        mNavCheckBoxIndustry.setChecked(false);
        // Each tag layout is refreshed only if it has an adapter; the category adapter exists only
        // after a successful category load.
        if (mNavTagFlowLayoutCategory.getAdapter() != null) {
            mNavTagFlowLayoutCategory.onChanged();
        }
        if (mNavTagFlowLayoutSaletype.getAdapter() != null) {
            mNavTagFlowLayoutSaletype.onChanged();
        }
        mTextViewFilter.setTextColor(getResources().getColor(R.color.word_color_greyes));
        mImageViewFilter.setImageResource(R.drawable.filter);
        if (isComplete != mIsNavComplete) {
            getGoodsList(false, false);
        }
    }

    /**
     * Returns the sale type for the first tag index in the range 0 to 3 found while iterating the
     * selected set (index 0 gives 1, index 3 gives 4). It returns 0 when nothing is selected or no
     * index is in range, which means no sale-type filter in the request.
     */
    private int getSelectSaleType() {
        if (mNavTagFlowLayoutSaletype.getSelectedList().size() > 0) {
            for (Integer i : mNavTagFlowLayoutSaletype.getSelectedList()) {
                switch (i) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    case 2:
                        return 3;
                    case 3:
                        return 4;
                }
            }
        } else {
            return 0;
        }
        return 0;
    }

    /**
     * 抽屉动画
     */
    private void openOrCloseNavView() {
        // Toggles the end-side drawer, which holds the filters.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            mDrawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * Wires the title bar, the menu, the sort and sales-priority controls and the layout switch,
     * and fills mSortBeans, whose order must match the position switch in the sort popup.
     */
    private void initClickListener() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu popup is built on the first tap and reused afterwards.
                if (mRecyclerViewPopMenu == null) {
                    mRecyclerViewPopMenu = new RecyclerViewPopMenu(HomeFisheriesMergeActivity.this, beans, new RecyclerViewPopMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerViewPopMenu recyclerViewPopMenu, BaseQuickAdapter adapter, View view, int position) {
                            // Position 0 toggles the drawer, 1 opens messages and 2 asks for
                            // customer service. Both 1 and 2 go through login when logged out, and
                            // onActivityResult finishes the action after a successful login.
                            if (position == 0) {
                                openOrCloseNavView();
                            } else if (position == 1) {
                                if (FengSettings.isLogin()) {
                                    startActivity(new Intent(HomeFisheriesMergeActivity.this, MessageManagerActivity.class));
                                } else {
                                    Intent intent = LoginV2Activity.newIntent(HomeFisheriesMergeActivity.this, 1);
                                    startActivityForResult(intent, REQUEST_CODE_WANT_TO_MESSAGE);
                                }
                            } else if (position == 2) {
                                if (FengSettings.isLogin()) {
                                    //有登录
                                    serviceInfosPresneter.getServiceInfos("" + FengViewModel.getUserBean().getUserID());
                                } else {
                                    Intent intent = LoginV2Activity.newIntent(HomeFisheriesMergeActivity.this, 1);
                                    startActivityForResult(intent, REQUEST_CODE_WANT_TO_CUESTOM_SERVICE);
                                }
                            }
                        }
                    });
                }
                mRecyclerViewPopMenu.showPopupWindow(titleRight);
            }
        });
        // Label order defines popup positions 0, 1 and 2 handled in the sort click switch, and
        // index 0 is the label restored by the keyboard search.
        mSortBeans.add("综合排序");
        mSortBeans.add("价格由高到低");
        mSortBeans.add("价格由低到高");
        mSortLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSortPopupMenu == null) {
                    // Built once, at full screen width, and reused for later taps.
                    mSortPopupMenu = new ChoiceMenuWordPopup(HomeFisheriesMergeActivity.this, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mSortPopupMenu != null) {
                                mSortPopupMenu.dismiss();
                            }
                            mSortTextView.setText(mSortBeans.get(position));
                            mSortTextView.setTextColor(getResources().getColor(R.color.themecolor));
                            mImageViewSort.setImageResource(R.drawable.dao_san_jiao_color);
                            mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                            // For example, tapping position 1 gives mOrder "desc" with mSort
                            // "minPrice", and position 2 gives "asc" with "minPrice"; position 0
                            // clears the sort field.
                            switch (position) {
                                case 0:
                                    mOrder = "desc";
                                    mSort = "";
                                    break;
                                case 1:
                                    mOrder = "desc";
                                    mSort = "minPrice";
                                    break;
                                case 2:
                                    mOrder = "asc";
                                    mSort = "minPrice";
                                    break;
                            }
                            // The request has already read mSort and mOrder, so clearing
                            // isSalesPriority after it has no effect on the query.
                            getGoodsList(false, false);
                            isSalesPriority = false;
                        }
                    }, mSortBeans, ScreenUtils.getWidth(HomeFisheriesMergeActivity.this));
                }
                mSortPopupMenu.showAsDropDown(mSortLinearLayout);
            }
        });

        mSalesPriorityTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while sales priority is already active is ignored, so it never reloads the
                // same sort.
                if (isSalesPriority) {
                    return;
                }
                mSortTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                mImageViewSort.setImageResource(R.drawable.dao_san_jiao);
                mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.themecolor));
                mOrder = "desc";
                // Sales volume is always sorted descending; choosing any entry in the sort popup
                // later turns this mode off.
                mSort = "salesVolume";
                getGoodsList(false, false);
                isSalesPriority = true;
            }
        });
        // 切换列表
        mSwitchItemLayoutImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each switch builds a fresh adapter with the other layout ID and hands it the
                // current items. The first fully visible position is captured before the swap and
                // scrolled back to afterwards.
                List<GroupListModel.ContentBean> beans;
                int mCurrentPosition = 0;
                if (isListLayout) {
                    // 执行GRID布局动画切换
                    isListLayout = false;
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    mCurrentPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    mSwitchItemLayoutImageView.setImageResource(R.drawable.item_grid_layout);
                    beans = mGoodsListMergeItemAdapter.getData();
                    mGoodsListMergeItemAdapter = new GoodsListMergeItemBRVAHAdapter(GoodsListMergeItemBRVAHAdapter.GRID_LAYOUT_MERGE_ID, false);
                    mGoodsListMergeItemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                    // The grid uses two columns with a new manager each time.
                    mRecyclerView.setLayoutManager(new GridLayoutManager(HomeFisheriesMergeActivity.this, 2));
                    mRecyclerView.setAdapter(mGoodsListMergeItemAdapter);
                    mGoodsListMergeItemAdapter.setNewData(beans);
                } else {
                    // 执行LIST布局动画切换
                    isListLayout = true;
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
                    mCurrentPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    mSwitchItemLayoutImageView.setImageResource(R.drawable.item_list_layout);
                    beans = mGoodsListMergeItemAdapter.getData();
                    mGoodsListMergeItemAdapter = new GoodsListMergeItemBRVAHAdapter(GoodsListMergeItemBRVAHAdapter.LIST_LAYOUT_MERGE_ID, false);
                    mGoodsListMergeItemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                    // Returning to the list reuses the manager created in initView.
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    mRecyclerView.setAdapter(mGoodsListMergeItemAdapter);
                    mGoodsListMergeItemAdapter.setNewData(beans);
                }
                mRecyclerView.scrollToPosition(mCurrentPosition);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login resumes the waiting action; any other result code does nothing.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_WANT_TO_MESSAGE: {
                startActivity(new Intent(this, MessageManagerActivity.class));
            }
            break;
            case REQUEST_CODE_WANT_TO_CUESTOM_SERVICE: {
                serviceInfosPresneter.getServiceInfos("" + FengViewModel.getUserBean().getUserID());
            }
        }
    }

    /**
     * 获取商品
     *
     * @param isAutoLoad //自动加载
     */
    private void getGoodsList(boolean isLoadMore, boolean isAutoLoad) {
        // Stores the request kind for the callbacks. For load-more the page is bumped, for example
        // from 1 to 2. Any other load resets it to 1, scrolls to the top and, unless isAutoLoad is
        // true, shows the loading dialog.
        this.isLoadMore = isLoadMore;
        mPage++;
        if (!isLoadMore) {
            mPage = 1;
            mRecyclerView.scrollToPosition(0);
            if (!isAutoLoad) {
                mLoadingDialog.showDialog();
            }
        }
        // Every filter is read at call time: type ID, sort field, sale type, typed text, category
        // IDs, order and page; the zeros and the empty string are fixed arguments.
        mFindGoodsInfoListByTypePresenter.findGoodsInfoListByType
                (mTypeID, 0, 0, mSort, getSelectSaleType(), goodsName, getMultiTypeIdString(), "", mOrder, mPage);
    }

    /**
     * Returns the selected category IDs as a comma-separated list, or empty for no category
     * filter. It is empty when the all-industries box is checked, no filter was applied,
     * categories never loaded, or no tag is selected.
     */
    private String getMultiTypeIdString() {
        if (mNavCheckBoxIndustry.isChecked()) {
            return "";
        } else if (!mIsNavComplete) {
            return "";
        } else if (mGoodsSystemModel == null) {
            return "";
        } else {
            Set<Integer> mSelectIds = mNavTagFlowLayoutCategory.getSelectedList();
            if (mSelectIds.size() == 0) {
                return "";
            } else {
                List<Integer> mTypeIds = new ArrayList<>();
                for (Integer i : mSelectIds) {
                    // Tag indexes are positions in the loaded model's content list, so the model
                    // must be the one the tag adapter was built from.
                    mTypeIds.add(mGoodsSystemModel.getContent().get(i).getTypeID());
                }
                // For example, IDs 12 and 15 give "[12, 15]" from Arrays.toString; the character
                // class removes brackets, whitespace and also any pipe or asterisk, leaving
                // "12,15".
                return Arrays.toString(mTypeIds.toArray(new Integer[0])).replaceAll("[\\[|\\]\\s*]", "");
            }
        }
    }

    //加载广告轮播组
    private void loadAdFragment() {
        // Adds the carousel for this type into the ad container. When it reports a failure, the
        // app bar collapses and nested scrolling is turned off on the list, the toolbar and the
        // app bar.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        AdPositionFragment adPositionFragment = new AdPositionFragment(mTypeID);
        adPositionFragment.setCallbacks(new AdPositionFragment.Callbacks() {
            @Override
            public void onLoadAdFailure() {
                mRecyclerView.setNestedScrollingEnabled(false);
                mCollapsingToolbar.setNestedScrollingEnabled(false);
                mAppBarLayout.setNestedScrollingEnabled(false);
                mAppBarLayout.setExpanded(false);
                AppBarLayout.LayoutParams collapsingToolbarLayoutParams = (AppBarLayout.LayoutParams) mAppBarLayout.getChildAt(0).getLayoutParams();
                // The app bar's first child gets the scroll, exit-until-collapsed and snap flags.
                collapsingToolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            }
        });
        fragmentTransaction.add(R.id.rlayout_ad, adPositionFragment);
        fragmentTransaction.commit();

    }

    /**
     * 客服不在线时提示留言
     */
    private void handleServiceOfflineDialog() {
        // Offers to leave a message; confirming starts the feedback screen with
        // MyApplication.instance as the context, then dismisses the dialog.
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back with the drawer open only closes the drawer and returns without calling the
            // superclass for this press; other keys, and back with the drawer closed, go to the
            // superclass.
            if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                mDrawerLayout.closeDrawer(GravityCompat.END);
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化视图层
     */
    private void initViews() {
        // Looks up the views by ID; onCreate calls this right after setContentView and before
        // anything else uses these fields.
        mSwitchItemLayoutImageView = findViewById(R.id.switch_item_layout);
        mImageViewRedPoint = findViewById(R.id.image_view_red_point);
        mCollapsingToolbar = findViewById(R.id.collapsing_toolbar);
        mSortTextView = findViewById(R.id.text_view_sort);
        mSortLinearLayout = findViewById(R.id.relative_layout_sort);
        mSalesPriorityTextView = findViewById(R.id.text_view_sales_priority);
        mRecyclerView = findViewById(R.id.rcview_listcontent);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mLinearLayoutFilter = findViewById(R.id.relative_layout_filter);
        mNavTextViewComplate = findViewById(R.id.nav_text_view_complete);
        mNavTagFlowLayoutSaletype = findViewById(R.id.nav_tag_flow_layout_sale_type);
        mNavTagFlowLayoutCategory = findViewById(R.id.nav_tag_flow_layout_main);
        mImageViewSort = findViewById(R.id.image_view_sort);
        mTextViewFilter = findViewById(R.id.text_view_filter);
        mImageViewFilter = findViewById(R.id.image_view_filter);
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        mFloatActionButtonBackTop = findViewById(R.id.float_action_button_back_top);
        mNavTextViewReset = findViewById(R.id.nav_text_view_reset);
        mNavLinearLayoutBottomButton = findViewById(R.id.nav_linear_layout_bottom_button);
        mNavCheckBoxSaleType = findViewById(R.id.nav_check_box_sale_type);
        mNavLinearLayoutBottomSalesType = findViewById(R.id.nav_linear_layout_bottom_sales_type);
        mNavTextViewIndustry = findViewById(R.id.nav_text_view_industry);
        mNavCheckBoxIndustry = findViewById(R.id.nav_check_box_industry);
        mNavLinearLayoutIndustry = findViewById(R.id.nav_linear_layout_industry);
        mNavImageViewTip = findViewById(R.id.nav_image_view_tip);
        mNavRelativeLayout = findViewById(R.id.nav_relative_layout);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        rlayoutAd = findViewById(R.id.rlayout_ad);
        search = findViewById(R.id.search);
        titleBack = findViewById(R.id.title_back);
        titleRight = findViewById(R.id.title_right);
    }
}
