/*
 * Chooser screen listing four link categories; tapping a row opens the matching list screen and
 * closes this one. EditAndModificationActivity opens it through intentThere when the ad's link
 * type is 0. It takes no extras and returns no result of its own.
 */
package com.alrezo.ui.main.mine.seller.adManager.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;

/**
 * 我的 卖家中心 广告管理 编辑与修改  内部链接
 */
public class LinkActivity extends AppCompatActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.rlayout_goods)
    RelativeLayout rlayoutGoods;
    @BindView(R.id.rlayout_live)
    RelativeLayout rlayoutLive;
    @BindView(R.id.rlayout_news)
    RelativeLayout rlayoutNews;
    @BindView(R.id.rlayout_dingchuang)
    RelativeLayout rlayoutDingchuang;

    @OnClick(R.id.title_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.rlayout_goods)
    void  clickgoods(){
        // Calling finish right after startActivity removes the chooser from the back stack, so
        // leaving the list returns straight to the edit screen. The other three rows do the same.
        startActivity(new Intent(this,CommodityListActivity.class));
        finish();
    }
    @OnClick(R.id.rlayout_live)
    void  clicklive(){
        startActivity(new Intent(this,LiveListActivity.class));
        finish();
    }
    @OnClick(R.id.rlayout_news)
    void  clicknews(){
        startActivity(new Intent(this,NewsListActivity.class));
        finish();
    }
    @OnClick(R.id.rlayout_dingchuang)
    void  clickdingchuang(){
        startActivity(new Intent(this,DingchuangListActivity.class));
        finish();
    }

    /**
     * Starts the chooser with no extras, using the caller's context.
     */
    public static void intentThere(Context context) {
        Intent intent = new Intent(context, LinkActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The right button of the title bar is hidden, which leaves only the back row and the
        // title.
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("内部链接列表");
    }

}
