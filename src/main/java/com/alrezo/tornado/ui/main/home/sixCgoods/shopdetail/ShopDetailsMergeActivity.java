/*
 * Shows one merchant's shop page: a header with the shop's name, badges, logo and QR code, a
 * banner area, and a paged goods list that can be sorted, filtered and searched. onCreate wires
 * one presenter per backend call, each reporting back through an anonymous view callback, then
 * reads the merchant ID and starts the first goods fetch and the merchant-info fetch. Every list
 * change goes through getShopGoods, which reads the shared sort, sale-type, keyword, page and
 * category-filter fields, so a control only has to change those fields and call it. Login-gated
 * menu actions go through the login screen with a request code, and onActivityResult runs the
 * action again once login returns RESULT_OK.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.adapter.GoodsListMergeItemBRVAHAdapter;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GoodsTypeListView;
import com.alrezo.tornado.contract.GroupListView;
import com.alrezo.tornado.contract.IdCollectShopsView;
import com.alrezo.tornado.contract.MerchantInfosView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListContentModel;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.bean.MerchantGoodsTypeEvent;
import com.alrezo.tornado.model.bean.SaleTypeModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.presenter.GetGroupListPresenter;
import com.alrezo.tornado.presenter.GoodsTypeListPresenter;
import com.alrezo.tornado.presenter.IdCollectShopsPresenter;
import com.alrezo.tornado.presenter.MerchantInfosPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.commomview.ReportActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.ui.zxing.QRCodeActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.adapter.TagDiySubCategoryAdapter;
import com.alrezo.tornado.ui.main.home.sixCgoods.adapter.TagSaleTypeAdapter;
import com.alrezo.tornado.ui.main.mine.seller.shopManager.SellerNoticeActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtilKt;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyCollectGoodsDialog;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuPopup;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The deviceWidth value used for the banner size and the menu popup's position is not declared
 * here, so it comes from BaseActivity.
 */
public class ShopDetailsMergeActivity extends BaseActivity {
    private static final String TAG = ShopDetailsMergeActivity.class.getSimpleName();

