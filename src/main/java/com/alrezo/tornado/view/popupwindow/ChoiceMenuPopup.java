/*
 * Shows ChoiceMenuBean items in a ListView popup, like the merge variant, but keeps its adapter in
 * a field so the list can be swapped after construction. The constructor inflates the layout,
 * loads the first list and attaches the click listener. notify later clears the same adapter and
 * refills it. No background drawable is set here, unlike the sibling popups.
 */
package com.alrezo.tornado.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ChoiceMenuAdapter;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;

import java.util.List;

@Deprecated
public class ChoiceMenuPopup extends PopupWindow {

    private List<ChoiceMenuBean> mBean;
    /**
     * This is the adapter the ListView is bound to, and notify refills it, so the list on screen
     * changes without setting a new adapter.
     */
    private ChoiceMenuAdapter mAdapter;

    public ChoiceMenuPopup(Context context, AdapterView.OnItemClickListener clickListener, List<ChoiceMenuBean> bean) {

        View conentView = LayoutInflater.from(context).inflate(
                R.layout.choice_menu_layout, null);
        // The listener is attached to the list view, so taps report positions in the adapter's
        // current items, including items added by notify.
        ListView menuList = (ListView) conentView.findViewById(R.id.menu_list);
        mAdapter = new ChoiceMenuAdapter(context);
        mBean = bean;
        mAdapter.addItem(bean);

        menuList.setAdapter(mAdapter);
        menuList.setOnItemClickListener(clickListener);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

    }

    /**
     * Replaces the stored list, puts the new list in the adapter in place of the old items and asks
     * the adapter to redraw.
     */
    public void notify(List<ChoiceMenuBean> bean) {
        mBean = bean;
        // The old items are cleared first, so the new list replaces them; otherwise it would be
        // added after them.
        mAdapter.clear();
        mAdapter.addItem(bean);
        mAdapter.notifyDataSetChanged();
    }

}
