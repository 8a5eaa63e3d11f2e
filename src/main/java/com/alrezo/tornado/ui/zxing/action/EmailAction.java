package com.alrezo.tornado.ui.zxing.action;

import android.content.Intent;
import android.net.Uri;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Email action.
 */
public class EmailAction {
    /**
     * Return an email sending command.
     *
     * @param emailContent Email information obtained from a scan.
     * @return Email sending command.
     */
    public static Intent getEmailInfo(HmsScan.EmailContent emailContent) {
        // The address goes unencoded into the mailto URI and is also passed as a one-element
        // EXTRA_EMAIL array. ACTION_SENDTO with a mailto URI limits handlers to email apps.
        Uri uri = Uri.parse("mailto:" + emailContent.addressInfo);
        String[] email = {emailContent.addressInfo};
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_EMAIL, email);
        intent.putExtra(Intent.EXTRA_SUBJECT, emailContent.subjectInfo);
        intent.putExtra(Intent.EXTRA_TEXT, emailContent.bodyInfo);

        return intent;
    }
}
