// Stand-in for BasePopupView of XPopup (com.lxj.xpopup, not served): a popup whose content layout
// (getImplLayoutId) is shown in a PopupWindow under its anchor view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class BasePopupView extends FrameLayout {
    private PopupWindow window;
    private boolean created;
    public View atView;
    public SimpleCallback callback;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (!created) {
            int layout = getImplLayoutId();
            if (layout != 0) LayoutInflater.from(getContext()).inflate(layout, this, true);
            created = true;
            onCreate();
        }
        // XPopup itself does not show its popups through a PopupWindow; this stub does.
        window = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(() -> {
            onDismiss();
            if (callback != null) callback.onDismiss(this);
        });
        if (atView != null) window.showAsDropDown(atView);
        else if (getContext() instanceof android.app.Activity) {
            window.showAtLocation(((android.app.Activity) getContext()).getWindow().getDecorView(),
                    android.view.Gravity.CENTER, 0, 0);
        }
        onShow();
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (window != null && window.isShowing()) window.dismiss();
    }

    public boolean isShow() {
        return window != null && window.isShowing();
    }
}
