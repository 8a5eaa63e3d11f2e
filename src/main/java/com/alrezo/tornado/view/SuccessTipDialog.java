/*
 * Shows a tip message for a caller. The message goes in an inner Dialog built with the
 * loading_style theme and the dialog_success_tip layout, not in this Dialog itself. Callers either
 * show it directly or show it with a timed dismissal that is posted to a shared Handler.
 * closeDialog clears any pending dismissal, and every path skips showing or dismissing when the
 * context is a finishing Activity.
 */
package com.alrezo.tornado.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alrezo.tornado.R;

public class SuccessTipDialog extends Dialog{
    private Dialog dialog;
    private final Context mContext;
    /**
     * Holds the delayed-dismiss runnables and uses the looper of the thread that builds the
     * dialog, so construction needs a thread with a Looper.
     */
    private Handler handler = new Handler();

    public SuccessTipDialog(Context context, String texts) {
        super(context);
        mContext = context;

        dialog = new Dialog(context, R.style.loading_style);

        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_success_tip, null);

        TextView tx = mView.findViewById(R.id.tx);
        // A null or empty text leaves the label blank.
        tx.setText(TextUtils.isEmpty(texts)?"":texts);

        dialog.setContentView(mView);
        // Touching outside does not cancel the dialog, so only closeDialog or the delayed dismiss
        // close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        if (mContext != null && mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) return;
        }
        dialog.show();
    }

    public void closeDialog() {
        if (dialog != null) {
            if (mContext != null && mContext instanceof Activity) {
                if (((Activity) mContext).isFinishing()) {
                    // The pending delayed dismiss is dropped even though dismissal is skipped, so
                    // it cannot run later against a finishing Activity.
                    handler.removeCallbacksAndMessages(null);
                    return;
                }

            }
            dialog.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void showDialogDismissDelay(long delayMillis) {
        showDialog();
        // Each call queues another runnable, and earlier ones stay queued until closeDialog clears
        // the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    if (mContext != null && mContext instanceof Activity) {
                        if (((Activity) mContext).isFinishing()) {
                            handler.removeCallbacksAndMessages(null);
                            return;
                        }

                    }
                    dialog.dismiss();
                }
            }
        }, delayMillis);
    }
}
