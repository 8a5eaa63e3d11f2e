/*
 * Shows a search screen that lists either goods or merchants for a keyword, in two XRecyclerViews
 * of which only one is visible at a time. Every user action (tab switch, sort toggle, filter pick,
 * keyboard search, pull-to-refresh, load-more) first updates the shared query fields strSort,
 * strOrder, strFilter, strKeyword and intPage, then calls getData, which shows the loading dialog
 * and asks SearchPresenter to search. The presenter answers through searchSuccess or searchFail.
 * Both close the dialog and end the lists' refresh and load-more state, and success hands the
 * result to setData, which replaces the lists on page 1 and appends on later pages. Item and
 * picture clicks read the cached searchDataBean to open the detail screen.
 */
package com.alrezo.tornado.ui.main.home.search;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.adapter.SearchCommodityrAdapter;
import com.alrezo.adapter.SearchShopAdapter;
import com.alrezo.tornado.contract.SearchView;
import com.alrezo.tornado.eventbus.SearchRearchEvent;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.presenter.SearchPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.tornado.utils.AnimationUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's SearchView callback target, the load listener for both lists, the
 * goods adapter's item click listener and the shop adapter's picture click listener.
 */
@Deprecated
public class SearchDetailsActivity extends BaseActivity implements SearchShopAdapter.PicOnClickInterface, SearchView, XRecyclerView.LoadingListener
        , MyItemClickListener {


    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.product)
    TextView product;
    @BindView(R.id.shop)
    TextView shop;

    @BindView(R.id.recycler_product)
    XRecyclerView recyclerProduct;
    @BindView(R.id.recycle_shop)
    XRecyclerView recycleShop;
    @BindView(R.id.activity_search_details)
    LinearLayout activitySearchDetails;


    @BindView(R.id.default_sort)
    TextView defaultSort;
    @BindView(R.id.default_sort_layout)
    RelativeLayout defaultSortLayout;

    @BindView(R.id.sale_sort)
    TextView saleSort;
    @BindView(R.id.qr_code_img)
    ImageView qrCodeImg;

    @BindView(R.id.iview_salenum_arrow)
    ImageView iviewSalenumArrow;
    @BindView(R.id.sale_sort_layout)
    RelativeLayout saleSortLayout;


    @BindView(R.id.price_sort)
    TextView priceSort;
    @BindView(R.id.iview_price_arrow)
    ImageView iviewPriceArrow;
    @BindView(R.id.price_sort_layout)
    RelativeLayout priceSortLayout;
    private AnimationUtil animationUtil;
    /**
     * Tab codes held in type and passed as the first argument to getData; the filter listener
     * passes the same values as the literals 1 and 2.
     */
    private final int PRODUCT_TYPE = 1;
    private final int SHOP_TYPE = 2;
    private int type = PRODUCT_TYPE;
    private SearchCommodityrAdapter searchCommodityrAdapter;
    private SearchShopAdapter searchShopAdapter;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManager1;
    /**
     * Merchant filter codes, picked by popup position; their order and count (four) match the
     * labels added to shopName in initView.
     */
    private String[] shopStrFilterArray = {"", "ziYing", "yaoYue", "puTong"};
    /**
     * Goods filter codes; the five entries line up by index with the five labels added to
     * productName.
     */
    private String[] productStrFilterArray = {"0", "1", "2", "3", "4"};
    /**
     * This field, strCity, intUserID and intMerchantID are sent unchanged with every search; this
     * screen changes only strSort, strOrder, strFilter, strKeyword and intPage.
     */
    private int intTypeID = -1;
    private String strSort = "xiaoLiang";
    private String strOrder = "desc";
    private String strFilter = productStrFilterArray[0];
    private String strCity = "";
    private int intUserID = -1;
    private int intMerchantID = -1;
    private String strKeyword = "";
    /**
     * Page number starting at 1; 1 means a fresh list, and any higher value makes setData append.
     */
    private int intPage = 1;
    private List<String> productName = new ArrayList<>();
    private List<String> shopName = new ArrayList<>();
    private SearchPresenter searchPresenter;
    private ChoiceMenuWordPopup pup;
    /**
     * Accumulated result shown by the adapters; the click handlers index into its goodsData and
     * merchantData, so it must hold the same lists the adapters were given.
     */
    private SearchDataBean searchDataBean = new SearchDataBean();
    private MyLoadingDialog myLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details);
        ButterKnife.bind(this);
        // The dialog and presenter must exist before initView and getData run, because getData
        // uses both.
        myLoadingDialog = new MyLoadingDialog(this);
        searchPresenter = new SearchPresenter(this);
        if (animationUtil == null) {
            animationUtil = new AnimationUtil();
        }
        initView();
        // First load: goods tab, xiaoLiang descending, filter index 0, the keyword from the intent
        // and page 1.
        getData(PRODUCT_TYPE, strSort, strOrder, strFilter, strKeyword, intPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchPresenter.detachPresenter();
        myLoadingDialog = null;
    }

    /**
     * Flips the shared strOrder between desc and asc and animates the sale arrow to match. Because
     * the price button flips the same field, the first tap here after a price sort starts from the
     * order that sort left. It then highlights this button and reloads page 1, sorted by xiaoLiang
     * for goods or mLevel for merchants.
     */
    @OnClick(R.id.sale_sort)
    public void saleSort() {
        if (strOrder.equals("desc")) {
            strOrder = "asc";
            animationUtil.RotationPoint(iviewSalenumArrow, 500, 0, 180);
        } else {
            strOrder = "desc";
            animationUtil.RotationPoint(iviewSalenumArrow, 500, 180, 0);
        }

        saleSort.setTextColor(getResources().getColor(R.color.btn_green));
        priceSort.setTextColor(getResources().getColor(R.color.word_color_greyes));
        if (type == PRODUCT_TYPE) {
            strSort = "xiaoLiang";
            intPage = 1;
            getData(PRODUCT_TYPE, strSort, strOrder, strFilter, strKeyword, intPage);
        } else if (type == SHOP_TYPE) {
            strSort = "mLevel";
            intPage = 1;
            getData(SHOP_TYPE, strSort, strOrder, strFilter, strKeyword, intPage);
        }
    }

    /**
     * Same order toggle as saleSort, animating the price arrow instead; reloads page 1 sorted by
     * discountPrice for goods or jiFen for merchants.
     */
    @OnClick(R.id.price_sort)
    public void priceSort() {
        if (strOrder.equals("desc")) {
            strOrder = "asc";
            animationUtil.RotationPoint(iviewPriceArrow, 500, 0, 180);
        } else {
            strOrder = "desc";
            animationUtil.RotationPoint(iviewPriceArrow, 500, 180, 0);
        }

        saleSort.setTextColor(getResources().getColor(R.color.word_color_greyes));
        priceSort.setTextColor(getResources().getColor(R.color.btn_green));
        if (type == PRODUCT_TYPE) {
            strSort = "discountPrice";
            intPage = 1;
            getData(PRODUCT_TYPE, strSort, strOrder, strFilter, strKeyword, intPage);
        } else if (type == SHOP_TYPE) {
            strSort = "jiFen";
            intPage = 1;
            getData(SHOP_TYPE, strSort, strOrder, strFilter, strKeyword, intPage);
        }
    }

    /**
     * Switches to the goods tab: shows recyclerProduct, resets the sort to xiaoLiang and the
     * filter to index 0, restores the goods labels and reloads page 1, keeping strOrder as it was.
     * productName must already be filled by initView, or get(0) throws IndexOutOfBoundsException.
     */
    @OnClick(R.id.product)
    public void product() {
        type = PRODUCT_TYPE;
        product.setTextColor(getResources().getColor(R.color.themecolor));
        shop.setTextColor(getResources().getColor(R.color.black));
        recycleShop.setVisibility(View.GONE);
        recyclerProduct.setVisibility(View.VISIBLE);
        strSort = "xiaoLiang";
        strFilter = productStrFilterArray[0];
        defaultSort.setText(productName.get(0));
        priceSort.setTextColor(getResources().getColor(R.color.word_color_greyes));
        saleSort.setTextColor(getResources().getColor(R.color.btn_green));
        priceSort.setText("价格");
        saleSort.setText("销量");
        //销量、不筛选
        intPage = 1;
        getData(PRODUCT_TYPE, strSort, strOrder, strFilter, strKeyword, intPage);
    }

    /**
     * Merchant-tab counterpart: shows recycleShop, sorts by jiFen with filter index 0 and
     * highlights the price button, whose label and the sale button's label are replaced with the
     * merchant ones.
     */
    @OnClick(R.id.shop)
    public void shop() {
        type = SHOP_TYPE;
        product.setTextColor(getResources().getColor(R.color.black));
        shop.setTextColor(getResources().getColor(R.color.themecolor));
        recycleShop.setVisibility(View.VISIBLE);
        recyclerProduct.setVisibility(View.GONE);
        strSort = "jiFen";
        strFilter = shopStrFilterArray[0];
        defaultSort.setText(shopName.get(0));
        priceSort.setTextColor(getResources().getColor(R.color.btn_green));
        saleSort.setTextColor(getResources().getColor(R.color.word_color_greyes));
        priceSort.setText("积分");
        saleSort.setText("星级");
        //积分、不筛选
        intPage = 1;
        getData(SHOP_TYPE, strSort, strOrder, strFilter, strKeyword, intPage);
    }

    /**
     * The parameters shadow the fields of the same names, so callers pass the current values; tag
     * selects goods (1) or merchants (2).
     */
    private void getData(int tag, String strSort, String strOrder, String strFilter, String strKeyword, int intPage) {
        myLoadingDialog.showDialog();
        searchPresenter.search(tag, intTypeID, strSort, strOrder,
                strFilter, strCity, intUserID, intMerchantID,
                strKeyword, intPage);
    }

    /**
     * Merges a response using the intPage current when the callback runs; searchDataBean.content
     * must be non-null. On later pages, non-empty goods or merchant lists are appended to the
     * cached lists and the whole list goes to the adapter, while an empty page leaves the display
     * unchanged. For example, if page 1 gave 10 goods and page 2 gives 10 more, the adapter gets
     * all 20.
     */
    private void setData(SearchDataBean searchDataBean) {
        if (intPage > 1) {
            if (searchDataBean.content.goodsData != null && searchDataBean.content.goodsData.size() > 0) {
                this.searchDataBean.content.goodsData.addAll(searchDataBean.content.goodsData);
                searchCommodityrAdapter.setData(this.searchDataBean.content.goodsData);
            }
            if (searchDataBean.content.merchantData != null && searchDataBean.content.merchantData.size() > 0) {
                this.searchDataBean.content.merchantData.addAll(searchDataBean.content.merchantData);
                searchShopAdapter.setData(this.searchDataBean.content.merchantData);
            }
        } else if (intPage == 1) {
            // Replacing the cached bean means later pages are appended to this response's own
            // lists; a missing list is shown as an empty one.
            this.searchDataBean = searchDataBean;
            if (searchDataBean.content.goodsData != null && searchDataBean.content.goodsData.size() > 0) {
                searchCommodityrAdapter.setData(this.searchDataBean.content.goodsData);
            } else {
                searchCommodityrAdapter.setData(new ArrayList<>());
            }
            if (searchDataBean.content.merchantData != null && searchDataBean.content.merchantData.size() > 0) {
                searchShopAdapter.setData(this.searchDataBean.content.merchantData);
            } else {
                searchShopAdapter.setData(new ArrayList<>());
            }
        }
    }

    /**
     * Opens a drop-down under the filter layout, as wide as that layout, listing the labels for
     * the current tab; the pick is handled by onItemClickListener1.
     */
    @OnClick(R.id.default_sort)
    public void defaultSort() {
        if (type == PRODUCT_TYPE) {
            pup = new ChoiceMenuWordPopup(SearchDetailsActivity.this, onItemClickListener1, productName, defaultSortLayout.getWidth());
            pup.showAsDropDown(defaultSortLayout, 0, 0);
        } else if (type == SHOP_TYPE) {
            pup = new ChoiceMenuWordPopup(SearchDetailsActivity.this, onItemClickListener1, shopName, defaultSortLayout.getWidth());
            pup.showAsDropDown(defaultSortLayout, 0, 0);
        }
    }

    /**
     * Position i indexes both the label list and the matching filter-code array, so the two must
     * keep the same order and length. For example, picking position 2 on the goods tab sets
     * strFilter to "2" and shows the third goods label. After reloading page 1 it clears the goods
     * adapter and closes the popup stored in pup.
     */
    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            LLog.d("shopName", "您点击了：：：：" + i);
            if (type == PRODUCT_TYPE) {
                defaultSort.setText(productName.get(i));
                strFilter = productStrFilterArray[i];
                intPage = 1;
                getData(1, strSort, strOrder, strFilter, strKeyword, intPage);
            } else if (type == SHOP_TYPE) {
                defaultSort.setText(shopName.get(i));
                strFilter = shopStrFilterArray[i];
                intPage = 1;
                getData(2, strSort, strOrder, strFilter, strKeyword, intPage);
            }
            searchCommodityrAdapter.clear();
            pup.dismiss();
        }
    };

    /**
     * Wires both lists to this activity for refresh and load-more, reads the starting keyword,
     * fills the filter label lists, gives each list its adapter and makes the keyboard's search
     * action run search().
     */
    private void initView() {
        recycleShop.setLoadingListener(this);
        recyclerProduct.setLoadingListener(this);
        // getStringExtra returns null when the "content" extra is absent; strKeyword then stays
        // null and is sent as such by the first search.
        strKeyword = getIntent().getStringExtra("content");
        if (strKeyword != null) {
            search.setText(strKeyword);
            search.setSelection(strKeyword.length());
        }


        productName.add("全部");
        productName.add("现售");
        productName.add("预售");
        productName.add("团购");
        productName.add("活动");

        shopName.add("全部");
        shopName.add("自营卖家");
        shopName.add("要约卖家");
        shopName.add("普通卖家");

        // Each list gets its own LinearLayoutManager, since one LayoutManager can be attached to
        // only one RecyclerView.
        layoutManager = new LinearLayoutManager(this);
        searchCommodityrAdapter = new SearchCommodityrAdapter(this);
        searchCommodityrAdapter.setOnItemClickListener(this);
        recyclerProduct.setLayoutManager(layoutManager);
        recyclerProduct.setAdapter(searchCommodityrAdapter);

        searchShopAdapter = new SearchShopAdapter(this);
        searchShopAdapter.setPicClickListener(this);
        layoutManager1 = new LinearLayoutManager(this);
        recycleShop.setLayoutManager(layoutManager1);
        recycleShop.setAdapter(searchShopAdapter);

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                // Only IME_ACTION_SEARCH is consumed; other actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    isSearch = true;
                }
                return isSearch;
            }
        });
    }

    @OnClick(R.id.title_back)
    public void finishes() {
        finish();
    }

    @OnClick(R.id.title_right)
    public void search() {
        strKeyword = search.getText().toString();
        if (strKeyword.length() > 0) {
            //把keyword用eventbus发送出去
            EventBus.getDefault().post(new SearchRearchEvent(strKeyword));
            intPage = 1;
            if (recycleShop.getVisibility() == View.VISIBLE) {
                getData(SHOP_TYPE, strSort, strOrder, strFilter, strKeyword, intPage);
            } else {
                getData(PRODUCT_TYPE, strSort, strOrder, strFilter, strKeyword, intPage);
            }
        }
    }


    /**
     * Maps the four thumbnail views of a merchant row to image indexes 0 to 3; any other view id
     * is ignored.
     */
    @Override
    public void picOnClick(View view, int position) {
        switch (view.getId()) {
            case R.id.image_1:
                intentToCommdityDetailActivity(position, 0);
                break;
            case R.id.image_2:
                intentToCommdityDetailActivity(position, 1);
                break;
            case R.id.image_3:
                intentToCommdityDetailActivity(position, 2);
                break;
            case R.id.image_4:
                intentToCommdityDetailActivity(position, 3);
                break;
        }
    }

    /**
     * Opens the detail screen for the goods behind the picked thumbnail, with that merchant's ID;
     * both indexes must be valid for the cached merchantData.
     */
    private void intentToCommdityDetailActivity(int position, int position_num) {
        CommodityDetailsActivity2.intentThere(this, searchDataBean.content.merchantData.get(position).getGoodsImgList().get(position_num).getGoodsID(), searchDataBean.content.merchantData.get(position).getMerchantID());
    }

    /**
     * Ends the refresh and load-more indicators on both lists, because a response does not say
     * which list made the request.
     */
    private void rcviewComplete() {
        recyclerProduct.refreshComplete();
        recyclerProduct.loadMoreComplete();
        recycleShop.refreshComplete();
        recycleShop.loadMoreComplete();
    }

    @Override
    public void searchSuccess(SearchDataBean searchDataBean) {
        myLoadingDialog.closeDialog();
        setData(searchDataBean);
        rcviewComplete();
    }

    /**
     * Shows the error as a toast and keeps the displayed data; intPage keeps the value the failed
     * request used.
     */
    @Override
    public void searchFail(String error) {
        ToastUtil.showToast(error);
        myLoadingDialog.closeDialog();
        rcviewComplete();
    }

    /**
     * Pull-to-refresh reloads page 1. The visible list decides which kind to search; the tab
     * handlers keep it in step with type.
     */
    @Override
    public void onRefresh() {
        intPage = 1;
        if (recycleShop.getVisibility() == View.VISIBLE) {
            getData(SHOP_TYPE, strSort, strOrder, strFilter, strKeyword, intPage);
        } else {
            getData(PRODUCT_TYPE, strSort, strOrder, strFilter, strKeyword, intPage);
        }
    }

    /**
     * Asks for the next page, for example 1 to 2, which setData then appends.
     */
    @Override
    public void onLoadMore() {
        intPage += 1;
        if (recycleShop.getVisibility() == View.VISIBLE) {
            getData(SHOP_TYPE, strSort, strOrder, strFilter, strKeyword, intPage);
        } else {
            getData(PRODUCT_TYPE, strSort, strOrder, strFilter, strKeyword, intPage);
        }
    }

    /**
     * Goods row click: position indexes the cached goodsData, the list last handed to the goods
     * adapter.
     */
    @Override
    public void onItemClick(View view, int position) {
        CommodityDetailsActivity2.intentThere(this, searchDataBean.content.goodsData.get(position).goodsID, searchDataBean.content.goodsData.get(position).merchantID);
    }

}
