/*
 * Wraps an inner Dialog that shows a loading indicator with fixed text, and showDialog and
 * closeDialog show and dismiss it at once. The three constructors differ in whether an outside tap
 * closes it and, in the last one, whether a transparent style and layout with blank text are used.
 */
package com.alrezo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;

public class MyLoadingDialog extends Dialog {

    private Dialog mProgressDialog;

    public MyLoadingDialog(Context context) {

        super(context);

        mProgressDialog = new Dialog(context, R.style.loading_style);
        View view = LayoutInflater.from(context).inflate(R.layout.process_bar, null);
        TextView tx = (TextView) view.findViewById(R.id.tx);

        tx.setText("正在加载...");
        mProgressDialog.setContentView(view);
        // Outside taps never close this one; setCanceledOnTouchOutside does not govern the back
        // key.
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    public MyLoadingDialog(Context context, boolean isCancelable) {

        super(context);

        mProgressDialog = new Dialog(context, R.style.loading_style);
        View view = LayoutInflater.from(context).inflate(R.layout.process_bar, null);
        TextView tx = (TextView) view.findViewById(R.id.tx);
        FrameLayout dialogView = (FrameLayout) view.findViewById(R.id.dialog_view);
        tx.setText("正在加载...");
        mProgressDialog.setContentView(view);
        mProgressDialog.setCanceledOnTouchOutside(isCancelable);
    }

    public MyLoadingDialog(Context context, boolean isCancelable, boolean isNoBackground) {

        super(context);

        // isNoBackground picks both the style and the layout and also blanks the text, so the
        // three always change together.
        mProgressDialog = new Dialog(context, isNoBackground ? R.style.loading_style_trans : R.style.loading_style);
        View view = LayoutInflater.from(context).inflate(isNoBackground ? R.layout.process_bar_trans_bg : R.layout.process_bar, null);
        TextView tx = (TextView) view.findViewById(R.id.tx);
        tx.setText(isNoBackground ? "" : "正在加载...");
        mProgressDialog.setContentView(view);
        mProgressDialog.setCanceledOnTouchOutside(isCancelable);
    }

    public void showDialog() {

        mProgressDialog.show();
    }

    public void closeDialog() {
        // Dismissing is immediate, unlike the one-second delay in the message dialogs.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


}
