// Stand-in for ExpansionsViewGroupLinearLayout of ExpansionPanel (com.github.florent37.expansionpanel, not served): a
// LinearLayout in which expanding one ExpansionLayout child collapses the others.
package com.github.florent37.expansionpanel.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.github.florent37.expansionpanel.ExpansionLayout;

public class ExpansionsViewGroupLinearLayout extends LinearLayout {
    public ExpansionsViewGroupLinearLayout(Context context) {
        super(context);
    }

    public ExpansionsViewGroupLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ExpansionLayout) {
            ((ExpansionLayout) child).addListener((layout, expanded) -> {
                if (!expanded) return;
                for (int i = 0; i < getChildCount(); i++) {
                    View other = getChildAt(i);
                    if (other != layout && other instanceof ExpansionLayout) ((ExpansionLayout) other).collapse(true);
                }
            });
        }
    }
}
