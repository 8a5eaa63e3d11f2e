/*
 * Keeps one process-wide AlertDialog with a subtitle, a dismiss button and a confirm button,
 * replacing any earlier one each time it is built. createDialog closes the previous dialog,
 * inflates the layout, wires dismiss to close and confirm to the listener, sets the texts and
 * shows it. A context that is not an Activity gets an overlay window type so the dialog can still
 * appear. dismissThis and isDialogShowing act on the last dialog built and need createDialog to
 * have run first.
 */
package com.alrezo.tornado.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alrezo.tornado.R;

public class MyPushSingleDialog {

    private AlertDialog dialog;

    public void createDialog(Context context, String strSubTitle, String strDismiss, String strSure) {
        // Only one dialog is held, so a new call closes any dialog still on screen before building
        // its replacement.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        //使用alertDialog创建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //设置对话框布局
        View view = View.inflate(context, R.layout.custom_dialog, null);
        builder.setView(view);
        //设置点击空白处可关闭弹框
        builder.setCancelable(true);

        TextView txtSubTitle = view.findViewById(R.id.txt_subtitle);
        TextView txtDismiss = view.findViewById(R.id.txt_dismiss);
        TextView txtSure = view.findViewById(R.id.txt_sure);
        //仅仅关闭弹框
        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when tapped, so it closes the dialog stored at that moment.
                dialog.dismiss();
            }
        });
        txtSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not close the dialog, and it calls the listener without a null
                // check, so setClickLisenter must run before the user can tap.
                clickLisenter.clickSure();

            }
        });
        txtSubTitle.setText(strSubTitle);
        txtDismiss.setText(strDismiss);
        txtSure.setText(strSure);
        dialog = builder.create();
        // An activity context supplies its own window token; other contexts need an overlay window type.
        if (!(context instanceof Activity)) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_TOAST);
        }
        dialog.show();
    }

    private MyPushSingleDialog() {

    }

    /**
     * The holder class is loaded on the first getInstance call, and the JVM runs its static
     * initializer once, so every caller gets the same instance.
     */
    private static class MyPushSingleDialogHolder {
        private static MyPushSingleDialog instance = new MyPushSingleDialog();
    }

    public static MyPushSingleDialog getInstance() {
        return MyPushSingleDialogHolder.instance;
    }

    public void dismissThis() {
        // dialog is null until createDialog has run at least once.
        dialog.dismiss();
    }

    public boolean isDialogShowing(){
        return dialog.isShowing();
    }

    private ClickLisenter clickLisenter;

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter {
        void clickSure();
    }
}
