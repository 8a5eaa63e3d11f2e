/*
 * Shows a wrap-content ListView popup of plain strings through ChoiceMenuWordAdapter, sized by its
 * content rather than by a caller width and using the AnimFade animation style; taps go straight
 * to the caller's listener.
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

public class ChoiceMenuWordPopup2 extends PopupWindow{

    public  ChoiceMenuWordPopup2(Context context, AdapterView.OnItemClickListener onItemClickListener, List<String> bean){
        View view = LayoutInflater.from(context).inflate(R.layout.choice_menu_layout_word,null);
        ListView choiceMenu = view.findViewById(R.id.menu_list);
        ChoiceMenuWordAdapter mAdapter=new ChoiceMenuWordAdapter(context);
        mAdapter.addItem(bean);
        choiceMenu.setAdapter(mAdapter);
        choiceMenu.setOnItemClickListener(onItemClickListener);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A PopupWindow applies its animation style when it is shown, so this fixed style takes
        // effect from the first show of every instance.
        setAnimationStyle(R.style.AnimFade);
        ColorDrawable dw = new ColorDrawable(50000000);
        setBackgroundDrawable(dw);
    }


}
