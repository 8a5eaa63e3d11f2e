package com.alrezo.tornado.ui.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over a plain list of items; subclasses only bind {@code getView}.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {

    /**
     * The list is untyped; subclasses cast items in getView.
     */
    protected final List<Object> mItems = new ArrayList<>();

    public void addItem(Object item) {
        mItems.add(item);
    }

    /**
     * A null collection adds nothing.
     */
    public void addItem(Collection<?> items) {
        if (items != null) {
            mItems.addAll(items);
        }
    }

    /**
     * Neither clear nor addItem calls notifyDataSetChanged; callers must do so.
     */
    public void clear() {
        mItems.clear();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are added or removed.
        return position;
    }
}