    /**
     * Intent extra key that newIntent writes and onCreate reads; when the extra is absent,
     * getIntExtra yields 0, and that 0 is sent as the merchant ID.
     */
    public static final String MERCHANTID = "merchantID";
    /**
     * Each request code names one login-gated action, and onActivityResult uses it to run that
     * action after a successful login; the five values must stay distinct.
     */
    private static final int REQUEST_CODE_COLLECT = 1024;
    private static final int REQUEST_CODE_MESSAGE = 1025;
    private static final int REQUEST_CODE_REPORT = 1026;
    private static final int REQUEST_CODE_CUSTOM_SERVICE = 1027;
    private static final int REQUEST_CODE_CONTACT_SELLER = 1028;
    @BindView(R.id.search)
    EditText search;

    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.llayout_title_serach)
    LinearLayout llayoutTitleSerach;
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_right)
    RelativeLayout mTitleRight;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.txt_shop_name)
    TextView txtShopName;
    @BindView(R.id.txt_score_grade)
    TextView txtScoreGrade;
    @BindView(R.id.llayout_auth_grade)
    LinearLayout llayoutAuthGrade;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.llayout_mid_shop_detail)
    LinearLayout llayoutMidShopDetail;
    @BindView(R.id.btn_contact_seller)
    TextView btnContactSeller;
    @BindView(R.id.qr_img)
    ImageView qrImg;
    @BindView(R.id.linear_layout_share)
    LinearLayout mLinearLayoutShare;

    @BindView(R.id.linear_layout_sort)
    LinearLayout mSortLinearLayout;
    @BindView(R.id.text_view_sort)
    TextView mSortTextView;
    @BindView(R.id.image_view_sort_tip)
    ImageView mImageViewSortTip;

    @BindView(R.id.linear_layout_sales_type)
    LinearLayout mLinearLayoutSalesType;
    @BindView(R.id.text_view_sale_type_default)
    TextView mTextViewSaleTypeDefault;
    @BindView(R.id.image_view_sale_type_tip)
    ImageView mImageViewSaleTypeTip;

    @BindView(R.id.text_view_sales_priority)
    TextView mSalesPriorityTextView;

    @BindView(R.id.image_view_filter)
    ImageView mImageViewFilter;
    @BindView(R.id.text_view_filter)
    TextView mTextViewFilter;
    @BindView(R.id.relative_layout_filter)
    RelativeLayout mRelativeLayoutFilter;
    @BindView(R.id.switch_item_layout)
    ImageView mSwitchItemLayoutImageView;
    @BindView(R.id.image_view_red_point)
    ImageView mImageViewRedPoint;
    @BindView(R.id.rlayout_top_pic)
    RelativeLayout rlayoutTopPic;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.rcview_listcontent)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.float_action_button_back_top)
    carbon.widget.ImageView mFloatActionButtonBackTop;
    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;

    @BindView(R.id.nav_scroll_view)
    ScrollView mNavScrollView;
    @BindView(R.id.nav_linear_layout_bottom_sales_type)
    LinearLayout mNavLinearLayoutBottomSalesType;
    @BindView(R.id.nav_tag_flow_layout_sale_type)
    TagFlowLayout mNavTagFlowLayoutSaleType;
    @BindView(R.id.nav_check_box_sale_type)
    CheckBox mNavCheckBoxSaleType;
    @BindView(R.id.nav_linear_layout_category)
    LinearLayout mNavLinearLayoutCategory;
    @BindView(R.id.nav_check_box_industry)
    CheckBox mNavCheckBoxIndustry;
    @BindView(R.id.nav_text_view_industry)
    TextView mNavTextViewIndustry;
    @BindView(R.id.nav_image_view_tip)
    ImageView mNavImageViewTip;
    @BindView(R.id.nav_linear_layout_industry)
    LinearLayout mNavLinearLayoutIndustry;
    @BindView(R.id.nav_linear_layout_bottom_button)
    LinearLayout mNavLinearLayoutBottomButton;
    @BindView(R.id.nav_text_view_reset)
    TextView mNavTextViewReset;
    @BindView(R.id.nav_text_view_complete)
    TextView mNavTextViewComplete;
    @BindView(R.id.nav_relative_layout)
    RelativeLayout mNavRelativeLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    /**
     * Kept from ButterKnife.bind so onDestroy can release the bound views.
     */
    private Unbinder unbinder;

    /**
     * Each presenter is created once in onCreate with its callback and detached in onDestroy;
     * callbacks touch bound views, so detaching must come before the views go away.
     */
    private IdCollectShopsPresenter idCollectShopsPresenter;
    private MyCollectGoodsDialog myCollectGoodsDialog;
    private ServiceInfosPresneter serviceInfosPresneter;
    private JumpToContactUtil jumpToContactUtil;
    private GetGroupListPresenter mGetGroupListPresenter;
    private MerchantInfosPresenter mMerchantInfosPresenter;
    private GoodsTypeListPresenter mGoodsTypeListPresenter;

    private MyLoadingDialog myLoadingDialog;

    /**
     * Replaced on every successful first page, so the banner always reflects the most recent
     * non-empty result.
     */
    private TopPictureMergeFragment topPicFragment;
    private GoodsListMergeItemBRVAHAdapter mGoodsListMergeItemAdapter;
    private TagSaleTypeAdapter mNavSaleTypeAdapter;

    /**
     * Index i holds the tag layout built for mDiyCategoryModelList index i; getDiyTypeIdsString
     * relies on this pairing to map selected positions back to sub-category IDs.
     */
    List<TagFlowLayout> mTagFlowLayoutList;

    /**
     * Sort key passed to the goods request: empty for the default order, "minPrice" for price
     * sorts, "salesVolume" for sales priority; it stays null until a sort control is used.
     */
    private String mSort;
    /**
     * Sale-type filter: 0 means all, the dropdown stores its row index (0 to 3), and the drawer
     * tags store the type of the selected model.
     */
    private int mSaleType;

    /**
     * One-based page number; getShopGoods resets it to 1 for a fresh load and raises it for
     * load-more, and a failed load-more lowers it again.
     */
    private int mPage = 1;
    /**
     * Order direction paired with mSort, "desc" or "asc"; the default and sales sorts use "desc".
     */
    private String mStrOrder = "desc";
    private int merchantID;
    private String mSearchKeyWord;
    private String mDIYTypeId2;

    /**
     * Makes the one-time header setup in setShopDetailView run only once, even if merchant info
     * arrives more than once.
     */
    private boolean isSetedShopDetailView;
    private boolean isFirstEnter;

    /**
     * Set by every getShopGoods call so the list callbacks know whether to append a page or
     * replace the whole list.
     */
    private boolean isLoadMore;
    /**
     * True while the sales-priority sort is active; it blocks a repeat tap from refetching and is
     * cleared when another sort or a search is chosen.
     */
    private boolean isSalesPriority;
    private boolean isRefreshed;

    /**
     * Header row shown in the list only when the first page comes back empty; tapping its image
     * reloads.
     */
    private View mHeaderView;
    private ImageView mHeaderViewImageView;

    private ChoiceMenuWordPopup mSalesTypePopupMenu;
    private ChoiceMenuWordPopup mSortPopupMenu;

    /**
     * True only after the drawer's complete button; while false, the drawer's category choices are
     * ignored by getDiyTypeIdsString and are wiped when the drawer opens or closes.
     */
    private boolean mIsNavComplete;
    /**
     * Only top-level categories that have sub-categories; null until the first successful category
     * fetch, which is what triggers that fetch when the drawer opens.
     */
    List<GoodsTypeListContentModel> mDiyCategoryModelList;

    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Result of the last QR request, or null after a failure or before one has finished; the QR
     * tap and share actions request a new one instead of acting while it is null.
     */
    private BaseModel mGenerateQRModel;
    private MerchantModel mMerchantModel;

    private ChoiceMenuPopup popup;
    /**
     * Seven menu entries in a fixed order; the menu click switch uses positions 0 to 6 and the
     * notice entry is replaced at index 5, so the order in initView must not change.
     */
    private List<ChoiceMenuBean> beans = new ArrayList<>();
    /**
     * Sale-type dropdown labels; the picked index is both the label shown and the mSaleType value
     * sent.
     */
    private List<String> name = new ArrayList<>();
    private List<String> mSortBeans = new ArrayList<>();

    /**
     * Which adapter and layout manager are in place: true for the linear list, false for the
     * two-column grid.
     */
    private boolean isListLayout = true;

    /**
     * Starts the page directly from any Context; newIntent adds no flags, so a non-activity
     * Context would need the caller to handle that.
     */
    public static void intentThere(Context context, int merchantID) {
        context.startActivity(newIntent(context, merchantID));
    }

    public static Intent newIntent(Context context, int merchantID) {
        Intent intent = new Intent(context, ShopDetailsMergeActivity.class);
        intent.putExtra(MERCHANTID, merchantID);
        return intent;
    }

    /**
     * Presenters are built before initView because initView ends in getShopGoods, which needs the
     * list presenter and the loading dialog that initView creates; merchantID must be read before
     * both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for MerchantGoodsTypeEvent, handled by getData; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_shop_details_merge);
        unbinder = ButterKnife.bind(this);

        // Favorites a shop; success and failure both show the same dialog type, with the failure
        // text followed by an exclamation mark.
        idCollectShopsPresenter = new IdCollectShopsPresenter(new IdCollectShopsView() {
            @Override
            public void idCollectShopsSuccess(BaseModel baseModel) {

                myCollectGoodsDialog = new MyCollectGoodsDialog(ShopDetailsMergeActivity.this, "收藏成功!");
                myCollectGoodsDialog.showDialog();
                myCollectGoodsDialog.closeDialog();
            }

            @Override
            public void idCollectShopsFail(String error) {
                myCollectGoodsDialog = new MyCollectGoodsDialog(ShopDetailsMergeActivity.this, error + "!");
                myCollectGoodsDialog.showDialog();
                myCollectGoodsDialog.closeDialog();
            }
        });

        // Looks up customer service for the current user; both callbacks close the loading dialog
        // that the menu or onActivityResult opened before the call.
        serviceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                myLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(ShopDetailsMergeActivity.this, serviceModel);
            }

            @Override
            public void getServiceInfosFail(String error) {
                myLoadingDialog.closeDialog();
                // The no-service-online case is found by matching text inside the error message,
                // so a change to the server's wording sends it to the plain toast branch.
                if (error.contains("没有客服在线")) {
                    handleServiceOfflineDialog();
                } else {
                    ToastUtil.showToastError(error);
                }
            }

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

        // Stores the merchant before calling setShopDetailView, which reads mMerchantModel
        // throughout and would fail if the order were reversed.
        mMerchantInfosPresenter = new MerchantInfosPresenter(new MerchantInfosView() {
            @Override
            public void getMerchantInfosSuccess(MerchantModel merchantModel) {
                mMerchantModel = merchantModel;
                setShopDetailView();
            }

            @Override
            public void getMerchantInfosFail(String error) {
                LLog.e(TAG, error);
                ToastUtil.showToastError(error);
            }
        });


        // Handles every goods page; the same callback serves first loads, pull-to-refresh, filter
        // changes and load-more, using isLoadMore to tell them apart.
        mGetGroupListPresenter = new GetGroupListPresenter(new GroupListView() {

            @Override
            public void onSuccess(GroupListModel model) {
                myLoadingDialog.closeDialog();
                txtNodataTip.setVisibility(View.GONE);

                // A null content list skips every list update and only closes the drawer if it is
                // open.
                if (model.getContent() != null) {
                    if (model.getContent().size() > 0) {
                        // A non-empty page tells the list that more pages may follow, so scrolling
                        // to the end fires load-more again.
                        mRecyclerView.loadMoreFinish(false, true);
                        if (isLoadMore) {
                            mGoodsListMergeItemAdapter.addData(model.getContent());
                        } else {
                            mGoodsListMergeItemAdapter.setNewData(model.getContent());
                            // The banner fragment is rebuilt only for a fresh first page, never
                            // for appended pages.
                            loadAdFragment(model);
                        }

                        mRefreshLayout.finishRefresh(true);
                        // Data is present, so the empty-state header added by an earlier empty
                        // result is removed.
                        if (mRecyclerView.getHeaderCount() > 0) {
                            mRecyclerView.removeHeaderView(mHeaderView);
                        }

                    } else {
                        // An empty page tells the list there are no more pages, which stops
                        // further load-more calls.
                        mRecyclerView.loadMoreFinish(false, false);
                        if (isLoadMore) {
                            // An empty load-more returns early, so an open drawer is left open on
                            // this path.
                            isLoadMore = false;
                            mGoodsListMergeItemAdapter.addData(model.getContent());
                            return;
                        } else {
                            mRefreshLayout.finishRefresh(true);
                            mGoodsListMergeItemAdapter.setNewData(model.getContent());
                            // An empty first page shows the empty image as the only header; the
                            // header count check keeps it from being added twice.
                            mHeaderViewImageView.setImageResource(R.drawable.empty);
                            if (mRecyclerView.getHeaderCount() <= 0) {
                                mRecyclerView.addHeaderView(mHeaderView);
                            }
                        }
                    }
                }

                // A filter from the drawer's complete button ends here, so the drawer closes once
                // results arrive.
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                }
            }

            // Failure path: the list's load-more footer shows the error, and the centered tip text
            // is used only for a failed first page that did not come from pull-to-refresh.
            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(error);
                if (isLoadMore) {
                    mRecyclerView.loadMoreError(0, error);
                }
                if (mPage == 1 && !mRefreshLayout.isRefreshing()) {
                    txtNodataTip.setVisibility(View.VISIBLE);
                    txtNodataTip.setText(error);
                }
                // getShopGoods raised mPage before the request, so a failed load-more lowers it to
                // retry the same page; for example, page 3 loaded, the request for 4 fails, and
                // mPage goes back to 3.
                if (isLoadMore) {
                    mPage--;
                }
                mRefreshLayout.finishRefresh(false);
            }
        });


        // Only getMyTopeListSuccess does work here; it fills the drawer with the shop's own
        // categories, each as a header plus a tag grid of its sub-categories.
        mGoodsTypeListPresenter = new GoodsTypeListPresenter(new GoodsTypeListView() {
            @Override
            public void getGoodsTypeListSuccess(GoodsTypeListModel goodsTypeListModel) {
            }

            @Override
            public void getMyTopeListSuccess(GoodsTypeListModel goodsTypeListModel) {
                mNavTextViewIndustry.setText("本店自定义分类(不选即全选)");
                mNavImageViewTip.setVisibility(View.GONE);
                mDiyCategoryModelList = new ArrayList<>();
                // Top-level categories with no sub-categories are dropped, so the indices of
                // mDiyCategoryModelList and mTagFlowLayoutList line up with the panels built
                // below.
                for (GoodsTypeListContentModel model : goodsTypeListModel.getContent()) {
                    if (model.getMtype2().size() > 0) {
                        mDiyCategoryModelList.add(model);
                    }
                }

                // Both lists are rebuilt here while panels are only appended to
                // mNavLinearLayoutCategory; the drawer asks again only while the category list is
                // empty.
                mTagFlowLayoutList = new ArrayList<>();
                for (GoodsTypeListContentModel model : mDiyCategoryModelList) {
                    View inflate = LayoutInflater.from(ShopDetailsMergeActivity.this).inflate(R.layout.diy_category_top_panel, mNavLinearLayoutCategory, false);
                    TextView textViewName = (TextView) inflate.findViewById(R.id.text_view_expansion_header_tip);
                    FrameLayout container = (FrameLayout) inflate.findViewById(R.id.container);
                    textViewName.setText(model.getName());
                    TagFlowLayout tagFlowLayout = new TagFlowLayout(ShopDetailsMergeActivity.this);
                    mTagFlowLayoutList.add(tagFlowLayout);
                    TagDiySubCategoryAdapter categoryAdapter = new TagDiySubCategoryAdapter(model.getMtype2());
                    tagFlowLayout.setAdapter(categoryAdapter);
                    container.addView(tagFlowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mNavLinearLayoutCategory.addView(inflate);
                }

                // Closes the dialog that the drawer-open listener showed before requesting
                // categories.
                myLoadingDialog.closeDialog();
            }

            @Override
            public void getGoodsTypeListFail(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(error);
                mNavImageViewTip.setVisibility(View.VISIBLE);
            }
        });


        // Turns the server's QR payload into a share link and renders it; success depends on
        // mMerchantModel being set, which holds because generateQR only sends the request when it
        // is.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {
                mGenerateQRModel = model;
                String encodeData = Base64Util.encodeData(model.getContent());
                // Base64Util encodes the payload into a URL parameter, and the shop logo URL is
                // passed so the rendered code can carry the logo in its center.
                createChineseQRCode("https://app.shop.example/share/t.html?s=" + encodeData, mMerchantModel.getContent().getLogoUrl());
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
                mGenerateQRModel = null;
            }
        });

        // Read after the presenters are built but before initView, since the first goods request
        // and the merchant-info request both send this ID.
        merchantID = getIntent().getIntExtra(MERCHANTID, 0);

        // initView fires the first goods load itself through getShopGoods; merchant details load
        // in parallel, and neither waits for the other.
        initView();
        getShopGoods(false, false);
        mMerchantInfosPresenter.getMerchantInfos(merchantID);
    }

    /**
     * Builds a header and a collapsible body for one category and links them so the header toggles
     * the body; the body adds its tag layout to mTagFlowLayoutList, which must already exist.
     */
    @Deprecated
    public ExpansionLayout addDynamicLayout(GoodsTypeListContentModel model) {
        ExpansionHeader expansionHeader = createExpansionHeader(model);
        mNavLinearLayoutCategory.addView(expansionHeader, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ExpansionLayout expansionLayout = createExpansionLayout(model);
        mNavLinearLayoutCategory.addView(expansionLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        expansionHeader.setExpansionLayout(expansionLayout);

        return expansionLayout;
    }

    @Deprecated
    @NonNull
    private ExpansionLayout createExpansionLayout(GoodsTypeListContentModel model) {
        // Body of one category: an 8dp-padded vertical layout holding a tag grid of the category's
        // sub-categories.
        final ExpansionLayout expansionLayout = new ExpansionLayout(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(ScreenUtils.dpToPx(this, 8), ScreenUtils.dpToPx(this, 8), ScreenUtils.dpToPx(this, 8), ScreenUtils.dpToPx(this, 8));

        expansionLayout.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TagFlowLayout tagFlowLayout = new TagFlowLayout(this);
        // Adds to the shared tag list in the same order categories are added, which keeps the
        // index pairing that getDiyTypeIdsString needs.
        mTagFlowLayoutList.add(tagFlowLayout);
        TagDiySubCategoryAdapter categoryAdapter = new TagDiySubCategoryAdapter(model.getMtype2());
        tagFlowLayout.setAdapter(categoryAdapter);
        layout.addView(tagFlowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return expansionLayout;
    }

    @Deprecated
    @NonNull
    private ExpansionHeader createExpansionHeader(GoodsTypeListContentModel model) {
        // Header row: white background, category name on the left and an indicator icon on the
        // right that the expansion header uses to show open or closed.
        ExpansionHeader expansionHeader = new ExpansionHeader(this);
        expansionHeader.setBackgroundColor(Color.WHITE);
        expansionHeader.setPadding(ScreenUtils.dpToPx(this, 16), ScreenUtils.dpToPx(this, 8), ScreenUtils.dpToPx(this, 16), ScreenUtils.dpToPx(this, 8));

        RelativeLayout layout = new RelativeLayout(this);
        expansionHeader.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView expansionIndicator = new AppCompatImageView(this);
        expansionIndicator.setImageResource(R.drawable.ic_expansion_header_indicator_grey_24dp);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.addView(expansionIndicator, imageLayoutParams);

        TextView text = new TextView(this);
        text.setText(model.getName());
        text.setTextColor(Color.parseColor("#3E3E3E"));
        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.addView(text, textLayoutParams);

        expansionHeader.setExpansionHeaderIndicator(expansionIndicator);
        return expansionHeader;
    }

    /**
     * Detaches every presenter and unregisters from EventBus before unbinding views, so late
     * callbacks and events stop before the bound views are cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        idCollectShopsPresenter.detachPresenter();
        serviceInfosPresneter.detachPresenter();
        mGetGroupListPresenter.detachPresenter();
        mMerchantInfosPresenter.detachPresenter();
        mGoodsTypeListPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Handles the title-right menu; each position matches the entry at the same index in beans,
     * and login-gated entries send a user who is not logged in to login with a request code so the
     * action runs again afterward.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Position 0 opens the main screen, position 1 toggles the filter drawer.
            if (position == 0) {
                //首页
                startActivity(MainActivity.newIntent(ShopDetailsMergeActivity.this));

            } else if (position == 1) {
                //分类
                openOrCloseNavView();

            } else if (position == 2) {
                //收藏
                if (LoginUtil.isLogin) {
                    // The favorite request sends the user ID, this merchant and a fixed 0.
                    idCollectShopsPresenter.IdCollectShops(FengViewModel.getUserBean().getUserID(), merchantID, 0);
                } else {
                    Intent intent = LoginV2Activity.newIntent(ShopDetailsMergeActivity.this, 1);
                    startActivityForResult(intent, REQUEST_CODE_COLLECT);
                }

            } else if (position == 3) {
                //信息
                if (LoginUtil.isLogin) {
                    startActivity(new Intent(ShopDetailsMergeActivity.this, MessageManagerActivity.class));
                } else {
                    Intent intent = LoginV2Activity.newIntent(ShopDetailsMergeActivity.this, 1);
                    startActivityForResult(intent, REQUEST_CODE_MESSAGE);
                }
            } else if (position == 4) {
                //举报
                if (LoginUtil.isLogin) {
                    Intent intent = new Intent(ShopDetailsMergeActivity.this, ReportActivity.class);
                    intent.putExtra("refTypeID", 11);
                    intent.putExtra("refKeyID", merchantID);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SHOPDETAILSBEAN_KEY", mMerchantModel);

                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = LoginV2Activity.newIntent(ShopDetailsMergeActivity.this, 1);
                    startActivityForResult(intent, REQUEST_CODE_REPORT);
                }
            } else if (position == 5) {
                //卖家公告
                SellerNoticeActivity.intentThere2(ShopDetailsMergeActivity.this, FengViewModel.getUserBean().getUserID(), merchantID, false);
                // Opening the notice clears the red dot and swaps index 5 back to an entry without
                // the highlight flag, then refreshes the open popup with the updated list.
                mImageViewRedPoint.setVisibility(View.GONE);
                beans.set(5, new ChoiceMenuBean("卖家公告", R.drawable.menu_notice_bg, false));
                popup.notify(beans);

            } else if (position == 6) {
                //联系客服
                if (LoginUtil.isLogin) {
                    myLoadingDialog.showDialog();
                    serviceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");
                } else {
                    Intent intent = LoginV2Activity.newIntent(ShopDetailsMergeActivity.this, 1);
                    startActivityForResult(intent, REQUEST_CODE_CUSTOM_SERVICE);
                }

            }

            // Every branch ends by dismissing the menu, including the ones that start another
            // screen.
            popup.dismiss();
        }
    };

    /**
     * Sets up every tap handler once from initView; the label lists are filled here, so calling
     * this again would add duplicate labels.
     */
    private void initClickListener() {
        // Four sale-type labels; row index 0 to 3 becomes mSaleType directly.
        name.add("全部");
        name.add("现售");
        name.add("预售");
        name.add("团购");

        mLinearLayoutSalesType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dropdown is built on first tap and reused, so its listener and labels are
                // fixed from then on.
                if (mSalesTypePopupMenu == null) {
                    mSalesTypePopupMenu = new ChoiceMenuWordPopup(ShopDetailsMergeActivity.this,
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Stores the row index as the sale type before reloading; for
                                    // example, row 2 sends mSaleType 2.
                                    mSaleType = position;
                                    if (mSalesTypePopupMenu != null) {
                                        mSalesTypePopupMenu.dismiss();
                                    }
                                    mTextViewSaleTypeDefault.setText(name.get(position));
                                    mTextViewSaleTypeDefault.setTextColor(getResources().getColor(R.color.themecolor));
                                    mImageViewSaleTypeTip.setImageResource(R.drawable.dao_san_jiao_color);
                                    getShopGoods(false, false);
                                }

                            }, name, ScreenUtils.getWidth(ShopDetailsMergeActivity.this));
                }
                mSalesTypePopupMenu.showAsDropDown(mLinearLayoutSalesType, 0, 0);
            }
        });

        // Three sort labels whose positions the switch below maps to a sort key and direction.
        mSortBeans.add("综合排序");
        mSortBeans.add("价格由高到低");
        mSortBeans.add("价格由低到高");

        mSortLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSortPopupMenu == null) {
                    mSortPopupMenu = new ChoiceMenuWordPopup(ShopDetailsMergeActivity.this,
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (mSortPopupMenu != null) {
                                        mSortPopupMenu.dismiss();
                                    }
                                    mSortTextView.setText(mSortBeans.get(position));
                                    mSortTextView.setTextColor(getResources().getColor(R.color.themecolor));
                                    mImageViewSortTip.setImageResource(R.drawable.dao_san_jiao_color);
                                    // Any sort choice turns off sales priority and greys its
                                    // label, since only one sort can be active.
                                    isSalesPriority = false;
                                    mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                                    // Position 0 clears the sort key for the default order, 1 is
                                    // "minPrice" descending (high to low), 2 is "minPrice"
                                    // ascending (low to high).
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
                                    getShopGoods(false, false);
                                }

                            }, mSortBeans, ScreenUtils.getWidth(ShopDetailsMergeActivity.this));
                }
                mSortPopupMenu.showAsDropDown(mSortLinearLayout, 0, 0);
            }
        });

        // Sales-priority sort: sets "salesVolume" descending and greys the sort dropdown label.
        mSalesPriorityTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipped when already active, so repeat taps do not refetch; isSalesPriority is
                // set after the request is sent.
                if (!isSalesPriority) {
                    mPage = 1;
                    mSortTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    mImageViewSortTip.setImageResource(R.drawable.dao_san_jiao);
                    mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.themecolor));
                    mStrOrder = "desc";
                    mSort = "salesVolume";
                    getShopGoods(false, false);
                    isSalesPriority = true;
                }
            }
        });

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailsMergeActivity.this.finish();
            }
        });

        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap from the current beans, so a notice flag set
                // earlier in beans shows up even if no popup existed then.
                popup = new ChoiceMenuPopup(ShopDetailsMergeActivity.this, onItemClickListener, beans);
                // Placed 120dp in from the right edge and 40dp plus the status bar height from the
                // top; for example, a 1080px-wide screen at 3x density puts it at x = 1080 - 360 =
                // 720.
                popup.showAtLocation(mTitleRight, Gravity.NO_GRAVITY, deviceWidth - ScreenUtils.dip2px(MyApplication.applicationContext, 120), ScreenUtils.dip2px(MyApplication.applicationContext, 40) + ScreenUtils.getStatusBarHeight(MyApplication.applicationContext));
            }
        });

        btnContactSeller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go straight to contact, but only once merchant info has loaded;
                // the helper is created on first use and reused.
                if (LoginUtil.isLogin) {
                    if (mMerchantModel != null) {
                        if (jumpToContactUtil == null) {
                            jumpToContactUtil = new JumpToContactUtil();
                        }
                        jumpToContactUtil.shopDetailJumpToContact(ShopDetailsMergeActivity.this, mMerchantModel);
                    }
                } else {
                    Intent intent = LoginV2Activity.newIntent(ShopDetailsMergeActivity.this, 1);
                    startActivityForResult(intent, REQUEST_CODE_CONTACT_SELLER);
                }
            }
        });

        qrImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no QR result yet, the tap only asks for one, and the user taps again once
                // it is ready.
                if (mGenerateQRModel == null) {
                    generateQR();
                } else {
                    Intent intent = QRCodeActivity.newIntent(ShopDetailsMergeActivity.this, "店铺二维码",
                            "https://app.shop.example/share/t.html?s=" + Base64Util.encodeData(mGenerateQRModel.getContent()),
                            mMerchantModel.getContent().getLogoUrl());

                    // On API 21 and up, the QR image is shared with the next screen under the name
                    // "qrcodeImage" for a scene transition animation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(ShopDetailsMergeActivity.this, qrImg, "qrcodeImage").toBundle());
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });

        // Switches between list and two-column grid by building a new adapter with the matching
        // item layout, moving the current data over and restoring the scroll position.
        mSwitchItemLayoutImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isListLayout) {
                    isListLayout = false;

                    // Gets the first fully visible item before the layout manager is replaced, so
                    // the new layout can scroll back to it.
                    int itemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    mSwitchItemLayoutImageView.setImageResource(R.drawable.item_grid_layout);

                    List<GroupListModel.ContentBean> data = mGoodsListMergeItemAdapter.getData();

                    mGoodsListMergeItemAdapter = new GoodsListMergeItemBRVAHAdapter(R.layout.item_fisheries_merge_grid, true);
                    mGoodsListMergeItemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                    mRecyclerView.setLayoutManager(new GridLayoutManager(ShopDetailsMergeActivity.this, 2));
                    mRecyclerView.setAdapter(mGoodsListMergeItemAdapter);
                    mGoodsListMergeItemAdapter.setNewData(data);
                    // Restores the position saved above; the grid shows more items per screen, so
                    // the view lines up on the same item rather than the same offset.
                    mRecyclerView.scrollToPosition(itemPosition);
                } else {
                    isListLayout = true;

                    int itemPosition = ((GridLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    mSwitchItemLayoutImageView.setImageResource(R.drawable.item_list_layout);

                    List<GroupListModel.ContentBean> data = mGoodsListMergeItemAdapter.getData();

                    mGoodsListMergeItemAdapter = new GoodsListMergeItemBRVAHAdapter(R.layout.item_fisheries_merge_list, true);
                    mGoodsListMergeItemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(ShopDetailsMergeActivity.this, LinearLayoutManager.VERTICAL, false));
                    mRecyclerView.setAdapter(mGoodsListMergeItemAdapter);
                    mGoodsListMergeItemAdapter.setNewData(data);
                    mRecyclerView.scrollToPosition(itemPosition);
                }
            }
        });

        mRelativeLayoutFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOrCloseNavView();
            }
        });

        // Opening or closing the drawer without tapping complete throws away pending choices, and
        // the first open also fetches the shop's categories.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!mIsNavComplete) {
                    resetNavSelect();
                }
                // The category fetch repeats on each open until a result leaves
                // mDiyCategoryModelList non-empty.
                if (mDiyCategoryModelList == null || mDiyCategoryModelList.size() == 0) {
                    myLoadingDialog.showDialog();
                    mGoodsTypeListPresenter.getMyTopeList(merchantID);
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

        mNavTextViewReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetNavSelect();
            }
        });

        // Confirms the drawer choices: getDiyTypeIdsString starts reading the selected tags, and
        // the filter label turns active.
        mNavTextViewComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIsNavComplete = true;

                mTextViewFilter.setTextColor(getResources().getColor(R.color.themecolor));
                mImageViewFilter.setImageResource(R.drawable.filter_color);
                getShopGoods(false, false);
            }
        });

        // Sharing needs a QR result first, and shareShop asks for one when it is missing.
        mLinearLayoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareShop();
            }
        });
    }

    /**
     * Clears the category checkbox and redraws every tag grid and the sale-type grid through
     * onChanged, which drops their selected state.
     */
    private void resetNavSelect() {
        boolean preIsComplete = mIsNavComplete;
        mIsNavComplete = false;
        mNavCheckBoxIndustry.setChecked(false);
        if (mTagFlowLayoutList != null && mTagFlowLayoutList.size() > 0) {
            for (TagFlowLayout flowLayout : mTagFlowLayoutList) {
                flowLayout.onChanged();
            }
        }
        if (mNavTagFlowLayoutSaleType.getAdapter() != null) {
            mNavTagFlowLayoutSaleType.onChanged();
        }
        mTextViewFilter.setTextColor(getResources().getColor(R.color.word_color_greyes));
        mImageViewFilter.setImageResource(R.drawable.filter);
        // Refetches only when a confirmed filter was dropped, since before confirmation the
        // category choices were never sent.
        if (preIsComplete != mIsNavComplete) {
            getShopGoods(false, false);
        }
    }

    /**
     * The drawer opens from the end edge; the menu, the filter button and the back key all use
     * END.
     */
    private void openOrCloseNavView() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * An empty model collapses the app bar, turns off nested scrolling and sets the toolbar's
     * scroll flags; otherwise a new banner fragment built from the model replaces the one in the
     * top area.
     */
    private void loadAdFragment(GroupListModel model) {
        if (model.getContent().size() == 0) {
            mRecyclerView.setNestedScrollingEnabled(false);
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                mCollapsingToolbarLayout.setNestedScrollingEnabled(false);
                mAppBarLayout.setNestedScrollingEnabled(false);
            }
            // Collapses the app bar before changing the scroll flags, so the header does not stay
            // expanded over an empty list.
            mAppBarLayout.setExpanded(false);
            // scroll | exitUntilCollapsed | snap
            ((AppBarLayout.LayoutParams) mAppBarLayout.getChildAt(0).getLayoutParams())
                    .setScrollFlags(19);
        } else {
            // commit() is asynchronous, and replace removes any earlier banner fragment.
            topPicFragment = new TopPictureMergeFragment(model);
            getSupportFragmentManager().beginTransaction().replace(R.id.rlayout_top_pic, topPicFragment).commit();
        }
    }

    /**
     * Fills the shop header once, guarded by isSetedShopDetailView; the notice red-dot check at
     * the end runs on every call.
     */
    private void setShopDetailView() {
        if (!isSetedShopDetailView) {
            isSetedShopDetailView = true;
            // The two characters at the start are a slot for the shop-type badge: the ImageSpan on
            // range 0 to 2 draws the badge over them, and the space keeps it apart from the name.
            SpannableString spannableString = new SpannableString("占位" + " " + mMerchantModel.getContent().getShopName());

            switch (mMerchantModel.getContent().getShopType()) {
                case "ziYing":
                    Drawable drawable = getResources().getDrawable(R.drawable.self_surport_bg);
                    // Badge bounds come from the name's text size; for example, 42px text gives an
                    // 84 by 42 px badge, which the span aligns to the bottom.
                    drawable.setBounds(0, 0, (int) (txtShopName.getTextSize() * 2), (int) txtShopName.getTextSize());
                    spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtShopName.setText(spannableString);
                    break;
                case "yaoYue":
                    Drawable drawable1 = getResources().getDrawable(R.drawable.yao_yue_bg);
                    drawable1.setBounds(0, 0, (int) (txtShopName.getTextSize() * 2), (int) txtShopName.getTextSize());
                    spannableString.setSpan(new ImageSpan(drawable1, ImageSpan.ALIGN_BOTTOM), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtShopName.setText(spannableString);
                    break;
                default:
                    txtShopName.setText(mMerchantModel.getContent().getShopName());
                    break;
            }

            // Adding an empty string turns the level into text, so the CharSequence overload of
            // setText is used and not the one that takes a resource ID.
            txtScoreGrade.setText(mMerchantModel.getContent().getJiFenLevel() + "");
            generateQR();
            Glide.with(this).load(mMerchantModel.getContent().getLogoUrl()).into(imgShop);

            // The auth list is checked as a string with contains, so each badge test is a
            // substring match on its digit.
            if (mMerchantModel.getContent().getAuthList().length() > 0) {
                llayoutAuthGrade.removeAllViews();
                llayoutAuthGrade.setVisibility(View.VISIBLE);
                View view = LayoutInflater.from(MyApplication.applicationContext).inflate(R.layout.auth_layout, null);
                llayoutAuthGrade.addView(view);

                // The values "1" to "7" each show one badge; the layout starts with them hidden
                // and only matches turn them visible.
                if (mMerchantModel.getContent().getAuthList().contains("1")) {
                    view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                }
                if (mMerchantModel.getContent().getAuthList().contains("2")) {
                    view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                }
                if (mMerchantModel.getContent().getAuthList().contains("3")) {
                    view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                }
                if (mMerchantModel.getContent().getAuthList().contains("4")) {
                    view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                }
                if (mMerchantModel.getContent().getAuthList().contains("5")) {
                    view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                }
                if (mMerchantModel.getContent().getAuthList().contains("6")) {
                    view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
                }
                if (mMerchantModel.getContent().getAuthList().contains("7")) {
                    view.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
                }
                // The value "8" shows the first six badges together, all but the teacher badge.
                if (mMerchantModel.getContent().getAuthList().contains("8")) {
                    view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
                }

            }

        }
        // The red dot and highlighted menu entry appear only when the notice has text and the
        // preference lookup for this merchant returns false.
        if (!TextUtils.isEmpty(mMerchantModel.getContent().getNotice()) && !PreferenceUtils.getReadMerchantNoticeIds(merchantID + "")) {
            mImageViewRedPoint.setVisibility(View.VISIBLE);
            beans.set(5, new ChoiceMenuBean("卖家公告", R.drawable.menu_notice_bg, true));
            if (popup != null) {
                popup.notify(beans);
            }
        }
    }

    /**
     * Asks the server for a QR payload; it does nothing until merchant info has loaded, so both
     * callers wait for that.
     */
    private void generateQR() {
        if (mMerchantModel == null) {
            return;
        }
        // Share type 3 with the second flag set; the merchant's own ID from the loaded model is
        // used, not the intent extra.
        ShareModel shareModel = new ShareModel(3, true);
        shareModel.setMerchantID(mMerchantModel.getContent().getMerchantID());
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
    }

    /**
     * Renders the QR bitmap on a background thread, since the logo download blocks.
     */
    @SuppressLint("StaticFieldLeak")
    private void createChineseQRCode(final String content, final String centerImage) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    // Glide's downloadOnly(...).get() blocks until the logo file is cached, and
                    // that file is then decoded into the center image.
                    Bitmap logo = BitmapFactory.decodeFile(Glide.with(ShopDetailsMergeActivity.this)
                            .load(centerImage)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get().getPath());
                    // With a logo, the QR image is 400 by 400.
                    bitmap = CodeUtils.createImage(content, 400, 400, logo);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, such as a missing or unreadable logo, falls back to a 150 by
                    // 150 code without a logo.
                    bitmap = CodeUtils.createImage(content, 150, 150, null);
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // qrImg can be null once ButterKnife has unbound after the activity is destroyed,
                // so the bitmap is only set while views are still bound.
                if (bitmap != null) {
                    if (qrImg != null) {
                        qrImg.setImageBitmap(bitmap);
                    }
                } else {
                    ToastUtil.showToast("生成中文二维码失败");
                }
            }
        }.execute();
    }

    /**
     * Single entry for loading goods: isLoadmore appends the next page; otherwise it loads page 1,
     * scrolls to the top and, unless isAutoLoad (pull-to-refresh), shows the loading dialog.
     */
    private void getShopGoods(boolean isLoadmore, boolean isAutoLoad) {
        isLoadMore = isLoadmore;
        // Always raised, then reset to 1 for a fresh load; for example, after page 2 a load-more
        // asks for 3, and a refresh asks for 1.
        mPage++;
        if (!isLoadMore) {
            mPage = 1;
            mRecyclerView.scrollToPosition(0);
            if (!isAutoLoad) {
                myLoadingDialog.showDialog();
            }
        }
        // Sends the current sort, sale type, keyword, confirmed category IDs, order and page
        // together, so each control only has to update its field before calling.
        mGetGroupListPresenter.getGroupList(0, merchantID, 0, mSort, mSaleType, mSearchKeyWord, "", getDiyTypeIdsString(), mStrOrder, mPage);
    }

    /**
     * Builds the category filter as comma-separated sub-category IDs from the selected tags in
     * each grid, or an empty string for no filter.
     */
    private String getDiyTypeIdsString() {
        String diyTypeIds = "";

        // Selections count only after the complete button, so tags picked but not confirmed are
        // ignored.
        if (!mIsNavComplete) return diyTypeIds;

        if (mDiyCategoryModelList == null || mDiyCategoryModelList.size() == 0) {
            return diyTypeIds;
        }

        if (mTagFlowLayoutList == null || mTagFlowLayoutList.size() == 0) {
            return diyTypeIds;
        }

        List<Integer> returnList = new ArrayList<>();
        for (int i = 0; i < mTagFlowLayoutList.size(); i++) {
            TagFlowLayout flowLayout = mTagFlowLayoutList.get(i);
            Set<Integer> set = flowLayout.getSelectedList();
            if (set.size() > 0) {
                for (Integer integer : set) {
                    // A selected value is a position within that category's sub-category list, and
                    // it is turned into the sub-category's type ID.
                    returnList.add(mDiyCategoryModelList.get(i).getMtype2().get(integer).getTypeID());
                }
            }
        }

        // Arrays.toString gives text such as "[3, 7, 12]", and the regex strips brackets,
        // whitespace, '|' and '*', leaving "3,7,12".
        if (returnList.size() > 0) {
            // comma-separated ids without brackets or spaces
            diyTypeIds = Arrays.toString(returnList.toArray(new Integer[0])).replaceAll("[\\[|\\]\\s*]", "");
        }

        return diyTypeIds;
    }

    /**
     * Shares the shop link and invitation text; with no QR result yet, it asks for one instead,
     * and the user shares again once it arrives.
     */
    private void shareShop() {
        if (mGenerateQRModel == null) {
            generateQR();
        } else {
            // The share sheet builds the shop's link from the share model.
            ShareModel shareModel = new ShareModel(3);
            shareModel.setMerchantID(mMerchantModel.getContent().getMerchantID());
            // Agency users (getIsAgency() == 1) get their user name in front of the title; the
            // description adds the encoded share link after the invitation text.
            ShareUtilKt.shareLinkTo(this, shareModel, FengViewModel.getUserBean().getIsAgency() == 1 ?
                            FengViewModel.getUserBean().getUserName() + "邀请您来店铺《" + mMerchantModel.getContent().getShopName() + "》逛逛哦" :
                            "邀请您来店铺《" + mMerchantModel.getContent().getShopName() + "》逛逛哦",
                    "邀请您来店铺《" + mMerchantModel.getContent().getShopName() + "》逛逛哦" + "https://app.shop.example/share/t.html?s=" + Base64Util.encodeData(mGenerateQRModel.getContent()),
                    mMerchantModel.getContent().getLogoUrl());
        }
    }

    /**
     * Called by EventBus with a sub-category event; it stores the ID as text and reloads from page
     * 1.
     */
    @Subscribe
    public void getData(MerchantGoodsTypeEvent
                                merchantGoodsTypeEvent) {
        LLog.d("merchantGoodsTypeEvent", "_" + merchantGoodsTypeEvent.toString());
        mDIYTypeId2 = "" + merchantGoodsTypeEvent.getMTypeID2();
        getShopGoods(false, false);
    }

    /**
     * Builds the menu entries, banner size, list, refresh, search and sale-type controls, then
     * ends by wiring clicks and loading the first page through initClickListener's caller chain.
     */
    private void initView() {

        myLoadingDialog = new MyLoadingDialog(this);
        //默认标题
        beans.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        beans.add(new ChoiceMenuBean("分类", R.drawable.menu_classify_bg));
        beans.add(new ChoiceMenuBean("收藏", R.drawable.menu_collecte_bag));
        beans.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        beans.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        beans.add(new ChoiceMenuBean("卖家公告", R.drawable.menu_notice_bg));
        beans.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        // Sizes the banner to a 16:9 box the width of the screen; for example, 1080px wide gives
        // 1080 * 9 / 16 = 607px high after integer division.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rlayoutTopPic.getLayoutParams();
        params.width = deviceWidth;
        params.height = deviceWidth * 9 / 16;
        rlayoutTopPic.setLayoutParams(params);

        mGoodsListMergeItemAdapter = new GoodsListMergeItemBRVAHAdapter(R.layout.item_fisheries_merge_list, true);
        mGoodsListMergeItemAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mGoodsListMergeItemAdapter);
        // The list handles its own load-more, and load-more on the refresh layout is turned off
        // below so only one of them pages.
        mRecyclerView.useDefaultLoadMore();

        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getShopGoods(true, false);
            }
        });
        // Pull-to-refresh reloads page 1 without the loading dialog, since the refresh header
        // already shows progress.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getShopGoods(false, true);
            }
        });
        mRefreshLayout.setEnableLoadMore(false);

        // Inflated against the list for its layout params but not attached; the goods callback
        // adds it only for an empty first page.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        mHeaderViewImageView = (ImageView) mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShopGoods(false, false);
            }
        });

        search.setHint("搜本店");
        // On the keyboard's search action: closes the keyboard, resets the sale type to all, shows
        // the default sort label, clears sales priority and reloads with the current keyword.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ScreenUtils.closeKeybord(search, ShopDetailsMergeActivity.this);
                    // Only the sale type and the labels change here; mSort and mStrOrder keep
                    // whatever the sort dropdown last set.
                    mSaleType = 0;
                    mSortTextView.setText(mSortBeans.get(0));
                    mSortTextView.setTextColor(getResources().getColor(R.color.themecolor));
                    isSalesPriority = false;
                    mSalesPriorityTextView.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    getShopGoods(false, false);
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
                // The keyword is copied on every keystroke, but it is only sent when a load runs.
                mSearchKeyWord = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Three drawer sale-type tags built with types 1, 2 and 3; choosing one sets mSaleType at
        // once, before the complete button.
        List<SaleTypeModel> saleType = new ArrayList<>();
        SaleTypeModel saleTypeModel;

        saleTypeModel = new SaleTypeModel(1);
        saleType.add(saleTypeModel);

        saleTypeModel = new SaleTypeModel(2);
        saleType.add(saleTypeModel);

        saleTypeModel = new SaleTypeModel(3);
        saleType.add(saleTypeModel);

        mNavSaleTypeAdapter = new TagSaleTypeAdapter(saleType);
        mNavSaleTypeAdapter.setOnTagSelectListener(new TagSaleTypeAdapter.OnTagSelectListener() {
            @Override
            public void onSelectedItem(SaleTypeModel contentBean, int position) {
                mSaleType = contentBean.getType();
            }

            @Override
            public void onUnSelectedItem(SaleTypeModel contentBean, int position) {
                // Deselecting a tag sets the sale type back to 0 (all).
                mSaleType = 0;
            }
        });
        // Setting the adapter here lets resetNavSelect see a non-null adapter and redraw this
        // grid.
        mNavTagFlowLayoutSaleType.setAdapter(mNavSaleTypeAdapter);

        // Click handlers go on last, after the adapter, header view and popups' label sources
        // exist.
        initClickListener();
    }

    /**
     * Back closes an open drawer and skips the superclass, so the activity stays open; with the
     * drawer closed, back behaves as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.closeDrawer(Gravity.END);
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * After a login started from this page returns RESULT_OK, runs the action that needed it
     * again, chosen by request code; any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_COLLECT:
                    idCollectShopsPresenter.IdCollectShops(FengViewModel.getUserBean().getUserID(), merchantID, 0);
                    break;
                case REQUEST_CODE_MESSAGE:
                    startActivity(new Intent(this, MessageManagerActivity.class));
                    break;
                case REQUEST_CODE_REPORT:
                    // The report intent built here also carries the user ID under "SUERID_KEY",
                    // which the report path for logged-in users in the menu does not add.
                    Intent intent = new Intent(this, ReportActivity.class);
                    intent.putExtra("SUERID_KEY", FengViewModel.getUserBean().getUserID());
                    intent.putExtra("refTypeID", 11);
                    intent.putExtra("refKeyID", merchantID);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SHOPDETAILSBEAN_KEY", mMerchantModel);

                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case REQUEST_CODE_CUSTOM_SERVICE:
                    myLoadingDialog.showDialog();
                    serviceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");
                    break;
                case REQUEST_CODE_CONTACT_SELLER:
                    // Contact runs only if merchant info has loaded by the time login returns;
                    // otherwise the return does nothing.
                    if (mMerchantModel != null) {
                        if (jumpToContactUtil == null) {
                            jumpToContactUtil = new JumpToContactUtil();
                        }
                        jumpToContactUtil.shopDetailJumpToContact(this, mMerchantModel);
                    }
                    break;
            }
        }
    }

}
