/*
 * Builds a wrap-content popup holding a ListView of the caller's ChoiceMenuListViewBean entries;
 * item taps go straight to the caller's listener, and nothing in this class dismisses the popup on
 * a tap.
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

import com.alrezo.adapter.ChoiceMenuListViewAdapter;
import com.alrezo.model.bean.ChoiceMenuListViewBean;
import com.alrezo.tornado.R;

import java.util.List;

public class ChoiceMenuListViewPopup extends PopupWindow {

    public ChoiceMenuListViewPopup(Context context, AdapterView.OnItemClickListener onItemClickListener, List<ChoiceMenuListViewBean> bean) {
        View view = LayoutInflater.from(context).inflate(R.layout.choice_menu_layout_listview, null);
        ListView choiceMenu = view.findViewById(R.id.menu_list);
        ChoiceMenuListViewAdapter mAdapter = new ChoiceMenuListViewAdapter(context);
        // The adapter is filled once here and nothing in this class refills it, so showing a
        // changed menu means building a new popup.
        mAdapter.addItem(bean);
        choiceMenu.setAdapter(mAdapter);
        choiceMenu.setOnItemClickListener(onItemClickListener);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(50000000);
        setBackgroundDrawable(dw);
    }
}
