// Stand-in for SecVerify, the MobTech one-tap carrier login SDK (com.mob.secverify, not served): a plain stand-in; the base of a custom login page
// layout; the SDK page never opens here, so it hands out no views.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class LoginAdapter {
    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void onClick(View v) {
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    public Activity getActivity() {
        return null;
    }

    public ViewGroup getBodyView() {
        return null;
    }

    public ViewGroup getContainerView() {
        return null;
    }

    public RelativeLayout getTitlelayout() {
        return null;
    }

    public ImageView getLeftCloseImage() {
        return null;
    }

    public TextView getCenterText() {
        return null;
    }

    public ImageView getLogoImage() {
        return null;
    }

    public Button getLoginBtn() {
        return null;
    }

    public TextView getSecurityPhoneText() {
        return null;
    }

    public CheckBox getAgreementCheckbox() {
        return null;
    }

    public RelativeLayout getPhoneLayout() {
        return null;
    }

    public TextView getSwitchAccText() {
        return null;
    }

    public RelativeLayout getAgreementLayout() {
        return null;
    }

    public TextView getSloganText() {
        return null;
    }

    public TextView getAgreementText() {
        return null;
    }

    public String getOperatorName() {
        return null;
    }
}
