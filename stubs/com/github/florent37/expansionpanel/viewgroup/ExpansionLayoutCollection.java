// Stand-in for ExpansionLayoutCollection of ExpansionPanel (com.github.florent37.expansionpanel, not served): a group of
// ExpansionLayouts in which, when openOnlyOne is set, expanding one collapses the others.
package com.github.florent37.expansionpanel.viewgroup;

import com.github.florent37.expansionpanel.ExpansionLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpansionLayoutCollection {
    private final List<ExpansionLayout> layouts = new ArrayList<>();
    private boolean openOnlyOne;

    public ExpansionLayoutCollection add(ExpansionLayout layout) {
        layouts.add(layout);
        layout.addListener((expanded, isExpanded) -> {
            if (!isExpanded || !openOnlyOne) return;
            for (ExpansionLayout other : layouts) {
                if (other != expanded) other.collapse(true);
            }
        });
        return this;
    }

    public ExpansionLayoutCollection openOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
        return this;
    }
}
