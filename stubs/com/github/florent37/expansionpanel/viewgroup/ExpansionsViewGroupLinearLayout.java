// Stand-in for com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout of ExpansionPanel (com.github.florent37.expansionpanel.viewgroup, not served).
package com.github.florent37.expansionpanel.viewgroup;

public class ExpansionsViewGroupLinearLayout extends android.widget.LinearLayout {
    public ExpansionsViewGroupLinearLayout(android.content.Context context) {
        super(context);
    }

    public ExpansionsViewGroupLinearLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
