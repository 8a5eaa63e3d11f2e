// Stand-in for the IM demo modules of the Tencent IM SDK (com.tencent.qcloud, not served): the overlay shown while recording a voice message,
// either "recording" or "release to cancel".
package com.tencent.qcloud.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VoiceSendingView extends RelativeLayout {
    private final TextView hint;

    public VoiceSendingView(Context context) {
        this(context, null);
    }

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hint = new TextView(context);
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(hint, lp);
    }

    public void showRecording() {
        hint.setText("手指上滑，取消发送");
    }

    public void showCancel() {
        hint.setText("松开手指，取消发送");
    }

    public void release() {
        hint.setText("");
    }
}
