// Stand-in for MaskEditText (com.santalu.widget, not served): an EditText whose raw text is the typed text without
// the mask's separators (spaces and dashes).
package com.santalu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskEditText extends AppCompatEditText {
    public MaskEditText(Context context) {
        super(context);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getRawText() {
        return getText() == null ? "" : getText().toString().replaceAll("[\\s-]", "");
    }
}
