/*
 * Runs a chain of required-field checks that share one isContinue flag. The first check that finds
 * an empty value shows its message as a toast and clears the flag. Every later check on the same
 * instance then does nothing, so only one message appears, and the caller reads isContinue at the
 * end.
 */
package com.alrezo.utils;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alrezo.MyApplication;

import java.util.List;

public class IsTextViewEmptyUtil {
    /**
     * None of these methods sets it back to true once it is false; each of them only acts while it
     * is still true.
     */
    public boolean isContinue = true;

    public void textViewEmpty(TextView view, String response) {
        if (isContinue && TextUtils.isEmpty(view.getText().toString())) {
            LLog.d("textViewEmpty", "为空");
            Toast.makeText(MyApplication.applicationContext, response, Toast.LENGTH_SHORT).show();
            isContinue = false;
        } else if (isContinue && !TextUtils.isEmpty(view.getText().toString())) {
            isContinue = true;
            LLog.d("textViewEmpty", "不为空");
        }
    }

    public void editTextEmpty(EditText view, String response) {
        if (isContinue && TextUtils.isEmpty(view.getText().toString())) {
            LLog.d("editTextEmpty", "为空");
            Toast.makeText(MyApplication.applicationContext, response, Toast.LENGTH_SHORT).show();
            isContinue = false;
        } else if (isContinue && !TextUtils.isEmpty(view.getText().toString())) {
            isContinue = true;
            LLog.d("editTextEmpty", "不为空");
        }
    }

    public void isListEmpty(List<String> mData, String response) {
        // A list of size 0 or 1 counts as empty here, so a single entry still triggers the toast.
        if (isContinue && mData.size() <= 1) {
            LLog.d("isListEmpty", "0");
            Toast.makeText(MyApplication.applicationContext, response, Toast.LENGTH_SHORT).show();
            isContinue = false;
        } else if (isContinue && mData.size() > 1) {
            LLog.d("isListEmpty", ">0");
            isContinue = true;
        }
    }
}
