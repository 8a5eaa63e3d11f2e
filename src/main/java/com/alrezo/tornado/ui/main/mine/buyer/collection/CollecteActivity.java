/*
 * Shows the user's collected goods, shops and news as three swipeable fragment pages under a tab
 * indicator. onCreate first reuses any fragments the system restored, then binds the views and
 * builds the pager and tabs. It then creates a presenter whose callbacks hand each loaded model to
 * the matching fragment. After the pager's first layout, getCollects fires the three page
 * requests; replies may arrive in any order, and each touches only its own fragment. The presenter
 * is detached when the activity is destroyed.
 */
package com.alrezo.tornado.ui.main.mine.buyer.collection;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.FragmentPager.CollecteFragmentAdapter;
import com.alrezo.tornado.contract.CollectView;
import com.alrezo.tornado.model.bean.collect.courses.CollectCoursesModel;
import com.alrezo.tornado.model.bean.collect.dingchuang.CollectDingchuangModel;
import com.alrezo.tornado.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.tornado.model.bean.collect.news.CollectNewsModel;
import com.alrezo.tornado.model.bean.collect.shops.CollectShopModel;
import com.alrezo.tornado.presenter.CollectPresenter;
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

public class CollecteActivity extends BaseImmersionActivity {

    private static final String TAG = "CollecteActivity";
    /**
     * Page numbers sent with each request, all starting at 1; getCollects sends only the goods,
     * shops and news values.
     */
    public int page_goods = 1, page_shops = 1, page_news = 1, page_dingchuang = 1, page_courses = 1;
    //商品
    public final static int GOOGS_TYPE = 1;
    //店铺
    public final static int SHOPS_TYPE = 2;
    //资讯
    public final static int NEWS_TYPE = 3;
    //顶创
    public final static int DINGCHUANG_TYPE = 4;
    //课程
    public final static int COURSES_TYPE = 5;


    /**
     * Built after initViews and initView; the first load waits for the pager's first layout, so the
     * fragments already belong to the pager before any callback can reach them.
     */
    public CollectPresenter collectPresenter;
    /**
     * Holds the three fragments in the order initView adds them, so tab index 0 is goods, 1 is
     * shops and 2 is news.
     */
    private CollecteFragmentAdapter collecteFragmentAdapter;
    /**
     * Fresh instances are made at construction; onCreate swaps them for restored ones when the
     * activity is being recreated.
     */
    private CollectGoodsFragment collectGoodsFragment = new CollectGoodsFragment();
    private CollectShopsFragment collectShopsFragment = new CollectShopsFragment();
    private CollectNewsFragment collectNewsFragment = new CollectNewsFragment();

