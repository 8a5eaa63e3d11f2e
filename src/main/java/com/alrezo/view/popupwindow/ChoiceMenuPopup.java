/*
 * Shows a wrap-content ListView popup of ChoiceMenuBean items whose list can be swapped after
 * construction. The constructor keeps the adapter and the list in fields so that notify can later
 * empty and refill that same adapter without rebuilding the popup. Item taps go straight to the
 * caller's listener.
 */
package com.alrezo.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alrezo.adapter.ChoiceMenuAdapter;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.R;

import java.util.List;

public class ChoiceMenuPopup extends PopupWindow {

    private ChoiceMenuAdapter mAdapter;
    private List<ChoiceMenuBean> mBean;

    public ChoiceMenuPopup(Context context, AdapterView.OnItemClickListener onItemClickListener, List<ChoiceMenuBean> bean) {
        View view = LayoutInflater.from(context).inflate(R.layout.choice_menu_layout, null);
        ListView choiceMenu = view.findViewById(R.id.menu_list);
        mAdapter = new ChoiceMenuAdapter(context);
        mBean = bean;
        mAdapter.addItem(mBean);
        choiceMenu.setAdapter(mAdapter);
        choiceMenu.setOnItemClickListener(onItemClickListener);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(50000000);
        setBackgroundDrawable(dw);
    }

    /**
     * 保存新的列表并刷新adapter
     */
    public void notify(List<ChoiceMenuBean> bean) {
        // Overloads, and does not override, Object.notify(), because it takes a List; clear
        // empties the adapter before addItem refills it, and notifyDataSetChanged makes the
        // ListView redraw with the new rows.
        mBean = bean;
        mAdapter.clear();
        mAdapter.addItem(mBean);
        mAdapter.notifyDataSetChanged();
    }
}
