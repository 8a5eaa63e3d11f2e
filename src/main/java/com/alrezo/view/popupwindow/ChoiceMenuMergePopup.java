/*
 * Builds a wrap-content popup listing the caller's ChoiceMenuBean items through ChoiceMenuAdapter;
 * item taps go straight to the caller's listener, nothing here dismisses the popup, and the
 * adapter is not kept, so the list is fixed once constructed.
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

public class ChoiceMenuMergePopup extends PopupWindow{

    public  ChoiceMenuMergePopup(Context context, AdapterView.OnItemClickListener onItemClickListener,List<ChoiceMenuBean> bean){
        View view = LayoutInflater.from(context).inflate(R.layout.choice_menu_layout,null);
        ListView choiceMenu = view.findViewById(R.id.menu_list);
        ChoiceMenuAdapter mAdapter=new ChoiceMenuAdapter(context);
        mAdapter.addItem(bean);
        choiceMenu.setAdapter(mAdapter);
        choiceMenu.setOnItemClickListener(onItemClickListener);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup receive key events such as back while it is showing.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(50000000);
        setBackgroundDrawable(dw);
    }


}
