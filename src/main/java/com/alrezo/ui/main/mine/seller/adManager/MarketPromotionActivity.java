/*
 * Shows a fixed list of advertising slot categories in a ListView and, when a row is tapped, opens
 * PromotionListActivity for that slot's type and name. onCreate inflates the layout, binds views
 * through ButterKnife, then runs initView. initView hides the right title button, sets the title,
 * builds the rows in initData and attaches the click listener. The rows are built locally with no
 * network call, so initData alone sets their contents and order.
 */
package com.alrezo.ui.main.mine.seller.adManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.adapter.MarketPromotionAdapter;
import com.alrezo.model.bean.AdvertBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场推广广告位列表
 */
public class MarketPromotionActivity extends BaseActivity {


    @BindView(R.id.activity_market_promotion)
    LinearLayout activityMarketPromotion;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.market_promotion)
    ListView marketPromotion;
    /**
     * Looked up by findViewById on the same R.id.market_promotion view that marketPromotion is
     * bound to; all list work goes through this field.
     */
    private ListView mList;
    private MarketPromotionAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_promotion);
        // Binding must follow setContentView, because it searches the inflated layout, and must
        // precede initView, which uses titleRight.
        ButterKnife.bind(this);
        initView();

    }

    @BindView(R.id.title_right)
    RelativeLayout titleRight;

    @OnClick(R.id.title_back)
    void back() {

        finish();
    }

    private void initView() {


        titleCenter = (TextView) findViewById(R.id.title_center);
        // INVISIBLE rather than GONE keeps the button's space in the title bar.
        titleRight.setVisibility(View.INVISIBLE);
        titleCenter.setText("市场推广");
         mList = (ListView) findViewById(R.id.market_promotion);
        // initData creates mAdapter before any click can arrive, so the listener below can read
        // items from it.
        initData();
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions map to the adapter's items in the order they were added; for example,
                // tapping the second row (position 1) yields advert11, so type 11 is sent.
                AdvertBean  advert = (AdvertBean) mAdapter.getItem(position);
                Intent intent = new Intent(MarketPromotionActivity.this,PromotionListActivity.class);
                // PromotionListActivity reads both extras back under these keys, with type falling
                // back to 0 when absent.
                intent.putExtra("type",advert.type);
                intent.putExtra("name",advert.name);
                startActivity(intent);
            }
        });
    }

    private void initData() {
            List<AdvertBean> beanList = new ArrayList<>();

            //typeID=0 首页
            //typeID=3 教育直播
            //typeID=4 农业服务
            //typeID=5 现代农业
            //typeID=6 农资
            //typeID=7 副业
            //typeID=8 林业
            //typeID=9 渔业
            //typeID=10 盯窗
            //typeID=11 首页盯窗
            AdvertBean advert0 = new AdvertBean(R.drawable.ad1bg,"首页","对各类产品开发\n黄金广告位不可多得",0);
            // The last constructor argument becomes the type extra, which PromotionListActivity
            // sends as the typeID request parameter.
            AdvertBean advert1 = new AdvertBean(R.drawable.ad2bg,"畜牧业","对畜牧业产品开发\n黄金广告位不可多得",1);
            AdvertBean advert2 = new AdvertBean(R.drawable.ad3bg,"种植业","对种植业产品开发\n黄金广告位不可多得",2);
            AdvertBean advert3 = new AdvertBean(R.drawable.ad4bg,"教育直播","对教育直播产品开发\n黄金广告位不可多得",3);
            AdvertBean advert4 = new AdvertBean(R.drawable.ad5bg,"农业服务","对农业服务产品开发\n黄金广告位不可多得",4);
            AdvertBean advert5 = new AdvertBean(R.drawable.ad6bg,"现代农业","对现代农业产品开发\n黄金广告位不可多得",5);
            AdvertBean advert6 = new AdvertBean(R.drawable.ad7bg,"农资","对农资产品开发\n黄金广告位不可多得",6);
            AdvertBean advert7 = new AdvertBean(R.drawable.ad8bg,"副业","对副业产品开发\n黄金广告位不可多得",7);
            AdvertBean advert8 = new AdvertBean(R.drawable.ad9bg,"林业","对林业产品开发\n黄金广告位不可多得",8);
            AdvertBean advert9 = new AdvertBean(R.drawable.ad10bg,"渔业","对渔业产品开发\n黄金广告位不可多得",9);

            AdvertBean advert10 = new AdvertBean(R.drawable.ad11bg,"盯窗","对盯窗产品开发\n黄金广告位不可多得",10);
            AdvertBean advert11 = new AdvertBean(R.drawable.ad8bg,"首页盯窗","对盯窗产品开发\n黄金广告位不可多得",11);

            // Rows appear in add order, not type order: 0, 11, 1, 2, 6, 7, 8, 9, 10, 3, 4, 5.
            beanList.add(advert0);
            beanList.add(advert11);
            beanList.add(advert1);
            beanList.add(advert2);
            beanList.add(advert6);
            beanList.add(advert7);
            beanList.add(advert8);
            beanList.add(advert9);
            beanList.add(advert10);
            beanList.add(advert3);
            beanList.add(advert4);
            beanList.add(advert5);
            // The adapter is filled with the whole list before it is attached to the ListView.
            mAdapter = new MarketPromotionAdapter(this);
            mAdapter.addItem(beanList);
            mList.setAdapter(mAdapter);
    }

}
