/*
 * Counts down with Android's CountDownTimer, choosing its behaviour by the type string. With
 * "getcode" or "verification_code", it disables the TextView and shows the seconds left on it,
 * then re-enables it with a resend label at the end. With "addtime", it stores the remaining
 * milliseconds and forwards ticks and the finish to the callback. Any other type does nothing.
 */
package com.alrezo.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {

    private TextView checking;
    //当前剩余时间
    public int remainingTime = 0;
    public String type;
    private OnTickCallback onTickCallback;

    public TimeCount(long millisInFuture, long countDownInterval, TextView checking, String t) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.checking = checking;
        this.type = t;
    }

    //计时完毕
    @Override
    public void onFinish() {
        // type must be non-null. For "addtime", the callback must be set before start, because it
        // is used without a null check.
        if (type.equals("getcode")) {
            checking.setText("重新获取");
            checking.setEnabled(true);
        } else if (type.equals("verification_code")) {
            checking.setText("重新发送验证码");
            checking.setEnabled(true);
        } else if (type.equals("addtime")) {
            onTickCallback.timeout();


        }

    }

    //正在计时
    //倒计时时间
    @Override
    public void onTick(long millisUntilFinished) {
        if (type.equals("getcode")) {
            checking.setEnabled(false);
            // Seconds are truncated: 59999 ms shows "59秒".
            checking.setText(millisUntilFinished / 1000 + "秒");
        } else if (type.equals("verification_code")) {
            checking.setEnabled(false);
            checking.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        } else if (type.equals("addtime")) {
            // The field keeps milliseconds while the callback gets whole seconds: 59999 stores
            // 59999 and reports 59.
            remainingTime = (int) millisUntilFinished;
            onTickCallback.getRemainingTime(millisUntilFinished/1000);

        }
    }

    public void setOnTickCallbackListener(OnTickCallback timecallback) {
        this.onTickCallback = timecallback;
    }

    //回调接口
    public interface OnTickCallback {
        void timeout();

        void getRemainingTime(long remainingTime);
    }
}
