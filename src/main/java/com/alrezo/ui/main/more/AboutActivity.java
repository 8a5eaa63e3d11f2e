/*
 * Shows an about screen with a title bar, the app's version and four rows, and opens
 * PlatformAboutActivity with an article type and title that depend on which row was tapped.
 * onCreate must set the layout before ButterKnife.bind and initView, because both look up views in
 * it. The back view finishes the activity.
 */
package com.alrezo.ui.main.more;

import android.content.Intent;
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
import com.alrezo.utils.CheckUpdateUtil;

/**
 * Implementing the listener lets one onClick handle all four rows, which it tells apart by view
 * id.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;

    @BindView(R.id.instructions_layout)
    LinearLayout instructionsLayout;
    @BindView(R.id.rule_layout)
    LinearLayout ruleLayout;
    @BindView(R.id.argreement_layout)
    LinearLayout argreementLayout;
    @BindView(R.id.activity_about)
    LinearLayout activityAbout;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.more_layout)
    LinearLayout moreLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.title_back})
    public void back() {
        this.finish();
    }

    /**
     * Registers this activity as the click listener on each row, which is the only route by which
     * those ids reach onClick.
     */
    private void initView() {
        findViewById(R.id.instructions_layout).setOnClickListener(this);
        findViewById(R.id.rule_layout).setOnClickListener(this);
        findViewById(R.id.more_layout).setOnClickListener(this);
        findViewById(R.id.argreement_layout).setOnClickListener(this);

        titleCenter.setText("关于农卷风");
        titleRight.setVisibility(View.INVISIBLE);
        // Joins the version name and code from CheckUpdateUtil, so a name of 1.2.0 and a code of
        // 12 show as v1.2.0(12).
        version.setText("v" + CheckUpdateUtil.getCurrentVersionName(this) + "("+CheckUpdateUtil.getCurrentVersionCode(this)+")");
    }

    /**
     * Picks the article type and title from the tapped row's id; for example, the rule row gives
     * type "5" with its matching title.
     */
    @Override
    public void onClick(View v) {
        String articleType = "";
        String title = "";
        Intent intent = new Intent(this, PlatformAboutActivity.class);
        switch (v.getId()) {
            case R.id.instructions_layout:
                articleType = "0";
                title = "平台介绍";
                break;
            case R.id.rule_layout:
                articleType = "5";
                title = "平台规则";
                break;
            case R.id.argreement_layout:
                articleType = "6";
                title = "平台协议";
                break;
            case R.id.more_layout:
                articleType = "7";
                title = "平台更多";
                break;
        }

        // Both values are put as Strings, so the article type travels as the text "5" and not as
        // the int 5.
        intent.putExtra("articleType", articleType);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
