package com.alrezo.tornado.ui.main.unkonow;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/** The ButterKnife binding of MerchantNoticeActivity's annotated views and its back click. */
public class MerchantNoticeActivity_ViewBinding implements Unbinder {
  private MerchantNoticeActivity target;

  private View viewTitleBack;

  @UiThread
  public MerchantNoticeActivity_ViewBinding(MerchantNoticeActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantNoticeActivity_ViewBinding(final MerchantNoticeActivity target, View source) {
    this.target = target;

    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // Kept in a field so unbind can remove the listener.
    viewTitleBack = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    // Debouncing ignores further clicks until the first one has been handled.
    viewTitleBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantNoticeActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.webView = null;
    target.titleRight = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
