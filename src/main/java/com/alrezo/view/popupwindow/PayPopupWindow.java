/*
 * Full-screen six-digit PIN pad that reports the entered code through EventBus. Each digit key
 * appends to pwd and reveals one more masking dot. The delete key removes the last digit and
 * redraws the dots. When the sixth digit arrives, initVisible posts a FirstEvent carrying "money",
 * the digits and the type given to the constructor, then dismisses. The digit string lives only in
 * the pwd field, which is shared by onClick, initVisible and initDelete.
 */
package com.alrezo.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    /**
     * The six dots that mask entered digits, one per position.
     */
    private ImageView img1, img2, img3, img4, img5, img6;
    private TextView num0, num1, num2, num3, num4, num5, num6, num7, num8, num9, num_delete;
    /**
     * The digits entered so far; it holds between 0 and 6 characters.
     */
    private String pwd = "";
    /**
     * The constructor's type value, passed through unchanged into the posted event.
     */
    private int mType = 0;
    //数字框
    List<ImageView> mImageViews;


    public PayPopupWindow(Context context, int type) {
        this.mContext = context;
        mType = type;
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.fragment_dialog_pay, null);
        initView(popupView);
        setContentView(popupView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(50000000);
        setBackgroundDrawable(dw);
    }

    private void initView(View view) {
        // The order of these adds decides which dot lights for each digit: index i is visible once
        // at least i + 1 digits are entered.
        mImageViews = new ArrayList<>();
        img1 = (ImageView) view.findViewById(R.id.img1);
        img2 = (ImageView) view.findViewById(R.id.img2);
        img3 = (ImageView) view.findViewById(R.id.img3);
        img4 = (ImageView) view.findViewById(R.id.img4);
        img5 = (ImageView) view.findViewById(R.id.img5);
        img6 = (ImageView) view.findViewById(R.id.img6);
        mImageViews.add(img1);
        mImageViews.add(img2);
        mImageViews.add(img3);
        mImageViews.add(img4);
        mImageViews.add(img5);
        mImageViews.add(img6);
        num1 = (TextView) view.findViewById(R.id.num1);
        num2 = (TextView) view.findViewById(R.id.num2);
        num3 = (TextView) view.findViewById(R.id.num3);
        num4 = (TextView) view.findViewById(R.id.num4);
        num5 = (TextView) view.findViewById(R.id.num5);
        num6 = (TextView) view.findViewById(R.id.num6);
        num7 = (TextView) view.findViewById(R.id.num7);
        num8 = (TextView) view.findViewById(R.id.num8);
        num9 = (TextView) view.findViewById(R.id.num9);
        num0 = (TextView) view.findViewById(R.id.num0);
        num_delete = (TextView) view.findViewById(R.id.num_delete);
        // All eleven keys share this window's onClick, which tells them apart by view id.
        num1.setOnClickListener(this);
        num2.setOnClickListener(this);
        num3.setOnClickListener(this);
        num4.setOnClickListener(this);
        num5.setOnClickListener(this);
        num6.setOnClickListener(this);
        num7.setOnClickListener(this);
        num8.setOnClickListener(this);
        num9.setOnClickListener(this);
        num0.setOnClickListener(this);
        num_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int ids = v.getId();
        // Digits are accepted only below six characters. At six, any key shows a "done" toast, and
        // a delete press then still runs the removal below. The delete key does not match any
        // digit branch, so it falls through to the check further down.
        if (pwd.length() < 6) {
            if (ids == R.id.num0) {
                pwd += "0";
                // Trace: with pwd "12345", pressing 6 makes pwd "123456", and initVisible(6)
                // lights all dots, posts the event and dismisses.
                initVisible(pwd.length());//第几位可见
            } else if (ids == R.id.num1) {
                pwd += "1";
                initVisible(pwd.length());
            } else if (ids == R.id.num2) {
                pwd += "2";
                initVisible(pwd.length());
            } else if (ids == R.id.num3) {
                pwd += "3";
                initVisible(pwd.length());
            } else if (ids == R.id.num4) {
                pwd += "4";
                initVisible(pwd.length());
            } else if (ids == R.id.num5) {
                pwd += "5";
                initVisible(pwd.length());
            } else if (ids == R.id.num6) {
                pwd += "6";
                initVisible(pwd.length());
            } else if (ids == R.id.num7) {
                pwd += "7";
                initVisible(pwd.length());
            } else if (ids == R.id.num8) {
                pwd += "8";
                initVisible(pwd.length());
            } else if (ids == R.id.num9) {
                pwd += "9";
                initVisible(pwd.length());
            }
        } else {
            Toast.makeText(MyApplication.applicationContext, "密码输入完毕", Toast.LENGTH_SHORT).show();

        }
        // Delete on an empty pwd is ignored by the length check, so substring never gets a
        // negative end.
        if (ids == R.id.num_delete && pwd.length() >= 1) {//删除
            pwd = pwd.substring(0, pwd.length() - 1);
            initDelete(pwd.length());
        }

    }

    /**
     * Hides every dot and then re-shows the first length dots. For example, length 3 leaves dots 1
     * to 3 visible and dots 4 to 6 hidden.
     */
    private void initDelete(int length) {
        for (int i = 0; i < mImageViews.size(); i++) {
            mImageViews.get(i).setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < length; i++) {
            mImageViews.get(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only turns dots on and never hides them, because hiding after a deletion is handled by
     * initDelete.
     */
    private void initVisible(int length) {
        for (int i = 0; i < length; i++) {
            mImageViews.get(i).setVisibility(View.VISIBLE);
        }
        if (length == 6) {
            // The payload is comma-separated; for example, pwd "123456" with type 1 gives
            // "money,123456,1".
            EventBus.getDefault().post(new FirstEvent("money," + pwd + "," + mType));
            dismiss();
        }
    }


}
