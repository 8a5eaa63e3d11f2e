/*
 * Shows a paged, filterable goods list for the category passed in the launching intent, with a
 * search box, sales-type and sort drop-downs, a sales-volume toggle, a list/grid switch and an ad
 * banner. Every search, filter change, pull-to-refresh and scroll to the end goes through
 * getGoodsList, which sets the page and passes the current goodsName, typeID, typeID2, mOrder,
 * filter and mSort fields to GetTypeGoodsListPresenter. The presenter callbacks replace or extend
 * mDatasList and settle the refresh and load-more indicators. The title menu opens a sub-category
 * picker whose result returns through onActivityResult, message management, or a customer-service
 * lookup through ServiceInfosPresneter. onCreate builds the presenters, then runs initView, which
 * creates the loading dialog and adapter that the first getGoodsList call and every callback use.
 */
package com.alrezo.ui.main.home.sixCgoods;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.adapter.MySimpleAdapter;
import com.alrezo.tornado.contract.GetTypeGoodsListView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.GoodsListBean;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.GetTypeGoodsListPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.home.adPositionFragment.AdPositionFragment;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.ui.main.unkonow.ProductTwoCategoriesActivity;
import com.alrezo.tornado.utils.AnimationUtil;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.MyLinearLayoutManager;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuPopup;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the query state in fields: each UI handler changes one part of it and then reloads the
 * list from page one, so a new request always carries every other filter still in force.
 */
