/*
 * Binds SettingFragment's title bar, switch and base-URL views from an inflated layout into the
 * fragment's fields, and wires the back button to the fragment's click handler. The constructor
 * does every lookup up front, so a missing id or wrong view class fails when the binding is built
 * rather than on first use. unbind() undoes all of it: it clears each field it set, detaches the
 * listener, and may run only once per instance.
 */
package com.alrezo.tornado.ui.main.more.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterwards marks this binding as spent.
   */
  private SettingFragment target;

  /**
   * Kept apart from the fragment's field so unbind() can still remove the listener after
   * target.titleBack has been nulled.
   */
  private View titleBackView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view is not of the given class.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.switchImTip = Utils.findRequiredViewAsType(source, R.id.switch_im_tip, "field 'switchImTip'", SwitchCompat.class);
    target.switchPushTip = Utils.findRequiredViewAsType(source, R.id.switch_push_tip, "field 'switchPushTip'", SwitchCompat.class);
    target.switchPopwindow = Utils.findRequiredViewAsType(source, R.id.switch_popwindow, "field 'switchPopwindow'", SwitchCompat.class);
    target.switchLeakCanary = Utils.findRequiredViewAsType(source, R.id.switch_leak_canary, "field 'switchLeakCanary'", SwitchCompat.class);
    target.mTextViewBuildBaseUrl = Utils.findRequiredViewAsType(source, R.id.text_view_build_base_url, "field 'mTextViewBuildBaseUrl'", TextView.class);
    target.mTextViewBuildBaseUrlTip = Utils.findRequiredViewAsType(source, R.id.text_view_build_base_url_tip, "field 'mTextViewBuildBaseUrlTip'", TextView.class);
    target.mRelativeLayoutBuildBaseUrl = Utils.findRequiredViewAsType(source, R.id.relative_layout_build_base_url, "field 'mRelativeLayoutBuildBaseUrl'", RelativeLayout.class);
    target.mSwitchAppInDialog = Utils.findRequiredViewAsType(source, R.id.switch_app_in_dialog, "field 'mSwitchAppInDialog'", SwitchCompat.class);
    // The back view is fetched once and used twice, cast into the field and given the click
    // listener, which is why the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'click'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread has finished with
    // the previous one, so a fast double tap reaches click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind() ends here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.switchImTip = null;
    target.switchPushTip = null;
    target.switchPopwindow = null;
    target.switchLeakCanary = null;
    target.mTextViewBuildBaseUrl = null;
    target.mTextViewBuildBaseUrlTip = null;
    target.mRelativeLayoutBuildBaseUrl = null;
    target.mSwitchAppInDialog = null;
    target.titleBack = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which the view
    // would otherwise keep reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
