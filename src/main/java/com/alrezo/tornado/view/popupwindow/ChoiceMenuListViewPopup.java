/*
 * Shows a caller-supplied list of ChoiceMenuListViewBean items in a ListView popup and passes each
 * tap to the caller's OnItemClickListener. The constructor does all the setup: it inflates the
 * layout, fills the adapter once, attaches the listener, sizes the window to its content and makes
 * it focusable.
 */
package com.alrezo.tornado.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ChoiceMenuListViewAdapter;
import com.alrezo.tornado.model.bean.ChoiceMenuListViewBean;

import java.util.List;

public class ChoiceMenuListViewPopup extends PopupWindow {


    public ChoiceMenuListViewPopup(Context context, AdapterView.OnItemClickListener clickListener, List<ChoiceMenuListViewBean> bean) {

        // The view is inflated with no parent, so the root's layout attributes are ignored and the
        // window size set below decides the popup's size.
        View conentView = LayoutInflater.from(context).inflate(
                R.layout.choice_menu_layout_listview, null);
        ListView menuList = conentView.findViewById(R.id.menu_list);
        ChoiceMenuListViewAdapter adapter = new ChoiceMenuListViewAdapter(context);
        // Items are loaded only here, and no method refreshes them, so a changed list needs a new
        // popup.
        adapter.addItem(bean);

        menuList.setAdapter(adapter);
        menuList.setOnItemClickListener(clickListener);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置允许在外点击消失
        this.setBackgroundDrawable(new ColorDrawable(50000000));

    }
}
