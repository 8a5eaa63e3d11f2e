/*
 * Lets the user build content in a picture-and-text editor. Tapping the add-image button opens a
 * single-image picker, and the first string the picker returns is inserted into the editor.
 * onCreate sets the layout before ButterKnife.bind so that the bound fields resolve.
 * onActivityResult matches on REQUEST_CODE to tie the reply back to that picker request.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.SelectImageUtil;
import com.alrezo.tornado.view.PictureAndTextEditorView;

import java.util.List;

public class ProductionSpeActivity extends BaseDartBarActivity {
    private static final int REQUEST_CODE = 0;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.input_edt)
    PictureAndTextEditorView inputEdt;
    @BindView(R.id.add_img_btn)
    TextView addImgBtn;
    @BindView(R.id.add_word_btn)
    TextView addWordBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_spe);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.add_img_btn)
    public void addImg() {
        single();
    }

    public void single() {
        SelectImageUtil.singleSelect(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass. A cancelled picker, or one that returns no Intent, leaves
        // the editor unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> result = data.getStringArrayListExtra("result");
            // Only the first entry is used, which matches the single-select request made in
            // single().
            inputEdt.insertBitmap(result.get(0));
            Log.e("qqq", inputEdt.getText().toString() + "::::::内容");
        }
    }
}
