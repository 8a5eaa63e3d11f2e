/*
 * Uses the same inner-dialog pattern as the check-gender dialog, but with text supplied by the
 * caller. The constructor builds a loading_style Dialog on the check_bar layout, showDialog shows
 * it, and closeDialog dismisses it one second later.
 */
package com.alrezo.tornado.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.tornado.R;

public class MyCollectGoodsDialog extends Dialog {
    private Dialog dialog;

    public MyCollectGoodsDialog(Context context, String msg) {
        super(context);
        dialog = new Dialog(context, R.style.loading_style);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.check_bar, null);
        TextView mTx = (TextView) dialogView.findViewById(R.id.tx);
        // String concatenation turns a null msg into the text "null" rather than throwing.
        mTx.setText("" + msg);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        dialog.show();
    }

    public void closeDialog() {
        // The Handler binds to the calling thread's Looper. The constructor always sets dialog, so
        // no null check is made before the delayed dismiss.
        Handler dialogHandler = new Handler();
        dialogHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
    }
}
