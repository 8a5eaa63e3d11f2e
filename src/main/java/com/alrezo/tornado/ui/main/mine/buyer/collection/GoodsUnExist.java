/*
 * Shows a page telling the user that a collected item no longer exists, using the message text
 * passed in the launching intent; tapping the title bar's back area closes it.
 */
package com.alrezo.tornado.ui.main.mine.buyer.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrezo.tornado.R;

public class GoodsUnExist extends AppCompatActivity {

    /**
     * Intent extra key under which callers put the message text.
     */
    public static String DELETED_MESSAGE = "DELETED_MESSAGE_KEY";
    LinearLayout llayoutGoodsDel;
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    TextView textDeletedMessage;
    LinearLayout rlayoutTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_un_exist);
        initViews();
        // When the extra is absent this is null, and the text view then shows no text.
        String deleted_message = getIntent().getStringExtra(DELETED_MESSAGE);
        textDeletedMessage.setText(deleted_message);
    }


    /**
     * Only the back area gets a listener; the other title-bar views are looked up but left as the
     * layout sets them.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        textDeletedMessage = (TextView) findViewById(R.id.textDeletedMessage);
        llayoutGoodsDel = (LinearLayout) findViewById(R.id.llayoutGoodsDel);
        titleBack.setOnClickListener((View view) -> {
            finish();
        });
    }
}
