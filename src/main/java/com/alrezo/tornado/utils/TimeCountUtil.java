/*
 * Countdown that forwards ticks and finish to an optional callback and can carry a phone number
 * for the run. Both callbacks are null-checked, and onFinish clears the phone number and the
 * remaining time. Attaching a listener replays the current state at once, so a screen that
 * attaches later catches up without waiting for the next tick.
 */
package com.alrezo.tornado.utils;

import android.os.CountDownTimer;

public class TimeCountUtil extends CountDownTimer {

    private final static String TAG = TimeCountUtil.class.getSimpleName();

    public interface OnTickCallback {
        void onTick(long millisUntilFinished);
        void onFinish();
    }

    private OnTickCallback mOnTickCallback;
    private long remainingTime = 0;
    private String mRealPhone; // 真实手机号

    /**
     * The shorter constructors chain down with null phone and, here, a null callback.
     */
    public TimeCountUtil(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, null);
    }

    public TimeCountUtil(long millisInFuture, long countDownInterval, OnTickCallback onTickCallback) {
        this(millisInFuture, countDownInterval, null, onTickCallback);
    }

    /**
     * @param phone 真实手机号
     */
    public TimeCountUtil(long millisInFuture, long countDownInterval, String phone, OnTickCallback onTickCallback) {
        super(millisInFuture, countDownInterval);
        mOnTickCallback = onTickCallback;
        mRealPhone = phone;
    }

    @Override
    public void onFinish() {
        LLog.d(TAG, "onFinish");
        // The phone number is only kept while counting; after finishing, getRealPhone returns null
        // until it is set again.
        mRealPhone = null;
        remainingTime = 0;
        if (mOnTickCallback != null) {
            mOnTickCallback.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        LLog.d(TAG, "onTick " + millisUntilFinished);
        remainingTime = millisUntilFinished;

        if (mOnTickCallback != null) {
            mOnTickCallback.onTick(millisUntilFinished);
        }
    }

    /**
     * 是否在倒计时中
     */
    public boolean isCounting() {
        // For example, 999 ms left gives 0, so the last partial second reports false.
        return remainingTime / 1000 > 0;
    }

    public String getRealPhone() {
        return mRealPhone;
    }

    public void setRealPhone(String realPhone) {
        this.mRealPhone = realPhone;
    }

    public void setOnTickCallbackListener(OnTickCallback onTickCallback){
        this.mOnTickCallback = onTickCallback;

        if (mOnTickCallback != null) {
            // A listener attached before start() or after finishing gets onFinish immediately,
            // because remainingTime is still 0 then.
            if (isCounting()) {
                mOnTickCallback.onTick(remainingTime);
            } else {
                mOnTickCallback.onFinish();
            }
        }
    }

}