    LinearLayout mActivityCollecte;
    MagicIndicator tab;
    NoScrollViewPager viewPager;
    TemplateTitleBar mTemplateBlurTitle;
    TextView mTextViewSelectCount;
    TextView mTextViewEditDelete;
    RelativeLayout mLinearLayoutBottomEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When state is restored, the fragment manager re-adds the fragments it saved. Matching
        // them by class and storing them in these fields makes the presenter callbacks below
        // update those restored pages rather than the copies made by the field initialisers.
        if (savedInstanceState != null) {
            for (Object restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof CollectGoodsFragment) {
                    collectGoodsFragment = (CollectGoodsFragment) restored;
                } else if (restored instanceof CollectShopsFragment) {
                    collectShopsFragment = (CollectShopsFragment) restored;
                } else if (restored instanceof CollectNewsFragment) {
                    collectNewsFragment = (CollectNewsFragment) restored;
                }
            }
        }
        // The layout must be set before initViews, whose lookups would otherwise return null.
        setContentView(R.layout.activity_collecte);
        initViews();
        // Runs after initViews because it configures the title bar, pager and indicator that those
        // lookups assigned.
        initView();
        // Each goods, shops or news success callback forwards its model to the one fragment for
        // that type. Each failure forwards null instead, then logs and toasts the message, so
        // onNotiftDataChange in those fragments has to accept null.
        collectPresenter = new CollectPresenter(new CollectView() {
            @Override
            public void getCollectGoodsSuccess(CollectGoodsModel collectGoodsModel) {
                collectGoodsFragment.onNotiftDataChange(collectGoodsModel);
            }

            @Override
            public void getCollectGoodsFail(String message) {
                collectGoodsFragment.onNotiftDataChange(null);
                LLog.e(TAG,message);
                ToastUtil.showToast(message);
            }

            @Override
            public void getCollectShopsSuccess(CollectShopModel collectShopsModel) {
                collectShopsFragment.onNotiftDataChange(collectShopsModel);
            }

            @Override
            public void getCollectShopsFail(String message) {
                collectShopsFragment.onNotiftDataChange(null);
                LLog.e(TAG,message);
                ToastUtil.showToast(message);
            }

            @Override
            public void getCollectNewsSuccess(CollectNewsModel collectNewsModel) {
                collectNewsFragment.onNotiftDataChange(collectNewsModel);
            }

            @Override
            public void getCollectNewsFail(String message) {
                collectNewsFragment.onNotiftDataChange(null);
                LLog.e(TAG,message);
                ToastUtil.showToast(message);
            }

            @Override
            public void getCollectDingchaungSuccess(CollectDingchuangModel collectNewsModel) {

            }

            // Only the message is reported here, since the pager has no page for this type.
            @Override
            public void getCollectDingchaungFail(String message) {
                LLog.e(TAG,message);
                ToastUtil.showToast(message);
            }

            @Override
            public void getCollectCoursesSuccess(CollectCoursesModel collectNewsModel) {

            }

            @Override
            public void getCollectCoursesFail(String message) {
                LLog.e(TAG,message);
                ToastUtil.showToast(message);
            }
        });
        // Loading begins only once the presenter exists, and once the pager has laid out and added
        // its pages: a reply that came before would reach fragments with no views yet.
        viewPager.post(this::getCollects);
    }

    /**
     * Sends the goods, shops and news requests for the current page numbers. A user id of 0 sends
     * nothing, so no callback runs and the pages keep whatever they already show.
     */
    public void getCollects() {
        if (FengViewModel.getUserBean().getUserID()!=0) {
            int userID = FengViewModel.getUserBean().getUserID();
            collectPresenter.getGoods(userID, page_goods);
            collectPresenter.getShops(userID, page_shops);
            collectPresenter.gettNews(userID, page_news);
        }
    }


    private void initView() {
        mTemplateBlurTitle.setTitleText("收藏");
        // Tabs are added in goods, shops, news order; the adapter's count and titles then drive
        // both the pager and the navigator.
        collecteFragmentAdapter = new CollecteFragmentAdapter(getSupportFragmentManager());
        collecteFragmentAdapter.addTab(collectGoodsFragment, getString(R.string.goods));
        collecteFragmentAdapter.addTab(collectShopsFragment, getString(R.string.shops));
        collecteFragmentAdapter.addTab(collectNewsFragment, getString(R.string.news));
        viewPager.setAdapter(collecteFragmentAdapter);
        // A limit equal to the page count (3) keeps every page alive while off screen, so a late
        // reply still finds its fragment's views.
        viewPager.setOffscreenPageLimit(collecteFragmentAdapter.getCount());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return collecteFragmentAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a colour-transition view wrapped in a badge holder. Normal and
                // selected colours are the same theme colour, so only the line indicator marks the
                // selected tab.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(collecteFragmentAdapter.getPageTitle(index));
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.themecolor));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.themecolor));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The captured index makes a tap jump the pager straight to that tab's
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });

                // Badges are not cleared automatically when their tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.themecolor));
                // Wrap-content mode sizes the line to the title text's width instead of the whole
                // tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        // The navigator is set before bind so that scroll and selection events from the pager move
        // the titles and indicator. notifyDataSetChanged then builds the title views from the
        // adapter.
        tab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tab, viewPager);
        commonNavigator.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // collectPresenter is assigned in onCreate before any other step can fail, so it is
        // non-null here; detaching pairs with that creation.
        collectPresenter.detachPresenter();
    }

    /**
     * Each cast must match the widget type in activity_collecte, or start-up throws
     * ClassCastException. The select-count, edit-delete and bottom-edit views are looked up here
     * but not configured in this class.
     */
    private void initViews() {
        mTemplateBlurTitle = (TemplateTitleBar) findViewById(R.id.template_blur_title);
        tab = (MagicIndicator) findViewById(R.id.tab);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        mTextViewSelectCount = (TextView) findViewById(R.id.text_view_select_count);
        mTextViewEditDelete = (TextView) findViewById(R.id.text_view_edit_delete);
        mLinearLayoutBottomEdit = (RelativeLayout) findViewById(R.id.linear_layout_bottom_edit);
        mActivityCollecte = (LinearLayout) findViewById(R.id.activity_collecte);
    }
}
