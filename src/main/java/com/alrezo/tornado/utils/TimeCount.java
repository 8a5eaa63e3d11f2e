/*
 * Countdown whose ticks either drive a resend-code TextView or are forwarded to a callback, chosen
 * by the type string. The two code types update the view's text, enabled state and color on every
 * tick and restore them at the end. Any other type calls the OnTickCallback, which must be set
 * before start() because it is invoked without a null check. remainingTime holds the last tick so
 * isCounting can report progress.
 */
package com.alrezo.tornado.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;

/**
 * 倒计时计数器，需要传入Type
 */
public class TimeCount extends CountDownTimer {
	
	public static final String TYPE_GET_CODE = "type_get_code";
	public static final String TYPE_GET_VERIFICATION_CODE = "type_get_verification_code";
	public static final String TYPE_NONE = "none";
	private TextView checking;
	private String type;
	private int remainingTime =0;
	
	
	public TimeCount(long millisInFuture, long countDownInterval, TextView checking,String type) {
		super(millisInFuture, countDownInterval);
		this.checking = checking;
		this.type = type;
	}

    public interface OnTickCallback {
         void getRemainingTime(long millisUntilFinished);
         void timeout();
    }

    private OnTickCallback onTickCallback;

    public void setOnTickCallbackListener(OnTickCallback onTickCallback){
        this.onTickCallback = onTickCallback;
    }

	@Override
	public void onFinish() {
		remainingTime = 0;
		// The type must not be null: a switch on a null String throws NullPointerException.
		switch (type) {
		case TYPE_GET_CODE:
		case TYPE_GET_VERIFICATION_CODE:
			if(checking!=null){
				checking.setText("重发验证码");
				checking.setEnabled(true);
				checking.setTextColor(MyApplication.instance.getResources().getColor(R.color.themecolor));
			}
			break;
		case "addtime":
			onTickCallback.timeout();
			break;
			default:
			onTickCallback.timeout();
			break;
		}
	}
   
	@Override
	public void onTick(long millisUntilFinished) {
		// Stores the milliseconds as an int; isCounting reads it back.
		remainingTime = (int) millisUntilFinished;
		switch (type) {
		case TYPE_GET_CODE:
		case TYPE_GET_VERIFICATION_CODE:
			if(checking!=null){
				checking.setEnabled(false);
				checking.setTextColor(MyApplication.instance.getResources().getColor(R.color.gray));
				// Integer division truncates, so 59400 ms left shows "(59)".
				checking.setText("重发验证码" + "(" + millisUntilFinished / 1000 + ")");
			}
			break;
			case "addtime":
				onTickCallback.getRemainingTime(millisUntilFinished / 1000);
				break;
			default:
				// The callback receives whole seconds, not milliseconds.
				onTickCallback.getRemainingTime(millisUntilFinished / 1000);
				break;
		}
	}

	/**
	 * 是否在倒计时中
	 */
	public boolean isCounting(){
        // Under one second left counts as idle; for example, 999 ms gives 999/1000 = 0, so false.
        // The value is only set by ticks, so it is also false before the first tick.
        return remainingTime /1000 >0 ;
    }

}
