/*
 * Hosts the "footprint" history screen: a title bar, a tab strip and a pager with four list
 * fragments for goods, shops, news and dingchuang entries. onCreate binds the views, builds the
 * tabs, creates the presenter and, if a user is logged in, asks it for the current page of each of
 * the four type codes. The presenter's success callbacks hand each result to one fragment's
 * onNotiftDataChange. The page counters and the presenter are public so that the fragments can
 * reset or advance their own counter on refresh or load-more and reuse this presenter for the
 * request.
 */
package com.alrezo.ui.main.mine.buyer.myFootprint;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.adapter.FragmentPager.CollecteFragmentAdapter;
import com.alrezo.contract.MyfootprintView;
import com.alrezo.model.bean.MyFootprint.MyFootprintSuperModel;
import com.alrezo.presenter.MyfootprintPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.view.NoScrollViewPager;

public class MyFootPrintActivity extends BaseActivity implements MyfootprintView {

    /**
     * Type codes passed as the second argument of getGoods; they select which kind of footprint
     * list is requested.
     */
    public static final int GOOGS_TYPE = 0;
    public static final int SHOPS_TYPE = 11;
    public static final int NEWS_TYPE = 12;
    public static final int DINGCHUANG_TYPE = 14;
    public static final int COURSES_TYPE = 13;
    /**
     * Shared with the fragments, which cast getActivity() to this class and call getGoods on it
     * directly.
     */
    public MyfootprintPresenter fpPresenter;
    /**
     * One page counter per type, starting at 1. A fragment sets its counter to 1 on refresh and
     * increments it before a load-more request, and treats page 1 as "replace the list" when
     * results arrive.
     */
    public int page_goods = 1;
    public int page_shops = 1;
    public int page_news = 1;
    public int page_dingchuang = 1;
    public int page_courses = 1;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.activity_collecte)
    LinearLayout activityCollecte;
    private CollecteFragmentAdapter collecteFragmentAdapter;
    /**
     * These exact instances are the ones added to the pager and the ones the success callbacks
     * notify, so they must not be replaced.
     */
    private MyfootprintGoodsFragment fpGoodsFragment = new MyfootprintGoodsFragment();
    private MyfootprintShopsFragment fpShopsFragment = new MyfootprintShopsFragment();
    private MyfootprintNewsFragment fpNewsFragment = new MyfootprintNewsFragment();
    private MyfootprintDingChunagsFragment fpDingchuangsFragment = new MyfootprintDingChunagsFragment();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collecte);
        // Binding must come before initView, which uses the bound views; the presenter must exist
        // before getfp uses it.
        ButterKnife.bind(this);
        initView();
        fpPresenter = new MyfootprintPresenter(this);
        getfp();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter created in onCreate.
        fpPresenter.detachPresenter();
    }

    /**
     * Does nothing without a logged-in user. Otherwise it sends four requests with the current
     * counters, so on first launch each type asks for page 1.
     */
    public void getfp() {
        if (LauncherActivity.userBean != null) {
            int userID = LauncherActivity.userBean.content.userID;
            fpPresenter.getGoods(userID, GOOGS_TYPE, page_goods);
            fpPresenter.getGoods(userID, SHOPS_TYPE, page_shops);
            fpPresenter.getGoods(userID, NEWS_TYPE, page_news);
            fpPresenter.getGoods(userID, DINGCHUANG_TYPE, page_dingchuang);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void initView() {
        titleCenter.setText("足迹");
        titleRight.setVisibility(View.GONE);
        collecteFragmentAdapter = new CollecteFragmentAdapter(getSupportFragmentManager());
        collecteFragmentAdapter.addTab(fpGoodsFragment, getString(R.string.goods));
        collecteFragmentAdapter.addTab(fpShopsFragment, getString(R.string.shops));
        collecteFragmentAdapter.addTab(fpNewsFragment, getString(R.string.news));
        collecteFragmentAdapter.addTab(fpDingchuangsFragment, getString(R.string.dingchuang));
        viewPager.setAdapter(collecteFragmentAdapter);
        // With four tabs, a limit of 4 keeps every fragment around once created, so each can still
        // receive results while its tab is not showing.
        viewPager.setOffscreenPageLimit(4);
        // Tab labels come from the titles given to addTab on the adapter.
        tab.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.title_back)
    public void onTitleBack() {
        finish();
    }

    @Override
    public void getfootprintGoodsSuccess(MyFootprintSuperModel myfootprintModel) {
        fpGoodsFragment.onNotiftDataChange(myfootprintModel);
    }

    @Override
    public void getfootprintFail(String error) {

    }


    @Override
    public void getfootprintStoresSuccess(MyFootprintSuperModel myfootprintModel) {
        fpShopsFragment.onNotiftDataChange(myfootprintModel);

    }

    @Override
    public void getfootprintNewsSuccess(MyFootprintSuperModel myfootprintModel) {
        fpNewsFragment.onNotiftDataChange(myfootprintModel);
    }

    @Override
    public void getfootprintZhibosSuccess(MyFootprintSuperModel myfootprintModel) {
    }

    @Override
    public void getfootprintDingchuangsSuccess(MyFootprintSuperModel myfootprintModel) {
        fpDingchuangsFragment.onNotiftDataChange(myfootprintModel);
    }
}
