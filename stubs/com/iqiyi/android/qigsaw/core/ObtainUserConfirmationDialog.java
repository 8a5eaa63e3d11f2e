// Stand-in for ObtainUserConfirmationDialog of the Qigsaw split-install SDK (com.iqiyi.android.qigsaw, refused by the
// registry): a plain stand-in for the SDK's confirmation screen, which the SDK itself starts before it downloads
// feature splits; here no split is ever downloaded. The splits and their size come in the starting intent
// ("moduleNames", comma-separated, and "totalBytes"); confirming or cancelling answers the starter and closes.
package com.iqiyi.android.qigsaw.core;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObtainUserConfirmationDialog extends Activity {

    /** True when the intent names no split or no size, so there is nothing to confirm. */
    protected boolean checkInternParametersIllegal() {
        return getModuleNames().isEmpty() || getRealTotalBytesNeedToDownload() <= 0;
    }

    protected List<String> getModuleNames() {
        String names = getIntent().getStringExtra("moduleNames");
        return TextUtils.isEmpty(names) ? new ArrayList<>() : Arrays.asList(names.split(","));
    }

    protected long getRealTotalBytesNeedToDownload() {
        try {
            return Long.parseLong(getIntent().getStringExtra("totalBytes"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected void onUserConfirm() {
        setResult(RESULT_OK);
        finish();
    }

    protected void onUserCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
