/*
 * Lets the user edit a shop notice and submit it. newIntent carries the current text, which
 * prefills the input. The commit button sends the input through the presenter while a loading
 * dialog shows. On success the typed text goes back to the caller with result code 2 under
 * "NOTICE_KEY" and the screen closes. On failure the dialog closes and the error message is shown.
 */
package com.alrezo.tornado.ui.main.mine.seller.shopManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.presenter.EditNoticePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

/**
 * Description: 已弃用
 */
@Deprecated
public class ModificationShopNoticeActivity extends BaseDartBarActivity implements View.OnClickListener {

    /**
     * Key under which newIntent stores the current notice and onCreate reads it back.
     */
    private static final String EXTRA_CONTENT = "extra_content";
    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;
    EditText editInstruction;
    Button btnCommit;


    /**
     * Bound in initView to the same view id as editInstruction, so both fields refer to the same
     * input.
     */
    EditText instructionEdit;
    private String mContent;
    private EditNoticePresenter mEditNoticePresenter;
    private MyLoadingDialog mMyLoadingDialog;


    public static Intent newIntent(Context packageContext, String notice) {
        Intent intent = new Intent(packageContext, ModificationShopNoticeActivity.class);
        intent.putExtra(EXTRA_CONTENT, notice);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        initViews();
        // Read after initViews but before initView, which uses it to prefill the input; reading it
        // later would leave the field empty.
        mContent = getIntent().getExtras().getString(EXTRA_CONTENT);
        // The anonymous view receives the presenter's outcome, and both paths close the loading
        // dialog that onClick opened.
        mEditNoticePresenter = new EditNoticePresenter(this, new AbstractBaseView<AbsBaseModel<String>>() {
            @Override
            public void onSuccess(AbsBaseModel<String> notice) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast("提交成功");
                Intent intent = new Intent();
                // Reads the input again instead of the response, so the caller gets the text
                // exactly as typed.
                intent.putExtra("NOTICE_KEY", editInstruction.getText().toString());
                ModificationShopNoticeActivity.this.setResult(2, intent);
                finish();
            }

            @Override
            public void onFailure(String message) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToastError(message);
            }
        });
        initView();
    }

    private void initView() {
        mMyLoadingDialog = new MyLoadingDialog(this);
        instructionEdit = findViewById(R.id.edit_instruction);
        titleCenter = findViewById(R.id.title_center);
        titleCenter.setText(getResources().getString(R.string.shop_instruction));
        findViewById(R.id.btn_commit).setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.title_right).setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(mContent)) {
            editInstruction.setText(mContent);
            // Puts the cursor after the prefilled text, for example at position 12 for a
            // 12-character notice.
            editInstruction.setSelection(mContent.length());
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_commit) {
            // Empty input is rejected before the dialog opens, so no request is sent and no dialog
            // is left to close.
            if (TextUtils.isEmpty(editInstruction.getText().toString())) {
                ToastUtil.showToast("提交内容不能为空");
                return;
            }
            mMyLoadingDialog.showDialog();
            mEditNoticePresenter.editNoticeCode(editInstruction.getText().toString());
        } else if (id == R.id.title_back) {
            finish();
        }
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        editInstruction = (EditText) findViewById(R.id.edit_instruction);
        btnCommit = (Button) findViewById(R.id.btn_commit);
    }
}
