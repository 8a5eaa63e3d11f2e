/*
 * Binds IPConfigFragment's eight annotated fields to views found under the given root, and unbind
 * sets them all back to null. No click handlers are wired here; the fragment attaches its own
 * listeners in initView.
 */
package com.alrezo.ui.main.unkonow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;

public class IPConfigFragment_ViewBinding implements Unbinder {
  private IPConfigFragment target;

  @UiThread
  public IPConfigFragment_ViewBinding(IPConfigFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type, so the layout must contain all eight views.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
    target.mTextViewIpContainer = Utils.findRequiredViewAsType(source, R.id.text_view_ip_container, "field 'mTextViewIpContainer'", TextView.class);
    target.mSpinnerBuild = Utils.findRequiredViewAsType(source, R.id.spinner_build, "field 'mSpinnerBuild'", AppCompatSpinner.class);
    target.mEditTextDiyIp = Utils.findRequiredViewAsType(source, R.id.edit_text_diy_ip, "field 'mEditTextDiyIp'", MaterialEditText.class);
    target.mButtonConfirm = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'mButtonConfirm'", Button.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IPConfigFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight = null;
    target.mTextViewIpContainer = null;
    target.mSpinnerBuild = null;
    target.mEditTextDiyIp = null;
    target.mButtonConfirm = null;
    target.mRelativeLayout = null;
  }
}
