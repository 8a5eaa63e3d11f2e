/*
 * A loading screen on a white background, shown in an inner Dialog. With only a context, its title
 * bar is hidden and it just waits to be closed. Given an Activity, it keeps the title bar, hides
 * the right item, and finishes that Activity when the back item is tapped or the dialog is
 * cancelled. closeDialog dismisses it and forgets the Activity, so a later cancel no longer
 * finishes it.
 */
package com.alrezo.view;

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

        mContext = context;

        dialog = new Dialog(context, R.style.loading_white_bg_style);
        View view = LayoutInflater.from(context).inflate(R.layout.process_bar_white_bg, null);
        LinearLayout rlayout_titlebar = (LinearLayout) view.findViewById(R.id.rlayout_titlebar);
        // The one-argument form has no Activity to finish, and its title bar stays hidden.
        rlayout_titlebar.setVisibility(View.GONE);
        TextView tx = (TextView) view.findViewById(R.id.tx);

        tx.setText("正在加载...");
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
    }

    public MyLoadingDialog_white_bg(Context context, final Activity activity) {

        super(context);

        mContext = context;
        mActivity = activity;

        dialog = new Dialog(context, R.style.loading_white_bg_style);
        View view = LayoutInflater.from(context).inflate(R.layout.process_bar_white_bg, null);
        LinearLayout rlayout_titlebar = (LinearLayout) view.findViewById(R.id.rlayout_titlebar);
        RelativeLayout title_back = (RelativeLayout) view.findViewById(R.id.title_back);
        RelativeLayout title_right = (RelativeLayout) view.findViewById(R.id.title_right);
        title_right.setVisibility(View.GONE);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        TextView tx = (TextView) view.findViewById(R.id.tx);

        tx.setText("正在加载...");
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Cancel covers the back key on the inner dialog, since only outside taps are turned off.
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
            // Cleared so the cancel listener and onBackPressed stop finishing the Activity; the
            // title-back listener holds its own reference.
            mActivity = null;
        }
    }

    @Override
    public void onBackPressed() {
        // This handles back on the outer Dialog, not on the inner one that showDialog displays.
        super.onBackPressed();
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
