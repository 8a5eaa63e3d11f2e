/*
 * Runs a two-page search screen for a keyword passed in the launching intent: commodity results
 * and shop results, each a fragment in a ViewPager, plus a filter drawer on the end side with
 * sale-type tags and a category list. A keyboard search or the right title button saves the
 * keyword into the persisted search history, then hands the chosen sale type, category ids and
 * trimmed keyword to the fragment on the current page. The category list is loaded through the
 * presenter only when the drawer opens and no model is held yet, and a loading dialog covers that
 * request. mIsNavComplete records whether the drawer choices were applied with Complete; if they
 * were not, opening or closing the drawer discards them.
 */
package com.alrezo.tornado.ui.main.home.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.SystemCategoryAdapter;
import com.alrezo.tornado.contract.GoodsTypeListView;
import com.alrezo.tornado.model.bean.BaseTypeModel;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.tornado.model.bean.SaleTypeModel;
import com.alrezo.tornado.model.bean.SearchRecordBean;
import com.alrezo.tornado.presenter.GoodsTypeListPresenter;
import com.alrezo.tornado.ui.base.AbstractSearchFragment;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.base.HomeSearchCallbacks;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.adapter.TagTypeAdapter;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索
 */
public class HomeSearchDetailActivity extends BaseDartBarActivity implements HomeSearchCallbacks, SearchCommodityFragment.Callbacks {
    private static final String TAG = HomeSearchDetailActivity.class.getSimpleName();
    /**
     * Key of the keyword extra that onCreate reads. initView calls length() on that value, so
     * start this screen through newIntent with a non-null keyword.
     */
    private static final String EXTRA_KEY_WORD = "extra_key_word";
    RelativeLayout mTitleBack;
    ImageView mSearchImg;
    EditText mEditTextSearch;
    ImageView mQrCodeImg;
    TextView mTitleRight;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    TextView mNavTextViewReset;
    TextView mNavTextViewComplete;
    LinearLayout mNavLinearLayoutBottomButton;
    CheckBox mNavCheckBoxSaleType;
    TagFlowLayout mNavTagFlowLayoutSaleType;
    LinearLayout mNavLinearLayoutBottomSalesType;
    SwipeRecyclerView mNavRecyclerViewCategory;
    StickyNestedScrollView mNavScrollView;
    RelativeLayout mNavRelativeLayout;
    DrawerLayout mDrawerLayout;
    private String mKeyWord;
    private GoodsTypeListPresenter mGoodsTypeListPresenter;
    /**
     * Indexed by page position: 0 is the commodity fragment and 1 is the shop fragment.
     * instantiateItem swaps in whichever instances the fragment manager actually attaches.
     */
    private ArrayList<AbstractSearchFragment> mFragmentList;
    private FragmentStatePagerAdapter mPagerAdapter;
    private SystemCategoryAdapter mSystemCategoryAdapter;
    private TagTypeAdapter mNavSaleTypeAdapter;
    /**
     * Set to true only by the Complete button and set back to false by resetNavSelect. The drawer
     * listeners use it to decide whether to keep the current choices.
     */
    private boolean mIsNavComplete;
    /**
     * Null means the categories were never loaded or the last load failed, so the next drawer
     * opening requests them again.
     */
    private GoodsTypeListModel mGoodsTypeListModel;
    private MyLoadingDialog mLoadingDialog;
    private SearchCommodityFragment mSearchCommodityFragment;
    private SearchShopFragment mSearchShopFragment;
    /**
     * Search history kept newest first without duplicates. onCreate replaces this empty default
     * with the stored copy when one exists.
     */
    private SearchRecordBean searchRecordBean = new SearchRecordBean();

