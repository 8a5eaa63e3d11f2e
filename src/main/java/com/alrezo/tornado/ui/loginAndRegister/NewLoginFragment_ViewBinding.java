/*
 * Fills the four view fields of NewLoginFragment from the inflated layout and clears them again.
 * ButterKnife.bind in onCreateView creates it, and onDestroyView calls unbind.
 */
package com.alrezo.tornado.ui.loginAndRegister;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class NewLoginFragment_ViewBinding implements Unbinder {
  private NewLoginFragment target;

  @UiThread
  public NewLoginFragment_ViewBinding(NewLoginFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout mismatch shows up at bind time.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'mFrameLayoutContainer'", FrameLayout.class);
    target.mTextViewRight = Utils.findRequiredViewAsType(source, R.id.text_view_right, "field 'mTextViewRight'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewLoginFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mFrameLayoutContainer = null;
    target.mTextViewRight = null;
    target.mImageView = null;
  }
}
