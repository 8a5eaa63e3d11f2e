/*
 * Connects ScreenshotFragment's six @BindView fields to views in its inflated layout, and routes
 * taps on the close icon, the save text and the share text to clickclose, clickcsave and
 * clickshare. ButterKnife.bind in onCreateView creates this object, and onDestroyView calls
 * unbind, which nulls the fields and removes the three listeners. Taps go through a
 * DebouncingOnClickListener, so repeat taps that arrive before the first is handled are dropped.
 */
package com.alrezo.ui.commomview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ScreenshotFragment_ViewBinding implements Unbinder {
  private ScreenshotFragment target;

  /**
   * The three clickable views are kept separately so that unbind can remove their listeners after
   * the fragment's fields are cleared.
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
    // Each clickable view is found once and used for both its typed field and its listener; the
    // description names the field and the handler method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.iview_close, "field 'iviewClose' and method 'clickclose'");
    target.iviewClose = Utils.castView(view, R.id.iview_close, "field 'iviewClose'", ImageView.class);
    iviewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickclose();
      }
    });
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
    // A second call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iviewScreen = null;
    target.iviewQr = null;
    target.rlayoutShareContent = null;
    target.iviewClose = null;
    target.txtSave = null;
    target.txtShare = null;

    // Listeners are removed through the saved views because the fragment's matching fields are
    // already null at this point.
    iviewCloseView.setOnClickListener(null);
    iviewCloseView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
    txtShareView.setOnClickListener(null);
    txtShareView = null;
  }
}
