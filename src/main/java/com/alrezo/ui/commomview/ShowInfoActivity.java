/*
 * Shows a title and a block of text passed in through the launching intent, with a back button
 * that closes the screen. intentThere is the entry point: it puts the two strings under the keys
 * that onCreate later reads, so those keys must stay identical in both places.
 */
package com.alrezo.ui.commomview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;

public class ShowInfoActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.txt_content)
    TextView txtContent;

    private String strTitle;
    private String strInfo;

    /**
     * Either string may be null; getStringExtra then returns null and the matching TextView shows
     * no text.
     */
    public static void intentThere(Context context, String title, String info) {
        Intent intent = new Intent(context, ShowInfoActivity.class);
        intent.putExtra("strTitle_key", title);
        intent.putExtra("strInfo_key", info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_info);
        // Binding must follow setContentView because it searches the inflated layout; once it
        // returns, every @BindView field is non-null, or it has thrown.
        ButterKnife.bind(this);

        // The right-hand title button is hidden, so this screen offers no action there.
        titleRight.setVisibility(View.GONE);
        strTitle = getIntent().getStringExtra("strTitle_key");
        strInfo = getIntent().getStringExtra("strInfo_key");
        titleCenter.setText(strTitle);
        txtContent.setText(strInfo);

        // The back listener is set here by hand because the binding class attaches no click
        // handler for titleBack.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
