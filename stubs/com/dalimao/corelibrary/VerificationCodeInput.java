// Stand-in for com.dalimao.corelibrary.VerificationCodeInput of VerificationCodeInput (com.dalimao.corelibrary, not served).
package com.dalimao.corelibrary;

public class VerificationCodeInput extends android.widget.LinearLayout {
    public VerificationCodeInput(android.content.Context context) {
        super(context);
    }

    public VerificationCodeInput(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
