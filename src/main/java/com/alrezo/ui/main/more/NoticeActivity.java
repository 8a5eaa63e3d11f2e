/*
 * Shows the platform notice page: a title bar whose back button finishes the activity and whose
 * right button is hidden, with the notice text in a bound TextView.
 */
package com.alrezo.ui.main.more;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.activity_notice)
    LinearLayout activityNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    private void initView() {
        titleCenter.setText("平台公告");
        // Looks the notice view up again by the same id after ButterKnife.bind has already set it.
        notice = (TextView)findViewById(R.id.notice);
        // INVISIBLE hides the right button but keeps its space, so the centred title stays in
        // place.
        titleRight.setVisibility(View.INVISIBLE);
    }
}
