// Stand-in for com.nioleaf.lib.FlowLayout of the nioleaf FlowLayout (com.nioleaf.lib, not served).
package com.nioleaf.lib;

public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {
    public FlowLayout(android.content.Context context) {
        super(context);
    }

    public FlowLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