    /**
     * Builds the intent that starts this screen. The keyword becomes the search box text and the
     * initial query of both fragments.
     */
    public static Intent newIntent(Context context, String keyWord) {
        Intent intent = new Intent(context, HomeSearchDetailActivity.class);
        intent.putExtra(EXTRA_KEY_WORD, keyWord);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        // Binds the view fields. It must run after setContentView and before anything below that
        // touches those views.
        initViews();
        // Read before initView, which puts this keyword into the search box and both fragments.
        mKeyWord = getIntent().getStringExtra(EXTRA_KEY_WORD);
        // Restores the saved search history. searchRecordBean keeps its default, an empty history,
        // when nothing has been stored.
        if (LauncherActivity.saveAndGetObject.readObject("SEARCHRECORDBEAN_KEY") != null) {
            searchRecordBean = (SearchRecordBean) LauncherActivity.saveAndGetObject.readObject("SEARCHRECORDBEAN_KEY");
        }
        // Every callback closes the loading dialog that onDrawerOpened shows before it requests
        // the categories.
        mGoodsTypeListPresenter = new GoodsTypeListPresenter(new GoodsTypeListView() {
            @Override
            public void getGoodsTypeListSuccess(GoodsTypeListModel model) {
                mGoodsTypeListModel = model;
                // The adapter is created on the first successful load and reused afterwards, so a
                // later load only replaces its items.
                if (mSystemCategoryAdapter == null) {
                    mSystemCategoryAdapter = new SystemCategoryAdapter(HomeSearchDetailActivity.this);
                    mNavRecyclerViewCategory.setAdapter(mSystemCategoryAdapter);
                }
                mSystemCategoryAdapter.setListItems(model.getContent());
                mLoadingDialog.closeDialog();
            }

            @Override
            public void getMyTopeListSuccess(GoodsTypeListModel model) {
                mLoadingDialog.closeDialog();
            }

            @Override
            public void getGoodsTypeListFail(String exception) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, exception);
                ToastUtil.showToastError(exception);
                // Clearing the model makes the next drawer opening retry the request.
                mGoodsTypeListModel = null;
            }
        });
        // Runs after the presenter exists, because the drawer listener set up in initView calls
        // it.
        initView();
    }

    private void initView() {
        mLoadingDialog = new MyLoadingDialog(this);
        mEditTextSearch.setText(mKeyWord);
        // Puts the cursor after the prefilled keyword; for example, "shoes" gives selection 5.
        mEditTextSearch.setSelection(mKeyWord.length());
        mEditTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (TextUtils.isEmpty(mEditTextSearch.getText().toString())) {
                ToastUtil.showToast("请输入关键字");
                return false;
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                int item = mViewPager.getCurrentItem();
                String typeIds = "";
                switch (item) {
                    case 0:
                        mSearchCommodityFragment.setSaleType(0,
                                mSystemCategoryAdapter != null ? mSystemCategoryAdapter.getSelectTypeIds() : typeIds,
                                mEditTextSearch.getText().toString().trim());
                        break;
                    case 1:
                        mSearchCommodityFragment.setSaleType(0, "", mEditTextSearch.getText().toString().trim());
                        break;
                }
                return true;
            }
            return false;
        });
        // The page count comes from this array's length, 2. Its titles label the tabs through
        // getPageTitle.
        final String[] strings = new String[]{"商品", "店铺"};
        // Both fragments start with the incoming keyword. They receive this activity as their
        // callbacks so they can report load results and filter clicks.
        mSearchCommodityFragment = SearchCommodityFragment.newInstance(mKeyWord);
        mSearchShopFragment = SearchShopFragment.newInstance(mKeyWord);
        mSearchCommodityFragment.setCallbacks(this);
        mSearchShopFragment.setCallbacks(this);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(mSearchCommodityFragment);
        mFragmentList.add(mSearchShopFragment);
        mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return strings.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return strings[position];
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After the activity is recreated, the manager may return a restored fragment
                // rather than the one getItem supplied. Re-pointing the fields and the list at
                // that instance makes later setSaleType calls reach the fragment that is actually
                // shown, and re-sets its callbacks.
                Object item = super.instantiateItem(container, position);
                if (item instanceof SearchCommodityFragment) {
                    mSearchCommodityFragment = (SearchCommodityFragment) item;
                    mSearchCommodityFragment.setCallbacks(HomeSearchDetailActivity.this);
                    mFragmentList.set(position, mSearchCommodityFragment);
                } else if (item instanceof SearchShopFragment) {
                    mSearchShopFragment = (SearchShopFragment) item;
                    mSearchShopFragment.setCallbacks(HomeSearchDetailActivity.this);
                    mFragmentList.set(position, mSearchShopFragment);
                }
                return item;
            }
        };
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The filter drawer belongs only to the commodity page. On the shop page it is
                // locked closed, so swiping cannot open it.
                if (position == 0) {
                    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                } else {
                    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
            }


            @Override
            public void onPageScrollStateChanged(int positionOffset) {

            }


            @Override
            public void onPageScrolled(int alpha, float x, int y) {

            }

        });
        mTabLayout.setupWithViewPager(mViewPager);
        mTitleBack.setOnClickListener(v -> finish());
        // Only the keyboard search action is handled here, and returning true consumes it. Empty
        // text is still searched but is not added to the history.
        mEditTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(mEditTextSearch.getText().toString())) {
                    saveSearchRecord(mEditTextSearch.getText().toString());
                }
                // Page 0 receives the category ids selected in the drawer, while page 1 always
                // receives an empty category string. Both pages receive the selected sale type.
                int item = mViewPager.getCurrentItem();
                String typeIds = "";
                switch (item) {
                    case 0:
                        mSearchCommodityFragment.setSaleType(getSelectSaleType(),
                                mSystemCategoryAdapter != null ? mSystemCategoryAdapter.getSelectTypeIds() : typeIds,
                                mEditTextSearch.getText().toString().trim());
                        break;
                    case 1:
                        mSearchShopFragment.setSaleType(getSelectSaleType(), "", mEditTextSearch.getText().toString().trim());
                        break;
                }
                return true;
            }
            return false;
        });
        // Same search as the keyboard action, triggered by the right title button.
        mTitleRight.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mEditTextSearch.getText().toString())) {
                saveSearchRecord(mEditTextSearch.getText().toString());
            }
            int item = mViewPager.getCurrentItem();
            String typeIds = "";
            switch (item) {
                case 0:
                    mSearchCommodityFragment.setSaleType(getSelectSaleType(),
                            mSystemCategoryAdapter != null ? mSystemCategoryAdapter.getSelectTypeIds() : typeIds,
                            mEditTextSearch.getText().toString().trim());
                    break;
                case 1:
                    mSearchShopFragment.setSaleType(getSelectSaleType(), "", mEditTextSearch.getText().toString().trim());
                    break;
            }
        });
        // Four sale types with ids 1 to 4. The tag at position i corresponds to the value i + 1
        // that getSelectSaleType returns.
        List<SaleTypeModel> selectedTypeList = new ArrayList<>();
        selectedTypeList.add(new SaleTypeModel(1));
        selectedTypeList.add(new SaleTypeModel(2));
        selectedTypeList.add(new SaleTypeModel(3));
        selectedTypeList.add(new SaleTypeModel(4));

        mNavSaleTypeAdapter = new TagTypeAdapter<>(selectedTypeList);
        // Both handlers are empty. The selection is read from the flow layout only when a search
        // runs.
        mNavSaleTypeAdapter.setOnTagSelectListener(new TagTypeAdapter.OnTagSelectListener() {
            @Override
            public void onSelectedItem(BaseTypeModel baseTypeModel, int position) {
            }

            @Override
            public void onUnSelectedItem(BaseTypeModel baseTypeModel, int position) {
            }
        });
        mNavTagFlowLayoutSaleType.setAdapter(mNavSaleTypeAdapter);
        // Nested scrolling is turned off so the category list scrolls together with the
        // surrounding scroll view in the drawer.
        mNavRecyclerViewCategory.setNestedScrollingEnabled(false);
        mNavRecyclerViewCategory.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                // Opening the drawer without an applied filter clears any choices left over from
                // an earlier visit.
                if (!mIsNavComplete) {
                    resetNavSelect();
                }
                // Categories are requested lazily, and the loading dialog stays up until a
                // presenter callback closes it.
                if (mGoodsTypeListModel == null) {
                    mLoadingDialog.showDialog();
                    mGoodsTypeListPresenter.getGoodsTypeList();
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                // Closing without pressing Complete throws away the choices made in this visit.
                if (!mIsNavComplete) {
                    resetNavSelect();
                }
            }
        });
        mNavTextViewReset.setOnClickListener(v -> resetNavSelect());
        // The flag is set before the drawer closes so that onDrawerClosed keeps the choices. The
        // filter always goes to the commodity fragment, the only page where the drawer can open.
        mNavTextViewComplete.setOnClickListener(v -> {
            mIsNavComplete = true;
            mSearchCommodityFragment.selectFilterView(true);
            mSearchCommodityFragment.setSaleType(getSelectSaleType(),
                    mSystemCategoryAdapter == null ? "" : mSystemCategoryAdapter.getSelectTypeIds(),
                    mEditTextSearch.getText().toString().trim());
            if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.closeDrawer(Gravity.END);
            }
        });
    }


    /**
     * 保存搜索记录
     */
    public void saveSearchRecord(String s) {
        // A new keyword is placed first, and one already in the history keeps its place. For
        // example, [b, a] plus "c" gives [c, b, a], while [b, a] plus "a" stays unchanged. The
        // history is written to storage on every call.
        if (!this.searchRecordBean.getRecordList().contains(s)) {
            this.searchRecordBean.getRecordList().add(0, s);
        }
        LauncherActivity.saveAndGetObject.saveObject("SEARCHRECORDBEAN_KEY", this.searchRecordBean);
    }

    /**
     * Clears the category and sale-type choices. The search is re-run only when a completed filter
     * was in effect, because the results then need to drop it.
     */
    private void resetNavSelect() {
        boolean isCompletePre = mIsNavComplete;
        mIsNavComplete = false;
        if (mSystemCategoryAdapter != null) {
            mSystemCategoryAdapter.clearTagsSelect();
        }
        if (mNavTagFlowLayoutSaleType.getAdapter() != null) {
            // Refreshes the tag layout from its adapter so the sale-type tags are redrawn. The
            // null check skips this when no adapter is attached yet.
            mNavTagFlowLayoutSaleType.onChanged();
        }
        // True only when the flag went from true to false. For example, pressing Reset after
        // Complete re-searches, but pressing Reset twice re-searches only once.
        if (isCompletePre != mIsNavComplete) {
            int item = mViewPager.getCurrentItem();
            String typeId = "";
            switch (item) {
                case 0:
                    // Turns the commodity fragment's filter marker off, the reverse of what
                    // Complete does.
                    mSearchCommodityFragment.selectFilterView(false);
                    mSearchCommodityFragment.setSaleType(getSelectSaleType(),
                            mSystemCategoryAdapter != null ? mSystemCategoryAdapter.getSelectTypeIds() : typeId,
                            mEditTextSearch.getText().toString().trim());
                    break;
                case 1:
                    mSearchShopFragment.setSaleType(getSelectSaleType(), "", mEditTextSearch.getText().toString().trim());
                    break;
            }
        }
    }

    /**
     * Maps the first selected tag position to its sale type: position 2, for example, gives 3.
     * When more than one is selected, the first position the selected list yields wins. With
     * nothing selected it returns 0.
     */
    private int getSelectSaleType() {
        if (mNavTagFlowLayoutSaleType.getSelectedList().size() > 0) {
            for (int i : mNavTagFlowLayoutSaleType.getSelectedList()) {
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
        }
        return 0;
    }

    /**
     * Toggles the filter drawer. It is called when a fragment reports a filter click.
     */
    private void openOrCloseNavView() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so a category request that finishes late does not call back into
        // this finished activity.
        mGoodsTypeListPresenter.detachPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the drawer is open, the back key closes only the drawer. Super is skipped, so the
        // screen stays.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.closeDrawer(Gravity.END);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by a fragment when its load succeeds. If the drawer is still open, it is closed so
     * the results are visible.
     */
    @Override
    public void onLoadSuccess() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    public void onLoadFailure() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    public void onClickFilter() {
        openOrCloseNavView();
    }

    /**
     * Looks up each view from the layout set in onCreate and wires the back button to finish the
     * screen.
     */
    private void initViews() {
        mTitleBack = (RelativeLayout) findViewById(R.id.title_back);
        mSearchImg = (ImageView) findViewById(R.id.search_img);
        mEditTextSearch = (EditText) findViewById(R.id.search);
        mQrCodeImg = (ImageView) findViewById(R.id.qr_code_img);
        mTitleRight = (TextView) findViewById(R.id.title_right);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mNavTextViewReset = (TextView) findViewById(R.id.nav_text_view_reset);
        mNavTextViewComplete = (TextView) findViewById(R.id.nav_text_view_complete);
        mNavLinearLayoutBottomButton = (LinearLayout) findViewById(R.id.nav_linear_layout_bottom_button);
        mNavCheckBoxSaleType = (CheckBox) findViewById(R.id.nav_check_box_sale_type);
        mNavTagFlowLayoutSaleType = (TagFlowLayout) findViewById(R.id.nav_tag_flow_layout_sale_type);
        mNavLinearLayoutBottomSalesType = (LinearLayout) findViewById(R.id.nav_linear_layout_bottom_sales_type);
        mNavRecyclerViewCategory = (SwipeRecyclerView) findViewById(R.id.nav_recycler_view_category);
        mNavScrollView = (StickyNestedScrollView) findViewById(R.id.nav_scroll_view);
        mNavRelativeLayout = (RelativeLayout) findViewById(R.id.nav_relative_layout);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mTitleBack.setOnClickListener(v -> finish());
    }
}
