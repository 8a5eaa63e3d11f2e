// Stand-in for VerificationCodeInput (com.dalimao.corelibrary, not served): a row of one-digit boxes (the "box"
// attribute, 4 by default); focus moves on as digits are typed and the listener gets the code when all are filled.
package com.dalimao.corelibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeInput extends LinearLayout {
    public interface Listener {
        void onComplete(String content);
    }

    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Only the box count is read in this stub; the library's other attributes, such as box
        // sizes and backgrounds, are ignored here.
        int boxes = attrs == null ? 4
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "box", 4);
        for (int i = 0; i < boxes; i++) addView(newBox(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private EditText newBox() {
        final EditText box = new EditText(getContext());
        box.setGravity(Gravity.CENTER);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) return;
                int index = indexOfChild(box);
                if (index + 1 < getChildCount()) getChildAt(index + 1).requestFocus();
                checkComplete();
            }
        });
        box.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && box.getText().length() == 0) {
                int index = indexOfChild(box);
                if (index > 0) {
                    EditText previous = (EditText) getChildAt(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
            }
            return false;
        });
        return box;
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            CharSequence digit = ((EditText) getChildAt(i)).getText();
            if (digit.length() == 0) return;
            code.append(digit);
        }
        if (listener != null) listener.onComplete(code.toString());
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }
}
