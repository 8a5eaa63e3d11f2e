/*
 * Shows the footprint screen: goods, shops, news and dingchuang lists, each in its own fragment,
 * sit in a pager under a MagicIndicator tab strip. A title-bar button switches all four fragments
 * into or out of edit mode, and a bottom bar deletes the checked rows of the tab on screen. On
 * start it takes back any fragments the FragmentManager restored, wires the views, creates the
 * presenter and asks it for the first page of each list type. The store, news and dingchuang
 * success callbacks pass each reply to the matching fragment. Fragments report selection counts
 * through onSelectedChange, and they use the public page counters and presenter directly to
 * refresh and page.
 */
package com.alrezo.tornado.ui.main.mine.buyer.myFootprint;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.FragmentPager.CollecteFragmentAdapter;
import com.alrezo.tornado.contract.MyfootprintView;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintSuperModel;
import com.alrezo.tornado.presenter.MyfootprintPresenter;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.NoScrollViewPager;
import com.alrezo.tornado.view.TemplateTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class MyFootPrintActivity extends BaseImmersionActivity implements MyfootprintView , FootprintGoodsFragment.Callbacks, BaseMyfootprintFragment.Callbacks {

    private static final String TAG = "MyFootPrintActivity";

    /**
     * Public because the fragments call getGoods on this presenter themselves when refreshing or
     * loading more, so the presenter is shared by the activity and every tab.
     */
    public MyfootprintPresenter fpPresenter;

    /**
     * Type codes passed to getGoods to choose which footprint list the presenter fetches.
     */
    public static final int GOOGS_TYPE = 0;

    public static final int SHOPS_TYPE = 11;
    public static final int NEWS_TYPE = 12;
    public static final int COURSES_TYPE = 13;
    public static final int DINGCHUANG_TYPE = 14;
    public static final int YOU_MAY_ALSO_LIKE = 15;

    /**
     * One-based page counters, one per list type, kept here so the fragments and getfp share them;
     * a fragment resets its counter to 1 on refresh and increments it before loading more.
     */
    public int page_goods = 1;
    public int page_shops = 1;
    public int page_news = 1;
    public int page_courses = 1;
    public int page_dingchuang = 1;
    TemplateTitleBar mTemplateBlurTitle;
    LinearLayout activityCollecte;
    MagicIndicator tab;
    NoScrollViewPager viewPager;
    TextView mTextViewSelectCount;
    TextView mTextViewEditDelete;
    RelativeLayout mLinearLayoutBottomEdit;
    private CollecteFragmentAdapter collecteFragmentAdapter;
    /**
     * Built eagerly so initView always has instances to add; onCreate swaps in restored instances
     * when the activity is recreated.
     */
    private FootprintGoodsFragment mFootprintGoodsFragment = new FootprintGoodsFragment();
    private MyfootprintShopsFragment fpShopsFragment = new MyfootprintShopsFragment();
    private MyfootprintNewsFragment fpNewsFragment = new MyfootprintNewsFragment();
    private MyfootprintDingChunagsFragment fpDingchuangsFragment = new MyfootprintDingChunagsFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager rebuilds the pager's fragments itself, so the
        // fields must point at those instances; otherwise edit, delete and data callbacks would
        // reach fresh fragments that are never shown.
        if (savedInstanceState != null) {
            for (Object restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof FootprintGoodsFragment) {
                    mFootprintGoodsFragment = (FootprintGoodsFragment) restored;
                } else if (restored instanceof MyfootprintShopsFragment) {
                    fpShopsFragment = (MyfootprintShopsFragment) restored;
                } else if (restored instanceof MyfootprintNewsFragment) {
                    fpNewsFragment = (MyfootprintNewsFragment) restored;
                } else if (restored instanceof MyfootprintDingChunagsFragment) {
                    fpDingchuangsFragment = (MyfootprintDingChunagsFragment) restored;
                }
            }
        }
        setContentView(R.layout.activity_collecte);
        // initViews must run first because initView uses every view field it assigns.
        initViews();
        initView();
        fpPresenter = new MyfootprintPresenter(this);
        // The first load waits for the pager's first layout, which adds the pages that its replies fill.
        viewPager.post(this::getfp);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is always created in onCreate, so it is non-null here.
        fpPresenter.detachPresenter();

    }

    /**
     * Does nothing unless a user is logged in (user ID not 0); otherwise sends one request per
     * list type at that type's current page, and each reply arrives later through the matching
     * success or fail callback.
     */
    public void getfp() {
        if (FengViewModel.getUserBean().getUserID() != 0) {
            FengViewModel.getUserBean().getUserID();
            fpPresenter.getGoods(GOOGS_TYPE, page_goods);//商品
            fpPresenter.getGoods(SHOPS_TYPE, page_shops);//商铺
            fpPresenter.getGoods(NEWS_TYPE, page_news);//新闻

            fpPresenter.getGoods(DINGCHUANG_TYPE, page_dingchuang);//叮窗

        }
    }

    private void initView() {
        // This text doubles as the edit-mode flag: the title click handler compares it with "编辑"
        // to decide which way to toggle.
        mTemplateBlurTitle.setMoreText("编辑");

        collecteFragmentAdapter = new CollecteFragmentAdapter(getSupportFragmentManager());
        // The order of addTab fixes the pager positions 0 to 3 that the page, delete and edit
        // switches below rely on.
        collecteFragmentAdapter.addTab(mFootprintGoodsFragment, getString(R.string.goods));
        collecteFragmentAdapter.addTab(fpShopsFragment, getString(R.string.shops));
        collecteFragmentAdapter.addTab(fpNewsFragment, getString(R.string.news));
        collecteFragmentAdapter.addTab(fpDingchuangsFragment, getString(R.string.dingchuang));


        // These fragments report checked-row changes back to this activity's onSelectedChange.
        fpShopsFragment.setCallbacks(this);

        fpNewsFragment.setCallbacks(this);

        fpDingchuangsFragment.setCallbacks(this);

        viewPager.setAdapter(collecteFragmentAdapter);

        // With four tabs, a limit of 4 keeps every page alive, so edit-mode toggles and count
        // queries reach fragments whose views exist.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On a tab switch the count label is recomputed from the newly shown fragment, so
                // it never shows the previous tab's selection.
                switch (position) {
                    case 0:
                        onSelectedChange(mFootprintGoodsFragment.getSelectCount());
                        break;
                    case 1:
                        onSelectedChange(fpShopsFragment.getSelectCount());
                        break;
                    case 2:
                        onSelectedChange(fpNewsFragment.getSelectCount());
                        break;
                    case 3:
                        onSelectedChange(fpDingchuangsFragment.getSelectCount());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Takes the tab count from the pager adapter, so the tab strip matches the pages
                // added above.
                return collecteFragmentAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(collecteFragmentAdapter.getPageTitle(index));
                // Normal and selected colours are the same, so the colour transition shows no
                // change and only the line indicator marks the current tab.
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.themecolor));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.themecolor));

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                badgePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping a title moves the pager to that tab index.
                        viewPager.setCurrentItem(index);
                    }
                });
                // Keeps any badge visible after its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getResources().getColor(R.color.themecolor));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        // Binding relays the pager's scroll and selection to the indicator; notifyDataSetChanged
        // then builds the titles from the adapter.
        tab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tab, viewPager);
        commonNavigator.notifyDataSetChanged();

        mTextViewEditDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the tab on screen is affected; the goods fragment uses deleteSelect, the
                // other three deleteItems.
                int tabSelectedIndex = viewPager.getCurrentItem();
                switch (tabSelectedIndex) {
                    case 0:
                        mFootprintGoodsFragment.deleteSelect();
                        break;
                    case 1:
                        fpShopsFragment.deleteItems();
                        break;
                    case 2:
                        fpNewsFragment.deleteItems();
                        break;
                    case 3:
                        fpDingchuangsFragment.deleteItems();
                        break;
                }
            }
        });

        //编辑
        mTemplateBlurTitle.getBinding().textViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //编辑
                if (mTemplateBlurTitle.getMoreText().equals("编辑")) {
                    mTemplateBlurTitle.setMoreText("完成");
                    // Entering edit mode shows the bottom bar and puts all four fragments in edit
                    // mode at once, so switching tabs stays consistent.
                    mLinearLayoutBottomEdit.setVisibility(View.VISIBLE);
                    mFootprintGoodsFragment.setEditMode(true);
                    fpShopsFragment.setEditMode(true);
                    fpNewsFragment.setEditMode(true);
                    fpDingchuangsFragment.setEditMode(true);

                    // Refreshes the count label for the current tab as edit mode starts.
                    int tabSelectedIndex = viewPager.getCurrentItem();
                    switch (tabSelectedIndex) {
                        case 0:
                            onSelectedChange(mFootprintGoodsFragment.getSelectCount());
                            break;
                        case 1:
                            onSelectedChange(fpShopsFragment.getSelectCount());
                            break;
                        case 2:
                            onSelectedChange(fpNewsFragment.getSelectCount());
                            break;
                        case 3:
                            onSelectedChange(fpDingchuangsFragment.getSelectCount());
                            break;
                    }
                } else {
                    //完成
                    mTemplateBlurTitle.setMoreText("编辑");
                    // Leaving edit mode hides the bottom bar and turns edit mode off in every
                    // fragment.
                    mLinearLayoutBottomEdit.setVisibility(View.GONE);
                    mFootprintGoodsFragment.setEditMode(false);
                    fpShopsFragment.setEditMode(false);
                    fpNewsFragment.setEditMode(false);
                    fpDingchuangsFragment.setEditMode(false);
                }
            }
        });
    }


    @Override
    public void onSelectedChange(int selectedCount) {
        // A count of 3 shows "已选 3"; 0 or less clears the label.
        mTextViewSelectCount.setText(selectedCount > 0 ? "已选 " + selectedCount : "");
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void getfootprintGoodsSuccess(MyFootprintSuperModel myfootprintModel) {
    }

    @Override
    public void getfootprintZhibosSuccess(MyFootprintSuperModel myfootprintModel) {

    }

    @Override
    public void getfootprintFail(String msg) {
        // Failures of any list type land here and are logged and shown as an error toast.
        LLog.e(TAG, msg);
        ToastUtil.showToastError(msg);
    }

    @Override
    public void getfootprintStoresSuccess(MyFootprintSuperModel myfootprintModel) {
        // Hands the reply to the fragment, which decides from its page counter whether to replace
        // or append rows.
        fpShopsFragment.onNotiftDataChange(myfootprintModel);
    }

    @Override
    public void getfootprintNewsSuccess(MyFootprintSuperModel myfootprintModel) {
        fpNewsFragment.onNotiftDataChange(myfootprintModel);
    }

    @Override
    public void getfootprintDingchuangsSuccess(MyFootprintSuperModel myfootprintModel) {
        fpDingchuangsFragment.onNotiftDataChange(myfootprintModel);
    }

    /**
     * Looks up every view in activity_collecte; must run after setContentView.
     */
    private void initViews() {
        mTemplateBlurTitle = (TemplateTitleBar) findViewById(R.id.template_blur_title);
        tab = (MagicIndicator) findViewById(R.id.tab);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        mTextViewSelectCount = (TextView) findViewById(R.id.text_view_select_count);
        mTextViewEditDelete = (TextView) findViewById(R.id.text_view_edit_delete);
        mLinearLayoutBottomEdit = (RelativeLayout) findViewById(R.id.linear_layout_bottom_edit);
        activityCollecte = (LinearLayout) findViewById(R.id.activity_collecte);
    }
}
