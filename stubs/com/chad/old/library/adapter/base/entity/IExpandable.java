// Stand-in for the expandable item interface of the renamed BaseRecyclerViewAdapterHelper 2.x copy
// (com.chad.old.library, not served).
package com.chad.old.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