public class HomeFisheriesActivity extends BaseActivity {

    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.rcview_listcontent)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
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
    @BindView(R.id.rlayout_ad)
    RelativeLayout rlayoutAd;
    @BindView(R.id.switch_item_layout)
    ImageView mSwitchItemLayoutImageView;
    @BindView(R.id.linear_layout_sales_type)
    LinearLayout mSalesTypeLinearLayout;
    @BindView(R.id.txt_defualt)
    TextView mSalesTyleTextView;
    @BindView(R.id.linear_layout_sort)
    LinearLayout mSortLinearLayout;
    @BindView(R.id.text_view_sort)
    TextView mSortTextView;
    @BindView(R.id.text_view_sales_priority)
    TextView mSalesPriorityTextView;
    @BindView(R.id.llayout_title_serach)
    LinearLayout llayoutTitleSerach;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;

    private boolean isFirstEnter;
    private boolean isItemNormalClick;
    private boolean isLoadMore;
    private boolean isSalesPriority;                    //sorted by sales volume
    private int deviceheight;
    private int devicewidth;
    /**
     * Index of the chosen sales-type entry in name, sent to the presenter as a string; for
     * example, picking the third entry sends "2".
     */
    private int filter;
    /**
     * Sub-category ID set from the picker result; it stays null until a sub-category is chosen and
     * is passed to the presenter as-is.
     */
    private String typeID2;

    private MyLoadingDialog mLoadingDialog;
    private Unbinder mUnbinder;
    private ChoiceMenuPopup popup;
    private ChoiceMenuWordPopup             mSalesTypePopupMenu;
    private ChoiceMenuWordPopup             mSortPopupMenu;
    /**
     * Sales-type labels; a label's index is the value stored in filter, so the order of the add
     * calls sets the filter codes.
     */
    private List<String> name = new ArrayList<>();
    /**
     * Title menu entries; their order must match the position checks in the title menu click
     * handler.
     */
    private List<ChoiceMenuBean> beans = new ArrayList<ChoiceMenuBean>();
    /**
     * Read from the launching intent in initView, defaulting to 0; it scopes the list, the ad
     * fragment and the sub-category picker.
     */
    private int typeID = 0;
    private int mPage = 1;                              //current page
    private String mSort = "createtime";                 //sort field: createtime, discountPrice, xiaoLiang
    private String mOrder = "desc";                    //sort order: asc, desc
    private String goodsName = "";
    /**
     * Kept so switching back from grid to list reuses this manager rather than creating a new one.
     */
    private MyLinearLayoutManager linearLayoutManager;
    private AnimationUtil    animationUtil;
    /**
     * The list handed to the adapter; a reload replaces it with the response's list, and later
     * pages are appended to that same list.
     */
    private List<GoodsListBean.Content> mDatasList = new ArrayList<>();
    /**
     * Sort labels; their order must match the cases of the switch in the sort popup handler.
     */
    private List<String> mSortBeans = new ArrayList<>();
    private GetTypeGoodsListPresenter mGetTypeGoodsListPresenter;
    private MySimpleAdapter mAdapter;
    private boolean isListLayout = true;                //whether the list (not grid) layout is shown
    private ServiceInfosPresneter serviceInfosPresneter;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_fisheries);
        mUnbinder = ButterKnife.bind(this);

        animationUtil = new AnimationUtil();
        // Success opens the chat screen with the returned service model; the loading dialog shown
        // when the request started is closed in both outcomes.
        serviceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                mLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(HomeFisheriesActivity.this,serviceModel);
            }

            @Override
            public void getServiceInfosFail(String error) {
                mLoadingDialog.closeDialog();
                // Matches the error text against a fixed phrase; only that phrase leads to the
                // leave-message dialog, any other error is shown as a toast.
                if(error.contains("\u6ca1\u6709\u5ba2\u670d\u5728\u7ebf")) {
                    //no service agent online: offer to leave a message
                    handleServiceOfflineDialog();
                } else {
                    ToastUtil.showToastError(error);
                }
            }
        });

        mGetTypeGoodsListPresenter = new GetTypeGoodsListPresenter(new GetTypeGoodsListView() {
            // Handles both reloads and appended pages; isLoadMore, set by getGoodsList just before
            // the request, tells the two apart.
            @Override
            public void getTypeGoodsListSuccess(GoodsListBean userBean) {
                mLoadingDialog.closeDialog();
                // On a reload the response's list becomes the data list, even when it is empty, so
                // old rows are dropped.
                if (!isLoadMore) {
                    mDatasList = userBean.content;
                }
                if (userBean.content.size() > 0) {
                    // A non-empty page tells the recycler the data is not empty and more may
                    // follow, keeping load-more active.
                    mRecyclerView.loadMoreFinish(false, true);
                    if (isLoadMore) {
                        mDatasList.addAll(userBean.content);
                    }
                    mAdapter.notifyDataChange(mDatasList);
                    mRefreshLayout.finishRefresh(true);
                } else {
                    // An empty page tells the recycler there is nothing more to load, which stops
                    // further load-more calls until the next reload.
                    mRecyclerView.loadMoreFinish(false, false);
                    if (isLoadMore) {
                        // An empty appended page leaves the shown rows untouched; only the flag is
                        // cleared.
                        isLoadMore = false;
                    } else {
                        mRefreshLayout.finishRefresh(true);
                        mAdapter.notifyDataChange(mDatasList);
                        if (mRecyclerView.getHeaderCount() <= 0) {
                        }
                    }
                }
            }

            @Override
            public void getTypeGoodsListFail(String error) {
                ToastUtil.showToastError(error);
                // A failed page shows the error in the load-more footer and steps mPage back, so
                // the next scroll asks for the same page again; for example, a failed page 3
                // returns mPage to 2.
                if (isLoadMore) {
                    mRecyclerView.loadMoreError(0, error);
                    mPage = mPage - 1;
                } else {
                    // A failed reload clears the adapter by passing null.
                    mAdapter.notifyDataChange(null);
                }
                // The refresh is always ended as failed here, whichever kind of load failed.
                mRefreshLayout.finishRefresh(false);
                mLoadingDialog.closeDialog();
            }
        });

        initView();

        getGoodsList(false, false);

        loadAdFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both presenters before the ButterKnife views are unbound.
        serviceInfosPresneter.detachPresenter();
        mGetTypeGoodsListPresenter.detachPresenter();
        mUnbinder.unbind();
    }

    /**
     * Sets up the loading dialog, the recycler with its adapter and paging listeners, the ad area
     * size, the search box and, last, the click handlers; getGoodsList needs the dialog and
     * adapter created here.
     */
    private void initView(){
        //<editor-fold desc="mLoadingDialog">
        mLoadingDialog = new MyLoadingDialog(this);
        //</editor-fold>

        linearLayoutManager = new MyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        devicewidth = ScreenUtils.getWidth(this);
        mAdapter = new MySimpleAdapter(this, devicewidth);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Scrolling to the end fetches the next page and appends it.
                getGoodsList(true, false);
            }
        });
        //pull to refresh
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page one without the loading dialog, since isAutoLoad is
                // true.
                getGoodsList(false, true);
            }
        });

        // Must be read before loadAdFragment and any menu action, which both pass typeID on.
        typeID = getIntent().getIntExtra("typeID", 0);

        beans.add(new ChoiceMenuBean("\u5206\u7c7b", R.drawable.menu_classify_bg));
        beans.add(new ChoiceMenuBean("\u4fe1\u606f", R.drawable.menu_message_bg));
        beans.add(new ChoiceMenuBean("\u8054\u7cfb\u5e73\u53f0", R.drawable.menu_contact_bg));
        //ad banner uses full width with a 16:9 aspect ratio
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlayoutAd.getLayoutParams();
        // Sizes the banner to the screen width and a 9:16 height; on a 1080-pixel-wide screen the
        // height is 1080 * 9 / 16 = 607 after integer division.
        layoutParams.width = devicewidth;
        layoutParams.height = devicewidth * 9 / 16 ;
        rlayoutAd.setLayoutParams(layoutParams);

        search.setHint("\u641c\u7d22\u5546\u54c1");
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search resets the sales-type filter and both labels to their first entries and
                // turns off the sales-volume highlight, but mSort and mOrder keep their current
                // values.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filter = 0;
                    // name and mSortBeans are filled in initClickListener, which initView calls
                    // before any user input can arrive, so index 0 exists here.
                    mSalesTyleTextView.setText(name.get(0));
                    mSalesTyleTextView.setTextColor(getResources().getColor(R.color.themecolor));
                    mSortTextView.setText(mSortBeans.get(0));
                    mSortTextView.setTextColor(getResources().getColor(R.color.themecolor));
                    isSalesPriority = false;
                    mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    getGoodsList(false, false);
                    //hide the soft keyboard
                    ScreenUtils.hideSoftInput(HomeFisheriesActivity.this);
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
                // goodsName follows every edit, so any later reload, including paging and filter
                // changes, uses whatever text is in the box even if search was never pressed.
                goodsName = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        initClickListener();
    }

    /**
     * Registers handlers for back, the title menu, item taps, the two drop-downs, the sales-volume
     * toggle and the layout switch; it also fills the name and mSortBeans lists that the search
     * handler reads.
     */
    private void initClickListener(){
        //back
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //title menu: category, messages, contact platform
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built once on first tap and reused afterwards.
                if (popup == null) {
                    popup = new ChoiceMenuPopup(HomeFisheriesActivity.this, new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0) {
                                Intent intent = new Intent(HomeFisheriesActivity.this, ProductTwoCategoriesActivity.class);
                                intent.putExtra("typeID", typeID);
                                // Opens the sub-category picker with request code 1001; its answer
                                // arrives in onActivityResult.
                                startActivityForResult(intent, 1001);
                            } else if (position == 1) {
                                //message management
                                popup.dismiss();
                               startActivity(new Intent(HomeFisheriesActivity.this, MessageManagerActivity.class));
                            } else if (position == 2) {
                                //contact the platform's customer service
                                popup.dismiss();
                                // Contacting the platform needs a logged-in user, whose ID is read
                                // from LauncherActivity.userBean; without login the login screen
                                // opens instead.
                                if(LoginUtil.isLogin) {
                                    serviceInfosPresneter.getServiceInfos(""+LauncherActivity.userBean.getContent().getUserID());
                                    // The dialog is closed by either service callback.
                                    mLoadingDialog.showDialog();
                                } else {
                                    LoginActivity.intentThere(HomeFisheriesActivity.this);
                                }
                            }
                        }
                    }, beans);
                }
                // Places the popup at screen coordinates rather than relative to the button: x is
                // the screen width less 120 dp and y is 40 dp below the status bar; on a
                // 1080-pixel screen at density 3 that gives x = 1080 - 360 = 720.
                popup.showAtLocation(titleRight, Gravity.NO_GRAVITY, devicewidth - ScreenUtils.dip2px(HomeFisheriesActivity.this, 120), ScreenUtils.dip2px(HomeFisheriesActivity.this, 40 )+ ScreenUtils.getStatusBarHeight(HomeFisheriesActivity.this));
            }
        });

        //goods item click
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the details screen with the tapped item's image, price as a string and
                // name, plus the fixed value 147 passed as-is.
                startActivity(CommodityDetailsMergeActivity.newIntent(HomeFisheriesActivity.this,
                        147,
                        mAdapter.getItem(position).goodsImg,
                        "" + mAdapter.getItem(position).goodsPrice,
                        mAdapter.getItem(position).goodsName));
            }
        });

        name.add("\u5168\u90e8");
        name.add("\u73b0\u552e");
        name.add("\u9884\u552e");
        name.add("\u56e2\u8d2d");
        name.add("\u6d3b\u52a8");
        //sales type filter
        mSalesTypeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built once on first tap; the same listener then serves every later selection.
                if(mSalesTypePopupMenu == null) {
                    mSalesTypePopupMenu = new ChoiceMenuWordPopup(HomeFisheriesActivity.this,
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The popup position becomes the filter code sent to the
                                    // server, and the label shows the matching entry from name.
                                    filter = position;
                                    if(mSalesTypePopupMenu != null){
                                        mSalesTypePopupMenu.dismiss();
                                    }

                                    mSalesTyleTextView.setText(name.get(position));
                                    mSalesTyleTextView.setTextColor(getResources().getColor(R.color.themecolor));
                                    getGoodsList(false, false);
                                }
                            }, name, ScreenUtils.getWidth(HomeFisheriesActivity.this));
                }
                mSalesTypePopupMenu.showAsDropDown(mSalesTypeLinearLayout);
            }
        });

        //sort order
        mSortBeans.add("\u7efc\u5408\u6392\u5e8f");
        mSortBeans.add("\u4ef7\u683c\u7531\u9ad8\u5230\u4f4e");
        mSortBeans.add("\u4ef7\u683c\u7531\u4f4e\u5230\u9ad8");
        mSortLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSortPopupMenu == null) {
                    mSortPopupMenu = new ChoiceMenuWordPopup(HomeFisheriesActivity.this,
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Choosing a sort entry greys out the sales-volume button and
                                    // sets mSort and mOrder: position 0 is newest first, 1 is
                                    // price descending, 2 is price ascending.
                                    if(mSortPopupMenu != null){
                                        mSortPopupMenu.dismiss();
                                    }
                                    mSortTextView.setText(mSortBeans.get(position));
                                    mSortTextView.setTextColor(getResources().getColor(R.color.themecolor));
                                    mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                                    switch (position) {
                                        case 0:
                                            mOrder = "desc";
                                            mSort = "createtime";
                                            break;
                                        case 1:
                                            mOrder = "desc";
                                            mSort = "discountPrice";
                                            break;
                                        case 2:
                                            mOrder = "asc";
                                            mSort = "discountPrice";
                                            break;
                                        default:
                                            break;
                                    }
                                    getGoodsList(false, false);
                                    // Clearing the flag lets the sales-volume button be selected
                                    // again after a sort entry was chosen.
                                    isSalesPriority = false;
                                }
                            }, mSortBeans, ScreenUtils.getWidth(HomeFisheriesActivity.this));
                }
                mSortPopupMenu.showAsDropDown(mSortLinearLayout);
            }
        });

        //sort by sales volume
        mSalesPriorityTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when sales-volume sorting is not already active, so repeated taps do
                // not reload the list.
                if(!isSalesPriority){
                    mSortTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.themecolor));
                    mOrder = "desc";
                    mSort = "xiaoLiang";
                    getGoodsList(false, false);
                    isSalesPriority = true;
                }
            }
        });

        //switch between list and grid layout
        mSwitchItemLayoutImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remembers the first fully visible item from the current manager so the new
                // layout can scroll back to it after the switch.
                int itemPosition;
                if (isListLayout) {
                    isListLayout = false;
                    // The list and grid managers both extend LinearLayoutManager, so either cast
                    // gives findFirstCompletelyVisibleItemPosition.
                    itemPosition = ((LinearLayoutManager)mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    mSwitchItemLayoutImageView.setImageResource(R.drawable.item_grid_layout);
                    // The adapter's item layout changes first; setting the adapter again then ties
                    // it to the new two-column grid manager.
                    mAdapter.resetLayout(R.layout.item_fisheries_grid);
                    mRecyclerView.setLayoutManager(new GridLayoutManager(HomeFisheriesActivity.this, 2));
                    mRecyclerView.setAdapter(mAdapter);
                    mRecyclerView.scrollToPosition(itemPosition);
                } else {
                    isListLayout = true;
                    itemPosition = ((GridLayoutManager)mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    mSwitchItemLayoutImageView.setImageResource(R.drawable.item_list_layout);
                    mAdapter.resetLayout(R.layout.item_fisheries_list);
                    // Switching back reuses the stored list manager, while each switch to grid
                    // creates a new GridLayoutManager.
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    mRecyclerView.setAdapter(mAdapter);
                    mRecyclerView.scrollToPosition(itemPosition);
                }
            }
        });
    }

    /**
     * Loads the next page, or reloads from the first page when not loading more.
     */
    private void getGoodsList(boolean loadMore, boolean isAutoLoad) {
        // mPage is first incremented for paging; a reload then overrides it to 1. For example,
        // from page 2 load-more requests page 3, while any reload requests page 1.
        isLoadMore = loadMore;
        mPage = mPage + 1;
        if (!isLoadMore) {
            mPage = 1;
            // A reload scrolls to the top so the first page is in view when the new rows arrive.
            mRecyclerView.scrollToPosition(0);
            if (!isAutoLoad) {
                mLoadingDialog.showDialog();
            }
        }

        // Sends every current filter field with the page; the response goes to the presenter
        // callbacks set up in onCreate.
        mGetTypeGoodsListPresenter.getShopGoodsList(Constants.getUserID(), goodsName, "" + typeID, typeID2, mOrder, "" + filter, mSort, mPage);
    }

    //sub-category chosen in ProductTwoCategoriesActivity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only when the picker returns result code 1001 with data; the chosen ID is read
        // from the "result" extra and stored as a string in typeID2 before reloading.
        if (data != null && resultCode == 1001) {
            int index = data.getExtras().getInt("result");
            typeID2 = "" + index;
            getGoodsList(false, false);
        }
    }

    /**
     * Adds the ad banner fragment for this category.
     */
    private void loadAdFragment(){
        // Puts an AdPositionFragment for the current typeID into the banner container, which
        // initView has already sized.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.rlayout_ad, new AdPositionFragment(typeID));
        fragmentTransaction.commit();
    }

    /**
     * Asks whether to leave a message when no service agent is online.
     */
    private void handleServiceOfflineDialog(){
        // Offers a message form when no service agent is online; confirming opens FeedbackActivity
        // with the application context and closes the dialog.
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("\u6e29\u99a8\u63d0\u793a", "\u6ca1\u6709\u5ba2\u670d\u5728\u7ebf\uff0c\u662f\u5426\u7559\u8a00\uff1f");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });

    }


}
