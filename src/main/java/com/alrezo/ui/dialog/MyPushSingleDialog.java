/*
 * Keeps one shared two-button dialog, reached through getInstance, that createDialog can rebuild
 * from the custom_dialog layout with a subtitle and two button labels. Each createDialog call
 * first dismisses the dialog from the previous call. The cancel button closes the dialog. The
 * confirm button only forwards to the registered ClickLisenter and leaves the dialog open;
 * dismissThis closes it. The listener is read when the button is tapped, so it may be set before
 * or after createDialog.
 */
package com.alrezo.ui.dialog;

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
    private ClickLisenter clickLisenter;

    public void createDialog(Context context,String strSubTitle,String strDismiss,String strSure) {
        // Dropping the earlier dialog first means at most one dialog built by this singleton is
        // showing at a time.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.custom_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView title = (TextView) view.findViewById(R.id.txt_subtitle);
        TextView txt_cancel = (TextView) view.findViewById(R.id.txt_dismiss);
        TextView txt_comfirm = (TextView) view.findViewById(R.id.txt_sure);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txt_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so the caller decides when to close it through
                // dismissThis.
                clickLisenter.clickSure();
            }
        });
        title.setText(strSubTitle);
        txt_cancel.setText(strDismiss);
        txt_comfirm.setText(strSure);
        dialog = builder.create();
        // An activity context supplies its own window token; other contexts need an overlay window type.
        if (!(context instanceof Activity)) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_TOAST);
        }
        dialog.show();
    }
    public void dismissThis(){
        dialog.dismiss();
    }
    /**
     * The holder class is loaded only on the first getInstance call, and class initialisation
     * builds the single instance exactly once.
     */
    private static class MyPushSingleDialogHolder {
        private static MyPushSingleDialog instance = new MyPushSingleDialog();
    }
    private MyPushSingleDialog() {
    }
    public static MyPushSingleDialog getInstance() {
        return MyPushSingleDialogHolder.instance;
    }
    public void setClickLisenter(ClickLisenter clickLisenter){
        this.clickLisenter=clickLisenter;
    }
    public interface ClickLisenter{
        void clickSure();
    }

}
