// Stand-in for the multi-type item interface of the renamed BaseRecyclerViewAdapterHelper 2.x copy
// (com.chad.old.library, not served): an item tells the adapter its view type.
package com.chad.old.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
