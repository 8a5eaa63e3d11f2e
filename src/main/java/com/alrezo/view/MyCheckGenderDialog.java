/*
 * Shows a fixed success message in a separate inner Dialog styled as a loading box, which cannot
 * be closed by tapping outside, and dismisses it one second after closeDialog.
 */
package com.alrezo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.tornado.R;

public class MyCheckGenderDialog extends Dialog {

    private Dialog dialog;


    public MyCheckGenderDialog(Context context) {
        super(context);
        dialog = new Dialog(context, R.style.loading_style);
        View view = LayoutInflater.from(context).inflate(R.layout.check_bar, null);
        TextView tx = (TextView) view.findViewById(R.id.tx);
        tx.setText("设置成功！");
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        dialog.show();
    }

    public void closeDialog() {
        if (dialog != null) {
            // The Handler binds to the calling thread's looper, so the call must come from a
            // thread that has one.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 1000);

        }
    }
}
