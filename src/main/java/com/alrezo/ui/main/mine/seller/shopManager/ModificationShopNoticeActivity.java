/*
 * Lets a seller edit the shop notice (公告) and submit it to the server. The text handed in through
 * newIntent is put into the edit box. The commit button checks that the box is not empty, then
 * posts the text with the user and merchant ids stored in preferences. When the reply passes the
 * GsonUtils.isJson check, the activity returns the new text to its caller under result code 2 and
 * closes.
 */
package com.alrezo.ui.main.mine.seller.shopManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.NetWorkBuilder;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * @Description: 公告页面
 */
public class ModificationShopNoticeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key used by both newIntent and onCreate, so the prefilled notice travels under a
     * single name.
     */
    private static final String EXTRA_CONTENT = "extra_content";
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.edit_instruction)
    EditText editInstruction;
    EditText instructionEdit;
    private String mContent;

    /**
     * Builds the launch intent carrying the current notice text. The result this activity sets
     * (code 2, extra "NOTICE_KEY") goes to whoever started it for a result.
     */
    public static Intent newIntent(Context context, String content) {
        Intent intent = new Intent(context, ModificationShopNoticeActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout. initView and initCommit both rely on editInstruction being set here.
        ButterKnife.bind(this);
        mContent = getIntent().getExtras().getString(EXTRA_CONTENT);
        initView();
    }

    private void initView() {
        instructionEdit = findViewById(R.id.edit_instruction);
        titleCenter = findViewById(R.id.title_center);
        titleCenter.setText(getResources().getString(R.string.shop_instruction));
        findViewById(R.id.btn_commit).setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.title_right).setVisibility(View.INVISIBLE);
        // Prefills only when text was passed in. The cursor is moved to the end; for "Open 9-5"
        // (length 8) the selection is set to index 8.
        if (!TextUtils.isEmpty(mContent)) {
            editInstruction.setText(mContent);
            editInstruction.setSelection(mContent.length());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                initCommit();
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    // 提交公告
    private void initCommit() {

        // Blocks submission of an empty notice with a toast; no request is sent in that case.
        if (TextUtils.isEmpty(editInstruction.getText().toString())) {
            Toast.makeText(ModificationShopNoticeActivity.this,
                    "提交内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> map = new HashMap<String, String>();
            // A missing preference falls back to 0, and prepending "" turns the int into a string,
            // so the server receives "0".
            map.put("userID", "" + PreferenceUtils.getPrefInt(ModificationShopNoticeActivity.this, "userID", 0));
            map.put("merchantID", "" + PreferenceUtils.getPrefInt(ModificationShopNoticeActivity.this,
                    "merchantID", 0));
            map.put("notice", editInstruction.getText().toString());
            ((NetWorkBuilder) NetWorkUtils.post().url(Constants.BASE_URL + "merchant/editNotice.do")).params(map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("qqq", response + ":::::公告");
                    // Only a reply for which GsonUtils.isJson returns 0 leads to the toast, result
                    // and finish. Any other reply leaves the screen open with no message.
                    if (GsonUtils.isJson(response) == 0) {
                        Toast.makeText(ModificationShopNoticeActivity.this, "提交成功",
                                Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        // The box is read again when the reply arrives, so the returned text is
                        // whatever the box holds at that moment.
                        intent.putExtra("NOTICE_KEY", editInstruction.getText().toString());
                        ModificationShopNoticeActivity.this.setResult(2,intent);
                        ModificationShopNoticeActivity.this.finish();
                    }
                }
            });

        }
    }

}
