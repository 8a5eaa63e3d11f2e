/*
 * Links SettingFragment to its inflated layout. The constructor finds each required view by id in
 * the source view, casts it to the field's type, and assigns it to the fragment's field; it also
 * routes clicks on the back button to the fragment's click method. unbind undoes all of this and
 * can succeed only once per binding.
 */
package com.alrezo.ui.main.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private SettingFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View titleBackView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, using the quoted description in the error
    // message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'click'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap leads to a single
    // finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Combines the lookup and the cast in one step, failing if the view is absent or has a
    // different type.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.switchImTip = Utils.findRequiredViewAsType(source, R.id.switch_im_tip, "field 'switchImTip'", SwitchCompat.class);
    target.switchPushTip = Utils.findRequiredViewAsType(source, R.id.switch_push_tip, "field 'switchPushTip'", SwitchCompat.class);
    target.switchPopwindow = Utils.findRequiredViewAsType(source, R.id.switch_popwindow, "field 'switchPopwindow'", SwitchCompat.class);
    target.switchLeakCanary = Utils.findRequiredViewAsType(source, R.id.switch_leak_canary, "field 'switchLeakCanary'", SwitchCompat.class);
    target.switchImSingleTip = Utils.findRequiredViewAsType(source, R.id.switch_im_single_tip, "field 'switchImSingleTip'", SwitchCompat.class);
    target.switchImGroupTip = Utils.findRequiredViewAsType(source, R.id.switch_im_group_tip, "field 'switchImGroupTip'", SwitchCompat.class);
    target.mTextViewBuildBaseUrl = Utils.findRequiredViewAsType(source, R.id.text_view_build_base_url, "field 'mTextViewBuildBaseUrl'", TextView.class);
    target.mTextViewBuildBaseUrlTip = Utils.findRequiredViewAsType(source, R.id.text_view_build_base_url_tip, "field 'mTextViewBuildBaseUrlTip'", TextView.class);
    target.mRelativeLayoutBuildBaseUrl = Utils.findRequiredViewAsType(source, R.id.relative_layout_build_base_url, "field 'mRelativeLayoutBuildBaseUrl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.switchImTip = null;
    target.switchPushTip = null;
    target.switchPopwindow = null;
    target.switchLeakCanary = null;
    target.switchImSingleTip = null;
    target.switchImGroupTip = null;
    target.mTextViewBuildBaseUrl = null;
    target.mTextViewBuildBaseUrlTip = null;
    target.mRelativeLayoutBuildBaseUrl = null;

    // Removing the listener breaks the view's reference back to the fragment through the click
    // callback.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
