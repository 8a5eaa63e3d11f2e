/*
 * Popup whose constructor only inflates the city-selection layout, without keeping the view or
 * configuring the window.
 */
package com.alrezo.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.alrezo.tornado.R;

public class SelectCity extends PopupWindow {

    public SelectCity(Context context){
            LayoutInflater.from(context).inflate(R.layout.popup_select_city, null);

    }
}
