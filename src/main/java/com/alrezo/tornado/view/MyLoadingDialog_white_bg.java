/*
 * Shows a loading message in an inner Dialog styled loading_white_bg_style on the
 * process_bar_white_bg layout. The one-argument constructor hides the title bar. The two-argument
 * constructor keeps it and hides its right item; then the back item, cancelling the dialog, or
 * back on this outer Dialog finishes the given Activity. closeDialog dismisses the inner dialog
 * and drops the Activity reference.
 */
package com.alrezo.tornado.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;

public class MyLoadingDialog_white_bg extends Dialog {

    private Dialog dialog;
    private Activity mActivity;
    private Context mContext;

    public MyLoadingDialog_white_bg(Context context) {
        super(context);
        this.mContext = context;
        dialog = new Dialog(context, R.style.loading_white_bg_style);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.process_bar_white_bg, null);

        LinearLayout rLayoutTitleBar = (LinearLayout) dialogView.findViewById(R.id.rlayout_titlebar);
        rLayoutTitleBar.setVisibility(View.GONE);

        TextView mTx = (TextView) dialogView.findViewById(R.id.tx);
        mTx.setText("正在加载...");
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
    }

    public MyLoadingDialog_white_bg(Context context, final Activity callingActivty) {
        super(context);
        this.mContext = context;
        this.mActivity = callingActivty;
        dialog = new Dialog(context, R.style.loading_white_bg_style);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.process_bar_white_bg, null);

        LinearLayout rLayoutTitleBar = (LinearLayout) dialogView.findViewById(R.id.rlayout_titlebar);
        RelativeLayout rLayoutLeft = (RelativeLayout) dialogView.findViewById(R.id.title_back);
        RelativeLayout rLayoutRight = (RelativeLayout) dialogView.findViewById(R.id.title_right);
        rLayoutRight.setVisibility(View.GONE);
        rLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the captured parameter, not mActivity, so closeDialog clearing the
                // field does not stop this finish.
                callingActivty.finish();
            }
        });

        TextView mTx = (TextView) dialogView.findViewById(R.id.tx);
        mTx.setText("正在加载...");
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        // Back on the inner dialog cancels it, since only outside touches are disabled. The
        // dismiss in closeDialog does not trigger this listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });
    }

    public void showDialog() {
        dialog.show();
    }

    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference stops later back presses on this outer Dialog from finishing
            // the Activity.
            mActivity = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //关闭Activity
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
