/*
 * Shows a title and a block of text that the caller passes through intent extras, under a title
 * bar whose right-hand button is hidden. Callers start it through intentThere, and the back area
 * closes it.
 */
package com.alrezo.tornado.ui.commomview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;

public class ShowInfoActivity extends BaseDartBarActivity {

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    TextView txtContent;

    /**
     * The extra keys written here must match the ones read in onCreate.
     */
    public static void intentThere(Context context, String strTitle, String strInfo) {
        Intent intent = new Intent(context, ShowInfoActivity.class);
        intent.putExtra("strTitle_key", strTitle);
        intent.putExtra("strInfo_key", strInfo);
        context.startActivity(intent);
    }

    private String strTitle, strInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches the content view.
        setContentView(R.layout.activity_show_info);
        initViews();

        //  隐藏右上角按钮
        titleRight.setVisibility(View.GONE);

        //  Get data from extra.
        strTitle = getIntent().getStringExtra("strTitle_key");
        // A missing extra yields null, which TextView.setText shows as empty text.
        strInfo = getIntent().getStringExtra("strInfo_key");

        //  Set initial data to view.
        titleCenter.setText(strTitle);
        txtContent.setText(strInfo);

        //  Configure click actions.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back area only closes this activity; no result is returned to the caller.
                finish();
            }
        });
    }

    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        txtContent = findViewById(R.id.txt_content);
    }
}
