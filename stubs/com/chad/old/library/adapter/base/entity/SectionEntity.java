// Stand-in for SectionEntity of the renamed BaseRecyclerViewAdapterHelper 2.x copy
// (com.chad.old.library, not served): a row that is either a section header with a title or an item.
package com.chad.old.library.adapter.base.entity;

import java.io.Serializable;

public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
