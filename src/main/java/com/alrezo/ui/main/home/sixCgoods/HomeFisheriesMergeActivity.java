/*
 * Shows a paged, filterable product list for one industry type id, passed in through newIntent,
 * with a collapsing ad area above and a right-hand drawer of category and sale-type filters. Every
 * reload goes through getGoodsList, which builds the request from shared fields (page, sort,
 * order, sale type, search text and the selected category ids) and hands it to the group-list
 * presenter. The presenter's callbacks then fill or extend the adapter and swap an empty or error
 * header in or out. The drawer's category tags are fetched lazily the first time it opens, and
 * filter choices are only sent once Complete is pressed; closing the drawer without pressing it
 * discards them. Login-gated menu actions go through LoginActivity for a result and resume in
 * onActivityResult.
 */
package com.alrezo.ui.main.home.sixCgoods;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.MyApplication;
import com.alrezo.adapter.GoodsListMergeItemBRVAHAdapter;
import com.alrezo.contract.GoodsSystemTypeView;
import com.alrezo.contract.GroupListView;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.GoodsSystemModel;
import com.alrezo.model.bean.GroupListModel;
import com.alrezo.model.bean.SaleTypeModel;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.presenter.GetGroupListPresenter;
import com.alrezo.presenter.GoodsSystemTypePresenter;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.ui.main.home.adPositionFragment.AdPositionFragment;
import com.alrezo.ui.main.home.sixCgoods.adapter.TagCategoryAdapter;
import com.alrezo.ui.main.home.sixCgoods.adapter.TagSaleTypeAdapter;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.utils.AnimationUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.MyLinearLayoutManager;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;
import com.alrezo.view.popupwindow.ChoiceMenuWordPopup;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class HomeFisheriesMergeActivity extends BaseActivity {
    private static final String TAG = HomeFisheriesMergeActivity.class.getSimpleName();
    /**
     * Intent key for the industry type id; onCreate reads it with 0 as the default, which matches
     * no case of the hint switch in initView.
     */
    private static final String EXTRA_TYPE_ID = "extra_type_id";
    /**
     * Request codes for the login screen, so onActivityResult knows whether to open messages or
     * ask for a service agent once login succeeds.
     */
    private static final int REQUEST_CODE_WANT_TO_MESSAGE = 1024;
    private static final int REQUEST_CODE_WANT_TO_CUESTOM_SERVICE = 1025;

    /**
     * Builds the only launch intent that carries the type id; an intent started without it yields
     * type id 0.
     */
    public static Intent newIntent(Context context, int typeId) {
        Intent intent = new Intent(context, HomeFisheriesMergeActivity.class);
        intent.putExtra(EXTRA_TYPE_ID, typeId);
        return intent;
    }

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.rcview_listcontent)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.switch_item_layout)
    ImageView mSwitchItemLayoutImageView;
    @BindView(R.id.llayout_title_serach)
    LinearLayout llayoutTitleSerach;
    @BindView(R.id.rlayout_ad)
    RelativeLayout rlayoutAd;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.relative_layout_sort)
    RelativeLayout mSortLinearLayout;
    @BindView(R.id.text_view_sort)
    TextView mSortTextView;
    @BindView(R.id.image_view_sort)
    ImageView mImageViewSort;
    @BindView(R.id.relative_layout_filter)
    RelativeLayout mLinearLayoutFilter;
    @BindView(R.id.text_view_filter)
    TextView mTextViewFilter;
    @BindView(R.id.image_view_filter)
    ImageView mImageViewFilter;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.nav_relative_layout)
    RelativeLayout mNavRelativeLayout;
    @BindView(R.id.nav_tag_flow_layout_main)
    TagFlowLayout mNavTagFlowLayoutCategory;
    @BindView(R.id.nav_tag_flow_layout_sale_type)
    TagFlowLayout mNavTagFlowLayoutSaletype;
    @BindView(R.id.nav_check_box_sale_type)
    CheckBox mNavCheckBoxSaleType;
    @BindView(R.id.nav_linear_layout_industry)
    LinearLayout mNavLinearLayoutIndustry;
    @BindView(R.id.nav_text_view_industry)
    TextView mNavTextViewIndustry;
    @BindView(R.id.nav_check_box_industry)
    CheckBox mNavCheckBoxIndustry;
    @BindView(R.id.nav_image_view_tip)
    ImageView mNavImageViewTip;
    @BindView(R.id.nav_linear_layout_bottom_sales_type)
    LinearLayout mNavLinearLayoutBottomSalesType;
    @BindView(R.id.nav_linear_layout_bottom_button)
    LinearLayout mNavLinearLayoutBottomButton;
    @BindView(R.id.nav_text_view_reset)
    TextView mNavTextViewReset;
    @BindView(R.id.nav_text_view_complete)
    TextView mNavTextViewComplate;
    @BindView(R.id.text_view_sales_priority)
    TextView mSalesPriorityTextView;
    /**
     * Adapters behind the drawer's two tag flow layouts; the category adapter stays null until the
     * category list has loaded.
     */
    private TagCategoryAdapter mNavCategoryAdapter;
    private TagSaleTypeAdapter mNavSaleTypeAdapter;

    private int deviceheight, devicewidth;
    private View mHeaderView;
    private ImageView mHeaderViewImageView;
    // 是不是销量优先
    private boolean isSalesPriority;

    private GoodsSystemModel mGoodsSystemModel;
    private ChoiceMenuWordPopup mSortPopupMenu;
    private ChoiceMenuWordPopup mSalesTypePopupMenu;

    /**
     * True once the drawer's Complete button was pressed and not reset since; only then are the
     * selected category ids sent with the list request.
     */
    private boolean mIsNavComplete;


    private AnimationUtil animationUtil;
    private ChoiceMenuPopup popup;
    /**
     * Entries of the title-bar menu popup, in the order onItemClick's position checks expect: 0
     * filter drawer, 1 messages, 2 contact platform.
     */
    private List<ChoiceMenuBean> beans = new ArrayList<>();
    private GoodsListMergeItemBRVAHAdapter mGoodsListMergeItemAdapter;
    private MyLinearLayoutManager linearLayoutManager;
    private ServiceInfosPresneter serviceInfosPresneter;
    private MyLoadingDialog mLoadingDialog;
    private GetGroupListPresenter mGetGroupListPresenter;
    private boolean isFirstEnter;
    private GoodsSystemTypePresenter mGoodsSystemTypePresenter;

    private Unbinder mUnbinder;

    private int mTypeID;
    // 底部销售类型，0 为不限
    private int mSaleType;
    private int mTypeID2;
    /**
     * One-based page of the last requested list page; getGoodsList increments it for load-more and
     * resets it to 1 otherwise.
     */
    private int mPage = 1;
    /**
     * Records whether the request in flight appends to the list or replaces it, so the shared
     * success and failure callbacks can tell the two apart.
     */
    private boolean isLoadMore;
    // 排序方向：desc 或 asc
    private String mOrder = "desc";
    /**
     * Sort field sent with each request: empty for the default order, minPrice for the price
     * sorts, salesVolume for sales priority.
     */
    private String mSort;
    // 商品名
    private String goodsName = "";
    /**
     * Labels of the sort popup; an item's index is also the case number that picks the sort and
     * order fields.
     */
    private List<String> mSortBeans = new ArrayList<>();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Tracks which item layout and layout manager the list uses; the switch button flips it.
     */
    private boolean isListLayout = true;
    private boolean isItemNormalClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_fisheries_merge);
        // The bind must follow setContentView, since every bound field below is looked up in that
        // layout.
        mUnbinder = ButterKnife.bind(this);

        // A missing extra gives 0, which still loads a list but leaves the search hint and
        // industry label at their layout defaults.
        mTypeID = getIntent().getIntExtra(EXTRA_TYPE_ID, 0);

        animationUtil = new AnimationUtil();
        // Customer-service lookup: on success the loading dialog closes and the chat screen opens
        // with the returned service model.
        serviceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                mLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(HomeFisheriesMergeActivity.this, serviceModel);
            }

            @Override
            public void getServiceInfosFail(String error) {
                LLog.e(TAG, error);
                mLoadingDialog.closeDialog();
                // An error naming no online agent is answered with a dialog offering to leave
                // feedback instead of a toast.
                if (error.contains("没有客服在线")) {
                    handleServiceOfflineDialog();
                } else
                    ToastUtil.showToastError(error);
            }
        });
        // Handles every list response, whether it is a first load, a pull-to-refresh or a
        // load-more, using isLoadMore to choose between appending and replacing.
        mGetGroupListPresenter = new GetGroupListPresenter(new GroupListView() {
            @Override
            public void onSuccess(GroupListModel model) {
                mLoadingDialog.closeDialog();
                if (model.getContent().size() > 0) {
                    // Tells the recycler view's load-more footer that data arrived and more may
                    // follow, so scrolling to the end can trigger the next page.
                    mRecyclerView.loadMoreFinish(false, true);
                    if (isLoadMore) {
                        mGoodsListMergeItemAdapter.addData(model.getContent());
                    } else {
                        mGoodsListMergeItemAdapter.setNewData(model.getContent());
                    }
                    mRefreshLayout.finishRefresh(true);
                    // Removes the empty or error header once real rows exist; the count check
                    // avoids removing a header that was never added.
                    if (mRecyclerView.getHeaderItemCount() > 0)
                        mRecyclerView.removeHeaderView(mHeaderView);
                } else {
                    // An empty page marks the end of the data, so the footer stops asking for more
                    // pages.
                    mRecyclerView.loadMoreFinish(false, false);
                    // An empty load-more leaves the rows already shown and returns early, without
                    // finishing the refresh or closing the drawer.
                    if (isLoadMore) {
                        isLoadMore = false;
                        mGoodsListMergeItemAdapter.addData(model.getContent());
                        return;
                    }

                    // An empty first page clears the list and shows the empty image in the header;
                    // the count check keeps the header from being added twice.
                    mRefreshLayout.finishRefresh(true);
                    mGoodsListMergeItemAdapter.setNewData(model.getContent());
                    mHeaderViewImageView.setImageResource(R.drawable.empty);
                    if (mRecyclerView.getHeaderItemCount() <= 0)
                        mRecyclerView.addHeaderView(mHeaderView);
                }

                // A request started from the drawer's Complete button closes the drawer once its
                // results are shown.
                if (mDrawerLayout.isDrawerOpen(Gravity.END))
                    mDrawerLayout.closeDrawer(Gravity.END);
            }

            // A failed first load shows the error header, and tapping that header retries page 1.
            // A failed load-more reports the error to the load-more footer and steps the page
            // back, so the next load-more asks for the same page.
            @Override
            public void onFailure(String error) {
                // The load-more footer error is reported in both cases, and the refresh and dialog
                // are always ended so no spinner is left running.
                LLog.e(TAG, error);
                ToastUtil.showToastError(error);
                if (!isLoadMore) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderItemCount() <= 0)
                        mRecyclerView.addHeaderView(mHeaderView);
                } else {
                    mPage--;
                }
                mRecyclerView.loadMoreError(0, error);
                mRefreshLayout.finishRefresh(false);
                mLoadingDialog.closeDialog();
            }
        });
        // Loads the drawer's category tags; on success it builds the category adapter and wires
        // the industry checkbox to it.
        mGoodsSystemTypePresenter = new GoodsSystemTypePresenter(new GoodsSystemTypeView() {
            @Override
            public void getGoodsSystemTypeSuccess(GoodsSystemModel goodsSystemModel) {
                mLoadingDialog.closeDialog();
                mNavImageViewTip.setVisibility(View.GONE);
                mGoodsSystemModel = goodsSystemModel;
                mNavCategoryAdapter = new TagCategoryAdapter(goodsSystemModel.getContent());
                // Picking or dropping any single category unchecks the industry checkbox, which
                // stands for all categories, so the two choices never apply together.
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
                // Checking the industry checkbox redraws the category tags from the adapter, so
                // the tag view follows the all-categories choice.
                mNavCheckBoxIndustry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        mNavTagFlowLayoutCategory.onChanged();
                    }
                });
            }

            @Override
            public void getGoodsSystemTypeFail(String error) {

                mLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);

                // Clearing the model makes the next drawer opening retry the fetch, and keeps
                // getMultiTypeIdString from reading a stale list.
                mGoodsSystemModel = null;
                mNavImageViewTip.setVisibility(View.VISIBLE);
            }
        });

        // initView must run first: getGoodsList and the callbacks use the dialog, adapter and
        // header view it creates.
        initView();
        getGoodsList(false, false);

        // Adds the ad fragment after the first list request; if its ad fails to load, it collapses
        // the app bar.
        loadAdFragment();
    }

    @Override
    protected void onDestroy() {
        // Each presenter is detached before ButterKnife unbinds the views that its callbacks write
        // to.
        super.onDestroy();
        serviceInfosPresneter.detachPresenter();
        mGetGroupListPresenter.detachPresenter();
        mGoodsSystemTypePresenter.detachPresenter();

        mUnbinder.unbind();
    }

    /**
     * Builds the list, refresh, drawer, search and header wiring once; initClickListener at the
     * end adds the title-bar and sort handlers.
     */
    private void initView() {
        mLoadingDialog = new MyLoadingDialog(this);

        // The linear manager is kept in a field so switching back from the grid can reuse it.
        linearLayoutManager = new MyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mGoodsListMergeItemAdapter = new GoodsListMergeItemBRVAHAdapter(R.layout.item_fisheries_merge_list, false);
        mGoodsListMergeItemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(mGoodsListMergeItemAdapter);
        // Load-more is driven by the recycler view's own footer, while the refresh layout only
        // does pull-to-refresh, since its load-more is turned off below.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getGoodsList(true, false);
            }
        });

        // Pull-to-refresh passes isAutoLoad true, so getGoodsList skips the loading dialog while
        // the refresh header is already animating.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGoodsList(false, true);
            }
        });
        mRefreshLayout.setEnableLoadMore(false);

        // header view
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        // The header is inflated once with the list as parent but not attached; success and
        // failure callbacks add or remove this one instance.
        mHeaderViewImageView = (ImageView) mHeaderView.findViewById(R.id.image_view_header);
        //add listener on header image view
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            // Tapping the empty or error header reloads page 1 with the current filters.
            @Override
            public void onClick(View v) {
                getGoodsList(false, false);
            }
        });

        // navigation view
        mLinearLayoutFilter.setOnClickListener(new View.OnClickListener() {
            // The filter bar item toggles the right-hand drawer.
            @Override
            public void onClick(View view) {
                openOrCloseNavView();
            }
        });
        // Opening and closing the drawer both discard choices that were not confirmed with
        // Complete. Opening it also fetches the categories while no model is held, whether this is
        // the first opening or an earlier fetch failed.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // 如果上次是完成状态，则不复原选择，如果上次是未完成状态，则一律复原选择
                if (!mIsNavComplete)
                    resetNavSelect();

                if (mGoodsSystemModel == null) {
                    mLoadingDialog.showDialog();
                    mGoodsSystemTypePresenter.getGoodsSystemType("", mTypeID + "");
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // 如果上次是完成状态，则不复原选择，如果上次是未完成状态，则一律复原选择
                if (!mIsNavComplete)
                    resetNavSelect();
            }
        });

        // Fixed sale-type tags 1 to 3; selecting one sets mSaleType and unselecting it returns
        // mSaleType to 0, which stands for no limit.
        List<SaleTypeModel> saleType = new ArrayList<>();
        saleType.add(new SaleTypeModel(1));
        saleType.add(new SaleTypeModel(2));
        saleType.add(new SaleTypeModel(3));
        mNavSaleTypeAdapter = new TagSaleTypeAdapter(saleType);
        mNavSaleTypeAdapter.setOnTagSelectListener(new TagSaleTypeAdapter.OnTagSelectListener() {
            @Override
            public void onSelectedItem(SaleTypeModel contentBean, int position) {
                mSaleType = contentBean.getType();
            }

            @Override
            public void onUnSelectedItem(SaleTypeModel contentBean, int position) {
                mSaleType = 0;
            }
        });
        mNavTagFlowLayoutSaletype.setAdapter(mNavSaleTypeAdapter);


        // Type ids 1 to 9 each set the search hint and the drawer's industry label; any other id
        // keeps the layout defaults.
        switch (mTypeID) {
            case 1:  // 畜牧业
                search.setHint("搜索畜牧业商品");
                mNavTextViewIndustry.setText("畜牧业(不选即全选)");
                break;
            case 2:  // 种植业
                search.setHint("搜索种植业商品");
                mNavTextViewIndustry.setText("种植业(不选即全选)");
                break;
            case 3:  // 教育直播
                search.setHint("搜索教育直播");
                mNavTextViewIndustry.setText("教育直播(不选即全选)");
                break;
            case 4:  // 农业服务
                search.setHint("搜索农业服务");
                mNavTextViewIndustry.setText("农业服务(不选即全选)");
                break;
            case 5:  // 现代农业
                search.setHint("搜索现代农业信息");
                mNavTextViewIndustry.setText("现代农业(不选即全选)");
                break;
            case 6:  // 农资
                search.setHint("搜索农资商品");
                mNavTextViewIndustry.setText("农资(不选即全选)");
                break;
            case 7:  // 副业
                search.setHint("搜索副业商品");
                mNavTextViewIndustry.setText("副业(不选即全选)");
                break;
            case 8:  // 林业
                search.setHint("搜索林业商品");
                mNavTextViewIndustry.setText("林业(不选即全选)");
                break;
            case 9:  // 渔业
                search.setHint("搜索渔业商品");
                mNavTextViewIndustry.setText("渔业(不选即全选)");
                break;
            default:
                break;
        }

        // Reset clears the drawer choices; resetNavSelect only reloads the list when the filters
        // had been applied.
        mNavTextViewReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetNavSelect();
            }
        });
        mNavTextViewComplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the drawer choices as applied so getMultiTypeIdString returns them, colors
                // the filter bar as active, and reloads page 1.
                mIsNavComplete = true;
                mTextViewFilter.setTextColor(getResources().getColor(R.color.themecolor));
                mImageViewFilter.setImageResource(R.drawable.filter_color);
                getGoodsList(false, false);
            }
        });


        // menu
        beans.add(new ChoiceMenuBean("分类", R.drawable.menu_classify_bg));
        // These three entries line up with positions 0, 1 and 2 in the menu's item click handler.
        beans.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        beans.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        devicewidth = ScreenUtils.getWidth(this);
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) rlayoutAd.getLayoutParams();
        linearParams.width = devicewidth;// 控件的宽强制设成屏幕宽
        // The ad area is forced to a 16:9 box as wide as the screen; with integer division a 1080
        // px width gives 9 * 1080 / 16 = 607 px in height.
        linearParams.height = 9 * devicewidth / 16;
        rlayoutAd.setLayoutParams(linearParams);

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search from the keyboard returns the sort to the first label (default order,
                // descending) and clears sales priority, then reloads page 1 with the typed name.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // mSortBeans is filled in initClickListener, which runs at the end of
                    // initView, so index 0 exists before any key can be pressed.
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
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps goodsName in step with every edit, but the list only reloads on the
                // keyboard search action or another trigger.
                goodsName = charSequence.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initClickListener();
    }

    /**
     * Clears the sale type, the industry checkbox and the category tag selection, restores the
     * inactive filter look, and reloads only when a filter had been applied. For example, after
     * Complete (true) a reset flips the flag to false and reloads; a second reset finds false both
     * times and does not.
     */
    private void resetNavSelect() {
        // The previous flag is kept so the reload at the end happens only on a change from applied
        // to not applied.
        boolean preIsComplete = mIsNavComplete;

        mIsNavComplete = false; // 该处需放在 mNavTagFlowLayoutCategory.onChanged()前，需获取当时是否全选。

        mNavCheckBoxIndustry.setChecked(false);
        mSaleType = 0;
        // The category flow layout has no adapter until the category fetch succeeds, so it is only
        // redrawn when one is set.
        if (mNavTagFlowLayoutCategory.getAdapter() != null)
            mNavTagFlowLayoutCategory.onChanged();
        if (mNavTagFlowLayoutSaletype.getAdapter() != null)
            mNavTagFlowLayoutSaletype.onChanged();
        mTextViewFilter.setTextColor(getResources().getColor(R.color.word_color_greyes));
        mImageViewFilter.setImageResource(R.drawable.filter);

        // 复原时需刷新
        if (preIsComplete != mIsNavComplete)
            getGoodsList(false, false);
    }

    /**
     * The drawer sits at the end edge, so every open, close and is-open check uses Gravity.END.
     */
    private void openOrCloseNavView() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Wires the back and menu buttons, the sort popup, the sales-priority toggle and the list/grid
     * switch.
     */
    private void initClickListener() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFisheriesMergeActivity.this.finish();
            }
        });

        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu popup is built on first use and reused afterwards; its handler reads
                // the popup field to dismiss it.
                if (popup == null) {
                    popup = new ChoiceMenuPopup(HomeFisheriesMergeActivity.this, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0) {
                                popup.dismiss();

                                openOrCloseNavView();
                            } else if (position == 1) {
                                // Messages need a login; without one the login screen is opened
                                // for a result and onActivityResult opens messages after
                                // RESULT_OK.
                                popup.dismiss();

                                if (LoginUtil.isLogin) {
                                    startActivity(new Intent(HomeFisheriesMergeActivity.this, MessageManagerActivity.class));
                                } else {
                                    Intent intent = LoginActivity.newIntent(HomeFisheriesMergeActivity.this, 1);
                                    startActivityForResult(intent, REQUEST_CODE_WANT_TO_MESSAGE);
                                }
                            } else if (position == 2) {
                                // Contacting the platform asks the service presenter for an agent
                                // using the logged-in user's id; without a login it goes through
                                // the login screen first.
                                popup.dismiss();

                                if (LoginUtil.isLogin) {
                                    serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.content.userID);
                                    mLoadingDialog.showDialog();
                                } else {
                                    Intent intent = LoginActivity.newIntent(HomeFisheriesMergeActivity.this, 1);
                                    startActivityForResult(intent, REQUEST_CODE_WANT_TO_CUESTOM_SERVICE);
                                }
                            }
                        }
                    }, beans);
                }

                // Places the popup near the top-right: x is the screen width minus 120 dp, and y
                // is 40 dp below the status bar.
                popup.showAtLocation(titleRight, Gravity.NO_GRAVITY, devicewidth - ScreenUtils.dip2px(HomeFisheriesMergeActivity.this, 120), ScreenUtils.dip2px(HomeFisheriesMergeActivity.this, 40) + ScreenUtils.getStatusBarHeight(HomeFisheriesMergeActivity.this));
            }
        });

        // Order matters: positions 0, 1 and 2 map to default order, price descending and price
        // ascending in the sort handler below.
        mSortBeans.add("综合排序");
        mSortBeans.add("价格由高到低");
        mSortBeans.add("价格由低到高");

        mSortLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort popup is created once at full screen width and shown under the sort bar
                // each time.
                if (mSortPopupMenu == null) {
                    mSortPopupMenu = new ChoiceMenuWordPopup(HomeFisheriesMergeActivity.this, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mSortPopupMenu != null)
                                mSortPopupMenu.dismiss();
                            mSortTextView.setText(mSortBeans.get(position));
                            mSortTextView.setTextColor(getResources().getColor(R.color.themecolor));
                            mImageViewSort.setImageResource(R.drawable.dao_san_jiao_color);
                            mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                            // Position 0 sends an empty sort with desc, 1 sends minPrice with
                            // desc, and 2 sends minPrice with asc.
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

                            getGoodsList(false, false);
                            isSalesPriority = false;
                        }
                    }, mSortBeans, ScreenUtils.getWidth(HomeFisheriesMergeActivity.this));
                }

                mSortPopupMenu.showAsDropDown(mSortLinearLayout);
            }
        });
        // Sales priority sorts by salesVolume descending; a second tap while it is active does
        // nothing, so it only ends when another sort is chosen or a search is run.
        mSalesPriorityTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSalesPriority) {
                    mSortTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mImageViewSort.setImageResource(R.drawable.dao_san_jiao);
                    mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.themecolor));
                    mOrder = "desc";
                    mSort = "salesVolume";

                    getGoodsList(false, false);

                    isSalesPriority = true;
                }

            }
        });

        // 布局切换
        mSwitchItemLayoutImageView.setOnClickListener(new View.OnClickListener() {
            // Swaps between a one-column list and a two-column grid by rebuilding the adapter with
            // the other item layout, carrying over its data, and scrolling back to the item that
            // was first fully visible.
            @Override
            public void onClick(View view) {
                if (isListLayout){
                    isListLayout = false;
                    // The position is read before the layout manager is replaced, because
                    // afterwards it would come from the new manager.
                    int itemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    mSwitchItemLayoutImageView.setImageResource(R.drawable.item_grid_layout);
                    List<GroupListModel.ContentBean> data = mGoodsListMergeItemAdapter.getData();
                    // The field is reassigned, so later list callbacks fill the new adapter rather
                    // than the detached one.
                    mGoodsListMergeItemAdapter = new GoodsListMergeItemBRVAHAdapter(R.layout.item_fisheries_merge_grid, false);
                    mGoodsListMergeItemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                    mRecyclerView.setLayoutManager(new GridLayoutManager(HomeFisheriesMergeActivity.this, 2));
                    mRecyclerView.setAdapter(mGoodsListMergeItemAdapter);
                    mGoodsListMergeItemAdapter.setNewData(data);
                    // 切换时，定位到切换之前第一完全可见位置上
                    mRecyclerView.scrollToPosition(itemPosition);
                } else {
                    isListLayout = true;
                    int itemPosition = ((GridLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    mSwitchItemLayoutImageView.setImageResource(R.drawable.item_list_layout);
                    List<GroupListModel.ContentBean> data = mGoodsListMergeItemAdapter.getData();
                    mGoodsListMergeItemAdapter = new GoodsListMergeItemBRVAHAdapter(R.layout.item_fisheries_merge_list, false);
                    mGoodsListMergeItemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                    // Back in list mode the stored linear manager is reused instead of a new one.
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    mRecyclerView.setAdapter(mGoodsListMergeItemAdapter);
                    mGoodsListMergeItemAdapter.setNewData(data);
                    mRecyclerView.scrollToPosition(itemPosition);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login resumes the action that needed it; a cancelled login leaves the
        // screen as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_WANT_TO_MESSAGE:
                    startActivity(new Intent(this, MessageManagerActivity.class));
                    break;
                case REQUEST_CODE_WANT_TO_CUESTOM_SERVICE:
                    serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.content.userID);
                    mLoadingDialog.showDialog();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Starts a list request from the shared filter fields. loadMore true asks for the next page;
     * otherwise page 1 is loaded, the list scrolls to the top, and the dialog shows unless the
     * call came from pull-to-refresh. For example, after page 3 a load-more asks for page 4, and a
     * failure of that request steps the page back to 3.
     */
    private void getGoodsList(boolean loadMore, boolean isAutoLoad) {
        isLoadMore = loadMore;
        // The increment is undone just below for a first load, where the page is fixed at 1.
        mPage++;
        // 不是加载更多，就是第一次刷新
        if (!isLoadMore) {
            mPage = 1;
            mRecyclerView.scrollToPosition(0);
            if (!isAutoLoad)
                mLoadingDialog.showDialog();
        }
        // The two zero arguments and the empty string are sent as fixed values, whatever filters
        // are chosen.
        mGetGroupListPresenter.getGroupList(mTypeID, 0, 0, mSort, mSaleType,
                goodsName,
                getMultiTypeIdString(), "", mOrder, mPage);
    }

    // 获取逗号分隔的行业类型id
    @NonNull
    private String getMultiTypeIdString() {
        // Returns the comma-joined type ids of the selected category tags, or an empty string,
        // which means all categories, when the industry checkbox is checked, the choices were not
        // applied with Complete, no category model is loaded, or no tag is selected.
        String id = "";

        if (mNavCheckBoxIndustry.isChecked()) {
            return id; // ""
        }

        if (!mIsNavComplete)
            return id; // ""
        if (mGoodsSystemModel == null)
            return id; // ""

        // The selected set holds tag positions, which index into the model's content list to find
        // each category's type id.
        Set<Integer> set = mNavTagFlowLayoutCategory.getSelectedList();
        // 全部不选，即全部选中
        if (set.size() == 0) {
            return id; // ""
        }
        // 部分选中
        List<Integer> list = new ArrayList<>();
        for (Integer e : set) {
            list.add(mGoodsSystemModel.getContent().get(e).getTypeID());
        }
        // Arrays.toString gives text such as "[3, 7]", and the regex strips the brackets,
        // whitespace and any '|' or '*' characters, leaving "3,7".
        return Arrays.toString(list.toArray(new Integer[]{})).replaceAll("[\\[|\\]\\s*]", "");
    }

    /**
     * The ad fragment is placed into the 16:9 ad container sized in initView.
     */
    private void loadAdFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        AdPositionFragment fragment = new AdPositionFragment(mTypeID);
        fragment.setCallbacks(new AdPositionFragment.Callbacks() {
            @Override
            public void onLoadAdFailure() {
                // If the ad fails, nested scrolling between the list and the app bar is turned off
                // so the list no longer expands the empty ad area.
                mRecyclerView.setNestedScrollingEnabled(false);
                // View.setNestedScrollingEnabled exists only from API 21, hence the version check
                // for the two layouts.
                if (Build.VERSION.SDK_INT >= 21) {
                    mCollapsingToolbar.setNestedScrollingEnabled(false);
                    mAppBarLayout.setNestedScrollingEnabled(false);
                }
                // 默认收起，不展开，让RecyclerView有更多空间展示信息
                mAppBarLayout.setExpanded(false);
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mAppBarLayout.getChildAt(0).getLayoutParams();
                // The first child of the app bar gets scroll, exit-until-collapsed and snap flags,
                // so it stays collapsed rather than being left half open.
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED|AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            }
        });
        fragmentTransaction.add(R.id.rlayout_ad, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Asks whether to leave a message when no agent is online; confirming opens the feedback
     * screen and dismisses the dialog.
     */
    private void handleServiceOfflineDialog() {
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // The application context is used to start the feedback activity from within the
                // dialog's click callback.
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 抽屉打开时，返回键只关闭抽屉
        boolean flag = false;
        int keyCode1 = KeyEvent.KEYCODE_BACK;
        if (keyCode == keyCode1) {
            // With the drawer open, back only closes it and the key is not passed to super, so the
            // activity stays open.
            if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                // 关闭抽屉
                mDrawerLayout.closeDrawer(Gravity.END);
            } else {
                flag = super.onKeyDown(keyCode, event);
            }
        } else
            flag = super.onKeyDown(keyCode, event);

        return flag;
    }
}
