/*
 * Shows one shop's page: a header with the shop's details, and below it a goods list that loads
 * page by page from a presenter. onCreate first wires the callbacks of three presenters and reads
 * the merchant ID. initView then sets up the list, pull-to-refresh, search, filter menus and
 * buttons, and the first fetch runs. Every fetch goes through getShopGoods, which sends the filter
 * fields and the page number. The list callback either replaces mShopDetailsBean or appends to its
 * goods list, and it fills the header through setShopDetailView. The header part runs only once
 * per instance. An EventBus subscription, registered in onCreate and removed in onDestroy, lets
 * other screens change the second-level category and trigger a refetch.
 */
package com.alrezo.ui.main.home.sixCgoods.shopdetail;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.MyApplication;
import com.alrezo.adapter.ShopDetailsAdapter;
import com.alrezo.contract.GetShopGoodsListView;
import com.alrezo.contract.IdCollectShopsView;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.MerchantGoodsTypeEvent;
import com.alrezo.model.bean.ShopDetailsBean;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.presenter.GetShopGoodsListPresenter;
import com.alrezo.presenter.IdCollectShopsPresenter;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.ReportActivity;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.commom.QRCodeActivity;
import com.alrezo.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.mine.seller.shopManager.SellerNoticeActivity;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.ui.main.unkonow.ProductTwoCategoriesActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.JumpToContactUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyCollectGoodsDialog;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;
import com.alrezo.view.popupwindow.ChoiceMenuWordPopup;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 店铺详情页
 * <p>
 * 展示店铺信息以及商品列表
 */
@Deprecated
public class ShopDetailsActivity2 extends BaseActivity implements ShopDetailsAdapter.ClickLisenter {

