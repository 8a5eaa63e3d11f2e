/*
 * Runs form checks in a chain through one shared isContinue flag. The first failing check shows
 * its toast message and clears the flag, so later checks on the same instance do nothing. The
 * caller reads isContinue after the chain to decide whether to go on. Reusing the object needs the
 * flag set back to true.
 */
package com.alrezo.tornado.utils;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alrezo.tornado.MyApplication;

import java.util.List;

/**
 * 判断文本框内容是否为空
 * isContinue 判断执行是否继续下面的
 */
public class IsTextViewEmptyUtil {
    /**
     * Starts true, and only a failed check sets it to false.
     */
    public boolean isContinue = true;
    //=============================== TextView输入框是否为空 ===============================

    public void textViewEmpty(TextView textView,String message) {
        // An empty TextView shows the message once and stops the chain.
        if (isContinue && TextUtils.isEmpty(textView.getText().toString())) {
            LLog.d("textViewEmpty","为空");
            Toast.makeText(MyApplication.instance, message, Toast.LENGTH_SHORT).show();
            isContinue=false;
        } else if (isContinue &&  !TextUtils.isEmpty(textView.getText().toString())) {
            isContinue=true;
            LLog.d("textViewEmpty","不为空");
        }
    }
    //=============================== EditText输入框是否为空 ===============================

    public void editTextEmpty(EditText editText,String message) {
        // Same rule as textViewEmpty, applied to an EditText.
        if (isContinue && TextUtils.isEmpty(editText.getText().toString())) {
            LLog.d("editTextEmpty","为空");
            Toast.makeText(MyApplication.instance, message, Toast.LENGTH_SHORT).show();
            isContinue = false;
        } else if (isContinue && !TextUtils.isEmpty(editText.getText().toString())) {
            isContinue=true;
            LLog.d("editTextEmpty","不为空");
        }
    }

    //=============================== list ===============================

    public void isListEmpty(List<String> list,String message) {
        // A list of size 0 or 1 counts as failing; for example, a one-item list shows the message
        // and stops the chain.
        if (isContinue && list.size() <= 1) {
            LLog.d("isListEmpty","0");
            Toast.makeText(MyApplication.instance, message, Toast.LENGTH_SHORT).show();
            isContinue =false;
        }else if (isContinue  && list.size()>1){
            LLog.d("isListEmpty",">0");
            isContinue =true;
        }
    }


}
