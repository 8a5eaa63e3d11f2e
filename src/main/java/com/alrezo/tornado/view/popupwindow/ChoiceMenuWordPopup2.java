/*
 * Shows a list of plain strings in a ListView popup and passes taps to the caller's listener. It
 * matches ChoiceMenuWordPopup except that the window wraps its content width instead of taking a
 * width from the caller, so the widest row sets the popup's width.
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
import com.alrezo.tornado.adapter.ChoiceMenuWordAdapter;

import java.util.List;

public class ChoiceMenuWordPopup2 extends PopupWindow {

    public ChoiceMenuWordPopup2(Context context, AdapterView.OnItemClickListener clickListener, List<String> bean) {

        View conentView = LayoutInflater.from(context).inflate(
                R.layout.choice_menu_layout_word, null);
        ListView menuList =  conentView.findViewById(R.id.menu_list);
        ChoiceMenuWordAdapter adapter = new ChoiceMenuWordAdapter(context);
        // The strings are loaded once, and a changed list needs a new popup.
        adapter.addItem(bean);

        menuList.setAdapter(adapter);
        // The listener gets the row position, which indexes the caller's string list.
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
