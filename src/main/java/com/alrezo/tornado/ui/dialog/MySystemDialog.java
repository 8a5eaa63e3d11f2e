/*
 * Builds and immediately shows an AlertDialog from a custom layout with a title, a subtitle and
 * two buttons. Each button first dismisses the dialog and then calls the optional OnClickListener:
 * clickReject for the left button, clickSure for the right. When overlay drawing is allowed, the
 * window type is raised so the dialog can appear above other apps. Since the constructor already
 * shows the dialog, setClickListener is called afterwards and still catches every click.
 */
package com.alrezo.tornado.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alrezo.tornado.R;

public class MySystemDialog {

    /**
     * Created and shown by the constructor; dismissThis and isDialogShowing act on this same
     * instance.
     */
    private android.app.AlertDialog dialog;
    private OnClickListener mOnClickListener;

    public MySystemDialog(Context context, String strSubTitle, String strDismiss, String strSure) {
        // Overload that supplies a fixed default title.
        this(context, "温馨提示", strSubTitle, strDismiss, strSure);
    }

    public MySystemDialog(Context context, String title, String strSubTitle, String strDismiss, String strSure) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.custom_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);

        TextView txtTitle = view.findViewById(R.id.txt_title);
        TextView txtSubtitle = view.findViewById(R.id.txt_subtitle);
        TextView txtDismiss = view.findViewById(R.id.txt_dismiss);
        TextView txtSure = view.findViewById(R.id.txt_sure);
        // The handlers read the dialog field only when clicked, and it is assigned before show, so
        // it is never null inside them; dismissal happens before the listener runs.
        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.clickReject();
                }
            }
        });
        txtSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.clickSure();
                }
            }
        });
        txtTitle.setText(title);
        txtSubtitle.setText(strSubTitle);
        txtDismiss.setText(strDismiss);
        txtSure.setText(strSure);

        dialog = builder.create();
        //给悬浮窗添加属性
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
    }

    public void dismissThis() {
        dialog.dismiss();
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    public interface OnClickListener {
        void clickSure();

        void clickReject();
    }

    /**
     * Null clears the listener; both click handlers check for null.
     */
    public void setClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }
}
