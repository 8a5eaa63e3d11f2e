/*
 * Binds the scanner screen's title bar, description text, flash-light icon and capture container
 * views into fields of a ScannerCodeActivity, and clears those fields again in unbind. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any root it is given. Unbind must come after binding and run only once, because it
 * nulls the held activity and a second call throws.
 */
package com.alrezo.ui.zxing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ScannerCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled in; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private ScannerCodeActivity target;

  @UiThread
  public ScannerCodeActivity_ViewBinding(ScannerCodeActivity target) {
    // Uses the decor view as the search root so any view in the activity's window can be found;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerCodeActivity_ViewBinding(ScannerCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight0 = Utils.findRequiredViewAsType(source, R.id.title_right0, "field 'mTitleRight0'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mLlayoutRightTxts = Utils.findRequiredViewAsType(source, R.id.llayout_right_txts, "field 'mLlayoutRightTxts'", LinearLayout.class);
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
    target.mTextViewDesc = Utils.findRequiredViewAsType(source, R.id.text_view_desc, "field 'mTextViewDesc'", TextView.class);
    target.mImageViewFlashLight = Utils.findRequiredViewAsType(source, R.id.image_view_flash_light, "field 'mImageViewFlashLight'", ImageView.class);
    target.mCaptureContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'mCaptureContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call fails at the check above.
    this.target = null;

    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight0 = null;
    target.mTitleRight = null;
    target.mLlayoutRightTxts = null;
    target.mRelativeLayoutTitleBar = null;
    target.mTextViewDesc = null;
    target.mImageViewFlashLight = null;
    target.mCaptureContainer = null;
  }
}
