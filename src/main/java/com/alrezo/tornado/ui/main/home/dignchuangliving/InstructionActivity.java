/*
 * Displays a title and a block of text, both passed in the launch intent. intentThere writes the
 * two extras under the keys that onCreate reads back, so callers set the content and title
 * entirely from outside.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;

public class InstructionActivity extends BaseDartBarActivity {
    private static final String STRCONTENT_KEY = "STRCONTENT_KEY";
    private static final String TITLE_KEY = "TITLE_KEY";
    private RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    TextView txtContent;

    /**
     * The caller supplies both the body text and the title, which lets one screen serve different
     * kinds of text.
     */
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
        initViews();
        titleCenter.setText(getIntent().getStringExtra(TITLE_KEY));
        titleRight.setVisibility(View.GONE);
        // Concatenating with an empty string makes a missing extra show as the text "null" instead
        // of passing null to setText.
        txtContent.setText(getIntent().getStringExtra(STRCONTENT_KEY) + "");
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        txtContent = (TextView) findViewById(R.id.txt_content);
        // The back area just closes this screen.
        titleBack.setOnClickListener(view -> finish());
    }

}
