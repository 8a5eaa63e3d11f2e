// Stand-in for com.santalu.widget.MaskEditText of MaskEditText (com.santalu.widget, not served).
package com.santalu.widget;

public class MaskEditText extends androidx.appcompat.widget.AppCompatEditText {
    public MaskEditText(android.content.Context context) {
        super(context);
    }

    public MaskEditText(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
