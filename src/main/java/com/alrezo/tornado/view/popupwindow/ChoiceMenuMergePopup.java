/*
 * Builds a ListView popup from a list of ChoiceMenuBean items using the choice_menu_layout layout,
 * and sends item taps to the given listener. Everything is set up once in the constructor. The
 * window wraps its content, takes focus, and gets a background drawable so a tap outside closes
 * it.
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
import com.alrezo.tornado.adapter.ChoiceMenuAdapter;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;

import java.util.List;

public class ChoiceMenuMergePopup extends PopupWindow {


    public ChoiceMenuMergePopup(Context context, AdapterView.OnItemClickListener clickListener, List<ChoiceMenuBean> bean) {

        View conentView = LayoutInflater.from(context).inflate(
                R.layout.choice_menu_layout, null);
        ListView menuList = conentView.findViewById(R.id.menu_list);
        ChoiceMenuAdapter adapter = new ChoiceMenuAdapter(context);
        // The adapter is filled once from the caller's list, and this class has no way to change
        // the items afterwards.
        adapter.addItem(bean);

        menuList.setAdapter(adapter);
        // The listener gets the ListView position, which the caller maps back to its own list.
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
