/*
 * Shows a ListView popup of plain strings whose width is set by the caller while its height wraps
 * the content; taps go to the caller's listener, and nothing here dismisses the popup.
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

import com.alrezo.adapter.ChoiceMenuWordAdapter;
import com.alrezo.tornado.R;

import java.util.List;

public class ChoiceMenuWordPopup extends PopupWindow{

    public  ChoiceMenuWordPopup(Context context, AdapterView.OnItemClickListener onItemClickListener, List<String> bean, int popWith){
        View view = LayoutInflater.from(context).inflate(R.layout.choice_menu_layout_word,null);
        ListView choiceMenu = view.findViewById(R.id.menu_list);
        ChoiceMenuWordAdapter mAdapter=new ChoiceMenuWordAdapter(context);
        mAdapter.addItem(bean);
        choiceMenu.setAdapter(mAdapter);
        choiceMenu.setOnItemClickListener(onItemClickListener);
        setContentView(view);
        // popWith goes straight to setWidth, so it is either a pixel width or one of the
        // ViewGroup.LayoutParams constants such as MATCH_PARENT.
        setWidth(popWith);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(50000000);
        setBackgroundDrawable(dw);
    }


}
