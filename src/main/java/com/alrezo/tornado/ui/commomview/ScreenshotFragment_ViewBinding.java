/*
 * Connects ScreenshotFragment's views to its fields: three are plain lookups, and the close, save
 * and share views also get debounced listeners that call the fragment's handlers. The caller
 * supplies the view to search, as no one-argument constructor exists. unbind nulls all six fields
 * and then detaches the three listeners through references the binding keeps for itself.
 */
package com.alrezo.tornado.ui.commomview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ScreenshotFragment_ViewBinding implements Unbinder {
  private ScreenshotFragment target;

  /**
   * Saved so unbind can remove listeners after the fragment's matching fields are nulled.
   */
  private View iviewCloseView;

  private View txtSaveView;

  private View txtShareView;

  @UiThread
  public ScreenshotFragment_ViewBinding(final ScreenshotFragment target, View source) {
    this.target = target;

    View view;
    target.iviewScreen = Utils.findRequiredViewAsType(source, R.id.iview_screen, "field 'iviewScreen'", ImageView.class);
    target.iviewQr = Utils.findRequiredViewAsType(source, R.id.iview_qr, "field 'iviewQr'", ImageView.class);
    target.rlayoutShareContent = Utils.findRequiredViewAsType(source, R.id.rlayout_share_content, "field 'rlayoutShareContent'", RelativeLayout.class);
    // Found untyped first so the same view can be both cast into iviewClose and given a listener.
    view = Utils.findRequiredView(source, R.id.iview_close, "field 'iviewClose' and method 'clickclose'");
    target.iviewClose = Utils.castView(view, R.id.iview_close, "field 'iviewClose'", ImageView.class);
    iviewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickclose();
      }
    });
    // Clicks on the save text go to clickcsave, the method named in the lookup description.
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'txtSave' and method 'clickcsave'");
    target.txtSave = Utils.castView(view, R.id.txt_save, "field 'txtSave'", TextView.class);
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcsave();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share, "field 'txtShare' and method 'clickshare'");
    target.txtShare = Utils.castView(view, R.id.txt_share, "field 'txtShare'", TextView.class);
    txtShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickshare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenshotFragment target = this.target;
    // A second unbind throws here, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewScreen = null;
    target.iviewQr = null;
    target.rlayoutShareContent = null;
    target.iviewClose = null;
    target.txtSave = null;
    target.txtShare = null;

    // Detaching the listeners drops their captured fragment reference; a repeat unbind never
    // reaches this point.
    iviewCloseView.setOnClickListener(null);
    iviewCloseView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
    txtShareView.setOnClickListener(null);
    txtShareView = null;
  }
}
