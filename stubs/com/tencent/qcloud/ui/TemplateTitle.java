// Stand-in for the IM demo modules of the Tencent IM SDK (com.tencent.qcloud, not served): a title bar (the layout's own children).
package com.tencent.qcloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TemplateTitle extends RelativeLayout {
    public TemplateTitle(Context context) {
        super(context);
    }

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
