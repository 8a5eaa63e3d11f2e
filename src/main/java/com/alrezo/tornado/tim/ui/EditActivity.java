package com.alrezo.tornado.tim.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.utils.ToastUtil;
import com.tencent.TIMCallBack;

/**
 * Edits one text value (for example a friend's remark). The caller's EditInterface saves the text;
 * once it reports success the text is returned under "result" with RESULT_OK.
 */
public class EditActivity extends Activity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_DEFAULT = "default";
    private static final String EXTRA_LEN_LIMIT = "lenLimit";

    // Held statically because an interface cannot travel in the intent; set by navToEdit.
    private static EditInterface editAction;

    public interface EditInterface {
        void onEdit(String text, TIMCallBack callBack);
    }

    /**
     * Replaces any earlier action, so only one edit can be pending at a time. The fragment must be
     * attached, since its context builds the intent.
     */
    public static void navToEdit(Fragment fragment, String title, String defaultString, int requestCode, EditInterface action, int lenLimit) {
        Intent intent = new Intent(fragment.getContext(), EditActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DEFAULT, defaultString);
        intent.putExtra(EXTRA_LEN_LIMIT, lenLimit);
        editAction = action;
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp in pixels; at density 2 this is 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        root.addView(title);
        final EditText input = new EditText(this);
        input.setText(getIntent().getStringExtra(EXTRA_DEFAULT));
        // 0, also the default when the extra is missing, means no length limit.
        int lenLimit = getIntent().getIntExtra(EXTRA_LEN_LIMIT, 0);
        if (lenLimit > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lenLimit)});
        }
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            final String text = input.getText().toString();
            // Without an action the screen closes with no result.
            if (editAction == null) {
                finish();
                return;
            }
            // On error the screen stays open with the text, so the user can try again.
            editAction.onEdit(text, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtil.showToast(TextUtils.isEmpty(desc) ? "修改失败" : desc);
                }

                @Override
                public void onSuccess() {
                    setResult(RESULT_OK, new Intent().putExtra("result", text));
                    finish();
                }
            });
        });
        root.addView(confirm);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the screen really ends. A destroy for a configuration change keeps the
        // action for the recreated screen.
        if (isFinishing()) {
            editAction = null;
        }
    }
}
