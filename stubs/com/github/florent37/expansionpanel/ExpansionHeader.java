// Stand-in for com.github.florent37.expansionpanel.ExpansionHeader of ExpansionPanel (com.github.florent37.expansionpanel, not served).
package com.github.florent37.expansionpanel;

public class ExpansionHeader extends android.widget.FrameLayout {
    public ExpansionHeader(android.content.Context context) {
        super(context);
    }

    public ExpansionHeader(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
