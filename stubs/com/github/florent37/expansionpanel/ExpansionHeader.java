// Stand-in for ExpansionHeader of ExpansionPanel (com.github.florent37.expansionpanel, not served): a header whose tap
// toggles its ExpansionLayout and turns its indicator view.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpansionHeader extends FrameLayout {
    private ExpansionLayout expansionLayout;
    private View indicator;

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (expansionLayout != null) expansionLayout.toggle(true);
        });
    }

    public void setExpansionLayout(ExpansionLayout layout) {
        expansionLayout = layout;
        if (layout == null) return;
        layout.addListener((l, expanded) -> {
            if (indicator != null) indicator.animate().rotation(expanded ? 180f : 0f).setDuration(200).start();
        });
    }

    public void setExpansionHeaderIndicator(View indicator) {
        this.indicator = indicator;
        if (indicator != null && expansionLayout != null) indicator.setRotation(expansionLayout.isExpanded() ? 180f : 0f);
    }
}
