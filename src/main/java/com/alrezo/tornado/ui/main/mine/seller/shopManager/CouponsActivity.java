/*
 * Shows the merchant's coupon screen, with a title, a list view and an add button that opens
 * AddCouponActivity. onResume runs initData each time the screen returns to the foreground,
 * including after coming back from AddCouponActivity.
 */
package com.alrezo.tornado.ui.main.mine.seller.shopManager;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.CouponsAdapter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.unkonow.AddCouponActivity;
import com.alrezo.tornado.utils.Constants;

import java.util.HashMap;
import java.util.Map;

public class CouponsActivity extends BaseDartBarActivity {
    //返回键
    RelativeLayout titleBack;
    //标题
    TextView titleCenter;
    RelativeLayout titleRight;
    ListView listview;
    TextView addCoupons;
    CouponsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        // initViews must run first, so that titleCenter is bound before initView sets its text.
        initViews();
        initView();
    }

    private void initView() {
        titleCenter.setText("优惠券");
    }

    public void addCoupons() {
        Intent intent = new Intent(this, AddCouponActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("userID", "" + Constants.getUserID());
        params.put("merchantID", "" + Constants.getMerchantID());

    }


    private void initViews() {

        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        titleRight = findViewById(R.id.title_right);
        listview = findViewById(R.id.listview);
        addCoupons = findViewById(R.id.add_coupons);
        // The add button and the back arrow are the only click handlers; the list view and
        // titleRight get none here.
        addCoupons.setOnClickListener(view -> {
            addCoupons();
        });


        titleBack.setOnClickListener(view -> {
            finish();

        });
    }


}