    /**
     * Intent extra key read in onCreate. A missing extra gives merchant ID 0, which is then sent
     * as is in every goods request and menu action.
     */
    public static final String MERCHANTID = "merchantID";
    /**
     * The view fields are filled by ButterKnife.bind in onCreate, so they are null until after
     * setContentView and bind have run.
     */
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.llayout_auth_grade)
    LinearLayout llayoutAuthGrade;
    @BindView(R.id.txt_shop_name)
    TextView txtShopName;
    @BindView(R.id.txt_score_grade)
    TextView txtScoreGrade;
    @BindView(R.id.btn_contact_seller)
    TextView btnContactSeller;
    @BindView(R.id.image_view_red_point)
    ImageView mImageViewRedPoint;
    @BindView(R.id.qr_img)
    ImageView qrImg;
    @BindView(R.id.llayout_mid_shop_detail)
    LinearLayout llayoutMidShopDetail;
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
    @BindView(R.id.rcview_listcontent)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.rlayout_top_pic)
    RelativeLayout rlayoutTopPic;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;
    @BindView(R.id.llayout_title_serach)
    LinearLayout llayoutTitleSerach;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_right)
    RelativeLayout mTitleRight;
    @BindView(R.id.switch_item_layout)
    ImageView mSwitchItemLayoutImageView;
    /**
     * Replaced by a fresh dialog on every collect result, success or failure.
     */
    private MyCollectGoodsDialog myCollectGoodsDialog;

    /**
     * Sent as an int with every goods request. This class only sets it here.
     */
    private int MTypeID = 0;//商品一级分类ID
    /**
     * Sent as a string with every goods request. Only the MerchantGoodsTypeEvent handler changes
     * it.
     */
    private int MTypeID2 = 0;//商品二级分类ID
    /**
     * Paired with mSort. The sort popup sets both fields, and so does the sales-priority button.
     */
    private String mStrOrder = "desc";//排序方式，desc=降序，asc=升序
    private String mSort = "createtime";//排序对象，createtime=时间，xiaoLiang=销量，discountPrice=价格
    /**
     * Null until the user first types. Whatever text is current is sent with every later fetch,
     * not only on the search key.
     */
    private String mSearchGoodsName;//搜索商品
    /**
     * One-based page number. getShopGoods increments it for load-more and resets it to 1 for every
     * other fetch.
     */
    private int mPage = 1;

    /**
     * Created in onCreate and detached in onDestroy, the same as the other two presenters.
     */
    private IdCollectShopsPresenter idCollectShopsPresenter;


    /**
     * Forwards to ShopDetailsMergeActivity.intentThere with the same arguments, so callers of this
     * method land on that screen, not on this one.
     */
    public static void intentThere(Context context, int merchantID) {
        ShopDetailsMergeActivity.intentThere(context, merchantID);
    }

    private int merchantID;
    private JumpToContactUtil jumpToContactUtil;
    private ShopDetailsBean.Merchant mMerchantInfo;


    //弹窗
    private ChoiceMenuPopup popup;
    /**
     * Holds the response of the latest non-load-more fetch, and load-more pages are appended to
     * its goods list. It stays null until the first success, which is why the click handlers check
     * it first.
     */
    private ShopDetailsBean mShopDetailsBean;
    /**
     * The eight entries of the top-right menu, in the order the menu listener's positions expect.
     * Index 6 is the seller-notice entry, whose red-dot flag is swapped in place.
     */
    private List<ChoiceMenuBean> beans = new ArrayList<>();
    private ServiceInfosPresneter serviceInfosPresneter;
    private MyLoadingDialog myLoadingDialog;
    private ShopDetailsAdapter mShopDetailsAdapter;//列表适配器

    private boolean isFirstEnter;
    /**
     * Both word popups are created lazily on the first tap and then reused, so their item lists
     * must already be filled by then.
     */
    private ChoiceMenuWordPopup mSalesTypePopupMenu;// 类别弹窗菜单
    private ChoiceMenuWordPopup mSortPopupMenu;//综合排序

    private List<String> name = new ArrayList<>();//类别
    private List<String> mSortBeans = new ArrayList<>();//综合排序
    private TopPicFragment topPicFragment;

    //筛选部分
    private int mSaleType = 0;//类别筛选（全部，现售，预售，团购，活动），分别为0,1,2,3,4

    private boolean isSalesPriority;//判断是否按销量降序

    // 用于判断非首屏的  店铺信息是否加载 以及加载轮播图的判断
    private boolean isSetedShopDetailView;
    /**
     * Mode of the most recent getShopGoods call. Both list callbacks read it to decide between
     * replacing and appending, so it describes the latest request only.
     */
    private boolean isLoadMore;
    public boolean isNomore;

    //商品列表是否为列表样式，否则为网格样式
    private boolean isListLayout = true;

    private GetShopGoodsListPresenter mGetShopGoodsListPresenter;
    private Unbinder unbinder;
    private boolean isRefreshed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before the first fetch, so an event posted during startup can still
        // trigger a refetch.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_shop_details2);
        // Binding must come after setContentView and before initView, which touches the bound
        // views.
        unbinder = ButterKnife.bind(this);
        // Both outcomes build a new dialog with the message text; the only difference is the text,
        // a fixed success string or the error plus an exclamation mark.
        idCollectShopsPresenter = new IdCollectShopsPresenter(new IdCollectShopsView() {
            @Override
            public void idCollectShopsSuccess(BaseModel baseModel) {
                myCollectGoodsDialog = new MyCollectGoodsDialog(ShopDetailsActivity2.this, "收藏成功!");
                myCollectGoodsDialog.showDialog();
                myCollectGoodsDialog.closeDialog();
            }

            @Override
            public void idCollectShopsFail(String error) {
                myCollectGoodsDialog = new MyCollectGoodsDialog(ShopDetailsActivity2.this, error + "!");
                myCollectGoodsDialog.showDialog();
                myCollectGoodsDialog.closeDialog();
            }
        });

        serviceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                // The loading dialog was opened by menu position 7, so it is closed in both
                // outcomes before moving on.
                myLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(ShopDetailsActivity2.this, serviceModel);
            }

            @Override
            public void getServiceInfosFail(String error) {
                myLoadingDialog.closeDialog();
                // Only an error text containing this offline phrase leads to the offer to leave a
                // message. Every other error is just toasted.
                if (error.contains("没有客服在线")) {
                    handleServiceOfflineDialog();
                } else {
                    ToastUtil.showToastError(error);
                }
            }

            // On confirm, opens FeedbackActivity with an intent built from the application
            // context, then dismisses the tip dialog.
            private void handleServiceOfflineDialog() {
                TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
                mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
                mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                    @Override
                    public void sureClick() {
                        startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                        mTipDialogFragment.dismiss();
                    }
                });
            }
        });

        mGetShopGoodsListPresenter = new GetShopGoodsListPresenter(new GetShopGoodsListView() {
            @Override
            public void getListSuccess(ShopDetailsBean shopDetailsBean) {

                // Example: page 1 returns 10 goods and replaces the bean. Load-more page 2 returns
                // 10 more, which are appended, so the adapter is handed 20. Page 3 returns none,
                // so the list is marked as having no more, isLoadMore is cleared and the shown
                // goods stay at 20.
                myLoadingDialog.closeDialog();

                if (!isLoadMore) {
                    // The bean must be assigned before setShopDetailView, because on the first
                    // call loadAdFragment reads the stored bean, not the argument.
                    mShopDetailsBean = shopDetailsBean;
                }

                // Runs on every success, load-more included. Only the notice check inside repeats;
                // the rest is guarded to run once.
                setShopDetailView(shopDetailsBean.content.merchant);

                if (shopDetailsBean.content.goodsData.size() > 0) {
                    // The second flag tells the list that more pages may follow, so the load-more
                    // footer stays active.
                    mRecyclerView.loadMoreFinish(false, true);

                    if (isLoadMore) {
                        mShopDetailsBean.content.goodsData.addAll(shopDetailsBean.content.goodsData);
                    }
                    // The adapter always receives the stored list, so its positions match the
                    // indices clickItem uses.
                    mShopDetailsAdapter.notifyDataChange(mShopDetailsBean.content.goodsData);
                    mRefreshLayout.finishRefresh(true);
                } else {
                    // The second flag is false, so the list stops asking for more pages until a
                    // new non-load-more fetch.
                    mRecyclerView.loadMoreFinish(false, false);
                    if (isLoadMore) {
                        isLoadMore = false;
                    } else {
                        mRefreshLayout.finishRefresh(true);
                        // An empty first page still replaces the stored bean, so the adapter is
                        // given an empty list and clears the old goods.
                        mShopDetailsAdapter.notifyDataChange(mShopDetailsBean.content.goodsData);
                        if (mRecyclerView.getHeaderItemCount() > 0) {
                        } else {

                        }
                    }
                }
            }

            @Override
            public void getListFail(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(error);
                if (isLoadMore) {
                    // A failed load-more lets the list show its load-more error footer, so the
                    // user can retry. mPage steps back so the retry asks for the same page.
                    mPage--;
                    mRecyclerView.loadMoreError(0, error);
                }
                // The error tip is shown only for a failed first page that was not started by
                // pull-to-refresh. During a refresh, only the refresh header reports the failure.
                if (!isLoadMore && mPage == 1) { //第一页才做
                    if (!mRefreshLayout.isRefreshing()) {
                        txtNodataTip.setVisibility(View.VISIBLE);
                        txtNodataTip.setText(error);
                    } else {
                    }
                }
                // Runs in every failure case, so a pending pull-to-refresh indicator never stays
                // spinning.
                mRefreshLayout.finishRefresh(false);
            }
        });
        // Read after the presenters exist and before initView, because the first fetch and the
        // menu actions use it.
        merchantID = getIntent().getIntExtra(MERCHANTID, 0);
        initView();
        // isAutoLoad is false here, so the first load shows the loading dialog.
        getShopGoods(false, false);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches each presenter, unregisters from the bus that onCreate registered, and releases
        // the view bindings last.
        idCollectShopsPresenter.detachPresenter();
        serviceInfosPresneter.detachPresenter();
        mGetShopGoodsListPresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();

    }

    /**
     * Handles a posted MerchantGoodsTypeEvent: it takes the new second-level category and restarts
     * from page 1 with the loading dialog. The other filters keep their current values.
     */
    @Subscribe
    public void getData(MerchantGoodsTypeEvent merchantGoodsTypeEvent) {
        LLog.d("merchantGoodsTypeEvent", "_" + merchantGoodsTypeEvent.toString());
        MTypeID2 = merchantGoodsTypeEvent.getMTypeID2();
        getShopGoods(false, false);
    }

    /**
     * Builds the menu entries, sizes the header picture, sets up the list, refresh and search
     * listeners, and finally hands off to initClickListener.
     */
    private void initView() {

        myLoadingDialog = new MyLoadingDialog(ShopDetailsActivity2.this);
        //初始化菜单内容
        beans.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        beans.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
        beans.add(new ChoiceMenuBean("分类", R.drawable.menu_classify_bg));
        beans.add(new ChoiceMenuBean("收藏", R.drawable.menu_collecte_bag));
        beans.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        beans.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        beans.add(new ChoiceMenuBean("卖家公告", R.drawable.menu_notice_bg));
        beans.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rlayoutTopPic.getLayoutParams();
        // The header is made 16:9 of the device width. For example, 1080 px wide gives 1080 * 9 /
        // 16 = 607 px tall after integer division.
        params.width = deviceWidth;
        params.height = deviceWidth * 9 / 16;
        rlayoutTopPic.setLayoutParams(params);

        mShopDetailsAdapter = new ShopDetailsAdapter();
        mShopDetailsAdapter.setOnItemClickListener(this);

        // Starts in list mode to match isListLayout = true. The layout switch relies on this
        // pairing when it casts the manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mShopDetailsAdapter);
        // Load-more calls getShopGoods(true, false), which steps the page up without resetting the
        // scroll or showing the dialog.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getShopGoods(true, false);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Passes isAutoLoad true, so a pull-to-refresh reloads page 1 without the loading
                // dialog; the refresh header shows progress instead.
                getShopGoods(false, true);

            }
        });

        //设置搜索框
        search.setHint("搜本店");
        // On the keyboard's search action, resets the sale type to all and resets the labels to
        // their first entries. It clears the sales-priority highlight and flag, then fetches page
        // 1 with the current text.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ScreenUtils.closeKeybord(search, ShopDetailsActivity2.this);
                    //初始化排列样式
                    mSaleType = 0;//类别筛选重置为全部
                    // name and mSortBeans are filled in initClickListener, which runs at the end
                    // of initView, so index 0 exists before any search action can fire.
                    mSalesTyleTextView.setText(name.get(0));
                    mSalesTyleTextView.setTextColor(getResources().getColor(R.color.themecolor));
                    mSortTextView.setText(mSortBeans.get(0));
                    mSortTextView.setTextColor(getResources().getColor(R.color.themecolor));
                    isSalesPriority = false;
                    mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    //执行搜索

                    getShopGoods(false, false);
                    // Returning true consumes the search action. Any other editor action returns
                    // false and gets the default handling.
                    return true;
                }
                return false;
            }
        });
        //记录搜索内容
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Updated on every keystroke but sent only when some fetch runs. A filter change
                // or refresh therefore also searches with the typed text.
                mSearchGoodsName = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        initClickListener();

    }

    /**
     * Fills the popup item lists before the popups are first created, then attaches listeners for
     * the filters, the title bar, the contact button, the QR image and the layout switch.
     */
    private void initClickListener() {
        //分类按钮的点击事件
        name.add("全部");
        name.add("现售");
        name.add("预售");
        name.add("团购");
        name.add("活动");
        mSalesTypeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSalesTypePopupMenu == null) {
                    //创建类别弹窗菜单
                    mSalesTypePopupMenu = new ChoiceMenuWordPopup(ShopDetailsActivity2.this, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The tapped row index becomes the sale type directly, in the order of
                            // the five names added above.
                            mSaleType = position;
                            if (mSalesTypePopupMenu != null) {
                                mSalesTypePopupMenu.dismiss();
                            }
                            mSalesTyleTextView.setText(name.get(position));
                            mSalesTyleTextView.setTextColor(getResources().getColor(R.color.themecolor));
                            //重新获取数据并更新
                            getShopGoods(false, false);
                        }
                    }, ShopDetailsActivity2.this.name, ScreenUtils.getWidth(ShopDetailsActivity2.this));
                }
                // The popup drops down under the type bar at zero offset, whether it was just
                // created or reused.
                mSalesTypePopupMenu.showAsDropDown(mSalesTypeLinearLayout, 0, 0);
            }
        });
        //综合排列点击事件
        mSortBeans.add("综合排序");
        mSortBeans.add("价格由高到低");
        mSortBeans.add("价格由低到高");
        mSortLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSortPopupMenu == null) {
                    mSortPopupMenu = new ChoiceMenuWordPopup(ShopDetailsActivity2.this, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (mSortPopupMenu != null) {
                                mSortPopupMenu.dismiss();
                            }
                            mSortTextView.setText(mSortBeans.get(position));
                            mSortTextView.setTextColor(getResources().getColor(R.color.themecolor));
                            isSalesPriority = false;
                            mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                            // Example: position 1 sends discountPrice with desc and position 2
                            // sends discountPrice with asc. Position 0 sends createtime with desc.
                            // Any other position keeps the previous values.
                            switch (position) {
                                case 0:
                                    mStrOrder = "desc";//降序
                                    mSort = "createtime";//时间
                                    break;
                                case 1:
                                    mStrOrder = "desc";//降序
                                    mSort = "discountPrice";//价格
                                    break;
                                case 2:
                                    mStrOrder = "asc";//升序
                                    mSort = "discountPrice";//价格
                                    break;
                                default:
                                    break;
                            }
                            //重新获取数据并更新
                            getShopGoods(false, false);
                        }
                    }, ShopDetailsActivity2.this.mSortBeans, ScreenUtils.getWidth(ShopDetailsActivity2.this));
                }
                mSortPopupMenu.showAsDropDown(mSortLinearLayout, 0, 0);
            }
        });
        //销量优先
        mSalesPriorityTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when sales priority is off. Pressing it again does nothing until a
                // sort choice or a search clears the flag.
                if (!isSalesPriority) {
                    mPage = 1;//初始化参数
                    mSortTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.themecolor));
                    //按销量降序
                    mStrOrder = "desc";
                    // Overrides whatever the sort popup chose, while that popup's label stays in
                    // place but is greyed out.
                    mSort = "xiaoLiang";
                    getShopGoods(false, false);
                    isSalesPriority = true;
                }
            }
        });
        //页面逻辑按钮监听
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopDetailsActivity2.this.finish();
            }
        });
        //右上角菜单的点击事件
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each tap from the shared beans list, so the red-dot
                // state stored in beans carries into it. For example, at density 3 on a 1080 px
                // screen it sits at x = 1080 - 360 = 720 and y = 120 plus the status bar height.
                popup = new ChoiceMenuPopup(ShopDetailsActivity2.this, onItemClickListener, beans);
                //设置菜单的位置
                popup.showAtLocation(mTitleRight, Gravity.NO_GRAVITY, deviceWidth - ScreenUtils.dip2px(MyApplication.applicationContext, 120.0F), ScreenUtils.dip2px(MyApplication.applicationContext, 40.0F) + ScreenUtils.getStatusBarHeight(MyApplication.applicationContext));
            }
        });
        btnContactSeller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Contacting the seller needs a logged-in user and a loaded bean. The helper is
                // created on first use and then reused.
                if (LoginUtil.isLogin) {
                    if (mShopDetailsBean != null) {
                        if (jumpToContactUtil == null) {
                            jumpToContactUtil = new JumpToContactUtil();
                        }
                        jumpToContactUtil.shopDetailJumpToContact(ShopDetailsActivity2.this, mShopDetailsBean);
                    }
                } else {
                    LoginActivity.intentThere(ShopDetailsActivity2.this);
                }
            }
        });
        //店铺二维码的点击事件
        qrImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the bean from the loaded response, so it does nothing until the first
                // fetch has succeeded.
                if (mShopDetailsBean == null) {
                    return;
                }
                // The link embeds the merchant ID from the loaded response, not the intent extra.
                Intent intent = QRCodeActivity.newIntent(ShopDetailsActivity2.this, "https://app.shop.example/app/t.html?s=?param=1-" + mShopDetailsBean.content.merchant.merchantID + "!param", 2);
                // From Lollipop on, the QR image is shared with the next screen through a scene
                // transition named qrcodeImage. Older versions start it without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(ShopDetailsActivity2.this, qrImg, "qrcodeImage").toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });

        mSwitchItemLayoutImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembers the first fully visible item and swaps the adapter's item layout. It
                // installs a new manager, two columns for grid mode, and sets the adapter again so
                // rows are rebuilt with the new layout, then scrolls back to the remembered item.
                if (isListLayout) {
                    isListLayout = false;
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    int currentPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    mSwitchItemLayoutImageView.setImageResource(R.drawable.item_grid_layout);
                    mShopDetailsAdapter.resetLayout(R.layout.item_fisheries_grid);
                    mRecyclerView.setLayoutManager(new GridLayoutManager(ShopDetailsActivity2.this, 2));
                    mRecyclerView.setAdapter(mShopDetailsAdapter);
                    mRecyclerView.scrollToPosition(currentPosition);
                } else {

                    isListLayout = true;
                    // The cast to GridLayoutManager holds because the grid branch above installed
                    // one when it cleared isListLayout.
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();

                    int currentPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    mSwitchItemLayoutImageView.setImageResource(R.drawable.item_list_layout);

                    mShopDetailsAdapter.resetLayout(R.layout.item_fisheries_list);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(ShopDetailsActivity2.this, LinearLayoutManager.VERTICAL, false));
                    mRecyclerView.setAdapter(mShopDetailsAdapter);
                    mRecyclerView.scrollToPosition(currentPosition);
                }

            }
        });

    }

    //右上角菜单项点击事件
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                // Opens the main screen, passing 1.
                MainActivity.intentThere(ShopDetailsActivity2.this, 1);
            } else if (position == 1) {
                //分享：生成店铺链接
                String url = "https://app.shop.example/app/t.html?s=?param=1-" + merchantID + "!param";
            } else if (position == 2) {
                ProductTwoCategoriesActivity.intentThere(ShopDetailsActivity2.this, merchantID);
            } else if (position == 3) {
                if (LoginUtil.isLogin) {
                    // Collects the shop for the logged-in user, taking the ID from
                    // LauncherActivity.userBean and passing 0 as the last argument.
                    idCollectShopsPresenter.IdCollectShops(LauncherActivity.userBean.content.userID, merchantID, 0);
                } else {
                    LoginActivity.intentThere(ShopDetailsActivity2.this);
                }

            } else if (position == 4) {
                startActivity(new Intent(ShopDetailsActivity2.this, MessageManagerActivity.class));
            } else if (position == 5) {
                // A logged-out user is sent to the login screen only. The report screen opens for
                // a logged-in user once the shop details have loaded.
                if (!LoginUtil.isLogin) {
                    LoginActivity.intentThere(ShopDetailsActivity2.this);
                } else if (mShopDetailsBean != null) {
                    Intent intent = new Intent(ShopDetailsActivity2.this, ReportActivity.class);
                    intent.putExtra("refTypeID", 11);
                    intent.putExtra("refKeyID", mShopDetailsBean.content.merchant.merchantID);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SHOPDETAILSBEAN_KEY", mShopDetailsBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (position == 6) {
                //卖家公告
                // A logged-out user reads the notice too, with user ID 0. The notice needs the
                // shop details to have loaded.
                if (mShopDetailsBean != null) {
                    // After the notice opens, the red dot is hidden. Entry 6 is replaced with its
                    // flag off and pushed into the open popup, so the next popup built from beans
                    // shows no dot either.
                    SellerNoticeActivity.intentThere2(ShopDetailsActivity2.this, LoginUtil.isLogin ? LauncherActivity.userBean.content.userID : 0, mShopDetailsBean.content.merchant.merchantID, false);
                    mImageViewRedPoint.setVisibility(View.GONE);
                    beans.set(6, new ChoiceMenuBean("卖家公告", R.drawable.menu_notice_bg, false));
                    popup.notify(beans);
                }

            } else if (position == 7) {
                //跳转到与总平台关联的客服聊天模块
                if (LoginUtil.isLogin) {
                    myLoadingDialog.showDialog();
                    // The user ID is sent as a string. The loading dialog shown here is closed by
                    // the service presenter's callbacks.
                    serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
                } else {
                    LoginActivity.intentThere(ShopDetailsActivity2.this);
                }
            }
            // Runs after every branch, so the menu closes whatever was picked.
            popup.dismiss();
        }
    };

    /**
     * Reads the stored bean. With no goods, it collapses the app bar, turns off nested scrolling
     * on the bar and toolbar on Lollipop and later, and sets scroll, exit-until-collapsed and snap
     * flags on the bar's first child. Otherwise it adds a TopPicFragment into the header picture
     * container.
     */
    private void loadAdFragment() {
        //set轮播图
        if (mShopDetailsBean.content.goodsData.size() == 0) {
            mRecyclerView.setNestedScrollingEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mCollapsingToolbarLayout.setNestedScrollingEnabled(false);
                mAppBarLayout.setNestedScrollingEnabled(false);
            }
            mAppBarLayout.setExpanded(false);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mAppBarLayout.getChildAt(0).getLayoutParams();

            params.setScrollFlags(
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                            | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        } else {
            //轮播图片设置
            topPicFragment = new TopPicFragment(mShopDetailsBean);
            // Reached only once per instance through the guard in setShopDetailView, so the
            // carousel fragment is added a single time.
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_top_pic, topPicFragment).commit();
        }


    }

    /**
     * Fills the shop header on the first call only, then on every call checks whether the seller
     * notice is unread.
     */
    private void setShopDetailView(ShopDetailsBean.Merchant merchant) {

        if (!isSetedShopDetailView) {

            loadAdFragment();
            isSetedShopDetailView = true;

            // The first two characters of the prefix are covered by a badge image for the two shop
            // types checked below. Other types show the plain shop name without the prefix.
            SpannableString spannableString = new SpannableString("占位 " + merchant.shopName);
            if (merchant.shopType.equals("ziYing")) {
                Drawable drawable = getResources().getDrawable(R.drawable.self_surport_bg);
                // The badge is twice the text size wide and one text size tall. For example, 42 px
                // text gives an 84 by 42 badge.
                drawable.setBounds(0, 0, (int) (txtShopName.getTextSize() * 2), (int) (txtShopName.getTextSize()));
                spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtShopName.setText(spannableString);
            } else if (merchant.shopType.equals("yaoYue")) {
                Drawable drawable = getResources().getDrawable(R.drawable.yao_yue_bg);
                drawable.setBounds(0, 0, (int) (txtShopName.getTextSize() * 2), (int) (txtShopName.getTextSize()));
                spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtShopName.setText(spannableString);
            } else {
                txtShopName.setText(merchant.shopName);
            }

            // Concatenation with an empty string turns the level into text whatever its type.
            txtScoreGrade.setText("" + merchant.jiFenLevel);

            String qrImgUrl = "https://app.shop.example/app/turn.html?param=1-" + merchant.merchantID + "!param";

            // The QR bitmap for the shop link is built in the background and set on qrImg when it
            // is ready.
            createChineseQRCode(qrImgUrl);
            Glide.with(ShopDetailsActivity2.this).load(merchant.logoUrl).into(imgShop);
            // authList is a string checked with contains, so "2,5" shows the qi and bao badges. A
            // "8" anywhere shows six badges at once, all but the teacher one.
            if (merchant.authList.length() > 0) {
                // The container is cleared before inflating so only one badge row is ever present.
                llayoutAuthGrade.removeAllViews();
                llayoutAuthGrade.setVisibility(View.VISIBLE);
                View view = LayoutInflater.from(MyApplication.applicationContext).inflate(R.layout.auth_layout, null);
                llayoutAuthGrade.addView(view);
                if (merchant.authList.contains("1")) {
                    view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                }
                if (merchant.authList.contains("2")) {
                    view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                }
                if (merchant.authList.contains("3")) {
                    view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                }
                if (merchant.authList.contains("4")) {
                    view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                }
                if (merchant.authList.contains("5")) {
                    view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                }
                if (merchant.authList.contains("6")) {
                    view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
                }
                if (merchant.authList.contains("7")) {
                    view.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
                }
                if (merchant.authList.contains("8")) {
                    view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
                }
            }
        }

        //判断卖家公告是否未读
        if (!TextUtils.isEmpty(merchant.notice)) {
            // Read state is kept in preferences per merchant, keyed by the merchant ID as a
            // string.
            boolean isRead = PreferenceUtils.getReadMerchantNoticeIds(merchantID + "");
            if (!isRead) { //表示没有读，显示红点
                mImageViewRedPoint.setVisibility(View.VISIBLE);
                beans.set(6, new ChoiceMenuBean("卖家公告", R.drawable.menu_notice_bg, true));
                // Before the first menu tap there is no popup yet; the updated beans are picked up
                // when the popup is created.
                if (popup != null) {
                    popup.notify(beans);
                }
            }
        }
    }


    /**
     * 创建中文二维码
     *
     * @param content 二维码内容
     */
    private void createChineseQRCode(final String content) {
        // Creates a 150 by 150 QR bitmap off the main thread. On completion it sets the bitmap if
        // qrImg is still bound, or toasts a failure when the bitmap is null.
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                return CodeUtils.createImage(content, 150, 150, null);
            }

            @Override
            protected void onPostExecute(Bitmap mBitmap) {
                if (mBitmap != null) {
                    if (qrImg != null) {
                        qrImg.setImageBitmap(mBitmap);
                    }
                } else {
                    ToastUtil.showToast("生成中文二维码失败");
                }
            }

        }.execute();
    }


    //获取商家商品

    private void getShopGoods(boolean loadMore, boolean isAutoLoad) {
        // Example: after pages 1 and 2, mPage is 2. Another load-more makes it 3. A filter change
        // steps it to 3 and then resets it to 1, scrolls to the top, and shows the dialog unless
        // isAutoLoad is set.
        isLoadMore = loadMore;
        mPage++;
        if (!isLoadMore) { //非加载更多时从第一页开始
            mPage = 1;
            mRecyclerView.scrollToPosition(0);
            if (!isAutoLoad) {
                myLoadingDialog.showDialog();
            }
        }
        // Sends every filter field together, so each fetch reflects the latest category, search
        // text, sale type, order, sort and page.
        mGetShopGoodsListPresenter.getShopGoodsList(Constants.getUserID(), MTypeID, MTypeID2 + "", merchantID + "",
                mSearchGoodsName, mSaleType + "", mStrOrder, mSort, mPage);
    }



    @Override
    public void clickItem(int position) {


        // The position indexes the stored goods list, the same list the adapter was last given, so
        // a tapped row maps to its goods and merchant IDs.
        CommodityDetailsActivity2.intentThere(ShopDetailsActivity2.this, mShopDetailsBean.content.goodsData.get(position).goodsID, mShopDetailsBean.content.goodsData.get(position).merchantID);
    }

}
