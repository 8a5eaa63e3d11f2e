/*
 * A plain screen with no data of its own: onCreate inflates the layout, binds the views, hides the
 * right side of the title bar and sets the title text. intentThere starts it with no extras, and
 * the back button finishes it.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.orther;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;

public class MoneyDirectionActivity extends BaseActivity {

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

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
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_return_account)
    TextView txtReturnAccount;

    /**
     * No extras are passed, and onCreate reads none.
     */
    public static void intentThere(Context context) {
        Intent intent = new Intent(context, MoneyDirectionActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_direction);
        // txtMoney and txtReturnAccount are bound but not filled here, so they show what the
        // layout defines.
        ButterKnife.bind(this);

        titleRight.setVisibility(View.GONE);
        titleCenter.setText("钱款去向");
    }

    @Override
    protected void onDestroy() {
        // Nothing is released here beyond what the base class does.
        super.onDestroy();
    }
}
