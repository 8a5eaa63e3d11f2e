/*
 * Binds the views of an AboutActivity layout to the activity's fields and makes the back row call
 * target.back(); unbind clears both. Lookups run under a source view, which by default is the
 * window's decor view, and any missing or mistyped id throws from the constructor. unbind may run
 * once only, and it leaves the fields null and the back row without a listener.
 */
package com.alrezo.tornado.ui.main.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.alrezo.tornado.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept only so unbind can detach the back listener from this view.
   */
  private View titleBackClickableView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped so that one object serves as both the titleBack field and the click target;
    // the description names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClickableView = view;
    // Debounced, so a repeat tap before clicks are re-enabled does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.instructionsLayout = Utils.findRequiredViewAsType(source, R.id.instructions_layout, "field 'instructionsLayout'", LinearLayout.class);
    target.ruleLayout = Utils.findRequiredViewAsType(source, R.id.rule_layout, "field 'ruleLayout'", LinearLayout.class);
    target.argreementLayout = Utils.findRequiredViewAsType(source, R.id.argreement_layout, "field 'argreementLayout'", LinearLayout.class);
    target.activityAbout = Utils.findRequiredViewAsType(source, R.id.activity_about, "field 'activityAbout'", LinearLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    // If the layout declares a view class other than RealtimeBlurView under this id, the type
    // check here throws.
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mTitleImageViewBack = Utils.findRequiredViewAsType(source, R.id.title_image_view_back, "field 'mTitleImageViewBack'", ImageView.class);
    target.mImgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'", ImageView.class);
    target.mRlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'mRlayoutTitlebar'", LinearLayout.class);
    target.mTextViewAppName = Utils.findRequiredViewAsType(source, R.id.text_view_app_name, "field 'mTextViewAppName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Taking a local copy and nulling the field early makes a second call throw rather than clear
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.instructionsLayout = null;
    target.ruleLayout = null;
    target.argreementLayout = null;
    target.activityAbout = null;
    target.version = null;
    target.moreLayout = null;
    target.mBlurView = null;
    target.mTitleImageViewBack = null;
    target.mImgTitleRight = null;
    target.mRlayoutTitlebar = null;
    target.mTextViewAppName = null;

    // Detaching the listener drops the reference to the activity that the anonymous class
    // captured.
    titleBackClickableView.setOnClickListener(null);
    titleBackClickableView = null;
  }
}
