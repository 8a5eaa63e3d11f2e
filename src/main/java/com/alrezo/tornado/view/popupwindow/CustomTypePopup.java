/*
 * Builds a full-width, wrap-height, focusable popup from custom_type_popup with the bottom
 * animation. The add button calls initAuth with the context, and a type of 1 makes the constructor
 * call initData once.
 */
package com.alrezo.tornado.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alrezo.tornado.R;
import com.alrezo.tornado.uiv2.FengViewModel;

import java.util.HashMap;
import java.util.Map;

public class CustomTypePopup extends PopupWindow {



    public CustomTypePopup(final Context context, int type){

        LayoutInflater inflater= LayoutInflater.from(context);
        View   view=inflater.inflate(R.layout.custom_type_popup, null);
        LinearLayout layout=view.findViewById(R.id.layout);

        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAuth(context);
            }
        });

        if(type==1)
            initData();

        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);

        //实例化一个ColorDrawable作为背景
        ColorDrawable dw = new ColorDrawable(50000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    private void initData(){
        // Puts the current user's merchant ID as text and a parent of "0" into the parameter map.
        Map<String,String>params=new HashMap<>();
        params.put("merchantID",FengViewModel.getUserBean().getMerchantID()+"");
        params.put("parent","0");

    }

    private void initAuth(Context context){


    }

}
