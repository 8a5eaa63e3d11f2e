/*
 * Builds a description that mixes pictures and text. The add-image button opens a single-image
 * picker through SelectImageUtil, and onActivityResult inserts the chosen image path into the
 * PictureAndTextEditorView. The picker is started with REQUEST_CODE, and only a result with that
 * code and RESULT_OK is accepted.
 */
package com.alrezo.ui.main.unkonow;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.SelectImageUtil;
import com.alrezo.view.PictureAndTextEditorView;

import java.util.List;

public class ProductionSpeActivity extends BaseActivity {
    private static final int REQUEST_CODE = 0x00;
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
        SelectImageUtil.singleSelect(this,REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                 // The picker returns paths in the result string-list extra. Only the first path
                 // is inserted, matching the single-selection request.
                 List<String> pathList = data.getStringArrayListExtra("result");
                 inputEdt.insertBitmap(pathList.get(0));
                Log.e("qqq",inputEdt.getText().toString()+"::::::内容");
            }
        }
    }
}
