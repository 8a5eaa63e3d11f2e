/*
 * Shows a fixed success message in a separate inner Dialog built with the loading_style theme and
 * the check_bar layout. Callers use showDialog and closeDialog, which act on that inner dialog and
 * not on this Dialog itself. closeDialog removes it one second after the call.
 */
package com.alrezo.tornado.view;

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
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.check_bar, null);
        TextView mTx = (TextView) dialogView.findViewById(R.id.tx);
        mTx.setText("设置成功！");
        dialog.setContentView(dialogView);
        // Taps outside the window are ignored, so closing relies on closeDialog or the back key.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        dialog.show();
    }

    public void closeDialog() {
        if (dialog != null) {
            // new Handler() binds to the calling thread's Looper, so closeDialog must be called
            // from a thread that has one, normally the main thread.
            Handler dialogHandler = new Handler();
            dialogHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 1000);
        }
    }
}
