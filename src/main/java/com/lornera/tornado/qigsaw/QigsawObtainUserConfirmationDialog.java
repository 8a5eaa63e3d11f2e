/*
 * Holds the view bindings and sizing logic for a dialog that asks the user to confirm a
 * split-module download. Everything happens in onCreate: it exits early on illegal inherited
 * parameters, then inflates the layout and shows the total download size in megabytes. It routes
 * the first button press to either onUserConfirm or onUserCancel.
 */
package com.lornera.tornado.qigsaw;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.iqiyi.android.qigsaw.core.ObtainUserConfirmationDialog;
import com.iqiyi.android.qigsaw.core.common.SplitLog;

import java.text.DecimalFormat;

public final class QigsawObtainUserConfirmationDialog extends ObtainUserConfirmationDialog {

    private static final String TAG = QigsawObtainUserConfirmationDialog.class.getSimpleName();

    /**
     * Set by whichever button is clicked first; both listeners check it, so at most one of
     * onUserConfirm or onUserCancel runs for this dialog.
     */
    private boolean fromUserClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes before any layout is set when the inherited parameters are illegal; the return
        // stops the rest of setup from running on a closing activity.
        if (checkInternParametersIllegal()) {
            finish();
            return;
        }
        SplitLog.d(TAG, "Downloading splits %s need user to confirm."+getModuleNames().toString());
        setContentView(R.layout.activity_sample_obtain_user_confirmation);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Tapping outside does not dismiss the window, so the dialog only ends through one of the
        // two buttons.
        setFinishOnTouchOutside(false);
        TextView textView = findViewById(R.id.sample_user_conformation_tv);
        DecimalFormat df = new DecimalFormat("#.00");
        // Converts bytes to megabytes, e.g. 3,145,728 / 1,048,576 = 3.0, which the "#.00" pattern
        // prints as "3.00".
        float totalSize = getRealTotalBytesNeedToDownload() / (1024f * 1024f);
        textView.setText(String.format(getString(R.string.sample_prompt_desc),df.format(totalSize)));
        findViewById(R.id.sample_user_confirm).setOnClickListener(v -> {
            if (!fromUserClick) {
                fromUserClick = true;
                onUserConfirm();
            }
        });
        findViewById(R.id.sample_user_cancel).setOnClickListener(v -> {
            if (!fromUserClick) {
                fromUserClick = true;
                onUserCancel();
            }
        });
    }



}
