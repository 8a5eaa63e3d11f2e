/*
 * Shows a message supplied by the caller in a separate inner loading-style Dialog and dismisses it
 * one second after closeDialog is called.
 */
package com.alrezo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.tornado.R;

public class MyCollectGoodsDialog extends Dialog {

    private Dialog dialog;


    public MyCollectGoodsDialog(Context context, String message) {
        super(context);
        dialog = new Dialog(context, R.style.loading_style);
        View view = LayoutInflater.from(context).inflate(R.layout.check_bar, null);
        TextView tx = (TextView) view.findViewById(R.id.tx);
        // Concatenation turns a null message into the text "null".
        tx.setText("" + message);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        dialog.show();
    }

    public void closeDialog() {
        // A new Handler is built on each call on the caller's looper, so calling twice schedules
        // two dismisses.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
    }


}
