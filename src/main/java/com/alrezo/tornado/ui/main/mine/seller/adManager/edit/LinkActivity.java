/*
 * Shows a title bar and four rows, each opening a list screen (goods, live, news or Dingchuang)
 * from which an internal link target is picked. Each row handler starts its list screen and then
 * finishes this one, so backing out of the list does not return here. The live and news list
 * screens hand the picked item back by posting an event, not by an activity result.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrezo.tornado.R;

public class LinkActivity extends AppCompatActivity {
    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;
    ImageView imgTitleRight;
    LinearLayout rlayoutTitlebar;
    RelativeLayout rlayoutGoods;
    RelativeLayout rlayoutLive;
    RelativeLayout rlayoutNews;
    RelativeLayout rlayoutDingchuang;

    /**
     * Opens the commodity list through its own intent factory with argument 1, copies that into a
     * new Intent, then closes this menu.
     */
    void clickgoods()
    {
        startActivity(new Intent(CommodityListActivity.newIntent(this,1)));
        finish();
    }
    void clicklive()
    {
        startActivity(new Intent(this,LiveListActivity.class));
        finish();
    }
    void clicknews()
    {
        startActivity(new Intent(this,NewsListActivity.class));
        finish();
    }
    void clickdingchuang()
    {
        startActivity(new Intent(this,DingchuangListActivity.class));
        finish();
    }

    /**
     * Static launcher that starts this screen from the given context with no extras.
     */
    public static void intentThere(Context context){
        context.startActivity(new Intent(context,LinkActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        // Views must be bound before initView runs, because initView writes to titleRight and
        // titleCenter and those fields are null until initViews sets them.
        initViews();

        initView();

    }

    private void initView() {
        // GONE removes the right-hand title button from the layout, not just from sight.
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("内部链接列表");
    }

    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        rlayoutGoods = findViewById(R.id.rlayout_goods);
        rlayoutLive = findViewById(R.id.rlayout_live);
        rlayoutNews = findViewById(R.id.rlayout_news);
        rlayoutDingchuang = findViewById(R.id.rlayout_dingchuang);
        // Back closes the screen. Each row is routed to its click method, which also finishes
        // after starting the next screen.
        titleBack.setOnClickListener(v -> {
            finish();
        });
        rlayoutGoods.setOnClickListener(v -> {
            clickgoods();
        });
        rlayoutLive.setOnClickListener(v -> {
            clicklive();
        });
        rlayoutNews.setOnClickListener(v -> {
            clicknews();
        });
        rlayoutDingchuang.setOnClickListener(v -> {
            clickdingchuang();
        });
    }


}
