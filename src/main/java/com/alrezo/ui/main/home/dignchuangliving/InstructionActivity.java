/*
 * Shows a title and a body text passed as extras by intentThere, with the title bar's right area
 * hidden.
 */
package com.alrezo.ui.main.home.dignchuangliving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;

/**
 * description : 说明活动
 */

public class InstructionActivity extends BaseActivity {
    /**
     * Extra key for the body text; TITLE_KEY below carries the title.
     */
    private static final String STRCONTENT_KEY = "STRCONTENT_KEY";
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.txt_content)
    TextView txtContent;

    private static final String TITLE_KEY = "TITLE_KEY";

    @OnClick(R.id.title_back)
    void clickBack() {
        finish();
    }

    public static void intentThere(Context context, String strContent, String strTitle) {
        Intent intent = new Intent(context, InstructionActivity.class);
        intent.putExtra(STRCONTENT_KEY, strContent);
        intent.putExtra(TITLE_KEY, strTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction2);
        ButterKnife.bind(this);
        titleCenter.setText(getIntent().getStringExtra(TITLE_KEY));
        titleRight.setVisibility(View.GONE);
        // Concatenating with an empty string means a missing extra is shown as the text "null"
        // rather than passed as null.
        txtContent.setText(getIntent().getStringExtra(STRCONTENT_KEY) + "");
    }
}
