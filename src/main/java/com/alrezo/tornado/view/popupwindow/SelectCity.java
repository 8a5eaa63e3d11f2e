/*
 * A PopupWindow whose constructor inflates popup_select_city with a null parent.
 */
package com.alrezo.tornado.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.alrezo.tornado.R;

public class SelectCity extends PopupWindow {
    public SelectCity(Context context){

        LayoutInflater inflater= LayoutInflater.from(context);
        inflater.inflate(R.layout.popup_select_city, null);
    }
}
