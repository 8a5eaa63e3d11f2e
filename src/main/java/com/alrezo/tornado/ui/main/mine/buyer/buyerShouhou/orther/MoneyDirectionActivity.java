/*
 * Shows a static screen about where money goes. It sets the title, hides the right title button,
 * and makes the back area close the screen. intentThere starts it without extras, so nothing here
 * depends on Intent data.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;

/**
 * 钱款去向界面
 *
 */

public class MoneyDirectionActivity extends BaseDartBarActivity {


    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView txtMoney;
    TextView txtReturnAccount;


    /**
     * 跳转到本界面的入口
     */
    public static void intentThere(Context context){
        Intent intent=new Intent(context,MoneyDirectionActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_direction);
        initViews();
        // Hidden because this screen has no right title action.
        titleRight.setVisibility(View.GONE);//隐藏标题栏右侧按钮
        titleCenter.setText("\u94b1\u6b3e\u53bb\u5411");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        txtMoney = (TextView) findViewById(R.id.txt_money);
        txtReturnAccount = (TextView) findViewById(R.id.txt_return_account);
        // The back area simply closes the screen.
        titleBack.setOnClickListener((view) -> finish());
    }
}
