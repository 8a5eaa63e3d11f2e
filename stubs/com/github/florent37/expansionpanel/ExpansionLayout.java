// Stand-in for com.github.florent37.expansionpanel.ExpansionLayout of ExpansionPanel (com.github.florent37.expansionpanel, not served).
package com.github.florent37.expansionpanel;

public class ExpansionLayout extends androidx.core.widget.NestedScrollView {
    public ExpansionLayout(android.content.Context context) {
        super(context);
    }

    public ExpansionLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
