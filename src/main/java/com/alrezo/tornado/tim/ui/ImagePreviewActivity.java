package com.alrezo.tornado.tim.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows an image before it is sent in a chat. Send returns RESULT_OK with the "path" and whether
 * the original image is to be sent ("isOri").
 */
public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * The same keys are used for the incoming intent and for the result, so the caller reads
     * "path" back under the name it passed in.
     */
    private static final String EXTRA_PATH = "path";
    private static final String EXTRA_IS_ORI = "isOri";

    public static Intent newIntent(Context context, String path) {
        return new Intent(context, ImagePreviewActivity.class).putExtra(EXTRA_PATH, path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String path = getIntent().getStringExtra(EXTRA_PATH);

        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // If the file can't be decoded, the bitmap is null and the view stays empty; Send still
        // returns the path.
        image.setImageBitmap(BitmapFactory.decodeFile(path));

        final CheckBox original = new CheckBox(this);
        original.setText("原图");

        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            // The result carries back the same path this screen was given, plus the checkbox
            // state.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, path).putExtra(EXTRA_IS_ORI, original.isChecked()));
            finish();
        });

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        bar.addView(original);
        bar.addView(send);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // With height 0 and weight 1, the image takes all the height the bar leaves free.
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
